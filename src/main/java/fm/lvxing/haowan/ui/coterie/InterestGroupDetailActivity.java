/*
 * Shows one interest group: a header with cover, title, description, follow button and
 * related-collection tags, and below it one tab per section in a ViewPager. loadGroup injects the
 * activity component with the group id and location and subscribes groupLoader, whose result
 * arrives in onGroupLoaded and fills the header, then the tabs. Follow and unfollow also re-inject
 * before running their own subscriber, and each injection replaces all three injected subscribers.
 * While resumed, app bar offset changes are forwarded over EventBus to the current tab's fragment,
 * and result code 1020 from a child screen closes this one with the same code.
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.InterestGroupBean;
import fm.lvxing.domain.entity.SectionBean;
import fm.lvxing.domain.entity.TitleValueBean;
import fm.lvxing.domain.image.ImageUrlBuilder;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.presenter.InterestGroupSubscriber;
import fm.lvxing.haowan.presenter.WatchResponseSubscriber;
import fm.lvxing.haowan.presenter.WatchSubscriber;
import fm.lvxing.haowan.ui.HaowanListFragment;
import fm.lvxing.haowan.ui.SharePopActivity;
import fm.lvxing.haowan.ui.adapter.TabPagerAdapter;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.GroupCallback;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.CustomTagFlowGroupView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class InterestGroupDetailActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, GroupCallback {
    /**
     * All three are replaced on every createActivityComponent(...).inject(this), each built from
     * the options of that call.
     */
    @Inject WatchResponseSubscriber unfollowLoader;
    @Inject WatchSubscriber followLoader;
    @Inject InterestGroupSubscriber groupLoader;
    /**
     * Follow state of the loaded group, set in showGroupInfo and used to style the follow button.
     */
    boolean watched;
    /**
     * groupId comes from the INT extra and is 0 when absent; the tag sizes are pixels computed
     * once in onCreate, and tagTextColor is a resolved color int.
     */
    int groupId, tagPadding, tagMargin, tagTextColor;

    @InjectView(com.baidu.lib.R.id.title)
    TextView mTitle;
    @InjectView(R.id.title_right)
    TextView mFollow;
    @InjectView(R.id.viewflipper)
    ViewFlipper mFlipper;
    @InjectView(R.id.img1)
    ImageView mCover;
    @InjectView(R.id.tv1)
    TextView mContent;
    @InjectView(R.id.tablayout)
    TabLayout mTab;
    @InjectView(R.id.viewPager)
    ViewPager mViewPager;
    @InjectView(R.id.appbar)
    AppBarLayout appBarLayout;
    @InjectView(R.id.hCustomTagGroup)
    CustomTagFlowGroupView mCitys;

    InterestGroupBean group;
    TabPagerAdapter sectionAdapter;
    /**
     * One LayoutParams and one click listener are shared by every tag view built in showGroupInfo.
     */
    RelativeLayout.LayoutParams tagParams;
    View.OnClickListener tagClickListener = new InterestGroupDetailTagClickListener(this);
    /**
     * Holds the launching intent from onCreate and is replaced by the description intent in
     * more(); groupId has already been read by then.
     */
    Intent descIntent;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_home);
        ButterKnife.inject(this);
        descIntent = getIntent();
        groupId = descIntent.getIntExtra("INT", 0);
        tagPadding = (int)CommonUtils.dipToPx(getResources(), 10);
        tagMargin = (int)CommonUtils.dipToPx(getResources(), 8);
        tagTextColor = getResources().getColor(R.color.c_red_1);
        tagParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Tags get a top and right margin of tagMargin and none on the left or bottom.
        tagParams.setMargins(0, tagMargin, tagMargin, 0);

        loadGroup();
    }

    @OnClick(R.id.tv1)
    void more() {
        // Sends the text currently shown in mContent and mTitle, not the bean, so the description
        // screen gets exactly what is displayed.
        descIntent = new Intent(InterestGroupDetailActivity.this, InterestGroupDescActivity.class);
        descIntent.putExtra("STR", mContent.getText().toString());
        descIntent.putExtra("title", mTitle.getText().toString());
        startActivityForResult(descIntent, 200);
    }

    @OnClick(R.id.btnload)
    void reload() {
        // Returns the flipper to its first child, then repeats the load with the same groupId.
        showPage(0);
        loadGroup();
    }
    @OnClick(R.id.back)
    void back() {
        finish();
    }
    @OnClick(R.id.title_right)
    void follow() {
        // requireLogin receives a navigator bound to this activity.
        requireLogin(new InterestGroupDetailToggleNavigator(this));
    }
    @OnClick(R.id.title_right_image)
    void share() {
        // group stays null until onGroupLoaded, so taps before then do nothing.
        if(null != group){
            // The icon URL sized 150 by 150 fills both picture extras; the share link substitutes
            // groupId into its %d, so 42 gives a page ending in 42.html.
            String imgUrl = ImageUrlBuilder.buildUrl(group.getIconUrl(), 150, 150);
            String title = group.getTitle();
            String summary = group.getContent();
            Intent intent = new Intent(InterestGroupDetailActivity.this, SharePopActivity.class);
            intent.putExtra("shareSummary", summary);
            intent.putExtra("sharePicUrl", imgUrl);
            intent.putExtra("shareTitle", title);
            intent.putExtra("sharePicUrlWx", imgUrl);
            intent.putExtra("shareUrl", String.format("http://share.example/collection/%d.html", groupId));
            startActivity(intent);
        }
    }

    private void showGroupInfo(InterestGroupBean group) {
        mTitle.setText(group.getTitle());
        // TextUtils.isEmpty also covers null, so missing content hides the view instead of leaving
        // blank space.
        if (TextUtils.isEmpty(group.getContent())) {
            mContent.setVisibility(View.GONE);
        } else {
            mContent.setText(group.getContent());
        }
        watched = group.isWatched();
        updateFollowButton(watched);
        // The button becomes clickable only here, after watched and its style are set from the
        // loaded group.
        mFollow.setClickable(true);
        Glide.with(this).load(group.coverUrl).into(mCover);

        // One clickable tag per related collection, tagged with its id
        List<TitleValueBean> relatedCollections = group.relatedCollections;
        if (relatedCollections != null && relatedCollections.size() > 0) {
            for (TitleValueBean item : relatedCollections) {
                TextView tagView = new TextView(this);
                tagView.setBackgroundResource(R.drawable.follow_round_border);
                tagView.setTextSize(12);
                tagView.setTextColor(tagTextColor);
                tagView.setPadding(tagPadding, tagPadding, tagPadding, tagPadding);
                tagView.setLayoutParams(tagParams);
                tagView.setText(item.title);
                // The id rides on the view so the one shared tagClickListener can tell the tags
                // apart.
                tagView.setTag(item.id);
                tagView.setOnClickListener(tagClickListener);
                mCitys.addView(tagView);
            }
        } else {
            // With no related collections, the tag row is hidden.
            mCitys.setVisibility(View.GONE);
        }
    }

    private void showSections(InterestGroupBean group) {
        List<SectionBean> sections = group.sections;
        // Without sections no adapter is created, and a null sectionAdapter makes onOffsetChanged
        // return early.
        if (sections == null || sections.size() == 0)
            return;
        sectionAdapter = new TabPagerAdapter(getSupportFragmentManager(), PageType.INTEREST_GROUP_DETAIL);
        sectionAdapter.loadSections(group.getId(), group.getTitle(), sections);
        mViewPager.setAdapter(sectionAdapter);
        // Tabs are built from the pager adapter; the tab-selected listener switches the pager when
        // a tab is chosen.
        mTab.setupWithViewPager(mViewPager);
        mTab.setTabsFromPagerAdapter(sectionAdapter);
        mViewPager.addOnPageChangeListener(new InterestGroupDetailPageChangeListener(this));
        mTab.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
    }

    private void loadGroup() {
        Map<String, String> options =  new HashMap<>();
        options.put("collection_id", Integer.toString(groupId));
        options.put("location", UserPrefs.getLocationCity(this));
        ActivityTaskFactory f = new ActivityTaskFactory(this, options);
        // Injection replaces groupLoader with a subscriber carrying collection_id and location,
        // which is then attached to this callback and subscribed; its result comes back through
        // onGroupLoaded.
        createActivityComponent(f).inject(this);
        groupLoader.attachView(this);
        groupLoader.subscribe();
    }

    @Override
    public void onGroupLoaded(InterestGroupBean group) {
        // Stored before anything is drawn so share() can use it, then the header is filled and
        // then the tabs.
        this.group = group;
        showGroupInfo(group);
        showSections(group);
    }

    final void followGroup() {
        Map<String, String> options =  new HashMap<>();
        // Follow and unfollow send only collection_id, without location.
        options.put("collection_id", Integer.toString(groupId));
        ActivityTaskFactory f = new ActivityTaskFactory(this, options);
        createActivityComponent(f).inject(this);
        // This injection has already replaced groupLoader and unfollowLoader as well.
        followLoader.start();
    }

    final void unfollowGroup() {
        Map<String, String> options =  new HashMap<>();
        options.put("collection_id", Integer.toString(groupId));
        ActivityTaskFactory f = new ActivityTaskFactory(this, options);
        createActivityComponent(f).inject(this);
        unfollowLoader.execute();
    }

    /**
     * Switches text colour, background and label between the followed and not-followed looks; the
     * state comes from the argument, not the field.
     */
    void updateFollowButton(boolean watched) {
        if (watched) {
            mFollow.setTextColor(Color.parseColor("#cccccc"));
            mFollow.setBackgroundResource(R.drawable.followed_round_border);
            mFollow.setText("已关注");
        } else {
            mFollow.setTextColor(Color.parseColor("#ff5b53"));
            mFollow.setBackgroundResource(R.drawable.follow_round_border);
            mFollow.setText("+关注");
        }
    }

    @Override public void showPage(int pageId) {
        mFlipper.setDisplayedChild(pageId);
    }

    @Override public void showMessage(String msg) {
        showToast(msg);
    }

    // Tells the fragment of the current tab whether the app bar is fully expanded
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (sectionAdapter == null)
            return;
        // The section is looked up by the pager's current index, so only the visible tab's
        // fragment is notified.
        int index = mViewPager.getCurrentItem();
        SectionBean section = sectionAdapter.getSection(index);
        String type = section.type;
        // For haowan sections, style 1 notifies HaowanListFragment, style 2 notifies
        // InterestShareFragment, and any other style sends nothing; group sections notify
        // CoterieDetailFragment; other types are ignored.
        switch (type) {
            case "haowan":
                if (section.haowanStyle == 1) {
                    notifyHaowanOffset(verticalOffset);
                } else if (section.haowanStyle == 2) {
                    notifyShareOffset(verticalOffset);
                }
                break;
            case "group":
                notifyDetailOffset(verticalOffset);
                break;
            default:
                break;
        }
    }
    private void notifyHaowanOffset(int verticalOffset) {
        // verticalOffset is 0 only when the app bar is fully expanded, so IS_ENABLE is true then
        // and false at any other offset, e.g. -120 partway through collapsing.
        if (verticalOffset == 0) {
            EventBus.getDefault().post(new HaowanListFragment.ListEvent(UiAction.IS_ENABLE, true));
        } else {
            EventBus.getDefault().post(new HaowanListFragment.ListEvent(UiAction.IS_ENABLE, false));
        }
    }
    private void notifyShareOffset(int verticalOffset) {
        if (verticalOffset == 0) {
            EventBus.getDefault().post(new InterestShareFragment.OffsetEvent(UiAction.IS_ENABLE, true));
        } else {
            EventBus.getDefault().post(new InterestShareFragment.OffsetEvent(UiAction.IS_ENABLE, false));
        }
    }
    private void notifyDetailOffset(int verticalOffset) {
        if (verticalOffset == 0) {
            EventBus.getDefault().post(new CoterieDetailFragment.ActionEvent(UiAction.IS_ENABLE, true));
        } else {
            EventBus.getDefault().post(new CoterieDetailFragment.ActionEvent(UiAction.IS_ENABLE, false));
        }
    }
    @Override protected void onResume() {
        super.onResume();
        // The offset listener is attached only while resumed, so a paused screen posts no offset
        // events.
        appBarLayout.addOnOffsetChangedListener(this);
    }
    @Override protected void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1020 from any child screen is passed to this screen's caller and closes it;
        // FindInterestGroupActivity does the same, so the code passes back through both screens.
        switch (resultCode) {
            case 1020:
                setResult(resultCode);
                finish();
                break;
        }
    }
}
