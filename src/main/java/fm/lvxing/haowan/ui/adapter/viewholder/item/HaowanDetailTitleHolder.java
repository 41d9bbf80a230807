/*
 * Holds the title view of the detail screen. The constructor binds mTitle through ButterKnife, and
 * bind copies the module's title text into it.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fm.lvxing.haowan.model.HwModuleBean;
import fm.lvxing.tejia.R;

public class HaowanDetailTitleHolder {

    @InjectView(R.id.tv1) TextView mTitle;

    public HaowanDetailTitleHolder(View view) {
        ButterKnife.inject(this, view);
    }

    public void bind(HwModuleBean data) {
        mTitle.setText(data.title);
    }
}
