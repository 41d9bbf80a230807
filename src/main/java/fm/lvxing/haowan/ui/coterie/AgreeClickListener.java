/*
 * Login callback that flips a tip's agreed flag, shows the tip's agree count in the given
 * TextView, then asks MyTopicActivity to like or unlike the tip by id and redraw its icon.
 */
package fm.lvxing.haowan.ui.coterie;

import android.widget.TextView;

import fm.lvxing.domain.entity.TipEntity;
import fm.lvxing.haowan.BaseActivity;

class AgreeClickListener implements BaseActivity.LoginListener {
	final MyTopicActivity activity;
	final TipEntity tip;
	final TextView textView;
	AgreeClickListener(MyTopicActivity activity, TipEntity tip, TextView textView) {
		this.activity = activity;
		this.tip = tip;
		this.textView = textView;
	}

	@Override
	public void onLogin() {
		// The flag is flipped first, so the branch below acts on the new state.
		tip.setIsAgreed(!tip.isAgreed());
		textView.setText(Integer.toString(tip.getAgree()));
		if(tip.isAgreed()) {
			activity.likeTopic(tip.getId());
			activity.updateLikeIcon(textView, true);
		} else {
			activity.unlikeTopic(tip.getId());
			activity.updateLikeIcon(textView, false);
		}
	}
}
