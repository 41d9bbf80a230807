/*
 * Runnable that puts the background color held by its DeleteClueConfirmListener back on that
 * listener's clue row.
 */
package fm.lvxing.fragments;

class ClueRowBackgroundRestorer implements Runnable {
    final DeleteClueConfirmListener parent;

    ClueRowBackgroundRestorer(DeleteClueConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.itemRootView.setBackgroundColor(parent.oldBgColor);
    }
}
