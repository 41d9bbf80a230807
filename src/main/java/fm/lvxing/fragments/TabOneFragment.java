/*
 * Shows the main list of deal cards (TejiaEntity) in a pull-to-refresh XListView and loads them
 * page by page through DataTask against APIConfig.API_Search. The list, page counter, total and
 * adapter are static fields, so every instance of this class shares them. Each DataTask is handed
 * that same list, and its completion callback rebuilds or notifies the adapter and then calls
 * setMgsGone to choose between the list and the message panel. filterAll switches later refreshes
 * and page loads to the filtered DataTask constructor, using parameters read from SpProvider for
 * tab 0. Network messages from NetWorkHelper arrive through mHandler and trigger onRefresh.
 */
package fm.lvxing.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import fm.lvxing.adapter.CardItemAdapter;
import fm.lvxing.config.APIConfig;
import fm.lvxing.entity.TejiaEntity;
import fm.lvxing.tejia.R;
import fm.lvxing.utils.AsyncTaskProvider.CallBackListener;
import fm.lvxing.utils.AsyncTaskProvider.DataTask;
import fm.lvxing.utils.JSONHelper;
import fm.lvxing.utils.NetWorkHelper;
import fm.lvxing.utils.SpProvider;
import fm.lvxing.utils.Utils;
import fm.lvxing.widget.XListView;
import fm.lvxing.widget.XListView.IXListViewListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.entity.UrlEncodedFormEntity;

/**
 * 首页fragment
 * 
 */
public class TabOneFragment extends Fragment implements IXListViewListener {
	
	/**
	 * Static, so one list is shared by all instances of this fragment and outlives any single
	 * view. It is passed to every DataTask and wrapped by each new CardItemAdapter.
	 */
	public static List<TejiaEntity> mTejiaEntityList = new ArrayList<TejiaEntity>();
	/**
	 * The page to request next. onRefresh and filterAll reset it to 1 and onLoadMore adds one
	 * before each request, so a refresh followed by two load-mores asks for page 3.
	 */
	public static int mCurrentPage = 1;
	/**
	 * After each page load it is compared with the list size, and equality shows the end-of-data
	 * toast.
	 */
	public static int mTejiaTotal;
	public static CardItemAdapter mAdapter;
	public static XListView mLvCard;
	public Context mCtx;
	private JSONHelper mJOSNHelper = new JSONHelper();
	private UrlEncodedFormEntity paramsEntity;
	/**
	 * filterAll sets this to true and nothing in this class resets it, so once a filter is applied
	 * every refresh and load-more sends the filter parameters.
	 */
	private boolean isFilterTime = false;
	/**
	 * Index 0 selects this tab's saved filters in SpProvider and is passed to every DataTask.
	 */
	private int mTabIndex =0;
	/**
	 * The filter values are captured in filterAll and reused unchanged by later refreshes and page
	 * loads.
	 */
	private String mParamLocFrom;
	private String mParamLocTo;
	private String mParamCategory;
	private String mParamTagTime;
	
	private RelativeLayout mCommonMsg;
	private Button mBtnReload;
	private TextView mCommonMsgText;
	
