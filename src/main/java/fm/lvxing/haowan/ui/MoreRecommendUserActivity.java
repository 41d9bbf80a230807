/*
 * Shows a small choice screen whose four views all send their clicks to onClick. onClick ends the
 * activity and reports the choice as a result code: tv1 gives 11 and tv2 gives 10. tv3 and any
 * other view, such as the surrounding layout, close without setting a result.
 */
package fm.lvxing.haowan.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fm.lvxing.tejia.R;

public class MoreRecommendUserActivity extends Activity implements View.OnClickListener{

    @InjectView(R.id.relativeLayout1)
    RelativeLayout mView;

    @InjectView(R.id.tv1)
    TextView mHref;

    @InjectView(R.id.tv2)
    TextView mClose;

    @InjectView(R.id.tv3)
    TextView mCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_recommend_user);
        ButterKnife.inject(this);

        mView.setOnClickListener(this);
        mHref.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case  R.id.tv1:
                setResult(11);
                finish();
                break;

            case  R.id.tv2:
                setResult(10);
                finish();
                break;

            // Cancel and the default case close the same way. Since no result is set, the caller
            // receives RESULT_CANCELED.
            case  R.id.tv3:
                finish();
                break;

            default:
                finish();
                break;
        }
    }
}
