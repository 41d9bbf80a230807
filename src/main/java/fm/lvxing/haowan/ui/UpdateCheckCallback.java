/*
 * Update check callback that holds the main activity. When the check completes, onCheckComplete
 * runs and returns without acting.
 */
package fm.lvxing.haowan.ui;

import com.baidu.autoupdatesdk.UICheckUpdateCallback;

class UpdateCheckCallback implements UICheckUpdateCallback {
    final MainActivity activity;

    /**
     * Construction method.
     *
     * @param activity
     *          {@link MainActivity}
     */
    UpdateCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckComplete() {
    }
}
