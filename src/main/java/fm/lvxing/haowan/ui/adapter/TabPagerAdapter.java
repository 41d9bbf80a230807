/*
 * Supplies the pages of a ViewPager whose content is chosen by a PageType fixed at construction.
 * Each constructor prepares the data for one family of pages: tab screens get their fragments and
 * titles built up front, image previews get their lists later through the setters, and
 * interest-group details get their fragments from loadSections. getCount, getItem and getPageTitle
 * each switch on the same pageType, so a type must be handled the same way in all three for its
 * pages to appear. For the user profile tabs, createTabView and bindTabView draw custom tab
 * headers from tabLabels and the counts array instead of page titles.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import fm.lvxing.domain.entity.Geo;
import fm.lvxing.domain.entity.HaowanPhoto;
import fm.lvxing.domain.entity.SectionBean;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.model.AnswerImage;
import fm.lvxing.haowan.tool.publish.PhotoBuilder;
import fm.lvxing.haowan.ui.HaowanListFragment;
import fm.lvxing.haowan.ui.ImageFragment;
import fm.lvxing.haowan.ui.NearByFragment;
import fm.lvxing.haowan.ui.SearchLocationFragment;
import fm.lvxing.haowan.ui.SimilNearAddrFragment;
import fm.lvxing.haowan.ui.UserListFragment;
import fm.lvxing.haowan.ui.UserMessageCenterFragment;
import fm.lvxing.haowan.ui.coterie.CoterieDetailFragment;
import fm.lvxing.haowan.ui.coterie.InterestShareFragment;
import fm.lvxing.haowan.ui.recommend.MyRecommendListFragment;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Chosen once by the constructor and never changed; every count, item and title lookup
     * switches on it.
     */
    private PageType pageType;
    /**
     * Starts empty so getCount returns 0 for a titled page type whose constructor set no titles,
     * for example SEARCH_LOCATION passed to the four-argument constructor, which hits its default
     * branch.
     */
    private String[] titles = new String[]{};
    /**
     * Pre-built pages indexed by tab position, used by the tab page types and by
     * INTEREST_GROUP_DETAIL; image preview types build their pages on demand instead.
     */
    private Fragment[] fragments;
    private Context context;
    /**
     * Per-tab numbers shown by bindTabView; it is indexed by tab position, so it needs at least as
     * many entries as tabLabels.
     */
    private int[] counts;
    private int selectedColor;
    private int normalColor;
    /**
     * The three image lists belong to the adapter and are refilled by their setters; getItem and
     * getCount read the one matching pageType.
     */
    private List<PhotoBuilder> photoBuilders = new ArrayList<PhotoBuilder>();
    private List<AnswerImage> answerImages = new ArrayList<AnswerImage>();
    private List<HaowanPhoto.Image> photoImages = new ArrayList<HaowanPhoto.Image>();
    /**
     * Set only by the userid constructor, so createTabView and bindTabView rely on that
     * constructor having been used.
     */
    private String[] tabLabels;
    /**
     * Grows across loadSections calls; its order defines page order, titles and fragment indexes
     * for INTEREST_GROUP_DETAIL.
     */
    private List<SectionBean> sections = new ArrayList<SectionBean>();
    private String keyword;


    /**
     * Leaves fragments and titles unset, which suits the image preview and interest-group types
     * whose pages come from the setters or loadSections.
     */
    public TabPagerAdapter(FragmentManager fm, PageType type) {
        super(fm);
        this.pageType = type;
    }

    /**
     * Builds the two NEAR tabs around a given geo; type is passed through to
     * NearByFragment.newInstanceAt.
     */
    public TabPagerAdapter(FragmentManager fm, Context context, Geo geo, int type) {
        super(fm);
        this.context = context;
        this.pageType = PageType.NEAR;
        titles = context.getResources().getStringArray(R.array.near);
        fragments = new Fragment[2];
        fragments[0] = NearByFragment.newInstanceAt(geo, type);
        fragments[1] = SimilNearAddrFragment.newInstance(PageType.NEAR_USER, geo);
    }

    public TabPagerAdapter(FragmentManager fm, Context context, String keyword) {
        super(fm);
        this.context = context;
        this.pageType = PageType.SEARCH_LOCATION;
        // Both tabs search the same keyword, one for places and one for users.
        titles = new String[]{"地点", "用户"};
        fragments = new Fragment[2];
        this.keyword = keyword;
        fragments[0] = SearchLocationFragment.newInstance(this.keyword);
        fragments[1] = UserListFragment.newInstance(UiAction.SEARCH_USER_LIST, this.keyword, 0, false);

    }

    /**
     * Only USER_MESSAGE_CENTER and NEAR are set up here; any other pageType leaves titles empty
     * and fragments null. For NEAR, a positive type selects a filtered nearby list, while 0 or
     * less gives the unfiltered one.
     */
    public TabPagerAdapter(FragmentManager fragmentManager, PageType pageType, Context context, int type) {
        super(fragmentManager);
        this.context = context;
        this.pageType = pageType;
        switch (pageType) {
            case USER_MESSAGE_CENTER:
                titles = context.getResources().getStringArray(R.array.user_message_center);
                fragments = new Fragment[2];
                fragments[0] = UserMessageCenterFragment.newInstance(PageType.COMMENT);
                fragments[1] = UserMessageCenterFragment.newInstance(PageType.LIKED);
                break;
            case NEAR:
                titles = context.getResources().getStringArray(R.array.near);
                fragments = new Fragment[2];
                if (type > 0) fragments[0] = NearByFragment.newInstanceByFilter(type);
                else fragments[0] = NearByFragment.newInstance();
                fragments[1] = SimilNearAddrFragment.newInstance(PageType.NEAR_USER);
                break;
            default:
                break;
        }
    }

    public TabPagerAdapter(FragmentManager fragmentManager, PageType pageType, Context context) {
        // Delegates with type 0, so NEAR pages built this way are always unfiltered.
        this(fragmentManager, pageType, context, 0);
    }

    /**
     * Replaces the tab counts as a whole; tab views already created show the new numbers only once
     * bindTabView runs on them again.
     */
    public void setCounts(int[] counts) {
        this.counts = counts;
    }

    /**
     * Sets up the four profile tabs of the MY_RECOMMEND layout; the labels switch from
     * first-person to third-person wording when userid differs from the signed-in user stored in
     * UserPrefs. No titles are set, so getPageTitle returns null and the tab strip has to use
     * createTabView.
     */
    public TabPagerAdapter(FragmentManager fragmentManager, PageType pageType, Context context, int userid, int[] counts) {
        super(fragmentManager);
        this.pageType = pageType;
        this.context = context;
        this.counts = counts;
        selectedColor = context.getResources().getColor(R.color.c_red_1);
        normalColor = context.getResources().getColor(R.color.black);

        if (userid == UserPrefs.getUserId(context))
            tabLabels = new String[]{"我答", "我问", "收藏答案", "关注问题"};
        else
            tabLabels = new String[]{"Ta答", "Ta问", "收藏答案", "关注问题"};

        // Fragment order must match tabLabels and counts, since all three are indexed by the same
        // tab position.
        fragments = new Fragment[4];
        fragments[0] = MyRecommendListFragment.newInstance(PageType.MY_ANSWER, userid);
        fragments[1] = MyRecommendListFragment.newInstance(PageType.MY_ASK, userid);
        fragments[2] = MyRecommendListFragment.newInstance(PageType.MY_COLLECT_ANSWER, userid);
        fragments[3] = MyRecommendListFragment.newInstance(PageType.MY_FOLLOW_ASK, userid);

    }


    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not change the pages; a notifyDataSetChanged call is still needed for the pager to see a new
     * count.
     */
    public void setPhotoBuilders(List<PhotoBuilder> photoBuilders) {
        this.photoBuilders.clear();
        this.photoBuilders.addAll(photoBuilders);
    }

    public void setPhotoImages(List<HaowanPhoto.Image> photoImages) {
        this.photoImages.clear();
        this.photoImages.addAll(photoImages);
    }

    public void setAnswerImages(List<AnswerImage> answerImages) {
        this.answerImages.clear();
        this.answerImages.addAll(answerImages);
    }

    /**
     * Appends the beans to any sections already loaded and rebuilds fragments for the whole list,
     * so calling it twice recreates fragments for the earlier sections as well.
     */
    public void loadSections(int userId, String userName, List<SectionBean> beans) {
        sections.addAll(beans);
        fragments = new Fragment[sections.size()];
        // Starts at -1 and is incremented first so it matches the loop's zero-based position in
        // sections.
        int index = -1;
        for (SectionBean bean : sections) {
            index++;
            switch (bean.type) {
                case "haowan":
                    // Example: haowanStyle 1 gives the refined haowan list keyed by the section
                    // name and 2 gives the interest share page; each breaks out of the switch on
                    // its own.
                    if (bean.haowanStyle == 1) {
                        fragments[index] = HaowanListFragment.newInstanceWithGroup(PageType.INTEREST_GROUP_REFINEMENT, userId, userName, bean.name);
                        break;
                    } else if (bean.haowanStyle == 2) {
                        fragments[index] = InterestShareFragment.newInstance(userId, userName, bean.name);
                        break;
                    }
                    // any other style is shown as a group talk
                case "group":
                    // Reached both for group sections and by fall-through from haowan sections,
                    // using the bean's groupId in either case.
                    fragments[index] = CoterieDetailFragment.newInstance(PageType.INTEREST_GROUP_TALK, bean.groupId);
                    break;
            }
        }

    }

    /**
     * Positions map directly onto the sections list; an index past its size throws.
     */
    public SectionBean getSection(int position) {
        return sections.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        switch (pageType) {
            case USER_MESSAGE_CENTER:
            case NEAR:
            case SEARCH_LOCATION:
                return titles[position];
            case INTEREST_GROUP_DETAIL:
                return sections.get(position).name;
        }
        return null;
    }

    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter calls getItem only when no fragment for that position is already
        // attached, so pre-built fragments are handed out once per position while image previews
        // are created new at that point.
        Fragment fragment = null;
        switch (pageType) {
            case MY_RECOMMEND:
            case USER_MESSAGE_CENTER:
            case NEAR:
            case SEARCH_LOCATION:
                fragment = fragments[i];
                break;
            case PUBLISH_PREVIEW_IAMGEVIEW:
                fragment = ImageFragment.newInstance(pageType, photoBuilders.get(i));
                break;
            case ADD_ANSWER:
            case ANSWER_DETAIL:
                fragment = ImageFragment.newInstance(pageType, answerImages.get(i));
                break;
            case PREVIEW_TOPIC_PHOTO:
                fragment = ImageFragment.newInstance(pageType, photoImages.get(i));
                break;
            case INTEREST_GROUP_DETAIL:
                fragment = fragments[i];
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Example: MY_RECOMMEND always reports 4 to match its four pre-built fragments, and
        // PUBLISH_PREVIEW_IAMGEVIEW with three photo builders reports 3.
        int count = 0;
        switch (pageType) {
            case MY_RECOMMEND:
                count = 4;
                break;
            case USER_MESSAGE_CENTER:
            case NEAR:
            case SEARCH_LOCATION:
                count = titles.length;
                break;
            case PUBLISH_PREVIEW_IAMGEVIEW:
                count = photoBuilders.size();
                break;
            case ADD_ANSWER:
            case ANSWER_DETAIL:
                count = answerImages.size();
                break;
            case PREVIEW_TOPIC_PHOTO:
                count = photoImages.size();
                break;
            case INTEREST_GROUP_DETAIL:
                count = sections.size();
                break;
            case LOCATION_HOME:
                count = 2;
                break;
        }
        return count;
    }

    @Override
    public int getItemPosition(Object object) {
        // The base PagerAdapter answers POSITION_UNCHANGED, so notifyDataSetChanged keeps existing
        // pages instead of replacing them.
        return super.getItemPosition(object);
    }

    public View createTabView(int position, boolean selected) {
        // Inflates a new tab view without a parent each time; bindTabView can later refresh the
        // same view when selection or counts change.
        View tabView = View.inflate(context, R.layout.view_tab_add_recommend, null);
        return bindTabView(tabView, position, selected);
    }

    public View bindTabView(View view, int position, boolean selected) {
        TextView mTabLabel = (TextView) view.findViewById(R.id.tv2);
        mTabLabel.setText(tabLabels[position]);

        TextView mTabCount = (TextView) view.findViewById(R.id.tv1);
        // Example: counts {12, 3, 0, 5} makes the second tab show "3".
        mTabCount.setText(String.format("%d", counts[position]));
        // Label and count always share one color, red when selected and black otherwise, both
        // resolved in the userid constructor.
        if (selected) {
            mTabCount.setTextColor(this.selectedColor);
            mTabLabel.setTextColor(this.selectedColor);
        } else {
            mTabCount.setTextColor(this.normalColor);
            mTabLabel.setTextColor(this.normalColor);
        }

        return view;
    }


}
