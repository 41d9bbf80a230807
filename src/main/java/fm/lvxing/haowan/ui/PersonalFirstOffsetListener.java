/*
 * An unread listener that stores its count as reloadCount and shows the sum with fetchCount as the
 * badge. For example, 3 plus a stored fetchCount of 2 shows 5.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.tool.UnreadManager;

class PersonalFirstOffsetListener implements UnreadManager.UnreadListener {
    final PersonalHomePageActivity activity;

    PersonalFirstOffsetListener(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountChanged(int offset) {
        activity.reloadCount = offset;
        int finalOffset = activity.reloadCount + activity.fetchCount;
        activity.setBadgeCount(finalOffset);
    }
}
