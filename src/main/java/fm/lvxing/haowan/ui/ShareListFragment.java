/*
 * Shows items tagged with one location in a ViewFlipper. onCreate reads the PAGE and location
 * arguments, onCreateView inflates and injects mShareList, and onViewCreated builds a Dagger
 * component with the location filter. That component injects the presenter, which is then
 * initialized and given this fragment as its view. When a list arrives, showList flips to the
 * second child.
 */
package fm.lvxing.haowan.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.EditAction;
import fm.lvxing.haowan.R;
import fm.lvxing.haowan.internal.di.components.DaggerHaowanListComponent;
import fm.lvxing.haowan.internal.di.components.HaowanListComponent;
import fm.lvxing.haowan.internal.di.modules.HaowanListModule;
import fm.lvxing.haowan.internal.di.modules.ListRequest;
import fm.lvxing.haowan.presenter.HaowanListPresenter;
import fm.lvxing.haowan.view.HaowanListView;

import java.util.HashMap;
import java.util.Map;

public class ShareListFragment extends BaseFragment implements HaowanListView {

    public static final String TAG = ShareListFragment.class.getSimpleName();
    @InjectView(R.id.vf_share_list)
    ViewFlipper mShareList;
    HaowanListPresenter presenter;
    /**
     * The Dagger component from the latest loadPagingList call; it supplies the presenter field.
     */
    private HaowanListComponent loader;
    private EditAction page;
    private String location;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        page = (EditAction) args.getSerializable("PAGE");
        // Only HAOWAN_LOCATION reads a location; any other page finishes the host activity.
        if (page == EditAction.HAOWAN_LOCATION) {
            location = args.getString("location");
        } else getActivity().finish();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_list, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Filters sent to the list module: list=location plus the location read from the
        // arguments.
        Map<String, String> filters = new HashMap<>();
        filters.put("list", "location");
        filters.put("location", location);
        loadPagingList(getListRequest(), new HaowanListModule(filters));
        presenter.setView(this);
    }

    private void loadPagingList(ListRequest listRequest,
                                HaowanListModule filters) {
        // Builds a new component for each load from the application component, the request and the
        // filters, then injects the presenter before it is initialized.
        loader = DaggerHaowanListComponent.builder().applicationComponent(getApplicationComponent()).listRequest(listRequest)
                .haowanListModule(filters).build();
        loader.inject(this);
        presenter.initialize();
    }

    @Override
    public void showTotal(int total) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showList(PagingListResult<Haowan> data) {
        // Shows child index 1 of the flipper whenever a list arrives; the list data is not read
        // here.
        mShareList.setDisplayedChild(1);
    }
}
