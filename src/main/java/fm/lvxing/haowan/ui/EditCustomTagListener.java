/*
 * After login, stores the target item id on the fragment and opens the custom-tag editor for
 * request code 21, since the editor intent itself carries no id.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;

import fm.lvxing.haowan.BaseActivity;

class EditCustomTagListener implements BaseActivity.LoginListener {

    final HaowanListFragment fragment;
    final int haowanId;

    EditCustomTagListener(HaowanListFragment fragment, int haowanId) {
        this.fragment = fragment;
        this.haowanId = haowanId;
    }

    @Override
    public void onLogin() {
        fragment.haowanId = haowanId;
        Intent intent = new Intent(fragment.getActivity(), EditCustomTagActivity.class);
        fragment.startActivityForResult(intent, 21);
    }
}
