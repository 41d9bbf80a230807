/*
 * Shows a list of timed rush-buy items, loaded over HTTP with Volley, and lets the user add each
 * item to the device calendar through an insert intent. Three request helpers share the fragment's
 * lists and added-id set: one loads the items, one fetches ids already added, and one reports a
 * new add to the server once the calendar screen returns. Fragments hosted in the same activity
 * class share a static added-id set and are kept in step through broadcasts named after that
 * activity class. A successful add in a default list updates the shared set, and the broadcast it
 * sends makes any my-list fragment reload.
 */
package fm.lvxing.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import fm.lvxing.adapter.CalendarRushBuyListAdapter;
import fm.lvxing.config.APIConfig;
import fm.lvxing.haowan.App;
import fm.lvxing.tejia.R;
import fm.lvxing.tejia.model.RushBuy;
import fm.lvxing.haowan.ui.EntryDetailActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.EmptyStackException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("InflateParams")
public class CalendarListFragment extends ScrollTabHolderFragment implements  AbsListView.OnScrollListener {

	private static final String LOG_TAG = CalendarListFragment.class
			.getSimpleName();
	/**
	 * Bit flags that can be combined in one listType argument; for example, 5 (1|4) gives a
	 * default list that also fetches added ids, while 3 (1|2) counts as a my-list and not as a
	 * default list.
	 */
	public static final int LIST_TYPE_DEFAULT = 1;
	public static final int LIST_TYPE_MYADDED = 2;
	public static final int LIST_TYPE_CHEDK_ADDED = 4;
	private static final String ARG_DATA_URL = "baseDataUrl";
	private static final String ARG_LIST_TYPE = "listType";

	private boolean mNeedLoadData = false;
	private String mBaseDataUrl;
	private View mRootView;
	private ListView mListView;
	private ProgressBar mProgressBar;
	private TextView mEmptyText;
	private int mListType;

	private CalendarRushBuyListAdapter mAdapter;
	private RushBuyItemOnClick mRushBuyItemOnClick ;
	/**
	 * Rush buys whose time has already passed; they are held here until moved into mRushBuyList,
	 * either when loading ends or when the header row is tapped.
	 */
	private List<RushBuy> mRushBuyListHidden = new ArrayList<RushBuy>();
	/**
	 * Backing list handed to the adapter, so it must be changed in place and followed by
	 * notifyDataSetChanged rather than replaced.
	 */
	private List<RushBuy> mRushBuyList = new ArrayList<RushBuy>();
	private View mHeaderView;

	/**
	 * Static, so it outlives any one fragment; each entry is keyed by the host activity's class
	 * name, which lets every fragment in that kind of activity read and write one set of added
	 * ids.
	 */
	private static HashMap<String, HashSet<Integer>> mSharedAddedSetMap;
	/**
	 * Ids the adapter shows as already added; the same instance is given to the adapter, so
	 * callers mutate it in place.
	 */
	private HashSet<Integer> mAddedSet = new HashSet<Integer>();

	private String mSharedAddedMapKey;
	private String mAddedUpdateNotifyName;
	private String mMyListRefreshNotifyName;
	private BroadcastReceiver mOnAddedUpdateReceiver;
	private BroadcastReceiver mMyListRefreshReceiver;

	public static final int ADD_TO_CALENDAR_REQUEST_CODE = 100;
	/**
	 * Holds the id pushed just before the calendar intent starts; onActivityResult pops it to
	 * learn which item the result belongs to.
	 */
	private Stack<Integer> mAddingStack =  new Stack<Integer>();
	/**
	 * Every duplicate-add dialog built is kept here so onDestroy can dismiss any that are still
	 * showing.
	 */
	private List<AlertDialog> mAlertDialogList = new ArrayList<AlertDialog>();

	AsyncTaskLoadRushBuyData mDataTask;
	AsyncTaskCheckAddedRushBuyData mCheckTask;
	AsyncTaskSyncAddToServer mSyncTask;
	
