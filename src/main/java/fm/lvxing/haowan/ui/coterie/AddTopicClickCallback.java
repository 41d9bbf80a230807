/*
 * Login callback that, once the user is logged in, opens EditTopicActivity in add-topic mode for
 * the fragment's group, passing the fragment's groupId under the INT extra.
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.Intent;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.ui.EditTopicActivity;

class AddTopicClickCallback implements BaseActivity.LoginListener {
	final CoterieDetailFragment fragment;
	AddTopicClickCallback(CoterieDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLogin() {
		fragment.intent = new Intent(fragment.getActivity(), EditTopicActivity.class);
		fragment.intent.putExtra("ACTION", UiAction.ADD_TOPIC);
		fragment.intent.putExtra("INT", fragment.groupId);
		fragment.startActivity(fragment.intent);
	}
}
