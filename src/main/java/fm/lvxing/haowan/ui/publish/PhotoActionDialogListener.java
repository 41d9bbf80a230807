/*
 * Handles the confirm button of a dialog about one image in PhotoProcessingActivity and acts on
 * the UiAction it was built with. For DEL_IMAGE, it first passes the image's geo points to another
 * image with the same label. It then removes the image at position from the adapter, builders and
 * geohashes together and fixes up the activity's current position. For DISCARD_ORIGINAL_DATA, it
 * opens cropping. The switch has no other cases.
 */
package fm.lvxing.haowan.ui.publish;

import android.content.DialogInterface;

import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.tool.publish.GeoInfo;
import fm.lvxing.haowan.tool.publish.PhotoBuilder;
import fm.lvxing.util.StringUtils;

import java.util.ArrayList;

class PhotoActionDialogListener implements DialogInterface.OnClickListener {
    final PhotoProcessingActivity activity;
    final UiAction action;
    final int position;
    PhotoActionDialogListener(PhotoProcessingActivity activity, UiAction action, int position) {
        this.activity = activity;
        this.action = action;
        this.position = position;
    }
    @Override public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case DEL_IMAGE:
                PhotoBuilder builder = activity.builders.get(position);
                // 把地点信息交给同标签的另一张图片
                if (!StringUtils.isEmpty(builder.getLabel()) && builder.getGeoPoints().size() > 0 && activity.builders.size() > 1) {
                    // The hand-off runs only when the image has a non-empty label and at least one
                    // geo point, and another builder exists. Only the first other builder with an
                    // equal label receives the points.
                    String sameLabel = builder.getLabel();
                    for (PhotoBuilder temp:activity.builders) {
                        if (sameLabel.equals(temp.getLabel()) && temp != builder) {
                            ArrayList<GeoInfo> points = builder.getGeoPoints();
                            // A new list is built, so the receiver gets its own list object that
                            // holds the same GeoInfo entries.
                            ArrayList<GeoInfo> subCopy = new ArrayList<>(builder.getGeoPoints().size());
                            for (GeoInfo point:points) {
                                subCopy.add(point);
                            }
                            temp.addGeoPoints(subCopy);
                            break;
                        }
                    }
                }
                // Selection is read before removeItem, because afterwards position points at a
                // different item or none.
                boolean needSelectFirst = activity.turnTableAdapter.getItem(position).isSelected();
                activity.turnTableAdapter.removeItem(position);
                // All three collections drop the same index, which keeps builders, geohashes and
                // adapter items aligned.
                activity.builders.remove(position);
                activity.geohashes.remove(position);
                // With one item left, the activity finishes. Otherwise, if the removed image was
                // selected, selection moves to the first item and its fragment is shown; a removal
                // before the current image shifts its position down by one.
                if (activity.turnTableAdapter.getItemCount() == 1) {
                    activity.finish();
                } else if (needSelectFirst) {
                    activity.turnTableAdapter.selectItem(0);
                    activity.position = 0;
                    activity.showMasterFragment();
                } else if (position < activity.position) {
                    // Example: with images 0 to 3 and current position 2, deleting image 0 leaves
                    // the same image at index 1, so position becomes 1.
                    activity.position--;
                }
                break;
            case DISCARD_ORIGINAL_DATA:
                activity.openCrop();
                break;
        }
    }
}
