/*
 * Runs as a login callback. It opens EditCoterieActivity in add mode and waits for its result
 * under request code 200.
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.Intent;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.UiAction;

class FindCoterieAddNavigator implements BaseActivity.LoginListener {
  final FindCoterieActivity activity;

  FindCoterieAddNavigator(FindCoterieActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLogin() {
    // The intent is stored in the activity's own intent field rather than a local variable.
    activity.intent = new Intent(activity, EditCoterieActivity.class);
    activity.intent.putExtra("ACTION", UiAction.ADD);
    // The result comes back to FindCoterieActivity's onActivityResult with request code 200.
    activity.startActivityForResult(activity.intent, 200);
  }
}
