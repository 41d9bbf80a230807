/*
 * Shows a tip image full screen and closes when the linear1 area is tapped.
 */
package fm.lvxing.haowan.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.tejia.R;

public class ShowTipsActivity extends Activity {
	private Intent intent;
	@InjectView(R.id.img1)
	ImageView tips;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_tips);
		// Must follow setContentView so img1 and linear1 can be found.
		ButterKnife.inject(this);
		intent=getIntent();
		// The INT extra is used as a drawable resource id; the default 0 means none was sent, so
		// the layout's own background stays.
		int INT=intent.getIntExtra("INT", 0);
		if(INT!=0){
		tips.setBackgroundResource(INT);
		}
	}

	@OnClick(R.id.linear1)
	void close() {
		this.finish();
	}

}
