/*
 * After login, has the activity add the RushBuy stored at construction to the calendar, so the
 * item chosen before login is the one added.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.model.RushBuy;

class RushBuyListener implements BaseActivity.LoginListener {
    final EntryDetailActivity activity;
    final RushBuy buy;

    RushBuyListener(EntryDetailActivity activity, RushBuy buy) {
        this.activity = activity;
        this.buy = buy;
    }

    @Override
    public void onLogin() {
        activity.addToCalendar(buy);
    }
}
