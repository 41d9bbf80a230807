/*
 * Binds sixteen child views of a HaowanEntryView to its public fields by resource id, and clears
 * them again. inject looks up each view in the given source with findRequiredView and casts it to
 * the field's type with castView, so the target's layout must already contain every listed id
 * before it runs. reset sets the same sixteen fields to null, so the target no longer holds those
 * views. Both methods must cover the same field list, or a reset leaves some views referenced.
 */
package fm.lvxing.widget;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class HaowanEntryView$$ViewInjector<T extends fm.lvxing.widget.HaowanEntryView> implements ButterKnife.Injector<T> {
  /**
   * Each lookup throws an exception naming the field when the id is missing from source, and the
   * cast does the same when the view has another type. So one missing or wrongly typed view stops
   * the injection at that field, and fields assigned before it keep their values.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mAuthorThumber = finder.castView(finder.findRequiredView(source, R.id.hAuthorThumb, "field 'mAuthorThumber'"), R.id.hAuthorThumb, "field 'mAuthorThumber'");
    target.mAuthorName = finder.castView(finder.findRequiredView(source, R.id.hAuthorName, "field 'mAuthorName'"), R.id.hAuthorName, "field 'mAuthorName'");
    target.mPublishTime = finder.castView(finder.findRequiredView(source, R.id.hPublishTime, "field 'mPublishTime'"), R.id.hPublishTime, "field 'mPublishTime'");
    target.mLocation = finder.castView(finder.findRequiredView(source, R.id.hLocation, "field 'mLocation'"), R.id.hLocation, "field 'mLocation'");
    target.mDetail = finder.castView(finder.findRequiredView(source, R.id.hDetail, "field 'mDetail'"), R.id.hDetail, "field 'mDetail'");
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.hTitle, "field 'mTitle'"), R.id.hTitle, "field 'mTitle'");
    target.mSplit = finder.castView(finder.findRequiredView(source, R.id.split, "field 'mSplit'"), R.id.split, "field 'mSplit'");
    target.mBeenIcon = finder.castView(finder.findRequiredView(source, R.id.hBeenIcon, "field 'mBeenIcon'"), R.id.hBeenIcon, "field 'mBeenIcon'");
    target.mBeenCount = finder.castView(finder.findRequiredView(source, R.id.hBeenCount, "field 'mBeenCount'"), R.id.hBeenCount, "field 'mBeenCount'");
    target.mToGoIcon = finder.castView(finder.findRequiredView(source, R.id.hToGoIcon, "field 'mToGoIcon'"), R.id.hToGoIcon, "field 'mToGoIcon'");
    target.mToGoCount = finder.castView(finder.findRequiredView(source, R.id.hToGoCount, "field 'mToGoCount'"), R.id.hToGoCount, "field 'mToGoCount'");
    target.mAskIcon = finder.castView(finder.findRequiredView(source, R.id.hAskIcon, "field 'mAskIcon'"), R.id.hAskIcon, "field 'mAskIcon'");
    target.mAskCount = finder.castView(finder.findRequiredView(source, R.id.hAskCount, "field 'mAskCount'"), R.id.hAskCount, "field 'mAskCount'");
    target.mShare = finder.castView(finder.findRequiredView(source, R.id.hShare, "field 'mShare'"), R.id.hShare, "field 'mShare'");
    target.mCustomTagFlowGroupView = finder.castView(finder.findRequiredView(source, R.id.hCustomTagGroup, "field 'mCustomTagFlowGroupView'"), R.id.hCustomTagGroup, "field 'mCustomTagFlowGroupView'");
    target.mVoteUsers = finder.castView(finder.findRequiredView(source, R.id.hVoteUsers, "field 'mVoteUsers'"), R.id.hVoteUsers, "field 'mVoteUsers'");
  }

  /**
   * Only the fields are cleared; the views stay in the target's hierarchy.
   */
  @Override public void reset(T target) {
    target.mAuthorThumber = null;
    target.mAuthorName = null;
    target.mPublishTime = null;
    target.mLocation = null;
    target.mDetail = null;
    target.mTitle = null;
    target.mSplit = null;
    target.mBeenIcon = null;
    target.mBeenCount = null;
    target.mToGoIcon = null;
    target.mToGoCount = null;
    target.mAskIcon = null;
    target.mAskCount = null;
    target.mShare = null;
    target.mCustomTagFlowGroupView = null;
    target.mVoteUsers = null;
  }
}
