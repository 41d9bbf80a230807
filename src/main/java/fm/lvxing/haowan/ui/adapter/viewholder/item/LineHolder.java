/*
 * Holds a spacer line in a list row: the constructor injects tv1 and fixes its height to the given
 * value in pixels.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fm.lvxing.tejia.R;

public class LineHolder {
	@InjectView(R.id.tv1)
	TextView line;

	public LineHolder(View view,int height) {
		ButterKnife.inject(this, view);
		line.setHeight(height);
	}

}
