/*
 * Shows recommended users in a RecyclerView with a follow toggle and up to four photo thumbnails
 * per user, and reports taps to an OnRecommendActionListener. The PageType fixed at construction
 * shapes the list: USER_RECOMMEND_FOR_EMPTY_MORE shows only user rows, USER_RECOMMEND_FOR_EMPTY
 * adds a header row and a trailing finish button, and every other type adds just the header.
 * getItemCount, getItemViewType and onBindViewHolder share that layout and the header offset, so
 * they must change together. Follow state lives on each entity's user and is flipped by the view
 * holder on tap, with the listener told of each change.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.UserRecommendEntity;
import fm.lvxing.haowan.PageType;
import fm.lvxing.tejia.R;
import fm.lvxing.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UserRecommendAdapter extends RecyclerView.Adapter<UserRecommendAdapter.UserRecommendViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Text colors for the follow button, resolved once from resources in the constructor.
     */
    private final int unfollowedTextColor;
    private final int followedTextColor;
    /**
     * Height in pixels applied to each of the four photo views on every bind.
     */
    private final int photoHeight;
    private List<UserRecommendEntity> recommendList;
    private OnRecommendActionListener listener;
    /**
     * Counts loads started with beginLoading and not yet ended; the finish button's look follows
     * whether it is above zero.
     */
    private int loadingCount;
    /**
     * Read only when a header holder is created, so setEmptyText must run before the header row is
     * first built to take effect.
     */
    private String emptyText;
    private Context context;
    private final PageType pageType;

    public void setEmptyText(String text){
        emptyText = text;
    }

    public UserRecommendAdapter(Context context, PageType pageType, int photoHeight) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        recommendList = new ArrayList<>();
        followedTextColor = context.getResources().getColor(R.color.follow_bg);
        unfollowedTextColor = context.getResources().getColor(R.color.un_follow_bg);
        this.photoHeight = photoHeight;
        this.pageType = pageType;
        emptyText = "这些人很好玩，关注他们有惊喜哦~";

        // Only login mode shows an icon on followed users; setCompoundDrawables draws with the
        // bounds already on the drawable, so they are set here once to its natural size.
        if (pageType == PageType.USER_RECOMMEND_FOR_LOGIN) {
            followedIcon = inflater.getContext().getResources().getDrawable(R.drawable.detail_followed);
            followedIcon.setBounds(0, 0, followedIcon.getMinimumWidth(), followedIcon.getMinimumHeight());
        }
    }

    public void setListener(OnRecommendActionListener listener) {
        this.listener = listener;
    }

    /**
     * In login mode every appended user is marked followed and the listener is told, so
     * setListener must be called first or this throws on the null listener.
     */
    public void appendRecommendations(List<UserRecommendEntity> list) {
        if (pageType == PageType.USER_RECOMMEND_FOR_LOGIN) {
            for (UserRecommendEntity entity : list) {
                entity.getUser().setFollowed(true);
                listener.onFollowChanged(entity.getUser().getId(), true);
            }
        }
        int pos = recommendList.size();
        recommendList.addAll(list);
        notifyItemRangeInserted(pos, list.size());
    }

    public void clearRecommendations() {
        recommendList.clear();
        notifyDataSetChanged();
    }

    /**
     * Only the 0 to 1 transition refreshes the last row, so nested calls cause a single update;
     * endLoading mirrors this on the way back to 0.
     */
    public void beginLoading() {
        loadingCount++;
        if (loadingCount == 1)
            notifyItemChanged(getItemCount() - 1);
    }

    public void endLoading() {
        loadingCount--;
        if (loadingCount == 0)
            notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // Example with three users: EMPTY_MORE gives 3 rows, EMPTY gives 5 (header, three users,
        // button), and any other type gives 4 (header and three users).
        return pageType == PageType.USER_RECOMMEND_FOR_EMPTY_MORE ? recommendList.size() :
                pageType == PageType.USER_RECOMMEND_FOR_EMPTY ? recommendList.size() + 2 : recommendList.size() + 1;
    }

    // 0: header, 1: recommended user, 2: finish button
    @Override
    public int getItemViewType(int position) {
        // Example in EMPTY mode with three users: position 0 is the header, 1 to 3 are users and
        // 4, which equals size + 1, is the button; other modes never produce type 2.
        return pageType == PageType.USER_RECOMMEND_FOR_EMPTY_MORE ? 1 :
                position == 0 ? 0 : pageType == PageType.USER_RECOMMEND_FOR_EMPTY && position == recommendList.size() + 1 ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(UserRecommendViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        if (viewType == 1) {
            // Rows after the header are shifted by one, so adapter position 1 binds list index 0;
            // EMPTY_MORE has no header and uses the position as it is.
            int pos = pageType == PageType.USER_RECOMMEND_FOR_EMPTY_MORE ? position : position - 1;
            holder.bind(recommendList.get(pos));
        } else if (viewType == 2) {
            // The button is red and clickable while loadingCount is above zero, and greyed out and
            // disabled once all loads have ended.
            if (loadingCount > 0) {
                holder.moreButton.setTextColor(Color.parseColor("#ff5b53"));
                holder.moreButton.setEnabled(true);
            } else {
                holder.moreButton.setTextColor(Color.parseColor("#cccccc"));
                holder.moreButton.setEnabled(false);
            }
        }

    }

    @Override
    public UserRecommendViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 inflates a user card, 2 the finish layout and any other value the header layout.
        return viewType == 1
                ? new UserRecommendViewHolder(inflater.inflate(R.layout.fragment_user_recommend_for_follow_item, viewGroup, false), viewType) :
                viewType == 2
                        ? new UserRecommendViewHolder(inflater.inflate(R.layout.fragment_user_recommend_finish, viewGroup, false), viewType)
                        : new UserRecommendViewHolder(inflater.inflate(R.layout.fragment_haowan_list_header, viewGroup, false), viewType);
    }

    /**
     * Loaded only in login mode and null otherwise; it is set as the follow button's left drawable
     * only in that mode.
     */
    Drawable followedIcon;
    /**
     * One holder class serves all three row kinds; only the fields for its viewType are looked up,
     * so the others stay null and must not be touched for that row.
     */
    class UserRecommendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        CircleImageView avatarView;
        TextView nameView;
        TextView locationView;
        RelativeLayout cardLayout;
        TextView followButtonView;
        TextView headerView;
        Button moreButton;
        TextView reasonView;
        LinearLayout photosLayout;
        ImageView photoView1;
        ImageView photoView2;
        ImageView photoView3;
        ImageView photoView4;
        UserRecommendEntity entity;

        public UserRecommendViewHolder(View itemView, int viewType) {
            super(itemView);

            if (viewType == 1) {
                avatarView = (CircleImageView) itemView.findViewById(R.id.circleImage1);
                nameView = (TextView) itemView.findViewById(R.id.tv1);
                locationView = (TextView) itemView.findViewById(R.id.tv2);
                cardLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout1);
                followButtonView = (TextView) itemView.findViewById(R.id.tv3);
                reasonView = (TextView) itemView.findViewById(R.id.tv4);
                photosLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout);
                photoView1 = (ImageView) itemView.findViewById(R.id.img1);
                photoView2 = (ImageView) itemView.findViewById(R.id.img2);
                photoView3 = (ImageView) itemView.findViewById(R.id.img3);
                photoView4 = (ImageView) itemView.findViewById(R.id.img4);
                avatarView.setOnClickListener(this);
                cardLayout.setOnClickListener(this);
                followButtonView.setOnClickListener(this);
                photoView1.setOnClickListener(this);
                photoView2.setOnClickListener(this);
                photoView3.setOnClickListener(this);
                photoView4.setOnClickListener(this);
            } else {
                if (viewType == 2) {
                    moreButton = (Button) itemView.findViewById(R.id.button);
                    moreButton.setOnClickListener(this);
                }

                if (viewType == 0) {
                    headerView = (TextView) itemView.findViewById(R.id.tv3);
                    // Header text is fixed here at creation; onBindViewHolder does nothing for
                    // type 0, so recycled headers keep this text.
                    headerView.setText(emptyText);
                }
            }

        }

        /**
         * Fills a user card and records the entity that onClick reports on. Because holders are
         * recycled, every photo view is first reset to INVISIBLE at photoHeight, and only as many
         * as the user has photos, at most four, are shown again.
         */
        public void bind(final UserRecommendEntity recommend) {

            entity = recommend;
            nameView.setText(recommend.getUser().getUserName());
            locationView.setText(recommend.getUser().getLocation());
            reasonView.setText(recommend.getRecommendReason());

            Glide.with(context).load(recommend.getUser().getHeadImgUrl()).error(R.drawable.default_avatar).into(avatarView);

            if (listener != null) {
                avatarView.setOnClickListener(this);
            }
            // Resetting all four first keeps thumbnails of a user bound earlier from showing on
            // this one.
            photoView1.getLayoutParams().height = photoHeight;
            photoView1.setVisibility(View.INVISIBLE);
            photoView2.getLayoutParams().height = photoHeight;
            photoView2.setVisibility(View.INVISIBLE);
            photoView3.getLayoutParams().height = photoHeight;
            photoView3.setVisibility(View.INVISIBLE);
            photoView4.getLayoutParams().height = photoHeight;
            photoView4.setVisibility(View.INVISIBLE);

            // The button text doubles as the follow state that onClick reads, so the same two
            // strings must be used here and there.
            if (recommend.getUser().getIsFollowed()) {
                followButtonView.setText("已关注");
                followButtonView.setTextColor(followedTextColor);
                cardLayout.setBackgroundResource(R.drawable.followed_round_border);
                if (pageType == PageType.USER_RECOMMEND_FOR_LOGIN) {
                    followButtonView.setCompoundDrawables(followedIcon, null, null, null);
                }
            } else {
                followButtonView.setText("+关注");
                followButtonView.setTextColor(unfollowedTextColor);
                cardLayout.setBackgroundResource(R.drawable.follow_round_border);
                followButtonView.setCompoundDrawables(null, null, null, null);
            }
            if (listener != null) {
                followButtonView.setTag(recommend.getUser());
                followButtonView.setOnClickListener(this);
            }


            // Example: with two haowans, photos 1 and 2 get images and become visible while 3 and
            // 4 stay invisible but keep their space in the row; with none the whole row is hidden.
            if (recommend.getHaowans() != null) {
                int photos = recommend.getHaowans().size();

                if (photos == 0) {
                    photosLayout.setVisibility(View.GONE);
                } else {
                    photosLayout.setVisibility(View.VISIBLE);
                    if (photos > 0) {
                        // Clearing the old bitmap first avoids briefly showing the previous user's
                        // photo while Glide loads the new one.
                        photoView1.setImageBitmap(null);
                        Glide.with(context).load(recommend.getHaowans().get(0).getImageUrl()).into(photoView1);
                        photoView1.setVisibility(View.VISIBLE);
                        if (listener != null) {
                            photoView1.setOnClickListener(this);

                        }
                    }
                    if (photos > 1) {
                        photoView2.setImageBitmap(null);
                        Glide.with(context).load(recommend.getHaowans().get(1).getImageUrl()).into(photoView2);
                        photoView2.setVisibility(View.VISIBLE);
                        if (listener != null) {
                            photoView2.setOnClickListener(this);

                        }
                    }
                    if (photos > 2) {
                        photoView3.setImageBitmap(null);
                        Glide.with(context).load(recommend.getHaowans().get(2).getImageUrl()).into(photoView3);
                        photoView3.setVisibility(View.VISIBLE);
                        if (listener != null) {
                            photoView3.setOnClickListener(this);

                        }
                    }
                    if (photos > 3) {
                        photoView4.setImageBitmap(null);
                        Glide.with(context).load(recommend.getHaowans().get(3).getImageUrl()).into(photoView4);
                        photoView4.setVisibility(View.VISIBLE);
                        if (listener != null) {
                            photoView4.setOnClickListener(this);

                        }
                    }

                }
            }
        }

        @Override
        public void onClick(View view) {
            // With no listener set, every tap on the row is ignored, including the follow toggle.
            if (null != listener) {
                switch (view.getId()) {
                    case R.id.circleImage1:
                        listener.onAvatarClicked(entity.getUser().getId());
                        break;
                    case R.id.relativeLayout1:
                    // Tapping either the card or the follow button toggles following; the current
                    // state is read from the button text, not from the entity.
                    case R.id.tv3:
                        if (!followButtonView.getText().toString().equals("已关注")) {
                            // The listener is told before the entity and views are updated, in
                            // both directions.
                            listener.onFollowChanged(entity.getUser().getId(), true);
                            entity.getUser().setFollowed(true);
                            followButtonView.setText("已关注");
                            followButtonView.setTextColor(followedTextColor);
                            cardLayout.setBackgroundResource(R.drawable.followed_round_border);
                            if (pageType == PageType.USER_RECOMMEND_FOR_LOGIN) {
                                followButtonView.setCompoundDrawables(followedIcon, null, null, null);
                            }
                        } else {
                            listener.onFollowChanged(entity.getUser().getId(), false);
                            entity.getUser().setFollowed(false);
                            followButtonView.setText("+关注");
                            followButtonView.setTextColor(unfollowedTextColor);
                            cardLayout.setBackgroundResource(R.drawable.follow_round_border);
                            followButtonView.setCompoundDrawables(null, null, null, null);
                        }
                        break;
                    // Comes from the finish row, which has no entity bound.
                    case R.id.button:
                        listener.onButtonClicked();
                        break;
                    case R.id.img1:
                        // Only visible photo views receive taps, and a view is visible only when
                        // that photo index exists, so these indexes stay within getHaowans().
                        listener.onPhotoClicked(entity.getHaowans().get(0).getId());
                        break;
                    case R.id.img2:
                        listener.onPhotoClicked(entity.getHaowans().get(1).getId());
                        break;
                    case R.id.img3:
                        listener.onPhotoClicked(entity.getHaowans().get(2).getId());
                        break;
                    case R.id.img4:
                        listener.onPhotoClicked(entity.getHaowans().get(3).getId());
                        break;
                    default:
                }
            }
        }
    }

    /**
     * Callbacks for user rows and the finish button; ids are user ids except in onPhotoClicked,
     * which receives the id of the tapped haowan.
     */
    public interface OnRecommendActionListener {
        void onButtonClicked();

        void onAvatarClicked(int id);

        void onPhotoClicked(int id);

        /**
         * followChanged carries the new state: true when the user is now followed, false when
         * unfollowed.
         */
        void onFollowChanged(int id, boolean followChanged);
    }
}
