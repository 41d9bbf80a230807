package fm.lvxing.fragments;

/**
 * Delete callback that puts the row back to the background colour saved before the dialog opened.
 */
class UserClueListFragment$ClueOnLongClickListener$1$1 implements Runnable {
    final UserClueListFragment$ClueOnLongClickListener$1 parent;

    UserClueListFragment$ClueOnLongClickListener$1$1(UserClueListFragment$ClueOnLongClickListener$1 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.itemRootView.setBackgroundColor(parent.oldBgColor);
    }
}
