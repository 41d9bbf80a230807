/*
 * After login, opens a screen from the fragment with request code 200, passing the stored index as
 * "INT" and content as "STR". When isAnswer is false it starts EditTopicActivity with ACTION set
 * to UiAction.Add_ANSWER. When isAnswer is true it starts AnswerDetailActivity with "BOOL" set to
 * true.
 */
package fm.lvxing.haowan.ui.recommend;

import android.content.Intent;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.ui.EditTopicActivity;

class RequireFragmentOpenCallback implements BaseActivity.LoginListener {
    final RequireRecommendFragment fragment;
    final boolean isAnswer;
    final int index;
    final String content;

    RequireFragmentOpenCallback(RequireRecommendFragment fragment, boolean isAnswer, int index, String content) {
        this.fragment = fragment;
        this.isAnswer = isAnswer;
        this.index = index;
        this.content = content;
    }

    @Override
    public void onLogin() {
        if (!isAnswer) {
            Intent intent = new Intent(fragment.getActivity(), EditTopicActivity.class);
            intent.putExtra("ACTION", UiAction.Add_ANSWER);
            intent.putExtra("INT", index);
            intent.putExtra("STR", content);
            // Started from the fragment, so the result comes back to the fragment's
            // onActivityResult with request code 200.
            fragment.startActivityForResult(intent, 200);
        } else {
            Intent intent = new Intent(fragment.getActivity(), AnswerDetailActivity.class);
            intent.putExtra("BOOL", true);
            intent.putExtra("INT", index);
            intent.putExtra("STR", content);
            fragment.startActivityForResult(intent, 200);
        }
    }
}
