/*
 * Shows a list of notifications in one of two modes fixed at construction: mode 0 lists comment
 * notifications and mode 1 lists like notifications. Each row shows the actor's avatar, a
 * highlighted name followed by an action phrase, a time, and the first photo of the post. Callers
 * page data in with addComments or addVotes, whichever matches the mode, and empty the list with
 * clear. Binding writes the row position into the tags of the row and avatar views and registers
 * the adapter itself as their click handler. onClick reads that tag back to find the item and
 * forwards the tap to the NotificationActionListener.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.User;
import fm.lvxing.haowan.model.NotificationHaowanComment;
import fm.lvxing.haowan.model.NotificationHaowanVote;
import fm.lvxing.tejia.R;
import fm.lvxing.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>
        implements View.OnClickListener {

    /**
     * Selects which list is allocated and read: 0 for comments, 1 for votes. It is set only in the
     * constructor, so one adapter serves a single kind of notification.
     */
    private int mode;
    private LayoutInflater inflater;
    /**
     * Only the list for the current mode is created and the other stays null, so adding data of
     * the other kind fails.
     */
    private List<NotificationHaowanComment> commentList;
    private List<NotificationHaowanVote> voteList;
    private Context context;
    private NotificationActionListener listener;

    /**
     * Caches the child views of haowan_comment_item_layout, which both modes share, so binding
     * does not repeat the findViewById lookups.
     */
    static class NotificationViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout root;
        CircleImageView avatar;
        TextView actionText;
        TextView contentText;
        TextView timeText;
        ImageView photoImage;

        public NotificationViewHolder(View view) {
            super(view);

            root = (RelativeLayout) view.findViewById(R.id.relativeLayout1);
            avatar = (CircleImageView) view.findViewById(R.id.circleImage1);
            actionText = (TextView) view.findViewById(R.id.tv1);
            contentText = (TextView) view.findViewById(R.id.tv2);
            timeText = (TextView) view.findViewById(R.id.tv3);
            photoImage = (ImageView) view.findViewById(R.id.img1);
        }
    }

    /**
     * Avatar taps report the actor's user id. Taps elsewhere on the row report the post id and, in
     * comment mode, the commenting user; in vote mode the user is null.
     */
    public interface NotificationActionListener {
        public void onAvatarClick(int userId);
        public void onCommentClick(int haowanId, User user);
    }

    public NotificationAdapter(Context context, int mode) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        this.mode = mode;
        // Any mode other than 0 or 1 allocates neither list.
        if (mode == 0) {
            commentList = new ArrayList<>();
        } else if (mode == 1) {
            voteList = new ArrayList<>();
        }
    }

    public void setListener(NotificationActionListener listener) {
        this.listener = listener;
    }

    public void clear() {
        if (mode == 0) {
            commentList.clear();
        } else {
            voteList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page after the existing rows and notifies only the inserted range, so visible rows
     * are not rebound. For example, 20 rows plus 10 new ones is an insert of 10 at offset 20.
     * Valid in mode 0 only.
     */
    public void addComments(List<NotificationHaowanComment> moreComments) {
        int offset = commentList.size();
        commentList.addAll(moreComments);
        this.notifyItemRangeInserted(offset, moreComments.size());
    }

    public void addVotes(List<NotificationHaowanVote> moreVotes) {
        int offset = voteList.size();
        voteList.addAll(moreVotes);
        this.notifyItemRangeInserted(offset, moreVotes.size());
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createNotificationHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        bindNotificationHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // Mode 0 counts comments; any other mode counts votes.
        return mode == 0 ? commentList.size() : voteList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one layout, so the default single view type is kept.
        return super.getItemViewType(position);
    }

    public NotificationViewHolder createNotificationHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.haowan_comment_item_layout, parent, false);
        return new NotificationViewHolder(v);
    }

    public void bindNotificationHolder(NotificationViewHolder holder, int position) {
        if (mode == 0) {
            NotificationHaowanComment commentItem = commentList.get(position);
            User user = commentItem.getComment().getUser();

            Glide
                    .with(context)
                    .load(user.getHeadImgUrl())
                    .error(R.drawable.default_avatar)
                    .into(holder.avatar);

            // Builds the action line as the user's name inside a colored span, followed by a plain
            // action phrase, so only the name is tinted.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            SpannableString ss1 = new SpannableString(user.getUserName());
            ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5b53")), 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(ss1);
            SpannableString ss2 = new SpannableString("  评论了你");
            builder.append(ss2);
            holder.actionText.setText(builder);
            holder.contentText.setText(commentItem.getComment().getFormatedContent());
            // Concatenating with an empty string turns the formatted publish time into text,
            // whatever type it has.
            holder.timeText.setText("" + commentItem.getComment().getFormatedPublishTime());

            // Clears the image left behind by a recycled holder, so the previous row's thumbnail
            // does not show while Glide loads the new one.
            holder.photoImage.setImageBitmap(null);
            // Loads the first photo of the post as a small square thumbnail. The post must have at
            // least one photo, or get(0) throws during binding.
            Glide
                    .with(context)
                    .load(commentItem.getHaowan().getPhotos().get(0).getImage().getUrlAsSquareSmall())
                    .into(holder.photoImage);

            // Click handlers are attached only when a listener is already set at bind time. The
            // position stored in both tags is how onClick finds the item.
            if (listener != null) {
                holder.root.setTag(Integer.valueOf(position));
                holder.avatar.setTag(Integer.valueOf(position));
                holder.root.setOnClickListener(this);
                holder.avatar.setOnClickListener(this);
            }

        } else if (mode == 1) {
            NotificationHaowanVote voteItem = voteList.get(position);
            User user = voteItem.getUser();

            Glide
                    .with(context)
                    .load(user.getHeadImgUrl())
                    .error(R.drawable.default_avatar)
                    .into(holder.avatar);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            SpannableString ss1 = new SpannableString(user.getUserName());
            ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5b53")), 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(ss1);
            SpannableString ss2 = new SpannableString("  赞了你");
            builder.append(ss2);
            holder.actionText.setText(builder);
            // Vote rows show no content text, only the like-time label.
            holder.timeText.setText(voteItem.getLikeTimeLabel());

            holder.photoImage.setImageBitmap(null);
            Glide
                    .with(context)
                    .load(voteItem.getHaowan().getPhotos().get(0).getImage().getUrlAsSquareSmall())
                    .into(holder.photoImage);

            if (listener != null) {
                holder.root.setTag(Integer.valueOf(position));
                holder.avatar.setTag(Integer.valueOf(position));
                holder.root.setOnClickListener(this);
                holder.avatar.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }

        try {
            // Recovers the position stored at bind time. A view with no tag makes the unboxing
            // throw; that failure, or a position past the end of the list, is absorbed by the
            // catch below and ends the click with no callback.
            int position = (Integer) v.getTag();

            if (mode == 0) {
                NotificationHaowanComment commentItem = commentList.get(position);
                User user = commentItem.getComment().getUser();

                // The avatar is told apart from the row by its view id; any other clicked view
                // counts as a row tap.
                if (v.getId() == R.id.circleImage1) {
                    listener.onAvatarClick(user.getId());
                } else {
                    listener.onCommentClick(commentItem.getHaowan().getId(), user);
                }
            } else if (mode == 1) {
                NotificationHaowanVote voteItem = voteList.get(position);
                User user = voteItem.getUser();

                if (v.getId() == R.id.circleImage1) {
                    listener.onAvatarClick(user.getId());
                } else {
                    // Vote rows pass no user to onCommentClick.
                    listener.onCommentClick(voteItem.getHaowan().getId(), null);
                }
            }
        } catch (Exception e) {

        }
    }
}
