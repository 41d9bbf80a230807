/*
 * Hosts the recommendation tabs: a TabLayout and a ViewPager fed by RequireRecommendPagerAdapter,
 * under a header that shows the chosen city. The city comes from UserPrefs at start. Tapping the
 * location label or img3 opens SelfLocalizationActivity, and a returned city is shown and handed
 * to each fragment through setCity, which restarts that fragment's paging. img1 closes the screen
 * and img2 opens the question search.
 */
package fm.lvxing.haowan.ui.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.ui.SelfLocalizationActivity;
import fm.lvxing.haowan.ui.adapter.RequireRecommendPagerAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UserPrefs;

public class RequireRecommendActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @InjectView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @InjectView(R.id.tabLayout)
    TabLayout mTabLayout;
    @InjectView(R.id.viewPager)
    ViewPager mViewPager;
    @InjectView(R.id.tv4)
    TextView mLocation;

    private RequireRecommendPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_require_recommend);
        // Must run after setContentView so the annotated views exist. Every use of mLocation,
        // mTabLayout and mViewPager below depends on this call.
        ButterKnife.inject(this);

        mLocation.setText(UserPrefs.getRequireRecommendCity(this));
        mTabLayout.setOnTabSelectedListener(this);
        pagerAdapter = new RequireRecommendPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(pagerAdapter);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int i = tab.getPosition();
        mViewPager.setCurrentItem(i);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @OnClick(R.id.img1)
    void explore(){
        finish();
    }

    @OnClick(R.id.img2)
    void search(){
        startActivity(new Intent(this,SearchQuestionActivity.class));
    }

    @OnClick({R.id.img3, R.id.tv4})
    void filterCity(){
        Intent intent = new Intent(this, SelfLocalizationActivity.class);
        // The request uses code 200 and the extra "INT"=1. onActivityResult does not check the
        // request code.
        intent.putExtra("INT",1);
        startActivityForResult(intent,200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1031 carries a city, read from "STR". Each fragment's setCity resets
        // its offset to 0, so its next page replaces the list.
        if (resultCode == 1031){
            String city = data.getStringExtra("STR");
            mLocation.setText(city);
            for(int i = 0 ; i < mViewPager.getChildCount() ; i ++){
                pagerAdapter.getFragment(i).setCity(city);
            }
        }
    }
}
