/*
 * Shows the poses of one category in a grid. newInstance stores the category in the arguments;
 * onCreateView inflates the layout and reads the category back, and onViewCreated then injects the
 * grid and attaches an adapter built from the category's poses.
 */
package fm.lvxing.haowan.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fm.lvxing.domain.entity.PoseCategoryEntity;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.ui.adapter.PoseAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.widget.ExpandableHeightGridView;

public class PoseFragment extends BaseFragment {

    @InjectView(R.id.grid)
    ExpandableHeightGridView mList;
    private PoseAdapter adapter;
    private PoseCategoryEntity category;

    public static PoseFragment newInstance(PoseCategoryEntity category) {
        PoseFragment fragment = new PoseFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ENTRY", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pose, container, false);
        category = getArguments().getParcelable("ENTRY");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
        // The adapter is set only when the category has at least one pose; a missing category, a
        // null list or an empty list leave the grid without an adapter, so it shows no items.
        if (category != null && category.getPoses() != null && category.getPoses().size() > 0) {
            adapter = new PoseAdapter(getActivity(), category.getPoses());
            mList.setAdapter(adapter);
        }
    }
}
