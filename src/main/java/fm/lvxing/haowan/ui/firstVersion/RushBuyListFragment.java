/*
 * Shows a list of timed rush-buy items loaded from a server URL, lets the user add each one to the
 * device calendar, and then reports the addition to the server. On start, RushBuyLoader fetches
 * the list on a background thread, splits items into future and expired by their timestamp, and on
 * the main thread fills visibleBuys, hiding older expired items behind a header. AddedIdsLoader
 * can also fetch the IDs the user already added. Added IDs live in addedIds, which is handed to
 * the adapter, and in a static cache keyed by activity class that fragments of the same activity
 * share through broadcasts. Adding opens the calendar app through startActivityForResult, then
 * onActivityResult starts RushBuyAddTask, whose success marks the item added and, for sync lists,
 * broadcasts so other lists update and the calendar list reloads.
 */
package fm.lvxing.haowan.ui.firstVersion;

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
import android.provider.CalendarContract.Events;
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

import fm.lvxing.haowan.model.RushBuy;
import fm.lvxing.haowan.ui.EntryDetailActivity;
import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.model.api2.HttpUtils;
import fm.lvxing.model.network.NetworkUtils;
import fm.lvxing.tejia.R;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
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

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 定时团购项目的列表Fragment
 * <p>A simple {@link Fragment} subclass.
 */
@SuppressLint("InflateParams")
public class RushBuyListFragment extends AbstractListenerView implements AbsListView.OnScrollListener {
    private static final String TAG = RushBuyListFragment.class.getSimpleName();
    /**
     * Shared by every instance of this fragment in the process. It maps a key built from the host
     * activity's class name to the set of rush IDs known as added, so lists in the same activity
     * class see one set. It is created lazily in initAddedMap.
     */
    private static HashMap<String, HashSet<Integer>> addedMapCache;
    private View rootView;
    /**
     * Set in onCreateView and cleared in onStart, so the server load runs once per created view
     * rather than on every start.
     */
    private boolean viewCreated = false;
    /**
     * Bit flags from the arguments: 0x01 enables syncing added IDs with other lists, 0x02 marks
     * the "my calendar" list, and 0x04 makes onStart also fetch already-added IDs from the server.
     */
    private int listType;
    private String addedMapKey;
    private ItemClickListener clickListener;

    RushBuyLoader rushBuyLoader;
    AddedIdsLoader addedIdsLoader;
    RushBuyAddTask addTask;

    private BroadcastReceiver addedReceiver, refreshReceiver;
    private String refreshAction, addedAction;
    /**
     * Expired items (rush time already past) from the latest load, kept out of the list until
     * shown or revealed through the hidden header; visibleBuys is the list the adapter displays.
     */
    List<RushBuy> expiredBuys = new ArrayList<>();
    List<RushBuy> visibleBuys = new ArrayList<>();
    /**
     * IDs this fragment shows as added. The adapter gets this same set, so changes appear only
     * after notifyDataSetChanged.
     */
    HashSet<Integer> addedIds = new HashSet<>();
    /**
     * IDs waiting for the calendar app to return: pushed in addToCalendar and popped in
     * onActivityResult, last in, first out.
     */
    private Stack<Integer> pendingIds = new Stack<>();
    /**
     * Every confirm dialog built, so onDestroy can dismiss any that are still showing.
     */
    private List<AlertDialog> dialogs = new ArrayList<>();

    private ListView listView;
    private View hiddenHeader;
    RushBuyAdapter adapter;
    private TextView emptyText;
    ProgressBar loadingBar;
    String baseDataUrl;