	private ProgressDialog mProgeressDialog;
	private NetWorkHelper mNetHelper=null;
	/**
	 * NetWorkHelper is built with this handler. Messages with what 1 or 2 both trigger a full
	 * refresh, and other values are ignored.
	 */
	private final Handler mHandler=new Handler(){
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
			case 1:
			case 2:
				onRefresh();
				break;
			}
		};
	};
	
	public static TabOneFragment newInstance()
	{
		return new TabOneFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.one_fragment, container, false);
		
		rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// onActivityCreated later replaces this with getActivity(), but the receiver and progress
		// dialog below are bound to this first context.
		mCtx = ViewPagerFragment.mCtx;
		
		// The guard means the receiver is registered only once per instance, even if the view is
		// created again.
		if(mNetHelper==null){
			mNetHelper=new NetWorkHelper(mCtx,mHandler);
			mNetHelper.registerReceiver();
		}
		
		mLvCard = (XListView) rootView.findViewById(R.id.lv_card_list);
		mLvCard.setPullRefreshEnable(true);
		mLvCard.setPullLoadEnable(true);
		mLvCard.setAutoLoadEnable(true);
		mLvCard.setXListViewListener(this);
		mLvCard.setRefreshTime(Utils.getTime());
		
		mProgeressDialog = new ProgressDialog(mCtx);
		mProgeressDialog.setMessage("努力加载中...");
		mProgeressDialog.show();
		
		mCommonMsg=(RelativeLayout) rootView.findViewById(R.id.conmmon_layout);
		mCommonMsgText=(TextView) rootView.findViewById(R.id.common_msg);
		mBtnReload=(Button) rootView.findViewById(R.id.common_btn);
		mBtnReload.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onRefresh();
			}
		});
		// When offline, the list is hidden and the message panel stays visible. When online, the
		// panel is hidden until data arrives.
		if (!NetWorkHelper.isNetworkConnected(mCtx)) {
			mLvCard.setVisibility(View.GONE);
		}else {
			mCommonMsg.setVisibility(View.GONE);
		}
		// The first load uses the constructor with no page or filter arguments. Its callback
		// dismisses the dialog, wraps the shared list in a new adapter and then picks the list or
		// the message.
		DataTask datatask = new  DataTask(mCtx, mTejiaEntityList, mTabIndex);
		datatask.setCallBack(new CallBackListener() {
			@Override
			public void completeTaskMethod() {
				super.completeTaskMethod();
				mProgeressDialog.dismiss();
				mAdapter = new CardItemAdapter(mCtx, mTejiaEntityList);
				mAdapter.notifyDataSetChanged();
				mLvCard.setAdapter(mAdapter);
				setMgsGone();
			}
		});
		datatask.execute(new String[] { APIConfig.API_Search });
		return rootView;
	}

	/**
	 * If the list is empty, the list view becomes INVISIBLE and the panel shows either a
	 * no-deals-for-these-conditions text when online or a poor-network retry text when offline. If
	 * the list has items, the list is shown and the panel is hidden.
	 */
	private void setMgsGone() {
		if (mTejiaEntityList.size()>0) {
			mLvCard.setVisibility(View.VISIBLE);
			mCommonMsg.setVisibility(View.GONE);
		}else {
			mLvCard.setVisibility(View.INVISIBLE);
			mCommonMsg.setVisibility(View.VISIBLE);
			if (NetWorkHelper.isNetworkConnected(mCtx)) {
				mCommonMsgText.setText("暂无该条件的特价信息");
			}else {
				mCommonMsgText.setText("网络不给力哦，点击下面按钮重试~");
			}
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// This replaces the context taken from ViewPagerFragment, and later callbacks and
		// setMgsGone use the new one.
		mCtx = getActivity();
		super.onActivityCreated(savedInstanceState);
		setHasOptionsMenu(true);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu, menu);
		menu.findItem(R.id.menu_add).setVisible(true);
		menu.findItem(R.id.menu_update).setVisible(true);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Pull-down refresh, the reload button and network messages all arrive here. The page resets
	 * to 1. Unfiltered mode repeats the initial request, while filtered mode sends the refresh
	 * flag with page 1 and the saved filters. Both callbacks rebuild the adapter and call onLoad
	 * to end the pull indicator.
	 */
	@Override
	public void onRefresh() {
		mCurrentPage = 1;
		if (!isFilterTime) {
			DataTask datatask = new DataTask(mCtx, mTejiaEntityList, mTabIndex);
			datatask.setCallBack(new CallBackListener() {
				
				@Override
				public void completeTaskMethod() {
					super.completeTaskMethod();
					setMgsGone();
					mAdapter = new CardItemAdapter(mCtx, mTejiaEntityList);
					mAdapter.notifyDataSetChanged();
					mLvCard.setAdapter(mAdapter);
					onLoad();
				}
			});
			datatask.execute(new String[]{APIConfig.API_Search});
		}else {
			DataTask datatask = new DataTask(mCtx, mTabIndex, mTejiaEntityList, APIConfig.Flag_ListView_Refresh, mCurrentPage,
					true,mParamLocFrom,mParamLocTo,mParamCategory,mParamTagTime);
			datatask.setCallBack(new CallBackListener() {
				
				@Override
				public void completeTaskMethod() {
					super.completeTaskMethod();
					setMgsGone();
					mAdapter.notifyDataSetChanged();
					mAdapter = new CardItemAdapter(mCtx, mTejiaEntityList);
					mAdapter.notifyDataSetChanged();
					mLvCard.setAdapter(mAdapter);
					onLoad();
				}
			});
			datatask.execute(new String[]{APIConfig.API_Search});
		}
	}
	
	/**
	 * Both the refresh and load-more indicators are stopped because this runs after either kind of
	 * load, and then the current time is shown as the refresh time.
	 */
	private void onLoad() {
		mLvCard.stopRefresh();
		mLvCard.stopLoadMore();
		mLvCard.setRefreshTime(Utils.getTime());
	}

	/**
	 * The given context is used to read tab 0's saved filters. The method shows the dialog,
	 * requests page 1 with those filters and switches later refresh and load-more calls into
	 * filtered mode. Its callback calls notifyDataSetChanged on the existing adapter, so an
	 * earlier load must already have assigned mAdapter.
	 */
	public void filterAll(Context ctx)
	{
		isFilterTime = true;
		mCurrentPage = 1;
		mParamLocFrom = SpProvider.getCurrentLocFromFilter(ctx, mTabIndex);
		mParamLocTo = SpProvider.getCurrentLocToFilter(ctx, mTabIndex);
		mParamCategory = SpProvider.getCurrentCategoryFilter(ctx, mTabIndex);
		mParamTagTime = SpProvider.getCurrentTimeFilter(ctx, mTabIndex);
		mProgeressDialog.show();
		DataTask datatask = new DataTask(ctx, mTabIndex, mTejiaEntityList, APIConfig.Flag_ListView_Refresh, 1,
				true,mParamLocFrom,mParamLocTo,mParamCategory,mParamTagTime);
		datatask.setCallBack(new CallBackListener() {
			@Override
			public void completeTaskMethod() {
				super.completeTaskMethod();
				setMgsGone();
				mProgeressDialog.dismiss();
				mAdapter.notifyDataSetChanged();
				mAdapter = new CardItemAdapter(mCtx, mTejiaEntityList);
				mAdapter.notifyDataSetChanged();
				mLvCard.setAdapter(mAdapter);
				onLoad();
			}
		});
		datatask.execute(new String[] { APIConfig.API_Search });
	}
	
	/**
	 * The page is incremented before the request goes out. The callbacks only notify the existing
	 * adapter rather than replacing it, so they need mAdapter set by an earlier completed load.
	 */
	@Override
	public void onLoadMore() {
		mCurrentPage += 1;
		if (!isFilterTime) {
			DataTask datatask = new DataTask(mCtx, mTejiaEntityList, APIConfig.Flag_ListView_More, mCurrentPage, mTabIndex);
			datatask.setCallBack(new CallBackListener() {
				
				@Override
				public void completeTaskMethod() {
					super.completeTaskMethod();
					mAdapter.notifyDataSetChanged();
					// Equal counts mean every deal has been loaded. For example, a total of 40
					// with 40 items shows the toast, while 39 items does not.
					if (mTejiaTotal == mTejiaEntityList.size()) {
						Toast.makeText(mCtx, "没有更多了~~", Toast.LENGTH_SHORT).show();
					}
					onLoad();
				}
			});
			datatask.execute(new String[]{APIConfig.API_Search});
		}else {
			DataTask datatask = new DataTask(mCtx, mTabIndex, mTejiaEntityList, APIConfig.Flag_ListView_More, mCurrentPage,
					true,mParamLocFrom,mParamLocTo,mParamCategory,mParamTagTime);
			datatask.setCallBack(new CallBackListener() {
				
				@Override
				public void completeTaskMethod() {
					super.completeTaskMethod();
					mAdapter.notifyDataSetChanged();
					if (mTejiaTotal == mTejiaEntityList.size()) {
						Toast.makeText(mCtx, "没有更多了~~", Toast.LENGTH_SHORT).show();
					}
					onLoad();
				}
			});
			datatask.execute(new String[]{APIConfig.API_Search});
		}
	}
}
