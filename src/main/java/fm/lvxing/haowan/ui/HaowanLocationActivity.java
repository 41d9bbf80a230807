package fm.lvxing.haowan.ui;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.android.volley.Request;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import fm.lvxing.domain.entity.Geo;
import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.R;
import fm.lvxing.haowan.TagPlayerService;
import fm.lvxing.model.api.ApiUrls;
import fm.lvxing.model.volley.GsonRequest;
import fm.lvxing.widget.LoadingListener;
import fm.lvxing.widget.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

public class HaowanLocationActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, LoadingListener {
    @Override
    public void showEmpty() {
        // Index 2 is the flipper's third child, the same index the user centre screen uses for its
        // empty state.
        this.viewFlipper.setDisplayedChild(2);
    }
    TextView titleText;
    private FrameLayout rootLayout;
    /**
     * Used as the Volley request tag for every request this activity queues.
     */
    final String tag =  HaowanLocationActivity.class.getSimpleName();
    private RelativeLayout modeSwitchLayout;
    RelativeLayout locationLayout;
    TextView locationText;
    fm.lvxing.haowan.AudioPlayer player;
    ImageView shareBackground;
    PopupWindow sharePopup;
    SwipeRefreshLayout refreshLayout;
    private FrameLayout fragmentContainer;
    LoadingView loadingView;
    private Timer refreshTimer;
    private ImageView mapImage;
    private int thumbColumnWidth;
    private RelativeLayout shareMaskLayout;
    private Fragment currentFragment;
    /**
     * Keys are "detaillist" and "thumblist", the same strings used as fragment tags in onClick, so
     * each tab's fragment is built at most once.
     */
    private HashMap<String, Fragment> fragmentCache = new HashMap<>();
    private RelativeLayout thumbTab;
    /**
     * Guards the first list and user load in onStart, so a return from the background does not
     * reload the list from the start.
     */
    private boolean initialLoadDone = false;
    ViewFlipper viewFlipper;
    private RelativeLayout detailTab;
    private ImageLoader imageLoader;
    /**
     * Passed straight to the thumbnail adapter, while the detail adapter only gets it through
     * addAll in onCreate, when the list is still empty.
     */
    ArrayList<Haowan> haowans = new ArrayList<>();
    private DisplayImageOptions imageOptions;
    private LinearLayout mapPanel;
    private Toolbar toolbar;
    RelativeLayout sharePanel;
    fm.lvxing.haowan.ui.adapter.HaowanDetailAdapter detailAdapter;
    fm.lvxing.haowan.ui.adapter.HaowanThumbAdapter thumbAdapter;
    int pageSize = 30;
    /**
     * Holds a negative pixel value: used directly as the upward translation that hides the map
     * panel, and as its absolute value for the static map height.
     */
    int mapHeight;
    int selectedIndex;
    private int currentPage = 0;
    View locationRow;
    private static AccelerateDecelerateInterpolator accelerateInterpolator = new AccelerateDecelerateInterpolator();
    /**
     * onClick applies it to a tab's scroll controller only when it is zero or negative.
     */
    int scrollOffset = 0;
    long lastRefreshTime = 0;
    boolean loading = false;
    private TextView retryButton;
    boolean pendingRefresh = false;
    boolean noLocation = false;
    boolean autoRefresh = true;
    /**
     * Bound in onCreate with BIND_AUTO_CREATE and released by the matching unbind in onDestroy.
     */
    private ServiceConnection playerConnection = new PlayerServiceConnection(this);
    String locationName;
    int discussionCount = 0;
    String joinTopicText = "加入讨论";
    Haowan currentHaowan;
    Handler handler = new LocationHandler(this);
    /**
     * The share fields start empty and are filled by prepareShareData from currentHaowan.
     */
    private String shareTitle = "";
    private String shareDesc = "";
    private String shareUrl = "";
    private String shareThumbUrl = "";
    private String shareImageUrl = "";

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from the start (beforeId 0) without the full loading view,
        // because the swipe spinner already shows progress.
        loadHaowans(0, false, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haowan_location);
        getTracker().trackPage("haowan/list/location");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setElevation(0);
        ab.setDisplayHomeAsUpEnabled(false);
        ab.setDisplayUseLogoEnabled(false);
        ab.setDisplayShowTitleEnabled(false);
        ab.setDisplayShowHomeEnabled(false);
        ab.setDisplayShowCustomEnabled(false);
        // locationRow and locationLayout are both looked up by the same id, so they refer to the
        // same view.
        locationRow = findViewById(R.id.disccusion_label);
        View mapLocation = findViewById(R.id.map_location);
        TextView locationTextview = (TextView)findViewById(R.id.location_title);
        Intent intent = getIntent();
        locationName = intent.getStringExtra("location");
        locationLayout = (RelativeLayout)findViewById(R.id.disccusion_label);
        locationText = (TextView)locationLayout.getChildAt(0);
        rootLayout = (FrameLayout)findViewById(R.id.root_layout);
        modeSwitchLayout = (RelativeLayout)findViewById(R.id.layout_search_bar);
        titleText = (TextView)findViewById(R.id.textview_title);
        locationLayout.setOnClickListener(new LocationLayoutClickListener(this));
        locationTextview.setTextColor(Color.BLACK);
        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.list_refresh_layout);
        refreshLayout.setColorSchemeResources(android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(this);
        viewFlipper = (ViewFlipper)findViewById(R.id.view_flipper);
        loadingView = (LoadingView)findViewById(R.id.loading_view);
        retryButton = (TextView)findViewById(R.id.text_retry);
        loadingView.setOnLoadingListener(this);
        retryButton.setOnClickListener(new RetryClickListener(this));
        int screenWidth = getScreenWidth();
        // Three columns after 40 dp of padding: on a 1080 px wide screen where 40 dp is 120 px,
        // (1080 - 120) / 3 = 320 px per column.
        thumbColumnWidth = (screenWidth - fm.lvxing.utils.UiUtils.dpToPx(this, 40.0F)) / 3;
        imageLoader = fm.lvxing.utils.UiUtils.getImageLoader(this);
        imageOptions = fm.lvxing.utils.UiUtils.getDisplayOptions(R.drawable.placeholder_thumbnail);

        locationTextview.setText(locationName);

        // Negative so that translateY moves the map panel up out of view; for example 88 dp at 2x
        // density gives -176.
        mapHeight = -fm.lvxing.utils.UiUtils.dpToPx(this, 88.0F);
        mapLocation.setOnClickListener(new MapClickListener(this));
        mapPanel = (LinearLayout)findViewById(R.id.layout_map_panel);
        thumbTab = (RelativeLayout)findViewById(R.id.tab_thumb);
        detailTab = (RelativeLayout)findViewById(R.id.tab_detail);
        thumbTab.setOnClickListener(this);
        detailTab.setOnClickListener(this);
        mapImage = (ImageView)findViewById(R.id.image_map);
        fragmentContainer = (FrameLayout)findViewById(R.id.fragment_container);

        // The popup and its listeners are built once here and reused by every showSharePopup call.
        initSharePopup();

        // One set of listener instances is shared by both adapters, so an item click behaves the
        // same in either tab.
        HaowanItemClickListener detailListParam = new HaowanItemClickListener(this);
        HaowanLikeListener likeListener = new HaowanLikeListener(this);
        HaowanShareListener shareListener = new HaowanShareListener(this);
        HaowanCommentListener commentListener = new HaowanCommentListener(this);
        HaowanCollectListener collectListener = new HaowanCollectListener(this);
        HaowanAvatarListener avatarListener = new HaowanAvatarListener(this);
        HaowanImageListener imageListener = new HaowanImageListener(this);
        HaowanPlayListener playListener = new HaowanPlayListener(this);
        HaowanDeleteListener deleteListener = new HaowanDeleteListener(this);
        detailAdapter = new fm.lvxing.haowan.ui.adapter.HaowanDetailAdapter(
                this,
                R.layout.list_item_haowan_detail,
                getScreenWidth(),
                imageLoader,
                imageOptions,
                detailListParam,
                likeListener,
                shareListener,
                commentListener,
                playListener,
                avatarListener,
                collectListener,
                imageListener,
                deleteListener
        );
        // haowans is still empty at this point, so nothing is added yet.
        detailAdapter.addAll(haowans);
        thumbAdapter = new fm.lvxing.haowan.ui.adapter.HaowanThumbAdapter(this, haowans, thumbColumnWidth, detailListParam);
        // The location result reaches this activity through LocationResultCallback; nothing below
        // waits for it.
        requestLocation(new LocationResultCallback(this));
        modeSwitchLayout.setOnClickListener(new SearchBarClickListener(this));
        Intent playerIntent = new Intent(this, TagPlayerService.class);
        bindService(playerIntent, playerConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        unbindService(playerConnection);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // Playback stops whenever the activity leaves the foreground.
            player.release();
        }
        if (refreshTimer != null) {
            // A cancelled Timer cannot be scheduled again, so the reference is cleared and
            // onResume creates a new one.
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadTopicInfo();
        // Topic info reloads on every start, but the first list page and the current user load
        // only once per activity instance.
        if (!initialLoadDone) {
            initialLoadDone = true;
            loadHaowans(0, true, true);
            loadCurrentUser();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any timer left over is cancelled first, so only one refresh timer ever runs.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        refreshTimer = new Timer();
        RefreshTimerTask refreshTask = new RefreshTimerTask(this);
        // The task first runs one second after resume and then once a second, on the Timer's
        // background thread rather than the UI thread.
        refreshTimer.schedule(refreshTask, 1000L, 1000L);
    }
    private void loadCurrentUser() {
        // User info is requested only for a logged-in user; otherwise no request is made.
        if (App.getInstance().isLoggedIn()) {
            int method = Request.Method.GET;
            UserInfoSuccessListener success = new UserInfoSuccessListener(this);
            UserInfoFailListener fail = new UserInfoFailListener(this);
            UserInfoErrorListener error = new UserInfoErrorListener(this);
            GsonRequest request = new GsonRequest<>(method, ApiUrls.USER_INFO, success, UserInfoResponse.class, fail, error);
            App.getInstance().addToRequestQueue(request, tag);
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public void onClick(View v) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The visible fragment is hidden rather than removed, so its views and scroll state
        // survive a tab switch.
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        switch (v.getId()) {
            case R.id.tab_detail:
                if (fragmentCache.containsKey("detaillist")) {
                    currentFragment = fragmentCache.get("detaillist");
                    ft.show(currentFragment);
                } else {
                    DetailListFragment detailFragment = new DetailListFragment();
                    // The no-location hint is applied only when the fragment is first built; a
                    // cached fragment is shown as it was.
                    if (noLocation) {
                        detailFragment.showNoLocationHint();
                    }
                    detailAdapter.attachFragment(detailFragment);
                    detailFragment.setImageLoadListener(new FragmentImageLoadListener(this, imageLoader, true, true));
                    detailFragment.setAdapter(detailAdapter);
                    currentFragment = detailFragment;
                    ft.add(R.id.fragment_container, currentFragment, "detaillist");
                    fragmentCache.put("detaillist", currentFragment);
                }
                // The stored offset is applied only when it is zero or negative; a positive offset
                // leaves the list where it was.
                if (scrollOffset <= 0) {
                    detailAdapter.getScrollController().setOffset(scrollOffset);
                }
                break;
            case R.id.tab_thumb:
                if (fragmentCache.containsKey("thumblist")) {
                    currentFragment = fragmentCache.get("thumblist");
                    ft.show(currentFragment);
                } else {
                    ThumbListFragment thumbFragment = ThumbListFragment.newInstance(thumbColumnWidth);
                    thumbAdapter.attachFragment(thumbFragment);
                    if (noLocation) {
                        thumbFragment.showNoLocationHint();
                    }
                    thumbFragment.setImageLoadListener(new FragmentImageLoadListener(this, imageLoader, true, true));
                    thumbFragment.setAdapter(thumbAdapter);
                    currentFragment = thumbFragment;
                    ft.add(R.id.fragment_container, currentFragment, "thumblist");
                    fragmentCache.put("thumblist", currentFragment);
                }
                if (scrollOffset <= 0) {
                    thumbAdapter.getScrollController().scrollTo(scrollOffset);
                }
                break;
        }
        // The hide, show and add steps queued above all take effect together in this single
        // commit.
        ft.commit();

    }

    final void loadHaowans(long beforeId, boolean showLoading, boolean related) {
        // A call made while a request is in flight is dropped, not queued, so refresh and paging
        // cannot send duplicate requests.
        if (!loading) {
            loading = true;
            int method = Request.Method.GET;
            // beforeId goes to the success listener, and related and showLoading go to the failure
            // listeners; the error listener takes them in the opposite order from the fail
            // listener.
            HaowanListSuccessListener success = new HaowanListSuccessListener(this, beforeId);
            HaowanListFailListener fail = new HaowanListFailListener(this, related, showLoading);
            HaowanListErrorListener error = new HaowanListErrorListener(this, showLoading, related);
            GsonRequest request = new GsonRequest<>(method, ApiUrls.HAOWAN_LIST, success, HaowanListResponse.class, fail, error);
            App.getInstance().addToRequestQueue(request, tag);
        }
    }

    private void loadTopicInfo() {
        int method = Request.Method.GET;
        TopicInfoSuccessListener success = new TopicInfoSuccessListener(this);
        TopicInfoFailListener fail = new TopicInfoFailListener(this);
        TopicInfoErrorListener error = new TopicInfoErrorListener(this);
        // Sent on every onStart under the activity tag, unlike the list load, which runs once.
        GsonRequest request = new GsonRequest<>(method, "http://api.example/api/v3/haowan/talk/topic/info", success, TopicInfoResponse.class, fail, error);
        App.getInstance().addToRequestQueue(request, tag);
    }

    private void showLocationMap(Haowan haowan) {
        // A null post or one whose latitude and longitude are both zero or below is treated as
        // having no location: the map panel slides up and noLocation is set.
        if (haowan != null) {
            Geo geo = haowan.getGeo();
            if (geo.getLat() > 0 || geo.getLng() > 0) {
                String mapUrl;
                String location;
                switch (geo.getType()) {
                    case BAIDU:
                        location = geo.toString();
                        break;
                    case WGS:
                        // WGS coordinates are converted to GCJ and then to BD09, and the second
                        // element is printed before the first.
                        double[] gcjLocation = fm.lvxing.utils.WgsToGcjConverter.convert(geo.getLat(), geo.getLng());
                        double[] bd09Location = fm.lvxing.utils.GcjToBdConverter.convert(gcjLocation[0], gcjLocation[1]);
                        location = String.format(Locale.getDefault(), "%f,%f", bd09Location[1], bd09Location[0]);
                        break;
                    default:
                        location = geo.toString();
                }
                // The map image is 600 px wide and as tall as the hidden panel offset; for example
                // mapHeight -176 gives height=176.
                mapUrl = String.format(Locale.getDefault(), "http://api.map.baidu.com/staticimage?center=%s&width=600&height=%d&zoom=16", location, Math.abs(mapHeight));
                ImageLoadingListener imageListener = new MapImageLoadingListener(this);
                ImageLoadingProgressListener progressListener = new MapImageCompleteListener(this);
                imageLoader.displayImage(mapUrl, mapImage, imageOptions, imageListener, progressListener);
            } else {
                com.anim.view.ViewShift.translateY(mapPanel, mapHeight);
                noLocation = true;
            }
        } else {
            com.anim.view.ViewShift.translateY(mapPanel, mapHeight);
            noLocation = true;
        }
        // The click runs after noLocation is set, so a thumbnail fragment built by it shows the
        // no-location hint.
        thumbTab.performClick();
        // The panel becomes visible only after any upward shift, so a post without a location
        // never shows the empty map area.
        mapPanel.setVisibility(View.VISIBLE);
    }

    private void initSharePopup() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.share_popup_window, null, false);
        sharePanel = (RelativeLayout) view.findViewById(R.id.panel_share);
        shareMaskLayout = (RelativeLayout) view.findViewById(R.id.layout_share_mask);
        shareBackground = (ImageView) view.findViewById(R.id.background_share);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // The popup covers the full screen in pixels from the display metrics, and the fourth
        // argument makes it focusable.
        sharePopup = new PopupWindow(view, screenWidth, screenHeight, true);

        // The panel must be focusable in touch mode for ShareWindowKeyListener to receive key
        // events while the popup is open.
        sharePanel.setFocusable(true);
        sharePanel.setFocusableInTouchMode(true);

        ShareWindowKeyListener shareWindowKeyListener = new ShareWindowKeyListener(this);
        sharePanel.setOnKeyListener(shareWindowKeyListener);

        //分享到微信朋友圈
        View shareToWeixinTimeline = view.findViewById(R.id.share_weixin_timeline);
        ShareTimelineClickListener shareTimelineClickListener = new ShareTimelineClickListener(this);
        shareToWeixinTimeline.setOnClickListener(shareTimelineClickListener);


        //分享到微信好友
        View shareToWeixinSession = view.findViewById(R.id.share_weixin_session);
        ShareSessionClickListener shareSessionClickListener = new ShareSessionClickListener(this);
        shareToWeixinSession.setOnClickListener(shareSessionClickListener);

        //分享到新浪微博
        View rowShareWeibo = view.findViewById(R.id.row_share_weibo);
        ShareWeiboClickListener shareWeiboClickListener = new ShareWeiboClickListener(this);
        rowShareWeibo.setOnClickListener(shareWeiboClickListener);

        //分享到QQ空间
        View rowShareQzone = view.findViewById(R.id.row_share_qzone);
        ShareQzoneClickListener shareQzoneClickListener = new ShareQzoneClickListener(this);
        rowShareQzone.setOnClickListener(shareQzoneClickListener);

        //分享到QQ
        View shareToQq = view.findViewById(R.id.share_qq);
        ShareQqClickListener shareQqClickListener = new ShareQqClickListener(this);
        shareToQq.setOnClickListener(shareQqClickListener);

    }


    public void SetShareWindowDimiss(View vShareWindow) {
        // Background clicks are turned off first, so the hide cannot start again while it is
        // animating.
        shareBackground.setClickable(false);
        Animation sharePanelAni = fm.lvxing.utils.ShareAnimationUtils.getHideAnimation(this);
        sharePanel.startAnimation(sharePanelAni);
        Animation backgroundAni = fm.lvxing.utils.ShareAnimationUtils.getHideAnimation(this);
        shareBackground.startAnimation(backgroundAni);
        Handler aniHandler = new Handler();
        DismissWindowRunnable aniRunnable = new DismissWindowRunnable(this);
        // Dismissal is posted after the panel animation's duration, so the window closes only once
        // the hide animation has played.
        aniHandler.postDelayed(aniRunnable, sharePanelAni.getDuration());
    }

    protected void showSharePopup() {
        // Nothing happens without a selected post; the page is tracked with selectedIndex as its
        // path segment.
        if (currentHaowan != null) {
            getTracker().trackPage("haowan/" + selectedIndex + "/share");
            Animation ft;
            sharePopup.setFocusable(true);
            Interpolator inter = new fm.lvxing.utils.CubicBezierInterpolator(0.23, 0.18, 0.01, 0.99);
            ft = AnimationUtils.loadAnimation(this, R.anim.share_up);
            ft.setInterpolator(inter);
            ft.setDuration(500);
            // The popup is shown before the animations start, because they animate views inside
            // it.
            sharePopup.showAtLocation(rootLayout, Gravity.TOP, 0, 0);
            sharePopup.update();
            sharePanel.startAnimation(ft);
            Animation setWindowAni = AnimationUtils.loadAnimation(this, R.anim.share_in);
            // fillAfter keeps the background at the animation's end state after it finishes.
            setWindowAni.setFillAfter(true);
            shareBackground.startAnimation(setWindowAni);
        }
    }

    final void prepareShareData() {
        // currentHaowan and its photo image must be non-null; the description joins address and
        // location with no separator.
        shareTitle = currentHaowan.getTitle();
        shareDesc = currentHaowan.getAddress() + currentHaowan.getLocation();
        shareUrl = currentHaowan.getHaowanUrl();
        // The thumbnail and image URLs both come from the same 120x120 thumbnail of the post's
        // main photo.
        shareThumbUrl = fm.lvxing.domain.util.ImageUrlUtils.getThumbUrl(currentHaowan.getPhoto().getImage().getUrl(), 120, 120);
        shareImageUrl = fm.lvxing.domain.util.ImageUrlUtils.getThumbUrl(currentHaowan.getPhoto().getImage().getUrl(), 120, 120);
    }

    private Boolean shareViaWeixin(String target) {
        // Only "timeline" selects the timeline target; any other value shares to a chat session.
        String app = target.equals("timeline") ? "weixin_timeline" : "weixin";
        // appendQueryParameter encodes each value, so titles with spaces or ampersands stay inside
        // one parameter.
        Uri uri = Uri.parse("appshare://share.example/share").buildUpon()
                .appendQueryParameter("app", app)
                .appendQueryParameter("type", "webpage")
                .appendQueryParameter("title", shareTitle)
                .appendQueryParameter("desc", shareDesc)
                .appendQueryParameter("url", shareUrl)
                .appendQueryParameter("imgurl", shareImageUrl)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        // If no installed activity handles the appshare scheme, startActivity throws
        // ActivityNotFoundException, so true is returned only after a launch.
        startActivity(intent);
        return true;
    }

    final Boolean shareToWeixinTimeline() {
        return shareViaWeixin("timeline");
    }

    final Boolean shareToWeixinSession() {
        return shareViaWeixin("session");
    }

    final Boolean shareToWeibo() {
        Uri uri = Uri.parse("appshare://share.example/share").buildUpon()
                .appendQueryParameter("app", "weibo")
                .appendQueryParameter("type", "webpage")
                .appendQueryParameter("title", shareTitle)
                .appendQueryParameter("desc", shareDesc)
                .appendQueryParameter("url", shareUrl)
                .appendQueryParameter("imgurl", shareImageUrl)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivity(intent);
        return true;
    }

    final Boolean shareToQzone() {
        Uri uri = Uri.parse("appshare://share.example/share").buildUpon()
                .appendQueryParameter("app", "qzone")
                .appendQueryParameter("type", "webpage")
                .appendQueryParameter("title", shareTitle)
                .appendQueryParameter("desc", shareDesc)
                .appendQueryParameter("url", shareUrl)
                .appendQueryParameter("imgurl", shareImageUrl)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivity(intent);
        return true;
    }

    /**
     * QQ is the only target here given shareThumbUrl instead of shareImageUrl, although
     * prepareShareData sets both to the same 120x120 URL.
     */
    final Boolean shareToQq() {
        Uri uri = Uri.parse("appshare://share.example/share").buildUpon()
                .appendQueryParameter("app", "qq")
                .appendQueryParameter("type", "webpage")
                .appendQueryParameter("title", shareTitle)
                .appendQueryParameter("desc", shareDesc)
                .appendQueryParameter("url", shareUrl)
                .appendQueryParameter("imgurl", shareThumbUrl)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivity(intent);
        return true;
    }
}
