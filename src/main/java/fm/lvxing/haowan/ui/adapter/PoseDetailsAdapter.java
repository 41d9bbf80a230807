/*
 * Shows a fixed list of poses as RecyclerView rows with a preview image, author, name and
 * description. The constructor copies the list and takes the item count once. onCreateViewHolder
 * and onBindViewHolder forward to createHolder and bindHolder, which inflate a row and let the
 * holder fill it from poses. Previews go through displayImage, which tries the "pose" disk cache
 * when it exists. Tapping a row posts a POSE_SELECTED event on the default EventBus carrying that
 * pose.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.PoseEntity;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.ui.PoseAllActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.StringUtils;
import fm.lvxing.util.cache.AudioCache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PoseDetailsAdapter extends RecyclerView.Adapter<PoseDetailsAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private DisplayImageOptions defaultOptions;
    private DisplayImageOptions previewOptions;
    private ImageLoader imageLoader;

    /**
     * Private copy of the caller's list; only the constructor fills it, so later edits to the
     * caller's list are not seen here.
     */
    private List<PoseEntity> poses = new ArrayList<>();
    /**
     * Captured once from poses in the constructor and returned by getItemCount.
     */
    private int itemCount;

    private ImageLoadingListener imageLoadingListener = new PoseImageLoadingListener(this);

    /**
     * Null when the cache could not be opened; displayImage then skips cache lookups and uses
     * defaultOptions.
     */
    AudioCache diskCache;


    public PoseDetailsAdapter(final Context context, List<PoseEntity> poses) {
        inflater = LayoutInflater.from(context);
        this.poses.clear();
        this.poses.addAll(poses);
        this.itemCount = this.poses.size();

        imageLoader = CommonUtils.getImageLoader(context);
        defaultOptions = CommonUtils.cachedInMemoryOptions();
        previewOptions = CommonUtils.noCacheOptions();

        try {
            diskCache = new AudioCache(context, "pose");
        } catch (IOException e) {
            // The IOException is swallowed, so the adapter still works, only without disk caching.
            diskCache = null;
        }
    }

    /**
     * ViewHolder创建后绑定数据时的回调函数。
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        bindHolder(holder, i);
    }

    /**
     * ViewHolder创建时的回调函数。
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public ViewHolder createHolder(ViewGroup viewGroup, int type) {
        View view = inflater.inflate(R.layout.pose_details_item, viewGroup, false);
        return new ViewHolder(view);
    }

    public void bindHolder(ViewHolder viewHolder, int position) {
        viewHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.img1)
        ImageView preview;
        @InjectView(R.id.tv1)
        TextView author;
        @InjectView(R.id.tv2)
        TextView title;
        @InjectView(R.id.tv3)
        TextView desc;

        /**
         * Adapter position of the last bind, read by ok() to pick the pose to send.
         */
        int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        void bind(int position) {
            this.position = position;
            PoseEntity pose = poses.get(position);
            author.setText("by " + pose.getAuthor());
            title.setText(pose.getName());
            desc.setText(pose.getDescription());
            // Clears the image left from a recycled row so it does not show while the new preview
            // loads.
            preview.setImageBitmap(null);
            displayImage(pose.getPreview(), preview, previewOptions);
        }

        @OnClick(R.id.linear1)
        void ok() {
            EventBus.getDefault().post(new PoseAllActivity.PoseEvent(UiAction.POSE_SELECTED, poses.get(position)));
        }
    }

    // 优先显示磁盘缓存中的图片，没有缓存时从网络加载
    private void displayImage(String url, ImageView imageView, DisplayImageOptions options) {
        if (diskCache != null) {
            String path = diskCache.getCachedPath(url);
            if (!StringUtils.isEmpty(path)) {
                imageLoader.displayImage(String.format("file://%s", path), imageView, options);
            } else {
                imageLoader.displayImage(url, imageView, options, imageLoadingListener);
            }
        } else {
            // Without a cache the URL loads with defaultOptions instead of the options passed in.
            imageLoader.displayImage(url, imageView, defaultOptions);
        }

    }
}
