/*
 * Connects a HaowanListFragment to its inflated views through ButterKnife. inject looks up each id
 * in source with the Finder, casts the view into the matching target field, and for clickable ids
 * attaches a DebouncingOnClickListener that calls a target method. Two ids route to fabClick and
 * two to reload, while the login id gets only a listener and no field. reset later nulls the eight
 * view fields but leaves the listeners on the views.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fm.lvxing.tejia.R;

public class HaowanListFragment$$ViewInjector<T extends HaowanListFragment> implements
		ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.viewflipper, "field 'mFlipper'");
		target.mFlipper = finder.castView(view, R.id.viewflipper, "field 'mFlipper'");
		view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
		target.mLoadingView = finder.castView(view, R.id.loadingview, "field 'mLoadingView'");
		view = finder.findRequiredView(source, R.id.list, "field 'mList'");
		target.mList = finder.castView(view, R.id.list, "field 'mList'");
		view = finder.findRequiredView(source, R.id.swipe, "field 'mSwipe'");
		target.mSwipe = finder.castView(view, R.id.swipe, "field 'mSwipe'");
		view = finder.findRequiredView(source, R.id.progressbar_bottom, "field 'mProgressBar'");
		target.mProgressBar = finder.castView(view, R.id.progressbar_bottom, "field 'mProgressBar'");
		// The same looked-up view both fills mFab and receives the listener, so the description
		// names the field and the method together; the empty-state image below is wired to the
		// same fabClick.
		view = finder.findRequiredView(source, R.id.fab, "field 'mFab' and method 'fabClick'");
		target.mFab = finder.castView(view, R.id.fab, "field 'mFab'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.fabClick();
			}
		});
		view = finder.findRequiredView(source, R.id.public_default_empty_image, "field 'mFollowEmptyImage' and method 'fabClick'");
		target.mFollowEmptyImage = finder.castView(view, R.id.public_default_empty_image, "field 'mFollowEmptyImage'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.fabClick();
			}
		});
		view = finder.findRequiredView(source, R.id.public_default_empty_txt, "field 'mFollowEmptyTxt'");
		target.mFollowEmptyTxt = finder.castView(view, R.id.public_default_empty_txt, "field 'mFollowEmptyTxt'");
		// This view and refresh_empty are needed only for their listeners, so the lookup result is
		// never cast or stored.
		view = finder.findRequiredView(source, R.id.btnload, "method 'reload'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				android.view.View p0
			) {
				target.reload();
			}
		});
		view = finder.findRequiredView(source, R.id.refresh_empty, "method 'reload'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				android.view.View p0
			) {
				target.reload();
			}
		});
		view = finder.findRequiredView(source, R.id.login, "method 'login'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				android.view.View p0
			) {
				target.login();
			}
		});
	}

	@Override
	public void reset(T target) {
		target.mFlipper = null;
		target.mLoadingView = null;
		target.mList = null;
		target.mSwipe = null;
		target.mProgressBar = null;
		target.mFab = null;
		target.mFollowEmptyImage = null;
		target.mFollowEmptyTxt = null;
	}
}
