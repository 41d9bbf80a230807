/*
 * Keeps a sticker view and its PasteItem in step on every layout change. The view's tag holds the
 * item's key for the photoBuilder lookup.
 */
package fm.lvxing.haowan.ui.publish;

import android.graphics.PointF;
import android.view.View;

import fm.lvxing.haowan.tool.publish.PasteItem;
import fm.lvxing.widget.SingleTouchView;

class PasteItemLayoutListener implements View.OnLayoutChangeListener
{
    final MasterFragment fragment;

    PasteItemLayoutListener(MasterFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
    {
        SingleTouchView itemView = (SingleTouchView) v;
        float scale = itemView.getImageScale();
        float rotation = itemView.getImageDegree();
        PointF location = itemView.getCenterPoint();
        String key = (String) v.getTag();
        PasteItem item = fragment.photoBuilder.findPasteItem(key);
        // A view whose key has no matching item is left untouched.
        if(item != null)
        {
            // An enabled item takes the view's current center, scale and rotation, so user moves
            // are recorded. A disabled item is switched on and its stored values are pushed onto
            // the view, so a saved placement is restored once before later layouts begin
            // recording.
            if(item.isEnabled())
            {
                item.setPosition(location);
                item.setScale(scale);
                item.setRotation(rotation);
            }
            else
            {
                item.setEnabled(true);
                itemView.setCenterPoint(item.getPosition());
                itemView.setImageDegree(item.getRotation());
                itemView.setImageScale(item.getScale());
            }
        }
    }
}
