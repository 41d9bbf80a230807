/*
 * Starts a share once the share activity's layout is ready. It builds a non-cancelable progress
 * dialog, shows it only while the activity is resumed, and registers a destroy callback that
 * dismisses it. It then dispatches on shareApp: each recognised value retitles the dialog before
 * calling its share routine.
 */
package fm.lvxing.haowan.ui;

import android.support.v7.app.AlertDialog;
import fm.lvxing.haowan.BaseActivity;

class ShareStartCallback implements BaseActivity.LayoutReadyListener {
    final ShareActivity activity;

    ShareStartCallback(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutReady() {
        // 显示分享中
        activity.progressDialog = new AlertDialog.Builder(activity).setTitle("分享")
                .setMessage("准备分享...").setCancelable(false).create();
        // When the activity is not resumed, the dialog is created but never shown, no cleanup is
        // registered and no share starts.
        if (!activity.resumed) return;
        activity.progressDialog.show();
        activity.addDestroyCallback(new ShareDismissCallback(this));
        activity.progressDialog.setCanceledOnTouchOutside(false);

        // These are independent ifs rather than else-ifs, but the compared values are distinct, so
        // at most one branch runs. An unrecognised shareApp starts no share.
        if (activity.shareApp.equals("weixin_timeline")) {
            // 分享到朋友圈
            activity.progressDialog.setTitle("分享到微信朋友圈");
            activity.shareWeixin("timeline");
        }
        if (activity.shareApp.equals("weixin")) {
            // 分享给微信好友
            activity.progressDialog.setTitle("分享给微信好友");
            activity.shareWeixin("session");
        }
        if (activity.shareApp.equals("qq")) {
            // 分享到QQ
            activity.progressDialog.setTitle("分享给QQ好友");
            activity.shareQq("qq");
        }
        if (activity.shareApp.equals("qzone")) {
            // 分享到QQ空间
            activity.progressDialog.setTitle("分享到QQ空间");
            activity.shareQq("qzone");
        }
        if (activity.shareApp.equals("weibo")) {
            // 分享到微博
            activity.progressDialog.setTitle("分享到微博");
            activity.dispatchShare();
        }
    }
}
