package fm.lvxing.haowan.ui;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {
    final NavigationActivity activity;

    NavigationClickListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any click opens the map app chooser; the clicked view is not read.
        activity.showMapAppChooser();
    }
}
