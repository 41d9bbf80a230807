/*
 * Holds the author header of one haowan list row and forwards its taps to an ExploreCallback. The
 * constructor injects the views, then bind stores the HaowanPartBean and fills avatar, name, date
 * and location. The click handlers read that stored bean, so bind must run before any tap or
 * partBean is still null.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import fm.lvxing.haowan.model.HaowanPartBean;
import fm.lvxing.haowan.ui.callback.ExploreCallback;
import fm.lvxing.tejia.R;
import fm.lvxing.util.TimeUtil;
import fm.lvxing.widget.CircleImageView;

public class HaowanListUserHolderItem {
    @InjectView(R.id.haowan_icon)
    CircleImageView mIcon;
    @InjectView(R.id.haowan_author)
    TextView mName;
    @InjectView(R.id.haowan_time)
    TextView mTime;

    @InjectView(R.id.haowan_address)
    TextView mAddress;

    private HaowanPartBean partBean;
    private Context context;
    private ExploreCallback listener;

    public HaowanListUserHolderItem(Context context, ExploreCallback listener, View view) {
        ButterKnife.inject(this, view);
        this.context = context;
        this.listener = listener;
    }

    public void bind(HaowanPartBean partBean) {
        this.partBean = partBean;
        // Glide loads the avatar asynchronously and falls back to default_avatar when the load
        // fails.
        Glide.with(context).load(partBean.getUser().getHeadImgUrl()).error(R.drawable.default_avatar).into(mIcon);
        mName.setText(partBean.getUser().getUserName());
        mTime.setText(TimeUtil.formatMonthDay(partBean.getCtime()));
        mAddress.setText(partBean.getLocation());
    }

    @OnClick({R.id.haowan_icon ,R.id.haowan_time ,R.id.haowan_author})
    void iconClick() {
        // The icon, name and time all report the author's user id through onUserClicked.
        listener.onUserClicked(partBean.getUser().getId());
    }

    @OnClick({R.id.img1 ,R.id.img2 ,R.id.haowan_address})
    void addrClick() {
        // Passes the place fields of the bound bean unchanged; the two images and the address text
        // share this handler.
        listener.onPlaceSelected(partBean.getLocation(),partBean.getGeo(),partBean.getAddress(),partBean.getPoiId());
    }

    @OnClick(R.id.relativeLayout1)
    void toDetail() {
        listener.onHaowanClicked(partBean.getId());
    }
}
