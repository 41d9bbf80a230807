/*
 * Shows a square page of an auto-scrolling banner pager, a topic grid, a horizontal strip of
 * recommended users, and one daily entry with cover, avatar, author name and date. loadData
 * injects a fresh component and asks PiazzaPresenter to refresh. The presenter reports back
 * through callbacks such as onBannersLoaded, onDailyLoaded and showPage, which fill adapters and
 * switch the ViewFlipper page. While the fragment is started, PiazzaEvent objects arriving over
 * EventBus drive navigation, and for logged-in users they drive a debounced follow request. The
 * banner Timer and bannerHandler are created during view setup and must exist before
 * startBannerTimer or onDestroyView runs.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.BannerEntity;
import fm.lvxing.domain.entity.DailyEntity;
import fm.lvxing.domain.entity.TopicEntity;
import fm.lvxing.domain.entity.User;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.di.ProviderModule;
import fm.lvxing.haowan.listener.HomeCallback;
import fm.lvxing.haowan.presenter.FollowSubscriber;
import fm.lvxing.haowan.presenter.FollowSubscriber2;
import fm.lvxing.haowan.presenter.PiazzaPresenter;
import fm.lvxing.haowan.ui.adapter.BannerPagerAdapter;
import fm.lvxing.haowan.ui.adapter.RecommendUserAdapter;
import fm.lvxing.haowan.ui.adapter.TopicAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.UrlRouter;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.CircleImageView;
import fm.lvxing.widget.CirclePageIndicator;
import fm.lvxing.widget.ExpandableHeightGridView;
import fm.lvxing.widget.LoadingView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 浩玩：广场页
 */
