/*
 * Shows a paged, pull-to-refresh list of deal entries and switches between that list and a message
 * panel. Background DataTask jobs fill a static entry list in place, and their callbacks then
 * rebuild or notify the adapter. The list starts in an unfiltered mode; filterAll switches it to a
 * filtered mode that caches four filter values, which later refresh and load-more requests reuse.
 * Network-change messages on mHandler and the reload button both go through onRefresh.
 * onCreateView must run first, since it creates the dialog, the list view and the first adapter
 * that the other methods use.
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
import fm.lvxing.tejia.model.Zhuanti;
import fm.lvxing.utils.AsyncTaskProvider;
import fm.lvxing.utils.NetWorkHelper;
import fm.lvxing.utils.SpProvider;
import fm.lvxing.utils.Utils;
import fm.lvxing.widget.XListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing IXListViewListener lets the XListView call onRefresh on pull-down and onLoadMore at
 * the end of the list.
 */
public class TabTwoFragment extends Fragment implements XListView.IXListViewListener{

	/**
	 * Being static, this list is shared by every instance, and every adapter created here wraps
	 * this same list.
	 */
	public static List<TejiaEntity> mTejiaEntityList = new ArrayList<TejiaEntity>();
	public static XListView mLvCard;
	public static CardItemAdapter mAdapter;
	/**
	 * Each load-more callback compares this with the list size. If, for example, the total is 40
	 * and 40 entries are loaded, the "no more" toast is shown.
	 */
	public static int mTejiaTotal;
	/**
	 * Refresh and filterAll reset this to 1, and each load-more raises it before sending its
	 * request. Starting from a refresh, two load-mores leave it at 3.
	 */
	public static int mCurrentPage = 1;
	private ProgressDialog mProgeressDialog;
	/**
	 * Only filterAll sets this flag, and nothing here clears it, so once a filter is applied every
	 * refresh and load-more uses the filtered request.
	 */
	private boolean isFilterTime = false;
	/**
	 * These four filter values are cached by filterAll so that later refresh and load-more
	 * requests send the same filter.
	 */
	private String mParamLocFrom;
	private String mParamLocTo;
	private String mParamCategory;
	private String mParamTagTime;
	/**
	 * This is the key passed to SpProvider when it reads the stored filter values.
	 */
	private int mTabIndex = 3;
	
	private RelativeLayout mCommonMsg;
	private TextView mCommonMsgText;
	private Button mBtnReload;
	/**
	 * The context is taken from ViewPagerFragment.mCtx and is used for the tasks, the dialog, the
	 * toasts and the connectivity checks.
	 */
	private Context mCtx;
	
	  /**
	    * 创建该Fragment
	    * */
	    public static TabTwoFragment newInstance(){
	        Bundle bundle=new Bundle();
	        TabTwoFragment tabTwoFragment=new TabTwoFragment();
	        tabTwoFragment.setArguments(bundle);
	        return tabTwoFragment;
	    }
	    
	    /**
		 * 加载Fragment布局并发起首次数据请求
		 * */
	    @Override
	    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
	    	
	    	
	    	 //获取Fragment布局
	        View v=inflater.inflate(R.layout.two_fragment, container,false);
	        //布局宽高填满父容器
	        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	        
	        // mCtx must be set before the network helper, the dialog and the tasks below use it.
	        mCtx = ViewPagerFragment.mCtx;
	        // The helper reports network changes to mHandler, and messages 1 and 2 reload page 1.
	        // It is registered once per fragment instance, not once per view.
	        if (mNetHelper == null) {
	        	mNetHelper = new NetWorkHelper(mCtx, mHandler);
	        	mNetHelper.registerReceiver();
	        }
	        mLvCard = (XListView) v.findViewById(R.id.lv_nearly_card_list);
			mLvCard.setPullRefreshEnable(true);
			mLvCard.setPullLoadEnable(true);
			mLvCard.setAutoLoadEnable(true);
			mLvCard.setXListViewListener(this);
			mLvCard.setRefreshTime(Utils.getTime());
			
			// When offline at start, the list is hidden. setMgsGone later decides what to show
			// once the first task completes.
			if(!NetWorkHelper.isNetworkConnected(mCtx)){
				mLvCard.setVisibility(View.GONE);
			}
			
