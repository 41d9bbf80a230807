/*
 * Extends the photo holder binding with a share panel. After the parent binds the pager and the
 * thumbnail list, inject stores the panel view and wires the close button and the four share
 * buttons to the target. reset clears the parent's fields and then the panel field.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class HaowanListPhotoShareHolderItem$$ViewInjector<T extends HaowanListPhotoShareHolderItem> extends HaowanListPhotoHolderItem$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // The parent runs first, so the inherited fields are set before the share views are looked up.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.publish_share, "field 'mShare'");
    target.mShare = finder.castView(view, R.id.publish_share, "field 'mShare'");
    view = finder.findRequiredView(source, R.id.share_close, "method 'close'");
    // The close, friend, Weibo and WeChat buttons each get a listener object built from this
    // injector and the target.
    view.setOnClickListener(new PhotoShareCloseListener(this, target));
    view = finder.findRequiredView(source, R.id.share_friend, "method 'shareFriend'");
    view.setOnClickListener(new PhotoShareFriendListener(this, target));
    view = finder.findRequiredView(source, R.id.share_weibo, "method 'shareWeibo'");
    view.setOnClickListener(new PhotoShareWeiboListener(this, target));
    view = finder.findRequiredView(source, R.id.share_weixin, "method 'shareWeixin'");
    view.setOnClickListener(new PhotoShareWeixinListener(this, target));
    view = finder.findRequiredView(source, R.id.share_qzone, "method 'shareQzone'");
    // The Qzone button instead gets an inline debouncing listener that calls shareQzone on the
    // target.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shareQzone();
      }
    });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mShare = null;
  }
}
