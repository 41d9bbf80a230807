/*
 * Runs a feedback chat: it lists talks under the current user's FEEDBACK topic, sends new ones,
 * deletes the user's own, and polls for new talks every 5 seconds while resumed. Each request
 * builds a parameter map and injects the activity component, which reassigns all three loader
 * fields; so each load method saves the other two loaders, restores them afterwards, and parks the
 * loader being replaced in a list that onDestroy cancels. A sent talk is added to the adapter at
 * once with id 0, and onCountChanged later supplies its real id. Timer ticks reach the main thread
 * through TalkHandler, which calls loadTalks.
 */
package fm.lvxing.haowan.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.domain.entity.TalkItemEntity;
import fm.lvxing.domain.entity.TalkList;
import fm.lvxing.domain.entity.User;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.TalkCallback;
import fm.lvxing.haowan.presenter.NetworkStatusPresenter;
import fm.lvxing.haowan.presenter.TalkListSubscriber;
import fm.lvxing.haowan.presenter.TalkPostSubscriber;
import fm.lvxing.haowan.ui.adapter.TalkAdappter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.ExtentedRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class LocationTalkActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TalkCallback, TalkAdappter.OnTalkActionListener {

    TalkAdappter adapter;
    TalkListSubscriber talkListLoader;
    TalkPostSubscriber sendLoader;
    NetworkStatusPresenter deleteLoader;
    /**
     * Earlier loaders that injection replaced, kept only so onDestroy can cancel them.
     */
    private final List<TalkListSubscriber> listLoaders = new ArrayList<>();
    private final List<TalkPostSubscriber> sendLoaders = new ArrayList<>();
    private final List<NetworkStatusPresenter> deleteLoaders = new ArrayList<>();
    @InjectView(R.id.toolbar)
    Toolbar mToolbarView;
    @InjectView(R.id.custom_action_title)
    TextView mTitleView;
    @InjectView(R.id.tv1)
    TextView mTargetView;
    @InjectView(R.id.tv2)
    EditText mSpeakView;
    @InjectView(R.id.extentedRecyclerView)
    ExtentedRecyclerView mExtentedRecyclerView;
    /**
     * The user being replied to; set by a long press on another user's talk and cleared after
     * sending.
     */
    User targetUser;
    private Timer refreshTimer;
    private InputMethodManager inputMethodManager;
    TalkHandler handler;
    private final int pageSize = 100;
    int mode = 2;
    /**
     * Milliseconds: the first poll comes 5000 ms after start, then every 5000 ms.
     */
    private final int refreshInterval = 5000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Without a valid login the screen finishes before setting its layout, so views, adapter
        // and handler stay null; onDestroy checks each loader for null and the parked lists start
        // empty.
        if (!UserPrefs.isLoginStateValid(this)) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_talk);

        ButterKnife.inject(this);

        initToolbar();

        getAnalyticsTracker().trackPageView("haowan/feedback");
        // Load-more is off; older talks come through pull-to-refresh and newer ones through
        // polling.
        mExtentedRecyclerView.setEnableLoadMore(false);
        mExtentedRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TalkAdappter(this, UserPrefs.getUserId(this));
        adapter.setListener(this);
        mExtentedRecyclerView.setAdapter(adapter);
        mExtentedRecyclerView.setOnRefreshListener(this);

        loadTalks(true);

        mSpeakView.setOnKeyListener(keyListener);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // The handler is created here, before onResume starts the timer that uses it.
        handler = new TalkHandler(this);

    }

    @OnClick(R.id.button)
    void speak() {
        // Text that is empty after trimming only shows a prompt and sends nothing.
        if (mSpeakView.getText().toString().trim().length() == 0) {
            showMessage("说点什么吧~~");
            return;
        }

        try {
            String content;
            String talkContent;
            if (targetUser != null) {
                // The displayed and the sent text differ: for user id 7 named x and text hi, the
                // list shows "@<7><x> hi" and the server gets "@u7 hi".
                talkContent = String.format("@<%d><%s> %s", targetUser.getId(), targetUser.getUserName(), mSpeakView.getText().toString().trim());
                content = String.format("@u%d %s", targetUser.getId(), mSpeakView.getText().toString().trim());
            } else {
                talkContent = mSpeakView.getText().toString().trim();
                content = mSpeakView.getText().toString().trim();
            }

            // The local item starts with id 0 until onCountChanged replaces it.
            TalkItemEntity item = new TalkItemEntity(0, talkContent, new User(UserPrefs.getUserId(this), UserPrefs.getNickname(this), UserPrefs.getAvatarAddress(this)));
            adapter.addItem(item);
            mExtentedRecyclerView.scrollToPosition(adapter.getItemCount() - 1);

            mTargetView.setText(null);
            mSpeakView.setHint("发言");
            mSpeakView.setText(null);

            targetUser = null;
            inputMethodManager.hideSoftInputFromWindow(mSpeakView.getWindowToken(), 0);

            // An exception anywhere in this block is dropped by the empty catch, and no send
            // follows it.
            sendFeedback(content);
        } catch (Exception ex) {
        }

    }


    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-up of Enter sends, so one press sends once; returning true consumes
            // that event.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                speak();
                return true;
            }
            return false;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the current loaders and then every parked one.
        if (talkListLoader != null) {
            talkListLoader.cancelRequest();
        }
        if (sendLoader != null) {
            sendLoader.cancelRequest();
        }
        if (deleteLoader != null) {
            deleteLoader.unsubscribe();
        }
        for (TalkListSubscriber loader : listLoaders) {
            loader.cancelRequest();
        }
        for (TalkPostSubscriber loader : sendLoaders) {
            loader.cancelRequest();
        }
        for (NetworkStatusPresenter loader : deleteLoaders) {
            loader.unsubscribe();
        }
    }

    @Override
    public void showPage(int page) {
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setRefreshing(boolean deleted) {
        // The flag carries the delete result; false shows a failure message.
        if (!deleted) {
            showMessage("删除失败！");
        }
    }

    @Override
    public void onTalksLoaded(TalkList talkList, boolean backward) {
        // Backward results are put before the existing talks and stop the refresh spinner; others
        // are appended and scrolled to when not empty.
        if (backward) {
            adapter.prependItems(talkList.getTalks());
            mExtentedRecyclerView.setRefreshing(false);
            if (talkList.getPos() == 0) {
                // A returned pos of 0 disables the list view.
                mExtentedRecyclerView.setEnabled(false);
            }

        } else {
            adapter.appendItems(talkList.getTalks());
            if (talkList.getTalks().size() > 0) {
                mExtentedRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public void onCountChanged(int count) {
        // A count below 1 means the send failed.
        if (count < 1) {
            showMessage("发送失败！");
        } else {
            /*
             * 修改已发送成功的Talk的ID
             */
            adapter.updateFirstItemId(count);
        }
    }

    /**
     * 发言返回
     */
    @Override
    public void onTalkSent(String msg) {
        showMessage(msg);
    }


    private void initToolbar() {
        setSupportActionBar(mToolbarView);
        ActionBar bar = getSupportActionBar();
        // Every standard action bar part is hidden; the title shows in the custom title view and
        // back is handled by back().
        bar.setElevation(0);
        bar.setDisplayHomeAsUpEnabled(false);
        bar.setDisplayUseLogoEnabled(false);
        bar.setDisplayShowTitleEnabled(false);
        bar.setDisplayShowHomeEnabled(false);
        bar.setDisplayShowCustomEnabled(false);
        mTitleView.setText("意见反馈");
    }


    private void loadTalks(boolean backward) {

        Map<String, String> parameters = new HashMap<>();
        // The topic is the current user's own id with type FEEDBACK.
        parameters.put("topic", Integer.toString(UserPrefs.getUserId(this)));
        parameters.put("topic_type", "FEEDBACK");
        parameters.put("sort", backward ? "ASC" : "DESC");
        // backward asks ascending from the last id (newer talks, used at start and by polling);
        // otherwise descending from the first id (older talks, used by refresh). Offsets are talk
        // ids, not positions.
        parameters.put("offset", Long.toString(backward ? adapter.getLastId() : adapter.getFirstId()));
        parameters.put("pagesize", Integer.toString(pageSize));

        // Injection reassigns every loader field, so a list load still running is kept for
        // onDestroy and the other loaders are put back afterwards.
        TalkPostSubscriber currentSendLoader = sendLoader;
        NetworkStatusPresenter currentDeleteLoader = deleteLoader;
        if (talkListLoader != null && !talkListLoader.isUnsubscribed()) {
            listLoaders.add(talkListLoader);
        }
        createActivityComponent(new ActivityTaskFactory(this, parameters)).inject(this);
        sendLoader = currentSendLoader;
        deleteLoader = currentDeleteLoader;
        talkListLoader.attachView(this);
        // The loader receives the negated flag.
        talkListLoader.loadTalks(!backward);
    }

    /**
     * 发送反馈留言
     *
     * @param content 留言内容
     */
    private void sendFeedback(String content) {

        Map<String, String> parameters = new HashMap<>();
        parameters.put("topic", Integer.toString(UserPrefs.getUserId(this)));
        parameters.put("topic_type", "FEEDBACK");
        parameters.put("content", content);

        // Same save-and-restore pattern as loadTalks; any previous send loader is parked, whether
        // or not it has finished.
        TalkListSubscriber currentListLoader = talkListLoader;
        NetworkStatusPresenter currentDeleteLoader = deleteLoader;
        if (sendLoader != null) {
            sendLoaders.add(sendLoader);
        }
        createActivityComponent(new ActivityTaskFactory(this, parameters)).inject(this);
        talkListLoader = currentListLoader;
        deleteLoader = currentDeleteLoader;
        sendLoader.attachView(this);
        sendLoader.execute();
    }

    void deleteTalk(long id) {

        // Only the talk id is sent; the reply reaches setRefreshing.
        Map<String, String> parameters = new HashMap<>();
        parameters.put("talk_id", Long.toString(id));

        TalkListSubscriber currentListLoader = talkListLoader;
        TalkPostSubscriber currentSendLoader = sendLoader;
        if (deleteLoader != null) {
            deleteLoaders.add(deleteLoader);
        }
        createActivityComponent(new ActivityTaskFactory(this, parameters)).inject(this);
        talkListLoader = currentListLoader;
        sendLoader = currentSendLoader;
        deleteLoader.attachView(this);
        deleteLoader.execute();
    }


    /**
     * 返回按钮
     */
    @OnClick(R.id.custom_action_back)
    void back() {
        // The keyboard is hidden before the window closes.
        inputMethodManager.hideSoftInputFromWindow(mSpeakView.getWindowToken(), 0);
        finish();
    }


    @Override
    public void onOwnTalkLongPressed(final TalkItemEntity talkItem) {
        // Cancel and the negative button redraw the pressed item; confirming removes it from the
        // adapter first and then sends the delete request.
        new AlertDialog.Builder(this)
                .setTitle("删除")
                .setMessage("你确定要删除这条发言吗？")
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        adapter.refreshItem(talkItem);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        adapter.refreshItem(talkItem);
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        adapter.removeItem(talkItem);
                        deleteTalk(talkItem.getId());
                    }
                })
                .show();

    }

    @Override
    public void onOtherTalkLongPressed(TalkItemEntity talkItem) {
        // Sets up a reply: the target name shows before the input, the hint is cleared and the
        // keyboard is forced open.
        targetUser = talkItem.getUser();
        mTargetView.setText(String.format("@%s ", targetUser.getUserName()));
        mSpeakView.setHint(null);
        mode = 2;
        mSpeakView.setFocusable(true);
        mSpeakView.requestFocus();
        inputMethodManager.showSoftInput(mSpeakView, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void onUserClicked(int userId) {

        Intent intent = new Intent(this, PersonalHomePageActivity.class);
        intent.putExtra("INT", userId);
        startActivity(intent);

    }

    private void startRefreshTimer() {
        // Any earlier timer is cancelled first, so only one polls at a time.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                //刷新列表数据
                handler.sendEmptyMessage(0);
            }
        };
        refreshTimer.schedule(task, refreshInterval, refreshInterval);
    }

    /**
     * Static, holding the activity by a weak reference, so a queued message does not keep a closed
     * activity in memory.
     */
    static class TalkHandler extends Handler {
        private final WeakReference<LocationTalkActivity> activityRef;

        /**
         * Created in onCreate on the main thread, so messages are handled there, where loadTalks
         * may touch views.
         */
        public TalkHandler(LocationTalkActivity mFragment) {
            activityRef = new WeakReference<>(mFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LocationTalkActivity activity = activityRef.get();
            if (activity != null) {
                try {
                    activity.loadTalks(true);
                } catch (Exception ex) {
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Polling stops while paused; onResume starts a new timer.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startRefreshTimer();
    }

    /**
     * 滚至首条加载
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh asks for talks older than the first one shown.
        loadTalks(false);
    }

}
