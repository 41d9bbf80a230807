package fm.lvxing.haowan.ui;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final TabSwitchFragmentsActivity activity;
    final String[] titles;

    TabPageChangeListener(TabSwitchFragmentsActivity tabSwitchFragmentsActivity, String[] strArr) {
        this.activity = tabSwitchFragmentsActivity;
        this.titles = strArr;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // Clears unread for the selected page's title. titles needs an entry for every page index,
        // or this throws ArrayIndexOutOfBoundsException.
        this.activity.messageManager.resetUnread(this.titles[i]);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
