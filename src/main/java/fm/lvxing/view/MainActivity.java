/*
 * Hosts the app's main screen: a tabbed ViewPager of entry-list fragments, a navigation drawer
 * with user info and actions, a floating filter button, and an in-app update flow. onCreate wires
 * the views and adds three fixed tabs. It then adds or replaces a location tab and a Zhuanti tab
 * from values stored through SpProvider, and repeats those steps when the matching broadcasts
 * arrive. Each tab is an EntryListPager in the adapter's list, keyed by an innerIndex that is
 * never reused and that ties it to its cached fragment. The update flow checks the version in the
 * background and downloads the APK on a worker thread, posting back through a Handler; it launches
 * the installer only when the APK's signatures match the installed app.
 */
package fm.lvxing.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.readystatesoftware.viewbadger.BadgeView;

import fm.lvxing.adapter.NavigationAdapter;
import fm.lvxing.entity.UpdateEntity;
import fm.lvxing.fragments.EntryListFragment;
import fm.lvxing.fragments.ScrollTabHolderFragment;
import fm.lvxing.haowan.App;
import fm.lvxing.tejia.R;
import fm.lvxing.tejia.model.Zhuanti;
import fm.lvxing.utils.AsyncTaskProvider;
import fm.lvxing.utils.SpProvider;
import fm.lvxing.utils.Utils;
import fm.lvxing.utils.WindowProvider;
import fm.lvxing.widget.CircleImageView;
import fm.lvxing.widget.FloatingActionButton;
import fm.lvxing.widget.PagerSlidingTabStrip;
import fm.lvxing.widget.ScrollTabHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Acts as the ScrollTabHolder for every tab fragment, as the page-change listener for the tab
 * strip, and as the IEntryListFragment host that reports which fragment is on screen.
 */
public class MainActivity extends AppActivity implements ScrollTabHolder, ViewPager.OnPageChangeListener, EntryListFragment.IEntryListFragment {
    private final String TAG = MainActivity.class.getSimpleName();
    /**
     * Bundle key for the selected tab index, written in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String LAST_PAGE_POSITION = "LAST_PGE_POSITION";
    private int lastPosition = 0;
    /**
     * Time of the last first back press, in milliseconds; at 0 the next back press always counts
     * as a first press.
     */
    private long exitTime = 0;
    /**
     * Set once a Zhuanti update broadcast has been handled; onCreate sends its data request only
     * while this is still false.
     */
    private boolean zt_updated = false;
    public static boolean mFloatClickState = false;
    /**
     * Assigned in onCreate; onPageSelected reattaches it to the current tab's list and swaps its
     * icon according to the filter state.
     */
    public static FloatingActionButton mFloatingButton;
    private RelativeLayout userDrawer;

    private ListView listDrawer;
    private LinearLayout linearDrawer;
    private DrawerLayout layoutDrawer;
    private Context mCtx;
    private ActionBarDrawerToggleCompat drawerToggle;
    /**
     * Replaced on every updateZhuantiList call; the drawer toggle refreshes whichever instance is
     * current when the drawer opens.
     */
    private NavigationAdapter navigationAdapter;
    public static int mTop = 0;
    public static int mLeft = 0;
    public static int mRight = 0;
    public static int mBottom = 0;
    public static int mPianyizhi = 0;
    /**
     * Created on the main thread in onCreate, so runnables posted from the download thread run
     * where dialogs and toasts may be touched.
     */
    private Handler mhandler;
    /**
     * Created by the update dialog's positive button before the download starts; down and
     * downFailed cancel it.
     */
    private ProgressDialog pBar;
    private Dialog dialog;
    public TextView mhtml;
    private int counterItemDownloads;

    private ViewPager mViewPager;
    private PagerSlidingTabStrip mPagerSlidingTabStrip;
    private EntryListPagerAdapter mPagerAdapter;

    /**
     * Index of the selected tab, kept current by onPageSelected and saved across recreation.
     */
    private int mCurrentEntryListFragmentIndex = 0;

    private RelativeLayout mRootView;
    private View mDecorView;

    /**
     * Static drawer header views, assigned in onCreate so that the static setUserInfo can reach
     * them; setUserInfo relies on onCreate having run first.
     */
    public static CircleImageView mUserAvatar;
    public static TextView mUserName;
    public static TextView mUserHint;