    public RushBuyListFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the URL and flags in the arguments, which onCreate reads back without a null check,
     * so the fragment needs these two keys in its arguments.
     */
    public static Fragment newInstance(String baseDataUrl, int listType) {
        RushBuyListFragment fragment = new RushBuyListFragment();
        Bundle args = new Bundle();
        args.putString("baseDataUrl", baseDataUrl);
        args.putInt("listType", listType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 本地日历同步开关
     */
    final boolean isSyncEnabled() {
        // Example: listType 5 (0x01|0x04) gives true; listType 3 gives false, because the 0x02
        // calendar bit overrides the sync bit.
        return (listType & 0x01) > 0 && !isCalendarList();
    }

    /**
     * “我的日历”这个列表的开关
     */
    private boolean isCalendarList() {
        return (listType & 0x02) > 0;
    }

    /**
     * 是否需要从服务器加载已添加的抢购ID
     */
    private boolean isExpiredEnabled() {
        // Only used in onStart, where it decides whether AddedIdsLoader runs.
        return (listType & 0x04) > 0;
    }

    /**
     * 为已完成项目ID存放初始化一个Map，以Activity类名为Key
     */
    private synchronized void initAddedMap() {
        // The key comes from the activity's class, so two fragments in the same activity class
        // share one set, while other activity classes get their own.
        if (addedMapCache == null) {
            addedMapCache = new HashMap<>();
        }
        addedMapKey = getActivity().getClass().getSimpleName() + "_SharedAddedMapKey";
        if (!addedMapCache.containsKey(addedMapKey)) {
            addedMapCache.put(addedMapKey, new HashSet<Integer>());
        }
    }

    private synchronized void addAddedIds(HashSet<Integer> ids) {
        // Requires initAddedMap to have run from onAttach; otherwise the map or its entry is
        // missing and this throws NullPointerException.
        addedMapCache.get(addedMapKey).addAll(ids);
    }

    final synchronized Set<Integer> getAddedIds() {
        // Returns the shared set itself, so callers see later additions made by any fragment using
        // the same key.
        return addedMapCache.get(addedMapKey);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs here, before any loader or receiver can call addAddedIds or getAddedIds.
        initAddedMap();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        baseDataUrl = args.getString("baseDataUrl");
        listType = args.getInt("listType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Marks a fresh view so the next onStart performs the initial load.
        viewCreated = true;
        View view = inflater.inflate(R.layout.user_calendar_page_framelayout, null);
        listView = (ListView) view.findViewById(R.id.user_calendar_item_list);
        loadingBar = (ProgressBar) view.findViewById(R.id.user_calendar_loading);
        emptyText = (TextView) view.findViewById(R.id.user_calendar_empty_text);
        // The header is inflated against the list but added by hand. It stays until
        // removeHiddenHeader takes it out, which happens when there are too few expired items to
        // hide or when the user expands them.
        hiddenHeader = inflater.inflate(R.layout.user_calendar_activity_hiddenlist_header_layout,
                listView, false);
        listView.addHeaderView(hiddenHeader);
        rootView = view;
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        clickListener = new ItemClickListener();
        // The adapter receives the visibleBuys and addedIds collections themselves, so later
        // changes to them show after notifyDataSetChanged.
        adapter = new RushBuyAdapter(getActivity(), visibleBuys, addedIds, clickListener);
        listView.setOnScrollListener(this);
        listView.setAdapter(adapter);
        // Both action names include the activity class name, so only receivers registered for that
        // activity class's actions get these broadcasts.
        addedAction = getActivity().getClass().getSimpleName() + "_CALENDAR_ADDED_UPDATED";
        refreshAction = getActivity().getClass().getSimpleName() + "_CALENDAR_MYLIST_REFRESH";
        // Every fragment registers this receiver, but it only acts when sync is enabled, pulling
        // the shared set into its own addedIds.
        if (addedReceiver == null) {
            addedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (isSyncEnabled()) {
                        Set<Integer> set = getAddedIds();
                        addedIds.addAll(set);
                        adapter.notifyDataSetChanged();
                    }
                }
            };
            getActivity().registerReceiver(addedReceiver, new IntentFilter(addedAction));
        }
        // Only the "my calendar" list listens for refresh. A refresh drops both lists before
        // reloading from baseDataUrl, because handleBuysResult appends to visibleBuys rather than
        // replacing it.
        if (isCalendarList() && refreshReceiver == null) {
            refreshReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (rushBuyLoader != null) {
                        rushBuyLoader.cancel(true);
                        rushBuyLoader = null;
                    }
                    visibleBuys.clear();
                    expiredBuys.clear();
                    loadingBar.setVisibility(View.VISIBLE);
                    rushBuyLoader = new RushBuyLoader(getActivity(), baseDataUrl);
                    rushBuyLoader.sendRequest();
                }
            };
            getActivity().registerReceiver(refreshReceiver, new IntentFilter(refreshAction));
        }
    }

    /**
     * 发送数据更新（添加日历事件的）广播
     */
    private void sendAddedBroadcast() {
        getActivity().sendBroadcast(new Intent(addedAction));
    }

    /**
     * 主动刷新我的日历列表的广播
     */
    private void sendRefreshBroadcast() {
        getActivity().sendBroadcast(new Intent(refreshAction));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "requestCode:" + requestCode + " resultCode:" + resultCode + " Intent:" +
                (data == null ? "null" : data.toUri(0)));
        // Request code 100 is the one addToCalendar uses for the calendar insert. The server sync
        // starts whatever resultCode the calendar app returns, and an empty stack (a result with
        // nothing pending) is caught and only logged.
        if (requestCode == 100) {
            try {
                startAddTask(pendingIds.pop());
            } catch (EmptyStackException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Example: on first show onCreateView set the flag, so this loads; when the app comes back
        // from the background, onStart runs again with the flag false and nothing is reloaded.
        if (viewCreated) {
            viewCreated = false;
            rushBuyLoader = new RushBuyLoader(getActivity(), baseDataUrl);
            rushBuyLoader.sendRequest();
            // Only lists with the 0x04 flag ask the server which items are already added.
            if (isExpiredEnabled()) {
                addedIdsLoader = new AddedIdsLoader(getActivity(), ApiConfig.userRushBuyAdded);
                addedIdsLoader.sendRequest();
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
        // The loaders and the add task are cancelled, the data lists emptied and the receivers
        // unregistered while the activity is still attached.
        if (rushBuyLoader != null) {
            rushBuyLoader.cancel(true);
        }
        if (addedIdsLoader != null) {
            addedIdsLoader.cancel(true);
        }
        if (addTask != null) {
            addTask.cancel(true);
        }
        visibleBuys.clear();
        expiredBuys.clear();
        addedIds.clear();
        pendingIds.clear();
        Activity activity = getActivity();
        if (activity != null && addedReceiver != null) {
            activity.unregisterReceiver(addedReceiver);
        }
        if (activity != null && refreshReceiver != null) {
            activity.unregisterReceiver(refreshReceiver);
        }
        super.onDestroy();
        // Dialogs built by buildConfirmDialog are dismissed here so none stay on screen after the
        // fragment.
        for (AlertDialog dialog : dialogs) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * 获取隐藏列表的入口
     */
    public View getHiddenHeader() {
        return hiddenHeader;
    }

    public void removeHiddenHeader() {
        // Setting the field to null makes later calls do nothing and lets handleBuysResult skip
        // the header once it is gone.
        if (hiddenHeader != null) {
            listView.removeHeaderView(hiddenHeader);
            hiddenHeader = null;
        }
    }

    /**
     * 按ID在当前列表中查找抢购项
     */
    private RushBuy findBuyById(int id) {
        // Searches visibleBuys only. An item still hidden in expiredBuys gives null, and the click
        // handlers then do nothing.
        for (RushBuy buy : visibleBuys) {
            if (buy.getId() == id)
                return buy;
        }
        return null;
    }

    /**
     * 通过系统日历应用添加抢购提醒
     */
    @SuppressLint({"NewApi", "SimpleDateFormat"})
    void addToCalendar(RushBuy buy) {
        // Timestamp.valueOf expects the server string in the form yyyy-mm-dd hh:mm:ss[.f...] and
        // throws IllegalArgumentException otherwise.
        Timestamp ts = Timestamp.valueOf(buy.getRushTimestamp());
        SimpleDateFormat hf = new SimpleDateFormat("HH:mm");
        SimpleDateFormat lf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String subTitle = hf.format(ts), longTitle = lf.format(ts);
        String buyTitle = buy.getTitle();
        if (buyTitle == null)
            buyTitle = "";
        // Example: a rush at 09:30 with a 25-character title gives the event title "09:30 " plus
        // the first 20 characters and "...". The description still carries the full title.
        if (buyTitle.length() > 20)
            buyTitle = buyTitle.substring(0, 20) + "...";
        String events_title = subTitle + " " + buyTitle;
        String events_desc = buy.getTitle() + "\n时间：" + longTitle + "\n" + getString(R.string.user_add_rushbuy_to_calendar_footer);
        // CalendarContract exists from API 14 on; older systems only get a toast.
        if (Build.VERSION.SDK_INT >= 14) {
            Calendar beginTime = Calendar.getInstance();
            beginTime.setTimeInMillis(ts.getTime());
            Calendar endTime = Calendar.getInstance();
            // The event lasts one hour: 1000*60*60 = 3,600,000 ms after the rush time.
            endTime.setTimeInMillis(ts.getTime() + 1000 * 60 * 60);
            Intent intent = new Intent(Intent.ACTION_INSERT)
                    .setData(Events.CONTENT_URI)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis())
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTimeInMillis())
                    .putExtra(Events.TITLE, events_title)
                    .putExtra(Events.DESCRIPTION, events_desc)
                    .putExtra(Events.EVENT_LOCATION, "添加自『" + getString(R.string.app_name) + "』")
                    .putExtra(Events.AVAILABILITY, Events.AVAILABILITY_BUSY);
            if (Build.VERSION.SDK_INT >= 16) {
                intent.putExtra(Events.ALLOWED_REMINDERS, 4);
            }
            try {
                // The ID is pushed before the calendar app opens, so onActivityResult can pop it
                // when the app returns and sync that item to the server.
                pendingIds.push(buy.getId());
                startActivityForResult(intent, 100);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(getActivity().getApplicationContext(), "您的设备没有安装日历APP！", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity().getApplicationContext(), "该功能需要Android 4.0以上的系统！", Toast.LENGTH_SHORT).show();
        }
    }

    private AlertDialog buildConfirmDialog(DialogInterface.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("提醒")
                .setMessage("您已经添加过该条提醒，要重新添加吗？")
                .setPositiveButton("继续", listener)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        // Each call builds a new dialog and keeps it in dialogs, so the list grows with every
        // confirm shown.
        dialogs.add(dialog);
        return dialog;
    }

    /**
     * 向服务器同步新添加的抢购项
     */
    private void startAddTask(int rushId) {
        // Replaces the earlier addTask reference, so onDestroy only reaches the latest one.
        addTask = new RushBuyAddTask(getActivity(), rushId);
        addTask.sendRequest();
    }

    /**
     * 事件处理类
     */
    class ItemClickListener implements View.OnClickListener {
        final RushBuyListFragment fragment = RushBuyListFragment.this;

        private ItemClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Dispatches on the clicked view's resource ID. Each branch reads the rush ID from the
            // view tag and ignores IDs that are not in visibleBuys.
            int id = v.getId();
            Log.d(TAG, "view_id=" + id);

            // Not yet added: goes straight to the calendar insert.
            if (id == R.id.add_to_calendar_rush_buy_item_btn_add) {
                int rushId = (int) v.getTag();
                RushBuy buy = findBuyById(rushId);
                if (buy != null) {
                    addToCalendar(buy);
                }
            } else if (id == R.id.add_to_calendar_rush_buy_item_btn_added) {
                int rushId = (int) v.getTag();
                RushBuy buy = findBuyById(rushId);
                if (buy != null) {
                    buildConfirmDialog(new BuyConfirmClickListener(buy)).show();
                }
            } else if (id == R.id.add_to_calendar_rush_buy_item_text_wrap) {
                int rushId = (int) v.getTag();
                //打开攻略详细
                RushBuy buy = findBuyById(rushId);
                if (buy != null) {
                    int entryId = buy.getEntryId();
                    // Only items linked to an entry (ID above zero) open the detail screen,
                    // passing the entry ID as "tejiaid".
                    if (entryId > 0) {
                        Intent intent = new Intent(getActivity(), EntryDetailActivity.class);
                        intent.putExtra("tejiaid", entryId);
                        startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * 把新添加的抢购项同步到服务器
     */
    class RushBuyAddTask {
        private String TAG = RushBuyAddTask.class.getName();
        final RushBuyListFragment fragment = RushBuyListFragment.this;
        private Context context;
        private int rushId;

        public RushBuyAddTask(Context context, int rushId) {
            this.context = context;
            this.rushId = rushId;
        }

        public void cancel(boolean flag) {
        }

        public void sendRequest() {
            // Sends the rush ID as a query parameter to the add endpoint. The request runs on a
            // new thread, and the subscriber is observed on the main thread.
            final String url = ApiConfig.userRushBuyAdd + "?rush_id=" + rushId;
            Observable.create(new FetchSearchOnSubscribe(this, url))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AddTaskSubscriber(this));
        }

        boolean isSuccess(String result) {
            // Success means the raw response contains the exact text "ret":0, followed by more
            // fields. Any other body is logged and counts as failure.
            if (!result.contains("\"ret\":0,")) {
                Log.d(RushBuyListFragment.TAG, "got result:" + result);
                return false;
            } else return true;
        }

        /**
         * On success the item shows as added here at once. For sync lists the ID also goes into
         * the shared set, the added broadcast lets sibling lists pick it up, and the refresh
         * broadcast makes the calendar list reload. Failure changes nothing.
         */
        void handleAddResult(Boolean success) {
            if (success) {
                addedIds.add(rushId);
                adapter.notifyDataSetChanged();
                Log.d(RushBuyListFragment.TAG, "rush buy added, sync to server done, notify list update.");

                if (isSyncEnabled()) {
                    HashSet<Integer> ids = new HashSet<>();
                    ids.add(rushId);
                    addAddedIds(ids);
                    sendAddedBroadcast();
                    sendRefreshBroadcast();
                }
            }
        }
    }

    /**
     * 加载抢购列表
     */
    class RushBuyLoader {
        /**
         * Future items from the current response, moved into visibleBuys by handleBuysResult and
         * then cleared.
         */
        private List<RushBuy> buys = new ArrayList<>();
        /**
         * Filled only for the calendar list, with every returned ID, since items in that list
         * count as added.
         */
        private HashSet<Integer> ids = new HashSet<>();
        private String TAG = RushBuyLoader.class.getName();
        final RushBuyListFragment fragment = RushBuyListFragment.this;
        private Context context;
        String url;

        public RushBuyLoader(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        public void showError(final String msg) {
            // Posts to the main looper so it can be called from any thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }

        public void cancel(boolean flag) {
        }

        public void sendRequest() {
            Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber s) {
                    emitBuys(s);
                }

                public void emitBuys(Subscriber<? super String> subscriber) {
                    // Runs on the new thread from subscribeOn. No network, or any exception from
                    // the request, ends in onError.
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        try {
                            subscriber.onNext(HttpUtils.get(getActivity(), url, null));
                            subscriber.onCompleted();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    subscriber.onError(new Exception());
                }
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            unsubscribe();
                            // parseBuys("") returns false, so this path hides the loading bar and
                            // shows the error toast.
                            handleBuysResult(parseBuys(""));
                        }

                        @Override
                        public void onNext(String s) {
                            deliver(s);
                        }

                        public void deliver(String result) {
                            handleBuysResult(parseBuys(result));
                        }
                    });
        }

        final boolean parseBuys(String result) {
            try {
                // Same substring test as the add task; an error body returns false before any JSON
                // is read.
                if (!result.contains("\"ret\":0,")) {
                    Log.d(RushBuyListFragment.TAG, "got result:" + result);
                    return false;
                }
                JSONObject json = new JSONObject(result);
                JSONArray data = json.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject jItem = data.getJSONObject(i);

                    int rushId = jItem.getInt("Id");
                    int entryId = jItem.getInt("EntryId");

                    String rushTimestamp = jItem.getString("RushTimestamp");
                    String title = jItem.getString("Title");
                    String entryUrl = jItem.getString("Url");
                    RushBuy buy = new RushBuy();
                    buy.setId(rushId);
                    buy.setEntryId(entryId);
                    buy.setRushTimestamp(rushTimestamp);
                    buy.setTitle(title);
                    buy.setUrl(entryUrl);
                    if (isCalendarList()) {
                        ids.add(rushId);
                    }
                    // Example: a rush time one minute before now gives distance 60000 > 0 and goes
                    // to expiredBuys. A rush time exactly now or later gives zero or less and
                    // stays a future item.
                    long time = Timestamp.valueOf(rushTimestamp).getTime();
                    long now = System.currentTimeMillis();
                    long distance = now - time;
                    if (distance > 0) {
                        // Expired items go straight into the fragment's expiredBuys, while future
                        // ones wait in this loader's buys until handleBuysResult.
                        expiredBuys.add(buy);
                    } else {
                        buys.add(buy);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        public void handleBuysResult(Boolean success) {
            // Runs on the main thread. The loading bar is hidden for success and failure alike.
            if (loadingBar != null)
                loadingBar.setVisibility(View.GONE);
            if (!success) {
                showError("数据加载失败，请检查网络！");
            } else {
                // Future items are appended after whatever visibleBuys already holds; the refresh
                // receiver clears it first.
                visibleBuys.addAll(buys);
                buys.clear();
                int expiredSize = expiredBuys.size();
                // With three or more expired items, the two at the end of the expired list go to
                // the top of the visible list in their order, and the rest hide behind the header.
                // Example: five expired items show the last two, and the header reports 3 hidden.
                boolean hiddenEnable = expiredSize > 2;
                if (hiddenEnable) {
                    RushBuy buy = expiredBuys.get(expiredSize - 1);
                    visibleBuys.add(0, buy);
                    buy = expiredBuys.get(expiredSize - 2);
                    visibleBuys.add(0, buy);
                    // The higher index is removed first, so the index of the second-to-last item
                    // is still valid.
                    expiredBuys.remove(expiredSize - 1);
                    expiredBuys.remove(expiredSize - 2);
                }
                //设置隐藏列表开关
                if (hiddenEnable) {
                    View hiddenHeader = getHiddenHeader();
                    if (hiddenHeader != null) {
                        TextView msg = (TextView) hiddenHeader.findViewById(R.id.user_calendar_activity_hiddenlist_header_text);
                        msg.setText("查看隐藏的" + expiredBuys.size() + "条过期抢购");
                        msg.setVisibility(View.VISIBLE);
                        hiddenHeader.setOnClickListener(new MoveAllClickListener(this));
                    }
                } else {
                    // With two or fewer expired items, all are shown. Taking the last one and
                    // inserting it at position 0 each time keeps their original order above the
                    // future items.
                    while (expiredBuys.size() > 0) {
                        expiredSize = expiredBuys.size();
                        RushBuy buy = expiredBuys.get(expiredSize - 1);
                        visibleBuys.add(0, buy);
                        expiredBuys.remove(expiredSize - 1);
                    }
                    removeHiddenHeader();
                }
                // IDs collected for the calendar list are marked added here. The calendar list
                // also stores them in the shared set and broadcasts, so sync lists update.
                if (ids.size() > 0) {
                    addedIds.addAll(ids);
                    if (isCalendarList()) {
                        addAddedIds(ids);
                        sendAddedBroadcast();
                    }
                    ids.clear();
                }
                adapter.notifyDataSetChanged();
                // The empty text shows only when there are neither visible nor hidden items.
                if (visibleBuys.size() + expiredBuys.size() > 0) {
                    emptyText.setVisibility(View.GONE);
                } else {
                    emptyText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    class AddedIdsLoader {
        /**
         * IDs parsed from the response, merged into addedIds by handleIdsResult and then cleared.
         */
        private HashSet<Integer> ids = new HashSet<>();
        private String TAG = AddedIdsLoader.class.getName();
        private Context context;
        String url;

        public AddedIdsLoader(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        public void showError(final String msg) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }

        public void cancel(boolean flag) {
        }

        public void sendRequest() {
            Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber s) {
                    emitIds(s);
                }

                public void emitIds(Subscriber<? super String> subscriber) {
                    // Same threading and failure path as RushBuyLoader: work on a new thread,
                    // results on the main thread, and any failure parses an empty string, which
                    // gives false.
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        try {
                            subscriber.onNext(HttpUtils.get(getActivity(), url, null));
                            subscriber.onCompleted();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    subscriber.onError(new Exception());
                }
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            unsubscribe();
                            handleIdsResult(parseIds(""));
                        }

                        @Override
                        public void onNext(String s) {
                            deliver(s);
                        }

                        public void deliver(String result) {
                            handleIdsResult(parseIds(result));
                        }
                    });
        }

        final boolean parseIds(String result) {
            try {
                if (!result.contains("\"ret\":0,")) {
                    Log.d(RushBuyListFragment.TAG, "got result:" + result);
                    return false;
                }
                JSONObject json = new JSONObject(result);
                JSONArray data = json.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject jItem = data.getJSONObject(i);

                    int rushId = jItem.getInt("Id");
                    // Only the Id field of each entry is read.
                    ids.add(rushId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        private void handleIdsResult(Boolean success) {
            // A failure shows the toast but still runs the merge below, so IDs parsed before a
            // JSON error are kept, and the adapter is refreshed either way.
            if (!success) {
                showError("数据加载失败，请检查网络！");
            }
            if (ids.size() > 0) {
                addedIds.addAll(ids);
                if (isCalendarList()) {
                    addAddedIds(ids);
                    sendAddedBroadcast();
                }
                ids.clear();
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Click handler for the hidden header. It moves every expired item to the top in order and
     * removes the header. Then it runs handleBuysResult(true) again with an empty buys list; with
     * no expired items left, that only refreshes the adapter and the empty text.
     */
    class MoveAllClickListener implements View.OnClickListener {
        RushBuyLoader loader;

        public MoveAllClickListener(RushBuyLoader loader) {
            this.loader = loader;
        }

        @Override
        public void onClick(View v) {
            int expiredSize;
            while (expiredBuys.size() > 0) {
                expiredSize = expiredBuys.size();
                RushBuy buy = expiredBuys.get(expiredSize - 1);
                visibleBuys.add(0, buy);
                expiredBuys.remove(expiredSize - 1);
            }
            removeHiddenHeader();
            loader.handleBuysResult(true);
        }
    }

    /**
     * Positive button of the confirm dialog: closes it and runs the calendar insert again for the
     * same item.
     */
    class BuyConfirmClickListener implements DialogInterface.OnClickListener {
        RushBuy buy;

        public BuyConfirmClickListener(RushBuy buy) {
            this.buy = buy;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            addToCalendar(buy);
        }
    }
}
