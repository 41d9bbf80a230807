/*
 * Crop callback for the master fragment: success goes on to processAndShow, failure shows a toast
 * saying the crop failed.
 */
package fm.lvxing.haowan.ui.publish;

import fm.lvxing.haowan.tool.publish.ImageCrop;

class CropFailureCallback implements ImageCrop.CropCallback
{
    final MasterFragment fragment;
    
    CropFailureCallback(MasterFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess()
    {
        fragment.processAndShow();
    }

    @Override
    public void onFailure()
    {
        fragment.showToast("图片裁剪失败！");
    }
}
