/*
 * Stores a new unread count as the activity's voteCount and, if the tab strip exists, pushes both
 * counts to it as comment then vote.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.tool.UnreadManager;

class TabMessageHeightListener implements UnreadManager.UnreadListener {
    final TabSwitchFragmentsActivity activity;

    TabMessageHeightListener(TabSwitchFragmentsActivity tabSwitchFragmentsActivity) {
        this.activity = tabSwitchFragmentsActivity;
    }

    @Override
    public void onCountChanged(int count) {
        // The count is saved even while mTabStrip is null, so the next push from either listener
        // includes it.
        this.activity.voteCount = count;
        if (this.activity.mTabStrip != null) {
            this.activity.mTabStrip.setMessageSize(new int[]{this.activity.commentCount, this.activity.voteCount});
        }
    }
}
