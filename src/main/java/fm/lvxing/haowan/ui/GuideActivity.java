/*
 * Shows the guide pages full screen in a swipeable pager with a circle indicator. `onCreate` sets
 * the fullscreen window flag, builds the pager and links the indicator. Each time the activity
 * resumes, the system UI flags are reapplied to hide the navigation bar. More flags are added as
 * the API level rises.
 */
package fm.lvxing.haowan.ui;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;

import fm.lvxing.haowan.ui.adapter.GuidePagerAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.widget.CirclePageIndicator;

public class GuideActivity extends FragmentActivity {

    private ViewPager pager;
    private CirclePageIndicator indicator;
    private GuidePagerAdapter pagerAdapter;


    private View decorView;
    /**
     * Holds the visibility flags read during the last update; it is only written here.
     */
    private int systemUiVisibility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        decorView = getWindow().getDecorView();

        pager = (ViewPager) findViewById(R.id.pager);
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);

        pagerAdapter = new GuidePagerAdapter(getSupportFragmentManager());

        pager.setAdapter(pagerAdapter);
        // Up to three pages on each side of the current one are kept alive.
        pager.setOffscreenPageLimit(3);
        indicator.setViewPager(pager);
    }

    @Override
    protected void onResume() {
        // Reapplying on resume matters because the system clears the hide-navigation flag once the
        // user interacts with the screen.
        super.onResume();
        updateSystemUi();
    }


    /**
     * The lint check is suppressed because every newer-API flag is guarded by a runtime version
     * test.
     */
    @SuppressLint("NewApi")
    private void updateSystemUi() {

        int version = android.os.Build.VERSION.SDK_INT;

        if (version >= 14) {
            systemUiVisibility = decorView.getSystemUiVisibility();

            // The new flags are ORed onto the current ones so any existing flags are kept.
            int flags = systemUiVisibility | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

            // For example, an API 16 device gets hide-navigation plus the four layout and
            // fullscreen flags but not immersive. An API 14 device gets only hide-navigation.
            if (version >= 16) {
                flags = flags | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN;
            }

            if (version >= 19) {
                flags = flags | View.SYSTEM_UI_FLAG_IMMERSIVE;
            }

            decorView.setSystemUiVisibility(flags);
        }

    }
}
