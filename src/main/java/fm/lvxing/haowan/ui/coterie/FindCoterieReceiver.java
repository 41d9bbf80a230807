/*
 * Refreshes the find-coterie screen on every broadcast it receives. The intent's action and extras
 * are never read, so the registration alone decides which broadcasts trigger a refresh.
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FindCoterieReceiver extends BroadcastReceiver {
  final FindCoterieActivity activity;

  FindCoterieReceiver(FindCoterieActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(
    Context context,
    Intent intent
  ) {
    activity.refresh();
  }
}
