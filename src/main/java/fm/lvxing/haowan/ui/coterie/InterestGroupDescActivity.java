/*
 * Shows a title and a block of text passed in the launching intent as "title" and "STR", the keys
 * InterestGroupDetailActivity.more() fills, with a back button that finishes.
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.tejia.R;

public class InterestGroupDescActivity extends BaseActivity {

    @InjectView(R.id.tv1)
    TextView mContent;
    @InjectView(com.baidu.lib.R.id.title)
    TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_interest_group_desc);
        ButterKnife.inject(this);
        Intent i = getIntent();
        // A missing extra gives null, which setText shows as empty text.
        mContent.setText(i.getStringExtra("STR"));
        mTitle.setText(i.getStringExtra("title"));
    }


    @OnClick(R.id.back)
    void back() {
        finish();
    }


}
