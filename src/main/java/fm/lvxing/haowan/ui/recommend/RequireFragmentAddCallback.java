/*
 * After login, opens AddRecommendActivity from the fragment with request code 200, so the result
 * is delivered to the fragment's onActivityResult.
 */
package fm.lvxing.haowan.ui.recommend;

import android.content.Intent;

import fm.lvxing.haowan.BaseActivity;

class RequireFragmentAddCallback implements BaseActivity.LoginListener {
    final RequireRecommendFragment fragment;

    RequireFragmentAddCallback(RequireRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLogin() {
        Intent intent = new Intent(fragment.getActivity(), AddRecommendActivity.class);
        fragment.startActivityForResult(intent, 200);
    }
}
