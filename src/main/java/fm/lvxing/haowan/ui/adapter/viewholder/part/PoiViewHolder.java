/*
 * Fills a POI detail section from a PoiEntity with three parts: an optional address line; a flow
 * group of metadata rows (star ratings or label-value text) followed by a divider and clickable
 * collection tags; and a second flow group of vote tags under a header. The constructor injects
 * the views and precomputes sizes, a colour and one shared LayoutParams. bind then calls
 * showAddress, showMetadata and showVoteTags in that order, and a null entity hides or empties
 * every part. Each flow group is filled only while it has no children, so content built by an
 * earlier bind stays in place.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fm.lvxing.domain.entity.MetadataEntity;
import fm.lvxing.domain.entity.PoiEntity;
import fm.lvxing.domain.entity.TitleValueBean;
import fm.lvxing.domain.entity.VoteTagBean;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.StringUtils;
import fm.lvxing.widget.CustomTagFlowGroupView;
import fm.lvxing.widget.RoundTextView2;

import java.util.List;

/**
 * Poi详情viewholder
 */
public class PoiViewHolder {
    @InjectView(R.id.tv1)
    TextView mAddress;
    @InjectView(R.id.customTagFlowGroup)
    CustomTagFlowGroupView mOpiGroup;
    @InjectView(R.id.tv2)
    TextView mCustomTagHeader;
    @InjectView(R.id.customTagFlowGroup2)
    CustomTagFlowGroupView mCustomTagFlowGroup;

    private PoiEntity poiEntity;

    private final int tagMargin;
    private final int columnWidth;
    private final int tagPadding;
    private final int topMargin;
    private final int tagTextColor;
    /**
     * A single LayoutParams instance is shared by every collection tag view from addTagView, so
     * changing it later would affect all of them at once.
     */
    private final RelativeLayout.LayoutParams tagLayoutParams;

    private Context context;
    ActionListener listener;

    /**
     * width is the available width in pixels, and columnWidth splits it into two columns after
     * subtracting the 48dp value. For example, if dipToPxInt(context, 48f) returns 144 and width
     * is 1080, each column is (1080 - 144) / 2 = 468.
     */
    public PoiViewHolder(Context context, View itemView, int width, ActionListener listener) {
        ButterKnife.inject(this, itemView);
        this.context = context;
        this.listener = listener;
        tagMargin = CommonUtils.dipToPxInt(context, 3f);
        columnWidth = (width - CommonUtils.dipToPxInt(context, 48f)) / 2;
        tagPadding = (int) CommonUtils.dipToPx(context.getResources(), 10f);
        topMargin = (int) CommonUtils.dipToPx(context.getResources(), 8f);
        tagTextColor = context.getResources().getColor(R.color.c_red_1);
        tagLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagLayoutParams.setMargins(0, topMargin, topMargin, 0);
    }

    /**
     * The address must be shown before showMetadata runs, because showMetadata reads mAddress's
     * visibility to decide whether to hide the metadata group or just empty it.
     */
    public void bind(PoiEntity poiEntity) {
        this.poiEntity = poiEntity;
        if (poiEntity == null) {
            showAddress(null);
            showMetadata(null, null);
            showVoteTags(null);
        } else {
            showAddress(poiEntity.getAddress());
            showMetadata(poiEntity.getMetadatas(), poiEntity.getCollections());
            showVoteTags(poiEntity.getVoteTags());
        }
    }

    private void showAddress(String address) {
        if (StringUtils.isEmpty(address)) {
            mAddress.setText(null);
            mAddress.setVisibility(View.GONE);
        } else {
            mAddress.setText("地址：" + address);
            mAddress.setVisibility(View.VISIBLE);
        }
    }

    private void showMetadata(List<MetadataEntity> metadataEntities, List<TitleValueBean> adhere) {
        // With no metadata and no collections, the group is hidden only when the address is also
        // hidden. If the address shows, the group keeps its current visibility and is only
        // emptied.
        if ((metadataEntities == null || metadataEntities.size() == 0)
                && (adhere == null || adhere.size() == 0)) {
            if (mAddress.getVisibility() == View.GONE) {
                mOpiGroup.setVisibility(View.GONE);
            } else {
                mOpiGroup.removeAllViews();
            }
        } else if (mOpiGroup.getChildCount() == 0) {
            mOpiGroup.setVisibility(View.VISIBLE);
            mOpiGroup.removeAllViews();
            if (metadataEntities != null) {
                for (MetadataEntity metadataEntity : metadataEntities) {
                    // getType() must be non-null. A type of stars gives a rating row; any other
                    // type gives a text row.
                    if (metadataEntity.getType().equals("stars")) {
                        addStarRow(mOpiGroup, metadataEntity.getName(), metadataEntity.getValue());
                    } else {
                        addTextRow(mOpiGroup, metadataEntity.getName(), metadataEntity.getValue(), metadataEntity.getType());
                    }
                }
            }
            // A non-null collections list always gets a 1px full-width divider, even when the list
            // is empty, with one tag per entry after it.
            if (adhere != null) {
                RelativeLayout.LayoutParams lineLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                View dividerV = new View(mOpiGroup.getContext());
                dividerV.setLayoutParams(lineLp);
                mOpiGroup.addView(dividerV);
                for (TitleValueBean f : adhere) {
                    addTagView(mOpiGroup, f.title, f.id);
                }
            }
        }
    }

