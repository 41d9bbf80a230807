/*
 * Shows which watched collections an entry comes from and opens them on tap. bind joins the
 * collection titles into the format string. toDetail passes the same collection list to the
 * callback, so bind must run before any tap.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.domain.entity.InterestGroupBean;
import fm.lvxing.haowan.model.HaowanPartBean;
import fm.lvxing.haowan.ui.callback.ExploreCallback;
import fm.lvxing.tejia.R;

public class HaowanListProvenanceHolderItem {
    @InjectView(R.id.tv1)
    TextView content;
    private ExploreCallback listener;
    private String titleFormat = "来自你关注的 %s";
    private HaowanPartBean partBean;


    public HaowanListProvenanceHolderItem(ExploreCallback mListener, View mView) {
        ButterKnife.inject(this, mView);
        listener = mListener;
    }

    public void bind(HaowanPartBean data) {
        partBean = data;
        final StringBuffer buffer = new StringBuffer();
        // Each title is followed by one space, so titles "A" and "B" give "A B " with a trailing
        // space. An empty list leaves the placeholder empty.
        for (InterestGroupBean group : data.watchedCollectionsBean.collections){
            buffer.append(group.getTitle()).append(" ");
        }
        content.setText(String.format(titleFormat, buffer.toString()));
    }

    @OnClick(R.id.linear1)
    void toDetail() {
        listener.openInterestGroups(partBean.watchedCollectionsBean.collections);
    }

}
