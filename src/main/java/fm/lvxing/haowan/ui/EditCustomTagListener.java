package fm.lvxing.haowan.ui;

import android.content.Intent;

import fm.lvxing.haowan.BaseActivity;

class EditCustomTagListener implements BaseActivity.LoginListener {

    final HaowanListFragment fragment;
    final int index;

    EditCustomTagListener(HaowanListFragment f, int i) {
        this.fragment = f;
        this.index = i;
    }

    @Override
    public void onLogin() {
        // Set before launching, so it is already in place when the result for request code 21
        // arrives.
        fragment.haowanId = index;
        Intent intent = new Intent(fragment.getActivity(), EditCustomTagActivity.class);
        fragment.startActivityForResult(intent, 21);
    }
}
