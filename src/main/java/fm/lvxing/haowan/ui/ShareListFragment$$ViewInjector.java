/*
 * Binds the view with id vf_share_list to ShareListFragment.mShareList and fails if it is missing,
 * while reset sets the field back to null.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.haowan.R;

public class ShareListFragment$$ViewInjector<T extends ShareListFragment> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vf_share_list, "field 'mShareList'");
        target.mShareList = finder.castView(view, R.id.vf_share_list, "field 'mShareList'");
    }

    @Override public void reset(T target) {
        target.mShareList = null;
    }
}
