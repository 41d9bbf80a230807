/*
 * Binds FindCoterieActivity's views and click handlers with ButterKnife. inject looks each id up
 * as a required view and casts it into the target's field. It attaches listener objects, built
 * from this injector and the target, to linear1, img1, img2 and btnload, and reset nulls the seven
 * fields. Ids and field names must match the activity's @InjectView and @OnClick annotations, and
 * a missing id makes inject fail with the quoted description.
 */
package fm.lvxing.haowan.ui.coterie;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.ListLayoutView;
import fm.lvxing.widget.LoadingView;

public class FindCoterieActivity$$ViewInjector<T extends FindCoterieActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.mToolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mTitle = (TextView) finder.castView(finder.findRequiredView(source, com.baidu.lib.R.id.title, "field 'mTitle'"), com.baidu.lib.R.id.title, "field 'mTitle'");
        target.mFlipper = (ViewFlipper) finder.castView(finder.findRequiredView(source, R.id.viewflipper, "field 'mFlipper'"), R.id.viewflipper, "field 'mFlipper'");
        target.mLoadingView = (LoadingView) finder.castView(finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'"), R.id.loadingview, "field 'mLoadingView'");
        target.mList = (ListLayoutView) finder.castView(finder.findRequiredView(source, R.id.list, "field 'mList'"), R.id.list, "field 'mList'");
        // linear1 is looked up once and used for both the mAddCoterie field and its click
        // listener.
        View view = finder.findRequiredView(source, R.id.linear1, "field 'mAddCoterie' and method 'toAddCorerie'");
        target.mAddCoterie = (LinearLayout) finder.castView(view, R.id.linear1, "field 'mAddCoterie'");
        view.setOnClickListener(new FindCoterieAddListener(this, target));
        target.mEmpty = (TextView) finder.castView(finder.findRequiredView(source, R.id.public_default_empty_txt, "field 'mEmpty'"), R.id.public_default_empty_txt, "field 'mEmpty'");
        // img1, img2 and btnload are bound only to listeners; the activity keeps no field for
        // them.
        view = finder.findRequiredView(source, R.id.img1, "method 'back'");
        view.setOnClickListener(new FindCoterieBackListener(this, target));
        view = finder.findRequiredView(source, R.id.img2, "method 'search'");
        view.setOnClickListener(new FindCoterieSearchListener(this, target));
        view = finder.findRequiredView(source, R.id.btnload, "method 'reLoad'");
        view.setOnClickListener(new FindCoterieReloadListener(this, target));
    }

    /**
     * Listeners attached in inject are left on the views.
     */
    @Override public void reset(T target) {
        target.mToolbar = null;
        target.mTitle = null;
        target.mFlipper = null;
        target.mLoadingView = null;
        target.mList = null;
        target.mAddCoterie = null;
        target.mEmpty = null;
    }
}
