package fm.lvxing.haowan.ui.publish;

import android.content.DialogInterface;

import fm.lvxing.widget.VoiceTagView2;

class LabelRemoveListener implements DialogInterface.OnClickListener
{
    final MasterFragment fragment;
    final VoiceTagView2 dialogView;

    LabelRemoveListener(MasterFragment fragment, VoiceTagView2 dialogView)
    {
        this.fragment = fragment;
        this.dialogView = dialogView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The view's tag holds the String key of its tag. The model entry is removed before
        // the view.
        fragment.photoBuilder.removeTag(fragment.photoBuilder.findTag((String) dialogView.getTag()));
        fragment.labelViews.remove(dialogView);
        fragment.mContainer.removeView(dialogView);
    }
}
