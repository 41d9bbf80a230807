/*
 * A destroy callback that BaseFragment queues when a LoginListener is added. When the fragment is
 * destroyed, it removes that same listener from the host activity.
 */
package fm.lvxing.haowan;

class DestroyRemoveEventListener implements BaseFragment.DestroyCallback {
    final BaseFragment fragment;
    final BaseActivity.LoginListener listener;

    DestroyRemoveEventListener(BaseFragment fragment, BaseActivity.LoginListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onDestroyed() {
        fragment.getHostActivity().removeLoginListener(listener);
    }
}
