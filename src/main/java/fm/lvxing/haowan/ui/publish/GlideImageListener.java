package fm.lvxing.haowan.ui.publish;

import android.view.View;

import java.io.File;

class GlideImageListener implements com.bumptech.glide.g.f<File, com.bumptech.glide.load.resource.a.b_2>
{
    final MasterFragment fragment;

    GlideImageListener(MasterFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Returns false and does nothing else.
     */
    @Override
    public boolean a(Exception e, File resource, com.bumptech.glide.g.b.j<com.bumptech.glide.load.resource.a.b_2> target, boolean isFirstResource)
    {
        return false;
    }

    @Override
    public boolean a(com.bumptech.glide.load.resource.a.b_2 resource, File model, com.bumptech.glide.g.b.j<com.bumptech.glide.load.resource.a.b_2> target, boolean isFromMemoryCache, boolean isFirstResource)
    {
        // Only this method hides the progress bar; both return false.
        fragment.mProgressBar.setVisibility(View.GONE);
        return false;
    }
}
