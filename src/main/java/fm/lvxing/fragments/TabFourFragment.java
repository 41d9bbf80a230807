/*
 * Shows a pull-to-refresh, load-more list of items near the user's location.
 * AsyncTaskProvider.DataTask fetches them from the around-search API, with the coordinates passed
 * as a comma-joined string. The task fills the shared static list. Each completion callback then
 * replaces or notifies the adapter, stops the list's spinners and switches between the list and a
 * message panel. After filterAll puts the fragment in filtered mode, onRefresh and onLoadMore pass
 * the stored filter values and page counter; before that they use the unfiltered task
 * constructors.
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
import fm.lvxing.utils.AsyncTaskProvider;
import fm.lvxing.utils.NetWorkHelper;
import fm.lvxing.utils.SpProvider;
import fm.lvxing.utils.UserLocationProvider;
import fm.lvxing.utils.Utils;
import fm.lvxing.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class TabFourFragment extends Fragment implements XListView.IXListViewListener {

	private ProgressDialog mProgeressDialog;
	/**
	 * Once filterAll sets this, nothing in this class clears it, so every later refresh and
	 * load-more keeps using the filter parameters.
	 */
	private boolean isFilterTime = false;  //是否根据时间段筛选

	/**
	 * Public static, so the list, adapter, list view, page counter and total are shared by all
	 * instances of this fragment and reachable from other classes; each data task is handed this
	 * same list.
	 */
	public static List<TejiaEntity> mTejiaEntityList = new ArrayList<TejiaEntity>();
	public static CardItemAdapter mAdapter;
	public static XListView mLvCard;
	private Context mCtx;
	public static int mCurrentPage = 1;
	/**
	 * Compared with the list size after each load-more to decide whether to show the end-of-list
	 * toast; this class never assigns it.
	 */
	public static int mTejiaTotal;
	private TextView mTvLocation;

	private String mParamLocFrom, mParamLocTo, mParamTagTime, mParamCategory; //搜索过滤参数
	private int mTabIndex = 1; //读取筛选条件所用的tab索引
	private RelativeLayout mCommonMsg;
	private TextView mCommonMsgText;
	private Button mBtnReload;
	
	private NetWorkHelper mNetHelper = null;
	
	/**
	 * Messages 1 and 2 both run a full refresh; other codes are ignored.
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:  //网络连接状态变化时刷新
			case 2:   
				onRefresh();
				break;
			default:
				break;
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.four_fragment, container,
				false);
		
		// The context is taken from ViewPagerFragment's static field, not from this fragment's
		// activity.
		mCtx = (Context) ViewPagerFragment.mCtx;

		// 创建一个网络帮助类
		if (mNetHelper == null) {
			mNetHelper = new NetWorkHelper(mCtx, mHandler);
			// 注册一个系统广播
			mNetHelper.registerReceiver();
		}
		
		rootView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		mTvLocation = (TextView) rootView.findViewById(R.id.txtLocation);
		double[] loc = UserLocationProvider.getInstance().getLatLng();

		String mGeo =SpProvider.getGeo(mCtx);
		mTvLocation.setText(mGeo);
		
		mLvCard = (XListView) rootView.findViewById(R.id.lv_around_card_list);
		mLvCard.setPullRefreshEnable(true);
		mLvCard.setPullLoadEnable(true);
		mLvCard.setAutoLoadEnable(true);
		mLvCard.setXListViewListener(this);
		mLvCard.setRefreshTime(Utils.getTime());
		mCommonMsg = (RelativeLayout) rootView.findViewById(R.id.conmmon_layout);
		mCommonMsgText = (TextView) rootView.findViewById(R.id.common_msg);
		 // This dialog is not shown here; the first load's callback only dismisses it.
		 mProgeressDialog = new ProgressDialog(mCtx);
		 mProgeressDialog.setMessage("努力加载中...");
		 
		 mBtnReload = (Button) rootView.findViewById(R.id.common_btn);
		 mBtnReload.setOnClickListener(new View.OnClickListener() {  //网络出错后的点击事件
				@Override
				public void onClick(View v) {
					onRefresh();
				}
			});
		
		// Only one of the list and the message panel is hidden at first; setMgsGone sets both once
		// the first load finishes.
		if(!NetWorkHelper.isNetworkConnected(mCtx)) {
			mLvCard.setVisibility(View.GONE);
		} else {
			mCommonMsg.setVisibility(View.GONE);
		}

		
		// The first load uses the short constructor, with no page or filter arguments.
		AsyncTaskProvider.DataTask datatask = new AsyncTaskProvider.DataTask(mCtx, mTejiaEntityList, 3);
		datatask.setCallBack(new AsyncTaskProvider.CallBackListener() {
				@Override
				public void completeTaskMethod() {
					super.completeTaskMethod();
					mProgeressDialog.dismiss();
					
					// A new adapter is built over the filled list on each completion instead of
					// reusing mAdapter, and the location label gains a suffix.
					mAdapter = new CardItemAdapter(mCtx, mTejiaEntityList);
					mAdapter.notifyDataSetChanged();
					mLvCard.setAdapter(mAdapter);
					String mGeo =SpProvider.getGeo(mCtx);
					mTvLocation.setText(mGeo + "周边");
					
					setMgsGone();
					
				}
		});
		
		String jsonloc = loc[0] + "," + loc[1];
		datatask.execute(APIConfig.API_Search_around, jsonloc);

		return rootView;
	}

	//控制显示网络错误的提示信息布局
	private void setMgsGone(){
		 
		 // An empty list shows the message panel, whose text depends on connectivity at this
		 // moment, so an empty result is told apart from a network failure.
		 if(mTejiaEntityList.size()>0){
			 mLvCard.setVisibility(View.VISIBLE);
			 mCommonMsg.setVisibility(View.GONE);
		 }
		 else{
			 
			 mLvCard.setVisibility(View.INVISIBLE);
			 mCommonMsg.setVisibility(View.VISIBLE);
			 
			 if(NetWorkHelper.isNetworkConnected(mCtx)) {
				 mCommonMsgText.setText("暂无该条件的特价信息");
			} else {
				 mCommonMsgText.setText("网络不给力哦，点击下面按钮重试~");
			}
			 
		 }
		 
	}
	
	/**
	 * Resets paging to page 1, reads the four filter values saved for tab index mTabIndex and
	 * reloads with them; a fresh progress dialog stays up until the callback dismisses it.
	 */
	public void filterAll(Context ctx) {
		
		mCurrentPage = 1;
		isFilterTime = true;

		mParamLocFrom = SpProvider.getCurrentLocFromFilter(ctx, mTabIndex);
		mParamLocTo = SpProvider.getCurrentLocToFilter(ctx, mTabIndex);
		mParamCategory = SpProvider.getCurrentCategoryFilter(ctx, mTabIndex);
		mParamTagTime = SpProvider.getCurrentTimeFilter(ctx, mTabIndex);
		
		 mProgeressDialog = new ProgressDialog(mCtx);
		 mProgeressDialog.setMessage("努力加载中...");
		 mProgeressDialog.show();
		
		 AsyncTaskProvider.DataTask datatask = new AsyncTaskProvider.DataTask(ctx, 3,  mTejiaEntityList, APIConfig.Flag_ListView_Refresh, 1, true, mParamLocFrom, mParamLocTo, mParamCategory, mParamTagTime);  //加上5个判断参数,一个是否是筛选时间，四个是筛选数据
		 datatask.setCallBack(new AsyncTaskProvider.CallBackListener() {
				@Override
				public void completeTaskMethod() {
					super.completeTaskMethod();
					
					mProgeressDialog.dismiss();
					
					// The old adapter is notified before being replaced by one over the same list,
					// so mAdapter must already exist when this runs.
					mAdapter.notifyDataSetChanged();
					mAdapter = new CardItemAdapter(mCtx, mTejiaEntityList);
					mAdapter.notifyDataSetChanged();
					mLvCard.setAdapter(mAdapter);
			
					onLoad();
					
					setMgsGone();
					
				}
		 });
		
		 double[] loc = UserLocationProvider.getInstance().getLatLng();
		 String jsonloc = loc[0] + "," + loc[1];
		 datatask.execute(APIConfig.API_Search_around, jsonloc);

		
	}
	

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Without this call, onCreateOptionsMenu is not invoked for this fragment.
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
	public void onRefresh() {

		// A refresh restarts from page 1 whichever branch runs.
		mCurrentPage = 1;

		double[] loc = UserLocationProvider.getInstance().getLatLng();
		String jsonloc = loc[0] + "," + loc[1];

		// Unfiltered refreshes use the same constructor as the first load; filtered ones pass the
		// refresh flag, the page and the stored filter values.
		if (!isFilterTime) {
			 AsyncTaskProvider.DataTask datatask = new AsyncTaskProvider.DataTask(mCtx, mTejiaEntityList, 3);
			 

				 datatask.setCallBack(new AsyncTaskProvider.CallBackListener() {
					@Override
					public void completeTaskMethod() {
						// The coordinates come from getLatLng's first two entries joined with a
						// comma, e.g. {31.2, 121.5} becomes "31.2,121.5".
						super.completeTaskMethod();

						mAdapter = new CardItemAdapter(mCtx, mTejiaEntityList);
						mAdapter.notifyDataSetChanged();
						mLvCard.setAdapter(mAdapter);

						onLoad();
						
						setMgsGone();
						
					}
				 });
				 datatask.execute(APIConfig.API_Search_around, jsonloc);
			 
		} else {
			 AsyncTaskProvider.DataTask datatask = new AsyncTaskProvider.DataTask(mCtx, 3,  mTejiaEntityList, APIConfig.Flag_ListView_Refresh, mCurrentPage, true, mParamLocFrom, mParamLocTo, mParamCategory, mParamTagTime);  //加上5个判断参数,一个是否是筛选时间，四个是筛选数据
			 datatask.setCallBack(new AsyncTaskProvider.CallBackListener() {
				@Override
				public void completeTaskMethod() {
					super.completeTaskMethod();
					
					mAdapter.notifyDataSetChanged();
					mAdapter = new CardItemAdapter(mCtx, mTejiaEntityList);
					mAdapter.notifyDataSetChanged();
					mLvCard.setAdapter(mAdapter);
			
					onLoad();
					
					setMgsGone();
				}
			 });
			 
			 datatask.execute(APIConfig.API_Search_around, jsonloc);
				 
		}

	}

	/**
	 * Called after both refresh and load-more, so it stops both indicators and stamps the time
	 * from Utils.getTime.
	 */
	private void onLoad() {
		mLvCard.stopRefresh();
		mLvCard.stopLoadMore();
		mLvCard.setRefreshTime(Utils.getTime());
	}

	// 实现一个Fragment实例创建函数
	public static TabFourFragment newInstance() {
		// The arguments bundle is empty; nothing in this fragment reads it.
		Bundle bundle = new Bundle();
		TabFourFragment fragment = new TabFourFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onLoadMore() {

		// The page is advanced before the request. The task gets the load-more flag and the same
		// list, and the callback only notifies the existing adapter rather than replacing it.
		mCurrentPage += 1;

		double[] loc = UserLocationProvider.getInstance().getLatLng();
		String jsonloc = loc[0] + "," + loc[1];

		if (!isFilterTime) {
			 AsyncTaskProvider.DataTask datatask = new AsyncTaskProvider.DataTask(mCtx, mTejiaEntityList, APIConfig.Flag_ListView_More, mCurrentPage, 3);
			 
				 datatask.setCallBack(new AsyncTaskProvider.CallBackListener() {
					@Override
					public void completeTaskMethod() {
						super.completeTaskMethod();

						mAdapter.notifyDataSetChanged();
						// When the list size equals mTejiaTotal, e.g. 40 items against a total of
						// 40, the end-of-list toast appears; onLoad stops the spinner either way.
						if (mTejiaTotal == mTejiaEntityList.size())
							Toast.makeText(mCtx, "没有更多了~~", Toast.LENGTH_SHORT)
									.show();
						onLoad();
					}
				 });
				 datatask.execute(APIConfig.API_Search_around, jsonloc);
			 
		} else {
			 
			 // The filtered variant sends the same advanced page counter together with the stored
			 // filter values.
			 AsyncTaskProvider.DataTask datatask = new AsyncTaskProvider.DataTask(mCtx, 3,  mTejiaEntityList, APIConfig.Flag_ListView_More, mCurrentPage, true, mParamLocFrom, mParamLocTo, mParamCategory, mParamTagTime);  //加上5个判断参数,一个是否是筛选时间，四个是筛选数据
			 datatask.setCallBack(new AsyncTaskProvider.CallBackListener() {
				@Override
				public void completeTaskMethod() {
					super.completeTaskMethod();
					
					mAdapter.notifyDataSetChanged();
					if (mTejiaTotal == mTejiaEntityList.size())
						Toast.makeText(mCtx, "没有更多了~~", Toast.LENGTH_SHORT)
								.show();
					onLoad();
				}
			 });
			 
			 datatask.execute(APIConfig.API_Search_around, jsonloc);
			 
		}

	}
}
