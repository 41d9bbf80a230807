/*
 * Confirm handler for the update dialog. It passes the new version's download URL and a local save
 * path to downloadApk as a map. Then it creates and shows a progress dialog.
 */
package fm.lvxing.haowan.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import fm.lvxing.domain.entity.AppVersionBean;
import fm.lvxing.util.ImageUtils;

import java.util.HashMap;
import java.util.Map;

class SettingDownloadConfirmListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;
    final AppVersionBean bean;

    SettingDownloadConfirmListener(SettingActivity settingActivity, AppVersionBean appVersionBean) {
        this.activity = settingActivity;
        this.bean = appVersionBean;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Map<String, Object> params = new HashMap<>();
        params.put("url", this.bean.getDownloadUrl());
        params.put("savePath", ImageUtils.getSavePath(this.activity));
        this.activity.downloadApk(params);
        // A new dialog is assigned on every confirm, so the activity keeps a handle only to the
        // latest one.
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setTitle("正在下载");
        this.activity.progressDialog.setMessage("请稍候...");
        // Style 0 is ProgressDialog.STYLE_SPINNER, an indeterminate spinner rather than a
        // percentage bar.
        this.activity.progressDialog.setProgressStyle(0);
        this.activity.progressDialog.show();
    }
}
