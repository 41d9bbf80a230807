/*
 * Binds the edit screen's views and click handlers onto an EditTopicActivity. inject finds each
 * view by resource id and casts it into the matching field. It routes debounced clicks on back,
 * title_right and img1 to the activity's back, submit and addImage methods; reset clears the
 * fields again.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class EditTopicActivity$$ViewInjector<T extends EditTopicActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup fails with the quoted description if the view is absent, so each id
        // here must exist in the layout set before injection runs.
        view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.back, "field 'mBack' and method 'back'");
        target.mBack = finder.castView(view, fm.lvxing.tejia.R.id.back, "field 'mBack'");
        // DebouncingOnClickListener ignores clicks that arrive right after one it has just
        // handled, so a quick double tap runs back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.back();
            }
        });
        target.mTitle = finder.castView(finder.findRequiredView(source, com.baidu.lib.R.id.title, "field 'mTitle'"), com.baidu.lib.R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.title_right, "field 'mTitleRight' and method 'submit'");
        target.mTitleRight = finder.castView(view, fm.lvxing.tejia.R.id.title_right, "field 'mTitleRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.submit();
            }
        });
        target.mLoading = finder.castView(finder.findRequiredView(source, fm.lvxing.tejia.R.id.title_loading, "field 'mLoading'"), fm.lvxing.tejia.R.id.title_loading, "field 'mLoading'");
        target.mRecommendTitle = finder.castView(finder.findRequiredView(source, fm.lvxing.tejia.R.id.tv1, "field 'mRecommendTitle'"), fm.lvxing.tejia.R.id.tv1, "field 'mRecommendTitle'");
        target.mInput = finder.castView(finder.findRequiredView(source, fm.lvxing.tejia.R.id.et1, "field 'mInput'"), fm.lvxing.tejia.R.id.et1, "field 'mInput'");
        target.mList = finder.castView(finder.findRequiredView(source, fm.lvxing.tejia.R.id.list, "field 'mList'"), fm.lvxing.tejia.R.id.list, "field 'mList'");
        // img1 is looked up only to attach its click handler and no field keeps it, so reset has
        // nothing to clear for it.
        view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.img1, "method 'addImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.addImage();
            }
        });
    }

    /**
     * Only the fields are nulled; the listeners set in inject stay on the views.
     */
    @Override public void reset(T target) {
        target.mBack = null;
        target.mTitle = null;
        target.mTitleRight = null;
        target.mLoading = null;
        target.mRecommendTitle = null;
        target.mInput = null;
        target.mList = null;
    }
}
