/*
 * Fragment that lists nearby items for the device's current position, using a presenter that loads
 * data and calls back through the view interface to fill the list, switch flipper pages and drive
 * the swipe-refresh spinner. Each load reads latitude and longitude, packs them into geo
 * parameters, builds a fresh component from them and injects the fragment through it, then
 * attaches the presenter and asks it to load. Taps on a row's location arrive as bus events while
 * the fragment is started and open a location screen for that row.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.R;
import fm.lvxing.haowan.internal.di.component.HaowanRequest;
import fm.lvxing.haowan.internal.di.component.RequestBuilder;
import fm.lvxing.haowan.internal.di.module.GeoParams;
import fm.lvxing.haowan.presenter.NearAddrPresenter;
import fm.lvxing.haowan.view.NearAddrView;
import fm.lvxing.haowan.ui.adapter.NearAddrAdapter;
import fm.lvxing.utils.LocationUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearAddrFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, NearAddrView{
    @InjectView(R.id.flipper) ViewFlipper mFlipper;
    @InjectView(R.id.swipe_refresh) SwipeRefreshLayout mSwipeRefresh;
    @InjectView(R.id.near_list) RecyclerView mList;
    @InjectView(R.id.progress) ProgressBar progressBar;


    /**
     * Used only after setupRequest has run request.inject(this), which every load path calls
     * first.
     */
    NearAddrPresenter presenter;
    private double longitude;
    private double latitude;
    /**
     * Filled by loadLocation with "geo" and "geo_type" and wrapped in GeoParams when the request
     * component is built.
     */
    private Map<String, String> geoParams;
    private NearAddrAdapter adapter;
    private HaowanRequest request;

    public static NearAddrFragment newInstance(){
        return new NearAddrFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_near_addr, container, false);
        ButterKnife.inject(this, v);
        // Location is read before setupRequest because the component is built from geoParams;
        // reversing the two would pass null on the first call.
        loadLocation();
        setupRequest();
        presenter.attachView(this);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipeRefresh.setColorSchemeResources(android.R.color.holo_red_light);
        mSwipeRefresh.setOnRefreshListener(this);
        mList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NearAddrAdapter(getActivity());
        mList.setAdapter(adapter);

        // The first load starts here rather than in onCreateView because the adapter that
        // showHaowans fills is only created just above.
        presenter.loadHaowans(true, false, false);
    }

    private void loadLocation() {
        latitude = LocationUtils.getLatitude(getActivity());
        longitude = LocationUtils.getLongitude(getActivity());
        geoParams = new HashMap<>();
        // Example: latitude 39.9 and longitude 116.4 give the value "39.9,116.4", using Java's
        // default double-to-string text.
        geoParams.put("geo", latitude + "," + longitude);
        geoParams.put("geo_type", "baidu");
    }

    @OnClick(R.id.reload)
    void reLoad(){
        loadLocation();
        setupRequest();
        presenter.attachView(this);
        presenter.loadHaowans(true, false, false);
    }

    @Override
    public void onRefresh() {
        loadLocation();
        setupRequest();
        presenter.attachView(this);
        presenter.loadHaowans(false, true, true);
    }

    @Override
    public void showHaowans(final List<Haowan> haowans) {
        adapter.setHaowans(haowans);
    }

    @Override
    public void showPage(int position) {
        // position picks a child of the flipper by index; which page each index shows is set by
        // the layout.
        mFlipper.setDisplayedChild(position);
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        mSwipeRefresh.setEnabled(enabled);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        mSwipeRefresh.setRefreshing(refreshing);
    }

    private void setupRequest() {
        request = RequestBuilder.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .geoParams(new GeoParams(geoParams))
                .build();
        request.inject(this);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    /**
     * Delivered by EventBus for posted LocationEvents; position indexes the adapter, so it must
     * name a row the adapter currently holds.
     */
    public void onEvent(LocationEvent locationEvent) {
        Intent intent = new Intent(getActivity(), HaowanLocationActivity.class);
        intent.putExtra("location", adapter.getHaowan(locationEvent.position).getLocation());
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits event delivery to the started
        // period and keeps each register paired with one unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
