package fm.lvxing.haowan.ui;

/**
 * Resets the offset and reloads the cities and haowans of the current list.
 */
class BeenAndGoUpdateTask implements Runnable {

    final BeenAndGoActivity activity;

    BeenAndGoUpdateTask(BeenAndGoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The offset is reset before loading, so the load calls below always see 0. A listType of
        // 0 loads the visited lists; any other value loads the wish lists.
        activity.offset = 0;
        if (activity.listType == 0) {
            activity.loadVisitedCities();
            activity.loadVisitedHaowans();
        } else {
            activity.loadWishCities();
            activity.loadWishHaowans();
        }
    }
}
