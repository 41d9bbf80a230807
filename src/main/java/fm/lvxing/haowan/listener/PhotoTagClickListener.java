package fm.lvxing.haowan.listener;

import android.view.View;

import de.greenrobot.event.EventBus;

import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.ui.HaowanDetailActivity;
import fm.lvxing.widget.VoiceTagView;

/**
 * Voice tags play on tap. Any other tag posts a label event to the haowan detail screen.
 */
public class PhotoTagClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // This cast requires that the listener is only set on VoiceTagView instances.
        VoiceTagView tag = (VoiceTagView) v;
        if (tag.getmTagType() == VoiceTagView.TagType.VOICE) {
            tag.play();
        } else {
            // based on the event in haowan detail, it requires a haowan event
            // so, here it fakes the haowanevent
            EventBus.getDefault().post(
                    new HaowanDetailActivity.HaowanDetailEvent(UiAction.IN_LABEL_HOME, tag
                            .getTagLabel()));
        }
    }

}