    /**
     * Drawer header click: opens the profile when the stored login flag is set, otherwise shows
     * the login prompt with no follow-up action; the drawer closes in both cases.
     */
    private View.OnClickListener userOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            if (SpProvider.getIsLoginFlag(mCtx)) {
                // 已登录则打开用户资料页
                Intent intent=new Intent();
                intent.setClass(mCtx, UserProfileActivity.class);
                startActivity(intent);
            } else {
                WindowProvider.RequireLogin(MainActivity.this, mRootView, null);
            }
            layoutDrawer.closeDrawer(linearDrawer);
        }
    };

    /**
     * Builds the screen in a fixed order: views and drawer, then the pager with three fixed tabs,
     * then login listeners, broadcast receivers, the dynamic tabs and the update check. The fixed
     * tabs must exist before addZhoubianPage runs, because it inserts at index 3.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_main);
        ActionBar ab  = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayUseLogoEnabled(false);
        ab.setDisplayShowTitleEnabled(true);
        ab.setDisplayShowHomeEnabled(true);

        setTitle(App.getInstance().getAppName());

        mRootView = (RelativeLayout) findViewById(R.id.content_main);

        // The listeners and callbacks set up below read mCtx, so it is assigned before any of them
        // is created.
        mCtx = this;
        mhandler= new Handler();
        mFloatingButton = (FloatingActionButton) findViewById(R.id.fab2);
        // Each click reports a "filter" screen view and opens the filter window anchored to this
        // button.
        mFloatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getGaTracker().sendScreenView("filter");
                WindowProvider wpv = new WindowProvider(mCtx, mRootView);
                wpv.getFilterWindow(MainActivity.this, mFloatingButton);
            }
        });

        listDrawer = (ListView) findViewById(R.id.listDrawer);
        linearDrawer = (LinearLayout) findViewById(R.id.linearDrawer);
        layoutDrawer = (DrawerLayout) findViewById(R.id.layoutDrawer);
        mUserAvatar = (CircleImageView) findViewById(R.id.ImgDrawer);
        mUserName = (TextView) findViewById(R.id.tituloDrawer);
        mUserHint = (TextView) findViewById(R.id.subTituloDrawer);

        userDrawer = (RelativeLayout) findViewById(R.id.userDrawer);
        userDrawer.setOnClickListener(userOnClick);

        // When logged in, ImageLoader is initialized with its default configuration before the
        // stored avatar URL is displayed, and the hint line is hidden.
        if (SpProvider.getIsLoginFlag(this)){
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
            ImageLoader.getInstance().displayImage(SpProvider.getQQUserAvatar(this), mUserAvatar);
            mUserName.setText(SpProvider.getQQUserNikname(this));
            mUserHint.setVisibility(View.GONE);
        }

        // 定义一个简单的 ListView 用于展示 Navigation Drawer 可选项。
        if (listDrawer != null) {
            navigationAdapter = NavigationList.getNavigationAdapter(this);
        }
        // The adapter comes from NavigationList; updateZhuantiList later replaces it with one
        // built for the current login state.
        listDrawer.setAdapter(navigationAdapter);
        listDrawer.setOnItemClickListener(new MainActivity.DrawerItemClickListener());
        // The toggle is the drawer's listener, so opening and closing the drawer refresh the
        // options menu through supportInvalidateOptionsMenu.
        drawerToggle = new ActionBarDrawerToggleCompat(this, layoutDrawer);
        layoutDrawer.setDrawerListener(drawerToggle);

        // Resets the stored filters through SpProvider at startup; onDestroy and the exiting back
        // press reset them as well.
        SpProvider.resetFilter(mCtx);


        mPagerSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.entry_list_tabs);
        mViewPager = (ViewPager) findViewById(R.id.entry_list_pager);
        // Keeps up to 10 pages on each side of the current one alive, so with this handful of tabs
        // no fragment is destroyed while swiping.
        mViewPager.setOffscreenPageLimit(10);

        // The activity is passed as the ScrollTabHolder and then set again through
        // setTabHolderScrollingContent; both calls assign the same field.
        mPagerAdapter = new EntryListPagerAdapter(getSupportFragmentManager(), this);
        mPagerAdapter.setTabHolderScrollingContent(this);
        mViewPager.setAdapter(mPagerAdapter);
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setOnPageChangeListener(MainActivity.this);

        // Three fixed tabs with filter templates 1, 3 and 2, which get innerIndex 0, 1 and 2.
        // Their query strings are written already percent-encoded, while the dynamic tabs encode
        // theirs at runtime.
        mPagerAdapter.addPager("全部", "", "", 1);
        mPagerAdapter.addPager("出境", "", "loc_to=%E5%87%BA%E5%A2%83", 3);
        mPagerAdapter.addPager("国内", "", "loc_to=%E5%9B%BD%E5%86%85", 2);

        if (savedInstanceState != null) {
            mCurrentEntryListFragmentIndex = savedInstanceState.getInt(LAST_PAGE_POSITION);
        }

        // The login and logout listeners are added before the broadcast matching the current login
        // flag is sent. Both refresh the drawer header and rebuild the drawer list.
        addOnUserLoginListener(new OnUserLoginListener() {
            @Override
            public void onUserLogin() {
                // update view once user login state change
                Log.d("MainActivity", "broadcast onReceive: USER_LOGIN_SUCCESS");
                String headimg = SpProvider.getQQUserAvatar(MainActivity.this);
                String nickname = SpProvider.getQQUserNikname(MainActivity.this);
                setUserInfo(headimg, nickname);
                updateZhuantiList();
            }
        });

        addOnUserLogoutListener(new OnUserLogoutListener() {
            @Override
            public void onUserLogout() {
                Log.d("MainActivity", "broadcast onReceive: USER_LOGOUT");
                // Empty strings make setUserInfo fall back to the default avatar and the default
                // name string.
                setUserInfo("", "");
                updateZhuantiList();
            }
        });

        if (SpProvider.getIsLoginFlag(this)) {
            sendUserLoginBroadcast();
        } else {
            sendUserLogoutBroadcast();
        }

        // On a Zhuanti data update, the drawer list is rebuilt and the Zhuanti tab is replaced.
        // The adapter and tab strip are notified only when addZhuantiPage reports a change,
        // because an unchanged query keeps the current page.
        registerBroadcastReceiver("APP_DATA_ZHAUNTI_UPDATED", new BroadcastReceiver() {
            @Override
            public void onReceive(Context content, Intent intent) {
                Log.d(TAG, "broadcast onReceive: APP_DATA_ZHUANTI_UPDATED");

                zt_updated = true;
                updateZhuantiList();

                if (addZhuantiPage()) {
                    mPagerAdapter.notifyDataSetChanged();
                    mPagerSlidingTabStrip.notifyDataSetChanged();
                }
            }
        });

        // On a location zone change, the location tab is replaced and the pager refreshed only if
        // addZhoubianPage reports a change.
        registerBroadcastReceiver("USER_LOCATION_ZONE_CHANGED", new BroadcastReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d(TAG, "broadcast onReceive: USER_LOCATION_ZONE_CHANGED");
                if (addZhoubianPage()) {
                    mPagerAdapter.notifyDataSetChanged();
                    mPagerSlidingTabStrip.notifyDataSetChanged();
                }
            }
        });

        Log.d(TAG, "register APP_DATA_ZHUANTI_UPDATED");

        // Initial build from stored data. The location tab goes first, so that its insert at index
        // 3 lands right after the fixed tabs; the Zhuanti tab is then appended after it. One
        // notify covers both changes.
        updateZhuantiList();
        addZhoubianPage();
        addZhuantiPage();

        mPagerAdapter.notifyDataSetChanged();
        mPagerSlidingTabStrip.notifyDataSetChanged();

        // Asks for fresh Zhuanti data unless an update broadcast has already been handled.
        if (!zt_updated) {
            sendBroadcast(new Intent("APP_DATA_ZHUANTI_REQUEST"));
        }

        checkNewAppAvaiable();

        // workaround, to make sure correct list view is set to floating button
        setOnLayoutDoneListener(mRootView, new OnLayoutDoneListener() {
            @Override
            public void onLayoutDone() {
                onPageSelected(mCurrentEntryListFragmentIndex);
            }
        });
    }

    /**
     * Builds the Zhuanti tab from the first item of the stored "list" Zhuanti list and keeps at
     * most one tab with template 5. It returns false if the list is empty, if a template-5 tab
     * with the identical query already exists, or if encoding fails. Otherwise it removes the old
     * template-5 tab, if any, appends the new one at the end and returns true. Example: with tabs
     * [fixed 0, 1, 2, location, old Zhuanti], a new type/value removes index 4 and appends a tab
     * with a fresh innerIndex.
     */
    private boolean addZhuantiPage() {
        boolean result = false;
        List<Zhuanti> ztList = SpProvider.getZtList(mCtx, "list");
        if (ztList.size() > 0) {
            Zhuanti zt = ztList.get(0);
            String zt_type = zt.getType();
            String zt_value = zt.getValue();

            try {
                // Type and value are URL-encoded as UTF-8, so characters such as & or = inside
                // them cannot split the query into extra parameters.
                String queryString = "list_tag=app_zt" + "&" + "app_zt_type=" + URLEncoder.encode(zt_type, "UTF-8") + "&" + "app_zt_value=" + URLEncoder.encode(zt_value, "UTF-8");
                int pos = 0;
                // pos counts tabs up to the first template-5 match; only that one tab is removed.
                for (EntryListPager pager : mPagerAdapter.getPagerList()) {
                    if (pager.filterTplId == 5) {

                        if (pager.queryString.equals(queryString)) {
                            return result;
                        }

                        mPagerAdapter.removePager(pos);
                        break;
                    }
                    pos++;
                }

                // A fresh innerIndex gives the new tab a new item id, so the pager creates a new
                // fragment instead of reusing the old tab's fragment.
                mPagerAdapter.addPager(zt.getName(), "", queryString, 5);
                return true;
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Keeps the location tab (template 4) in step with the last stored location zone. A null zone
     * or an encoding failure returns false, and an unchanged query returns false without touching
     * the list. Otherwise any existing template-4 tab is removed and, unless the zone is empty, a
     * new one is inserted at index 3. True is returned even when an empty zone only removed a tab
     * or removed nothing.
     */
    private boolean addZhoubianPage() {
        Log.d(TAG, "change zhoubian tag...");
        String loczone = SpProvider.getGeoLastLocationZone(mCtx);
        if (loczone != null) {
            Log.d(TAG, "new zhoubian: " + loczone);
            try {
                // loc_to gets the zone with the suffix appended, and loc_from gets the bare zone;
                // the two are encoded separately.
                String queryString = "loc_to=" + URLEncoder.encode(loczone + "周边", "UTF-8")
                        + "&loc_from=" + URLEncoder.encode(loczone, "UTF-8");

                int pos = 0;
                for (EntryListPager pager : mPagerAdapter.getPagerList()) {
                    if (pager.filterTplId == 4) {

                        if (pager.queryString.equals(queryString)) {
                            Log.d(TAG, "not changed.");
                            return false;
                        }

                        mPagerAdapter.removePager(pos);
                        break;
                    }
                    pos++;
                }

                if (!loczone.equals("")) {
                    Log.d(TAG, "changed, replace page.");
                    // Index 3 sits right after the three fixed tabs. ArrayList.add needs at least
                    // three tabs in the list here, and onCreate adds them first.
                    mPagerAdapter.insertPager(3, "周边", loczone + "周边", queryString, 4);
                }
                return true;
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }

        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Reports a Main screen view each time the activity becomes visible, not only when it is
        // created.
        getGaTracker().sendScreenView("Main");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Resets the stored filters for templates 1 through 5, the five template ids used by the
        // tabs in this activity.
        SpProvider.resetFilter(mCtx, 1);
        SpProvider.resetFilter(mCtx, 2);
        SpProvider.resetFilter(mCtx, 3);
        SpProvider.resetFilter(mCtx, 4);
        SpProvider.resetFilter(mCtx, 5);
    }

    /**
     * Rebuilds the drawer adapter for the current login flag and sets it on the list. The field is
     * replaced as well, so the drawer toggle later refreshes the new adapter.
     */
    private void updateZhuantiList() {
        /***
         * 此处先要查询是否已经成功登陆。
         */
        boolean islogin = false;
        if (SpProvider.getIsLoginFlag(mCtx)) {
            islogin = true;
        }

        Log.d(TAG, "update left list:" + Boolean.toString(islogin));
        navigationAdapter = NavigationList.addZt2NavigationAdapter(this, islogin);
        navigationAdapter.setNotifyOnChange(true);
        listDrawer.setAdapter(navigationAdapter);
    }

    // 设置用户头像和昵称
    public static void setUserInfo(String url, String name) {

        // A null or empty URL shows the default avatar, and the name falls back to the titulo_user
        // string in the same way. The hint line is hidden in every case.
        if (url != null && !url.equals("")) {
            ImageLoader.getInstance().displayImage(url, mUserAvatar);
        } else {
            mUserAvatar.setImageResource(R.drawable.default_avatar);
        }

        if (name != null && !name.equals(""))  {
              mUserName.setText(name);
        } else {
            mUserName.setText(R.string.titulo_user);
        }
        mUserHint.setVisibility(View.GONE);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(LAST_PAGE_POSITION, mCurrentEntryListFragmentIndex);
    }

    /**
     * The drawer toggle gets first claim on the item; only items it does not consume reach the
     * switch. handled stays true in every case except default, which defers to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        if (!drawerToggle.onOptionsItemSelected(item)) {
            switch (item.getItemId()) {
                // Toggles the drawer, and reports a left-menu screen view only when opening it.
                case android.R.id.home:
                    if (layoutDrawer.isDrawerOpen(linearDrawer)) {
                        layoutDrawer.closeDrawer(linearDrawer);
                    } else {
                        getGaTracker().sendScreenView("left-menu");
                        layoutDrawer.openDrawer(linearDrawer);
                    }
                    break;

                // The calendar and profile items pass their intent as the login callback to
                // RequireLogin instead of starting it directly.
                case R.id.menu_user_calendar: {
                    WindowProvider.RequireLogin(this, mRootView, new OnUserLoginListener(){
                        @Override
                        public void onUserLogin() {
                            Intent intent = new Intent();
                            intent.setClass(mCtx, UserCalendarActivity.class);
                            startActivity(intent);
                        }
                    });
                } break;

                case R.id.menu_update: {
                    WindowProvider.RequireLogin(this, mRootView, new OnUserLoginListener(){
                        @Override
                        public void onUserLogin() {
                            Intent intent=new Intent();
                            intent.setClass(mCtx, UserProfileActivity.class);
                            startActivity(intent);
                        }
                    });
                } break;

                // The history screen opens without any login check.
                case R.id.menu_add: {
                    Intent intent=new Intent();
                    intent.setClass(mCtx,
                            HistoryActivity.class);
                    startActivity(intent);
                } break;

                default:
                    handled = super.onOptionsItemSelected(item);
                    break;
            }
        }
        return handled;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Double press to exit. A back press more than 2000 ms after the last recorded one shows a
        // hint and records the time. A press within 2000 ms resets the filters, finishes the
        // activity and ends the process. Example: presses at 10,000 and 11,500 ms differ by 1,500,
        // so the second press exits; presses at 10,000 and 12,500 only show the hint again. Other
        // keys go to the superclass.
        if((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN){
            // is the first press
            if(System.currentTimeMillis() - exitTime > 2000){
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                SpProvider.resetFilter(mCtx);
                finish();
                System.exit(0); //finally, just eliminate the app process
            }
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs again after the drawer toggle invalidates the menu, so item visibility follows the
        // drawer state.
        hideMenus(menu, lastPosition);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after the state is restored makes the home indicator match whether the drawer is
        // open.
        drawerToggle.syncState();
    }

    public void setTitleActionBar(CharSequence informacao) {
        getSupportActionBar().setTitle(informacao);
    }

    public void setSubtitleActionBar(CharSequence informacao) {
        getSupportActionBar().setSubtitle(informacao);
    }

    public void setIconActionBar(int icon) {
        getSupportActionBar().setIcon(icon);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Dispatches a drawer item by the id the click listener passes in. Id 0 opens the detail of
     * the first "entry" Zhuanti when its type is "entry" and its value parses to a positive
     * number; a value such as "abc" leaves tejiaid at 0 and nothing opens. Ids 2 and 6 run the
     * update check and the logout. Any id outside 0 to 6 shows a placeholder toast.
     */
    private void openFunction(int posicao) {
        getSupportFragmentManager();
        switch (posicao) {
            case 0:
                // 专题界面
                List<Zhuanti> ztList = SpProvider.getZtList(mCtx, "entry");
                if (ztList.size() > 0) {
                    String zt_type = ztList.get(0).getType();
                    String zt_value = ztList.get(0).getValue();
                    int tejiaid=0;
                    try {
                        tejiaid = Integer.parseInt(zt_value);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if (zt_type.equals("entry") && tejiaid > 0) {
                        Intent intent=new Intent();
                        intent.putExtra("tejiaid", tejiaid);
                        intent.setClass(mCtx,
                                EntryDetailActivity.class);
                        startActivity(intent);
                    }
                }
            break;

            case 1:
                WindowProvider.RequireLogin(this, mRootView, new OnUserLoginListener(){
                    @Override
                    public void onUserLogin() {
                        Intent intent = new Intent(MainActivity.this, ClueActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case 2:
                // 自动升级
                tryUpdateApp();
                break;
            case 3: {
                Intent clueIntent = new Intent(MainActivity.this, FeedbackActivity.class);
                startActivity(clueIntent);
            } break;
            case 4: {
                //跳转到应用市场的应用详情页
                Log.d("MainActivity", "pkg: " + getPackageName());
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent it = new Intent(Intent.ACTION_VIEW,uri);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(it);
                }catch(ActivityNotFoundException e){
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),
                            "感谢您的支持！", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 5: {
                Intent intent = new Intent(MainActivity.this, AppRecommendActivity.class);
                startActivity(intent);
                break;
            }
            case 6:
                // Clears the stored login first, then sends the logout broadcast.
                SpProvider.setUserLogout();
                Toast.makeText(getApplicationContext(), "已退出登录", Toast.LENGTH_SHORT).show();
                sendUserLogoutBroadcast();
                break;
            default:
                Toast.makeText(getApplicationContext(),
                        "implement other fragments here", Toast.LENGTH_SHORT)
                        .show();
                break;
        }
    }

    /**
     * Background version check at startup. When the server reports a higher versionCode than the
     * installed one, it records the check time. It then starts the update dialog flow only if more
     * than 6 hours (6 * 3600 * 1000 = 21,600,000 ms) have passed since the previously recorded
     * time, and badges the drawer's second row either way. A null result, or an equal or older
     * version, does nothing.
     */
    private void checkNewAppAvaiable() {
        AsyncTaskProvider.CheckUpdateTask task = new AsyncTaskProvider.CheckUpdateTask(mCtx);
        task.setCallBack(new AsyncTaskProvider.ICallBackUpdate() {
            public void completeTaskMethod(UpdateEntity version) {
                if (version != null) {
                    int currentVersionCode = 0;
                    try {
                        // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
                        PackageInfo pi = mCtx.getPackageManager().getPackageInfo(mCtx.getPackageName(), 0);
                        currentVersionCode = pi.versionCode;
                        if (currentVersionCode < version.getmVersionCode()) {
                            // The old time is read before the new one is stored; in the other
                            // order the difference would be about zero and the prompt would never
                            // appear.
                            long lastcheck_time = SpProvider.getNewAppAvaiableLastCheckTime(mCtx);
                            long current_time = System.currentTimeMillis();
                            SpProvider.updateNewAppAvaiableLastCheckTime(mCtx, current_time);

                            // 6 hours
                            if (current_time - lastcheck_time > 6 * 3600 * 1000) {
                                tryUpdateApp();
                            }

                            // getChildAt(1) is the second visible row of the drawer list. The
                            // badge is a blank 20 by 20 mark drawn from badge_bg.
                            TextView titleView = (TextView) listDrawer.getChildAt(1).findViewById(R.id.title_badge);
                            BadgeView badge = new BadgeView(MainActivity.this, titleView);
                            badge.setText(" ");
                            badge.setBadgePosition(1);
                            badge.setBackgroundResource(R.drawable.badge_bg);
                            badge.setWidth(20);
                            badge.setHeight(20);
                            badge.setBadgeMargin(10, 0);
                            badge.show();
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        task.execute();
    }

    /**
     * Finds the action bar container view, using the app's own abs__ resource id before Honeycomb
     * and the framework id from then on. getIdentifier returns 0 for an unknown name, which yields
     * null here instead of a lookup.
     */
    public View getActionBarView() {
        int actionViewResId;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            actionViewResId = getResources().getIdentifier("abs__action_bar_container", "id", getPackageName());
        } else {
            actionViewResId = Resources.getSystem().getIdentifier("action_bar_container", "id", "android");
        }
        return actionViewResId > 0 ? findViewById(actionViewResId) : null;
    }

    /**
     * 带版本检查的更新
     */
    private void tryUpdateApp(){
        // Runs its own version check and always gives feedback: a toast when the check fails or
        // the installed versionCode is equal or higher, otherwise a dialog. Example: installed 12
        // and server 12 gives the up-to-date toast; server 13 shows the dialog. Choosing to update
        // shows a spinner and starts downFile with the reported URL.
        AsyncTaskProvider.CheckUpdateTask task = new AsyncTaskProvider.CheckUpdateTask(mCtx);
        task.setCallBack(new AsyncTaskProvider.ICallBackUpdate() {
            public void completeTaskMethod(UpdateEntity version) {
                int currentcode = 0;
                try {
                    // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
                    PackageInfo pi = mCtx.getPackageManager().getPackageInfo(mCtx.getPackageName(), 0);
                    currentcode = pi.versionCode;
                    if (version == null) {
                        Toast.makeText(mCtx.getApplicationContext(), "检查失败！", Toast.LENGTH_SHORT).show();
                    }
                    else if (version.getmVersionCode() <= currentcode) {
                        Toast.makeText(getApplicationContext(), "你使用的已经是最新版了", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        dialog = new AlertDialog.Builder(mCtx)
                                .setTitle("软件更新")
                                .setMessage("发现新版本" + version.getmVersionName() + ",是否下载？")
                                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        pBar = new ProgressDialog(mCtx);
                                        pBar.setTitle("正在下载");
                                        pBar.setMessage("请稍候...");
                                        pBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                        pBar.show();
                                        downFile(version.getmDownloadUrl());
                                    }
                                })
                                .setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                    }
                                })
                                .create();
                        dialog.show();
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        task.execute();
    }

    // 新建线程/下载apk文件
    void downFile(final String url) {
        // Downloads on a new thread because network calls may not run on the main thread. The body
        // is streamed in 1 KB chunks to a fixed file name in the external storage root,
        // overwriting any earlier download, and both streams are closed in finally. Success goes
        // to down and a protocol or I/O error goes to downFailed; each of them posts back to the
        // main thread.
        new Thread() {
            public void run() {

                HttpClient client = new DefaultHttpClient();
                HttpGet get = new HttpGet(url);
                HttpResponse response;
                try {
                    response = client.execute(get);

                    HttpEntity entity = response.getEntity();
                    long length = entity.getContentLength();
                    InputStream input = entity.getContent();
                    FileOutputStream fileOutputStream = null;
                    try {
                    if (input != null) {
                        File file = new File(Environment.getExternalStorageDirectory(),
                                "lvxing.fm.tejia.update.apk");
                        fileOutputStream = new FileOutputStream(file);

                        byte[] buffer = new byte[1024];
                        int ch = 0;
                        int count = 0;
                        while ((ch = input.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, ch);
                            count += ch;
                        }
                    }
                    fileOutputStream.flush();
                    } finally {
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                        if (input != null) {
                            input.close();
                        }
                    }
                    down();
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                    downFailed();
                } catch (IOException e) {
                    e.printStackTrace();
                    downFailed();
                }
            }
        }.start();
    }

    void down() {
        // Posted through mhandler so that the spinner is cancelled and the installer started on
        // the main thread.
        mhandler.post(new Runnable() {
            public void run() {
                pBar.cancel();
                update();
            }
        });
    }

    private void downFailed() {
        // Also posted to the main thread, because the spinner and the failure toast may only be
        // touched there.
        mhandler.post(new Runnable() {
            public void run() {
                pBar.cancel();
                Toast.makeText(getApplicationContext(), "下载失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Launches the package installer on the downloaded file only after its signatures match the
     * installed app; a mismatched or unreadable file is deleted and nothing is shown.
     */
    void update() {
        File apkFile = new File(Environment
                .getExternalStorageDirectory(), "lvxing.fm.tejia.update.apk");
        if (!isSignedLikeInstalledApp(apkFile)) {
            apkFile.delete();
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setDataAndType(Uri.fromFile(apkFile),
                "application/vnd.android.package-archive");


        startActivity(intent);
    }

    /**
     * Returns true only when the archive parses, carries at least one signature, declares this
     * app's package name, and has a signature set equal to the installed package's set. Sets make
     * the comparison ignore order, so [A, B] matches [B, A], while [A] against [A, B] fails. Any
     * failure to read either side returns false.
     */
    private boolean isSignedLikeInstalledApp(File apkFile) {
        PackageManager pm = getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(installedInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * With position 1, both the add and update items are hidden while the drawer is open; with 2,
     * only add is hidden; other positions leave visibility as inflated.
     */
    private void hideMenus(Menu menu, int posicao) {
        boolean drawerOpen = layoutDrawer.isDrawerOpen(linearDrawer);

        switch (posicao) {
            case 1:
                menu.findItem(R.id.menu_add).setVisible(!drawerOpen);
                menu.findItem(R.id.menu_update).setVisible(!drawerOpen);
                break;
            case 2:
                menu.findItem(R.id.menu_add).setVisible(!drawerOpen);
                break;
            default:
                break;
        }
    }

    public void setTitleFragments(int position) {
        // position indexes Utils.iconNavigation directly, so it must lie within that array.
        setIconActionBar(Utils.iconNavigation[position]);
        setSubtitleActionBar(Utils.getTitleItem(this, position));
    }

    public int getCounterItemDownloads() {
        return counterItemDownloads;
    }

    public void setCounterItemDownloads(int counterDownloads) {
        this.counterItemDownloads = counterDownloads;
    }

    @Override
    public void adjustScroll(int scrollHeight) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Records the tab, moves the floating button to that tab's list, and picks the filter icon.
     * The list view may be null before layout, in which case the button keeps its previous list.
     */
    @Override
    public void onPageSelected(int position) {
        mCurrentEntryListFragmentIndex = position;
        AbsListView vList = getCurrentEntryListFragment().getListView();
        if (vList != null) {
            mFloatingButton.attachToListView(vList);
        }

        int filterPosition = getCurrentEntryListFragment().getFilterTpl();
        // The plain icon is shown only when all four stored filters for the tab's template equal
        // the same literal used as the first tab's title; any other value shows the active icon.
        boolean isDefaultFilter = SpProvider.getCurrentCategoryFilter(mCtx, filterPosition).equals("全部")
                && SpProvider.getCurrentLocFromFilter(mCtx, filterPosition).equals("全部")
                && SpProvider.getCurrentLocToFilter(mCtx, filterPosition).equals("全部")
                && SpProvider.getCurrentTimeFilter(mCtx, filterPosition).equals("全部");
        if (isDefaultFilter) {
            mFloatingButton.setImageResource(R.drawable.ic_filter);
        } else {
            mFloatingButton.setImageResource(R.drawable.ic_filter_yes);
        }

    }

    /**
     * One tab's description. innerIndex is assigned once from the adapter's counter and never
     * reused, so it identifies the tab across removals and inserts. filterTplId selects the stored
     * filter set and marks the dynamic tabs, 4 for location and 5 for Zhuanti.
     */
    public class EntryListPager {
        public int filterTplId;
        public int innerIndex;
        public String title;
        public String subtitle;
        public String queryString;
    }

    /**
     * Goes through getItem, which returns the cached fragment for the tab or creates and caches a
     * new one.
     */
    @Override
    public EntryListFragment getCurrentEntryListFragment() {
        return (EntryListFragment) mPagerAdapter.getItem(mCurrentEntryListFragmentIndex);
    }

    /**
     * Tabs come from pagerList, and fragments are cached in mScrollTabHolders by innerIndex.
     * Because getItemId returns innerIndex, a replaced tab gets a new id. getItemPosition reports
     * POSITION_NONE for fragments whose key has left pagerList, so notifyDataSetChanged drops
     * them.
     */
    public class EntryListPagerAdapter extends FragmentPagerAdapter {
        /**
         * Next innerIndex to hand out; it starts at 0 and only increases.
         */
        private int innerKey = 0;
        private List<EntryListPager> pagerList = new ArrayList<EntryListPager>();
        private ScrollTabHolder mListener;
        /**
         * Cache from innerIndex to fragment, filled by instantiateItem and getItem and emptied by
         * destroyItem.
         */
        private SparseArrayCompat<ScrollTabHolder> mScrollTabHolders;

        public EntryListPagerAdapter(FragmentManager fragmentManager, ScrollTabHolder listener) {
            super(fragmentManager);
            mScrollTabHolders = new SparseArrayCompat<ScrollTabHolder>();
            mListener = listener;
        }

        public void setTabHolderScrollingContent(ScrollTabHolder listener) {
            mListener = listener;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pagerList.get(position).title;
        }

        @Override
        public int getCount() {
            return pagerList.size();
        }

        @Override
        public int getItemPosition(Object fragment) {
            // Finds the fragment's key by identity in the cache, then looks up the current index
            // of that key in pagerList. Example: removing the tab at index 3 moves a fragment with
            // key 4 from position 4 to 3, and 3 is returned; a fragment whose key is gone gets
            // POSITION_NONE.
            int key = mScrollTabHolders.indexOfValue((ScrollTabHolder) fragment);
            if (key < 0) {
                return POSITION_NONE;
            }

            key= mScrollTabHolders.keyAt(key);

            int pos = 0;
            for (EntryListPager pager : pagerList) {
                if (pager.innerIndex == key) {
                    return pos;
                }

                pos++;
            }

            return POSITION_NONE;
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter names fragments by this id, so a stable innerIndex lets a tab
            // keep its fragment after the tabs before it shift.
            EntryListPager page = pagerList.get(position);
            return page.innerIndex;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Dropping the cache entry makes a later getItem for that tab create a fresh fragment.
            int index = mScrollTabHolders.indexOfValue((ScrollTabHolder) object);
            if (index >= 0) {
                mScrollTabHolders.removeAt(index);
            }

            super.destroyItem(container, position, object);
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super may return a fragment the FragmentManager already holds, for example after
            // recreation, without calling getItem; recording it here keeps the cache and its
            // listener in step.
            Object item =  super.instantiateItem(container, position);
            EntryListPager page = pagerList.get(position);
            int key = page.innerIndex;
            ScrollTabHolderFragment fragment = (ScrollTabHolderFragment) item;

            if (mListener != null) {
                fragment.setScrollTabHolder(mListener);
            }
            mScrollTabHolders.put(key, fragment);
            
            return item;
        }

        @Override
        public Fragment getItem(int position) {
            EntryListPager page = pagerList.get(position);
            int key = page.innerIndex;
            // The activity also calls this directly through getCurrentEntryListFragment, so the
            // cache is checked first to avoid creating a second fragment for the same tab.
            ScrollTabHolderFragment fragment = (ScrollTabHolderFragment) mScrollTabHolders.get(key);

            if (fragment == null) {
                fragment = EntryListFragment.newInstance(page.subtitle, page.queryString, page.filterTplId);
                if (mListener != null) {
                    fragment.setScrollTabHolder(mListener);
                }
                mScrollTabHolders.put(key, fragment);
            }

            return fragment;
        }

        public SparseArrayCompat<ScrollTabHolder> getScrollTabHolders() {
            return mScrollTabHolders;
        }

        /**
         * Appends to the end; each call uses up one innerIndex.
         */
        public void addPager(String tagName, String subTitle, String initQuery, int filterTplId) {
            EntryListPager page = new EntryListPager();
            page.filterTplId = filterTplId;
            page.innerIndex = innerKey++;
            page.title = tagName;
            page.subtitle = subTitle;
            page.queryString = initQuery;

            pagerList.add(page);
        }

        /**
         * pos must lie between 0 and the list size, as ArrayList.add requires; each call uses up
         * one innerIndex.
         */
        public void insertPager(int pos, String tagName, String subTitle, String initQuery, int filterTplId) {
            EntryListPager page = new EntryListPager();
            page.filterTplId = filterTplId;
            page.innerIndex = innerKey++;
            page.title = tagName;
            page.subtitle = subTitle;
            page.queryString = initQuery;

            pagerList.add(pos, page);
        }

        /**
         * Removes only the description; the fragment stays cached until the pager destroys it
         * after getItemPosition reports POSITION_NONE.
         */
        public void removePager(int pos) {
            pagerList.remove(pos);
        }

        public List<EntryListPager> getPagerList() {
            return pagerList;
        }
    }

    private class DrawerItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int posicao, long id) {
            // Passes the row id, not its position, to openFunction, so dispatch follows the ids
            // the navigation adapter reports.
            openFunction((int) id);
            layoutDrawer.closeDrawer(linearDrawer);
        }
    }

    private class ActionBarDrawerToggleCompat extends ActionBarDrawerToggle {
        public ActionBarDrawerToggleCompat(Activity mActivity, DrawerLayout mDrawerLayout) {
            super(mActivity, mDrawerLayout, R.string.drawer_open, R.string.drawer_close);
        }

        @Override
        public void onDrawerClosed(View view) {
            // Invalidating makes onPrepareOptionsMenu run again, so hideMenus sees the new drawer
            // state.
            supportInvalidateOptionsMenu();
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            // Refreshes the drawer rows each time the drawer opens, then updates the menu as on
            // close.
            navigationAdapter.notifyDataSetChanged();
            supportInvalidateOptionsMenu();
        }
    }

}
