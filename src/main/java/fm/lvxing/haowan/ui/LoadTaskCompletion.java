/*
 * Cleanup callback that calls onFetchDone(true) on the rush-buy fetcher to mark its fetch done. A
 * null fetcher makes cleanup do nothing.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

class LoadTaskCompletion implements BaseActivity.DestroyCallback {
    final EntryDetailLoadTrigger trigger;
    final EntryDetailActivity.RushBuyFetcher task;

    LoadTaskCompletion(EntryDetailLoadTrigger trigger, EntryDetailActivity.RushBuyFetcher task) {
        this.trigger = trigger;
        this.task = task;
    }

    @Override public void onCleanup() {
        if (task != null) task.onFetchDone(true);
    }

}
