package fm.lvxing.haowan.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import fm.lvxing.domain.entity.AppVersionBean;
import fm.lvxing.util.ImageUtils;

import java.util.HashMap;
import java.util.Map;

class DownloadConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final AppVersionBean bean;

    /**
     * Construction method.
     *
     * @param activity
     *          {@link MainActivity}
     * @param bean
     *          version information
     */
    DownloadConfirmListener(MainActivity activity, AppVersionBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Download the new version and save the file to the download dir.
        Map<String,String> params = new HashMap<>();
        // downloadApk gets both settings in one map under the keys url and savePath.
        params.put("url", bean.getDownloadUrl());
        params.put("savePath", ImageUtils.getDownloadDir(activity));
        activity.downloadApk(params);

        // Start the download progress dialog
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setTitle("正在下载");
        activity.progressDialog.setMessage("请稍候...");
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.show();
    }
}
