/*
 * Shows the device's photo albums as a list, one row per image bucket, with a thumbnail of the
 * bucket's first image and the text "name(count)". addBuckets appends buckets and redraws the
 * whole list. Binding reads a rotation degree for the first image through ImageUtils and adds a
 * rotation transform to the Glide request when it is non-zero. Tapping a row posts a CHOOSE_ALBUM
 * event carrying that row's position on the default EventBus.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.model.ImageBucket;
import fm.lvxing.haowan.model.ImageItem;
import fm.lvxing.haowan.tool.glide.RotationTransformation;
import fm.lvxing.haowan.ui.publish.PhotoChooseActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.util.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {

    /**
     * Row positions map one to one onto this list, which is only ever appended to.
     */
    private List<ImageBucket> buckets = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public AlbumAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows its buckets twice.
     */
    public void addBuckets(List<ImageBucket> buckets) {
        this.buckets.addAll(buckets);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        bindItem(holder, position);

    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    public AlbumViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.album_choose_item, parent, false);
        return new AlbumViewHolder(view);
    }

    public void bindItem(AlbumViewHolder holder, int position) {


        // bind declares IOException; any exception is logged and the
        // row keeps whatever was set before it.
        try {
            holder.bind(position);
        } catch (Exception exception) {
            exception.printStackTrace();
            Log.e("nahaowan", "read degree error ");
        }

    }

    @Override
    public int getItemCount() {
        return buckets.size();
    }


    class AlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView thumbnail;
        TextView nameText;
        RelativeLayout container;

        /**
         * Per-holder state, overwritten on each bind; onClick reads position from here, so it
         * reports the row last bound to this holder.
         */
        int position;
        ImageBucket bucket;
        String firstImagePath;
        int degree;


        public AlbumViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.img1);
            nameText = (TextView) itemView.findViewById(R.id.tv1);
            container = (RelativeLayout) itemView.findViewById(R.id.linear1);
        }

        void bind(int position) throws IOException {
            this.position = position;
            bucket = buckets.get(position);

            // An empty bucket skips all updates, so a recycled holder keeps the thumbnail, text
            // and click listener of the row it showed before.
            if (bucket.getImageList().size() > 0) {
                ImageItem imgItem = bucket.getImageList().get(0);
                // The thumbnail loads from the path that ImageUtils.getPath resolves, while the
                // degree below is read from getImagePath.
                firstImagePath = ImageUtils.getPath(imgItem);
                if (!TextUtils.isEmpty(firstImagePath)) {
                    try {
                        // Any failure while reading the degree falls back to 0, which skips the
                        // rotation transform.
                        degree = ImageUtils.readPictureDegree(imgItem.getImagePath());
                    } catch (Exception exception) {
                        Log.e("nahaowan", "read degree error ");
                        degree = 0;
                    }

                    // Clears the old bitmap first so a recycled row does not show the previous
                    // album while Glide loads.
                    thumbnail.setImageBitmap(null);
                    // Decodes at most 200x200 and shows a copy at one tenth of that size until the
                    // full request finishes.
                    BitmapRequestBuilder<File, Bitmap> requestBuilder = Glide.with(context)
                            .load(new File(firstImagePath))
                            .asBitmap()
                            .override(200, 200)
                            .thumbnail(0.1f);

                    // rotate the thumbnail to the photo's stored orientation
                    if (degree != 0) {
                        requestBuilder.transform(new RotationTransformation(context, degree));
                    }

                    requestBuilder.into(thumbnail);

                    // For example, a bucket named "Camera" with 12 images shows "Camera(12)".
                    nameText.setText(String.format("%s(%d)", bucket.getBucketName(), bucket.getCount()));

                    // The listener is attached only for buckets whose first image has a non-empty
                    // path.
                    container.setOnClickListener(this);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // The position stored at bind time is sent as the bucket index into buckets.
            EventBus.getDefault().post(new PhotoChooseActivity.ChooseEvent(UiAction.CHOOSE_ALBUM, position));
        }
    }

}
