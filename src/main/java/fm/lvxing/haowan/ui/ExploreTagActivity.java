/*
 * Shows the list for a single tag, which arrives as the "STR" intent extra and also becomes the
 * toolbar title. The list lives in a `HaowanListFragment` that is registered under the tag
 * "PAGE_EXPLORE_TAG". On recreation the existing fragment is shown again instead of a second one
 * being added. An order button appears only when the stored location city equals the fly city.
 * Tapping it builds a popup with time and distance options and drops it below the button.
 */
package fm.lvxing.haowan.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.PageType;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UserPrefs;

public class ExploreTagActivity extends BaseActivity {

    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.tv1)
    TextView mTitleView;
    @InjectView(R.id.tv2)
    TextView mOrder;

    PopupWindow popupWindow;

    Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore_tag);
        // Without the extra the activity closes before views are injected, and the return keeps
        // the rest of setup from running.
        if(!getIntent().hasExtra("STR")) { finish(); return; }
        ButterKnife.inject(this);

        String tag = getIntent().getStringExtra("STR");
        mTitleView.setText(tag);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // A fragment restored by the framework is found by its tag here, which prevents a
        // duplicate list from stacking in the frame layout.
        fragment = fragmentManager.findFragmentByTag("PAGE_EXPLORE_TAG");
        if (fragment == null) {
            fragment = HaowanListFragment.newInstanceWithTag(PageType.EXPLORE_TAG, tag);
            fragmentTransaction.add(R.id.framelayout, fragment, "PAGE_EXPLORE_TAG");
        } else {
            fragmentTransaction.show(fragment);
        }
        fragmentTransaction.commit();
        // In every other case the button keeps whatever visibility the layout gave it.
        if(UserPrefs.getLocationCity(this).equals(UserPrefs.getFlyCity(this)))
            mOrder.setVisibility(View.VISIBLE);
    }

    /**
     * Each click builds a new popup and replaces the `popupWindow` field before showing it, so the
     * popup must be created first.
     */
    @OnClick(R.id.tv2)
    void contentWindow(){
        createOrderPopup();
        popupWindow.showAsDropDown(mOrder);
    }

    private void createOrderPopup() {
        View view = getLayoutInflater().inflate(R.layout.popup_menu,null,false);
        TextView tv5 = (TextView) view.findViewById(R.id.tv5);
        tv5.setOnClickListener(new OrderByTimeClickListener(this));
        TextView tv6 = (TextView) view.findViewById(R.id.tv6);
        tv6.setOnClickListener(new OrderByDistanceClickListener(this));
        // The last argument makes the popup focusable, and it spans the full width while wrapping
        // its content height.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        // The touch listener on the content view receives the activity, which by then already
        // holds this popup in its field.
        view.setOnTouchListener(new DismissPopupTouchListener(this));
    }

    @OnClick(R.id.back)
    void back(){
        this.finish();
    }

}
