/*
 * Shows a list of poses as a horizontal, paged dialog opened at a chosen index, with close,
 * previous and next buttons. newInstance packs the list and start index into the arguments;
 * onCreateDialog inflates the layout, injects views, reads those arguments back and builds the
 * adapter and layout manager, which toLeft and toRight later read. onResume sets the window width
 * from a dimension resource, and the navigation handlers step one item from the first visible
 * position, showing a toast at either end.
 */
package fm.lvxing.haowan.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.domain.entity.PoseEntity;
import fm.lvxing.haowan.ui.adapter.PoseDetailsAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.widget.recyclerviewpager.RecyclerViewPager;

import java.util.ArrayList;

public class PoseDetailsFragment extends DialogFragment {

    @InjectView(R.id.close)
    ImageView mClose;
    @InjectView(R.id.list)
    RecyclerViewPager mList;
    private ArrayList<PoseEntity> entries;
    private PoseDetailsAdapter adapter;
    private int position;
    /**
     * Size of entries, set once in onCreateDialog; toRight uses it as the exclusive upper bound.
     */
    private int count;
    private LinearLayoutManager layoutManager;

    public static PoseDetailsFragment newInstance(ArrayList<PoseEntity> entries, int position) {
        PoseDetailsFragment fragment = new PoseDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("ENTRY", entries);
        bundle.putInt("INT", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_pose_details, null);
        ButterKnife.inject(this, view);
        entries = getArguments().getParcelableArrayList("ENTRY");
        position = getArguments().getInt("INT");
        count = entries.size();

        adapter = new PoseDetailsAdapter(getActivity(), entries);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mList.setLayoutManager(layoutManager);
        mList.setAdapter(adapter);

        // Opens the pager on the entry at the index passed to newInstance.
        mList.scrollToPosition(position);

        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
        // Only touches outside the dialog are disabled as a way to close it; the close button
        // still dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, fixing the window to the dimension's width while its height
        // follows the content.
        int width = getResources().getDimensionPixelSize(R.dimen.camera_pose_details_width);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.close)
    void close() {
        dismiss();
    }

    @OnClick(R.id.left)
    void toLeft() {
        int position = layoutManager.findFirstVisibleItemPosition();
        // Example: with item 3 first visible the list jumps to item 2; with item 0 visible,
        // position - 1 is -1, so the first-item toast is shown instead.
        if (position - 1 >= 0) {
            mList.scrollToPosition(position - 1);
        } else {
            showToast("已经是第一个了");
        }
    }

    @OnClick(R.id.right)
    void toRight() {
        int position = layoutManager.findFirstVisibleItemPosition();
        // Example: with count 5 and item 4 visible, 4 + 1 is not below 5, so the last-item toast
        // is shown instead of scrolling.
        if (position + 1 < count) {
            mList.scrollToPosition(position + 1);
        } else {
            showToast("已经是最后一个了");
        }
    }

    private void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
