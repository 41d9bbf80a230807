/*
 * When the fragment reports that its view layout is ready, this adds the paste items to the master
 * fragment.
 */
package fm.lvxing.haowan.ui.publish;

import fm.lvxing.haowan.BaseFragment;

class MasterRefreshListener implements BaseFragment.ViewLayoutCallback
{
    final MasterFragment fragment;

    MasterRefreshListener(MasterFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onReady()
    {
        fragment.addPasteItems();
    }
}
