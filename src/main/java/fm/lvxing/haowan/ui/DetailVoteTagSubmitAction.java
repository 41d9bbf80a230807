/*
 * After login, submits the trimmed vote-tag text: clears the field, disables the add button, sends
 * the tag, hides the soft keyboard, adds the tag to the adapter and scrolls to it.
 */
package fm.lvxing.haowan.ui;

import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import fm.lvxing.haowan.BaseActivity;

class DetailVoteTagSubmitAction implements BaseActivity.LoginListener {
    final HaowanDetailActivity activity;

    DetailVoteTagSubmitAction(HaowanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogin() {
        String content = this.activity.mVoteTagContent.getText().toString().trim();
        if(TextUtils.isEmpty(content)) {
            this.activity.showToast("说点什么吧！");
        } else {
            // The text is already held in content, so clearing the field here does not lose what
            // gets sent.
            this.activity.mVoteTagContent.setText((CharSequence)null);
            this.activity.mVoteTagAdd.setEnabled(false);
            this.activity.sendVoteTag(content);
            ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.mAskContent.getWindowToken(), 0);
            this.activity.adapter.voteTag(content);
            // Scrolls to the first row after the headers; with two header rows that is position 2.
            this.activity.mList.scrollToPosition(this.activity.adapter.getHeaderCount());
        }

    }
}
