/*
 * Binds the detail screen's views into the activity's fields and attaches three click listeners,
 * then clears those fields again in reset. inject finds each view by resource id through the
 * Finder, casts it to the field's type and assigns it. The description string passed with each
 * lookup names the field or method that needs the view, and the Finder uses it in its message if a
 * required view is absent or of the wrong type. reset nulls the same twelve view fields that
 * inject assigns.
 */
package fm.lvxing.haowan.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.LoadingView;

/**
 * Generic over T, so one injector serves HaowanDetailActivity and any subclass of it; the target's
 * declared field types decide what each cast must produce.
 */
public class HaowanDetailActivity$$ViewInjector<T extends HaowanDetailActivity> implements ButterKnife.Injector<T> {

	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		target.mFlipper = (ViewFlipper) finder.castView((View) finder.findRequiredView(source, R.id.viewflipper, "field 'mFlipper'"), R.id.viewflipper, "field 'mFlipper'");
		target.mLoadingView = (LoadingView) finder.castView((View) finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'"), R.id.loadingview, "field 'mLoadingView'");
		target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
		target.mTitle = (TextView) finder.castView((View) finder.findRequiredView(source, com.baidu.lib.R.id.title, "field 'mTitle'"), com.baidu.lib.R.id.title, "field 'mTitle'");
		target.mList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.list, "field 'mList'"), R.id.list, "field 'mList'");
		target.mLoadingMore = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.progressbar_bottom, "field 'mLoadingMore'"), R.id.progressbar_bottom, "field 'mLoadingMore'");
		target.mAskContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et1, "field 'mAskContent'"), R.id.et1, "field 'mAskContent'");
		target.mTarget = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.target, "field 'mTarget'"), R.id.target, "field 'mTarget'");
		// The ask button is kept in a local because the same view is both stored in mAsk and given
		// a click listener, which is why its description names both uses.
		View view = finder.findRequiredView(source, R.id.tv1, "field 'mAsk' and method 'ask'");
		target.mAsk = (TextView) finder.castView(view, R.id.tv1, "field 'mAsk'");
		// The listener goes on the raw View found above, not on the cast mAsk reference; both
		// refer to the same view.
		view.setOnClickListener(new HaowanAskClickListener(this, target));
		target.mAskView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear1, "field 'mAskView'"), R.id.linear1, "field 'mAskView'");
		target.mVoteTagContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et2, "field 'mVoteTagContent'"), R.id.et2, "field 'mVoteTagContent'");
		View view2 = finder.findRequiredView(source, R.id.tv2, "field 'mVoteTagAdd' and method 'addVoteTag'");
		target.mVoteTagAdd = (TextView) finder.castView(view2, R.id.tv2, "field 'mVoteTagAdd'");
		view2.setOnClickListener(new HaowanAddVoteTagClickListener(this, target));
		// The reload button has no field and is looked up only to receive its click listener, so
		// reset has nothing to clear for it.
		View view3 = finder.findRequiredView(source, R.id.btnload, "method 'reload'");
		view3.setOnClickListener(new DetailReloadClickListener(this, target));
	}

	@Override
	public void reset(T target) {
		// Only fields are cleared here; the click listeners set in inject stay on their views.
		target.mFlipper = null;
		target.mLoadingView = null;
		target.mToolbar = null;
		target.mTitle = null;
		target.mList = null;
		target.mLoadingMore = null;
		target.mAskContent = null;
		target.mTarget = null;
		target.mAsk = null;
		target.mAskView = null;
		target.mVoteTagContent = null;
		target.mVoteTagAdd = null;
	}

}
