/*
 * Runs the home screen: a left drawer, four tab labels that swap fragments inside one shared
 * container, a publish button, a one-time tip layout and an unread badge. It also binds
 * TagPlayerService to get an AudioPlayer for tag sounds. Clicks on the labels go through
 * switchTab, which finds or creates each fragment by its EditAction tag, hides them all, shows the
 * chosen one and then recolors the labels. HomeEvents posted on EventBus are received only between
 * onStart and onStop; they open or close the drawer, play or stop tags, and move to the follow tab
 * after a publish. onPostResume picks the tab from the intent's PAGE extra, and the audio
 * listeners are attached in onResume and removed in onPause.
 */
package fm.lvxing.haowan.ui;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

import fm.lvxing.haowan.AudioPlayer;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.EditAction;
import fm.lvxing.haowan.ImageAction;
import fm.lvxing.haowan.R;
import fm.lvxing.haowan.TagPlayerService;
import fm.lvxing.haowan.tool.AudioListener;
import fm.lvxing.haowan.tool.AudioManager;
import fm.lvxing.utils.AppUtils;
import fm.lvxing.widget.RoundTextView;

public class HomeActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    private final String tag = HomeActivity.class.getSimpleName();
    /**
     * Time of the back press that showed the exit toast; a second press within 2000 ms of it exits
     * the app.
     */
    private long lastBackPressTime = 0;
    private boolean started = false;
    /**
     * Set by the publish broadcast receiver whenever the broadcast reports a nonzero remaining
     * count.
     */
    int pendingCount = 0;
    int retryCount = 0;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Stay null until switchTab creates each fragment or finds it in the fragment manager by its
     * EditAction tag.
     */
    private HaowanListFragment exploreFragment, followFragment, nearFragment;
    private PiazzaFragment piazzaFragment;
    TextView followTab, nearTab, exploreTab, piazzaTab;
    private DrawerLayout drawerLayout;
    private View publishButton;

    Toolbar toolbar;
    private RoundTextView badgeView;

    /**
     * Double-tap state: lastTapTime is when the current tap run began and tapCount counts downs in
     * that run; both are read only by handleDoubleTap.
     */
    private long lastTapTime;
    private long secondTapTime;
    private int tapCount;
    private LinearLayout tipLayout;
    // region playerListener
    private AudioListener playerListener = new AudioListener() {

        @Override
        public void onBuffer() {
        }

        @Override
        public void onError(String error) {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onPlay() {
        }

        @Override
        public void onPrepare() {
        }

        @Override
        public void onStop() {
        }
    };
    // endregion
    private AudioListener playerCallback = new AudioListener() {

        @Override
        public void onBuffer() {
        }

        @Override
        public void onError(String error) {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onPlay() {
        }

        @Override
        public void onPrepare() {
        }

        @Override
        public void onStop() {
        }
    };
    private AudioManager audioManager = AudioManager.getInstance();
    /**
     * Sets tagPlayer once the service binds and clears it on disconnect; until then, play and stop
     * requests are ignored.
     */
    private ServiceConnection playerConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName paramAnonymousComponentName,
                                       IBinder paramAnonymousIBinder) {
            tagPlayer = ((TagPlayerService.TagPlayerBinder) paramAnonymousIBinder).getService()
                    .getTagPlayer();
        }

        @Override
        public void onServiceDisconnected(ComponentName paramAnonymousComponentName) {
            tagPlayer = null;
        }
    };
    /**
     * Null before binding and after a disconnect, so every use checks it first.
     */
    AudioPlayer tagPlayer;
    /**
     * Runs once at the next onResume and is then cleared.
     */
    Runnable pendingAction = null;
    private boolean initialized = false;

    /**
     * True for the first resume and again after onNewIntent; together with returnedFromActivity it
     * makes onPostResume choose a tab from the intent.
     */
    private boolean needsPageSelect = true;
    private boolean returnedFromActivity = false;
    Intent launchIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Views must exist before the toolbar setup below, and initViews already shows the explore
        // tab through performClick.
        initViews();
        // BIND_AUTO_CREATE starts the service if needed; the binding is released in onDestroy.
        bindService(new Intent(this, TagPlayerService.class), playerConnection,
                Context.BIND_AUTO_CREATE);

        setupToolbar(toolbar, new ActionBarListener() {
            @Override
            public void onAvatarClick(View view) {
                drawerLayout.openDrawer(Gravity.LEFT);
            }

            @Override
            public void onTitleClick(View view) {
            }
        });
    }

    /**
     * Shows the count capped at 99 and hides the badge for zero or negative values; for example, n
     * = 150 displays "99".
     */
    private void updateBadge(int n) {
        if (n > 0) {
            badgeView.setVisibility(View.VISIBLE);
            String count = Integer.toString(n > 99 ? 99 : n);
            badgeView.setTitleText(count);
        } else badgeView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        unbindService(playerConnection);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 ms records the time and shows the toast, and a press at
            // 11500 ms (1500 ms later) exits; a press at 12500 ms would show the toast again.
            if ((System.currentTimeMillis() - this.lastBackPressTime) > 2000L) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                this.lastBackPressTime = System.currentTimeMillis();
            } else {
                AppUtils.onAppExit(this);
                finish();
                // The process is killed right after finishing, so nothing runs after this line.
                System.exit(0);
            }
            // The back key is consumed in both branches, so the default back handling never
            // finishes the activity.
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Called by EventBus for each HomeEvent while the activity is registered.
     */
    public void onEvent(HomeEvent event) {
        switch (event.action) {
            case DRAWERLAYOUT_OPEN: {
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
            }
            case DRAWERLAYOUT_CLOSE: {
                drawerLayout.closeDrawer(Gravity.LEFT);
                break;
            }
            case NEW_MESSAGE: {
                if (audioManager != null) {
                    audioManager.refresh();
                }
                break;
            }
            case STOP_TAG: {
                if (tagPlayer != null) tagPlayer.stop();
                break;
            }
            case PLAY_TAG: {
                if (tagPlayer != null)
                    tagPlayer.play(event.tag.getEntity().getSoundSrc(), event.tag);
                break;
            }
            case PUBLISH_OK:
                // Shows the follow tab, drops this sticky event so it is not delivered again on
                // the next register, then posts a sticky refresh for the follow list that it
                // receives whenever it registers.
                switchTab(followTab);
                EventBus.getDefault().removeStickyEvent(event);
                EventBus.getDefault().postSticky(new HaowanListEvent(ImageAction.PUBLISH_OK,
                        EditAction.FOLLOW));
                break;
            default:
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result;
        try {
            // Any exception in the double-tap logic becomes a toast, and the touch is not
            // consumed.
            result = handleDoubleTap(v, event);
        } catch (Exception e) {
            showToast("error touch");
            result = false;
        }
        return result;
    }

    /**
     * Counts ACTION_DOWN events per view touch; a gap of more than 300 ms since lastTapTime starts
     * a new run. Example: a down at 1000 ms gives count 1 and lastTapTime 1000; a down at 1200 ms
     * gives count 2 with a gap of 200 ms (under 300), so a DOUBLE_CLICK for that tab's list is
     * posted. A third quick down reaches the default case and does nothing.
     */
    private boolean handleDoubleTap(View v, MotionEvent event) {
        boolean result = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if ((lastTapTime != 0L) && (System.currentTimeMillis() - lastTapTime) > 300) {
                    tapCount = 0;
                }
                tapCount++;
                switch (tapCount) {
                    case 1:
                        lastTapTime = System.currentTimeMillis();
                        break;
                    case 2:
                        secondTapTime = System.currentTimeMillis();
                        if (secondTapTime - lastTapTime < 300) {
                            // piazzaTab has no touch listener, so only the three list tabs can
                            // post a double-click.
                            if (v == exploreTab) {
                                EventBus.getDefault()
                                        .post(new HaowanListEvent(ImageAction.DOUBLE_CLICK, EditAction
                                                .EXPLORE));
                            } else if (v == followTab) {
                                EventBus.getDefault()
                                        .post(new HaowanListEvent(ImageAction.DOUBLE_CLICK, EditAction
                                                .FOLLOW));
                            } else if (v == nearTab) {
                                EventBus.getDefault()
                                        .post(new HaowanListEvent(ImageAction.DOUBLE_CLICK, EditAction
                                                .NEAR));
                            }
                            // Returning true consumes this down event, so this tap does not also
                            // reach the view's own click handling.
                            result = true;
                        }
                        break;
                    default:
                        break;
                }
                break;
            }
        }
        return result;
    }

    private void initViews() { //main page layout
        toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.navbar_icon_1);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        exploreTab = (TextView) findViewById(R.id.explore_tv);
        nearTab = (TextView) findViewById(R.id.nearby_tv);
        followTab = (TextView) findViewById(R.id.follow_tv);
        piazzaTab = (TextView) findViewById(R.id.piazza_tv);
        badgeView = (RoundTextView) findViewById(R.id.trv_badge);

        publishButton = findViewById(R.id.rl_publish);
        tipLayout = (LinearLayout) findViewById(R.id.ll_tip);

        publishButton.setOnClickListener(this);
        exploreTab.setOnClickListener(this);
        nearTab.setOnClickListener(this);
        followTab.setOnClickListener(this);
        piazzaTab.setOnClickListener(this);

        // Only the three list tabs get the double-tap listener.
        exploreTab.setOnTouchListener(this);
        followTab.setOnTouchListener(this);
        nearTab.setOnTouchListener(this);

        // Goes through onClick and switchTab, so the explore tab is shown as soon as the views are
        // ready.
        exploreTab.performClick();
        // The shown flag is stored as soon as the tip is made visible, so the tip appears on one
        // launch only.
        if (!AppUtils.isTipShown(this)) {
            tipLayout.setVisibility(View.VISIBLE);
            tipLayout.setOnClickListener(this);
            AppUtils.setTipShown(this);
        }
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string
                .drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };

        drawerLayout.setDrawerListener(drawerToggle);
        registerPublishReceiver();
    }

    private void registerPublishReceiver() {
        // A remaining count of 0 hides the tip layout; any other value is stored in pendingCount.
        registerBroadcastReceiver("BROADCAST_HAOWAN_PUBLISH_OK", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                int countRemaining = intent.getIntExtra("pending_count", 0);
                showToast("pending count " + countRemaining);
                if (countRemaining == 0) tipLayout.setVisibility(View.GONE);
                else {
                    pendingCount = countRemaining;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_publish: {
                // Continuing an edit opens HaowanFillActivity; discarding it opens
                // PublishEntryActivity.
                startPublish(new PublishCallback() {
                    @Override
                    public void onContinueEdit() {
                        startActivity(new Intent(HomeActivity.this, HaowanFillActivity.class));
                    }

                    @Override
                    public void onDiscardEdit() {
                        startActivity(new Intent(HomeActivity.this, PublishEntryActivity.class));
                    }
                });
                break;
            }
            case R.id.ll_tip: {
                tipLayout.setVisibility(View.GONE);
                break;
            }
            case R.id.explore_tv:
            case R.id.nearby_tv:
            case R.id.follow_tv:
            case R.id.piazza_tv:
                switchTab(view);
                break;
        }
    }

    /**
     * Looking fragments up by their EditAction tag reattaches instances the fragment manager
     * restored after recreation, so each tab keeps one instance. Every known fragment is hidden
     * first; the chosen one is then added on its first use or shown.
     */
    private void switchTab(View view) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (exploreFragment == null) {
            Fragment f = fm.findFragmentByTag(EditAction.EXPLORE.toString());
            if (f != null) {
                exploreFragment = (HaowanListFragment) f;
            }
        }
        if (exploreFragment != null) transaction.hide(exploreFragment);
        if (nearFragment == null) {
            Fragment f = fm.findFragmentByTag(EditAction.NEAR.toString());
            if (f != null) {
                nearFragment = (HaowanListFragment) f;
            }
        }
        if (nearFragment != null) transaction.hide(nearFragment);
        if (followFragment == null) {
            Fragment f = fm.findFragmentByTag(EditAction.FOLLOW.toString());
            if (f != null) {
                followFragment = (HaowanListFragment) f;
            }
        }
        if (followFragment != null) transaction.hide(followFragment);
        if (piazzaFragment == null) {
            Fragment f = fm.findFragmentByTag(EditAction.PIAZZA.toString());
            if (f != null) {
                piazzaFragment = (PiazzaFragment) f;
            }
        }
        if (piazzaFragment != null) transaction.hide(piazzaFragment);
        switch (view.getId()) {
            case R.id.explore_tv: {
                if (exploreFragment == null) {
                    exploreFragment = HaowanListFragment.newInstance(EditAction.EXPLORE);
                    transaction.add(R.id.fragment_container, exploreFragment,
                            EditAction.EXPLORE.toString());
                } else {
                    transaction.show(exploreFragment);
                }
                break;
            }
            case R.id.follow_tv: {
                if (followFragment == null) {
                    followFragment = HaowanListFragment.newInstance(EditAction.FOLLOW);
                    transaction.add(R.id.fragment_container, followFragment,
                            EditAction.FOLLOW.toString());
                } else {
                    transaction.show(followFragment);
                }
                break;
            }
            case R.id.nearby_tv: {
                if (nearFragment == null) {
                    nearFragment = HaowanListFragment.newInstance(EditAction.NEAR);
                    transaction.add(R.id.fragment_container, nearFragment,
                            EditAction.NEAR.toString());
                } else {
                    transaction.show(nearFragment);
                }
                break;
            }
            case R.id.piazza_tv: {
                if (piazzaFragment == null) {
                    piazzaFragment = PiazzaFragment.newInstance();
                    transaction.add(R.id.fragment_container, piazzaFragment, EditAction.PIAZZA
                            .toString());
                } else {
                    transaction.show(piazzaFragment);
                }
                break;
            }
        }
        // Allows the commit even after the state has been saved, since this also runs from event
        // handlers and onPostResume.
        transaction.commitAllowingStateLoss();
        highlightTab(view);
    }

    /**
     * Resets all four labels to grey text with no background, then highlights the one matching the
     * view's id.
     */
    private void highlightTab(View view) {
        followTab.setTextColor(Color.parseColor("#404040"));
        followTab.setBackgroundColor(0);
        nearTab.setTextColor(Color.parseColor("#404040"));
        nearTab.setBackgroundColor(0);
        exploreTab.setTextColor(Color.parseColor("#404040"));
        exploreTab.setBackgroundColor(0);
        piazzaTab.setTextColor(Color.parseColor("#404040"));
        piazzaTab.setBackgroundColor(0);

        TextView selectedTV = null;
        switch (view.getId()) {
            case R.id.explore_tv:
                selectedTV = exploreTab;
                break;
            case R.id.follow_tv:
                selectedTV = followTab;
                break;
            case R.id.nearby_tv:
                selectedTV = nearTab;
                break;
            case R.id.piazza_tv:
                selectedTV = piazzaTab;
                break;
        }
        selectedTV.setTextColor(Color.parseColor("#fd7973"));
        selectedTV.setBackgroundResource(R.drawable.grid_btn_short_select);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so HomeEvents posted while the activity is
        // stopped are missed unless they are sticky.
        EventBus.getDefault().register(this);

        if (!started) {
            started = true;
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result code of 1020 replaces the activity's intent with the returned data, so
        // onPostResume reads that data's PAGE extra.
        if (resultCode == 1020) {
            setIntent(data);
        }
        // Any returned result makes the next onPostResume choose a tab again.
        returnedFromActivity = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        this.audioManager.addListener(playerListener);
        this.audioManager.addCallback(playerCallback);
        // Refreshes the audio manager only on the first resume of this instance.
        if (!initialized) {
            audioManager.refresh();
            initialized = true;
        }
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        Intent intent;

        // A missing intent or PAGE extra selects EXPLORE; PAGE values other than EXPLORE or FOLLOW
        // leave the current tab as it is.
        if (needsPageSelect || returnedFromActivity) {
            needsPageSelect = false;
            intent = getIntent();
            EditAction ea;
            if (intent != null && intent.getSerializableExtra("PAGE") != null) {
                ea = (EditAction) intent.getSerializableExtra("PAGE");
            } else {
                ea = EditAction.EXPLORE;
            }

            if (EditAction.EXPLORE.equals(ea)) {
                if (exploreTab != null) {
                    switchTab(exploreTab);
                }
            } else if (EditAction.FOLLOW.equals(ea)) {
                if (followTab != null) {
                    switchTab(followTab);
                }
            }
        }
        // Cleared on every pass, so only the resume right after a result reselects the tab.
        returnedFromActivity = false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // BaseActivity's onNewIntent already stores the new intent; the flag is raised so that
        // onPostResume reads the PAGE extra of this intent.
        this.needsPageSelect = true;
    }

    @Override
    protected void onPause() {
        // Stops any tag sound and detaches the listeners that onResume attached, so each attach is
        // paired with a detach.
        if (tagPlayer != null) {
            tagPlayer.stop();
        }

        audioManager.removeListener(playerListener);
        audioManager.removeCallback(playerCallback);
        super.onPause();
    }


}
