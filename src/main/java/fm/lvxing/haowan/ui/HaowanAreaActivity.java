/*
 * Hosts a single list fragment for the place named by the required "location" extra, and finishes
 * at once when that extra is absent.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.EditAction;
import fm.lvxing.haowan.R;

public class HaowanAreaActivity extends BaseActivity {

    @InjectView(R.id.container)
    FrameLayout mContainer;

    private String location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extra is checked before any views are set up. super.onCreate still runs on the early
        // exit because Android requires every onCreate to call it.
        Intent intent = getIntent();
        if (!intent.hasExtra("location")) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        location = intent.getStringExtra("location");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haowan_area);
        ButterKnife.inject(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment mFragment;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // After a recreation the fragment manager already holds the fragment under this tag, so it
        // is shown instead of adding a second copy. Only a newly made fragment gets the
        // HAOWAN_LOCATION page and the location as arguments.
        Fragment shareListFragment = fragmentManager.findFragmentByTag(ShareListFragment.TAG);
        if (shareListFragment != null) {
            fragmentTransaction.show(shareListFragment);
        } else {
            mFragment = new ShareListFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("PAGE", EditAction.HAOWAN_LOCATION);
            bundle.putString("location", location);
            mFragment.setArguments(bundle);
            fragmentTransaction.add(R.id.container, mFragment, ShareListFragment.TAG);
        }
        fragmentTransaction.commit();
    }
}
