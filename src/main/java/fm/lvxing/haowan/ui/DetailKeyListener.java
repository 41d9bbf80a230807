package fm.lvxing.haowan.ui;

import android.view.KeyEvent;
import android.view.View;

class DetailKeyListener implements View.OnKeyListener {
    final HaowanDetailActivity activity;

    DetailKeyListener(HaowanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // 67 is KeyEvent.KEYCODE_DEL; deleting on an empty input clears the reply target
        if(event.getKeyCode() == 67 && this.activity.mAskContent.getText().length() == 0) {
            // Only the down event of a press counts, and only while the field is empty.
            if(event.getAction() == KeyEvent.ACTION_DOWN) {
                --this.activity.backspaceCount;
            }
            if(this.activity.backspaceCount <= 0) {
                this.activity.replyTarget = null;
                this.activity.mTarget.setText("");
            }
        } else {
            // Any other key, or a delete while text remains, resets the counter to 2. Two delete
            // presses on an empty field are then needed.
            this.activity.backspaceCount = 2;
        }
        // Returning false leaves the key for the field to handle as usual.
        return false;
    }
}
