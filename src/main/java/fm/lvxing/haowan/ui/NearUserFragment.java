/*
 * Shows users near the device's saved location in a pull-to-refresh grid and opens a user's
 * profile on tap. onViewCreated wires the views and the adapter, reads latitude and longitude from
 * preferences once, then calls loadUsers. loadUsers queues a Volley GET whose success, error and
 * retry listeners each receive this fragment. Every request carries the tag "NearUserFragment",
 * which onDestroy uses to cancel whatever is still pending.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.android.volley.Request;

import fm.lvxing.api.ApiEndpoints;
import fm.lvxing.base.BaseFragment;
import fm.lvxing.haowan.model.GeoUser;
import fm.lvxing.haowan.model.PagingListResult;
import fm.lvxing.haowan.model.ResponseResult;
import fm.lvxing.tejia.App;
import fm.lvxing.tejia.R;
import fm.lvxing.utils.PrefsUtil;
import fm.lvxing.utils.volley.GsonRequest;

public class NearUserFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    SwipeRefreshLayout refreshLayout;
    GridView gridView;
    NearUserAdapter adapter;
    LinearLayout retryLayout;
    ProgressBar progressBar;

    double longitude;
    double latitude;

    private Intent intent;

    /**
     * Creates the fragment with no arguments bundle; all setup happens in onViewCreated.
     */
    public static NearUserFragment newInstance() {
        NearUserFragment fragment = new NearUserFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_near_user, container, false);

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        gridView = (GridView) view.findViewById(R.id.grid_view);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(this);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        retryLayout = (LinearLayout) view.findViewById(R.id.retry_layout);
        retryLayout.findViewById(R.id.retry_button).setOnClickListener(new RetryClickListener(this));

        adapter = new NearUserAdapter(getActivity());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        // The coordinates are read only here, so later refreshes reuse them even if the stored
        // location changes.
        latitude = PrefsUtil.getLatitude(getActivity());
        longitude = PrefsUtil.getLongitude(getActivity());
        loadUsers();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks up the GeoUser at the tapped position in the adapter and passes its user id as the
        // "userId" extra. The result comes back to this fragment under request code 200.
        intent = new Intent(getActivity(), HaowanUserCenterActivity.class);
        intent.putExtra("userId", adapter.getGeoUser(position).getUser().getId());
        startActivityForResult(intent, 200);
    }

    final void loadUsers() {
        // Builds the query from the stored fields: for example, latitude 31.2 and longitude 121.5
        // give "?geo=31.2,121.5", followed by the fixed geo_type value. The response body is
        // parsed as XNearUserRequest.
        GsonRequest request = new GsonRequest(Request.Method.GET,
                ApiEndpoints.NEAR_USERS_URL + "?geo=" + latitude + "," + longitude + "&geo_type=baidu",
                new UsersResponseListener(this),
                XNearUserRequest.class, new UsersErrorListener(this), new UsersRetryListener(this));

        // The tag must match the one passed to cancelPendingRequests in onDestroy, or pending
        // requests outlive the fragment.
        App.getInstance().addToRequestQueue(request, "NearUserFragment");
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh issues a fresh request with the same coordinates.
        loadUsers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        App.getInstance().cancelPendingRequests((Object) "NearUserFragment");
    }

    /**
     * An empty named subclass lets the fully parameterized response type be passed to GsonRequest
     * as a single Class object.
     */
    private class XNearUserRequest extends ResponseResult<PagingListResult<GeoUser>> {
    }

}
