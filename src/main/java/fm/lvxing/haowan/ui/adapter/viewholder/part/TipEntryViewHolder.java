/*
 * Binds one tip card in a RecyclerView: a header showing either the author or the group, then the
 * time, text, like and comment counts, up to two comment previews and an image grid. sourceType is
 * fixed at construction and chooses both the header source in bind and the arguments of the click
 * handlers, which all forward to a nullable TipEntryListener. ButterKnife.inject fills the views
 * and wires the @OnClick methods in the constructor. bind stores the TipEntity that those handlers
 * and the image click read, so bind must run before any click.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.HaowanPhoto;
import fm.lvxing.domain.entity.TipEntity;
import fm.lvxing.domain.image.ImageUrlBuilder;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.tool.glide.GlideRoundTransform;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.TimeUtil;
import fm.lvxing.widget.CustomTagFlowGroupView;
import fm.lvxing.widget.RoundRectImageView;

import java.util.List;

public class TipEntryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @InjectView(R.id.roundRectImageView)
    RoundRectImageView mCreaterAvatar;
    @InjectView(R.id.relativeLayout2)
    RelativeLayout mEventGroup;
    @InjectView(R.id.img2)
    ImageView mSplit;
    @InjectView(R.id.tv1)
    TextView mCreaterName;
    @InjectView(R.id.tv2)
    TextView mCreateTime;
    @InjectView(R.id.tv3)
    TextView mEditContent;
    @InjectView(R.id.tv4)
    TextView mAgreeCount;
    @InjectView(R.id.tv5)
    TextView mCommentCount;
    @InjectView(R.id.tv6)
    TextView mCommentCountDescription;
    @InjectView(R.id.tv7)
    TextView mCommentOne;
    @InjectView(R.id.tv8)
    TextView mCommentTwo;
    @InjectView(R.id.customTagFlowGroup)
    CustomTagFlowGroupView mList;

    /**
     * May be null; every handler checks it before use.
     */
    private TipEntryListener listener;

    /**
     * Loaded once per holder with bounds set, since setCompoundDrawables draws a drawable at its
     * own bounds.
     */
    private final Drawable likeSelectedDrawable;
    private final Drawable likeDrawable;
    TipEntity tipEntity;

    private final int gap;
    private final int imageSize;
    private final int singleImageSize;
    private Context context;
    /**
     * 0 shows the user and 1 the group. bind treats any non-zero value as the group, while the
     * click handlers do nothing for values other than 0 and 1.
     */
    private final int sourceType;

    public TipEntryViewHolder(View view, TipEntryListener listener) {
        // Defaults to sourceType 0, the user header.
        this(view, listener, 0);
    }

    public TipEntryViewHolder(View view, TipEntryListener listener, int sourceType) {
        super(view);
        // Must run before any field is used: it fills the @InjectView fields and attaches the
        // @OnClick handlers.
        ButterKnife.inject(this, view);
        this.sourceType = sourceType;
        this.listener = listener;
        context = view.getContext();

        gap = CommonUtils.dipToPxInt(context, 5.0F);
        // Width for three thumbnails per row: the screen width less 32dp and four gaps, divided by
        // 3 with integer division. At 1080 px and density 3 this is (1080 - 96 - 60) / 3 = 308 px.
        // BaseActivity.getCurrent() must return an activity when the holder is built.
        imageSize = (BaseActivity.getCurrent().getScreenWidth() - CommonUtils.dipToPxInt(context, 32.0F)
                - gap * 4) / 3;
        singleImageSize = CommonUtils.dipToPxInt(context, 132.0F);
        // Context.getDrawable exists from API 21; older versions use the Resources method.
        if (Build.VERSION.SDK_INT >= 21) {
            likeSelectedDrawable = context.getDrawable(R.drawable.post_like_select);
            likeDrawable = context.getDrawable(R.drawable.post_like);
        } else {
            likeSelectedDrawable = context.getResources().getDrawable(R.drawable.post_like_select);
            likeDrawable = context.getResources().getDrawable(R.drawable.post_like);
        }
        likeSelectedDrawable.setBounds(0, 0, likeSelectedDrawable.getMinimumWidth(),
                likeSelectedDrawable.getMinimumHeight());
        likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(),
                likeDrawable.getMinimumHeight());

        // The group area is clickable only for group-sourced cards that have a listener.
        if(sourceType==1&& this.listener != null){
            mEventGroup.setOnClickListener(new TipEntryGroupClick(this, listener));
        }
    }

    public void bind(TipEntity tipEntity) {
        this.tipEntity = tipEntity;

        // For sourceType 0 the avatar gets a rounded transform and a default-avatar placeholder;
        // the group branch loads its icon plainly.
        if(sourceType==0){
            mCreaterName.setText(tipEntity.getUser().getUserName());
            Glide.with(context)
                    .load(tipEntity.getUser().getHeadImgUrl())
                    .asBitmap()
                    .dontAnimate()
                    .transform(new GlideRoundTransform(context))
                    .placeholder(R.drawable.default_avatar)
                    .error(R.drawable.default_avatar)
                    .into(mCreaterAvatar);
        }
        else{
            mCreaterName.setText(tipEntity.getGroup().getTitle());
            Glide.with(context).load(tipEntity.getGroup().getIconUrl()).into(mCreaterAvatar);
        }

        mCreateTime.setText(TimeUtil.formatMonthDay(tipEntity.getCtime()));
        mEditContent.setText(tipEntity.getContent());
        mAgreeCount.setText(Integer.toString(tipEntity.getAgree()));
        mCommentCount.setText(Integer.toString(tipEntity.getComment().getTotal()));
        // The icon is switched on each bind because a recycled holder keeps the previous card's
        // drawable.
        if(tipEntity.isAgreed()){
            mAgreeCount.setCompoundDrawables(likeSelectedDrawable, null,null, null);
        }else{
            mAgreeCount.setCompoundDrawables(likeDrawable, null,null, null);
        }
        // With no preview comments, the all-comments line and its split image are hidden.
        // Otherwise the line shows getTotal(), which can exceed the previews shown, for example 12
        // in total with 2 previewed.
        if(tipEntity.getComment().getComments().size()==0){
            mCommentCountDescription.setVisibility(View.GONE);
            mSplit.setVisibility(View.GONE);
        }
        else{
            mCommentCountDescription.setText(String.format("查看全部%d条评论", tipEntity.getComment().getTotal()));
            mCommentCountDescription.setVisibility(View.VISIBLE);
            mSplit.setVisibility(View.VISIBLE);
        }
        if(tipEntity.getComment().getComments().size()>0){
            // Colours are set on the comment entity itself before its formatted text is read, so
            // bind changes the entity.
            tipEntity.getComment().getComments().get(0).setCommentColor(Color.parseColor("#404040"), Color.parseColor("#10bad3"));
            mCommentOne.setText(tipEntity.getComment().getComments().get(0).getFormatedComment());
            mCommentOne.setVisibility(View.VISIBLE);
        }
        else{
            mCommentOne.setVisibility(View.GONE);
        }

        if(tipEntity.getComment().getComments().size()>1){
            tipEntity.getComment().getComments().get(1).setCommentColor(Color.parseColor("#404040"), Color.parseColor("#10bad3"));
            mCommentTwo.setText(tipEntity.getComment().getComments().get(1).getFormatedComment());
            mCommentTwo.setVisibility(View.VISIBLE);
        }
        else{
            mCommentTwo.setVisibility(View.GONE);
        }

        // Clears thumbnails left from the previous bind, since the holder is recycled.
        mList.removeAllViews();
        if(tipEntity.getImages().size()>0){
            mList.setVisibility(View.VISIBLE);
            mList.setIgnoreMargins(true, true, true, true);
            // One LayoutParams object is shared by every thumbnail in this bind.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageSize,
                    imageSize);
            params.setMargins(gap, gap, gap, gap);
            //图片和位置添加
            if(this.tipEntity.getImages().size()>1){
                // Shows at most nine thumbnails (count 0 to 8). With 12 images, indexes 9 to 11
                // are not shown but stay in the list passed to showImages.
                for (int count = 0; count < this.tipEntity.getImages().size() && count <= 8; count++) {

                    HaowanPhoto.Image image = this.tipEntity.getImages().get(count);
                    ImageView imageView = new ImageView(context);
                    imageView.setLayoutParams(params);
                    imageView.setBackgroundColor(Color.parseColor("#eeeeee"));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setAdjustViewBounds(true);
                    Glide.with(context)
                            .load(image.getUrlAsSquareMiddle())
                            .into(imageView);
                    // The tag holds the image's index so onClick can report it.
                    imageView.setTag(R.id.imageTag, count);
                    imageView.setOnClickListener(this);
                    mList.addView(imageView);
                }
            }
            else{
                // A lone image is shown larger, at 132dp, and is loaded from a 500x500 URL instead
                // of the square middle one.
                params.width = params.height = singleImageSize;
                HaowanPhoto.Image image = this.tipEntity.getImages().get(0);
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(params);
                imageView.setBackgroundColor(Color.parseColor("#eeeeee"));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setAdjustViewBounds(true);
                Glide.with(context)
                        .load(ImageUrlBuilder.buildUrl(image.getUrl(), 500, 500))
                        .into(imageView);
                imageView.setTag(R.id.imageTag, 0);
                imageView.setOnClickListener(this);
                mList.addView(imageView);
            }
            mList.requestLayout();
        } else {
            mList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Only thumbnails use this listener, so every clicked view carries an imageTag index.
            int position = (Integer) v.getTag(R.id.imageTag);
            listener.showImages(tipEntity.getImages(), position);
        }
    }

    /**
     * sourceType 0 passes no user id or group data, while 1 passes the group owner's id, icon and
     * title. Both open the tip without scrolling to the bottom.
     */
    @OnClick(R.id.relativeLayout1)
    void toTipDetail() {
        if (listener != null) {
            if(sourceType==0)
                listener.openTip(tipEntity.getId(), 0, null, null, false);
            else if(sourceType==1)
                listener.openTip(tipEntity.getId(), tipEntity.getGroup().getUser().getId(), tipEntity.getGroup().getIconUrl(), tipEntity.getGroup().getTitle(), false);
        }
    }

    /**
     * Opens the author's page for user cards and the group's page for group cards.
     */
    @OnClick(R.id.roundRectImageView)
    void toUserCenter() {
        if (listener != null) {
            if(sourceType==0)
                listener.onUserCenter(tipEntity.getUser().getId());
            else if(sourceType==1)
                listener.openGroupCenter(tipEntity.getGroup().getId());
        }
    }

    /**
     * Passes the bound entity and the count view that displays it.
     */
    @OnClick(R.id.tv4)
    void toLike() {
        if (listener != null) {
            listener.toggleLike(tipEntity, mAgreeCount);
        }
    }

    /**
     * Same as toTipDetail, except that group cards ask to scroll to the bottom; user cards pass
     * false.
     */
    @OnClick(R.id.tv6)
    void toShowComment() {
        if (listener != null) {
            if(sourceType==0)
                listener.openTip(tipEntity.getId(), 0, null, null, false);
            else if(sourceType==1)
                listener.openTip(tipEntity.getId(), tipEntity.getGroup().getUser().getId(), tipEntity.getGroup().getIconUrl(), tipEntity.getGroup().getTitle(), true);
        }
    }

    /**
     * Its methods are called only from this holder's click handlers, each after a null check on
     * the listener.
     */
    public interface TipEntryListener {

        void showImages(List<HaowanPhoto.Image> images, int position);

        void onUserCenter(int userId);

        void openTip(int tipId, int userId, String iconUrl, String tipTitle, boolean mScrollToBottom);

        void toggleLike(TipEntity tipEntity, TextView textView);

        void openGroupCenter(int groupId);
    }
}
