/*
 * Binds TopicDetailActivity's layout. inject looks up nine views (flipper, toolbar, title, list,
 * loading view, input box, submit progress bar, submit text and reply-target text) as required
 * views and casts each to its field's type. reset then nulls all nine fields. The title id comes
 * from the com.baidu.lib resource class rather than the app's own R.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fm.lvxing.tejia.R;

public class TopicDetailActivity$$ViewInjector<T extends TopicDetailActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.mFlipper = finder.castView(finder.findRequiredView(source, R.id.viewflipper, "field 'mFlipper'"), R.id.viewflipper, "field 'mFlipper'");
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mTitle = finder.castView(finder.findRequiredView(source, com.baidu.lib.R.id.title, "field 'mTitle'"), com.baidu.lib.R.id.title, "field 'mTitle'");
        target.mList = finder.castView(finder.findRequiredView(source, R.id.list, "field 'mList'"), R.id.list, "field 'mList'");
        target.mLoadingView = finder.castView(finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'"), R.id.loadingview, "field 'mLoadingView'");
        target.mInput = finder.castView(finder.findRequiredView(source, R.id.et1, "field 'mInput'"), R.id.et1, "field 'mInput'");
        target.mSubmitLoading = finder.castView(finder.findRequiredView(source, R.id.submit_loading, "field 'mSubmitLoading'"), R.id.submit_loading, "field 'mSubmitLoading'");
        View view;
        // The tv1 view serves both as the mSubmit field and as the click target for submit, so it
        // is looked up once and the description names both uses for the error raised when it is
        // missing.
        view = finder.findRequiredView(source, R.id.tv1, "field 'mSubmit' and method 'submit'");
        target.mSubmit = finder.castView(view, R.id.tv1, "field 'mSubmit'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.submit();
                    }
                });
        target.mTarget = finder.castView(finder.findRequiredView(source, R.id.target, "field 'mTarget'"), R.id.target, "field 'mTarget'");
    }

    /**
     * Only the fields are cleared; the submit listener stays on the view.
     */
    @Override public void reset(T target) {
        target.mFlipper = null;
        target.mToolbar = null;
        target.mTitle = null;
        target.mList = null;
        target.mLoadingView = null;
        target.mInput = null;
        target.mSubmitLoading = null;
        target.mSubmit = null;
        target.mTarget = null;
    }
}
