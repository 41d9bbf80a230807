/*
 * Fills one answer row in a list from an AnswerEntity and forwards taps to an AnswerListener. The
 * row holds a "new" marker, avatar, name, signature, edit day, text, agree and disagree counts
 * with icons, bookmark and reply totals, and up to five thumbnails. The constructor injects the
 * views and preloads the vote icons. bind stores the answer that every click handler later reads,
 * so it must come first. Times and counts are formatted as in the detail holder, but the
 * thumbnails here take no taps and the gallery collapses when empty.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.AnswerEntity;
import fm.lvxing.tejia.R;
import fm.lvxing.widget.CircleImageView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class AnswerViewHolder {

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
    @InjectView(R.id.tv9)
    TextView mNewSign;

    /**
     * Holds the thumbnails. bind hides it with GONE when there are no images, so it takes no
     * space.
     */
    @InjectView(R.id.linearLayout)
    LinearLayout mImageGroupView;

    /**
     * No zone is set, so formatted days follow the device's default zone.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
    /**
     * May be null; every click handler then does nothing.
     */
    private AnswerListener listener;
    private LayoutInflater inflater;
    private Context context;
    private final Drawable agreeDrawable;
    private final Drawable agreeSelectedDrawable;
    private final Drawable disagreeDrawable;
    private final Drawable disagreeSelectedDrawable;
    private AnswerEntity answer;


    public AnswerViewHolder(Context context, View view, AnswerListener listener) {
        // Injection must come before bind. A layout lacking any bound id fails here.
        ButterKnife.inject(this, view);
        this.listener = listener;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Context.getDrawable needs API 21, so earlier releases use the Resources variant.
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
        // setCompoundDrawables uses each drawable's own bounds. Each icon is therefore sized to
        // its minimum size here, once, before any bind.
        agreeDrawable.setBounds(0, 0, agreeDrawable.getMinimumWidth(), agreeDrawable.getMinimumHeight());
        agreeSelectedDrawable.setBounds(0, 0, agreeSelectedDrawable.getMinimumWidth(), agreeSelectedDrawable.getMinimumHeight());
        disagreeDrawable.setBounds(0, 0, disagreeDrawable.getMinimumWidth(), disagreeDrawable.getMinimumHeight());
        disagreeSelectedDrawable.setBounds(0, 0, disagreeSelectedDrawable.getMinimumWidth(), disagreeSelectedDrawable.getMinimumHeight());

    }

    /**
     * isNewAnswer only toggles the marker. INVISIBLE keeps the marker's space, so the row layout
     * does not shift.
     */
    public void bind(AnswerEntity answer, boolean isNewAnswer) {
        this.answer = answer;
        mNewSign.setVisibility(isNewAnswer ? View.VISIBLE : View.INVISIBLE);
        Glide.with(context).load(answer.getUser().getHeadImgUrl()).error(R.drawable.default_avatar).into(mCircleImageView);
        mUserName.setText(answer.getUser().getUserName());
        mSignature.setText(answer.getUser().getSignature());
        // An edit time that fails to parse leaves just the "edited on" label.
        mEditTime.setText(String.format("编辑于%s", formatDate(answer.getMtime())));
        mAnswerContext.setText(answer.getContent());
        // Counts of zero or less show the "agree" or "oppose" label. Larger counts go through
        // formatCount; for example, 2500 shows "2.5k".
        mVote.setText(answer.getAgree() > 0 ? formatCount(answer.getAgree()) : "赞同");
        mUnVote.setText(answer.getDisagree() > 0 ? formatCount(answer.getDisagree()) : "反对");
        mFavoriteCount.setText(String.format("%d收藏", answer.getBookmark().getTotal()));
        mReplyCount.setText(String.format("%d回复", answer.getComment().getTotal()));

        // Swaps in the selected icon when the user has agreed. The disagree icon is decided
        // separately, so both show as selected if the entity says so.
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

        // Clearing before refilling stops a reused row from showing the previous answer's images.
        mImageGroupView.removeAllViews();
        if (answer.getImages() != null && answer.getImages().size() > 0) {
            mImageGroupView.setVisibility(View.VISIBLE);
            //最多显示5张
            for (int i = 0; i < Math.min(5, answer.getImages().size()); i++) {
                // Inflated without a parent, so the item's root layout attributes are not applied
                // and addView gives it the container's default params.
                RelativeLayout imgView = (RelativeLayout) inflater.inflate(R.layout.answer_view_holder_image, null);
                ImageView img = (ImageView) imgView.findViewById(R.id.img1);
                // No click listener is set on these thumbnails, so they are display only.
                Glide.with(context).load(answer.getImages().get(i).getUrlAsSquareSmall()).into(img);
                mImageGroupView.addView(imgView);
            }
        } else {
            mImageGroupView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss" as GMT+8 and rewrites it as "yyyy.MM.dd". A ParseException
     * yields an empty string.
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
     * The "k" in the pattern is a literal suffix. For example, 999 stays "999", 1000 becomes
     * "1.0k" and 1234 becomes "1.2k".
     */
    private String formatCount(int count) {
        if (count > 999) {
            DecimalFormat format = new DecimalFormat("0.0k");
            return format.format(count / 1000.0f);
        }
        return Integer.toString(count);
    }

    @OnClick(R.id.circleImage1)
    void toUserCenter() {
        if (listener != null) {
            listener.openUserCenter(answer.getUser().getId());
        }
    }

    @OnClick(R.id.relativeLayout1)
    void toAnswerDetail() {
        if (listener != null) {
            // Opens the detail by the answer's own id, taken from the answer stored by bind.
            listener.openAnswerDetail(answer.getId());
        }
    }

    @OnClick(R.id.tv5)
    void actionVote() {
        if (listener != null) {
            // Both vote views go to the listener, so it can refresh either one after the vote.
            listener.vote(answer, mVote, mUnVote);
        }
    }

    @OnClick(R.id.tv6)
    void actionUnVote() {
        if (listener != null) {
            listener.unVote(answer, mVote, mUnVote);
        }
    }

    public interface AnswerListener {
        public void openAnswerDetail(int answerId);

        public void openUserCenter(int userId);
        public void vote(AnswerEntity entity, TextView vote, TextView unVote);
        public void unVote(AnswerEntity entity, TextView vote, TextView unVote);
    }
}
