/*
 * Opens the camera screen: records a page view, asks for the current location, sets window flags
 * and, on first creation, adds a camera fragment built from the intent's action, source page, tag
 * and id. Any exception in these steps is caught and shown as a toast asking for camera and
 * location permission instead of ending the activity.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.os.Bundle;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UserLocation;

public class CameraActivity extends BaseActivity {

    private boolean initialized = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        try {
            getAnalyticsTracker().trackPage("haowan/add/camera");
            UserLocation.getInstance().requestLocation();
            getWindow().setFlags(1024, 1024);
            // On recreation the fragment manager restores the fragment itself, so adding it only
            // when there is no saved state avoids a second copy.
            if (savedInstanceState == null) {
                Intent intent = getIntent();
                UiAction action = (UiAction) intent.getSerializableExtra("ACTION");
                PageType from = (PageType) intent.getSerializableExtra("PAGE");
                String tag = intent.getStringExtra("TAG");
                // Defaults to 0 when the extra is missing.
                int id = intent.getIntExtra("INT", 0);

                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.framelayout, CameraBaseFragment.newInstance(action, from, tag, id))
                        .commit();
            }
        } catch(Exception e) {
            showToast("为保障我完美运行，请把相机和定位的权限赐予我吧");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
