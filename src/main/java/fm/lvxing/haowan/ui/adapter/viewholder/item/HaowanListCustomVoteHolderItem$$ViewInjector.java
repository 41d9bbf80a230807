/*
 * Implements ButterKnife's Injector for HaowanListCustomVoteHolderItem: inject finds the required
 * hCustomTagGroup and hVoteUsers views in source and casts them into mCustomTagFlowGroupView and
 * mVoteUsers, and reset nulls both. Neither view gets a listener here; the holder sets its own
 * listeners on the tag views it creates in bind.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.CustomTagFlowGroupView;

public class HaowanListCustomVoteHolderItem$$ViewInjector<T extends HaowanListCustomVoteHolderItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hCustomTagGroup, "field 'mCustomTagFlowGroupView'");
    target.mCustomTagFlowGroupView = finder.castView(view, R.id.hCustomTagGroup, "field 'mCustomTagFlowGroupView'");
    view = finder.findRequiredView(source, R.id.hVoteUsers, "field 'mVoteUsers'");
    target.mVoteUsers = finder.castView(view, R.id.hVoteUsers, "field 'mVoteUsers'");
  }

  @Override public void reset(T target) {
    target.mCustomTagFlowGroupView = null;
    target.mVoteUsers = null;
  }
}
