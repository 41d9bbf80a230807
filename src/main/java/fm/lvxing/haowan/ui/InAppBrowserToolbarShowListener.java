package fm.lvxing.haowan.ui;

import android.view.View;
import android.view.animation.Animation;

import fm.lvxing.util.AnimationFactory;

/**
 * Shows the action bar, the web view and the nav bar again and hides the hint view.
 */
class InAppBrowserToolbarShowListener implements View.OnClickListener {

    final InAppBrowserActivity activity;

    InAppBrowserToolbarShowListener(InAppBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only tejiaType 1 reacts; any other value leaves every view as it is.
        if (activity.tejiaType == 1) {
            final View actionbarView = activity.getSupportActionBar().getCustomView();
            actionbarView.setVisibility(View.VISIBLE);

            // load the saved URL & show web page
            if (activity.url != null) {
                // A null saved URL skips loading, but the web view is still made visible.
                activity.loadUrl(activity.url);
            }

            activity.webView.setVisibility(View.VISIBLE);
            // The nav bar is shown, and later animated, only while isNavBarHidden() is false.
            if (!activity.isStatusBarTranslucent()) {
                activity.navBar.setVisibility(View.VISIBLE);
            }

            // hide the hint view
            activity.hintItem.setVisibility(View.INVISIBLE);

            if (!activity.isStatusBarTranslucent()) {
                // Initialize animation only if it is required
                final Animation animation = AnimationFactory.fadeOutAnimation(activity);
                activity.navBar.startAnimation(animation);
            }
        }
    }
}
