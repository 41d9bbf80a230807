/*
 * Once the user is logged in, opens CameraActivity from the fragment with the ADD_IMAGE action and
 * an INT extra of 9, and expects a result back.
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.Intent;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.ui.CameraActivity;

class AddImageListener implements BaseActivity.LoginListener {
  final CoterieFragment fragment;

  AddImageListener(CoterieFragment fragment) {    
    this.fragment = fragment;
  }

  @Override
  public void onLogin() {
    Intent i = new Intent(fragment.getActivity(), CameraActivity.class);
    i.putExtra("ACTION", UiAction.ADD_IMAGE);
    i.putExtra("INT", 9);
    // The result returns to this fragment tagged with request code 200.
    fragment.startActivityForResult(i, 200);
  }
}
