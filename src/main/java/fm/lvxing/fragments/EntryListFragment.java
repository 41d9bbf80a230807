/*
 * Shows a paged list of deals fetched from API_Search and reloads it when filters change. onStart
 * triggers the first onRefresh. Pull-to-refresh and scroll-to-end call onRefresh and onLoadMore,
 * which share isFetching, mQueryString and mCurrentPage and run one EntryListTask at a time.
 * filterAll turns saved filter choices plus the initial query into a new query string and posts it
 * to mHandler, which swaps mQueryString, bumps mQueryGen and refreshes. Each completed task
 * updates the shared list, releases isFetching through onLoad, then sets which of the spinner,
 * list or message is visible.
 */
package fm.lvxing.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fm.lvxing.util.CommonUtils;
import fm.lvxing.adapter.CardItemAdapter;
import fm.lvxing.config.APIConfig;
import fm.lvxing.entity.ResultEntity;
import fm.lvxing.entity.TejiaEntity;
import fm.lvxing.tejia.R;
import fm.lvxing.utils.AsyncTaskProvider;
import fm.lvxing.utils.SpProvider;
import fm.lvxing.utils.Utils;
import fm.lvxing.widget.XListView;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

public class EntryListFragment extends ScrollTabHolderFragment implements
		XListView.IXListViewListener {

	private final String LOG_TAG = EntryListFragment.class.getSimpleName();
	public CardItemAdapter mAdapter;// 适配器
	private Context mCtx;// 上下文

	public XListView mLvCard;// ListView控件
	/**
	 * The adapter holds this same list object, so loads change it in place with clear and addAll
	 * and then call notifyDataSetChanged; assigning a new list would leave the adapter showing the
	 * old one.
	 */
	public List<TejiaEntity> mTejiaEntityList = new ArrayList<TejiaEntity>();// 将要在ListView中显示的数据
	public int mTejiaTotal;// 数据总条数
	/**
	 * Last page the server reported; load-more requests this plus one, and only a successful
	 * result moves it.
	 */
	private int mCurrentPage = 1;// 当前页数
	private final int mPageSize = 20;// 页大小
	/**
	 * Guards against overlapping requests. Refresh and load-more share it, so a second request
	 * while one runs is dropped, not queued. onLoad() clears it from the request callback, and a new
	 * filter clears it and bumps mQueryGen, so the running request's result is ignored.
	 */
	private boolean isFetching = false;// 是否在获取数据
	/**
	 * Generation counter that each request reads when it starts; a callback whose captured value
	 * no longer matches is dropped.
	 */
	private int mQueryGen = 0;
	/**
	 * Kept without the validonly suffix that onCreate adds to mQueryString; filterAll parses it
	 * and merges the saved filters over it.
	 */
	private String mInitQuery = "";// 初始化查询字符串
	private int mFilterTplId = 1;// 筛选模板id
	private String mSubtitle = "";
	private String mQueryString = "";// 请求数据时使用的查询字符串
	AsyncTaskProvider.EntryListTask mDatatask;

	private ProgressBar mFirstLoading;// 第一次加载数据时转的东西
	private RelativeLayout mCommonMsg;
	private TextView mCommonMsgText;
	private Button mBtnReload;
	
	/**
	 * The three argument keys must match the ones onCreate reads.
	 */
	public static EntryListFragment newInstance(String subTitle, String initQuery, int filterTpl) {
		// 带参数创建此Fragment
		EntryListFragment fragment = new EntryListFragment();
		Bundle arg = new Bundle();
		arg.putString("subtitle", subTitle);
		arg.putInt("filterTplId", filterTpl);
		arg.putString("initQuery", initQuery);
		fragment.setArguments(arg);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mCtx = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arg = getArguments();

		// The template defaults to 1 when the argument is absent.
		int filterTpl = arg.getInt("filterTplId", 1);
		String initQuery = arg.getString("initQuery");
		mSubtitle = arg.getString("subtitle");
		setFilterTpl(filterTpl);
		setInitQuery(initQuery);

		// Any template other than 1 also asks for validonly=1: with template 2 and initial query
		// list_tag=weekend the query becomes list_tag=weekend&validonly=1, and an empty initial
		// query becomes validonly=1. mInitQuery was stored before this step, so it keeps the raw
		// value.
		if (filterTpl != 1) {
			if (!initQuery.equals("")) {
				initQuery += "&";
			}
			initQuery += "validonly=1";
		}
		mQueryString = initQuery;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.entry_list_fragment,
				container, false);

		rootView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		mFirstLoading = (ProgressBar) rootView
				.findViewById(R.id.entry_list_first_loading);
		// 副标题字段
		TextView stView = (TextView) rootView
				.findViewById(R.id.entry_list_subtitle);
		if (mSubtitle != null && !mSubtitle.equals("")) {
			stView.setText(mSubtitle);
			stView.setVisibility(View.VISIBLE);
		}
		// ListView
		mLvCard = (XListView) rootView.findViewById(R.id.lv_card_list);
		mLvCard.setPullRefreshEnable(true);
		mLvCard.setPullLoadEnable(true);
		mLvCard.setAutoLoadEnable(true);
		mLvCard.setXListViewListener(EntryListFragment.this);// 设置listView的回调函数
		mLvCard.setRefreshTime(Utils.getTime());
		mAdapter = new CardItemAdapter(mCtx, mTejiaEntityList);
		mLvCard.setAdapter(mAdapter);
		// Common msg
		mCommonMsg = (RelativeLayout) rootView.findViewById(R.id.conmmon_layout);
		mCommonMsgText = (TextView) rootView.findViewById(R.id.common_msg);
		mBtnReload = (Button) rootView.findViewById(R.id.common_btn);
		// Retry shows the spinner and hides both the list and the message, then reloads;
		// setMsgGone restores visibility when the request finishes.
		mBtnReload.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mFirstLoading == null || mLvCard == null
						|| mCommonMsg == null)
					return;
				mFirstLoading.setVisibility(View.VISIBLE);
				mLvCard.setVisibility(View.GONE);
				mCommonMsg.setVisibility(View.GONE);

				onRefresh();
			}
		});
		// Hidden until a finished load and setMsgGone decide what to show.
		mCommonMsg.setVisibility(View.GONE);

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Hides the spinner, then shows the list if it has any entries and otherwise the message
	 * panel. The network check runs second, so when offline it overrides the empty-result text.
	 * When retCode is not 0 and the device is online, the text keeps whatever it held before.
	 */
	private void setMsgGone(int retCode, int total) {
		if (mFirstLoading == null || mLvCard == null || mCommonMsg == null
				|| mCommonMsgText == null || mTejiaEntityList == null)
			return;
		mFirstLoading.setVisibility(View.GONE);

		Log.d(LOG_TAG, "setMsgGone(" + retCode + "," + total + ")");

		if (mTejiaEntityList.size() > 0) {
			mLvCard.setVisibility(View.VISIBLE);
			mCommonMsg.setVisibility(View.GONE);
		} else {
			mLvCard.setVisibility(View.GONE);
			mCommonMsg.setVisibility(View.VISIBLE);

			if (retCode == 0 && total == 0) {
				mCommonMsgText.setText("暂无该条件的特价信息");
			}
			if (!CommonUtils.isNetworkConnected(mCtx)) {
				mCommonMsgText.setText("网络不给力哦，点击下面按钮重试~");
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();

		// onStart runs each time the fragment becomes visible again; the flag limits the automatic
		// load to the first start of this instance.
		if (!initRefreshed) {
			onRefresh();
			initRefreshed = true;
		}
	}

	private boolean initRefreshed = false;
	
	@Override
	public void onDestroy() {
		// Only the most recent task is referenced, so only that one is cancelled, with
		// interruption allowed.
		if(mDatatask!=null){
			mDatatask.cancel(true);
		}
		
		super.onDestroy();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onRefresh() {
		if (!isFetching) {
			isFetching = true;

			// Produces API_Search?_ts=<millis>&<query>&pagesize=20&page=1; for query validonly=1
			// that gives ...search?_ts=<millis>&validonly=1&pagesize=20&page=1. _ts changes on
			// each call, so no two request URLs are equal.
			String api_url = APIConfig.API_Search + "?"
					+ "_ts=" + System.currentTimeMillis() + "&"
					+ mQueryString + "&pagesize=" + mPageSize + "&page="
					+ "1";

			final int gen = mQueryGen;
			mDatatask = new AsyncTaskProvider.EntryListTask(mCtx,api_url);
			mDatatask
					.setCallBack(new AsyncTaskProvider.ICallBackEntryList() {

						@Override
						public void completeTaskMethod(ResultEntity result) {
							if (gen != mQueryGen) return;
							Log.d(LOG_TAG, "list got:"
									+ result.getmEntityList().size()
									+ ",ret:" + result.getRetCode());
							// On failure the old entries stay, so a failed refresh leaves the
							// earlier list on screen; the page number comes from the server, not
							// from the request.
							if (result.isResultOK()) {
								mTejiaEntityList.clear();
								mTejiaEntityList.addAll(result.getmEntityList());
								mAdapter.notifyDataSetChanged();

								mCurrentPage = result.getPage();
							} 
							// Runs on success and failure alike, so isFetching is released before
							// the view state is recomputed.
							onLoad();
							setMsgGone(result.getRetCode(),result.getTotal() );
						}
					});
			mDatatask.execute();
		}
	}

	/**
	 * Stops both indicators because, with the shared flag, either a refresh or a load-more could
	 * be the one finishing.
	 */
	private void onLoad() {
		isFetching = false;
		if (mLvCard != null) {
			mLvCard.stopRefresh();
			mLvCard.stopLoadMore();
			mLvCard.setRefreshTime(Utils.getTime());
		}
	}

	/**
	 * Reads the four saved filters for the current template from SpProvider; null or the literal
	 * 全部 counts as no filter.
	 */
	public void filterAll(Context ctx) {
		Context context = ctx;
		int mTabIndex = mFilterTplId;
		HashMap<String, String> params = new HashMap<String, String>();
		HashMap<String, String> allParams = new HashMap<String, String>();

		String loc_from, loc_to, category, tag_time;

		loc_from = SpProvider.getCurrentLocFromFilter(context, mTabIndex);
		if (loc_from == null || loc_from.equals("全部")) {
			loc_from = "";
		}

		loc_to = SpProvider.getCurrentLocToFilter(context, mTabIndex);
		if (loc_to == null || loc_to.equals("全部")) {
			loc_to = "";
		}

		category = SpProvider.getCurrentCategoryFilter(context, mTabIndex);
		if (category == null || category.equals("全部")) {
			category = "";
		}

		tag_time = SpProvider.getCurrentTimeFilter(context, mTabIndex);
		if (tag_time == null || tag_time.equals("全部")) {
			tag_time = "";
		}

		// Templates 1, 2, 3 and 6 send all four filters, 4 sends only category and tag_time, 5
		// sends everything but tag_time, and any other template sends none.
		if (mTabIndex == 1 || mTabIndex == 2 || mTabIndex == 3
				|| mTabIndex == 6) {
			if (!loc_from.equals("")) {
				params.put("loc_from", loc_from);
			}
			if (!loc_to.equals("")) {
				params.put("loc_to", loc_to);
			}
			if (!category.equals("")) {
				params.put("category", category);
			}
			if (!tag_time.equals("")) {
				params.put("tag_time", tag_time);
			}
		} else if (mTabIndex == 4) {
			if (!category.equals("")) {
				params.put("category", category);
			}
			if (!tag_time.equals("")) {
				params.put("tag_time", tag_time);
			}
		} else if (mTabIndex == 5) {
			if (!loc_from.equals("")) {
				params.put("loc_from", loc_from);
			}
			if (!loc_to.equals("")) {
				params.put("loc_to", loc_to);
			}

			if (!category.equals("")) {
				params.put("category", category);
			}
		}
		// validonly=1 is added for every template except 1, and for template 1 only once some
		// filter is set: template 1 with a category sends category and validonly, and with no
		// filters it sends neither.
		if (mTabIndex != 1 || params.size() > 0) {
			params.put("validonly", "1");
		}

		// 将所有条件和 InitQuery 合在一起
		try {
			// Parses the initial query through a placeholder URL to get decoded name/value pairs;
			// if parsing throws, the initial parameters are dropped and only the filters remain.
			List<NameValuePair> ps = URLEncodedUtils.parse(new URI(
					"http://fake.com/?" + mInitQuery), "UTF-8");
			for (NameValuePair nv : ps) {
				allParams.put(nv.getName(), nv.getValue());
			}
		} catch (URISyntaxException e1) {
			e1.printStackTrace();
		}

		// Filters overwrite initial parameters of the same name. HashMap iteration order is
		// unspecified, so the parameter order in the final query can vary.
		for (String k : params.keySet()) {
			allParams.put(k, params.get(k));
		}
		String allQuery = "";
		int c = 0;
		for (String k : allParams.keySet()) {
			Log.d(LOG_TAG, "filter: " + k + " = " + allParams.get(k));
			// c counts encoded pairs, so only the first pair goes without a leading "&".
			allQuery += String.format("%s", c > 0 ? "&" : "");
			try {
				allQuery += URLEncoder.encode(k, "UTF-8");
				allQuery += "=";
				allQuery += URLEncoder.encode(allParams.get(k), "UTF-8");
				c++;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		// The query is applied through mHandler rather than directly, so the field update and the
		// refresh run on the thread of the looper the handler was bound to when the fragment was
		// constructed.
		Message message = new Message();
		message.what = 1;
		message.obj = allQuery;
		mHandler.sendMessage(message);
	}

	@SuppressLint("HandlerLeak")
	public Handler mHandler = new Handler() {
		// 重写handleMessage()方法，此方法在UI线程运行
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:// 来自 filterAll 的查询字符串
				// 获取msg携带的对象，此处是字符串对象
				String query = (String) msg.obj;
				// Replaces the whole query. A running fetch's result is ignored, so the refresh
				// with the new query always runs.
				mQueryString = query;
				mQueryGen++;
				isFetching = false;
				onRefresh();
				break;
			}

			super.handleMessage(msg);
		}
	};

	@Override
	public void onLoadMore() {
		if (!isFetching) {
			isFetching = true;
			Log.d(LOG_TAG, "onLoadMore()");

			// Same URL as onRefresh except the page: with mCurrentPage 2 it asks for page=3. On
			// failure mCurrentPage stays, so the next load-more asks for the same page again.
			String api_url = APIConfig.API_Search + "?"
					+ "_ts=" + System.currentTimeMillis() + "&"
					+ mQueryString + "&pagesize=" + mPageSize + "&page="
					+ (mCurrentPage + 1);
			final int gen = mQueryGen;
			mDatatask = new AsyncTaskProvider.EntryListTask(mCtx,api_url);
			mDatatask
					.setCallBack(new AsyncTaskProvider.ICallBackEntryList() {

						@Override
						public void completeTaskMethod(ResultEntity result) {
							if (gen != mQueryGen) return;
							Log.d(LOG_TAG, "list got:"
									+ result.getmEntityList().size()
									+ ",ret:" + result.getRetCode());
							if (result.isResultOK()) {
								// Appends without checking for entries already in the list.
								mTejiaEntityList.addAll(result.getmEntityList());
								mAdapter.notifyDataSetChanged();

								mCurrentPage = result.getPage();
							} 

							onLoad();
							setMsgGone(result.getRetCode(),result.getTotal() );
						}
					});
			mDatatask.execute();
		}
	}

	/**
	 * No-op; the list does not adjust its scroll to the given height here.
	 */
	@Override
	public void adjustScroll(int scrollHeight) {

	}

	/**
	 * Only chooses which saved filters filterAll reads; the current query is unchanged until
	 * filterAll runs.
	 */
	public void setFilterTpl(int tplId) {
		mFilterTplId = tplId;
	}
	
	public int getFilterTpl() {
		return mFilterTplId;
	}

	/**
	 * Affects only later filterAll calls; mQueryString keeps its current value.
	 */
	public void setInitQuery(String query) {
		mInitQuery = query;
	}
	
	/**
	 * Null until onCreateView has run.
	 */
	public AbsListView getListView() {
		return mLvCard;
	}
	
	/**
	 * Lets a host return whichever EntryListFragment is current.
	 */
	public interface IEntryListFragment {
		public EntryListFragment getCurrentEntryListFragment();
	}
}
