/*
 * Glide request listener for loading an image file into the master fragment. When the drawable is
 * ready it hides the fragment's progress bar.
 */
package fm.lvxing.haowan.ui.publish;

import android.view.View;

import java.io.File;

class GlideImageListener implements com.bumptech.glide.request.RequestListener<File, com.bumptech.glide.load.resource.drawable.GlideDrawable>
{
    final MasterFragment fragment;

    GlideImageListener(MasterFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onException(Exception e, File resource, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource)
    {
        // Returning false on failure lets Glide apply its usual error handling to the target; the
        // progress bar is not changed here.
        return false;
    }

    @Override
    public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, File model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource)
    {
        fragment.mProgressBar.setVisibility(View.GONE);
        // Returning false lets Glide still put the drawable into the target itself.
        return false;
    }
}
