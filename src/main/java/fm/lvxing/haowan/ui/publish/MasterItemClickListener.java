package fm.lvxing.haowan.ui.publish;

import android.view.View;

import fm.lvxing.widget.VoiceTagView2;

/**
 * Each voice label click plays or pauses its sound.
 */
class MasterItemClickListener implements View.OnClickListener
{
    final MasterFragment fragment;

    MasterItemClickListener(MasterFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.playSound((VoiceTagView2) v);
    }
}
