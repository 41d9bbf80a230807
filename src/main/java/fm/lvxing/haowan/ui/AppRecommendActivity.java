/*
 * Shows a list of recommended apps. onCreate binds views, sets up the action bar and a
 * RecyclerView with AppRecommendAdapter, then calls loadApps. loadApps builds a query map holding
 * the URL-encoded channel, injects a fresh presenter through a new activity component, attaches
 * this activity as its view and starts loading. The presenter then drives the screen through the
 * callbacks: showPage switches the ViewFlipper, onAppsLoaded fills the adapter, showMessage shows
 * a toast, and onLoadingTimeout moves to page 2. The reload button returns to page 0 and runs
 * loadApps again.
 */
package fm.lvxing.haowan.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.domain.entity.RecommendAppEntity;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.RecommendAppCallback;
import fm.lvxing.haowan.presenter.RecommendAppPresenter;
import fm.lvxing.haowan.ui.adapter.AppRecommendAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.widget.LoadingView;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

public class AppRecommendActivity extends BaseActivity implements RecommendAppCallback,LoadingView.LoadingListener {

    RecommendAppPresenter presenter;
    @InjectView(R.id.viewflipper)
    ViewFlipper mViewFlipper;
    @InjectView(R.id.list)
    RecyclerView mListView;
    @InjectView(R.id.loadingview)
    LoadingView mLoadingView;


    private AppRecommendAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTracker().trackPage("AppRecommend");
        setContentView(R.layout.app_recommend_activity_layout);
        // Must come after setContentView so the annotated views exist when they are looked up.
        ButterKnife.inject(this);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setElevation(0);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        setTitle("应用推荐");

        mListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AppRecommendAdapter(this);
        mListView.setAdapter(adapter);

       loadApps();
    }


    private void loadApps(){
        HashMap<String,String> map = new HashMap<>();
        // If the channel is null or encoding fails, the exception is swallowed and the map is sent
        // without a channel entry.
        try{
            map.put("channel", URLEncoder.encode(App.getInstance().getChannel(),"UTF-8"));
        }catch (Exception ignore){

        }
        // On reload, the previous presenter is stopped before injection replaces the field.
        if(presenter!=null){
            presenter.stopLoading();
        }
        // Injection is what assigns presenter. The map travels to it only through this component,
        // and the next two lines act on the newly injected instance.
        createActivityComponent(new ActivityTaskFactory(this,map)).inject(this);
        presenter.attachView(this);
        presenter.load();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter!=null){
            presenter.stopLoading();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes this screen instead of navigating to a parent activity.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void addDestroyCallback(@NonNull DestroyCallback callback) {
        super.addDestroyCallback(callback);
    }




    @Override
    public void showPage(int index) {
        mViewFlipper.setDisplayedChild(index);
        // Page 0 is treated as the loading page, so any higher index hides the loading view. For
        // example, onLoadingTimeout passes 2, which hides it.
        if(index>0){
            mLoadingView.hide();
        }
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAppsLoaded(List<RecommendAppEntity> apps) {
        adapter.setApps(apps);
    }

    @Override
    public void onLoadingTimeout() {
        showPage(2);
    }


    @OnClick(R.id.btnload)
    void reLoad() {
        mLoadingView.retry();
        showPage(0);
        loadApps();
    }
}
