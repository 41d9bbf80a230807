/*
 * Binds the activity's toolbar and title view from the layout by id and clears them again. inject
 * casts each required view to its field's type, and reset nulls both fields so the views are no
 * longer held.
 */
package fm.lvxing.haowan.ui.coterie;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class CoterieDetailActivity$$ViewInjector<T extends fm.lvxing.haowan.ui.coterie.CoterieDetailActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, quoting the given field description, when the id is missing from
        // the layout.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.tv1, "field 'mTitleView'");
        target.mTitleView = (TextView) finder.castView(view, R.id.tv1, "field 'mTitleView'");
    }

    @Override
    public void reset(T target) {
        target.mToolbar = null;
        target.mTitleView = null;
    }
}