	/**
	 * Arguments go in the Bundle rather than in constructor fields, so they are still there when
	 * the system recreates the fragment.
	 */
	public static Fragment newInstance(String baseDataUrl,int listType) {
		CalendarListFragment f = new CalendarListFragment();
		Bundle arg = new Bundle();
		arg.putString(ARG_DATA_URL, baseDataUrl);
		arg.putInt(ARG_LIST_TYPE, listType);
		f.setArguments(arg);
		return f;
	}
	/**
	 * The my-list bit wins: a type with both bits set is treated as a my-list, never as a default
	 * list.
	 */
	private boolean typeIsDefault(){
		return (mListType & LIST_TYPE_DEFAULT) > 0 && !typeIsMyList();
	}
	private boolean typeIsMyList(){
		return (mListType & LIST_TYPE_MYADDED) > 0;
	}
	private boolean typeIsRequireCheckAdded(){
		return (mListType & LIST_TYPE_CHEDK_ADDED) > 0 ;
	}
	/**
	 * Runs from onAttach because the key needs the host activity; the key's entry is created only
	 * when absent, so fragments that attach later join the existing set.
	 */
	private synchronized void initSharedAddedSetMap(){
		if(mSharedAddedSetMap == null){
			mSharedAddedSetMap = new HashMap<String,HashSet<Integer>>();
		}
		mSharedAddedMapKey = this.getActivity().getClass().getSimpleName() +"_SharedAddedMapKey";
		if(!mSharedAddedSetMap.containsKey(mSharedAddedMapKey)){
			mSharedAddedSetMap.put(mSharedAddedMapKey, new HashSet<Integer>());
		}
	}
	/**
	 * Merges rather than replaces, so ids added by other fragments of the same activity are kept.
	 */
	private synchronized void addSharedAddedSet(HashSet<Integer> added){
		HashSet<Integer> old = mSharedAddedSetMap.get(mSharedAddedMapKey);
		old.addAll(added);
	}
	private synchronized void setSharedAddedSet(HashSet<Integer> added){
		HashSet<Integer> old = mSharedAddedSetMap.get(mSharedAddedMapKey);
		old.clear();
		old.addAll(added);
	}
	private synchronized Set<Integer> getSharedAddedSet(){
		 return mSharedAddedSetMap.get(mSharedAddedMapKey);
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		initSharedAddedSetMap();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arg = getArguments();
		mBaseDataUrl = arg.getString(ARG_DATA_URL);
		mListType = arg.getInt(ARG_LIST_TYPE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A newly created view starts empty and flags onStart to load again, so the lists are
		// rebuilt after each view recreation.
		mNeedLoadData = true;
		mRushBuyList.clear();
		mRushBuyListHidden.clear();
		View v = inflater.inflate(R.layout.user_calendar_page_framelayout,
				null);
		mListView = (ListView) v.findViewById(R.id.user_calendar_item_list);
		mProgressBar = (ProgressBar) v.findViewById(R.id.user_calendar_loading);
		mEmptyText = (TextView) v.findViewById(R.id.user_calendar_empty_text);
		// Inflated with the list as parent but not attached, so its layout params fit a list row;
		// it sits at position 0 ahead of the items.
		mHeaderView = inflater.inflate(R.layout.user_calendar_activity_hiddenlist_header_layout, mListView, false);
		mListView.addHeaderView(mHeaderView);

		mRootView = v;
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mRushBuyItemOnClick = new RushBuyItemOnClick();
		// The adapter gets live references to mRushBuyList and mAddedSet, so later changes to them
		// appear after notifyDataSetChanged.
		mAdapter = new CalendarRushBuyListAdapter(getActivity(),
				mRushBuyList, mAddedSet,mRushBuyItemOnClick);
		mListView.setOnScrollListener(this);		
		mListView.setAdapter(mAdapter);
		// Broadcast action names are prefixed with the activity class name, so only fragments in
		// the same kind of activity react to each other.
		mAddedUpdateNotifyName = this.getActivity().getClass().getSimpleName() +"_CALENDAR_ADDED_UPDATED";
		mMyListRefreshNotifyName = this.getActivity().getClass().getSimpleName() +"_CALENDAR_MYLIST_REFRESH";

			if(mOnAddedUpdateReceiver == null){
				mOnAddedUpdateReceiver = new BroadcastReceiver(){
					@Override
					public void onReceive(Context context, Intent intent) {
						// Only default lists copy the shared set in; my-lists feed that set and
						// keep their own added ids from loading.
						if(typeIsDefault()){
							Set<Integer> added = getSharedAddedSet();
							mAddedSet.addAll(added );
							mAdapter.notifyDataSetChanged();
						}
					}	
				};
				getActivity().registerReceiver(mOnAddedUpdateReceiver,
						new IntentFilter(mAddedUpdateNotifyName));
				
			}

			if(typeIsMyList() && mMyListRefreshReceiver == null){
				mMyListRefreshReceiver = new BroadcastReceiver(){
					@Override
					public void onReceive(Context context, Intent intent) {
						// A refresh drops any load still pending and clears both lists before
						// reloading, so the reloaded items do not pile onto the old ones.
						if(mDataTask != null){
							mDataTask.cancel(true);
							mDataTask = null;
						}
						mRushBuyList.clear();
						mRushBuyListHidden.clear();
						mProgressBar.setVisibility(View.VISIBLE);

						mDataTask = new AsyncTaskLoadRushBuyData(
								getActivity(), mBaseDataUrl);
						mDataTask.execute();
					}
					
				};
				getActivity().registerReceiver(mMyListRefreshReceiver,
						new IntentFilter(mMyListRefreshNotifyName));
			}
	}
	/**
	 * Sent after the shared set changes, so default-list fragments pull the new ids into their own
	 * mAddedSet.
	 */
	private void notifyAddedSetUpdate(){
		getActivity().sendBroadcast(new Intent(mAddedUpdateNotifyName));
	}
	private void notifyMyListRefresh(){
		getActivity().sendBroadcast(new Intent(mMyListRefreshNotifyName));
	}
	@Override
	public void onActivityResult (int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		Log.d(LOG_TAG,"requestCode:"+requestCode+" resultCode:"+resultCode+" Intent:" +(data == null? "null" : data.toUri(0)));
		// Results for other request codes are ignored; the server sync runs whatever resultCode
		// the calendar app returned.
		if(requestCode == ADD_TO_CALENDAR_REQUEST_CODE){
			int rush_id;
			try {
				// If nothing was pushed, pop throws EmptyStackException, which is caught and
				// logged, so no sync happens.
				rush_id = mAddingStack.pop();
				syncAddCalendarToServer(rush_id);
			} catch (EmptyStackException e1) {
				e1.printStackTrace();
			}
		}
	}
	@Override
	public void onStart() {
		super.onStart();
		// The flag is cleared first so a later onStart with the same view does not load again.
		if (mNeedLoadData) {
			mNeedLoadData = false;			
			mDataTask = new AsyncTaskLoadRushBuyData(
						getActivity(), mBaseDataUrl);
			mDataTask.execute();
			if(typeIsRequireCheckAdded()){
				mCheckTask = new AsyncTaskCheckAddedRushBuyData(
						getActivity(), APIConfig.API_Entry_Rush_Buy_Added);
				mCheckTask.execute();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		
		// Each helper's cancel drops its queued Volley requests by tag; a response already
		// delivered is not undone.
		if(mDataTask != null){
			mDataTask.cancel(true);
		}
		if(mCheckTask != null){
			mCheckTask.cancel(true);
		}
		if(mSyncTask != null){
			mSyncTask.cancel(true);
		}
		mRushBuyList.clear();
		mRushBuyListHidden.clear();
		mAddedSet.clear();
		mAddingStack.clear();
		
		Activity act;
		act = this.getActivity();
		// Receivers are unregistered only if the activity is still reachable and the receiver was
		// created.
		if(act != null && mOnAddedUpdateReceiver != null){
			act.unregisterReceiver(mOnAddedUpdateReceiver);
		}
		if(act != null && mMyListRefreshReceiver != null){
			act.unregisterReceiver(mMyListRefreshReceiver);
		}
		super.onDestroy();
		// Dialogs are dismissed here so none stays open after the fragment is destroyed.
		for(AlertDialog d: mAlertDialogList){
			if( d != null && d.isShowing()){
				d.dismiss();
			}
		}
	}

	@Override
	public void adjustScroll(int scrollHeight) {
		// With scrollHeight 0 and the list already at or past position 1, the current scroll is
		// kept instead of jumping back.
		if (scrollHeight == 0 && mListView.getFirstVisiblePosition() >= 1) {
			return;
		}
		// Puts position 1, the row after the header when one is present, scrollHeight pixels below
		// the top of the list.
		mListView.setSelectionFromTop(1, scrollHeight);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	public View getRootView(){
		return mRootView;
	}
	public View getListView(){
		return mListView;
	}
	public View getHeaderView(){
		return mHeaderView;
	}
	/**
	 * Nulling the field makes later calls no-ops and lets getHeaderView report that the header is
	 * gone.
	 */
	public void removeHeaderView(){
		if(mHeaderView != null){
			mListView.removeHeaderView(mHeaderView);
			mHeaderView = null;
		}
	}
	/**
	 * Linear search of the visible list only; items still in the hidden list return null, so their
	 * clicks do nothing.
	 */
	private RushBuy getRushBuyById(int rush_id){
		for(RushBuy buy : mRushBuyList){
			if(buy.getId() == rush_id){
				return buy;
			}
		}
		return null;
	}
	@SuppressLint({ "NewApi", "SimpleDateFormat" })
	private void addToCalendar(RushBuy rb){
		String rush_timestamp_str = rb.getRushTimestamp();
		// The calendar event lasts one hour from the rush time, 3,600,000 ms.
		long time_delta = 3600 * 1000; //1 hour
		// Timestamp.valueOf expects text like yyyy-mm-dd hh:mm:ss, so the server's RushTimestamp
		// must use that format.
		java.sql.Timestamp rush_timestamp = java.sql.Timestamp.valueOf(rush_timestamp_str);
		java.text.SimpleDateFormat ds = new java.text.SimpleDateFormat("HH:mm");
		java.text.SimpleDateFormat ds2 = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String tstr = ds.format(rush_timestamp);
		String dstr = ds2.format(rush_timestamp);

		String otitle = rb.getTitle();
		if(otitle == null){
			otitle = "";
		}
		// Long titles are cut to 20 characters plus an ellipsis; a 25-character title keeps its
		// first 20, and the event title reads like "10:00 " followed by that text.
		if(otitle.length() > 20){
			otitle = otitle.substring(0, 20) + "...";
		}
		String title = tstr + " "+otitle;

		String destription =  rb.getTitle() + "\n时间："+dstr +"\n" + getString(R.string.user_add_rushbuy_to_calendar_footer);

		// CalendarContract and the insert intent need API 14; older systems only get a toast.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			Calendar beginTime = Calendar.getInstance();
			beginTime.setTimeInMillis(rush_timestamp.getTime());
			Calendar endTime = Calendar.getInstance();
			endTime.setTimeInMillis(rush_timestamp.getTime() + time_delta);
			Intent intent = new Intent(Intent.ACTION_INSERT)
					.setData(CalendarContract.Events.CONTENT_URI)
					.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis())
					.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTimeInMillis())
					.putExtra(CalendarContract.Events.TITLE, title)
					.putExtra(CalendarContract.Events.DESCRIPTION, destription		    		
		    		)
					.putExtra(CalendarContract.Events.EVENT_LOCATION, "添加自『"+getString(R.string.app_name)+"』")
					.putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
                    ;
			// ALLOWED_REMINDERS is set only from API 16 up.
			if(Build.VERSION.SDK_INT >= 16){
				intent.putExtra(CalendarContract.Events.ALLOWED_REMINDERS, CalendarContract.Reminders.METHOD_ALARM);
			}
			try{
				// The id is pushed before the activity starts, so onActivityResult can pop it when
				// the calendar screen closes.
				mAddingStack.push(rb.getId());
				this.startActivityForResult(intent,ADD_TO_CALENDAR_REQUEST_CODE);
			}catch(ActivityNotFoundException e){
				e.printStackTrace();
				Toast.makeText(getActivity().getApplicationContext(),
					"您的设备没有安装日历APP！", Toast.LENGTH_SHORT)
					.show();
			}
			
		}else{
			Toast.makeText(getActivity().getApplicationContext(),
				"该功能需要Android 4.0以上的系统！", Toast.LENGTH_SHORT)
				.show();
		}
	}
	/**
	 * The dialog is built but not shown; the caller calls show(). Cancel just closes it, and
	 * Continue runs onOkClick.
	 */
	private AlertDialog buildDupAddAlert(DialogInterface.OnClickListener onOkClick){
		AlertDialog dialog = new AlertDialog.Builder(getActivity())
		.setTitle("提醒")
		.setMessage("您已经添加过该条提醒，要重新添加吗？")
		.setPositiveButton("继续",onOkClick)
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		})
		.create();
		// Kept for onDestroy, which dismisses any of these dialogs still showing.
		mAlertDialogList.add(dialog);
		return dialog;
	}
	private void syncAddCalendarToServer(int rush_id){
		mSyncTask = new AsyncTaskSyncAddToServer(getActivity(), rush_id);
		mSyncTask.execute();
	}
	private class AsyncTaskSyncAddToServer {
		
		/**
		 * The tag is the class name alone, so cancel drops every pending add-sync request, not
		 * only this one.
		 */
		private String ReqTag = AsyncTaskSyncAddToServer.class.getName();
		private int rush_id;
		private Context mContext;
		public AsyncTaskSyncAddToServer(Context context,int rush_id) {
			mContext = context;
			this.rush_id = rush_id;
		}
		public void showTip(final String msg){
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable(){
					@Override
					public void run() {
						Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
					}});
		}
		public void cancel (boolean force){
			App.getInstance().cancelPendingRequests(ReqTag);
		}
		public void cancel(){
			cancel(true);
		}
		public void execute(){
			// Reports the add to the server as a GET with the rush id in the query.
			String api_url = APIConfig.API_Entry_Rush_Buy_Add+"?rush_id="+rush_id;
			StringRequest strReq = new StringRequest(Request.Method.GET, api_url, new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					onPostExecute(callback(response));
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					if(error instanceof TimeoutError){
					}else if(error instanceof NoConnectionError){
					}
					Log.d(LOG_TAG, "Error: " + error.getMessage());		
					// Errors pass an empty string through callback, which always yields false, so
					// error and bad reply share one path.
					onPostExecute(callback(""));
				}
			});
			App.getInstance().addToRequestQueue(strReq,ReqTag);
		}
		private boolean callback(String result) {
			boolean ret = true;		
			// Success is a plain substring test for "ret":0 followed by a comma; without that
			// exact text the reply counts as a failure.
			if(!result.contains("\"ret\":0,")){
				ret = false;
				Log.d(LOG_TAG,"got result:"+result);
				return ret;
			}
			return ret;

		}
		/**
		 * On success the id is marked added at once; a failed sync changes nothing and shows no
		 * message.
		 */
		private void onPostExecute(Boolean result) {
			if(result){
				mAddedSet.add(rush_id);
				mAdapter.notifyDataSetChanged();	
				Log.d(LOG_TAG,"rush buy added, sync to server done, notify list update.");
				// Only default lists publish the id: the shared set gains it, default fragments
				// merge it, and the my-list fragment reloads to show it.
				if(typeIsDefault()){
					HashSet<Integer> ts = new HashSet<Integer>();
					ts.add(rush_id);
					addSharedAddedSet(ts);
					notifyAddedSetUpdate();
					notifyMyListRefresh();
				}
			}

		}
	}
	private class AsyncTaskCheckAddedRushBuyData {
		/**
		 * The identity hash makes the tag unique per instance, so cancel drops only this
		 * instance's request.
		 */
		private String ReqTag = AsyncTaskCheckAddedRushBuyData.class.getName() + "_" + System.identityHashCode(this);
		private Context mContext;
		private String api_url ;
		private HashSet<Integer> setCache = new HashSet<Integer>();
		public AsyncTaskCheckAddedRushBuyData(Context context,String api_url) {
			mContext = context;
			this.api_url = api_url;
		}
		public void showTip(final String msg){
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable(){
					@Override
					public void run() {
						Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
					}});
		}
		public void cancel (boolean force){
			App.getInstance().cancelPendingRequests(ReqTag);
		}
		public void cancel(){
			cancel(true);
		}
		public void execute(){
			StringRequest strReq = new StringRequest(Request.Method.GET, api_url, new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					onPostExecute(callback(response));
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					if(error instanceof TimeoutError){
					}else if(error instanceof NoConnectionError){
					}
					Log.d(LOG_TAG, "Error: " + error.getMessage());		
					onPostExecute(callback(""));
				}
			});
			App.getInstance().addToRequestQueue(strReq,ReqTag);
		}
		private boolean callback(String result) {
			boolean ret = true;
			try {
			
				// The response must hold a "data" array of objects with an integer "Id"; ids read
				// before a JSON error stay in setCache.
				if(!result.contains("\"ret\":0,")){
					ret = false;
					Log.d(LOG_TAG,"got result:"+result);
					return ret;
				};
				JSONObject jObj = new JSONObject(result);
				JSONArray list = jObj.getJSONArray("data");
				for(int i = 0 ; i < list.length(); i++){
					JSONObject o = list.getJSONObject(i);
					int id = o.getInt("Id");
					setCache.add(id);
				}
			} catch (JSONException e) {
				ret = false;
				e.printStackTrace();
			}
			return ret;
		}
		private void onPostExecute(Boolean result) {
			if(!result){
				showTip("数据加载失败，请检查网络！");
			}
			
			// Ids are merged even after a failure, so any parsed before a JSON error still mark
			// their rows as added.
			if(setCache.size() > 0){
				mAddedSet.addAll(setCache);
				if(typeIsMyList()){
					addSharedAddedSet(setCache);
					notifyAddedSetUpdate();
				}
				setCache.clear();
			}
			mAdapter.notifyDataSetChanged();
		}
	}
	private class AsyncTaskLoadRushBuyData {
		/**
		 * Tag unique per instance, so cancelling one load leaves a newer load's request alone.
		 */
		private String ReqTag = AsyncTaskLoadRushBuyData.class.getName() + "_" + System.identityHashCode(this);
		private Context mContext;
		private String api_url ;
		/**
		 * Upcoming items are gathered here and only added to mRushBuyList once the whole reply has
		 * parsed.
		 */
		private List<RushBuy> listCache = new ArrayList<RushBuy>();
		private HashSet<Integer> setCache = new HashSet<Integer>();
		public AsyncTaskLoadRushBuyData(Context context,String api_url) {
			mContext = context;
			this.api_url = api_url;
		}
		public void showTip(final String msg){
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable(){
					@Override
					public void run() {
						Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
					}});
		}
		public void cancel (boolean force){
			App.getInstance().cancelPendingRequests(ReqTag);
		}
		public void cancel(){
			cancel(true);
		}
		public void execute(){
			StringRequest strReq = new StringRequest(Request.Method.GET, api_url, new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					onPostExecute(callback(response));
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					if(error instanceof TimeoutError){
					}else if(error instanceof NoConnectionError){
					}
					Log.d(LOG_TAG, "Error: " + error.getMessage());		
					onPostExecute(callback(""));
				}
			});
			App.getInstance().addToRequestQueue(strReq,ReqTag);
		}
		private boolean callback(String result) {
			boolean ret = true;
			try {
			
				// Same success test as the other helpers; the "data" objects need Id, EntryId,
				// RushTimestamp, Title and Url, and any missing key ends parsing with false.
				if(!result.contains("\"ret\":0,")){
					ret = false;
					Log.d(LOG_TAG,"got result:"+result);
					return ret;
				};
				JSONObject jObj = new JSONObject(result);
				JSONArray list = jObj.getJSONArray("data");
				for(int i = 0 ; i < list.length(); i++){
					JSONObject o = list.getJSONObject(i);
					int id = o.getInt("Id");
					int entry_id = o.getInt("EntryId");
					String rush_timestamp = o.getString("RushTimestamp");
					String title = o.getString("Title");
					String _url = o.getString("Url");
					RushBuy rb = new RushBuy();
					rb.setId(id);
					rb.setEntryId(entry_id);
					rb.setRushTimestamp(rush_timestamp);
					rb.setTitle(title);
					rb.setUrl(_url);
					// In a my-list every loaded item is already added, so its id is recorded to
					// mark it and to share it.
					if(typeIsMyList()){
						setCache.add(id);
					}
					// rush buys whose time has passed go to the hidden list
					java.sql.Timestamp ts = java.sql.Timestamp.valueOf(rush_timestamp);
					long rt = ts.getTime();
					long ct = System.currentTimeMillis();
					// An item whose time is now or later stays visible; any item with a past time
					// goes straight into the hidden list.
					if(ct - rt > 0){
						mRushBuyListHidden.add(rb);
					}else{
						listCache.add(rb);
					}
				}
			} catch (JSONException e) {
				ret = false;
				e.printStackTrace();
			}
			return ret;
		}
		/**
		 * The progress bar is hidden on success and failure; a failure only shows a toast and
		 * leaves both lists as they were.
		 */
		public void onPostExecute(Boolean result) {
			if(mProgressBar!=null){
				mProgressBar.setVisibility(View.GONE);
			}

			if(!result){
				showTip("数据加载失败，请检查网络！");
			}else{
				mRushBuyList.addAll(listCache);
				listCache.clear();
				int len = mRushBuyListHidden.size();
				// With more than two past items, the two last parsed are moved to the top and the
				// rest stay hidden; with 5 past items, 2 move up and the header offers the other
				// 3.
				if(len > 2){
					RushBuy rb = mRushBuyListHidden.get(len - 1);
					mRushBuyList.add(0,rb);
					RushBuy rb1 = mRushBuyListHidden.get(len - 2);
					mRushBuyList.add(0,rb1);
					// Removing len-1 first leaves len-2 as the last index, so both removals hit
					// the intended items.
					mRushBuyListHidden.remove(len - 1);
					mRushBuyListHidden.remove(len - 2);
				}
				if(len > 2){
					View mHeaderView = CalendarListFragment.this.getHeaderView();
					if(mHeaderView != null){
						TextView hTV = (TextView)mHeaderView.findViewById(R.id.user_calendar_activity_hiddenlist_header_text);
						hTV.setText("查看隐藏的"+mRushBuyListHidden.size()+"条过期抢购");
						hTV.setVisibility(View.VISIBLE);
						// Tapping the header moves every hidden item to the top in its original
						// order, then removes the header.
						mHeaderView.setOnClickListener(new View.OnClickListener(){

							@Override
							public void onClick(View v) {
								while(mRushBuyListHidden.size() > 0){
									int len = mRushBuyListHidden.size();
									RushBuy rb = mRushBuyListHidden.get(len - 1);
									mRushBuyList.add(0,rb);
									mRushBuyListHidden.remove(len - 1);
								}
								CalendarListFragment.this.removeHeaderView();
								mAdapter.notifyDataSetChanged();
							}
							
						});
					}
				}else{
					// With two or fewer past items nothing is hidden; taking from the end and
					// inserting at 0 keeps their order, so [A, B] ends up as A, B ahead of the
					// upcoming items.
					while(mRushBuyListHidden.size() > 0){
						len = mRushBuyListHidden.size();
						RushBuy rb = mRushBuyListHidden.get(len - 1);
						mRushBuyList.add(0,rb);
						mRushBuyListHidden.remove(len - 1);
					}
					CalendarListFragment.this.removeHeaderView();
				}
				// Only a my-list fills setCache, so this block publishes its added ids to the
				// shared set for default-list fragments.
				if(setCache.size() > 0){
					mAddedSet.addAll(setCache);
					if(typeIsMyList()){
						addSharedAddedSet(setCache);
						notifyAddedSetUpdate();
					}
					setCache.clear();
				}
				
				mAdapter.notifyDataSetChanged();
				// The empty text is shown only when neither the visible nor the hidden list holds
				// an item.
				if(mRushBuyList.size()+ mRushBuyListHidden.size() > 0){
					mEmptyText.setVisibility(View.GONE);
				}else{
					mEmptyText.setVisibility(View.VISIBLE);
				}
			}
		}
	}
	/**
	 * One listener serves three views of each row and tells them apart by view id; each view's tag
	 * carries the Integer rush id.
	 */
	private class RushBuyItemOnClick implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			int view_id = v.getId();
			Log.d(LOG_TAG, "view_id="+view_id);
			if(view_id == R.id.add_to_calendar_rush_buy_item_btn_add){
				// The tag must be an Integer holding the rush id; the row is looked up in
				// mRushBuyList.
				final int rush_id = (Integer)v.getTag();
				RushBuy rb = getRushBuyById(rush_id);
				if(rb != null){
					addToCalendar(rb);
				}
			}else if(view_id == R.id.add_to_calendar_rush_buy_item_btn_added){
				final int rush_id = (Integer)v.getTag();
				final RushBuy rb = getRushBuyById(rush_id);
				if(rb != null){
					// An item already added asks first, and only Continue starts the calendar
					// insert again.
					buildDupAddAlert(new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							addToCalendar(rb);
						}
					}).show();
				}
			}else if(view_id == R.id.add_to_calendar_rush_buy_item_text_wrap){
				final int rush_id = (Integer)v.getTag();
				final RushBuy rb = getRushBuyById(rush_id);
				if(rb != null){
					int entry_id = rb.getEntryId();
					// Only an EntryId above zero opens the detail screen; zero or negative does
					// nothing.
					if(entry_id > 0){
						Intent intent = new Intent(getActivity(), EntryDetailActivity.class);
						intent.putExtra("tejiaid", entry_id);
						startActivity(intent);
					}
				}
			}
		}
		
	}

	
}
