/*
 * Shows a two-column feed of haowan items that share one tag, passed as the 'tag' intent extra,
 * plus a follow toggle for that tag. Each page request goes through loadList, which builds a query
 * map and re-injects the activity so that a fresh list loader carries that map, while keeping the
 * follow, share and subscription presenters injected before. The loader reports back through
 * onPageLoaded, which stores the next offset in position. Scrolling to the end reuses that offset,
 * and pull-to-refresh restarts from offset zero with the refreshing flag set so the old items are
 * cleared first. A loading timeout flips to a reload page whose button reruns the current loader.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.HaowanPagedCallback;
import fm.lvxing.haowan.listener.SwitchCallback;
import fm.lvxing.haowan.presenter.HaowanListSubscriber;
import fm.lvxing.haowan.presenter.UserFollowPresenter;
import fm.lvxing.haowan.presenter.WatchEntitySubscriber;
import fm.lvxing.haowan.presenter.WatchEntitySubscriber2;
import fm.lvxing.haowan.ui.adapter.HaowanTagAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.ExtentedRecyclerView;
import fm.lvxing.widget.FloatingActionButtonNew;
import fm.lvxing.widget.LoadingView;
import fm.lvxing.widget.SpacingItemDecoration;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The activity is its own listener for refresh, load-more, loading timeout, view clicks, follow
 * results and adapter item taps, so all these callbacks land on this one instance.
 */
