/*
 * Wires a HaowanListUserHolderItem to its row layout. inject looks up each required view by id in
 * source, casts it into the holder's field, and attaches a debounced click listener that calls
 * back into the holder. The icon, author and time views go to iconClick; the address and the two
 * images go to addrClick; the outer layout goes to toDetail. reset clears the four view fields but
 * leaves the listeners on the views.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.CircleImageView;

public class HaowanListUserHolderItem$$ViewInjector<T extends HaowanListUserHolderItem> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description in its message if haowan_icon is absent, so
        // a layout missing any of these ids breaks at construction rather than at click time.
        view = finder.findRequiredView(source, R.id.haowan_icon, "field 'mIcon' and method 'iconClick'");
        // castView casts to the field's declared type, CircleImageView here, and a view of another
        // type fails with the field name in the message.
        target.mIcon = finder.castView(view, R.id.haowan_icon, "field 'mIcon'");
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
        // img1 and img2 have no field and are looked up only to attach the addrClick listener, so
        // the view variable is simply reused.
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
        // relativeLayout1 is the row container, so a tap on the row that no child listener
        // consumes opens the detail.
        view = finder.findRequiredView(source, R.id.relativeLayout1, "method 'toDetail'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.toDetail();
                }
            });
    }

    /**
     * Only the fields are nulled; the click listeners stay on the views and still hold target.
     */
    @Override public void reset(T target) {
        target.mIcon = null;
        target.mName = null;
        target.mTime = null;
        target.mAddress = null;
    }
}
