/*
 * Feeds the discovery list with up to four header rows and then one row per post. Which headers
 * exist follows from whether ads and explore tags are non-empty and from showHeader.
 * getItemViewType, getHeaderCount, setAds, setExploreTags and setHaowans all assume the same
 * order: ad pager, explore title, explore tag pager, group title, posts. Inner adapters fill the
 * nested views: each post gets a photo pager with tag overlays and a row of voter avatars, while
 * ads and explore tags get their own pagers. Clicks go to the one ActionListener shared by the
 * inner classes, except ad clicks, which open the ad's URL.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.Ad;
import fm.lvxing.domain.entity.ExploreTagEntity;
import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.HaowanPhoto;
import fm.lvxing.domain.entity.HaowanTag;
import fm.lvxing.domain.entity.User;
import fm.lvxing.domain.entity.VoteTagEntity;
import fm.lvxing.domain.image.ImageUrlBuilder;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.LayoutUtils;
import fm.lvxing.util.StringUtils;
import fm.lvxing.util.UrlRouter;
import fm.lvxing.widget.CircleImageView;
import fm.lvxing.widget.CirclePageIndicator;
import fm.lvxing.widget.CoverViewPager;
import fm.lvxing.widget.CustomTagView;
import fm.lvxing.widget.GalleryView;
import fm.lvxing.widget.HaowanEntryView;
import fm.lvxing.widget.VoiceTagView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页的 RecyclerView 列表与 item 的 adapter
 */

public class HaowanEntryAdapter extends RecyclerView.Adapter<HaowanEntryAdapter.HaowanViewHolder> {
    /**
     * Also provides the Context for views the inner classes build in code, such as avatars, ad
     * images and tag views.
     */
    final LayoutInflater inflater;
    /**
     * Side length for multi-photo posts and the size target handed to LayoutUtils.createCropParams
     * for single-photo posts; it is also passed as the tag padding on multi-photo pages.
     */
    private final int itemSize;
    private final ArrayList<Haowan> haowans;
    private final boolean showHeader; // 是否显示“大家都在玩”分组标题
    private final int maxImageWidth = 720;  // 首页大图的缩放宽度
    private Context context;
    /**
     * Read when views are created, not only when clicked: rows, photo pages, tag views and avatars
     * attach their click listeners only if this is already set, so setActionListener must run
     * before the list builds its rows.
     */
    private ActionListener listener;
    private List<CustomTagView> customTagViews;
    private List<Ad> ads;
    private List<ExploreTagEntity> exploreTags;
    private int smallMargin;
    private int largeMargin;
    /**
     * Loaded once in the constructor and shared by every post row, which swaps between the normal
     * and selected drawable as the been and to-go states change.
     */
    Drawable beenNormalIcon;
    Drawable wantToGoNormalIcon;
    Drawable beenSelectedIcon;
    Drawable wantToGoSelectedIcon;

