/*
 * Login callback that flips a tip's agreed flag, shows the tip's agree count in the given
 * TextView, then asks CoterieDetailFragment to like or unlike the tip by id and redraw its icon.
 */
package fm.lvxing.haowan.ui.coterie;

import android.widget.TextView;

import fm.lvxing.domain.entity.TipEntity;
import fm.lvxing.haowan.BaseActivity;

class FragmentAgreeCallback implements BaseActivity.LoginListener {
	final CoterieDetailFragment fragment;
	final TipEntity tip;
	final TextView textView;
	FragmentAgreeCallback(CoterieDetailFragment fragment, TipEntity tip, TextView textView) {
		this.fragment = fragment;
		this.tip = tip;
		this.textView = textView;
	}

	@Override
	public void onLogin() {
		// The flag is flipped first, so the branch below acts on the new state.
		tip.setIsAgreed(!tip.isAgreed());
		textView.setText(Integer.toString(tip.getAgree()));
		if(tip.isAgreed()) {
			fragment.likeTopic(tip.getId());
			fragment.updateLikeIcon(textView, true);
		} else {
			fragment.unlikeTopic(tip.getId());
			fragment.updateLikeIcon(textView, false);
		}
	}
}
