/*
 * Handles a tap in an interest-group list dialog. The tapped index picks an InterestGroupBean from
 * the list given at construction, and that group's id is sent to the group detail screen for
 * request code 200.
 */
package fm.lvxing.haowan.ui;

import android.content.DialogInterface;
import android.content.Intent;

import fm.lvxing.domain.entity.InterestGroupBean;
import fm.lvxing.haowan.ui.coterie.InterestGroupDetailActivity;

import java.util.List;

/**
 * Dismisses the dialog when done
 */
class InterestGroupPickListener implements DialogInterface.OnClickListener {

    final HaowanListFragment fragment;
    final List groups;

    InterestGroupPickListener(HaowanListFragment f, final List gs) {
        this.fragment = f;
        this.groups = gs;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The intent is kept in the fragment's launchIntent field and replaces any intent stored
        // there before.
        fragment.launchIntent = new Intent(fragment.getActivity(), InterestGroupDetailActivity.class);
        // which must be a valid index into groups and that element must be an InterestGroupBean,
        // else get or the cast throws before the dialog is dismissed.
        fragment.launchIntent.putExtra("INT", ((InterestGroupBean)groups.get(which)).getId());
        fragment.startActivityForResult(fragment.launchIntent, 200);
        dialog.dismiss();
    }
}
