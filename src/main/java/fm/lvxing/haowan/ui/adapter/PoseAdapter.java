/*
 * Backs an AdapterView of poses, each row showing a small preview image and a name; tapping a row
 * posts a PoseEvent with the whole list and the tapped position over EventBus. getView reuses row
 * views by storing a ViewHolder in each view's tag. loadImage prefers a local copy from the "pose"
 * disk cache and falls back to the network URL.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

import java.io.IOException;
import java.util.ArrayList;

public class PoseAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    /**
     * Holds the constructor list's elements in the adapter's own list, so later additions or
     * removals in the caller's list do not change the rows.
     */
    private ArrayList<PoseEntity> poses = new ArrayList<PoseEntity>();

    private ImageLoader imageLoader;

    private DisplayImageOptions displayOptions, previewOptions;

    /**
     * Null when the cache could not be opened, in which case loadImage goes straight to the URL.
     */
    fm.lvxing.util.cache.AudioCache diskCache;

    private ImageLoadingListener loadingListener = new PoseImageLoadingListener(this);

    public PoseAdapter (Context context, ArrayList<PoseEntity> list) {
        inflater = LayoutInflater.from(context);
        poses.addAll(list);
        imageLoader = CommonUtils.getImageLoader(context);
        displayOptions = CommonUtils.cachedInMemoryOptions();
        previewOptions = CommonUtils.noCacheOptions();
        try {
            diskCache = new fm.lvxing.util.cache.AudioCache(context, "pose");
        } catch (IOException e) {
            diskCache = null;
        }
    }

    class ViewHolder {
        @InjectView(R.id.img1)
        ImageView img;

        @InjectView(R.id.tv1)
        TextView name;

        private int position;
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        /**
         * position is kept so that select reports the item this row currently shows.
         */
        void bind(int position) {
            this.position = position;
            PoseEntity pose = getPose(position);
            img.setTag(pose.getPreViewSmall());
            loadImage(pose.getPreViewSmall(), img, previewOptions);
            name.setText(pose.getName());
        }


        @OnClick(R.id.content)
        void select() {
            EventBus.getDefault().post(new PoseAllActivity.PoseEvent(UiAction.POSE_PREVIEW, poses, position));
        }

    }
    @Override
    public int getCount() {

        return poses.size();
    }

    public PoseEntity getPose(int position) {
        return poses.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getPose(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item ID.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered; otherwise the holder comes
        // from the tag set here.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pose_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bind(position);
        return convertView;
    }

    private void loadImage(final String url, final ImageView img, DisplayImageOptions options) {
        if (diskCache != null) {
            // use the locally cached copy when there is one
            String path = diskCache.getFilePath(url);
            if (!StringUtils.isEmpty(path)) {
                imageLoader.displayImage(String.format("file://%s", path), img, options);
            } else {
                // Only this path attaches loadingListener.
                imageLoader.displayImage(url, img, options, loadingListener);
            }
        } else {
            imageLoader.displayImage(url, img, displayOptions);
        }
    }
}
