/*
 * Tells the map view holder's listener that the map image has loaded, using Glide's request
 * callbacks for a drawable loaded from a string.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

class LocationMapImageLoadListener implements com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable> {
    final LocationMapViewHolder holder;

    LocationMapImageLoadListener(LocationMapViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onException(Exception exception, String model,
            com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean first) {
        // Returning false leaves failures to Glide's normal error handling, and no loaded signal
        // is sent.
        return false;
    }

    @Override
    public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model,
            com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean cached, boolean first) {
        if (this.holder.listener != null) {
            this.holder.listener.onMapLoaded(true);
        }

        // False lets Glide still put the drawable into its target; true would mean this listener
        // had shown it itself.
        return false;
    }
}
