/*
 * Shows one vote tag, with its text and count, inflated from custom_tag_view into this view.
 * updateStyle picks the text colours and background from the entity's voted flag. toggleVoted
 * flips that flag on the entity the caller passed in, then refreshes the count and the style.
 */
package fm.lvxing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fm.lvxing.domain.entity.VoteTagEntity;
import fm.lvxing.tejia.R;

public class CustomTagView extends RelativeLayout {

    /**
     * These views are bound by ButterKnife.inject in the constructor and stay null until then.
     */
    @InjectView(R.id.linearLayout)LinearLayout mLinearLayout;
    @InjectView(R.id.tv1)TextView mLabelView;
    @InjectView(R.id.tv2)TextView mCountView;

    private View contentView;
    /**
     * The reference passed in is kept, so toggleVoted changes the caller's entity too.
     */
    private VoteTagEntity tagEntity;

    public VoteTagEntity getTagEntity() {
        return tagEntity;
    }

    public CustomTagView(Context context, VoteTagEntity entity) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view, so contentView is the tag view
        // itself.
        contentView = inflater.inflate(R.layout.custom_tag_view, this, true);
        // Injection has to run before the text is set below, or the views would still be null.
        ButterKnife.inject(this, contentView);

        this.tagEntity = entity;
        mLabelView.setText(entity.getTag());
        mCountView.setText(Integer.toString(entity.getCount()));

        // Applies the initial style from the entity's voted state.
        updateStyle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public String getText() {
        return mLabelView.getText().toString();
    }

    private void updateStyle() {
        if(tagEntity.isVoted()) {
            mLabelView.setTextColor(Color.parseColor("#ffffff"));
            mCountView.setTextColor(Color.parseColor("#ff5b53"));

            // Both branches set the same drawable; only the call used to set it differs by API
            // level.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mLinearLayout.setBackgroundResource(R.drawable.custom_tag_normal_choose_background);
            } else {
                mLinearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_tag_normal_choose_background));
            }
        } else {
            mLabelView.setTextColor(Color.parseColor("#404040"));
            mCountView.setTextColor(Color.parseColor("#aaaaaa"));

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mLinearLayout.setBackgroundResource(R.drawable.custom_tag_normal_background);
            } else {
                mLinearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_tag_normal_background));
            }
        }
    }

    /**
     * The count is read from the entity again after the flip, so it shows whatever count the
     * entity reports for its new state.
     */
    public void toggleVoted() {
        tagEntity.setVoted(!tagEntity.isVoted());
        mCountView.setText(Integer.toString(tagEntity.getCount()));
        updateStyle();
    }
}
