/*
 * Shows one comment row on the detail screen and turns taps on it into HaowanDetailEvent posts on
 * the default EventBus. bind must run before any tap, since every handler reads the user, module
 * or position it stores. Taps on the avatar or the name open that commenter's user center, a tap
 * on the row asks to reply to them, and a long press asks to delete the comment at this position.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.User;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.model.HwModuleBean;
import fm.lvxing.haowan.ui.HaowanDetailActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.util.TimeUtil;
import fm.lvxing.widget.CircleImageView;

public class HaowanDetailAskHolder {


    @InjectView(R.id.haowan_icon) CircleImageView icon;
    @InjectView(R.id.tv1) TextView name;
    @InjectView(R.id.tv2) TextView content;
    @InjectView(R.id.tv3) TextView time;

    private HaowanDetailActivity activity;
    private HwModuleBean module;
    private User user;
    private int position;

    public HaowanDetailAskHolder(HaowanDetailActivity activity, View itemView) {
        ButterKnife.inject(this, itemView);
        this.activity = activity;
    }


    public void bind(HwModuleBean module, int position) {
        this.module = module;
        this.position = position;
        // The author is taken from the comment, not from the module, so every action below targets
        // the commenter.
        this.user = module.comment.getUser();
        // If the avatar fails to load, Glide shows default_avatar instead.
        Glide.with(activity).load(user.getHeadImgUrl()).error(R.drawable.default_avatar).into(icon);
        name.setText(user.getUserName());
        content.setText(module.comment.getFormatedContent());
        time.setText(TimeUtil.formatRelativeTime(module.comment.getPublishTime()));
    }


    @OnClick({R.id.haowan_icon, R.id.tv1})
    void icon() {
        EventBus.getDefault().post(new HaowanDetailActivity.HaowanDetailEvent(UiAction.IN_USER_CENTER, user.getId()));
    }


    @OnClick(R.id.linear1) void reply() {
        EventBus.getDefault().post(new HaowanDetailActivity.HaowanDetailEvent(UiAction.REPLY, user));
    }

    @OnLongClick(R.id.linear1)
    boolean del() {
        // Carries the adapter position as well as the user and comment ids, so the receiver can
        // tell which row is meant; returning true consumes the long press.
        EventBus.getDefault().post(new HaowanDetailActivity.HaowanDetailEvent(UiAction.DEL_ASK, position, user.getId(), module.comment.getId()));
        return true;
    }
}
