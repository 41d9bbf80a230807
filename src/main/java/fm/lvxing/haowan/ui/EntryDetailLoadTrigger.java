/*
 * After login, builds a rush-buy fetcher from the activity's shared context, list and id set. It
 * starts the fetch with the entry id and registers a cleanup callback that marks the fetch done.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

class EntryDetailLoadTrigger implements BaseActivity.LoginListener {

    final EntryDetailActivity activity;

    EntryDetailLoadTrigger(EntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override public void onLogin() {
        EntryDetailActivity.RushBuyFetcher task = activity.new RushBuyFetcher(
                EntryDetailActivity.currentContext,
                activity.rushBuyList,
                activity.rushBuyIds
        );
        // The id is passed as text: a tejiaId of 1207 becomes {"1207"}.
        task.fetch(new String[]{Integer.toString(activity.tejiaId)});
        BaseActivity.DestroyCallback callback = new LoadTaskCompletion(this, task);
        activity.addDestroyCallback(callback);
    }

}
