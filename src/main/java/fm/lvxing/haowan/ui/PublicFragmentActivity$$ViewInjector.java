/*
 * Binds PublicFragmentActivity's title text and toolbar into its fields and wires the back view to
 * its back method through a debouncing click listener. The title id comes from the imported R
 * class while the toolbar and back ids come from the fm.lvxing.tejia R class, matching the ids the
 * activity annotates; reset clears only the two fields.
 */
package fm.lvxing.haowan.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.lib.R;

public class PublicFragmentActivity$$ViewInjector<T extends fm.lvxing.haowan.ui.PublicFragmentActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, fm.lvxing.tejia.R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.back, "method 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }

  @Override public void reset(T target) {
    target.mTitle = null;
    target.mToolbar = null;
  }
}
