/*
 * Binds the views of AskGeekActivity's layout to that activity's fields and attaches its click
 * listeners. inject looks up each id through the Finder in source, casts the view to the field's
 * type and assigns it, so the fields are usable only after inject has run. reset nulls the same
 * eight fields and leaves listeners in place. The quoted strings describe the field or method a
 * lookup serves; ButterKnife uses them in the error it raises when a required view is missing or
 * has the wrong type.
 */
package fm.lvxing.haowan.ui.recommend;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.ListLayoutView;
import fm.lvxing.widget.LoadingView;

public class AskGeekActivity$$ViewInjector<T extends AskGeekActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.edit, "field 'mSearch'");
      target.mSearch = (EditText) finder.castView(view, R.id.edit, "field 'mSearch'");
      // The same view is both stored in mClearBtn and given a ClearClickListener, built from this
      // injector and the target; the description names the method 'clear'.
      view = finder.findRequiredView(source, R.id.clearBtn, "field 'mClearBtn' and method 'clear'");
      target.mClearBtn = (ImageButton) finder.castView(view, R.id.clearBtn, "field 'mClearBtn'");
      view.setOnClickListener(
        new ClearClickListener(this, target));
      // tv2 is the top action button; its OperClickListener is built the same way and the
      // description names the method 'oper'.
      view = finder.findRequiredView(source, R.id.tv2, "field 'mButton' and method 'oper'");
      target.mButton = (TextView) finder.castView(view, R.id.tv2, "field 'mButton'");
      view.setOnClickListener(
        new OperClickListener(this, target));
      view = finder.findRequiredView(source, R.id.viewflipper, "field 'mFlipper'");
      target.mFlipper = (ViewFlipper) finder.castView(view, R.id.viewflipper, "field 'mFlipper'");
      view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
      target.mLoadingView = (LoadingView) finder.castView(view, R.id.loadingview, "field 'mLoadingView'");
      view = finder.findRequiredView(source, R.id.listLayoutView, "field 'mListLayoutView'");
      target.mListLayoutView = (ListLayoutView) finder.castView(view, R.id.listLayoutView, "field 'mListLayoutView'");
      view = finder.findRequiredView(source, R.id.tv1, "field 'mLocation'");
      target.mLocation = (TextView) finder.castView(view, R.id.tv1, "field 'mLocation'");
      view = finder.findRequiredView(source, R.id.public_default_empty_txt, "field 'mEmpty'");
      target.mEmpty = (TextView) finder.castView(view, R.id.public_default_empty_txt, "field 'mEmpty'");
      // btnload is looked up only to receive a listener, so no field is set and reset has nothing
      // to clear for it.
      view = finder.findRequiredView(source, R.id.btnload, "method 'reload'");
      view.setOnClickListener(
        new ReloadClickListener(this, target));
    }

    /**
     * Only field references are cleared; click listeners set in inject stay on their views.
     */
    @Override public void reset(T target) {
      target.mSearch = null;
      target.mClearBtn = null;
      target.mButton = null;
      target.mFlipper = null;
      target.mLoadingView = null;
      target.mListLayoutView = null;
      target.mLocation = null;
      target.mEmpty = null;
    }
}
