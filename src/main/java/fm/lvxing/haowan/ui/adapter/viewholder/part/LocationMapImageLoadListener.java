package fm.lvxing.haowan.ui.adapter.viewholder.part;

/**
 * Notifies holder.listener with onMapLoaded(true) only from the overload that receives a resource.
 */
class LocationMapImageLoadListener implements com.bumptech.glide.g.f<String, com.bumptech.glide.load.resource.a.b_2> {
    final LocationMapViewHolder holder;

    LocationMapImageLoadListener(LocationMapViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Failure overload does nothing and returns false.
     */
    @Override
    public boolean a(Exception exception, String model,
            com.bumptech.glide.g.b.j<com.bumptech.glide.load.resource.a.b_2> target, boolean first) {
        return false;
    }

    /**
     * Reports only when a listener is set, and returns false like the other overload.
     */
    @Override
    public boolean a(com.bumptech.glide.load.resource.a.b_2 resource, String model,
            com.bumptech.glide.g.b.j<com.bumptech.glide.load.resource.a.b_2> target, boolean cached, boolean first) {
        if (this.holder.listener != null) {
            this.holder.listener.onMapLoaded(true);
        }

        return false;
    }
}
