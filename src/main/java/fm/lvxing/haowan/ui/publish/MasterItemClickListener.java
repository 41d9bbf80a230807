package fm.lvxing.haowan.ui.publish;

import android.view.View;

import fm.lvxing.widget.VoiceTagView2;

/**
 * Each label click opens the remove dialog for that label view.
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
        fragment.showRemoveDialog((VoiceTagView2) v);
    }
}
