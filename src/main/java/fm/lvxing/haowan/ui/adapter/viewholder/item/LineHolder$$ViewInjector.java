/*
 * Binds LineHolder's single line field to the tv1 view, failing injection if tv1 is missing or is
 * not a TextView; reset nulls the field.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class LineHolder$$ViewInjector<T extends LineHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv1, "field 'line'");
        target.line = finder.castView(view, R.id.tv1, "field 'line'");
    }

    @Override public void reset(T target) {
        target.line = null;
    }
}
