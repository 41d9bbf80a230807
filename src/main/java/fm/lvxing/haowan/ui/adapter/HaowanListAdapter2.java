/*
 * RecyclerView adapter that shows one of three row kinds, picked by the PageType given to the
 * constructor: recommended users, nearby places or nearby users. Only the list for that type is
 * created, and the add and clear methods append to it or empty it and then refresh the whole list.
 * Each row holds a horizontal strip of thumbnails fed by a UserRecommendImageAdapter, sized so
 * that four images and three gaps fill the screen width less the padding. getItemViewType turns
 * each user's follow flag into the view type that styles the follow button. Avatar, follow and
 * place clicks are sent to the LocationCallback.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.HaowanBaseEntity;
import fm.lvxing.domain.entity.NearAddrEntity;
import fm.lvxing.domain.entity.NearUserEntity;
import fm.lvxing.domain.entity.User;
import fm.lvxing.domain.entity.UserRecommendEntity;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.ui.callback.LocationCallback;
import fm.lvxing.tejia.R;
import fm.lvxing.util.TimeUtil;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.CircleImageView;
import fm.lvxing.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HaowanListAdapter2 extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Fixed for the adapter's lifetime; each switch on it picks the list, layout, view lookups and
     * binding for every row.
     */
    private PageType listType;
    private int imageSize;
    private int itemSpacing;
    private int followBgColor, unfollowBgColor;
    private LocationCallback callback;
    /**
     * Only the list matching listType is allocated; the other two stay null.
     */
    private List<UserRecommendEntity> recommendList;
    private List<NearAddrEntity> nearAddrList;
    private List<NearUserEntity> nearUserList;

    public HaowanListAdapter2(Context context, PageType listType, LocationCallback callback) {
        this.context = context;
        this.listType = listType;
        this.callback = callback;
        inflater = LayoutInflater.from(context);

        itemSpacing = context.getResources().getDimensionPixelSize(R.dimen.item_decoration_1);
        int paddingHorizontal = context.getResources().getDimensionPixelSize(R.dimen.user_recommend_list_item_padding_horizontal);
        // Integer division, so the remainder is dropped: a 1080 px screen with 30 px padding and
        // 10 px spacing gives (1080 - 60 - 30) / 4 = 247.
        imageSize = (App.getInstance().getScreenWidth() - paddingHorizontal * 2 - itemSpacing * 3) / 4;

        followBgColor = context.getResources().getColor(R.color.follow_bg);
        unfollowBgColor = context.getResources().getColor(R.color.un_follow_bg);

        // No default branch, so every other PageType leaves all three lists null.
        switch (listType) {
            case USER_RECOMMEND:
                recommendList = new ArrayList<>();
                break;

            case NEAR_ADDR:
                nearAddrList = new ArrayList<>();
                break;

            case NEAR_USER:
                nearUserList = new ArrayList<>();
                break;
        }
    }

    /**
     * Needs an adapter built with USER_RECOMMEND, because only that type allocates recommendList;
     * addNearAddrs and addNearUsers need NEAR_ADDR and NEAR_USER in the same way.
     */
    public void addRecommends(List<UserRecommendEntity> newRecommends) {
        recommendList.addAll(newRecommends);
        notifyDataSetChanged();
    }

    public void addNearAddrs(List<NearAddrEntity> newNearAddrEntities) {
        nearAddrList.addAll(newNearAddrEntities);
        notifyDataSetChanged();
    }

    public void addNearUsers(List<NearUserEntity> newNearUserEntities) {
        nearUserList.addAll(newNearUserEntities);
        notifyDataSetChanged();
    }


    /**
     * Null-safe, so it returns 0 on an adapter of any other type rather than throwing.
     */
    public int getNearAddrCount() {
        return nearAddrList == null ? 0 : nearAddrList.size();
    }

    public int getNearUserCount() {
        return nearUserList == null ? 0 : nearUserList.size();
    }

    /**
     * The null check lets this run on any type, and the refresh is sent even when nothing was
     * cleared.
     */
    public void clearRecommendList() {
        if(recommendList != null) {
            recommendList.clear();
        }
        notifyDataSetChanged();
    }

    public void clearNearAddrList() {
        if(nearAddrList != null) {
            nearAddrList.clear();
        }
        notifyDataSetChanged();
    }

    public void clearNearUserList() {
        if(nearUserList != null) {
            nearUserList.clear();
        }
        notifyDataSetChanged();
    }

    // 0 = user already followed, 1 = not followed, -1 = no follow state
    @Override
    public int getItemViewType(int position) {
        // NEAR_ADDR rows keep -1, which matches neither case in updateFollowButton, so no follow
        // styling is applied.
        int result = -1;
        switch (listType) {
            case USER_RECOMMEND:
                result = recommendList.get(position).getUser().getIsFollowed() ? 0 : 1;
                break;

            case NEAR_USER:
                result = nearUserList.get(position).getUser().getIsFollowed() ? 0 : 1;
                break;
        }
        return result;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((HaowanViewHolder) holder, position);
    }

    /**
     * The view type is handed to the holder and fixed there, so follow styling follows the type
     * RecyclerView chose when it created the holder.
     */
    public HaowanViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (listType) {
            case USER_RECOMMEND:
                view = inflater.inflate(R.layout.user_recommend_item, parent, false);
                break;

            case NEAR_ADDR:
                view = inflater.inflate(R.layout.near_addr_item, parent, false);
                break;

            case NEAR_USER:
                view = inflater.inflate(R.layout.near_user_item, parent, false);
                break;
        }
        return new HaowanViewHolder(view, viewType);
    }

    public void bindHolder(HaowanViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        switch (listType) {
            case USER_RECOMMEND:
                itemCount = recommendList.size();
                break;

            case NEAR_ADDR:
                itemCount = nearAddrList.size();
                break;

            case NEAR_USER:
                itemCount = nearUserList.size();
                break;
        }
        return itemCount;
    }

    public UserRecommendEntity getRecommend(int index) {
        return recommendList.get(index);
    }

    public NearAddrEntity getNearAddr(int index) {
        return nearAddrList.get(index);
    }

    public NearUserEntity getNearUser(int index) {
        return nearUserList.get(index);
    }

    class HaowanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * One list per holder, cleared and refilled on every bind, then passed to imageAdapter.
         */
        List<HaowanBaseEntity> haowans = new ArrayList<>();
        UserRecommendEntity recommendEntity;
        NearAddrEntity nearAddrEntity;
        NearUserEntity nearUserEntity;
        UserRecommendImageAdapter imageAdapter;
        TextView nameView, locationView, followView, totalView, distanceView, lastUpdateView;
        CircleImageView avatarView;
        RecyclerView haowanList;
        RelativeLayout rootView;
        /**
         * viewType is set once in the constructor and read by updateFollowButton; itemPosition is
         * overwritten on each bind.
         */
        int itemPosition, viewType;
        User user;

        public HaowanViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            // Each layout exposes a different set of views, so the fields a row type does not look
            // up stay null and only that type's bind branch may touch them.
            switch (listType) {
                case USER_RECOMMEND:
                    avatarView = (CircleImageView) itemView.findViewById(com.baidu.lib.R.id.icon);
                    nameView = (TextView) itemView.findViewById(R.id.tv1);
                    locationView = (TextView) itemView.findViewById(R.id.tv2);
                    followView = (TextView) itemView.findViewById(R.id.tv3);
                    avatarView.setOnClickListener(this);
                    followView.setOnClickListener(this);
                    break;

                case NEAR_ADDR:
                    rootView = (RelativeLayout) itemView;
                    locationView = (TextView) itemView.findViewById(R.id.tv1);
                    distanceView = (TextView) itemView.findViewById(R.id.tv2);
                    totalView = (TextView) itemView.findViewById(R.id.tv3);
                    rootView.setOnClickListener(this);
                    break;

                case NEAR_USER:
                    avatarView = (CircleImageView) itemView.findViewById(com.baidu.lib.R.id.icon);
                    nameView = (TextView) itemView.findViewById(R.id.tv1);
                    locationView = (TextView) itemView.findViewById(R.id.tv2);
                    followView = (TextView) itemView.findViewById(R.id.tv3);
                    distanceView = (TextView) itemView.findViewById(R.id.tv4);
                    lastUpdateView = (TextView) itemView.findViewById(R.id.tv5);
                    avatarView.setOnClickListener(this);
                    followView.setOnClickListener(this);
                    break;
            }

            // Runs for every type, so all three layouts must contain R.id.list.
            haowanList = (RecyclerView) itemView.findViewById(R.id.list);
            imageAdapter = new UserRecommendImageAdapter(context, imageSize, callback);
            haowanList.addItemDecoration(new SpaceItemDecoration(0, 0, itemSpacing, 0, true, 0));
            haowanList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // Fixes the strip to exactly one thumbnail height, matching the square imageSize
            // passed to the image adapter.
            haowanList.getLayoutParams().height = imageSize;
            haowanList.setAdapter(imageAdapter);
        }

        void bind(int position) {
            itemPosition = position;
            // Without this the previous entity's thumbnails would be added onto the new row's.
            haowans.clear();
            switch (listType) {
                case USER_RECOMMEND:
                    recommendEntity = getRecommend(position);
                    user = recommendEntity.getUser();
                    Glide.with(context)
                            .load(user.getHeadImgUrl())
                            .error(R.drawable.default_avatar)
                            .into(avatarView);
                    nameView.setText(user.getUserName());
                    locationView.setText(user.getLocation());
                    haowans.addAll(recommendEntity.getHaowans());
                    updateFollowButton();
                    break;

                case NEAR_ADDR:
                    nearAddrEntity = getNearAddr(position);
                    locationView.setText(nearAddrEntity.getLocation());
                    distanceView.setText(nearAddrEntity.getDistanceLabel());
                    totalView.setText(new StringBuffer().append(nearAddrEntity.getTotal()).append("条分享"));
                    haowans.addAll(nearAddrEntity.getHaowans());
                    break;

                case NEAR_USER:
                    nearUserEntity = getNearUser(position);
                    user = nearUserEntity.getUser();
                    Glide.with(context)
                            .load(user.getHeadImgUrl())
                            .error(R.drawable.default_avatar)
                            .into(avatarView);
                    nameView.setText(user.getUserName());
                    locationView.setText(user.getLocation());
                    distanceView.setText(nearUserEntity.getDistanceLabel());
                    lastUpdateView.setText(TimeUtil.formatTimestamp(nearUserEntity.getLastUpdate()));
                    haowans.addAll(nearUserEntity.getHaowans());
                    updateFollowButton();
                    break;
            }
            // A row with no thumbnails hides the strip and leaves imageAdapter unchanged.
            if (haowans.size() == 0) {
                haowanList.setVisibility(View.GONE);
            } else {
                haowanList.setVisibility(View.VISIBLE);
                imageAdapter.setItems(haowans);
            }

            if (listType == PageType.NEAR_ADDR) {
                // Strip width is n images plus n - 1 gaps: 3 images of 247 px with 10 px spacing
                // give 761 px; with 0 items the sum is -10, so it is raised to 1.
                int bgWidth = Math.max(imageSize * imageAdapter.getItemCount() +
                        (imageAdapter.getItemCount() - 1) * itemSpacing, 1);
                ViewGroup.LayoutParams listParams = haowanList.getLayoutParams();
                listParams.width = bgWidth;
                haowanList.setLayoutParams(listParams);
            }
        }

        /**
         * Case 0 shows the followed label and style, case 1 the follow prompt; -1 leaves the
         * button as it is.
         */
        private void updateFollowButton() {
            switch (viewType) {
                case 0:
                    followView.setText("已关注");
                    followView.setTextColor(followBgColor);
                    followView.setBackgroundResource(R.drawable.followed_round_border);
                    break;

                case 1:
                    followView.setText("+关注");
                    followView.setTextColor(unfollowBgColor);
                    followView.setBackgroundResource(R.drawable.follow_round_border);
                    break;
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case com.baidu.lib.R.id.icon:
                    // user is the one saved by the last bind, so the id belongs to the row this
                    // holder currently shows.
                    callback.onItemSelected(user.getId());
                    break;

                case R.id.tv3:
                    // When the stored login state is not valid, onReset is called and the follow
                    // flag stays unchanged.
                    if (!UserPrefs.isLoginStateValid(context)) {
                        callback.onReset();
                    } else {
                        // The entity's flag is flipped in place before the full refresh, so
                        // getItemViewType recomputes 0 or 1 and the button is restyled; the
                        // callback then receives the new state.
                        boolean followed = !user.getIsFollowed();
                        user.setFollowed(followed);
                        notifyDataSetChanged();
                        callback.onFlagChanged(user.getId(), followed);
                    }
                    break;

                case R.id.relative:
                    // Only NEAR_ADDR rows register a root click listener, and bind sets
                    // nearAddrEntity for those rows before any click can reach here.
                    callback.onLocationPicked(nearAddrEntity.getLocation(), nearAddrEntity.getGeo(), nearAddrEntity.getPoiId());
                    break;
            }
        }
    }
}
