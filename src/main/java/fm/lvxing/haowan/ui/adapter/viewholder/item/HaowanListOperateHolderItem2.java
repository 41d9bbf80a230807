/*
 * Drives the second list action bar. The constructor binds views through ButterKnife, loads and
 * sizes the been and want-to-go icons, and makes itself the click listener for seven views. bind
 * takes a part's Haowan, picks each icon's selected or normal drawable from its flags, and writes
 * the been, to-go and comment totals. onClick routes taps by view id to ExploreCallback, updating
 * the been or to-go display only for a logged-in user. bind must run before any tap, since every
 * click path reads haowan.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.haowan.model.HaowanPartBean;
import fm.lvxing.haowan.ui.callback.ExploreCallback;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UserPrefs;

public class HaowanListOperateHolderItem2 implements View.OnClickListener {

    @InjectView(R.id.hBeenIcon)
    public TextView mBeenIcon;

    @InjectView(R.id.linearLayout)
    LinearLayout mBeenCountBox;

    @InjectView(R.id.hBeenCount)
    public TextView mBeenCount;

    @InjectView(R.id.hToGoIcon)
    public TextView mToGoIcon;

    @InjectView(R.id.linearLayout2)
    LinearLayout mToGoCountBox;

    @InjectView(R.id.hToGoCount)
    public TextView mToGoCount;

    @InjectView(R.id.hAskIcon)
    public TextView mAskIcon;

    @InjectView(R.id.linearLayout3)
    LinearLayout mAskCountBox;

    @InjectView(R.id.hAskCount)
    public TextView mAskCount;

    @InjectView(R.id.hShare)
    public ImageView mShare;

    public HaowanListOperateHolderItem2(Context context, View itemView, ExploreCallback listener) {
        // Injection runs first because everything below, including the listener registration, uses
        // the view fields it fills.
        ButterKnife.inject(this, itemView);

        this.listener = listener;

        this.context = context;

        // From Lollipop on, the getDrawable overload taking a theme is used, here with null; older
        // versions only have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            beenNormalIcon = context.getResources().getDrawable(R.drawable.card_action_been_normal, null);
            beenSelectedIcon = context.getResources().getDrawable(R.drawable.card_action_been_selected, null);
            wantToGoNormalIcon = context.getResources().getDrawable(R.drawable.card_action_wanto_normal, null);
            wantToGoSelectedIcon = context.getResources().getDrawable(R.drawable.card_action_wanto_selected, null);
        } else {
            beenNormalIcon = context.getResources().getDrawable(R.drawable.card_action_been_normal);
            beenSelectedIcon = context.getResources().getDrawable(R.drawable.card_action_been_selected);
            wantToGoNormalIcon = context.getResources().getDrawable(R.drawable.card_action_wanto_normal);
            wantToGoSelectedIcon = context.getResources().getDrawable(R.drawable.card_action_wanto_selected);
        }

        // setCompoundDrawables draws with the drawable's current bounds, so each icon is sized
        // once here to its minimum width and height. bind and onClick can then swap icons without
        // resizing them.
        beenNormalIcon.setBounds(0, 0, beenNormalIcon.getMinimumWidth(), beenNormalIcon.getMinimumHeight());
        beenSelectedIcon.setBounds(0, 0, beenSelectedIcon.getMinimumWidth(), beenSelectedIcon.getMinimumHeight());
        wantToGoNormalIcon.setBounds(0, 0, wantToGoNormalIcon.getMinimumWidth(), wantToGoNormalIcon.getMinimumHeight());
        wantToGoSelectedIcon.setBounds(0, 0, wantToGoSelectedIcon.getMinimumWidth(), wantToGoSelectedIcon.getMinimumHeight());

        // These seven views report to onClick below; linear1 is handled separately by the
        // injector's listener, which calls toDetail.
        mBeenIcon.setOnClickListener(this);
        mBeenCountBox.setOnClickListener(this);
        mToGoIcon.setOnClickListener(this);
        mToGoCountBox.setOnClickListener(this);
        mAskIcon.setOnClickListener(this);
        mAskCountBox.setOnClickListener(this);
        mShare.setOnClickListener(this);
    }

    private Haowan haowan;

    ExploreCallback listener;
    Context context;

    Drawable beenNormalIcon;
    Drawable beenSelectedIcon;
    Drawable wantToGoNormalIcon;
    Drawable wantToGoSelectedIcon;

    @OnClick({R.id.linear1})
    void toDetail() {
        listener.onHaowanClicked(haowan.getId());
    }

    /**
     * Only stores haowan and refreshes the display; it changes no flags or counts, so it can be
     * called again with another part.
     */
    public void bind(HaowanPartBean part) {
        haowan = part.getHaowanEntity();

        if (haowan.isBeen()) {
            mBeenIcon.setCompoundDrawables(beenSelectedIcon, null, null, null);
        } else {
            mBeenIcon.setCompoundDrawables(beenNormalIcon, null, null, null);
        }
        mBeenCount.setText(Integer.toString(haowan.getBeen().getTotal()));

        if (haowan.isTogo()) {
            mToGoIcon.setCompoundDrawables(wantToGoSelectedIcon, null, null, null);
        } else {
            mToGoIcon.setCompoundDrawables(wantToGoNormalIcon, null, null, null);
        }
        mToGoCount.setText(Integer.toString(haowan.getTogo().getTotal()));

        // The comment total is what the ask count box shows.
        mAskCount.setText(Integer.toString(haowan.getComment().getTotal()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hShare:
                listener.onHaowanSelected(haowan);
                break;
            case R.id.hBeenIcon:
                // The callback gets the been flag as it was before the tap, because it is called
                // before actionBeen. When the user is logged in, the count text becomes
                // actionBeen's return value and the icon follows the flag as read afterwards. When
                // not logged in, nothing on screen changes here.
                listener.onBeenToggled(haowan.getId(), haowan.isBeen());
                if (UserPrefs.isLoginStateValid(context)) {
                    mBeenCount.setText(Integer.toString(haowan.actionBeen()));
                    if (haowan.isBeen())
                        mBeenIcon.setCompoundDrawables(beenSelectedIcon, null, null, null);
                    else
                        mBeenIcon.setCompoundDrawables(beenNormalIcon, null, null, null);
                }
                break;
            case R.id.hToGoIcon:
                // Same order as the been case: the callback sees the old to-go flag, and only a
                // logged-in tap shows actionToGo's result and the refreshed icon.
                listener.onToGoToggled(haowan.getId(), haowan.isTogo());
                if (UserPrefs.isLoginStateValid(context)) {
                    mToGoCount.setText(Integer.toString(haowan.actionToGo()));
                    if (haowan.isTogo())
                        mToGoIcon.setCompoundDrawables(wantToGoSelectedIcon, null, null, null);
                    else
                        mToGoIcon.setCompoundDrawables(wantToGoNormalIcon, null, null, null);
                }
                break;
            // The ask icon and the box holding its count both open the item through onItemClicked.
            case R.id.hAskIcon:
            case R.id.linearLayout3:
                listener.onItemClicked(haowan.getId());
                break;
            // The count boxes pass the id with the current total from haowan, as last set by bind
            // or a toggle. A view id matching no case falls through the switch and does nothing.
            case R.id.linearLayout:
                listener.onBeenCountClicked(haowan.getId(), haowan.getBeen().getTotal());
                break;
            case R.id.linearLayout2:
                listener.onToGoCountClicked(haowan.getId(), haowan.getTogo().getTotal());
                break;
        }
    }
}