public class HaowanTagActivity extends BaseActivity implements
    SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener,
    SwitchCallback,
    HaowanPagedCallback, HaowanTagAdapter.TagActionListener,
    ExtentedRecyclerView.OnLoadMoreListener, LoadingView.LoadingListener {

  private static final String TAG = HaowanTagActivity.class.getSimpleName();

  @Inject
  HaowanListSubscriber listLoader;
  @Inject UserFollowPresenter followPresenter;
  @Inject WatchEntitySubscriber sharePresenter;
  @Inject WatchEntitySubscriber2 subscriptionPresenter;

  @InjectView(R.id.extentedRecyclerView) ExtentedRecyclerView mExtentedRecyclerView;
  @InjectView(R.id.floatButton) FloatingActionButtonNew mFloatingButton;
  @InjectView(R.id.loadingview) LoadingView mLoadingView;
  @InjectView(R.id.viewflipper) ViewFlipper mViewFlipper;
  @InjectView(R.id.follow_box) RelativeLayout mFollowView;
  @InjectView(R.id.btn) TextView mBut;
  @InjectView(R.id.customToolbar) Toolbar mToolbar ;
  @InjectView(R.id.custom_action_title) TextView mTitle;
  @InjectView(R.id.custom_action_back) LinearLayout mBackView;

  int offsetCount = 0;
  /**
   * Offset for the next page, taken from the last PagingListResult; zero or less disables
   * load-more.
   */
  private int position;

  /**
   * Set by onRefresh and cleared by the next onPageLoaded, which empties the adapter before adding
   * the new page only while this is set; reLoad also reads it.
   */
  private boolean refreshing;
  private HaowanTagAdapter adapter;
  private SpacingItemDecoration itemDecoration;

  String tagName;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without a 'tag' extra the activity closes before inflating or injecting anything, so every
    // view and presenter field stays null, which onDestroy's null checks allow for.
    if (!getIntent().hasExtra("tag")) {
      finish();
    } else {
      setContentView(R.layout.haowan_tag_layout);
      ButterKnife.inject(this);
      setSupportActionBar(mToolbar);
      getAnalyticsTracker().trackPage("haowan/list/tag");

      tagName = getIntent().getStringExtra("tag");
      initActionBar(tagName);

      mFollowView.setOnClickListener(this);

      // When logged in, this injects first, so the follow presenter created here survives the
      // injection in loadList below.
      loadFollowStatus();

      mLoadingView.setOnLoadingListener(this);

      // Cards go in two columns; with a spacing of 8 px (4 dp at density 2) and a 1080 px screen,
      // the adapter is given (1080 - 64) / 2 = 508 px per item.
      int spacing = CommonUtils.dipToPxInt(this, 4.0f);
      mExtentedRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
      itemDecoration = new SpacingItemDecoration(spacing, spacing * 2, spacing, spacing * 2);
      mExtentedRecyclerView.addItemDecoration(itemDecoration);
      adapter = new HaowanTagAdapter(this, spacing, (getScreenWidth() - spacing * 8) / 2, getScreenWidth(), this);
      mExtentedRecyclerView.setAdapter(adapter);
      mExtentedRecyclerView.setOnLoadMoreListener(this);
      mExtentedRecyclerView.setOnRefreshListener(this);
      // First page at offset 0; true is the reload flag handed on to executeRefresh.
      loadList(0, true);

      mFloatingButton.setOnClickListener(this);
      initFloatingButton();
    }
  }

  private void initActionBar(String tag) {
    ActionBar actionBar = getSupportActionBar();
    // All built-in action bar parts are turned off; the custom title and back view inside the
    // toolbar take their place.
    actionBar.setElevation(0);
    actionBar.setDisplayHomeAsUpEnabled(false);
    actionBar.setDisplayUseLogoEnabled(false);
    actionBar.setDisplayShowTitleEnabled(false);
    actionBar.setDisplayShowHomeEnabled(false);
    actionBar.setDisplayShowCustomEnabled(false);
    mTitle.setText(String.format("#%s", tagName));
    mBackView.setOnClickListener(this);
  }

  private void initFloatingButton() {
    mFloatingButton.setVisibility(View.VISIBLE);
    mFloatingButton.setShowBadge(UserPrefs.getHasNewPose(this));
    mExtentedRecyclerView.setScrollListener(new HaowanTagScrollListener(this));
  }

  /**
   * Builds the request for one page of 20; for example, offset 20 sends list=tag, the tag name,
   * pagesize=20 and offset=20.
   */
  private void loadList(int offset, boolean reload) {
    Map<String, String> map = new HashMap<>();
    map.put("list", "tag");
    map.put("tag", tagName);
    map.put("pagesize", "20");
    map.put("offset", Integer.toString(offset));
    // Injection overwrites all four @Inject fields, so the current ones are saved first.
    HaowanListSubscriber previousLoader = listLoader;
    UserFollowPresenter previousFollow = followPresenter;
    WatchEntitySubscriber previousShare = sharePresenter;
    WatchEntitySubscriber2 previousSubscription = subscriptionPresenter;
    createActivityComponent(new ActivityTaskFactory(this, map)).inject(this);
    // The replaced loader is released, since only the new one is attached and run.
    if (previousLoader != null) {
      previousLoader.release();
    }
    // The follow, share and subscription presenters are put back, so whatever view and state they
    // hold survive page loads; only the list loader is new each time.
    if (previousFollow != null) {
      followPresenter = previousFollow;
    }
    if (previousShare != null) {
      sharePresenter = previousShare;
    }
    if (previousSubscription != null) {
      subscriptionPresenter = previousSubscription;
    }
    listLoader.attachView(this);
    listLoader.executeRefresh(reload, false, false);
  }

  @Override
  public void onPageLoaded(PagingListResult<Haowan> pagingListResult) {
    mLoadingView.hide();

    // A refresh replaces the list instead of appending to it.
    if (this.refreshing) {
      adapter.clearHaowans();
    }

    this.refreshing = false;
    this.position = pagingListResult.getPos();
    // Load-more is enabled only while the result reports a positive next position; at 0 no further
    // pages are requested.
    mExtentedRecyclerView.setEnableLoadMore(position > 0);

    // When the result carries an attachment, its tag header is shown above the grid and the item
    // decoration is told to leave room for it.
    if (pagingListResult.getAttachment() != null) {
      adapter.setHeader(pagingListResult.getAttachment().getTagHeader());
      itemDecoration.setHasHeader(true);
    }
    adapter.addHaowans(pagingListResult.getList());
  }

  @Override
  public void setRefreshing(boolean b) {
    mExtentedRecyclerView.setRefreshing(b);
  }

  @Override
  public void setLoadingMore(boolean b) {
    mExtentedRecyclerView.setEnabled(b);
  }

  @Override
  public void onLoadMore(int itemsCount, int maxLastVisiblePosition, int commandEventId){
    // Continues from the offset stored by the last page, e.g. 20 when the first result reported
    // position 20.
    this.loadList(this.position, false);
  }

  @Override
  public void onRefresh() {
    this.refreshing = true;
    // Restarts at offset 0; because refreshing is set, onPageLoaded clears the old items when this
    // first page arrives.
    this.loadList(0, false);
  }

  @Override
  public void onLoadingTimeout() {
    mLoadingView.hide();
    // Flipper child 2 is the reload page; the post button is hidden with it.
    mViewFlipper.setDisplayedChild(2);
    mFloatingButton.hide();
  }

  private void loadFollowStatus() {
    // Logged-out users see the unfollowed state without any request.
    if (!UserPrefs.isLoginStateValid(this)) {
      onToggle(false);
    } else {
      Map<String, String> map = new HashMap<>();
      map.put("user_id", Integer.toString(UserPrefs.getUserId(this)));
      // This injection uses only user_id. onCreate calls loadList afterwards, and its injection
      // replaces the list loader again while keeping these presenters.
      createActivityComponent(new ActivityTaskFactory(this, map)).inject(this);
      // The presenter is given this activity as its view and the tag to check; its answer comes
      // back through onToggle.
      followPresenter.setView(this);
      followPresenter.setFilter(tagName, true);
      followPresenter.execute();
    }
  }

  @Override
  public void onCoverClick(int contentId) {

    Intent intent = new Intent(this, HaowanDetailActivity.class);
    intent.putExtra("INT", contentId);
    startActivity(intent);
  }

  @Override
  public void onLocationClick(String location, int id) {

    Intent intent = new Intent(this, LocationActivity.class);
    intent.putExtra("location", location);
    intent.putExtra("poi", id);
    startActivity(intent);
  }

  @Override
  public void onAuthorClick(int userId) {
    Intent intent = new Intent(this, PersonalHomePageActivity.class);
    intent.putExtra("INT", userId);
    startActivity(intent);
  }

  @OnClick(R.id.btnload)
  void reLoad() {
    // Switches back to the flipper's first child and reruns the loader from the most recent
    // loadList, which keeps the request it was created with.
    mLoadingView.retry();
    mViewFlipper.setDisplayedChild(0);
    Map<String, String> patchMap = new HashMap<>();
    patchMap.put("list", "tag");
    patchMap.put("tag", tagName);
    patchMap.put("pagesize", "20");
    if (!this.refreshing) {
      patchMap.put("offset", Integer.toString(this.position));
    }

    listLoader.attachView(this);
    listLoader.executeRefresh(false, false, false);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.floatButton:
        runAction(new HaowanTagAddImageListener(this));
        break;
      case R.id.custom_action_back:
        this.finish();
        break;
      case R.id.follow_box:
        // The follow box stays disabled until onToggle reports the outcome, which blocks repeated
        // taps while the action runs.
        mFollowView.setEnabled(false);
        // The argument is true when the label shows the text set by onToggle(false), which runs
        // the enable action; any other label runs the disable action.
        toggleFollow(mBut.getText().equals("+关注"));
        break;
    }
  }

  private void toggleFollow(boolean followed) {
    if (followed) {
      runAction(new HaowanTagEnableAction(this));
    } else {
      runAction(new HaowanTagDisableAction(this));
    }
  }

  @Override
  public void onToggle(boolean followed) {
    // Re-enables the box disabled in onClick and shows it; the label text written here is what
    // onClick compares to pick the next action.
    mFollowView.setEnabled(true);
    mFollowView.setVisibility(View.VISIBLE);
    if (followed) {
      mBut.setTextColor(Color.parseColor("#cccccc"));
      mFollowView.setBackgroundResource(R.drawable.followed_round_border);
      mBut.setText("已关注");
    } else {
      mBut.setTextColor(Color.parseColor("#ff5b53"));
      mFollowView.setBackgroundResource(R.drawable.follow_round_border);
      mBut.setText("+关注");
    }
  }

  @Override
  public void showPage(int index) {
    mViewFlipper.setDisplayedChild(index);
  }

  @Override
  public void showMessage(String message) {
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Only result code 1020 is handled: it is handed on to this activity's caller and the screen
    // closes, while other codes are ignored.
    switch (resultCode) {
      case 1020:
        setResult(resultCode, intent);
        this.finish();
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Each presenter is null when onCreate finished early, hence the checks; each one is shut down
    // with its own method.
    if (followPresenter != null) {
      followPresenter.unsubscribe();
    }

    if (sharePresenter != null) {
      sharePresenter.cancel();
    }

    if (subscriptionPresenter != null) {
      subscriptionPresenter.finish();
    }

    if (listLoader != null) {
      listLoader.release();
    }
  }
}
