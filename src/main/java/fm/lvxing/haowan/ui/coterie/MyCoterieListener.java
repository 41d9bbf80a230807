/*
 * After login, starts FindCoterieActivity from the fragment with the MY_COTERIE action extra. It
 * uses startActivity, so no result comes back.
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.Intent;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.UiAction;

class MyCoterieListener implements BaseActivity.LoginListener {
  final CoterieFragment fragment;

  MyCoterieListener(CoterieFragment fragment) {    
    this.fragment = fragment;
  }

  @Override
  public void onLogin() {
    Intent i = new Intent(fragment.getActivity(), FindCoterieActivity.class);
    i.putExtra("ACTION", UiAction.MY_COTERIE);
    fragment.startActivity(i);
  }
}
