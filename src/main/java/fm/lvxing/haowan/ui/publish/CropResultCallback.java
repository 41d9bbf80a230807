/*
 * Crop callback for the crop activity. On success it closes the loading dialog and returns the
 * photoBuilder under "ENTRY" with result code 1025. On failure it closes the dialog and shows a
 * toast, leaving the activity open.
 */
package fm.lvxing.haowan.ui.publish;

import android.content.Intent;

import fm.lvxing.haowan.tool.publish.ImageCrop;

class CropResultCallback implements ImageCrop.CropCallback
{
    final CropActivity activity;

    CropResultCallback(CropActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess()
    {
        activity.loadingDialog.dismiss();
        activity.intent = new Intent();
        activity.intent.putExtra("ENTRY", activity.photoBuilder);
        // The caller tells this result apart by code 1025, so that value and the "ENTRY" key must
        // match the receiving side.
        activity.setResult(1025, activity.intent);
        activity.finish();
    }

    @Override
    public void onFailure()
    {
        activity.loadingDialog.dismiss();
        activity.showToast("图片裁剪失败");
    }
}
