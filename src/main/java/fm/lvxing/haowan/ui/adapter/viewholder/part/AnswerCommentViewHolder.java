/*
 * Shows one reply in an answer's comment list and reports taps back through a Callback. The
 * constructor binds the views, then bind fills them from an AnswerCommentEntity and records it.
 * Every click handler therefore acts on the entity that was bound last. A long press tints the
 * row, and the next bind restores the resting color.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.AnswerCommentEntity;
import fm.lvxing.tejia.R;
import fm.lvxing.widget.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class AnswerCommentViewHolder {

    @InjectView(R.id.relativeLayout1)
    RelativeLayout mBox;
    @InjectView(R.id.circleImage1)
    CircleImageView mCircleImageView;
    @InjectView(R.id.img1)
    ImageView       mSplit;
    @InjectView(R.id.tv1)
    TextView        mName;
    @InjectView(R.id.tv2)
    TextView        mTime;
    @InjectView(R.id.tv3)
    TextView        mComment;

    /**
     * May be null. Each handler checks it first and does nothing without it.
     */
    private Callback callback;
    private AnswerCommentEntity entity;
    private Context context;

    public AnswerCommentViewHolder(Context context, View view, Callback callback)
    {
        ButterKnife.inject(this, view);
        this.context = context;
        this.callback = callback;
    }

    /**
     * isLastItem hides the divider so no line trails the final reply.
     */
    public void bind(AnswerCommentEntity entity, boolean isLastItem)
    {
        this.entity = entity;
        mSplit.setVisibility(isLastItem ? View.GONE : View.VISIBLE);
        Glide.with(context).load(entity.getUser().getHeadImgUrl()).into(mCircleImageView);
        mName.setText(entity.getUser().getUserName());
        mTime.setText(formatTime(entity.getCtime()));
        mComment.setText(entity.getFormatedContent());
        // Resetting the color here undoes the tint a long press leaves when this holder is bound
        // again.
        mBox.setBackgroundColor(Color.parseColor("#f2f2f2"));
    }

    // Turns a GMT+8 timestamp into a relative "time ago" text; empty if missing or unparsable.
    private String formatTime(String comtime)
    {
        String time = "";
        if (comtime != null && comtime.trim().length() > 0) {
            // A timestamp 7,500 seconds old gives 7500 / 3600 = 2, so "2小时前". One 90,000 seconds
            // old gives 1 day. A future time makes the interval negative and takes the first
            // branch.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            try {
                Date nowDate = simpleDateFormat.parse(comtime);
                Date now = new Date();

                // Dividing by 1000 truncates to whole seconds, and every later bucket also
                // truncates.
                long interval = (now.getTime() - nowDate.getTime()) / 1000;

                if (interval < 60L) {
                    time = "刚刚";
                } else if (interval < 60L * 60) {
                    time = (int) (interval / 60L) + "分钟前";
                } else if (interval < 24L * 60 * 60) {
                    time = (int) (interval / (60L * 60)) + "小时前";
                } else {
                    time = (int) (interval / (24L * 60 * 60)) + "天前";
                }
            } catch (ParseException e) {
            }
        }
        return time;
    }

    @OnClick(R.id.circleImage1)
    void toUserCenter() {
        if (callback != null) {
            // The user id is read from the entity stored by the latest bind.
            callback.onUserClick(entity.getUser().getId());
        }
    }

    @OnClick(R.id.relativeLayout1)
    void actionReply() {
        if (callback != null) {
            callback.onReply(entity);
        }
    }

    @OnLongClick(R.id.relativeLayout1)
    boolean actionRemove() {
        // Returning true consumes the long press, so Android does not fire the reply click as
        // well. Without a callback the method returns false and the color is left unchanged.
        if (callback != null) {
            mBox.setBackgroundColor(Color.parseColor("#e0e0e0"));
            callback.onReplyLongClick(entity, mBox);
            return true;
        }
        return false;
    }

    /**
     * The long-click method also receives the row view that was just tinted.
     */
    public interface Callback
    {
        public void onUserClick(int userId);
        public void onReply(AnswerCommentEntity entity);
        public void onReplyLongClick(AnswerCommentEntity entity, View v);
    }

}
