/*
 * Once the user is logged in, opens the camera screen from the list fragment to add images, with
 * the result returned to the fragment under request code 200. The fragment's tag name is passed
 * only on the interest-group refinement page.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.UiAction;

class AddImageListener implements BaseActivity.LoginListener {

    final HaowanListFragment fragment;

    AddImageListener(HaowanListFragment f) {
        this.fragment = f;
    }


    public void onLogin() {
        Intent intent = new Intent(fragment.getActivity(), CameraActivity.class);
        intent.putExtra("ACTION", UiAction.ADD_IMAGE);
        intent.putExtra("INT", 9);
        if (fragment.page == PageType.INTEREST_GROUP_REFINEMENT)
            intent.putExtra("TAG", fragment.tagName);
        fragment.startActivityForResult(intent, 200);
    }
}
