/*
 * Opens a new InterestGroupDetailActivity for the group id stored as the clicked view's tag,
 * passing the id under the "INT" extra.
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.Intent;
import android.view.View;

class InterestGroupDetailTagClickListener implements View.OnClickListener {
  final InterestGroupDetailActivity activity;

  InterestGroupDetailTagClickListener(InterestGroupDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(
    View view
  ) {
    // The tag must be an Integer. A null tag throws a NullPointerException on unboxing, and any
    // other type throws a ClassCastException.
    int id = (Integer) view.getTag();
            Intent intent = new Intent(activity, InterestGroupDetailActivity.class);
            intent.putExtra("INT", id);
            activity.startActivity(intent);
  }
}
