/*
 * Debounced click handler that forwards a click on its view to
 * PhotoProcessingActivity.hideTipsTag(). DebouncingOnClickListener passes only the first of rapid
 * repeat clicks on to doClick.
 */
package fm.lvxing.haowan.ui.publish;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoHideTipsTagClickListener extends DebouncingOnClickListener {
    final PhotoProcessingActivity$$ViewInjector injector;
    final PhotoProcessingActivity activity;
    PhotoHideTipsTagClickListener(PhotoProcessingActivity$$ViewInjector injector, PhotoProcessingActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }
    @Override public void doClick(View view) {
        activity.hideTipsTag();
    }
}
