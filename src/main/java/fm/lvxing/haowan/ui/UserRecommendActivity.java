/*
 * Shows a SimilNearAddrFragment created for PageType.USER_RECOMMEND under a toolbar that serves as
 * the action bar. The fragment is added only on first creation; on recreation the fragment manager
 * restores the one already there. The back view finishes the activity.
 */
package fm.lvxing.haowan.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.lib.R;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.PageType;

public class UserRecommendActivity extends BaseActivity {
    @InjectView(fm.lvxing.tejia.R.id.toolbar) Toolbar mToolBar;
    /**
     * This id comes from the imported library R class, while the other ids use the app's R.
     */
    @InjectView(R.id.title) TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fm.lvxing.tejia.R.layout.activity_user_recommend);
        ButterKnife.inject(this);
        setSupportActionBar(mToolBar);

        if(savedInstanceState==null){
            SimilNearAddrFragment fragment= SimilNearAddrFragment.newInstance(PageType.USER_RECOMMEND);
            getSupportFragmentManager().beginTransaction().replace(fm.lvxing.tejia.R.id.framelayout,fragment).commit();
        }
    }


    @OnClick(fm.lvxing.tejia.R.id.back)
    void back(){
        finish();
    }
}
