/*
 * Wires HaowanDetailVoteTagHolder to its views. inject finds each required view by id in source,
 * casts it into the matching field and attaches click or long-click listeners, and reset nulls the
 * six fields. Each description string passed to findRequiredView names the field and method that a
 * missing view belongs to.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.CircleImageView;

public class HaowanDetailVoteTagHolder$$ViewInjector<T extends HaowanDetailVoteTagHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.haowan_icon, "field 'ownerIcon' and method 'ownerIconClick'");
    target.ownerIcon = finder.castView(view, R.id.haowan_icon, "field 'ownerIcon'");
    // The same view is both stored in ownerIcon and given a click listener built from this
    // injector and the target.
    view.setOnClickListener(
      new VoteTagOwnerIconClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.linear1, "field 'tag' and method 'voteTag'");
    target.tag = finder.castView(view, R.id.linear1, "field 'tag'");
    view.setOnClickListener(
      new VoteTagClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv1, "field 'tagContent'");
    target.tagContent = finder.castView(view, R.id.tv1, "field 'tagContent'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tagSize'");
    target.tagSize = finder.castView(view, R.id.tv2, "field 'tagSize'");
    view = finder.findRequiredView(source, R.id.after_icon, "field 'afterIcon'");
    target.afterIcon = finder.castView(view, R.id.after_icon, "field 'afterIcon'");
    view = finder.findRequiredView(source, R.id.front_icon, "field 'frontIcon'");
    target.frontIcon = finder.castView(view, R.id.front_icon, "field 'frontIcon'");
    // linear2 only gets a long-click listener and is never stored in a field, so reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.linear2, "method 'removeVoteTag'");
    view.setOnLongClickListener(
      new VoteTagLongClickListener(this, target)
    );
  }

  @Override public void reset(T target) {
    target.ownerIcon = null;
    target.tag = null;
    target.tagContent = null;
    target.tagSize = null;
    target.afterIcon = null;
    target.frontIcon = null;
  }
}
