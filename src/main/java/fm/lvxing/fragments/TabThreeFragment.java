/*
 * This is the weekend-tab counterpart of the main deal list, with the same pull-to-refresh
 * XListView, paging and filter flow but with tab index 2 and the APIConfig.API_Search_weekend
 * endpoint. Its list, page, total, adapter and list view are static fields of this class, separate
 * from TabOneFragment's, and shared by all its instances. Each DataTask receives the shared list,
 * and the completion callbacks update the adapter, call onLoad and then setMgsGone. filterAll
 * switches later loads to the filtered DataTask constructor, and NetWorkHelper messages reach
 * onRefresh through mHandler.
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
import fm.lvxing.utils.NetWorkHelper;
import fm.lvxing.utils.SpProvider;
import fm.lvxing.utils.Utils;
import fm.lvxing.widget.XListView;
import fm.lvxing.widget.XListView.IXListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 周末首页
 */
public class TabThreeFragment extends Fragment implements
		IXListViewListener {

	/**
	 * There is one list per class, shared by every instance, and every DataTask and
	 * CardItemAdapter here uses it.
	 */
	public static List<TejiaEntity> mTejiaEntityList = new ArrayList<TejiaEntity>();
	/**
	 * The next page to fetch is 1 after onRefresh or filterAll, plus one for each onLoadMore. A
	 * refresh followed by three load-mores therefore requests page 4.
	 */
	public static int mCurrentPage = 1;
	/**
	 * This is only read here, where it is compared with the list size to decide the end-of-data
	 * toast.
	 */
	public static int mTejiaTotal;
	public static CardItemAdapter mAdapter;
	public static XListView mLvCard;
	private ProgressDialog mProgeressDialog;
	private Context mCtx;
	
	/**
	 * filterAll turns this on and nothing in this class turns it off.
	 */
	private boolean isFilterTime = false;
	/**
	 * Index 2 keys this tab's saved filters in SpProvider and is passed to every DataTask.
	 */
	private int mTabIndex =2;
	private String mParamLocFrom;
	private String mParamLocTo;
	private String mParamCategory;
	private String mParamTagTime;
	
	private RelativeLayout mCommonMsg;
	private Button mBtnReload;
	private TextView mCommonMsgText;
	private NetWorkHelper mNetHelper=null;
	/**
	 * This receives messages from the NetWorkHelper built in onCreateView, and what values 1 and 2
	 * both refresh the list.
	 */
	private final Handler mHandler=new Handler(){
		public void handleMessage(Message msg) {
			switch(msg.what)
			{
			case 1:
			case 2:
				onRefresh();
				break;
			}
		};
	};
	
	public static TabThreeFragment newInstance() {
		// An empty Bundle is attached, so getArguments() returns non-null even though no values
		// are stored.
		Bundle args = new Bundle();
		TabThreeFragment fragment = new TabThreeFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.three_fragment, container,
				false);
		// Unlike TabOneFragment, onActivityCreated here does not replace this context, so all
		// later work uses ViewPagerFragment's context.
		mCtx = ViewPagerFragment.mCtx;
		rootView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		// The network receiver is registered only once per instance.
		if(mNetHelper==null){
			mNetHelper=new NetWorkHelper(mCtx,mHandler);
			mNetHelper.registerReceiver();
		}
		
		mLvCard = (XListView) rootView.findViewById(R.id.lv_weekend_card_list);
		mLvCard.setPullRefreshEnable(true);
		mLvCard.setPullLoadEnable(true);
		mLvCard.setAutoLoadEnable(true);
		mLvCard.setXListViewListener(this);
		mLvCard.setRefreshTime(Utils.getTime());
		
		mCommonMsg=(RelativeLayout) rootView.findViewById(R.id.conmmon_layout);
		mCommonMsgText=(TextView) rootView.findViewById(R.id.common_msg);
		mBtnReload=(Button) rootView.findViewById(R.id.common_btn);
		mBtnReload.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onRefresh();
			}
		});
		// Initial visibility depends on connectivity, and setMgsGone settles it after the first
		// load.
		if (!NetWorkHelper.isNetworkConnected(mCtx)) {
			mLvCard.setVisibility(View.GONE);
		}else {
			mCommonMsg.setVisibility(View.GONE);
		}
		
		// The dialog is configured but not shown for the first load. filterAll shows it, and
		// callbacks dismiss it, which does nothing when it is not showing.
		mProgeressDialog = new ProgressDialog(mCtx);
		mProgeressDialog.setMessage("努力加载中...");
		// The first load has no page or filter arguments. Its callback wraps the shared list in a
		// fresh adapter before setMgsGone checks the list size.
		DataTask datatask = new DataTask(mCtx, mTejiaEntityList, mTabIndex);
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
		datatask.execute(new String[] { APIConfig.API_Search_weekend });
		return rootView;
	}
	
	/**
	 * The list size decides between the list and the message panel. With an empty list, the panel
	 * text depends on connectivity: a no-deals message when online, or a poor-network retry prompt
	 * when offline.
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

	/**
	 * This is also reached from the reload button and network messages. It resets to page 1 and
	 * repeats either the plain weekend request or the filtered one, depending on isFilterTime. In
	 * both callbacks onLoad runs before setMgsGone.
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
					mAdapter = new CardItemAdapter(mCtx, mTejiaEntityList);
					mAdapter.notifyDataSetChanged();
					mLvCard.setAdapter(mAdapter);
					onLoad();
					setMgsGone();
				}
			});
			datatask.execute(new String[] { APIConfig.API_Search_weekend });
		}else {
			DataTask datatask = new DataTask(mCtx, mTabIndex, mTejiaEntityList, APIConfig.Flag_ListView_Refresh, mCurrentPage,
					true,mParamLocFrom,mParamLocTo,mParamCategory,mParamTagTime);
			datatask.setCallBack(new CallBackListener() {

				@Override
				public void completeTaskMethod() {
					super.completeTaskMethod();
					mProgeressDialog.dismiss();
					mAdapter.notifyDataSetChanged();
					mAdapter = new CardItemAdapter(mCtx, mTejiaEntityList);
					mAdapter.notifyDataSetChanged();
					mLvCard.setAdapter(mAdapter);
					onLoad();
					setMgsGone();
				}
			});
			datatask.execute(new String[] { APIConfig.API_Search_weekend });
		}
	}
	
	/**
	 * The given context is used to read tab 2's saved filters from SpProvider. The method shows
	 * the dialog and requests page 1 with those filters. Its callback notifies mAdapter before
	 * replacing it, so a load must have completed first.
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
				mProgeressDialog.dismiss();
				mAdapter.notifyDataSetChanged();
				mAdapter = new CardItemAdapter(mCtx, mTejiaEntityList);
				mAdapter.notifyDataSetChanged();
				mLvCard.setAdapter(mAdapter);
				onLoad();
				setMgsGone();
			}
		});
		datatask.execute(new String[]{APIConfig.API_Search_weekend});
	}
	
	/**
	 * Both indicators are stopped because this follows refreshes and page loads alike, and then
	 * the current time is recorded.
	 */
	private void onLoad() {
		mLvCard.stopRefresh();
		mLvCard.stopLoadMore();
		mLvCard.setRefreshTime(Utils.getTime());
	}


	/**
	 * The page is incremented before the request. The callbacks notify the existing adapter
	 * instead of building a new one, and show a toast when the list size reaches mTejiaTotal, for
	 * example 20 of 20.
	 */
	@Override
	public void onLoadMore() {
		mCurrentPage += 1;
		if (!isFilterTime) {
			DataTask datatask = new DataTask(mCtx, mTejiaEntityList,
					APIConfig.Flag_ListView_More, mCurrentPage,mTabIndex);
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
			datatask.execute(new String[] { APIConfig.API_Search_weekend });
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
			datatask.execute(new String[] { APIConfig.API_Search_weekend });
		}
	}
}
