/*
 * Shows one user's profile: a collapsing header above a two-column staggered grid of that user's
 * posts, loaded page by page. onCreate reads the user id from the launch intent, sets up the grid,
 * starts the post and profile loads through injected presenters, and registers receivers that
 * onDestroy removes. onPageLoaded fills the adapter and arms a load-more listener while pages
 * remain, and onProfileLoaded binds the header. Whether the id matches the stored signed-in id
 * decides which header buttons show and where header data comes from. Follow taps toggle the
 * button at once and send the request after a debounce.
 */
package fm.lvxing.haowan.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.User;
import fm.lvxing.domain.entity.UserProfileEntity;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.HaowanPagedCallback;
import fm.lvxing.haowan.listener.UserProfileCallback;
import fm.lvxing.haowan.presenter.FollowSubscriber;
import fm.lvxing.haowan.presenter.FollowSubscriber2;
import fm.lvxing.haowan.presenter.HaowanListSubscriber;
import fm.lvxing.haowan.presenter.UserProfilePresenter;
import fm.lvxing.haowan.tool.UnreadManager;
import fm.lvxing.haowan.ui.adapter.PersonalHomeAdapter;
import fm.lvxing.haowan.ui.coterie.MyTopicActivity;
import fm.lvxing.haowan.ui.publish.PhotoChooseActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.StringUtils;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.CircleImageView;
import fm.lvxing.widget.LoadingView;
import fm.lvxing.widget.RoundTextView;

import java.util.HashMap;

/**
 * 个人主页
 *
 */