    private void addStarRow(ViewGroup parent, String name, String value) {
        LinearLayout row = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_holder_start, parent, false);
        row.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        parent.addView(row);
        ((TextView) row.findViewById(R.id.tv1)).setText(name + "：");
        RatingBar ratingBar = (RatingBar) row.findViewById(R.id.ratingBar);
        // The progress drawable must be a LayerDrawable with at least three layers. Layers 0 and 2
        // get SRC_ATOP colour filters and layer 1 gets a CLEAR filter.
        final LayerDrawable layerDrawable = (LayerDrawable) ratingBar.getProgressDrawable();
        layerDrawable.getDrawable(0).setColorFilter(Color.parseColor("#cccccc"), PorterDuff.Mode.SRC_ATOP);
        layerDrawable.getDrawable(1).setColorFilter(Color.parseColor("#ff0000"), PorterDuff.Mode.CLEAR);
        layerDrawable.getDrawable(2).setColorFilter(Color.parseColor("#f2df45"), PorterDuff.Mode.SRC_ATOP);
        // value must be numeric text such as "4.5", because Float.parseFloat throws on null or
        // non-numeric input.
        ratingBar.setRating(Float.parseFloat(value));
    }

    private void addTextRow(ViewGroup parent, String name, String value, String type) {
        LinearLayout row = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_holder_text, parent, false);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The text row keeps its natural width but is never narrower than one column.
        row.setMinimumWidth(columnWidth);
        row.setLayoutParams(lp);
        parent.addView(row);
        ((TextView) row.findViewById(R.id.tv1)).setText(name + "：");
        TextView content = ((TextView) row.findViewById(R.id.tv2));
        content.setText(value);
        // Only phone rows become clickable, and they all share the single onClickListener created
        // with the holder. type must be non-null here.
        if (type.equals("phone")) {
            content.setTextColor(Color.parseColor("#ff5b53"));
            content.setOnClickListener(onClickListener);
        }
    }

    private void addTagView(ViewGroup parent, String name, int id) {
        TextView tv = new TextView(parent.getContext());
        tv.setBackgroundResource(R.drawable.follow_round_border);
        tv.setTextSize(12f);
        tv.setTextColor(tagTextColor);
        tv.setPadding(tagPadding, tagPadding, tagPadding, tagPadding);
        tv.setLayoutParams(tagLayoutParams);
        tv.setText(name);
        tv.setTag(id);
        tv.setOnClickListener(createTagClickListener());
        parent.addView(tv);
    }

    /**
     * Creates a new PoiTagClickListener around this holder on every call, so each tag view gets
     * its own instance.
     */
    private View.OnClickListener createTagClickListener() {
        return new PoiTagClickListener(this);
    }

    private void showVoteTags(List<VoteTagBean> voteTagBeans) {
        if (voteTagBeans == null || voteTagBeans.size() == 0) {
            mCustomTagHeader.setVisibility(View.GONE);
            mCustomTagFlowGroup.setVisibility(View.GONE);
        } else if (mCustomTagFlowGroup.getChildCount() == 0) {
            mCustomTagFlowGroup.removeAllViews();
            mCustomTagHeader.setVisibility(View.VISIBLE);
            mCustomTagFlowGroup.setVisibility(View.VISIBLE);

            mCustomTagFlowGroup.setIgnoreMargins(true, true, true, true);
            // One margin LayoutParams instance is shared by all tags built in this pass.
            RelativeLayout.LayoutParams existingLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            existingLP.setMargins(tagMargin, tagMargin, tagMargin, tagMargin);
            for (VoteTagBean voteTagBean : voteTagBeans) {
                RoundTextView2 tag = new RoundTextView2(context);
                tag.setLayoutParams(existingLP);
                tag.setRoundBackColor(Color.parseColor("#eeeeee"));
                tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tag.setText(voteTagBean.getTag());
                mCustomTagFlowGroup.addView(tag);
            }
            mCustomTagFlowGroup.requestLayout();
        }
    }

    /**
     * Because this is a field initializer, the listener is created before the constructor body
     * runs, and one instance serves every phone row.
     */
    private View.OnClickListener onClickListener = new PoiTextClickListener(this);

    /**
     * Callbacks are supplied to the constructor and kept in the package-visible listener field.
     */
    public interface ActionListener {
        public void onItemSelected(int position);

        public void onPhoneCall(String phone);
    }
}
