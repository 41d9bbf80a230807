/*
 * Click handler for tag views that puts the view's tag string in front of contentEdit's text as
 * "#tag ". Example: tag "food" with text "hi" gives "#food hi". A second click leaves the text
 * unchanged because it already contains "#food ".
 */
package fm.lvxing.haowan.ui.publish;

import android.view.View;

class PublishTagClickListener implements View.OnClickListener {
    final PublishActivity activity;
    PublishTagClickListener(PublishActivity activity) {
        this.activity = activity;
    }
    @Override public void onClick(View view) {
        String checkValue = (String) view.getTag();
        StringBuffer insertBuf = new StringBuffer("#");
        insertBuf.append(checkValue).append(" ");
        String text = activity.contentEdit.getText().toString();
        // The check uses contains, so the prefix is skipped if "#tag " appears anywhere in the
        // text, not only at the start.
        if (!text.contains(insertBuf)) {
            insertBuf.append(text);
            activity.contentEdit.setText(insertBuf);
        }
    }
}
