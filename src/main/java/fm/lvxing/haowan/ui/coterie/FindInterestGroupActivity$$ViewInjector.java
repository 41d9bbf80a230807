/*
 * Binds FindInterestGroupActivity's annotated views and its back handler for ButterKnife. inject
 * looks up each required view in source, casts it into the target's field and wires the back
 * button; reset clears the four view fields. findRequiredView fails with the quoted field or
 * method description when the layout lacks the id.
 */
package fm.lvxing.haowan.ui.coterie;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.lib.R;

public class FindInterestGroupActivity$$ViewInjector<T extends fm.lvxing.haowan.ui.coterie.FindInterestGroupActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.viewflipper, "field 'mFlipper'");
    target.mFlipper = finder.castView(view, fm.lvxing.tejia.R.id.viewflipper, "field 'mFlipper'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.list, "field 'mList'");
    target.mList = finder.castView(view, fm.lvxing.tejia.R.id.list, "field 'mList'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.public_default_empty_txt, "field 'mEmpty'");
    target.mEmpty = finder.castView(view, fm.lvxing.tejia.R.id.public_default_empty_txt, "field 'mEmpty'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.back, "method 'back'");
    // The back button gets a debouncing ButterKnife listener that calls back(); reset does not
    // remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.back();
      }
    });
  }

  @Override public void reset(T target) {
    target.mTitle = null;
    target.mFlipper = null;
    target.mList = null;
    target.mEmpty = null;
  }
}
