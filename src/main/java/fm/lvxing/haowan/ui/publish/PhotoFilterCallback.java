/*
 * Filter callback for the master fragment: success hides the progress bar and builds the view with
 * setupView; failure shows a toast saying the filter failed.
 */
package fm.lvxing.haowan.ui.publish;

import android.view.View;

import fm.lvxing.haowan.tool.publish.PhotoBuilder;

class PhotoFilterCallback implements PhotoBuilder.BuildCallback
{
    final MasterFragment fragment;

    PhotoFilterCallback(MasterFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess()
    {
        fragment.mProgressBar.setVisibility(View.GONE);
        fragment.setupView();
    }

    @Override
    public void onFailure()
    {
        fragment.showToast("图片滤镜处理失败！");
    }
}
