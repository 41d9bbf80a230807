/*
 * Lets the user pick a group icon from those loaded by GroupIconSubscriber, shown in a
 * three-column grid with the icon from the INT extra preselected. cancel finishes with result 1044
 * and no data. ok finishes with 1046, the chosen icon's id in INT and its url in STR.
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.domain.entity.GroupIconBean;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.GroupIconCallback;
import fm.lvxing.haowan.presenter.GroupIconSubscriber;
import fm.lvxing.haowan.ui.adapter.CoterieIconAdapter;
import fm.lvxing.tejia.R;

import java.util.List;

public class CoterieIconActivity extends BaseActivity implements GroupIconCallback {
    @InjectView(R.id.list)
    RecyclerView mList;
    GroupIconSubscriber iconPresenter;
    private CoterieIconAdapter iconAdapter;
    private Intent intent;
    private int selectedId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coterie_icon);
        ButterKnife.inject(this);
        intent = getIntent();
        // Defaults to 0 when the caller passed no INT extra; it is handed to the adapter once
        // icons load.
        selectedId = intent.getIntExtra("INT", 0);
        iconAdapter = new CoterieIconAdapter(this);
        mList.setLayoutManager(new GridLayoutManager(this, 3));
        mList.setAdapter(iconAdapter);
        // inject assigns iconPresenter, so it must come before setView and subscribe.
        createComponent(new ActivityTaskFactory(this)).inject(this);
        iconPresenter.setView(this);
        iconPresenter.subscribe();
    }

    @OnClick(R.id.tv2)
    void cancel() {
        setResult(1044);
        finish();
    }

    @OnClick(R.id.tv3)
    void ok() {
        // Reads the selection the adapter tracks, seeded by setIcons with selectedId.
        int selected = iconAdapter.getSelectedIndex();
        Intent intent = new Intent();
        intent.putExtra("INT", iconAdapter.getIcon(selected).id);
        intent.putExtra("STR", iconAdapter.getIcon(selected).url);
        setResult(1046, intent);
        finish();
    }

    @Override
    public void onIconsEmpty() {

    }

    @Override
    public void onIconsLoaded(List<GroupIconBean> icons) {
        iconAdapter.setIcons(icons, selectedId);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

}
