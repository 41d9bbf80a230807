/*
 * Holds a map image and a nearby link for a place, loads the map image by URL, and forwards taps
 * on either view to a LocationMapListener. Taps are ignored when the listener is null.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import fm.lvxing.tejia.R;

/**
 * 关于地点的地图
 */
public class LocationMapViewHolder {
    private Context context;
    @InjectView(R.id.img1)
    ImageView mMap;
    @InjectView(R.id.tv1)
    TextView mNear;

    LocationMapListener listener;

    public LocationMapViewHolder(View view, LocationMapListener listener) {
        ButterKnife.inject(this, view);
        this.context = view.getContext();
        this.listener = listener;
    }

    /**
     * 加载指定的地图
     * @param url 地图图片地址
     */
    public void loadMap(String url) {
        // The load runs asynchronously; a request listener built from this holder is attached to
        // learn the outcome of the load.
        Glide.with(context)
                .load(url)
                .listener(new LocationMapImageLoadListener(this))
                .into(mMap);
    }

    @OnClick(R.id.img1)
    void guide() {
        if (null != listener) {
            listener.onGuide();
        }
    }

    @OnClick(R.id.tv1)
    void toNear() {
        if (null != listener) {
            listener.onNearby();
        }
    }

    public interface LocationMapListener {
        void onMapLoaded(boolean success);

        void onGuide();

        void onNearby();
    }
}