public class PersonalHomePageActivity extends BaseActivity implements
            AppBarLayout.OnOffsetChangedListener, HaowanPagedCallback,
            UserProfileCallback, PersonalHomeAdapter.PersonalItemListener,
            LoadingView.LoadingListener{

    /**
     * Filled by ButterKnife.inject in onCreate; each id must exist in activity_personal_homepage
     * or injection throws.
     */
    @InjectView(R.id.appbar) AppBarLayout mAppBarLayout;
    @InjectView(R.id.relativeLayout1) RelativeLayout mRelativeLayout;
    @InjectView(R.id.toolbar) Toolbar mToolbar;
    @InjectView(R.id.loadingview) LoadingView mLoadingView;
    @InjectView(R.id.viewflipper) ViewFlipper mViewFlipper;
    @InjectView(R.id.img1) ImageView mCover;//封面
    @InjectView(R.id.img2) ImageView mEdit;//编辑按钮
    @InjectView(R.id.img3) ImageView mMessage;//通知按钮
    @InjectView(R.id.circleImage1) CircleImageView mThumb;//头像图片
    @InjectView(R.id.circleImage2) CircleImageView mGender;//性别图片
    @InjectView(R.id.tv6) TextView mAuthorName;
    @InjectView(R.id.tv7) TextView mAuthorId;
    @InjectView(R.id.tv9) TextView mSet;//设置
    @InjectView(R.id.follow) TextView mFollow;//关注按钮
    @InjectView(R.id.roundText) RoundTextView mRoundText;
    @InjectView(R.id.tv2) TextView mSignature;//签名
    @InjectView(R.id.tv1) TextView mLocation;//所在地

    @InjectView(R.id.tv10) TextView mFollowCount;
    @InjectView(R.id.tv5) TextView mFanCount;
    @InjectView(R.id.tv12) TextView mShareCount;
    @InjectView(R.id.tv13) TextView mBeenCount;
    @InjectView(R.id.tv14) TextView mGoToCount;
    @InjectView(R.id.tv15) TextView mTopicCount;
    @InjectView(R.id.recyclerview) RecyclerView mRecyclerView;
    /**
     * haowanPresenter and profilePresenter are used right after the activity component's inject
     * call, which has to supply them. onDestroy null-checks all four because injection may not
     * have set them.
     */
    HaowanListSubscriber haowanPresenter;
    UserProfilePresenter profilePresenter;
    FollowSubscriber secondaryPresenter;
    FollowSubscriber2 relationPresenter;
    PersonalHomeAdapter haowanAdapter;

    /**
     * Position returned by the last page load. 0 means either that nothing has been appended since
     * the last reset or that no more pages remain.
     */
    int nextPos;
    int pageIndex = 0;
    int reloadCount, fetchCount;
    int scrollOffset = 0;
    int headerHeight;
    /**
     * Id of the profile on show, read from the INT extra; it is 0 when the extra is absent.
     */
    int userId;
    /**
     * Last profile from onProfileLoaded. It is null until that arrives, so showPhoto does nothing
     * before then.
     */
    UserProfileEntity profile;
    /**
     * Follow state shown on the button. It is set from the loaded profile and flipped by each tap
     * before any request goes out.
     */
    private boolean isFollowed;
    private Intent intent;

    private BroadcastReceiver modifyPhotoReceiver;
    private BroadcastReceiver modifyCoverReceiver;
    private BroadcastReceiver modifyCityReceiver;
    private BroadcastReceiver deleteBeenReceiver;
    private BroadcastReceiver logoutReceiver3;
    private BroadcastReceiver removeHaowanReceiver;
    private BroadcastReceiver deleteTopicReceiver;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_personal_homepage);
        ButterKnife.inject(this);
        intent = getIntent();
        userId = intent.getIntExtra("INT", 0);
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(false);
        ab.setDisplayUseLogoEnabled(false);
        ab.setDisplayShowTitleEnabled(false);
        ab.setDisplayShowHomeEnabled(false);
        ab.setDisplayShowCustomEnabled(false);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.addItemDecoration(new PersonalGridSpacingDecoration(this));
        // Column width in pixels is the screen width minus 24dp of spacing, halved for two
        // columns. For example, a 1080px screen where 24dp is 72px gives (1080 - 72) / 2 = 504.
        int w = getScreenWidth() - CommonUtils.dipToPxInt(this, 24.0F);
        w = w / 2;
        // The adapter is told whether this is the signed-in user's own page.
        haowanAdapter = new PersonalHomeAdapter(this, w,
                UserPrefs.getUserId(this).intValue() == userId  ? true : false);
        haowanAdapter.setListener(this);
        mRecyclerView.setAdapter(haowanAdapter);
        loadHaowans(0, true);
        loadUserProfile();
        if(modifyPhotoReceiver==null){
            modifyPhotoReceiver=new PersonalHomeHeadimgReceiver(this);
            addReceiver("USER_MODIFY_PHOTO",modifyPhotoReceiver);
        }
        modifyCoverReceiver=new PersonalHomeBackgroundReceiver(this);
        addReceiver("USER_MODIFY_COVER",modifyCoverReceiver);
        modifyCityReceiver=new PersonalHomeRefreshReceiver(this);
        addReceiver("USER_MODIFY_CITY", modifyCityReceiver);
        deleteBeenReceiver=new PersonalHomeReloadReceiver(this);
        addReceiver("DELETE_BEEN_OR_TOGO", deleteBeenReceiver);
        if(logoutReceiver3==null){
            logoutReceiver3=new PersonalHomeFinishReceiver(this);
            addReceiver("USER_LOGOUT",logoutReceiver3);
        }
        if(removeHaowanReceiver==null){
            removeHaowanReceiver=new PersonalHomeResetReceiver(this);
            addReceiver("REMOVE_HAOWAN_NOTIFY",removeHaowanReceiver);
        }
        mLoadingView.setOnLoadingListener(this);

        mRelativeLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new PersonalHomeLayoutListener(this));
        deleteTopicReceiver=new PersonalHomeTopicCountReceiver(this);
        addReceiver("DEL_TOPIC_SUCC",deleteTopicReceiver);
    }

    /**
     * Shows c on the round badge and hides the badge when c is 0 or negative.
     */
    void setBadgeCount(int c) {
        mRoundText.setTitleText(Integer.toString(c));
        mRoundText.setVisibility(c > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the removal in onPause, so the header reacts to scrolling only while the
        // activity is resumed.
        mAppBarLayout.addOnOffsetChangedListener(this);
        if (isSelf()) {
            sessionManager.addCommentListener(loginListener);
            sessionManager.addVoteListener(logoutListener);
            // refresh runs only on the first resume of this activity instance; profileLoaded then
            // stays true.
            if (!profileLoaded) {
                sessionManager.refresh();
                profileLoaded = true;
            }
        }
    }
    /**
     * Reads the stored id on every call instead of caching it.
     */
    private boolean isSelf() {
        return userId == UserPrefs.getUserId(this).intValue();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAppBarLayout.removeOnOffsetChangedListener(this);
        if (isSelf()) {
            sessionManager.removeCommentListener(loginListener);
            sessionManager.removeVoteListener(logoutListener);
        }
    }

    /**
     * On the own page this reveals the settings, message and edit buttons and fills the header
     * from stored preferences, even when e is null. For other users it reveals the follow button,
     * then fills avatar, gender, id, name and follow state from e, returning early if e is null.
     * In both cases a non-null e then sets the cover, signature, location and six counters. On the
     * own page those entity values replace the ones bindOwnProfile wrote from preferences.
     */
    private void bindProfile(UserProfileEntity e) {
        if (isSelf()) {
            mSet.setVisibility(View.VISIBLE);
            mMessage.setVisibility(View.VISIBLE);
            mEdit.setVisibility(View.VISIBLE);
            bindOwnProfile();
        } else {
            mFollow.setVisibility(View.VISIBLE);
            if (e == null) return;
            Glide.with(this).load(e.getUser().getHeadImgUrl()).into(mThumb);
            User.Sex s = e.getUser().getSex();
            // Any sex other than female or male hides the gender icon.
            if (s == User.Sex.FEMALE) {
                mGender.setImageResource(R.drawable.ic_gender_girl);
                mGender.setVisibility(View.VISIBLE);
            } else if (s == User.Sex.MALE) {
                mGender.setImageResource(R.drawable.ic_gender_boy);
                mGender.setVisibility(View.VISIBLE);
            } else {
                mGender.setVisibility(View.GONE);
            }
            mAuthorId.setText(String.format("ID:%d", e.getUser().getId()));
            mAuthorName.setText(e.getUser().getUserName());
            isFollowed = e.getUser().getIsFollowed();
            updateFollowButton();
        }
        if (e == null) return;
        Glide.with(this).load(e.getBackgroundimage()).error(R.drawable.user_profile_default_bg).into(mCover);
        mSignature.setText(e.getUser().getSignature());
        mLocation.setText(e.getUser().getLocation());
        mFollowCount.setText(Integer.toString(e.getCounters().getFollows()));
        mFanCount.setText(Integer.toString(e.getCounters().getFollowers()));
        mShareCount.setText(Integer.toString(e.getCounters().getHaowans()));
        mBeenCount.setText(Integer.toString(e.getCounters().getBeen()));
        mGoToCount.setText(Integer.toString(e.getCounters().getTogo()));
        mTopicCount.setText(Integer.toString(e.getCounters().groupTopics));
    }

    /**
     * Fills the header from values kept in UserPrefs, so the own page shows data without waiting
     * for a server profile.
     */
    final void bindOwnProfile() {
        Glide.with(this).load(UserPrefs.getAvatarAddress(this)).into(mThumb);
        Glide.with(this).load(UserPrefs.getCoverAddress(this)).error(R.drawable.user_profile_default_bg).into(mCover);
        User.Sex s = UserPrefs.getSex(this);
        if (s == User.Sex.FEMALE) {
            mGender.setImageResource(R.drawable.ic_gender_girl);
            mGender.setVisibility(View.VISIBLE);
        } else if (s == User.Sex.MALE) {
            mGender.setImageResource(R.drawable.ic_gender_boy);
            mGender.setVisibility(View.VISIBLE);
        } else {
            mGender.setVisibility(View.GONE);
        }
        mAuthorId.setText(String.format("ID:%d", UserPrefs.getUserId(this)));
        mAuthorName.setText(UserPrefs.getNickname(this));

        mSignature.setText(UserPrefs.getSignature(this));

        // addr holds two parts. Both empty gives an empty label; both set joins them with a comma
        // ("A","B" gives "A,B"); one empty gives the other alone ("A","" gives "A").
        String[] addr = UserPrefs.getUserLocation(this);
        String localAddr;
        if (StringUtils.isEmpty(addr[0]) && StringUtils.isEmpty(addr[1])) {
            localAddr = "";
        } else if (!StringUtils.isEmpty(addr[0]) && !StringUtils.isEmpty(addr[1])) {
            localAddr = String.format("%s,%s", addr[0], addr[1]);
        } else {
            localAddr = String.format("%s%s", addr[0], addr[1]);
        }
        mLocation.setText(localAddr);
    }

    /**
     * Updates only the label and color; follow() calls it before the debounced request is sent.
     */
    private void updateFollowButton() {
        if (isFollowed) {
            mFollow.setTextColor(Color.parseColor("#cccccc"));
            mFollow.setText("已关注");
        } else {
            mFollow.setTextColor(Color.parseColor("#ff5b53"));
            mFollow.setText("+关注");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter is released only if injection set it. All seven receivers are then
        // removed.
        if (haowanPresenter != null) {
            haowanPresenter.release();
        }
        if (profilePresenter != null) {
            profilePresenter.unsubscribe();
        }
        if (secondaryPresenter != null) {
            secondaryPresenter.release();
        }
        if (relationPresenter!=null){
            relationPresenter.cancel();
        }
        removeReceiver(modifyCoverReceiver);
        removeReceiver(modifyPhotoReceiver);
        removeReceiver(modifyCityReceiver);
        removeReceiver(deleteBeenReceiver);
        removeReceiver(logoutReceiver3);
        removeReceiver(removeHaowanReceiver);
        removeReceiver(deleteTopicReceiver);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i < 0) {
            // Scroll distance is capped at 255 and used as the alpha of a white toolbar, which is
            // fully opaque from 255px on. For example, i = -10 gives alpha "0a" and #0affffff,
            // while i = -300 gives #ffffffff.
            int j = Math.min(Math.abs(i), 255);
            try {
                String alpha = Integer.toHexString(j).toLowerCase();
                // Padding is needed because parseColor accepts six or eight hex digits. Without
                // it, alpha 10 would give the seven-digit "#affffff", which it rejects.
                if (alpha.length() == 1) {
                    alpha = String.format("0%s", alpha);
                }
                String hex = String.format("#%sffffff", alpha);
                mToolbar.setBackgroundColor(Color.parseColor(hex));
            } catch (Exception e) {
            }
            // Once the header has scrolled at all, its texts turn dark to read on the whitening
            // toolbar. At offset 0 they return to white over a transparent toolbar.
            mAuthorName.setTextColor(Color.parseColor("#404040"));
            mAuthorId.setTextColor(Color.parseColor("#404040"));
            mSet.setTextColor(Color.parseColor("#404040"));
        } else {
            mAuthorName.setTextColor(Color.parseColor("#ffffff"));
            mAuthorId.setTextColor(Color.parseColor("#ffffff"));
            mSet.setTextColor(Color.parseColor("#ffffff"));
            mToolbar.setBackgroundColor(Color.parseColor("#00ffffff"));
        }
    }

    private boolean profileLoaded = false;
    private UnreadManager sessionManager = UnreadManager.getInstance();

    /**
     * Created while the activity is constructed on the main thread, so followTask runs there.
     */
    private Handler uiHandler = new Handler();
    /**
     * A single shared instance lets follow() cancel the pending run by identity before reposting
     * it.
     */
    private FollowTask followTask = new FollowTask();

    /**
     * Requests 20 of this user's posts starting at offset. The component's inject call must supply
     * haowanPresenter built from these params before it is attached and run. The showLoading flag
     * is passed on to decide whether the loading view appears.
     */
    void loadHaowans(int offset, boolean showLoading) {
        HashMap<String, String> params = new HashMap<>();
        params.put("list", "user");
        params.put("user_id", Integer.toString(userId));
        params.put("pagesize", "20");
        params.put("offset", Integer.toString(offset));
        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        haowanPresenter.attachView(this);
        haowanPresenter.executeRefresh(showLoading, false, false);
    }

    /**
     * Builds its own component with only user_id and relies on inject to supply profilePresenter.
     * The presenter reports back to this activity as its view.
     */
    final void loadUserProfile() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", Integer.toString(userId));
        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        profilePresenter.setView(this);
        profilePresenter.execute();
    }

    /**
     * Both follow paths go through requireLogin. followUser and unfollowUser differ only in the
     * callback object they pass.
     */
    private void followUser() {
        requireLogin(new PersonalUserRequestCallback(this));
    }

    private void unfollowUser() {
        requireLogin(new PersonalHomeLoadCallback(this));
    }

    /**
     * Switches the flipper to the given child. Any page above 0 also hides the loading view, while
     * page 0 leaves it as it is.
     */
    @Override
    public void showPage(int page) {
        mViewFlipper.setDisplayedChild(page);
        if (page > 0) {
            mLoadingView.hide();
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * nextPos is read before it is updated, so 0 there means a fresh first page and old items are
     * cleared before appending. Afterwards, a returned pos of 0 marks the end: the adapter shows
     * no-more and no load-more listener is added. Clearing every scroll listener first keeps
     * loadMoreListener from being attached twice across pages.
     */
    @Override
    public void onPageLoaded(PagingListResult<Haowan> result) {
        if (nextPos == 0) {
            haowanAdapter.clear();
        }
        haowanAdapter.appendItems(result.getList());
        nextPos = result.getPos();
        haowanAdapter.setNoMore(nextPos == 0);
        mRecyclerView.clearOnScrollListeners();
        if (nextPos > 0) {
            mRecyclerView.addOnScrollListener(loadMoreListener);
        }
    }

    @Override
    public void onProfileLoaded(UserProfileEntity entity) {
        this.profile = entity;
        bindProfile(entity);
    }

    @Override
    public void onLoadingTimeout() {
        mLoadingView.hide();
        mViewFlipper.setDisplayedChild(2);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
    }

    @Override
    public void setLoadingMore(boolean loadingMore) {
    }

    /**
     * Passes i as the INT extra and uses request code 200. onActivityResult looks only at
     * resultCode, so the request code does not affect handling.
     */
    @Override
    public void openHaowanDetail(int i) {
        Intent intent = new Intent(this, HaowanDetailActivity.class);
        intent.putExtra("INT", i);
        intent.putExtra("PAGE", PageType.PERSONAL);
        startActivityForResult(intent, 200);
    }

    /**
     * Retries from nextPos, so a failure after earlier pages resumes at that offset instead of
     * restarting. Before any page has loaded, it retries from 0.
     */
    @OnClick(R.id.btnload)
    void reLoad() {
        mLoadingView.retry();
        loadHaowans(nextPos, true);
    }

    @Override
    public void openLocation(String location, int poi) {
        Intent intent = new Intent(this, LocationActivity.class);
        intent.putExtra("location", location);
        intent.putExtra("poi", poi);
        startActivity(intent);
    }

    /**
     * Reuses the intent field, replacing the launch intent stored there; userId was already read
     * from that intent in onCreate.
     */
    final void openCoverChooser() {
        intent = new Intent(this, PhotoChooseActivity.class);
        intent.putExtra("INT", 1);
        intent.putExtra("ACTION", UiAction.EDIT_COVER);
        startActivityForResult(intent, 200);
    }

    AlertDialog coverDialog;

    /**
     * Only the own page reacts. The dialog is built on the first tap and reused after that.
     */
    @OnClick(R.id.img1)
    void updateCover() {
        if (isSelf()) {
            if (coverDialog == null) {
                coverDialog = new AlertDialog.Builder(this)
                        .setMessage("更改封面？")
                        .setNegativeButton("取消", new PersonalHomeDismissClickListener(this))
                        .setPositiveButton("确定", new PersonalHomeConfirmClickListener(this))
                        .create();
            }
            coverDialog.show();
        }
    }

    @OnClick(R.id.tv8)
    void doFinish() {
        finish();
    }

    /**
     * Bound to both the label and the count, so tapping either opens the same following list. BOOL
     * tells that list whether it belongs to the signed-in user.
     */
    @OnClick({R.id.tv4, R.id.tv10})
    void openFollowList() {
        Intent intent = new Intent(this, UserListActivity.class);
        intent.putExtra("ACTION", UiAction.FOLLOW_USERS);
        intent.putExtra("BOOL", isSelf());
        intent.putExtra("user_id", userId);
        startActivity(intent);
    }

    @OnClick({R.id.tv11, R.id.tv5})
    void openFanList() {
        Intent intent = new Intent(this, UserListActivity.class);
        intent.putExtra("ACTION", UiAction.MY_FANS);
        intent.putExtra("user_id", userId);
        intent.putExtra("BOOL", isSelf());
        startActivity(intent);
    }

    @OnClick(R.id.tv9)
    void doSetting() {
        startActivity(new Intent(this, SettingActivity.class));
    }

    @OnClick(R.id.img3)
    void openMessage() {
        Intent intent = new Intent(this, TabSwitchFragmentsActivity.class);
        intent.putExtra("PAGE", PageType.USER_MESSAGE_CENTER);
        startActivityForResult(intent, 200);
    }

    @OnClick(R.id.img2)
    void doEditUserProfile() {
        startActivity(new Intent(this, EditUserProfileActivity.class));
    }

    /**
     * Flips the button at once, then debounces: each tap cancels the pending task and reposts it
     * 500 ms later with the latest state. For example, taps at 0 ms and 300 ms leave isFollowed at
     * its starting value, and one request for that value runs at 800 ms.
     */
    @OnClick(R.id.follow)
    void follow() {
        isFollowed = !isFollowed;
        updateFollowButton();
        uiHandler.removeCallbacks(followTask);
        followTask.setFollow(isFollowed);
        uiHandler.postDelayed(followTask, 500);
    }

    /**
     * Does nothing until the profile has loaded, because the large avatar URL comes from it.
     */
    @OnClick(R.id.circleImage1)
    void showPhoto() {
        if(profile!=null) {
            Intent intent = new Intent(this, ShowImageActivity.class);
            intent.putExtra("thumb_url",profile.getUser().getHeadImgUrlAsLarge());
            startActivityForResult(intent,121);
        }
    }

    /**
     * Opens the same screen as openGoTo; the two differ only by BEEN_AND_TOGO 0 versus 1, with
     * userId passed as INT.
     */
    @OnClick(R.id.linearLayout)
    void openBeean() {
        Intent intent = new Intent(this, BeenAndGoActivity.class);
        intent.putExtra("BEEN_AND_TOGO",0);
        intent.putExtra("INT",userId);
        startActivity(intent);
    }
    @OnClick(R.id.linearLayout2)
    void openGoTo() {
        Intent intent = new Intent(this, BeenAndGoActivity.class);
        intent.putExtra("BEEN_AND_TOGO",1);
        intent.putExtra("INT",userId);
        startActivity(intent);
    }

    @OnClick(R.id.linearLayout3)
    void toMyTopic(){
        Intent intent=new Intent(PersonalHomePageActivity.this,MyTopicActivity.class);
        intent.putExtra("INT",userId);
        startActivity(intent);
    }

    // Delayed follow/unfollow request, so that rapid toggles only send the final state
    class FollowTask implements Runnable {

        /**
         * Overwritten by every tap before the repost; run reads it only once the delay expires.
         */
        private boolean pendingFollow;

        public void setFollow(boolean value) {
            pendingFollow = value;
        }

        @Override
        public void run() {
            if (pendingFollow) {
                followUser();
            } else {
                unfollowUser();
            }
        }
    }

    /**
     * Branches on resultCode alone, whatever the requestCode. 1034 resets nextPos, so onPageLoaded
     * clears the grid, and reloads from offset 0 without the loading view. 1037 launches the
     * returned intent for result with request 200. Any other code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode){
            case 1034:
                nextPos = 0;
                loadHaowans(0,false);
                break;
            case 1037:
                startActivityForResult(data, 200);
                break;
        }
    }

    /**
     * Built with this activity at construction. onResume adds them to the UnreadManager and
     * onPause removes them, and both do so only on the own page.
     */
    private UnreadManager.UnreadListener loginListener=new PersonalFirstOffsetListener(this);
    private UnreadManager.UnreadListener logoutListener=new PersonalSecondOffsetListener(this);

    /**
     * Attached by onPageLoaded only while more pages remain.
     */
    private RecyclerView.OnScrollListener loadMoreListener = new PersonalStaggeredScrollListener(this);
}
