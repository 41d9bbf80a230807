/*
 * An unread listener that stores its count as fetchCount and shows the sum with reloadCount as the
 * badge. PersonalFirstOffsetListener updates the other addend.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.tool.UnreadManager;

class PersonalSecondOffsetListener implements UnreadManager.UnreadListener {
    final PersonalHomePageActivity activity;

    PersonalSecondOffsetListener(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountChanged(int offset) {
        activity.fetchCount = offset;
        int finalOffset = activity.reloadCount + activity.fetchCount;
        activity.setBadgeCount(finalOffset);
    }
}
