/*
 * Reveals the browser screen: it shows the action bar's custom view and the web view, loads
 * activity.url when it is set, and hides the hint item.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import fm.lvxing.util.AnimationFactory;

class InAppBrowserShowRunnable implements Runnable {

    final InAppBrowserActivity activity;

    InAppBrowserShowRunnable(InAppBrowserActivity a) {
        this.activity = a;
    }

    public void run() {
        activity.getSupportActionBar().getCustomView().setVisibility(View.VISIBLE);
        if (activity.url != null) activity.loadUrl(activity.url);
        activity.webView.setVisibility(View.VISIBLE);
        // When the status bar is not translucent, the nav bar is made visible and then a fade-out
        // animation starts on it.
        if (!activity.isStatusBarTranslucent()) activity.navBar.setVisibility(View.VISIBLE);
        activity.hintItem.setVisibility(View.INVISIBLE);
        if (!activity.isStatusBarTranslucent()) activity.navBar.startAnimation(AnimationFactory.fadeOutAnimation(activity));
    }
}
