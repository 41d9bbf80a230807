/*
 * Shows a full-screen, tabbed picker of poses grouped into categories. loadPoses first reads a
 * cached JSON pose list; when one is present, it builds the tabs directly. Otherwise it asks
 * PoseListPresenter, which answers through onPosesLoaded. Tabs get per-category "new" prompts, and
 * the first tab's prompt is cleared once shown. PoseEvent objects arriving over EventBus open a
 * details dialog or return the chosen pose as the result and finish.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.PoseCategoryEntity;
import fm.lvxing.domain.entity.PoseEntity;
import fm.lvxing.domain.entity.PoseListEntity;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.PoseCallback;
import fm.lvxing.haowan.presenter.PoseListPresenter;
import fm.lvxing.haowan.ui.adapter.PoseCategoryPagerAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.PoseCategoryHelper;
import fm.lvxing.util.cache.AudioCache;
import fm.lvxing.widget.LoadingView;
import fm.lvxing.widget.pageindicator.PagerSlidingTabStrip;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PoseAllActivity extends BaseActivity implements PoseCallback, LoadingView.LoadingListener {


  @InjectView(R.id.viewflipper) ViewFlipper mFlipper;
  @InjectView(R.id.pagerSlidingTabStrip) PagerSlidingTabStrip mPagerSlidingTabStrip;
  @InjectView(R.id.viewPager) ViewPager mViewPager;
  @InjectView(R.id.pose_title) TextView mPoseTitle;
  @InjectView(R.id.loadingview) LoadingView mLoadingView;
  PoseListPresenter posePresenter;
  PoseCategoryPagerAdapter poseAdapter;
  /**
   * Null when AudioCache cannot be opened; loadPoses then treats the cache as empty and falls back
   * to the presenter.
   */
  private AudioCache poseCache;
  private PoseDetailsFragment detailsFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pose_all);
    ButterKnife.inject(this);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

    try {
      poseCache = new AudioCache(this, "pose");
    } catch (IOException e) {
      poseCache = null;
    }

    loadPoses();
  }

  private void loadPoses() {
    mPoseTitle.getPaint().setFakeBoldText(true);
    mLoadingView.setOnLoadingListener(this);

    try {
      // A null cache or a null or empty cached string sends control to the presenter branch.
      String poses = poseCache != null ? poseCache.getString("pose") : null;
      if (!TextUtils.isEmpty(poses)) {
        ResponseResult<PoseListEntity> poseList =
            gson.fromJson(poses, new PoseAllResponseTypeToken(this).getType());
        // When the cached result is null or its ret is not 0, nothing is built and the presenter
        // is not called either.
        if (poseList != null && poseList.getRet() == 0) {
          buildPoseTabs(poseList.getData());
        }
      } else {
        createActivityComponent(new ActivityTaskFactory(this, null)).inject(this);
        posePresenter.attachView(this);
        posePresenter.load();
      }
    } catch (Exception ignored) {
      onLoadingTimeout();
    }

    mViewPager.addOnPageChangeListener(new PoseAllPageChangeListener(this));
  }

  @Override
  public void onPosesLoaded(PoseListEntity poseList) {
    buildPoseTabs(poseList);
  }

  /**
   * If buildPoseCategories returns null, no page is switched and no adapter is set.
   */
  private void buildPoseTabs(PoseListEntity poseList) {

    List<PoseCategoryEntity> categories = PoseCategoryHelper.buildPoseCategories(this, poseList);
    if (categories != null) {
      int count = categories.size();
      // newPrompts is parallel to categories, so prompt i belongs to tab i.
      boolean[] newPrompts = new boolean[count];
      for (int i = 0 ; i < count ; ++i) {
        newPrompts[i] = categories.get(i).isHasNew();
      }
      showPage(1);
      //适配器
      poseAdapter = new PoseCategoryPagerAdapter(getSupportFragmentManager(), categories);

      //ViewPager设置适配器
      mViewPager.setAdapter(poseAdapter);

      //设置ViewPager
      mPagerSlidingTabStrip.setViewPager(mViewPager);

      //设置New提示
      mPagerSlidingTabStrip.setPrompts(newPrompts);

      //清除第一个标签的New提示
      if (count > 0 && mPagerSlidingTabStrip.hasPrompt(0)) {
        // The first tab is on screen when the tabs open, so its prompt is cleared and that
        // category's time is refreshed as if clicked.
        mPagerSlidingTabStrip.clearPrompt(0);
        //点击过则刷新时间
        PoseCategoryHelper.refreshCategoryTime(this, poseAdapter.getCategory(0).getName());
      }
    }
  }

  @OnClick(R.id.root) void close() {
    finish();
  }

  /**
   * Setting a click listener makes work_area clickable, so taps inside it are consumed there and
   * do not reach root's close.
   */
  @OnClick(R.id.work_area) void workArea() {
  }

  @Override
  public void showPage(int page){
    mFlipper.setDisplayedChild(page);
    // Page 0 keeps the loading view visible; every later page hides it.
    if (page > 0) {
      mLoadingView.hide();
    }
  }

  @Override
  public void showMessage(String message){
    // do nothing
  }

  @Override public void onLoadingTimeout() {
    mLoadingView.hide();
    // Hides the loading view and shows child 2 directly, without going through showPage.
    mFlipper.setDisplayedChild(2);
  }

  /**
   * Reload always goes to the presenter and skips the cache.
   */
  @OnClick(R.id.btnload) void reLoad(){
    mLoadingView.retry();

    createActivityComponent(new ActivityTaskFactory(this, null)).inject(this);
    posePresenter.attachView(this);
    posePresenter.load();
  }

  @Override protected void onStart() {
    super.onStart();
    EventBus.getDefault().register(this);
  }

  @Override protected void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  /**
   * PoseEvent kinds other than these two are ignored.
   */
  public void onEvent(PoseEvent event){
    switch (event.kind) {
      case POSE_PREVIEW:
        detailsFragment = PoseDetailsFragment.newInstance(event.poses, event.position);
        detailsFragment.show(getSupportFragmentManager(), "details");
        break;

      case POSE_SELECTED:
        if (detailsFragment != null) {
          detailsFragment.dismiss();
        }
        Intent intent = new Intent();
        intent.putExtra("ENTRY", event.selectedPose);
        // Returns the chosen pose under "ENTRY" with result code 1032, and close then finishes the
        // activity.
        setResult(1032, intent);
        close();
        break;
    }
  }

  /**
   * Two shapes of event: a preview carries the pose list and start position, and a selection
   * carries the chosen pose. Fields a constructor does not take stay null or 0.
   */
  public static class PoseEvent {
    UiAction kind;
    ArrayList<PoseEntity> poses;
    int position;
    PoseEntity selectedPose;

    public PoseEvent(UiAction kind, ArrayList<PoseEntity> poses, int position) {
      this.kind = kind;
      this.poses = poses;
      this.position = position;
    }

    public PoseEvent(UiAction kind, PoseEntity selectedPose) {
      this.kind = kind;
      this.selectedPose = selectedPose;
    }
  }
}