			mProgeressDialog = new ProgressDialog(mCtx);
			mProgeressDialog.setMessage("努力加载中...");
			//------------------------------- 异常信息-------------------------------------
			mCommonMsg = (RelativeLayout) v.findViewById(R.id.conmmon_layout);
			mCommonMsgText = (TextView) v.findViewById(R.id.common_msg);
			mBtnReload = (Button) v.findViewById(R.id.common_btn);
			// The reload button just calls onRefresh, so it follows whichever mode is active,
			// filtered or not.
			mBtnReload.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					TabTwoFragment.this.onRefresh();
				}
			});
			
			// When a stored Zhuanti list is not empty, the first entry's type and value are
			// URL-encoded into a search URL. That URL overwrites the static
			// APIConfig.API_Search_recent, and every request in this class reads that field. If
			// encoding fails, the previous URL is kept.
			List<Zhuanti> ztList = SpProvider.getZtList(mCtx,"list");
			if(ztList.size()>0){
				Zhuanti zt = ztList.get(0);
				String zt_type = zt.getType();
				String zt_value = zt.getValue();
				try {
					String fixedZtUrl = "http://travel.example/api/v1/entry/search?list_tag=app_zt&app_zt_type="+URLEncoder.encode(zt_type, "UTF-8")+"&app_zt_value="+URLEncoder.encode(zt_value, "UTF-8");
					APIConfig.API_Search_recent = fixedZtUrl;
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			
			//有可能为0条数据
			AsyncTaskProvider.DataTask datatask = new AsyncTaskProvider.DataTask(mCtx,
					mTejiaEntityList, 1);
			// mAdapter is first assigned in this callback, and the load-more and filtered
			// callbacks later call notifyDataSetChanged on it.
			datatask.setCallBack(new AsyncTaskProvider.CallBackListener() {
				public void completeTaskMethod() {
					super.completeTaskMethod();
					mProgeressDialog.dismiss();
					mAdapter = new CardItemAdapter(mCtx, mTejiaEntityList);
					mAdapter.notifyDataSetChanged();
					mLvCard.setAdapter(mAdapter);
					//没有数据时加入message的提示
					setMgsGone();
				}
			});
			// The request goes to API_Search_recent, which may have just been rewritten above.
			datatask.execute(APIConfig.API_Search_recent);
			
	        return v;
	    }
	    
	    /**
	     * If the list has entries, the list is shown and the message panel hidden. Otherwise the
	     * list is set to INVISIBLE, so it keeps its layout space, and the panel's text depends on
	     * connectivity: an empty result while online, or a retry prompt while offline.
	     */
	    private void setMgsGone() {
			if(TabTwoFragment.mTejiaEntityList.size()>0){
				mLvCard.setVisibility(View.VISIBLE);
				mCommonMsg.setVisibility(View.GONE);
			}else{
				mLvCard.setVisibility(View.INVISIBLE);
				mCommonMsg.setVisibility(View.VISIBLE);
				if(NetWorkHelper.isNetworkConnected(mCtx)){
					mCommonMsgText.setText("暂无该条件的特价信息");
				}else{
					mCommonMsgText.setText("网络不给力哦，点击下面按钮重试~");
				}
			}
		}
	    
		// 根据新的筛选处理数据
		public void filterAll(Context ctx) {
			// The page is reset before the filter values are read, so the filtered request starts
			// again from page 1.
			mCurrentPage = 1;
			isFilterTime = true;
			mParamLocFrom = SpProvider.getCurrentLocFromFilter(ctx,mTabIndex);
			mParamLocTo = SpProvider.getCurrentLocToFilter(ctx,mTabIndex);
			mParamCategory = SpProvider.getCurrentCategoryFilter(ctx,mTabIndex);
			mParamTagTime = SpProvider.getCurrentTimeFilter(ctx,mTabIndex);
			// The dialog is shown here and dismissed in the callback, once the filtered data
			// arrives.
			mProgeressDialog.show();
			AsyncTaskProvider.DataTask datatask = new AsyncTaskProvider.DataTask(ctx,
					1, mTejiaEntityList, APIConfig.Flag_ListView_Refresh,
					1, true,
					mParamLocFrom, mParamLocTo, mParamCategory,
					mParamTagTime);
			datatask.setCallBack(new AsyncTaskProvider.CallBackListener() {
				public void completeTaskMethod() {
					super.completeTaskMethod();
					mProgeressDialog.dismiss();
					mAdapter.notifyDataSetChanged();
					// A new adapter is built over the same shared list each time the data is
					// reloaded.
					mAdapter = new CardItemAdapter(mCtx, mTejiaEntityList);
					mAdapter.notifyDataSetChanged();
					mLvCard.setAdapter(mAdapter);
					// onLoad ends any pull-down or load-more indicator that is still running.
					onLoad();
					//没有数据时加入message的提示
					setMgsGone();
				}
			});
			datatask.execute(APIConfig.API_Search_recent);
		}
	

	/**
	 * 启用选项菜单
	 */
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

	// ------------------------X list view刷新-----------------------
	@Override
	public void onRefresh() {
		// The page is reset before either branch runs, so the filtered branch below passes 1 as
		// its page.
		mCurrentPage = 1;
		if (!isFilterTime) {
			AsyncTaskProvider.DataTask datatask = new AsyncTaskProvider.DataTask(
					mCtx, mTejiaEntityList, 1);
			datatask.setCallBack(new AsyncTaskProvider.CallBackListener() {
				public void completeTaskMethod() {
					super.completeTaskMethod();
					mAdapter = new CardItemAdapter(mCtx, mTejiaEntityList);
					mAdapter.notifyDataSetChanged();
					mLvCard.setAdapter(mAdapter);
					onLoad();
					//没有数据时加入message的提示
					setMgsGone();
				}
			});
			datatask.execute(APIConfig.API_Search_recent);
		} else {
			AsyncTaskProvider.DataTask datatask = new AsyncTaskProvider.DataTask(mCtx,
					1, mTejiaEntityList, APIConfig.Flag_ListView_Refresh,
					mCurrentPage, true,
					mParamLocFrom, mParamLocTo, mParamCategory,
					mParamTagTime);
			datatask.setCallBack(new AsyncTaskProvider.CallBackListener() {
				public void completeTaskMethod() {
					super.completeTaskMethod();
					mAdapter.notifyDataSetChanged();
					mAdapter = new CardItemAdapter(mCtx, mTejiaEntityList);
					mAdapter.notifyDataSetChanged();
					mLvCard.setAdapter(mAdapter);
					onLoad();
					//没有数据时加入message的提示
					setMgsGone();
				}
			});
			datatask.execute(APIConfig.API_Search_recent);
		}
	}

	/**
	 * onLoad stops both the refresh and load-more indicators and updates the refresh time. Every
	 * callback here except the first load calls it.
	 */
	private void onLoad() {
		mLvCard.stopRefresh();
		mLvCard.stopLoadMore();
		mLvCard.setRefreshTime(Utils.getTime());
	}

	@Override
	public void onLoadMore() {
		// The page is raised before the request, so moving from page 1 the request asks for page
		// 2.
		mCurrentPage++;
		if (!isFilterTime) {
			AsyncTaskProvider.DataTask datatask = new AsyncTaskProvider.DataTask(
					mCtx, mTejiaEntityList,
					APIConfig.Flag_ListView_More, mCurrentPage, 1);
			datatask.setCallBack(new AsyncTaskProvider.CallBackListener() {
				public void completeTaskMethod() {
					super.completeTaskMethod();
					mAdapter.notifyDataSetChanged();
					// When the loaded count reaches the reported total, this shows the "no more"
					// toast.
					if (mTejiaTotal == mTejiaEntityList.size()) {
						Toast.makeText(mCtx, "没有更多了~~", Toast.LENGTH_SHORT)
								.show();
					}
					onLoad();
				}
			});
			datatask.execute(APIConfig.API_Search_recent);
		} else {
			// The filtered load-more uses the More flag and the same cached filter values as
			// filterAll.
			AsyncTaskProvider.DataTask datatask = new AsyncTaskProvider.DataTask(mCtx,
					1, mTejiaEntityList, APIConfig.Flag_ListView_More,
					mCurrentPage, true,
					mParamLocFrom, mParamLocTo, mParamCategory,
					mParamTagTime);
			datatask.setCallBack(new AsyncTaskProvider.CallBackListener() {
				public void completeTaskMethod() {
					super.completeTaskMethod();
					mAdapter.notifyDataSetChanged();
					if (mTejiaTotal == mTejiaEntityList.size()) {
						Toast.makeText(mCtx, "没有更多了~~", Toast.LENGTH_SHORT)
								.show();
					}
					onLoad();
				}
			});
			datatask.execute(APIConfig.API_Search_recent);
		}
	}
	
	/**
	 * onCreateView checks this for null, so the receiver is registered once per fragment instance.
	 */
	private NetWorkHelper mNetHelper = null;
	
	// 网络状态消息为1或2时重新刷新列表
	private final Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
			case 2:
				TabTwoFragment.this.onRefresh();
				break;
			default:
				break;
			}
		}
	};

}
