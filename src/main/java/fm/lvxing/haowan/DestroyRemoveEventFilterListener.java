/*
 * A destroy callback that BaseFragment queues when a LogoutListener is added. When the fragment is
 * destroyed, it removes that same listener from the host activity.
 */
package fm.lvxing.haowan;

class DestroyRemoveEventFilterListener implements BaseFragment.DestroyCallback {
    final BaseFragment fragment;
    final BaseActivity.LogoutListener listener;

    DestroyRemoveEventFilterListener(BaseFragment fragment, BaseActivity.LogoutListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onDestroyed() {
        fragment.getHostActivity().removeLogoutListener(listener);
    }
}