    @Override
    public void onBindViewHolder(HaowanViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public HaowanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public HaowanEntryAdapter(Context context, int itemSize, boolean showHeader) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.haowans = new ArrayList<>();
        this.ads = new ArrayList<>();
        this.exploreTags = new ArrayList<>();
        this.itemSize = itemSize;
        // bounds是必须的，Android在调用setCompoundDrawable的时候要用bounds去进行摆放
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop the two-argument getDrawable is used with a null theme; older releases
            // only have the one-argument form.
            beenNormalIcon = context.getResources().getDrawable(R.drawable.card_action_been_normal, null);
            beenSelectedIcon = context.getResources().getDrawable(R.drawable.card_action_been_selected, null);
            wantToGoNormalIcon = context.getResources().getDrawable(R.drawable.card_action_wanto_normal, null);
            wantToGoSelectedIcon = context.getResources().getDrawable(R.drawable.card_action_wanto_selected, null);
        } else {
            beenNormalIcon = context.getResources().getDrawable(R.drawable.card_action_been_normal);
            beenSelectedIcon = context.getResources().getDrawable(R.drawable.card_action_been_selected);
            wantToGoNormalIcon = context.getResources().getDrawable(R.drawable.card_action_wanto_normal);
            wantToGoSelectedIcon = context.getResources().getDrawable(R.drawable.card_action_wanto_selected);
        }
        beenNormalIcon.setBounds(0, 0, beenNormalIcon.getMinimumWidth(), beenNormalIcon.getMinimumHeight());
        beenSelectedIcon.setBounds(0, 0, beenSelectedIcon.getMinimumWidth(), beenSelectedIcon.getMinimumHeight());
        wantToGoNormalIcon.setBounds(0, 0, wantToGoNormalIcon.getMinimumWidth(), wantToGoNormalIcon.getMinimumHeight());
        wantToGoSelectedIcon.setBounds(0, 0, wantToGoSelectedIcon.getMinimumWidth(), wantToGoSelectedIcon.getMinimumHeight());
        // 6 dp and 8 dp converted to pixels for the current screen density.
        smallMargin = CommonUtils.dipToPxInt(context, 6);
        largeMargin = CommonUtils.dipToPxInt(context, 8);
        this.showHeader = showHeader;
        this.customTagViews = new ArrayList<>();
    }

    public void setActionListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Notifies only the appended range, starting at the old post count, so rows already on screen
     * are not rebound.
     */
    public void appendHaowans(List<Haowan> haowans) {
        int i = this.haowans.size();
        this.haowans.addAll(haowans);
        notifyItemRangeInserted(i, haowans.size());
    }

    /**
     * 更新好玩列表数据
     */
    public void setHaowans(List<Haowan> haowans) {
        // This counts the showHeader title row, the ad row and the two explore rows. When any of
        // them exist, only the haowan range is removed and reinserted from that offset, so the
        // header rows are not rebuilt. With none, the whole list is refreshed.
        int headerCount = showHeader ? 1 : 0;
        if (ads.size() > 0) {
            headerCount++;
        }
        if (exploreTags.size() > 0) {
            headerCount += 2;
        }
        if (headerCount > 0) {
            // The removed count is read before clear() and the inserted count after addAll(), so
            // each notification describes the list as it stands at that moment.
            notifyItemRangeRemoved(headerCount, this.haowans.size());
            this.haowans.clear();
            this.haowans.addAll(haowans);
            notifyItemRangeInserted(headerCount, this.haowans.size());
        } else {
            this.haowans.clear();
            this.haowans.addAll(haowans);
            notifyDataSetChanged();
        }
    }

    /**
     * 更新广告数据
     */
    public void setAds(List<Ad> ads) {
        // The ad pager, when present, is row 0, so the four cases are: none to some inserts row 0,
        // some to some rebinds it, some to none removes it, and none to none sends nothing.
        boolean insert = this.ads.size() == 0;
        this.ads = ads;
        if (ads.size() > 0) {
            if (insert) {
                notifyItemInserted(0);
            } else {
                notifyItemChanged(0); // 有新的广告数据的时候一定有旧的广告被隐藏
            }
        } else if (!insert) {
            notifyItemRemoved(0);
        }
    }

    /**
     * 更新发现数据
     */
    public void setExploreTags(List<ExploreTagEntity> exploreTags) {
        // The explore title and tag pager are two rows placed right after the ad row: with ads
        // they are rows 1 and 2, without ads rows 0 and 1. The same four cases as in setAds apply
        // to that two-row range.
        boolean insert = this.exploreTags.size() == 0;
        int headerCount = ads.size() > 0 ? 1 : 0;
        this.exploreTags = exploreTags;
        if (exploreTags.size() > 0) {
            if (insert) {
                notifyItemRangeInserted(headerCount, 2);
            } else {
                //有新的explore数据的时候也有旧的被隐藏
                notifyItemRangeChanged(headerCount, 2);
            }
        } else if (!insert) {
            notifyItemRangeRemoved(headerCount, 2);
        }
    }

    @Override
    public int getItemCount() {
        // For example two ads, some explore tags, showHeader true and 10 posts give 4 header rows
        // (the ad row counts once however many ads there are) and 14 items.
        return haowans.size() + getHeaderCount();
    }

    /**
     * Must match the count setHaowans computes inline, since post rows are indexed by subtracting
     * it.
     */
    private int getHeaderCount() {
        int headerCount = showHeader ? 1 : 0;
        if (ads.size() > 0) {
            headerCount++;
        }
        if (exploreTags.size() > 0) {
            headerCount += 2;
        }
        return headerCount;
    }

    /**
     * Types are 0 ad pager, 1 explore title, 2 explore tag pager, 3 group title, 4 post. Each
     * position check walks the header order and skips rows whose data is empty. With no ads,
     * explore tags present and showHeader false, position 0 gives 1, position 1 gives 2, and
     * position 2 reaches the showHeader test and gives 4.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            if (ads.size() > 0) {
                return 0;
            } else if (exploreTags.size() > 0) {
                return 1;
            } else {
                return showHeader ? 3 : 4;
            }
        }
        // Combinations not matched here, such as no ads and no explore tags, drop through to the
        // later checks and end at the final return of 4.
        if (position == 1) {
            if (ads.size() > 0 && exploreTags.size() > 0) {
                return 1;
            } else if (ads.size() == 0 && exploreTags.size() > 0) {
                return 2;
            } else if (ads.size() > 0 && exploreTags.size() == 0) {
                return showHeader ? 3 : 4;
            }
        }
        if (position == 2) {
            if (ads.size() > 0 && exploreTags.size() > 0) {
                return 2;
            } else if (ads.size() == 0 && exploreTags.size() > 0) {
                return showHeader ? 3 : 4;
            }
        }
        if (position == 3) {
            if (ads.size() > 0 && exploreTags.size() > 0) {
                return showHeader ? 3 : 4;
            }
        }
        return 4;
    }

    /**
     * A new pager adapter is built on every bind of an ad or explore row, so those pagers show the
     * lists held at bind time and restart at page 0.
     */
    public void bindItem(HaowanViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                holder.bindAdPager(new AdPagerAdapter(context, ads));
                break;
            case 1:
                holder.bindTitle("发现灵感");
                break;
            case 2:
                holder.bindTagPager(new ExploreTagPagerAdapter(exploreTags));

                break;
            case 3:
                holder.bindTitle("大家都在玩");
                break;
            case 4:
                // Post rows start after the headers: with 4 header rows, position 4 binds
                // haowans[0] and position 13 binds haowans[9].
                holder.bindHaowan(haowans.get(position - getHeaderCount()));
                break;
        }
    }

    /**
     * Types 1 and 3 share the title layout and differ only in the text bindItem sets; type 4 and
     * any other value get a HaowanEntryView built in code.
     */
    public HaowanViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        HaowanViewHolder holder;
        switch (viewType) {
            case 0:
                holder = new HaowanViewHolder(inflater.inflate(R.layout.fragment_haowan_entry_ad, parent, false), viewType);
                break;
            case 1:
            case 3:
                holder = new HaowanViewHolder(inflater.inflate(R.layout.fragment_haowan_entry_group_title, parent, false), viewType);
                break;
            case 2:
                holder = new HaowanViewHolder(inflater.inflate(R.layout.fragment_haowan_entry_inspiration, parent, false), viewType);
                break;
            default:
                holder = new HaowanViewHolder(new HaowanEntryView(inflater.getContext()), viewType);
                break;
        }
        return holder;
    }

    /**
     * Receives the rows' user actions other than ad clicks; every call site checks that the
     * listener is non-null first.
     */
    public interface ActionListener {
        public void onTitleClick(int haowanId);

        public void onHaowanClick(Haowan haowan);

        public void onTagClick(String name);

        public void onLocationClick(String location, int poiId);

        public void onAuthorClick(int userId);

        public void onVoteUserClick(int haowanId);

        public void onBeenToggled(int haowanId, boolean on);  // on: false -> true

        public void onToGoToggled(int haowanId, boolean on); // on: false -> true

        public void onAskClick(int haowanId);

        public void onExploreTagClick(String tag);

        public void onShareClick(Haowan haowan);
    }

    /**
     * One holder class serves all five view types and only the fields for its own type are looked
     * up, so each bind method must be called only on a holder of the matching type.
     */
    class HaowanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CoverViewPager.OnPageChangeListener {
        private Haowan haowan;
        private HaowanEntryView entryView;
        private VoteUsersAdapter voteUsersAdapter;
        private PhotoPagerAdapter photoAdapter;
        private TextView titleView;
        private ViewPager viewPager;
        private CirclePageIndicator pageIndicator;
        private int viewType;

        public HaowanViewHolder(View viewRoot, int viewType) {
            super(viewRoot);
            this.viewType = viewType;
            switch (viewType) {
                case 0:
                case 2:
                    viewPager = (ViewPager) viewRoot.findViewById(R.id.viewPager);
                    pageIndicator = (CirclePageIndicator) viewRoot.findViewById(R.id.indicator);
                    break;
                case 1:
                case 3:
                    titleView = (TextView) viewRoot;
                    break;
                case 4:
                    entryView = (HaowanEntryView) viewRoot;
                    // Listeners go on both icon and count views; onActionClick then decides by
                    // view id which action fires.
                    if (listener != null) {
                        entryView.mAuthorThumber.setOnClickListener(this);
                        entryView.mLocation.setOnClickListener(this);
                        entryView.mTitle.setOnClickListener(this);
                        entryView.mShare.setOnClickListener(this);
                        entryView.mBeenIcon.setOnClickListener(this);
                        entryView.mBeenCount.setOnClickListener(this);
                        entryView.mToGoIcon.setOnClickListener(this);
                        entryView.mToGoCount.setOnClickListener(this);
                        entryView.mAskIcon.setOnClickListener(this);
                        entryView.mAskCount.setOnClickListener(this);
                    }
                    break;
            }

        }

        /**
         * Fills each part of the post row from the haowan, setting it in both branches (shown or
         * hidden, selected or normal) so a recycled row does not carry over the previous post's
         * state.
         */
        public void bindHaowan(Haowan haowan) {
            this.haowan = haowan;
            //绑定作者名，作者头像，发表时间， 地理位置等基本信息
            Glide.with(context)
                    .load(haowan.getUser().getHeadImgUrl())
                    .error(R.drawable.default_avatar)
                    .into(entryView.mAuthorThumber);
            entryView.mAuthorName.setText(haowan.getUser().getUserName());
            entryView.mPublishTime.setText(haowan.getPublishTimeLabel());
            entryView.mLocation.setText(haowan.getLocation());
            // Several photos use a square area of itemSize; a single photo takes its height from
            // the crop params' Y offset computed from the photo's own size, with true instead of
            // false as the second argument.
            if (haowan.getPhotos().size() > 1) {
                entryView.mDetail.setImageHeight(itemSize, false);
            } else {
                LayoutUtils.CropParams params = LayoutUtils.createCropParams(maxImageWidth, itemSize, haowan.getPhoto().getImage().getWidth(), haowan.getPhoto().getImage().getHeight());
                entryView.mDetail.setImageHeight(params.getOffsetY(), true);
            }
            //绑定图片容器(viewPager)
            photoAdapter = new PhotoPagerAdapter(haowan);
            // Reopens the pager at the photo index stored on the haowan, which onPageSelected and
            // onPageChanged update as the user swipes.
            entryView.mDetail.setAdapter(photoAdapter, haowan.getPhotoPosition());

            //绑定标题
            if (StringUtils.isEmpty(haowan.getTitle())) {
                entryView.mTitle.setVisibility(View.GONE);
                entryView.mSplit.setVisibility(View.INVISIBLE);
            } else {
                entryView.mTitle.setText(haowan.getTitle());
                entryView.mTitle.setVisibility(View.VISIBLE);
                entryView.mSplit.setVisibility(View.VISIBLE);
            }
            //绑定投票用户区

            if (haowan.getVote().hasVoteUser()) {
                // The vote-user list gets its layout manager, decoration and adapter once per
                // holder; later binds only swap the data, so decorations do not pile up on
                // recycled rows.
                if (voteUsersAdapter == null) {
                    voteUsersAdapter = new VoteUsersAdapter(5);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(inflater.getContext());
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    entryView.mVoteUsers.setLayoutManager(layoutManager);
                    entryView.mVoteUsers.addItemDecoration(new EntrySectionOffsetDecoration(this));
                    entryView.mVoteUsers.setAdapter(voteUsersAdapter);
                }
                voteUsersAdapter.setHaowan(haowan);
                entryView.mVoteUsers.setVisibility(View.VISIBLE);
            } else {
                entryView.mVoteUsers.setVisibility(View.GONE);
            }

            //绑定到过,想去信息
            if (haowan.isBeen()) {
                entryView.mBeenIcon.setCompoundDrawables(beenSelectedIcon, null, null, null);
            } else {
                entryView.mBeenIcon.setCompoundDrawables(beenNormalIcon, null, null, null);
            }
            entryView.mBeenCount.setText(Integer.toString(haowan.getBeen().getTotal()));
            if (haowan.isTogo()) {
                entryView.mToGoIcon.setCompoundDrawables(wantToGoSelectedIcon, null, null, null);
            } else {
                entryView.mToGoIcon.setCompoundDrawables(wantToGoNormalIcon, null, null, null);
            }
            entryView.mToGoCount.setText(Integer.toString(haowan.getTogo().getTotal()));

            //绑定问一下信息
            entryView.mAskCount.setText(Integer.toString(haowan.getComment().getTotal()));

            //绑定投票标签
            entryView.mCustomTagFlowGroupView.removeAllViews();
            for (VoteTagEntity voteTagEntity : haowan.getVoteTags().getTags()) {
            }

            // Because removeAllViews runs first, each bind ends with one edit view as the group's
            // last child; inflating with the group as parent but attachToRoot false gives it the
            // group's layout params before addView.
            TextView addCustomTagView = (TextView) inflater.inflate(R.layout.custom_tag_edit, entryView.mCustomTagFlowGroupView, false);
            entryView.mCustomTagFlowGroupView.addView(addCustomTagView);
        }

        /**
         * The adapter is set before the indicator is attached to the pager, and each bind returns
         * to page 0.
         */
        public void bindTagPager(ExploreTagPagerAdapter adapter) {
            viewPager.setAdapter(adapter);
            pageIndicator.setViewPager(viewPager);
            viewPager.setCurrentItem(0);
        }

        public void bindAdPager(AdPagerAdapter adapter) {
            viewPager.setAdapter(adapter);
            pageIndicator.setViewPager(viewPager);
            viewPager.setCurrentItem(0);
        }

        public void bindTitle(String title) {
            titleView.setText(title);
        }

        /**
         * Only post rows wire this listener, so the viewType check keeps other holder types out of
         * onActionClick.
         */
        @Override
        public void onClick(View v) {
            if (listener != null) {
                if (viewType == 4) {
                    onActionClick(v.getId());
                }
            }
        }

        //CoverViewPager.OnPageChangeListener

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Saves the current photo index on the haowan so a later bindHaowan can reopen the same
         * photo.
         */
        @Override
        public void onPageSelected(int position) {
            haowan.setPhotoPosition(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        /**
         * Returns early when a click arrives before any post has been bound.
         */
        private void onActionClick(int id) {
            if (haowan == null) {
                return;
            }
            switch (id) {
                case R.id.hTitle:
                    listener.onTitleClick(haowan.getId());
                    break;
                case R.id.hAuthorThumb:
                    listener.onAuthorClick(haowan.getUser().getId());
                    break;
                case R.id.hAskIcon:
                case R.id.hAskCount:
                    listener.onAskClick(haowan.getId());
                    break;
                // The listener gets the state from before the click, then haowan.actionBeen() runs
                // and its return value becomes the shown count; the icon is picked from isBeen()
                // read afterwards. The to-go case below follows the same order.
                case R.id.hBeenIcon:
                    listener.onBeenToggled(haowan.getId(), haowan.isBeen());
                    entryView.mBeenCount.setText(Integer.toString(haowan.actionBeen()));
                    if (haowan.isBeen()) {
                        entryView.mBeenIcon.setCompoundDrawables(beenSelectedIcon, null, null, null);
                    } else {
                        entryView.mBeenIcon.setCompoundDrawables(beenNormalIcon, null, null, null);
                    }
                    break;
                case R.id.hToGoIcon:
                    listener.onToGoToggled(haowan.getId(), haowan.isTogo());
                    entryView.mToGoCount.setText(Integer.toString(haowan.actionToGo()));
                    if (haowan.isTogo()) {
                        entryView.mToGoIcon.setCompoundDrawables(wantToGoSelectedIcon, null, null, null);
                    } else {
                        entryView.mToGoIcon.setCompoundDrawables(wantToGoNormalIcon, null, null, null);
                    }
                    break;
                case R.id.hLocation:
                    listener.onLocationClick(haowan.getLocation(), haowan.getPoiId());
                    break;
                case R.id.hShare:
                    listener.onShareClick(haowan);
                    break;
            }
        }
    }

    /**
     * Serves one post's photos to the row's gallery, one page per photo, and also supplies
     * thumbnails and takes page changes through GalleryView.GalleryAdapter.
     */
    class PhotoPagerAdapter extends PagerAdapter implements View.OnClickListener, GalleryView.GalleryAdapter {
        private Haowan haowan;
        private int pendingNotifyCount = 0;

        public PhotoPagerAdapter(Haowan haowan) {
            this.haowan = haowan;
        }

        /**
         * Makes the next getCount() calls to getItemPosition answer POSITION_NONE, so the pager
         * destroys and rebuilds every page instead of keeping the old ones.
         */
        @Override
        public void notifyDataSetChanged() {
            pendingNotifyCount = getCount();
            super.notifyDataSetChanged();
        }

        /**
         * For example with 3 photos the next 3 lookups return POSITION_NONE and later ones fall
         * back to the default.
         */
        @Override
        public int getItemPosition(Object object) {
            if (pendingNotifyCount > 0) {
                pendingNotifyCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            return haowan.getPhotos().size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FrameLayout view = (FrameLayout) inflater.inflate(R.layout.inner_viewpager, container, false);
            HaowanPhoto haowanPhoto = haowan.getPhotos().get(position);
            ImageView imageView = (ImageView) view.findViewById(R.id.img1);
            if (haowan.getPhotos().size() > 1) {
                // Multi-photo pages use a square crop whose side is the photo's shorter edge,
                // capped at 720: a 1080x800 photo gives 720, a 500x600 photo gives 500.
                int unscaledLength = Math.min(Math.min(haowanPhoto.getImage().getWidth(), haowanPhoto.getImage().getHeight()), maxImageWidth);
                Glide.with(context)
                        .load(ImageUrlBuilder.buildUrl(
                                haowanPhoto.getImage().getUrl(),
                                unscaledLength, unscaledLength,
                                ImageUrlBuilder.ImageCropMode.CROP))
                        .error(R.drawable.card_default_pic)
                        .into(imageView);
                if (haowanPhoto.hasTag()) {
                    addTagViews(haowanPhoto, view, unscaledLength, unscaledLength, itemSize, itemSize);
                }
            } else {
                // A lone photo is fitted to maxImageWidth and itemSize by LayoutUtils, and the
                // same crop size and offsets place its tag overlays.
                LayoutUtils.CropParams cropParams = LayoutUtils.createCropParams(maxImageWidth, itemSize, haowanPhoto.getImage().getWidth(), haowanPhoto.getImage().getHeight());
                Glide.with(context)
                        .load(ImageUrlBuilder.buildUrl(
                                haowanPhoto.getImage().getUrl(),
                                cropParams.getWidth(), cropParams.getHeight(), cropParams.getScaleType()
                        ))
                        .error(R.drawable.card_default_pic)
                        .into(imageView);
                if (haowanPhoto.hasTag()) {
                    addTagViews(haowanPhoto, view, cropParams.getWidth(), cropParams.getHeight(), cropParams.getOffsetX(), cropParams.getOffsetY());
                }
            }
            // Image and tag clicks all land in onClick below, which tells them apart by id or by
            // view type.
            if (listener != null) {
                imageView.setOnClickListener(this);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Tapping the image opens the post; tapping a voice tag plays it in place, and any other
         * tag reports its label.
         */
        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            if (v.getId() == R.id.img1) {
                listener.onHaowanClick(haowan);
            } else if (v instanceof VoiceTagView) {
                VoiceTagView tagView = (VoiceTagView) v;
                if (tagView.getmTagType() == VoiceTagView.TagType.VOICE) {
                    tagView.play();
                } else {
                    listener.onTagClick(tagView.getTagLabel());
                }
            }
        }

        @Override
        public void loadImage(ImageView imageView, String url) {
            Glide.with(HaowanEntryAdapter.this.context)
                    .load(url)
                    .error(R.drawable.card_default_pic)
                    .into(imageView);
        }

        /**
         * One 120x120 cropped thumbnail URL per photo, in photo order.
         */
        @Override
        public List<String> getTitles() {
            List<String> list = new ArrayList<String>();
            for (HaowanPhoto photo : haowan.getPhotos()) {
                list.add(ImageUrlBuilder.buildUrl(photo.getImage().getUrl(), 120, 120, ImageUrlBuilder.ImageCropMode.CROP));
            }
            return list;
        }

        @Override
        public void onPageChanged(int position) {
            haowan.setPhotoPosition(position);
        }

        /**
         * Child 0 of the page is the photo, so removing from index 1 clears earlier tag views
         * before new ones are added; on a page holding only the photo nothing is removed.
         */
        private void addTagViews(HaowanPhoto haowanPhoto, FrameLayout container,
                                 int photoWidth, int photoHeight, int paddingX, int paddingY) {
            //除了第一个元素是图片,其他都是标签
            container.removeViews(1, container.getChildCount() - 1);

            VoiceTagView tagView;
            // Text tags take their label and a direction mapped from the tag's own; voice tags
            // take the sound source and the duration cast to int. Both use 12 as the size
            // argument, and their layout params are computed by LayoutUtils from the tag, the
            // photo's coordinate width and height, and the padding values.
            for (HaowanTag tag : haowanPhoto.getTags()) {
                if (! tag.isVoice()) {
                    tagView = new VoiceTagView(inflater.getContext(), 12, tag.getLabel(),
                            (tag.getDirection() == HaowanTag.Direction.POSITIVE) ? VoiceTagView.TagDirection.POSITIVE : VoiceTagView.TagDirection.REVERSE);
                } else {
                    tagView = new VoiceTagView(inflater.getContext(), 12, tag.getSoundSrc(), (int) tag.getDuration());
                }
                tagView.setLayoutParams(LayoutUtils.createTagLayoutParamsAlt(tag,
                        tagView, haowanPhoto.getCoordWidth(), haowanPhoto.getCoordHeight(), paddingX, paddingY));
                if (listener != null) {
                    tagView.setOnClickListener(this);
                }
                container.addView(tagView);

            }
        }

    }

    /**
     * Shows up to maxDisplayCount voter avatars followed by one count item with the total number
     * of voters.
     */
    class VoteUsersAdapter extends RecyclerView.Adapter<VoteUsersAdapter.VoteUserViewHolder> {
        private List<User> users;
        private final int avatarSize;
        private final int itemSpacing;
        private final int maxDisplayCount;
        private int voteHaowanId;

        public VoteUsersAdapter(int maxDisplayCount) {
            this.maxDisplayCount = maxDisplayCount;
            this.avatarSize = CommonUtils.dipToPxInt(inflater.getContext(), 32);
            this.itemSpacing = CommonUtils.dipToPxInt(inflater.getContext(), 12);
            this.users = new ArrayList<>();
        }

        /**
         * Replaces the shown voters with those of the given post and keeps its id for the count
         * item's click.
         */
        public void setHaowan(Haowan haowan) {
            this.users = haowan.getVote().getUsers();
            this.voteHaowanId = haowan.getId();
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(VoteUserViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @Override
        public VoteUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createVoteUserViewHolder(parent, viewType);
        }

        /**
         * With maxDisplayCount 5: 7 voters give 6 items (5 avatars and the count), 3 voters give 4
         * items, and no voters give none.
         */
        @Override
        public int getItemCount() {
            if (users.size() > maxDisplayCount) {  //限制显示条数， 超出的折叠成一个计数项
                return maxDisplayCount + 1;
            } else if (users.size() > 0) {
                return users.size() + 1;
            } else {
                return 0;
            }
        }

        /**
         * The last item is the count (type 0); every earlier one is an avatar (type 1).
         */
        @Override
        public int getItemViewType(int position) {
            return position < (getItemCount() - 1) ? 1 : 0;
        }

        /**
         * The count item shows users.size(), so with 7 voters and 5 avatars it reads 7, not the 2
         * hidden.
         */
        public void bindItem(VoteUserViewHolder holder, int position) {
            if (getItemViewType(position) == 1) {
                holder.bindUser(users.get(position));
            } else {
                holder.bindCount(users.size());
            }
        }

        public VoteUserViewHolder createVoteUserViewHolder(ViewGroup parent, int viewType) {
            VoteUserViewHolder holder;
            if (viewType == 1) { // 用户头像
                CircleImageView avatarView = new CircleImageView(inflater.getContext());
                holder = new VoteUserViewHolder(avatarView, viewType);
            } else { // 计数项
                View view = inflater.inflate(R.layout.inner_visit_count, parent, false);
                holder = new VoteUserViewHolder(view, viewType);
            }
            return holder;
        }

        class VoteUserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private User user;
            TextView countView;
            CircleImageView avatarView;

            /**
             * Avatars are fixed to avatarSize in both directions and show the default image until
             * Glide loads the real one.
             */
            public VoteUserViewHolder(View itemView, int viewType) {
                super(itemView);
                if (viewType == 1) {
                    avatarView = (CircleImageView) itemView;
                    avatarView.setImageResource(R.drawable.default_avatar);
                    avatarView.setMaxHeight(avatarSize);
                    avatarView.setMinimumHeight(avatarSize);
                    avatarView.setMaxWidth(avatarSize);
                    avatarView.setMinimumWidth(avatarSize);
                    if (listener != null) {
                        avatarView.setOnClickListener(this);
                    }
                } else {
                    countView = (TextView) itemView.findViewById(R.id.tv1);
                    if (listener != null) itemView.setOnClickListener(this);
                }
            }

            public void bindUser(User user) {
                this.user = user;
                //加载用户头像
                Glide.with(context)
                        .load(user.getHeadImgUrl())
                        .error(R.drawable.default_avatar)
                        .into(avatarView);
            }

            public void bindCount(int count) {
                countView.setText(Integer.toString(count));
            }

            /**
             * Avatars open the voter's profile; the count item reports the post id saved in
             * setHaowan through onVoteUserClick.
             */
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (v instanceof CircleImageView) {
                        listener.onAuthorClick(user.getId());
                    } else {
                        listener.onVoteUserClick(voteHaowanId);
                    }
                }
            }
        }

    }

    /**
     * Pages the ad images; adViews remembers which view was built for which ad slot so a click can
     * be mapped back to its ad.
     */
    class AdPagerAdapter extends PagerAdapter implements View.OnClickListener {
        private List<Ad> ads;
        private Context context;
        private List<View> adViews;

        public AdPagerAdapter(Context context, List<Ad> ads) {
            this.ads = ads;
            this.context = context;
            this.adViews = new ArrayList<>();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return ads.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(inflater.getContext());
            Ad.Image image = ads.get(position).getImage();
            // The request size comes from CommonUtils.calculateScaledSize using maxImageWidth, the
            // image's own size and the container's measured size.
            int[] targetSize = CommonUtils.calculateScaledSize(maxImageWidth, image.getWidth(), image.getHeight(),
                    container.getMeasuredWidth(), container.getMeasuredHeight());
            String url = ImageUrlBuilder.buildUrl(image.getUrl(), targetSize[0], targetSize[1], ImageUrlBuilder.ImageCropMode.CROP);
            Glide.with(context)
                    .load(url)
                    .error(R.drawable.card_default_pic)
                    .into(imageView);
            if (listener != null) {
                imageView.setOnClickListener(this);
            }
            container.addView(imageView);
            // Pads adViews with nulls up to the position so set() works when pages are built out
            // of order: building page 2 first on an empty list adds three nulls, then fills index
            // 2.
            while (adViews.size() <= position) {
                adViews.add(null);
            }
            adViews.set(position, imageView);
            return imageView;
        }

        @Override
        public int getItemPosition(Object object) {
            // A page's position is its index in adViews, which is the slot of the ad it shows.
            // Views not created here give -1.
            return adViews.indexOf(object);
        }

        /**
         * The tapped view's index in adViews gives the ad; the bounds check skips views not found
         * (-1) or beyond the current list.
         */
        @Override
        public void onClick(View v) {
            if (listener != null) {
                int pos = getItemPosition(v);
                if (pos > -1 && pos < ads.size()) {
                    UrlRouter.routeUrl(context, ads.get(pos).getUrl(), true);
                }
            }
        }
    }

    /**
     * Splits explore tags into pages of four, each page a two-column grid holding a 2x2 block.
     */
    class ExploreTagPagerAdapter extends PagerAdapter {
        private List<ExploreTagEntity> tags;

        public ExploreTagPagerAdapter(List<ExploreTagEntity> tags) {
            this.tags = tags;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Rounds up so a partial last page is kept: 10 tags give 3 pages, 8 give 2, none give
            // 0.
            return (int) Math.ceil((double) tags.size() / 4.0);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_haowan_entry_explore_item, container, false);
            recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
            recyclerView.addItemDecoration(new EntryHeaderOffsetDecoration(this));
            // Page n shows tags 4n up to 4n+3, clipped at the end of the list: with 10 tags, page
            // 2 gets indexes 8 and 9.
            recyclerView.setAdapter(new ExploreTagChildAdapter(tags.subList(position * 4, Math.min(position * 4 + 4, tags.size()))));
            container.addView(recyclerView);
            return recyclerView;
        }

    }

    /**
     * Fills one explore page's grid with at most four tags.
     */
    class ExploreTagChildAdapter extends RecyclerView.Adapter<ExploreTagChildAdapter.ExploreTagChildViewHolder> {
        private List<ExploreTagEntity> tags;

        public ExploreTagChildAdapter(List<ExploreTagEntity> tags) {
            this.tags = tags;
        }

        @Override
        public void onBindViewHolder(ExploreTagChildViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @Override
        public ExploreTagChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createTagViewHolder(parent, viewType);
        }

        @Override
        public int getItemCount() {
            return tags.size();
        }

        public void bindItem(ExploreTagChildViewHolder holder, int position) {
            ExploreTagEntity tag = tags.get(position);
            holder.bindData(tag);
        }

        public ExploreTagChildViewHolder createTagViewHolder(ViewGroup parent, int viewType) {
            return new ExploreTagChildViewHolder(inflater.inflate(R.layout.fragment_haowan_entry_explore_item_child, parent, false));
        }

        class ExploreTagChildViewHolder extends RecyclerView.ViewHolder {
            private ExploreTagEntity tag;
            @InjectView(R.id.img1)
            ImageView mImageView;
            @InjectView(R.id.tv1)
            TextView mTitleView;
            @InjectView(R.id.tv2)
            TextView mTotal;

            public ExploreTagChildViewHolder(View itemView) {
                super(itemView);
                ButterKnife.inject(this, itemView);
            }

            /**
             * Keeps the entity for the click handler; the count line shows getLocations() and the
             * image is requested as a 300x300 crop.
             */
            public void bindData(ExploreTagEntity tagEntity) {
                tag = tagEntity;
                Glide.with(context)
                        .load(ImageUrlBuilder.buildUrl(tagEntity.getImage(), 300, 300, ImageUrlBuilder.ImageCropMode.CROP))
                        .error(R.drawable.card_default_pic)
                        .into(mImageView);
                mTitleView.setText(tagEntity.getName());
                mTotal.setText(Integer.toString(tagEntity.getLocations()));
            }

            /**
             * Reports the name of the tag most recently bound to this holder.
             */
            @OnClick(R.id.relativeLayout1)
            void startTagExplore() {
                if (listener != null) {
                    listener.onExploreTagClick(tag.getName());
                }
            }
        }

    }

}
