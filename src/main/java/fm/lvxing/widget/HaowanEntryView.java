/*
 * Builds one entry card by inflating its layout into itself and binding the child views to public
 * fields, which callers then fill in directly. The constructor calls initView, which inflates and
 * then injects, so the fields are null until that has run.
 */
package fm.lvxing.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fm.lvxing.tejia.R;

public class HaowanEntryView extends RelativeLayout {
    @InjectView(R.id.hAuthorThumb)
    public CircleImageView mAuthorThumber;
    @InjectView(R.id.hAuthorName)
    public TextView mAuthorName;
    @InjectView(R.id.hPublishTime)
    public TextView mPublishTime;
    @InjectView(R.id.hLocation)
    public TextView mLocation;
    @InjectView(R.id.hDetail)
    public GalleryView mDetail;
    @InjectView(R.id.hTitle)
    public TextView mTitle;
    @InjectView(R.id.split)
    public ImageView mSplit;

    @InjectView(R.id.hBeenIcon)
    public TextView mBeenIcon;
    @InjectView(R.id.hBeenCount)
    public TextView mBeenCount;
    @InjectView(R.id.hToGoIcon)
    public TextView mToGoIcon;
    @InjectView(R.id.hToGoCount)
    public TextView mToGoCount;
    @InjectView(R.id.hAskIcon)
    public TextView mAskIcon;
    @InjectView(R.id.hAskCount)
    public TextView mAskCount;
    @InjectView(R.id.hShare)
    public ImageView mShare;

    @InjectView(R.id.hCustomTagGroup)
    public CustomTagFlowGroupView mCustomTagFlowGroupView;
    @InjectView(R.id.hVoteUsers)
    public RecyclerView mVoteUsers;

    public HaowanEntryView(Context context) {
        super(context);

        initView(context);
    }

    /**
     * Because the layout is attached to this view, inflate returns this view itself, so the
     * injection searches the children just added. Injecting before inflating would find none of
     * the required ids.
     */
    private void initView(Context context) {
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.view_haowan_entry, this, true);
        ButterKnife.inject(this, contentView);
    }
}
