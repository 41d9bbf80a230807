/*
 * Backs a RecyclerView of stickers that are fetched from the server as soon as the adapter is
 * built. The list starts empty, so getItemCount reports zero until the response listener, which
 * receives this adapter, fills stickers. Each cell is inflated from cell_sticker and handed the
 * selection listener and the Volley image loader.
 */
package fm.lvxing.haowan.ui.publish;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import fm.lvxing.haowan.model.HaowanSticker;
import fm.lvxing.haowan.model.ResponseResult;
import fm.lvxing.tejia.App;
import fm.lvxing.tejia.R;
import fm.lvxing.utils.volley.GsonRequest;

import java.util.ArrayList;
import java.util.List;

public class PhotoProcessingStickerAdapter extends RecyclerView.Adapter<StickerViewHolder> {

    /**
     * Starts empty. bindHolder indexes it directly by adapter position, so it must stay in step
     * with what the adapter has been told about its size.
     */
    List<HaowanSticker> stickers = new ArrayList<>();

    private LayoutInflater inflater;
    private StickerSelectListener selectListener;
    private ImageLoader imageLoader;
    private Context context;

    /**
     * Shared by every instance: images are cached on disk, scaled to the exact target size and
     * decoded as ARGB_8888.
     */
    static DisplayImageOptions displayOptions;
    static {
        displayOptions = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(false)
                .cacheInMemory(false)
                .displayer(DefaultConfigurationFactory.createBitmapDisplayer())
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(false)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
    }

    public PhotoProcessingStickerAdapter(Context context, StickerSelectListener listener){
        super();

        inflater = LayoutInflater.from(context);
        selectListener = listener;
        imageLoader = App.getInstance().getImageLoader();
        this.context = context;

        // The request starts in the constructor, so creating the adapter alone triggers a network
        // call. The result is parsed as CReq, and both listeners hold a reference to this adapter.
        GsonRequest req = new GsonRequest(
                Request.Method.GET,
                "http://stickers.example/api/v2/haowan/sticker/list",
                CReq.class,
                new StickersResponseListener(this),
                new StickersErrorListener(this));

        // Tagged "HaowanStickerList" so the request can be cancelled as a group through the shared
        // queue.
        App.getInstance().addToRequestQueue(req, "HaowanStickerList");
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates to createHolder, which inflates the cell without attaching it to the parent,
        // as RecyclerView requires.
        return createHolder(parent, viewType);
    }

    public StickerViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.cell_sticker, parent, false);

        return new StickerViewHolder(context, v, selectListener, imageLoader);
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(StickerViewHolder holder, int position) {
        // Passes both the position and the sticker at that index to the holder.
        holder.bind(position, stickers.get(position));
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    /**
     * Named subclass that carries the full generic response type as a single Class object.
     */
    private class CReq extends ResponseResult<List<HaowanSticker>> {
    }
}
