package fm.lvxing.haowan.ui;

import android.text.Editable;
import android.text.TextWatcher;

class KeywordWatcher implements TextWatcher {
    final GlobalSearchActivity activity;

    KeywordWatcher(GlobalSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            activity.mViewFlipper.setDisplayedChild(0);
        }
    }
}
