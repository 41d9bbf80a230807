/*
 * Debounced click handler that forwards a click on its view to
 * PhotoProcessingActivity.tab5Click(). DebouncingOnClickListener passes only the first of rapid
 * repeat clicks to doClick.
 */
package fm.lvxing.haowan.ui.publish;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoTab5ClickListener extends DebouncingOnClickListener {
    final PhotoProcessingActivity$$ViewInjector injector;
    final PhotoProcessingActivity activity;
    PhotoTab5ClickListener(PhotoProcessingActivity$$ViewInjector injector, PhotoProcessingActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }
    @Override public void doClick(View view) {
        activity.tab5Click();
    }
}
