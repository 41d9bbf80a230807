/*
 * Binds the views of AddRecommendActivity when injection runs. Each required view is looked up in
 * source, cast, and stored in its field, and taps on two views are routed to the activity's submit
 * and back methods. reset clears the stored view fields.
 */
package fm.lvxing.haowan.ui.recommend;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.lib.R;

public class AddRecommendActivity$$ViewInjector<T extends AddRecommendActivity>
    implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field or method that needs this id, and it is used in the
    // finder's error text when the view cannot be found.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.title_right, "field 'mTitleRight' and method 'submit'");
    target.mTitleRight = finder.castView(view, fm.lvxing.tejia.R.id.title_right, "field 'mTitleRight'");
    // The debouncing listener drops rapid repeat taps, so one press reaches submit once instead of
    // starting several requests.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.et1, "field 'mInput'");
    target.mInput = finder.castView(view, fm.lvxing.tejia.R.id.et1, "field 'mInput'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.title_loading, "field 'mLoading'");
    target.mLoading = finder.castView(view, fm.lvxing.tejia.R.id.title_loading, "field 'mLoading'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.tv1, "field 'mPrompt'");
    target.mPrompt = finder.castView(view, fm.lvxing.tejia.R.id.tv1, "field 'mPrompt'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.back, "method 'back'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0) {
        target.back();
      }
    });
  }

  @Override
  public void reset(T target) {
    // Only the fields are cleared here; the click listeners set in inject stay attached to their
    // views.
    target.mTitle = null;
    target.mTitleRight = null;
    target.mInput = null;
    target.mLoading = null;
    target.mPrompt = null;
  }
}
