/*
 * Shows and toggles two per-item markers, been and togo, each as an icon plus a count, and reports
 * every change on the default EventBus. bind copies the flags and totals from the module into the
 * views. The toggle handlers then change the module itself, so it stays the record of the current
 * state across rebinds. Both toggles need a valid login and otherwise only post a LOGIN event.
 * Separate handlers post events that open each marker's user list or start sharing.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.model.HwModuleBean;
import fm.lvxing.haowan.ui.HaowanDetailActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UserPrefs;

public class HaowanDetailOperateHolder {

    @InjectView(R.id.img1) ImageView beenIcon;
    @InjectView(R.id.tv2) TextView beenSize;
    @InjectView(R.id.img2) ImageView toGoIcon;
    @InjectView(R.id.tv4) TextView toGoSize;

    Context context;
    HwModuleBean module;

    public HaowanDetailOperateHolder(Context context, View itemView) {
        ButterKnife.inject(this, itemView);
        this.context = context;
    }


    public void bind(HwModuleBean module) {
        this.module = module;
        // Reads totals through module.been and module.togo, so both must be non-null before bind.
        updateBeen(module.isBeen, module.been.getTotal());
        updateTogo(module.isTogo, module.togo.getTotal());
    }


    @OnClick(R.id.linear1)
    void been() {
        // When not logged in, the module and the views stay untouched and only a LOGIN request
        // goes out.
        if(!UserPrefs.isLoginStateValid(context)) {
            EventBus.getDefault().post(new HaowanDetailActivity.HaowanDetailEvent(UiAction.LOGIN));
            return;
        }
        // Example: isBeen false with a total of 5 becomes true with 6, and the label reads 6; a
        // second tap restores false and 5. The change is made locally at once, and the event
        // carries only the new flag.
        module.isBeen = !module.isBeen;
        if (module.isBeen) {
            module.been.setTotal(module.been.getTotal() + 1);
        } else {
            module.been.setTotal(module.been.getTotal() - 1);
        }
        updateBeen(module.isBeen, module.been.getTotal());
        EventBus.getDefault().post(new HaowanDetailActivity.HaowanDetailEvent(UiAction.BEEN, module.isBeen));
    }

    @OnClick(R.id.tv2)
    void beenUser(){
        // Sends only the hwid and, unlike the toggles, does not check the login state.
        EventBus.getDefault().post(new HaowanDetailActivity.HaowanDetailEvent(UiAction.BEEN_USER_LIST,module.hwid));
    }

    @OnClick(R.id.tv4)
    void toToUser(){
        EventBus.getDefault().post(new HaowanDetailActivity.HaowanDetailEvent(UiAction.TOGO_USER_LIST,module.hwid));
    }

    @OnClick(R.id.linear2)
    void togo() {
        if(!UserPrefs.isLoginStateValid(context)) {
            EventBus.getDefault().post(new HaowanDetailActivity.HaowanDetailEvent(UiAction.LOGIN));
            return;
        }
        // Same pattern as been(): flip the flag, move the total by one in the same direction,
        // redraw, then post the new flag.
        module.isTogo = !module.isTogo;
        if (module.isTogo) {
            module.togo.setTotal(module.togo.getTotal() + 1);
        } else {
            module.togo.setTotal(module.togo.getTotal() - 1);
        }
        updateTogo(module.isTogo, module.togo.getTotal());
        EventBus.getDefault().post(new HaowanDetailActivity.HaowanDetailEvent(UiAction.TOGO, module.isTogo));
    }

    @OnClick(R.id.img3) void share() {
        EventBus.getDefault().post(new HaowanDetailActivity.HaowanDetailEvent(UiAction.IN_SHARE));
    }


    /**
     * Swaps the background drawable between selected and normal and prints the count in decimal,
     * so a total of 12 shows as "12".
     */
    private void updateBeen(boolean isBeen, int beens) {
        if (isBeen) {
            beenIcon.setBackgroundResource(R.drawable.card_action_been_selected);
        } else {
            beenIcon.setBackgroundResource(R.drawable.card_action_been_normal);
        }
        beenSize.setText(Integer.toString(beens));
    }

    private void updateTogo(boolean isTogo, int togos) {
        if (isTogo) {
            toGoIcon.setBackgroundResource(R.drawable.card_action_wanto_selected);
        } else {
            toGoIcon.setBackgroundResource(R.drawable.card_action_wanto_normal);
        }
        toGoSize.setText(Integer.toString(togos));
    }
}
