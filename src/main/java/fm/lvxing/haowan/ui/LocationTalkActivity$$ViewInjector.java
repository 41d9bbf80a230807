/*
 * Binds five views of LocationTalkActivity to its fields and wires two click targets: the send
 * button to speak and the custom back view to back. inject needs the layout already set, since
 * every lookup is required, and reset clears the view fields again.
 */
package fm.lvxing.haowan.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.ExtentedRecyclerView;

public class LocationTalkActivity$$ViewInjector<T extends LocationTalkActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field in that failure.
    target.mToolbarView = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbarView'"), R.id.toolbar, "field 'mToolbarView'");
    target.mTitleView = finder.castView(finder.findRequiredView(source, R.id.custom_action_title, "field 'mTitleView'"), R.id.custom_action_title, "field 'mTitleView'");
    target.mTargetView = finder.castView(finder.findRequiredView(source, R.id.tv1, "field 'mTargetView'"), R.id.tv1, "field 'mTargetView'");
    // castView fails if the view under tv2 is not an EditText.
    target.mSpeakView = finder.castView(finder.findRequiredView(source, R.id.tv2, "field 'mSpeakView'"), R.id.tv2, "field 'mSpeakView'");
    target.mExtentedRecyclerView = finder.castView(finder.findRequiredView(source, R.id.extentedRecyclerView, "field 'mExtentedRecyclerView'"), R.id.extentedRecyclerView, "field 'mExtentedRecyclerView'");
    View view;
    // The local view variable is reused for each click target.
    view = finder.findRequiredView(source, R.id.button, "method 'speak'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.speak();
        }
      });
    view = finder.findRequiredView(source, R.id.custom_action_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * Only the view fields are cleared; the click listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.mToolbarView = null;
    target.mTitleView = null;
    target.mTargetView = null;
    target.mSpeakView = null;
    target.mExtentedRecyclerView = null;
  }
}