public class PiazzaFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
    HomeCallback, LoadingView.LoadingListener {
  public static PiazzaFragment newInstance() {
    return new PiazzaFragment();
  }

  /**
   * Filled by ButterKnife.inject in onCreateView and nulled again by the injector's reset, so they
   * are only usable while the view exists.
   */
  @InjectView(R.id.loadingview) LoadingView mLoadingView;
  @InjectView(R.id.swipe) SwipeRefreshLayout mSwipe;
  @InjectView(R.id.viewflipper) ViewFlipper mFlipper;
  @InjectView(R.id.viewPager) ViewPager mBanner;
  @InjectView(R.id.indicator) CirclePageIndicator mIndicator;
  @InjectView(R.id.topic) ExpandableHeightGridView mListTopic;
  @InjectView(R.id.list2) RecyclerView mListRecommend;
  @InjectView(R.id.img1) ImageView mDailyCover;
  @InjectView(R.id.icon) CircleImageView mIcon;
  @InjectView(R.id.tv1) TextView mName;
  @InjectView(R.id.tv2) TextView mDate;

  private BannerPagerAdapter bannerAdapter;
  private TopicAdapter topicAdapter;
  private RecommendUserAdapter recommendAdapter;
  private Intent intent;
  /**
   * Stays null until onDailyLoaded runs. iconClick and dailyCoverClick do nothing while it is
   * null.
   */
  private DailyEntity daily;
  private DisplayImageOptions coverOptions;
  private DisplayImageOptions avatarOptions;
  private ImageLoader imageLoader;
  /**
   * Nothing in this class assigns these presenters. loadData and onDestroy use them after a
   * component's inject(this) call.
   */
  PiazzaPresenter piazzaPresenter;
  FollowSubscriber recommendPresenter;

  /**
   * Values from the most recent FOLLOW_USERS event, kept on the fragment for followCheckTask to
   * read once its delay runs out.
   */
  private int followUserId;
  boolean followFlag;
  private int padding;
  private Resources resources;

  /**
   * onDailyLoaded parses the entry's ctime with serverDateFormat, then re-formats it as
   * year.month.day with displayDateFormat for mDate.
   */
  private SimpleDateFormat displayDateFormat = new SimpleDateFormat("yyyy.MM.dd");
  private SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  FollowSubscriber2 topicPresenter;

  /**
   * Replaced by setUserIdParam on each follow event and handed to ActivityTaskFactory.
   */
  private Map<String, String> params;

  /**
   * Bound to the looper of the thread that constructs the fragment; it delays and debounces
   * followCheckTask.
   */
  private Handler handler = new Handler();
  /**
   * Cover height as a fraction of cover width; onCreateView multiplies the padded width by it.
   */
  private float coverRatio = 0.5084746f;
  private float bannerRatio = 0.359375f;  //230/640
  /**
   * Created in onViewCreated, so it is null until then; it posts and cancels bannerScrollTask.
   */
  Handler bannerHandler;
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View v = inflater.inflate(R.layout.fragment_piazza, container, false);
    // Must run before any view field below is touched, since it is what assigns them.
    ButterKnife.inject(this, v);

    getHostComponent().trackPage("haowan/square");

    mSwipe.setColorSchemeResources(android.R.color.holo_red_light);
    mSwipe.setOnRefreshListener(this);

    resources = getResources();
    padding = resources.getDimensionPixelSize(R.dimen.piazza_daily_padding_horizontal);
    imageLoader = CommonUtils.getImageLoader(getActivity());
    coverOptions = CommonUtils.defaultImageOptions();
    avatarOptions = CommonUtils.cachedInMemoryOptions();
    // The first Timer is created here because startBannerTimer and onDestroyView call cancel on it
    // and would fail on null.
    bannerTimer = new Timer();
    //封面宽高比
    int screenWidth = App.getInstance().getScreenWidth();
    // The cover fills the screen minus horizontal padding on both sides. For example, screen 720
    // px and padding 20 px give width 680, and height (int)(680 × 0.5084746) = 345.
    int width = screenWidth - padding * 2;
    ViewGroup.LayoutParams params = mDailyCover.getLayoutParams();
    params.width = width;
    params.height = (int) (width * coverRatio);
    mDailyCover.setLayoutParams(params);

    //banner的宽高
    mBanner.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, (int)(screenWidth * bannerRatio)));

    // Created before any load starts, so onTopicsLoaded and TAG_HOME events always have an adapter
    // to use.
    topicAdapter = new TopicAdapter(getActivity());
    mListTopic.setAdapter(topicAdapter);

    return v;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Registers this fragment so a loading timeout reaches onLoadingTimeout.
    mLoadingView.setOnLoadingListener(this);
    // The first load subscribes without forcing and without the swipe indicator.
    loadData(true, false, false);

    setLoadCallback(new PiazzaLoadCallback(this));
    addEventListener(new PiazzaRefreshCallback(this));
    // Must be set before the first startBannerTimer or onDestroyView, because both call
    // removeCallbacks on it.
    bannerHandler = new PiazzaBannerHandler(this);
    mBanner.setOnTouchListener(new PiazzaTouchListener(this));
  }

  /**
   * Builds a new component and injects it on every call, then attaches the view and delegates to
   * refresh. Callers pass (true, false, false) on first load and on reload, and (false, true,
   * true) on pull-to-refresh.
   */
  final void loadData(boolean subscribe, boolean force, boolean showIndicator) {
    //创建组件
    createPresenter(new ProviderModule())
        .inject(this);
    piazzaPresenter.attachView(this);
    //调用Presenter中的方法
    piazzaPresenter.refresh(subscribe, force, showIndicator);
  }

  @Override
  public void showPage(int page){
    // Page 0 leaves the loading view visible. Any other page hides it first. Page 2 comes from
    // onLoadingTimeout.
    if (page != 0)
      mLoadingView.hide();
    mFlipper.setDisplayedChild(page);
  }

  @Override
  public void showMessage(String message){
    showToast(message);
  }

  @OnClick(R.id.btnload)
  void reLoad(){
    // Puts the loading view back into its loading state before the new request starts.
    mLoadingView.retry();
    loadData(true, false, false);
  }

  @OnClick(R.id.recommend_title)
  void recommendTitleClick(){
    intent = new Intent(getActivity(), UserRecommendActivity.class);
    // Started for a result with request code 200.
    startActivityForResult(intent, 200);
  }

  @OnClick(R.id.daily_title)
  void dailyTitleClick(){
    intent = new Intent(getActivity(), DailyListActivity.class);
    startActivity(intent);
  }

  @OnClick(R.id.icon)
  void iconClick(){
    if(daily != null){
      intent = new Intent(getActivity(), PersonalHomePageActivity.class);
      // The "INT" extra carries the daily author's user id to the profile screen.
      intent.putExtra("INT", daily.getUser().getId());
      startActivity(intent);
    }
  }

  @OnClick(R.id.img1)
  void dailyCoverClick(){
    if (daily != null) {
      UrlRouter.routeUrl(getActivity(), daily.getUrl(), true);
    }
  }

  /**
   * Builds a fresh map each call, so params holds only the latest "user_id" entry and no id from
   * an earlier event remains.
   */
  private void setUserIdParam(int id){
    params = new HashMap<>();
    params.put("user_id", Integer.toString(id));
  }

  /**
   * EventBus calls this only between onStart and onStop, while the fragment is registered. Each
   * kind reads different event fields: id, url, or id and flag.
   */
  public void onEvent(PiazzaEvent event){
    switch (event.kind){
      case FOLLOW_USERS:
        if (UserPrefs.isLoginStateValid(getActivity())) {
          followUserId = event.id;
          followFlag = event.flag;
          // Cancelling before re-posting debounces follow taps. Two events 300 ms apart cancel the
          // first pending check, so followCheckTask runs once, 1000 ms after the second, with the
          // last id and flag.
          handler.removeCallbacks(followCheckTask);
          setUserIdParam(followUserId);
          // The component is rebuilt with a factory holding the user_id params so that inject
          // receives them.
          createPresenter(new ActivityTaskFactory(getActivity(), params), new ProviderModule()).inject(this);
          handler.postDelayed(followCheckTask, 1000);
        } else {
          // Without a valid login, no follow request is built; only this callback is registered.
          addEventListener(new PiazzaEmptyCallback(this));
        }
        break;
      case USER_RECOMMEND:
        intent = new Intent(getActivity(), UserRecommendActivity.class);
        startActivity(intent);
        break;
      case URL:
        String url = event.url;
        UrlRouter.routeUrl(getActivity(), url, true);
        break;
      case TAG_HOME:
        // event.id is passed to topicAdapter.getTopic, and the returned entity's tag becomes the
        // "tag" extra.
        TopicEntity entity = topicAdapter.getTopic(event.id);
        intent = new Intent(getActivity(), HaowanTagActivity.class);
        intent.putExtra("tag", entity.getTag());
        startActivity(intent);
        break;
      case IN_USER_CENTER:
        intent = new Intent(getActivity(), PersonalHomePageActivity.class);
        intent.putExtra("INT",  event.id);
        startActivity(intent);
        break;
      default:
        break;
    }
  }

  /**
   * Both runnables are built when the fragment is constructed and capture this fragment, so the
   * same instances can be removed later with removeCallbacks.
   */
  Runnable followCheckTask = new PiazzaLoadRunnable(this);
  Runnable bannerScrollTask = new PiazzaBannerTimerStarter(this);

  @Override public void onStart() {
    super.onStart();
    // Registration is tied to start and stop, so events posted while the fragment is stopped are
    // not delivered to onEvent.
    EventBus.getDefault().register(this);
  }

  @Override public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Stops the timer and any pending scroll start, so nothing tries to move the banner once its
    // view is gone.
    bannerTimer.cancel();
    bannerHandler.removeCallbacks(bannerScrollTask);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Halts the presenter's loading and releases the recommend presenter when the fragment itself
    // is destroyed.
    piazzaPresenter.stopLoading();
    recommendPresenter.release();
  }

  @Override
  public void onBannersLoaded(List<BannerEntity> banners) {
    // A new adapter is built on each load and the indicator is re-bound to the pager, so the
    // indicator follows the new page count.
    bannerAdapter = new BannerPagerAdapter(getActivity());
    bannerAdapter.setBanners(banners);
    mBanner.setAdapter(bannerAdapter);
    mIndicator.setViewPager(mBanner);
    bannerCount = banners.size();
    startBannerTimer();
  }

  Timer bannerTimer;
  int bannerCount = 0;
  /**
   * Restarts banner scrolling from scratch. A cancelled java.util.Timer can never schedule again,
   * so a new one replaces it. Any pending start is removed before bannerScrollTask is posted again
   * 1000 ms later, so repeated calls leave a single pending start.
   */
  final void startBannerTimer() {
    bannerTimer.cancel();
    bannerHandler.removeCallbacks(bannerScrollTask);
    bannerTimer = new Timer();
    bannerHandler.postDelayed(bannerScrollTask, 1000);
  }

  @Override
  public void onTopicsLoaded(List<TopicEntity> topics) {
    topicAdapter.setTopics(topics);
  }

  @Override
  public void onUsersLoaded(List<User> users) {
    // A new adapter and horizontal layout manager are set on every load, replacing the previous
    // list contents.
    recommendAdapter = new RecommendUserAdapter(getActivity());
    recommendAdapter.setUsers(users);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mListRecommend.setLayoutManager(layoutManager);
    mListRecommend.setAdapter(recommendAdapter);
  }

  @Override
  public void onDailyLoaded(DailyEntity daily) {
    // Only ParseException is caught. If ctime does not match the server pattern, daily and both
    // images are already set, but the date and the name are left unchanged because the name is set
    // after the parse.
    try {
      this.daily = daily;
      imageLoader.displayImage(this.daily.getImageUrl(), mDailyCover, coverOptions);
      imageLoader.displayImage(this.daily.getUser().getHeadImgUrl(), mIcon, avatarOptions);
      mDate.setText(displayDateFormat.format(serverDateFormat.parse(this.daily.getCtime())));
      mName.setText(this.daily.getUser().getUserName());
    } catch (ParseException e) {
      e.printStackTrace();
    }
  }

  @Override public void setRefreshing(boolean refreshing) {
    // The flag only enables or disables the pull gesture; the spinner itself is driven by
    // setLoadingMore.
    mSwipe.setEnabled(refreshing);
  }

  @Override public void setLoadingMore(boolean loadingMore) {
    mSwipe.setRefreshing(loadingMore);
  }

  @Override
  public void onRefresh() {
    // Pull-to-refresh forces a reload and shows the swipe indicator, without subscribing again.
    loadData(false, true, true);
  }

  @Override
  public void onLoadingTimeout() {
    // Goes through showPage, so the loading view is hidden before flipper child 2 is shown.
    showPage(2);
  }

  /**
   * Event carried over EventBus to onEvent. Each constructor leaves the fields it does not take at
   * their defaults: id 0, url null, flag false.
   */
  public static class PiazzaEvent {
    UiAction kind;
    int id;
    String url;
    boolean flag;

    public PiazzaEvent(UiAction kind, int id) {
      this.kind = kind;
      this.id = id;
    }

    public PiazzaEvent(UiAction kind, String url){
      this.kind = kind;
      this.url = url;
    }

    public PiazzaEvent(UiAction kind, int id, boolean flag){
      this.kind = kind;
      this.id = id;
      this.flag = flag;
    }
  }

}
