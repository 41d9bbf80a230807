/*
 * Runs a two-tab switch between vote tags and comments on the detail screen: it colors the chosen
 * tab, slides the img1 indicator under it and records the choice in module.page. bind restores the
 * tab from module.page, defaults to comments when it is null, and posts no events. A tap on the
 * other tab switches state and posts VOTETAG or ASK on the default EventBus, while a tap on the
 * tab already chosen does nothing. The indicator is hidden whenever the chosen tab's count is
 * zero.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.model.HwModuleBean;
import fm.lvxing.haowan.ui.HaowanDetailActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;

public class HaowanDetailOperateTabHolder {

    @InjectView(R.id.img1) ImageView select;

    @InjectView(R.id.tv1) TextView mLabel;
    @InjectView(R.id.tv2) TextView mAsk;

    HwModuleBean module;

    /**
     * Both colors are resolved once in the constructor: c_red_1 for the chosen tab, black for the
     * other.
     */
    int selectedColor;
    int unselectedColor;

    /**
     * Holds R.id.tv1 or R.id.tv2 once a tab is chosen; the initial 0 matches neither id.
     */
    int selectedTab = 0;
    /**
     * Indicator offsets: the label offset is dipToPx of 25, and the comment offset adds dipToPx of
     * 90 to it.
     */
    float askTranslationX;
    float labelTranslationX;

    public HaowanDetailOperateTabHolder(View itemView) {
        ButterKnife.inject(this, itemView);
        Resources résource = itemView.getContext().getResources();
        selectedColor = résource.getColor(R.color.c_red_1);
        unselectedColor = résource.getColor(R.color.black);
        labelTranslationX = CommonUtils.dipToPx(résource, 25.0F);
        askTranslationX = labelTranslationX + CommonUtils.dipToPx(résource, 90.0F);
    }


    public void bind(HwModuleBean module) {
        this.module = module;
        // With 3 vote tags and 12 comments, the tabs read "3个标签" and "12个评论".
        mLabel.setText(module.voteTagsTotal + "个标签");
        mAsk.setText(module.commentTotal + "个评论");
        if (module.page != null) {
            // There is no default branch, so a page value other than VOTETAG or COMMENT leaves the
            // colors and the indicator as an earlier call left them.
            switch (module.page) {
                case VOTETAG:
                    selectVoteTag();
                    break;
                case COMMENT:
                    selectComment();
                    break;
            }
        } else {
            // With no page stored yet, the comment tab is chosen by default.
            selectComment();
            if(module.commentTotal==0) {
                select.setVisibility(View.GONE);
            }
        }
    }

    private void selectVoteTag() {
        // Sets the same state a tap would, but posts no event.
        selectedTab = R.id.tv1;
        select.setVisibility(module.voteTagsTotal > 0 ? View.VISIBLE : View.GONE);
        select.setTranslationX(labelTranslationX);
        updateTab(selectedTab);
    }

    private void selectComment() {
        selectedTab = R.id.tv2;
        select.setVisibility(module.commentTotal > 0 ? View.VISIBLE : View.GONE);
        select.setTranslationX(askTranslationX);
        updateTab(selectedTab);
    }


    @OnClick(R.id.tv1)
    void label() {
        // The guard keeps repeat taps on the chosen tab from posting VOTETAG again.
        if (selectedTab != R.id.tv1) {
            selectedTab = R.id.tv1;
            updateTab(selectedTab);
            // With zero vote tags the indicator is hidden instead of moved.
            if(module.voteTagsTotal > 0) {
                select.setVisibility(View.VISIBLE);
                select.setTranslationX(labelTranslationX);
            } else {
                select.setVisibility(View.GONE);
            }

            EventBus.getDefault().post(new HaowanDetailActivity.HaowanDetailEvent(UiAction.VOTETAG));
        }
    }

    @OnClick(R.id.tv2)
    void comment() {
        // Mirrors label(): acts only when switching, and posts ASK after updating the colors and
        // the indicator.
        if (selectedTab != R.id.tv2) {
            selectedTab = R.id.tv2;
            updateTab(selectedTab);
            if(module.commentTotal > 0) {
                select.setVisibility(View.VISIBLE);
                select.setTranslationX(askTranslationX);
            } else {
                select.setVisibility(View.GONE);
            }
            EventBus.getDefault().post(new HaowanDetailActivity.HaowanDetailEvent(UiAction.ASK));
        }
    }




    /**
     * Writes module.page as well as the colors, so the choice survives a rebind, where bind reads
     * it back and selects the same tab. Any id other than tv1 or tv2 changes nothing.
     */
    private void updateTab(int selectedTab) {
        switch (selectedTab) {
            case R.id.tv1:
                module.page = PageType.VOTETAG;
                mLabel.setTextColor(selectedColor);
                mAsk.setTextColor(unselectedColor);
                break;
            case R.id.tv2:
                module.page = PageType.COMMENT;
                mLabel.setTextColor(unselectedColor);
                mAsk.setTextColor(selectedColor);
                break;
        }
    }
}
