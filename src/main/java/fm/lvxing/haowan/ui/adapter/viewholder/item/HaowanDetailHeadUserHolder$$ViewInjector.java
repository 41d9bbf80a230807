/*
 * Connects a HaowanDetailHeadUserHolder to its header view, looking up each view by id, storing
 * four of them in holder fields and attaching click listeners. Avatar, author and time all call
 * iconClick(). The address text and the two images img1 and img2 call addrClick(), and the two
 * images get listeners but no field. Every lookup is required, so a layout lacking any of the six
 * ids makes injection fail with the quoted description. reset nulls only the four fields.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.CircleImageView;

public class HaowanDetailHeadUserHolder$$ViewInjector<T extends HaowanDetailHeadUserHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.haowan_icon, "field 'mIcon' and method 'iconClick'");
    target.mIcon = finder.castView(view, R.id.haowan_icon, "field 'mIcon'");
    // Debounced, so a rapid double tap on the avatar calls iconClick() once rather than twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.iconClick();
        }
      });
    view = finder.findRequiredView(source, R.id.haowan_author, "field 'mName' and method 'iconClick'");
    target.mName = finder.castView(view, R.id.haowan_author, "field 'mName'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.iconClick();
        }
      });
    // The time label is clickable too and goes to the same user handler as the avatar and the
    // name.
    view = finder.findRequiredView(source, R.id.haowan_time, "field 'mTime' and method 'iconClick'");
    target.mTime = finder.castView(view, R.id.haowan_time, "field 'mTime'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.iconClick();
        }
      });
    view = finder.findRequiredView(source, R.id.haowan_address, "field 'mAddress' and method 'addrClick'");
    target.mAddress = finder.castView(view, R.id.haowan_address, "field 'mAddress'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addrClick();
        }
      });
    // img1 and img2 are not kept by the holder; here they only forward taps to addrClick().
    view = finder.findRequiredView(source, R.id.img1, "method 'addrClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addrClick();
        }
      });
    view = finder.findRequiredView(source, R.id.img2, "method 'addrClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addrClick();
        }
      });
  }

  /**
   * Listeners stay on the views after reset; only the holder's references are dropped.
   */
  @Override
  public void reset(T target) {
    target.mIcon = null;
    target.mName = null;
    target.mTime = null;
    target.mAddress = null;
  }
}
