/*
 * Clears the unread count for a tab when its page becomes selected, using the title at the same
 * index as the key; scroll callbacks do nothing.
 */
package fm.lvxing.haowan.ui;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final TabSwitchFragmentsActivity activity;
    final String[] titles;

    TabPageChangeListener(TabSwitchFragmentsActivity tabSwitchFragmentsActivity, String[] titles) {
        this.activity = tabSwitchFragmentsActivity;
        this.titles = titles;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // titles needs an entry for every page index; selecting a page past the array's end throws
        // ArrayIndexOutOfBoundsException.
        this.activity.messageManager.resetUnread(this.titles[position]);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
