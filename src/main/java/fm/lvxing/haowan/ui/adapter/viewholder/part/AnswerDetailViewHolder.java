/*
 * Fills one answer's detail block from an AnswerEntity and forwards taps to an
 * AnswerDetailListener. The block holds the author's avatar, name and signature, the edit day, the
 * text, agree and disagree counts with their icons, bookmark and reply totals, and a tappable
 * image gallery. The constructor injects the views and preloads four vote icons. bind must run
 * before any tap, because every click handler reads the answer it stores. After writing the
 * totals, bind hands the bookmark and reply views to the listener.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.AnswerEntity;
import fm.lvxing.domain.entity.HaowanPhoto;
import fm.lvxing.tejia.R;
import fm.lvxing.widget.CircleImageView;
import fm.lvxing.widget.CustomTagFlowGroupView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class AnswerDetailViewHolder {


    private LayoutInflater inflater;
    /**
     * The four vote icons are loaded once per holder and reused by every bind. They get bounds in
     * the constructor because setCompoundDrawables draws a drawable at its current bounds.
     */
    private final Drawable agreeDrawable;
    private final Drawable agreeSelectedDrawable;
    private final Drawable disagreeDrawable;
    private final Drawable disagreeSelectedDrawable;
    @InjectView(R.id.circleImage1)
    CircleImageView mCircleImageView;
    @InjectView(R.id.tv1)
    TextView mUserName;
    @InjectView(R.id.tv2)
    TextView mSignature;
    @InjectView(R.id.tv3)
    TextView mEditTime;
    @InjectView(R.id.tv4)
    TextView mAnswerContext;
    @InjectView(R.id.tv5)
    TextView mVote;
    @InjectView(R.id.tv6)
    TextView mUnVote;
    @InjectView(R.id.tv7)
    TextView mFavoriteCount;
    @InjectView(R.id.tv8)
    TextView mReplyCount;

    @InjectView(R.id.hCustomTagGroup)
    CustomTagFlowGroupView mImageGroup;
    /**
     * Output pattern shared by every formatDate call. No time zone is set on it, so it formats in
     * the device's default zone.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
    private Context context;
    AnswerEntity answer;

    /**
     * A single listener instance serves every gallery image and tells the images apart by the
     * index tag that bind sets.
     */
    private View.OnClickListener imageClickListener = new AnswerDetailImageClick(this);

    /**
     * May be null. In that case image taps, avatar and vote taps, and the showCounts callback are
     * all skipped.
     */
    AnswerDetailListener listener;

    public AnswerDetailViewHolder(Context context, View view, AnswerDetailListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        // Injection runs first so that the view fields are set; a layout missing any bound id
        // fails here.
        ButterKnife.inject(this, view);
        // Context.getDrawable exists only from API 21, so older releases go through
        // Resources.getDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            agreeDrawable = this.context.getDrawable(R.drawable.btn_agree);
            agreeSelectedDrawable = this.context.getDrawable(R.drawable.btn_agree_select);
            disagreeDrawable = this.context.getDrawable(R.drawable.btn_disagree);
            disagreeSelectedDrawable = this.context.getDrawable(R.drawable.btn_disagree_select);
        } else {

            agreeDrawable = this.context.getResources().getDrawable(R.drawable.btn_agree);
            agreeSelectedDrawable = this.context.getResources().getDrawable(R.drawable.btn_agree_select);
            disagreeDrawable = this.context.getResources().getDrawable(R.drawable.btn_disagree);
            disagreeSelectedDrawable = this.context.getResources().getDrawable(R.drawable.btn_disagree_select);
        }
        // Each icon is sized to its minimum width and height. Without this the bounds stay empty
        // and the icons set in bind would not show.
        agreeDrawable.setBounds(0, 0, agreeDrawable.getMinimumWidth(), agreeDrawable.getMinimumHeight());
        agreeSelectedDrawable.setBounds(0, 0, agreeSelectedDrawable.getMinimumWidth(), agreeSelectedDrawable.getMinimumHeight());
        disagreeDrawable.setBounds(0, 0, disagreeDrawable.getMinimumWidth(), disagreeDrawable.getMinimumHeight());
        disagreeSelectedDrawable.setBounds(0, 0, disagreeSelectedDrawable.getMinimumWidth(), disagreeSelectedDrawable.getMinimumHeight());

    }

    /**
     * Stores the answer for the click handlers, then overwrites every view, so a reused holder
     * shows nothing left over from its previous answer.
     */
    public void bind(AnswerEntity answer) {
        this.answer = answer;
        // Falls back to the default avatar when the head image fails to load.
        Glide.with(context).load(answer.getUser().getHeadImgUrl()).error(R.drawable.default_avatar).into(mCircleImageView);
        mUserName.setText(answer.getUser().getUserName());
        mSignature.setText(answer.getUser().getSignature());
        // Puts the label meaning "edited on" in front of the formatted day. A time that fails to
        // parse leaves just the bare label.
        mEditTime.setText(String.format("编辑于%s", formatDate(answer.getMtime())));
        mAnswerContext.setText(answer.getContent());
        // A count of zero or less shows the text label instead of a number. For example, 0 shows
        // the "agree" label and 1500 shows "1.5k".
        mVote.setText(answer.getAgree() > 0 ? formatCount(answer.getAgree()) : "赞同");
        mUnVote.setText(answer.getDisagree() > 0 ? formatCount(answer.getDisagree()) : "反对");
        mFavoriteCount.setText(String.format("%d收藏", answer.getBookmark().getTotal()));
        mReplyCount.setText(String.format("%d回复", answer.getComment().getTotal()));

        // The icon marks whether the current user has already agreed. The agree and disagree icons
        // are chosen independently of each other.
        if (answer.isAgreed()) {
            mVote.setCompoundDrawables(agreeSelectedDrawable, null, null, null);
        } else {
            mVote.setCompoundDrawables(agreeDrawable, null, null, null);
        }
        if (answer.isDisagreed()) {
            mUnVote.setCompoundDrawables(disagreeSelectedDrawable, null, null, null);
        } else {
            mUnVote.setCompoundDrawables(disagreeDrawable, null, null, null);
        }

        // Clearing first stops images from a previous bind piling up when the holder is reused.
        mImageGroup.removeAllViews();
        if (answer.getImages() != null && answer.getImages().size() > 0) {
            for (int i = 0; i < answer.getImages().size(); i++) {
                // Inflated without a parent, so the item root's XML layout attributes are not
                // applied as layout params when it is added to the group.
                RelativeLayout imgView = (RelativeLayout) inflater.inflate(R.layout.answer_view_holder_image, null);
                ImageView img = (ImageView) imgView.findViewById(R.id.img1);
                // the image index is read back by the click listener; keyed, as Glide owns the plain tag
                img.setTag(R.id.img1, i);
                Glide.with(context).load(answer.getImages().get(i).getUrlAsSquareSmall()).into(img);
                // Without a listener the images are shown but cannot be tapped.
                if (listener != null) {
                    img.setOnClickListener(imageClickListener);
                }
                mImageGroup.addView(imgView);
            }
        }
        // Called after the totals are written, so the listener receives the two views already
        // holding their default text.
        if (listener != null) {
            listener.showCounts(mFavoriteCount, mReplyCount);
        }
    }

    /**
     * Reads a "yyyy-MM-dd HH:mm:ss" time as GMT+8 and rewrites it as "yyyy.MM.dd" in the device's
     * zone. Near midnight, the day shown can therefore differ from the GMT+8 day.
     */
    private String formatDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        String ret = "";
        try {

            Date d = format.parse(date);
            ret = dateFormat.format(d);
        } catch (ParseException e) {
            // an unparseable time leaves the text empty
        }
        return ret;
    }

    /**
     * Counts above 999 become thousands with one decimal and a literal "k" suffix. For example,
     * 999 stays "999", 1000 gives "1.0k" and 1234 gives "1.2k".
     */
    private String formatCount(int count) {
        if (count > 999) {
            DecimalFormat format = new DecimalFormat("0.0k");
            // Float division keeps the fraction. Integer division would turn 1234 into 1 and show
            // "1.0k".
            return format.format(count / 1000.0f);
        }
        return Integer.toString(count);
    }

    @OnClick(R.id.circleImage1)
    void toUserCenter() {
        if (listener != null) {
            // Needs bind to have run first, because the user id comes from the stored answer.
            listener.openUserCenter(answer.getUser().getId());
        }
    }

    @OnClick(R.id.tv5)
    void actionVote() {
        if (listener != null) {
            // Gives the listener both vote views, so it can redraw either one after the vote.
            listener.vote(answer, mVote, mUnVote);
        }
    }

    @OnClick(R.id.tv6)
    void actionUnVote() {
        if (listener != null) {
            listener.unVote(answer, mVote, mUnVote);
        }
    }

    public interface AnswerDetailListener {
        public void openUserCenter(int userId);

        public void vote(AnswerEntity entity, TextView vote, TextView unVote);

        public void unVote(AnswerEntity entity, TextView vote, TextView unVote);

        public void showCounts(TextView favorite, TextView reply);

        public void showImages(List<HaowanPhoto.Image> images, int index);
    }
}
