/*
 * Runs after login. It opens CameraActivity from the share fragment with action ADD_IMAGE, passing
 * the fragment's tag under "TAG" and the value 9 under "INT".
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.Intent;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.ui.CameraActivity;

class InterestShareCameraNavigator implements BaseActivity.LoginListener {
  final InterestShareFragment fragment;

  InterestShareCameraNavigator(InterestShareFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLogin() {
    Intent intent = new Intent(fragment.getActivity(), CameraActivity.class);
            intent.putExtra("ACTION", UiAction.ADD_IMAGE);
            intent.putExtra("INT", 9);
            intent.putExtra("TAG", fragment.tag);
            // Because the activity is started from the fragment, the result returns to the
            // fragment's onActivityResult under request code 200.
            fragment.startActivityForResult(intent, 200);
  }
}
