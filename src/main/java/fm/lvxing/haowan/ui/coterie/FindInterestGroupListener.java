/*
 * After login, opens FindInterestGroupActivity from the fragment and passes the constructor's
 * enabled flag as the BOOL extra. It uses startActivity, so no result comes back.
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.Intent;

import fm.lvxing.haowan.BaseActivity;

class FindInterestGroupListener implements BaseActivity.LoginListener {
  final CoterieFragment fragment;
  final boolean enabled;

  FindInterestGroupListener(CoterieFragment fragment, boolean enabled) {    
    this.fragment = fragment;
    this.enabled = enabled;
  }

  @Override
  public void onLogin() {
    Intent i = new Intent(fragment.getActivity(), FindInterestGroupActivity.class);
    i.putExtra("BOOL", enabled);
    fragment.startActivity(i);
  }
}
