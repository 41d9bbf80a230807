/*
 * Binds the recommended-user row. The container, avatar, name, reason line and follow button go
 * into the target's five fields. The container and the button also get debouncing listeners that
 * call startUserCenterIntent and followUser. reset nulls all five fields.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.CircleImageView;

public class HaowanListRecommendUserItem$$ViewInjector<T extends HaowanListRecommendUserItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The container view is both a field and a click target, so one lookup covers both uses. The
    // description names both for the error message.
    view = finder.findRequiredView(source, R.id.relativeLayout1, "field 'mItem' and method 'startUserCenterIntent'");
    target.mItem = finder.castView(view, R.id.relativeLayout1, "field 'mItem'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startUserCenterIntent();
      }
    });
    view = finder.findRequiredView(source, R.id.circleImage1, "field 'mThumb'");
    target.mThumb = finder.castView(view, R.id.circleImage1, "field 'mThumb'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'mName'");
    target.mName = finder.castView(view, R.id.tv1, "field 'mName'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'mLocation'");
    target.mLocation = finder.castView(view, R.id.tv2, "field 'mLocation'");
    // The button is handled the same way: one lookup gives both the field and the click handler.
    view = finder.findRequiredView(source, R.id.button, "field 'mBtn' and method 'followUser'");
    target.mBtn = finder.castView(view, R.id.button, "field 'mBtn'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.followUser();
      }
    });
  }

  @Override public void reset(T target) {
    target.mItem = null;
    target.mThumb = null;
    target.mName = null;
    target.mLocation = null;
    target.mBtn = null;
  }
}
