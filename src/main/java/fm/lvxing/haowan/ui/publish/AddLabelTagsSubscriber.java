/*
 * Takes a list of SimpleTag items from an Rx stream and builds one clickable tag view per item
 * inside the activity's inlineBlock container. The activity's progress bar is hidden whether tags
 * or an error arrive. Every tag view shares the activity's clickListener, so click handling lives
 * in the activity and not here.
 */
package fm.lvxing.haowan.ui.publish;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fm.lvxing.haowan.model.search.SimpleTag;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;

import java.util.List;

import rx.Subscriber;

class AddLabelTagsSubscriber extends Subscriber {
  final AddLabelTextActivity activity;

  AddLabelTagsSubscriber(AddLabelTextActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object o) {
    List<SimpleTag> simpleTagList = (List<SimpleTag>) o;
    showTags(simpleTagList);
  }

  @Override
  public void onCompleted() {
    unsubscribe();
  }

  @Override
  public void onError(Throwable e) {
    unsubscribe();
    activity.progressBar.setVisibility(View.GONE);
    // On error no tags are added and the user only sees a short toast.
    activity.showToast("出错了");
  }
  public void showTags(final List<SimpleTag> list){
    activity.progressBar.setVisibility(View.GONE);
    // Sizes are converted from dp once, before the loop: a 12dp right and bottom gap between tags
    // and a fixed 30dp tag height.
    int recommendPadding=CommonUtils.dipToPxInt(activity,12);
    int tagHeight = CommonUtils.dipToPxInt(activity, 30);

    for (int i=0;i<list.size();i++){
      TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.inline_block_textview_item,null);
      RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, tagHeight);
      layoutParams.setMargins(0, 0, recommendPadding, recommendPadding);
      tv.setText(list.get(i).getTag());
      tv.setLayoutParams(layoutParams);
      tv.setOnClickListener(activity.clickListener);
      activity.inlineBlock.addView(tv);
      // Visibility is only set inside the loop, so an empty list leaves inlineBlock as it was,
      // while the progress bar is still hidden.
      activity.inlineBlock.setVisibility(View.VISIBLE);
    }
  }
}
