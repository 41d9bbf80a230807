/*
 * Binds EditCoterieActivity's views and click handlers with ButterKnife. inject looks up each id
 * against the source and stores the cast view in the target's field. It also attaches a listener,
 * built from this injector and the target, to each clickable view, and reset clears the fields
 * again. The ids and field names here must stay in step with the @InjectView and @OnClick
 * annotations in the activity.
 */
package fm.lvxing.haowan.ui.coterie;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class EditCoterieActivity$$ViewInjector<T extends EditCoterieActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails with the quoted description when an id is absent, so every view
     * listed here must exist in the injected layout. The title id comes from com.baidu.lib.R
     * rather than the app's R class.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.mToolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mTitle = (TextView) finder.castView(finder.findRequiredView(source, com.baidu.lib.R.id.title, "field 'mTitle'"), com.baidu.lib.R.id.title, "field 'mTitle'");
        target.mCoterieName = (EditText) finder.castView(finder.findRequiredView(source, R.id.et1, "field 'mCoterieName'"), R.id.et1, "field 'mCoterieName'");
        target.mCoterieContent = (EditText) finder.castView(finder.findRequiredView(source, R.id.et2, "field 'mCoterieContent'"), R.id.et2, "field 'mCoterieContent'");
        target.mCity = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv1, "field 'mCity'"), R.id.tv1, "field 'mCity'");
        target.mCover = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img1, "field 'mCover'"), R.id.img1, "field 'mCover'");
        // One lookup serves both the mSubmit field and its click listener; linear1 follows the
        // same pattern.
        View view = finder.findRequiredView(source, R.id.tv2, "field 'mSubmit' and method 'toSubmit'");
        target.mSubmit = (TextView) finder.castView(view, R.id.tv2, "field 'mSubmit'");
        view.setOnClickListener(new EditCoterieSubmitListener(this, target));
        view = finder.findRequiredView(source, R.id.linear1, "field 'mSelectCityPart' and method 'toSelectCity'");
        target.mSelectCityPart = (LinearLayout) finder.castView(view, R.id.linear1, "field 'mSelectCityPart'");
        view.setOnClickListener(new EditCoterieSelectCityListener(this, target));
        // back and linear2 get only a listener; no field holds them.
        view = finder.findRequiredView(source, R.id.back, "method 'back'");
        view.setOnClickListener(new EditCoterieBackListener(this, target));
        view = finder.findRequiredView(source, R.id.linear2, "method 'toSelectCover'");
        view.setOnClickListener(new EditCoterieSelectCoverListener(this, target));
    }

    /**
     * Only the eight fields are nulled; listeners already set on the views stay attached.
     */
    @Override public void reset(T target) {
        target.mToolbar = null;
        target.mTitle = null;
        target.mCoterieName = null;
        target.mCoterieContent = null;
        target.mCity = null;
        target.mCover = null;
        target.mSubmit = null;
        target.mSelectCityPart = null;
    }
}
