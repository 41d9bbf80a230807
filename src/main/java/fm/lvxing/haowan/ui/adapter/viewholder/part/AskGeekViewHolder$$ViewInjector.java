/*
 * Binds AskGeekViewHolder fields to views found by id in the source, attaches click listeners, and
 * lets reset drop the field references. Each findRequiredView fails with an error naming the
 * described field or method when the id is absent. castView casts the found view to the field's
 * type, using the same description in its error.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.CircleImageView;

public class AskGeekViewHolder$$ViewInjector<T extends AskGeekViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.mThumb = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.circleImage1, "field 'mThumb'"), R.id.circleImage1, "field 'mThumb'");
        target.mGender = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.circleImage2, "field 'mGender'"), R.id.circleImage2, "field 'mGender'");
        target.mName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv2, "field 'mName'"), R.id.tv2, "field 'mName'");
        target.mSignature = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv3, "field 'mSignature'"), R.id.tv3, "field 'mSignature'");
        View view = (View) finder.findRequiredView(source, R.id.button, "field 'mButton' and method 'actionInvite'");
        target.mButton = (Button) finder.castView(view, R.id.button, "field 'mButton'");
        // The button view is both the mButton field and a click source; the description string
        // names 'actionInvite' as the method for its clicks.
        view.setOnClickListener(new AskGeekInviteClick(this, target));
        view = (View) finder.findRequiredView(source, R.id.relativeLayout1, "method 'toUserCenter'");
        view.setOnClickListener(new AskGeekUserClick(this, target));
    }

    @Override
    public void reset(T target) {
        // Only the view fields are cleared; the click listeners set in inject stay on their views.
        target.mThumb = null;
        target.mGender = null;
        target.mName = null;
        target.mSignature = null;
        target.mButton = null;
    }
}
