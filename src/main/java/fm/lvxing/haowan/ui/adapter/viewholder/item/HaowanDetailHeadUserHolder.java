/*
 * Fills the detail header with the author's avatar, name, month-day publish time and location, and
 * posts events on the default EventBus when these are tapped. bind stores the module, and both
 * click handlers read it, so bind must have run before any tap.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.model.HwModuleBean;
import fm.lvxing.haowan.ui.HaowanDetailActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.util.TimeUtil;
import fm.lvxing.widget.CircleImageView;

public class HaowanDetailHeadUserHolder {

    @InjectView(R.id.haowan_icon) CircleImageView mIcon;
    @InjectView(R.id.haowan_author) TextView mName;
    @InjectView(R.id.haowan_time) TextView mTime;
    @InjectView(R.id.haowan_address) TextView mAddress;

    private HaowanDetailActivity activity;
    private HwModuleBean module;

    public HaowanDetailHeadUserHolder(HaowanDetailActivity activity, View itemView) {
        ButterKnife.inject(this, itemView);
        this.activity = activity;
    }


    public void bind(HwModuleBean module) {
        this.module = module;
        // The author here comes from module.user, unlike comment rows; on a load failure Glide
        // shows default_avatar.
        Glide.with(activity).load(module.user.getHeadImgUrl()).error(R.drawable.default_avatar).into(mIcon);
        mName.setText(module.user.getUserName());
        mTime.setText(TimeUtil.formatMonthDay(module.ctime));
        mAddress.setText(module.location);
    }


    @OnClick({R.id.haowan_icon, R.id.haowan_author, R.id.haowan_time})
    void iconClick() {
        // The same user-center event goes out whichever of the avatar, name or time was tapped.
        EventBus.getDefault().post(new HaowanDetailActivity.HaowanDetailEvent(UiAction.IN_USER_CENTER, module.user.getId()));
    }


    @OnClick({R.id.haowan_address, R.id.img1, R.id.img2})
    void addrClick() {
        // Passes location, address and geo from the module unchanged, all three in one event.
        EventBus.getDefault().post(new HaowanDetailActivity.HaowanDetailEvent(UiAction.IN_LOCATION, module.location, module.address, module.geo));
    }

}
