/*
 * Key listener that clears the reply target once Delete is pressed twice on an empty comment box,
 * counting presses in the activity's backspaceCount.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.KeyEvent;
import android.view.View;

class BackspaceKeyListener implements View.OnKeyListener {
	final TopicDetailActivity activity;
	BackspaceKeyListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if ((event.getKeyCode() == KeyEvent.KEYCODE_DEL) && (activity.mInput.getText().length() == 0)) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				activity.backspaceCount--;
			}
			if (activity.backspaceCount <= 0) {
				activity.replyUser = null; // 两次回退键后，重置评论区为话题
				activity.mTarget.setText("");
			}
		} else {
			// Any other key, or Delete with text present, resets the count to 2. The first Delete
			// press on an empty box then makes it 1 and the second makes it 0, which triggers the
			// reset.
			activity.backspaceCount = 2;
		}
		return false;
	}
}
