/*
 * Hosts the two main tabs, a location-based coterie list and a follow list, in one FrameLayout,
 * and switches between them by hiding and showing cached fragments. onCreate reads the stored
 * city, shows the coterie tab, starts a location lookup and an avatar load, and checks for updates
 * in one of two ways depending on the publish channel. Presenters are injected on demand, and
 * their results come back through onLocated, onVersionLoaded and onNameSaved, which ignore results
 * or skip dialogs while isPaused is set. Tab changes can also come from the "PAGE" extra,
 * onActivityResult codes or onNewIntent. App bar offsets are forwarded over EventBus to whichever
 * tab is current.
 */
package fm.lvxing.haowan.ui;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.AppVersionBean;
import fm.lvxing.domain.entity.LocationResult;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.LocationCallback;
import fm.lvxing.haowan.listener.NameCallback;
import fm.lvxing.haowan.listener.VersionCallback;
import fm.lvxing.haowan.presenter.AppVersionSubscriber;
import fm.lvxing.haowan.presenter.LocationSubscriber;
import fm.lvxing.haowan.presenter.StringResultPresenter;
import fm.lvxing.haowan.tool.glide.GlideRoundTransform;
import fm.lvxing.haowan.ui.coterie.CoterieFragment;
import fm.lvxing.haowan.ui.coterie.DestinationsActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.util.ChannelUtil;
import fm.lvxing.util.StringUtils;
import fm.lvxing.util.UserPrefs;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity implements
        AppBarLayout.OnOffsetChangedListener,
        NameCallback,
        LocationCallback,
        VersionCallback {
    /**
     * This field and the others marked with InjectView are assigned by MainActivity$$ViewInjector
     * when ButterKnife.inject runs in onCreate.
     */
    @InjectView(R.id.framelayout)
    FrameLayout mFrameLayout;
    @InjectView(R.id.tv5)
    TextView mFollowView;
    @InjectView(R.id.tv4)
    TextView mLocationView;
    @InjectView(R.id.img2)
    ImageView mThumber;
    @InjectView(R.id.appbar)
    AppBarLayout appBarLayout;
    /**
     * The three presenters are filled by inject calls in loadNearbyLocation, loadAppVersion and
     * downloadApk; onPause null-checks each because not every path runs.
     */
    LocationSubscriber locationPresenter;
    AppVersionSubscriber versionPresenter;
    StringResultPresenter nearbyPresenter;
    private Fragment currentFragment;
    private PageType currentPage = PageType.COTERIE;
    /**
     * Cached fragments; updateFragments also recovers them by their "follow" and "coterie" tags
     * when the references are still null.
     */
    private HaowanListFragment followFragment;
    private CoterieFragment coterieFragment;
    private BroadcastReceiver loginReceiver2;
    private BroadcastReceiver logoutReceiver2;
    private BroadcastReceiver photoReceiver;

    private Intent pageIntent;
    /**
     * Taken from stored preferences in onCreate; onLocated compares the located city against it.
     */
    private String currentCity;
    /**
     * Chooses the update check in onCreate: partner channels use the Baidu SDK, all others use
     * loadAppVersion.
     */
    private String publishChannel;

    //dialog
    ProgressDialog progressDialog;
    /**
     * Built once on the first newer version and shown again on later ones.
     */
    AlertDialog updateDialog;

    //transient state: true until onResume and again after onPause
    private boolean isPaused = true;

    //===================================
    // overriden methods
    //===================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);

        currentCity = UserPrefs.getLocationCity(this);
        publishChannel = App.getInstance().getChannel();
        // Resets the fly city to the stored location city each time the screen is created.
        UserPrefs.setFlyCity(this, currentCity);
        mLocationView.setText(currentCity);
        showCoterieTab();

        loadNearbyLocation();
        loadAvatar();
        if (ChannelUtil.isPartnerChannel(publishChannel)) {
            BDAutoUpdateSDK.uiUpdateAction(this, new UpdateCheckCallback(this));
        } else {
            loadAppVersion();
        }

        // Login success, logout and avatar change broadcasts each get their own receiver,
        // registered through the base class's addReceiver.
        loginReceiver2 = new ReloginReceiver(this);
        addReceiver("USER_LOGIN_SUCCESS", loginReceiver2);
        logoutReceiver2 = new AvatarLoadReceiver(this);
        addReceiver("USER_LOGOUT", logoutReceiver2);
        photoReceiver = new RefreshReceiver(this);
        addReceiver("USER_MODIFY_PHOTO", photoReceiver);
    }

    /**
     * Sends the last stored coordinates tagged as Baidu geo type; inject must come before
     * attachView, since locationPresenter is null until then.
     */
    private void loadNearbyLocation() {
        Map<String, String> params = new HashMap<>();
        params.put("geo", UserPrefs.getGeoLastLocation(this));
        params.put("geo_type", "baidu");
        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        locationPresenter.attachView(this);
        locationPresenter.subscribe();
    }

    @Override
    public void onLocateFailed() {

    }

    @Override
    public void onLocated(LocationResult locationPosition) {
        // Results are dropped while paused or when the city is empty. Only a city that differs
        // from currentCity is stored as both location and fly city, shown in the label, switched
        // to the coterie tab and announced with a REFRESH event.
        if (!isPaused) {
            String city = locationPosition.getCitySimple();
            if (StringUtils.isEmpty(city))
                return;
            if (!currentCity.equals(city)) {
                UserPrefs.setLocationCity(this, city);
                UserPrefs.setFlyCity(this, city);
                mLocationView.setText(city);
                showCoterieTab();
                EventBus.getDefault().post(new CoterieFragment.CoterieEvent(UiAction.REFRESH));
            }
        }
    }

    final void loadAvatar() {
        // With no valid login the view keeps whatever the layout set; otherwise the avatar is
        // drawn rounded, using the default avatar as placeholder and on error.
        if (UserPrefs.isLoginStateValid(this)) {
            String imageUrl = UserPrefs.getAvatarAddress(this);
            Glide.with(this).load(imageUrl).asBitmap().dontAnimate()
                    .transform(new GlideRoundTransform(this))
                    .placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).into(mThumber);
        }
    }

    private void showCoterieTab() {
        // The current tab's label gets the half-round background and the other is cleared;
        // setBackground exists only from API 16, so older devices use setBackgroundDrawable.
        mLocationView.setBackgroundResource(R.drawable.ground_half_round);
        if (Build.VERSION.SDK_INT >= 16)
            mFollowView.setBackground(null);
        else
            mFollowView.setBackgroundDrawable(null);
        currentPage = PageType.COTERIE;
        updateFragments();
    }

    private void showFollowTab() {
        currentPage = PageType.FOLLOW;
        if (Build.VERSION.SDK_INT >= 16)
            mLocationView.setBackground(null);
        else
            mLocationView.setBackgroundDrawable(null);
        mFollowView.setBackgroundResource(R.drawable.ground_half_round);
        updateFragments();
    }

    /**
     * Hides both fragments, then shows the current one, creating and adding it on first use. The
     * tag lookups reuse fragments the FragmentManager restored after recreation, so a second copy
     * is not added on top.
     */
    private void updateFragments() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();

        if (followFragment == null)
            followFragment = (HaowanListFragment) manager.findFragmentByTag("follow");
        if (followFragment != null)
            ft.hide(followFragment);
        if (coterieFragment == null)
            coterieFragment = (CoterieFragment) manager.findFragmentByTag("coterie");
        if (coterieFragment != null)
            ft.hide(coterieFragment);
        switch (currentPage) {
            case FOLLOW:
                if (followFragment == null) {
                    followFragment = HaowanListFragment.newInstance(currentPage, UserPrefs.getUserId(this));
                    ft.add(R.id.framelayout, followFragment, "follow");
                } else {
                    ft.show(followFragment);
                }
                currentFragment = followFragment;
                break;
            case COTERIE:
                if (coterieFragment == null) {
                    coterieFragment = CoterieFragment.newInstance();
                    ft.add(R.id.framelayout, coterieFragment, "coterie");
                } else {
                    ft.show(coterieFragment);
                }
                currentFragment = coterieFragment;
                break;
            default:
                break;
        }
        ft.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        appBarLayout.addOnOffsetChangedListener(this);
        isPaused = false;

        pageIntent = getIntent();
        // The extra is removed after reading so a later resume does not switch tabs again; only
        // FOLLOW changes the visible tab.
        PageType pageType = (PageType) pageIntent.getSerializableExtra("PAGE");
        if (pageType != null) {
            pageIntent.removeExtra("PAGE");
            currentPage = pageType;
            switch (currentPage) {
                case FOLLOW:
                    showFollowTab();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the listener added in onResume; all presenters are stopped while the screen
        // is in the background.
        appBarLayout.removeOnOffsetChangedListener(this);
        isPaused = true;
        if (locationPresenter != null)
            locationPresenter.finish();
        if (versionPresenter != null)
            versionPresenter.unsubscribe();
        if (nearbyPresenter != null)
            nearbyPresenter.unsubscribe();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode. 1020 switches to the follow tab; 1031 acts only
        // on the coterie tab, where it either builds the tab or reloads it and then shows the fly
        // city.
        switch (resultCode) {
            case 1020:
                showFollowTab();
                break;
            case 1031:
                if (currentPage == PageType.COTERIE) {
                    if (currentFragment == null) {
                        showCoterieTab();
                    } else {
                        ((CoterieFragment) currentFragment).reload();
                    }
                    mLocationView.setText(UserPrefs.getFlyCity(this));
                }
                break;
            default:
                break;
        }
    }

    //************************************
    //event handler
    //************************************
    @OnClick(R.id.img2)
    void userCenter() {
        requireLogin(new OpenHomePageCallback(this));
    }

    @OnClick(R.id.tv4)
    void selfLocalization() {
        // On the coterie tab the location label opens the city picker with request code 1035; on
        // the follow tab it only switches back to coterie.
        if (currentPage == PageType.COTERIE) {
            final Intent intent = new Intent(this, SelfLocalizationActivity.class);
            startActivityForResult(intent, 1035);
        } else
            showCoterieTab();

    }

    @OnClick(R.id.tv3)
    void requireRecommend() {
        final Intent intent = new Intent(this, DestinationsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv5)
    void follow() {
        showFollowTab();
    }

    @OnClick(R.id.img3)
    void search() {
        requireLogin(new OpenBeenAndGoCallback(this));
    }


    @Override
    public void showPage(int page) {

    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }


    /**
     * Puts the URL-encoded channel under "publish_channel". Java requires UTF-8 support, so the
     * catch is not reached in practice; if it were, the map would be returned empty.
     */
    private Map<String, String> buildPublishParams() {
        Map<String, String> params = new HashMap<>();
        try {
            params.put("publish_channel", URLEncoder.encode(App.getInstance().getChannel(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return params;
    }

    private void loadAppVersion() {
        createActivityComponent(new ActivityTaskFactory(this, buildPublishParams())).inject(this);
        versionPresenter.setView(this);
        versionPresenter.subscribe();
    }

    @Override
    public void onVersionLoaded(AppVersionBean version) {
        // Example: with installed code 12, a server code of 13 shows the dialog and a server code
        // of 12 does nothing; nothing is shown while paused.
        int versionCode = App.getInstance().getPackageInfo().versionCode;

        if (version.getVersionCode() > versionCode && !isPaused) {
            if (updateDialog == null) {
                updateDialog = new AlertDialog.Builder(this)
                        .setMessage("发现新版本，是否要下载？")
                        .setNegativeButton(R.string.cancel, new DismissDialogListener2(this))
                        .setPositiveButton(R.string.ok, new DownloadConfirmListener(this, version))
                        .create();
            }
            updateDialog.show();
        }
    }

    @Override
    public void onNameSaved(String apkPath) {
        // Receives the saved APK path from the download presenter; the progress dialog is
        // dismissed before installation starts.
        progressDialog.dismiss();
        installApk(apkPath);
    }

    final void downloadApk(Map<String, String> params) {
        // The caller supplies the download parameters; nearbyPresenter runs once with execute
        // rather than subscribe.
        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        nearbyPresenter.attachView(this);
        nearbyPresenter.execute();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only a FOLLOW page is acted on: the view switches to the follow tab, and the "INT" extra
        // (default 0) is sent in a sticky RELOAD event, so a list fragment that registers later
        // still receives it.
        PageType pageType = (PageType) intent.getSerializableExtra("PAGE");

        if (pageType != null) {
            currentPage = pageType;
            int type = intent.getIntExtra("INT", 0);
            if (currentPage == PageType.FOLLOW) {
                currentPage = PageType.FOLLOW;
                follow();
                EventBus.getDefault().postSticky(new HaowanListFragment.ListEvent(UiAction.RELOAD, type));
            }
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of 0 means the app bar is fully expanded. The current tab's fragment gets
        // IS_ENABLE true in that state and false at any other offset.
        switch (currentPage) {
            case FOLLOW:
                if (verticalOffset == 0) {
                    EventBus.getDefault().post(new HaowanListFragment.ListEvent(UiAction.IS_ENABLE, true));
                } else {
                    EventBus.getDefault().post(new HaowanListFragment.ListEvent(UiAction.IS_ENABLE, false));
                }
                break;
            case COTERIE:
                if (verticalOffset == 0) {
                    EventBus.getDefault().post(new CoterieFragment.CoterieEvent(UiAction.IS_ENABLE, true));
                } else {
                    EventBus.getDefault().post(new CoterieFragment.CoterieEvent(UiAction.IS_ENABLE, false));
                }
                break;
            default:
                break;

        }
    }
}
