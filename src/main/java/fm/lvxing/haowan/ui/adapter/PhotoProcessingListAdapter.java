/*
 * Drives the item strip of the photo-processing screen in one of three modes: HOME shows nothing,
 * FILTER shows a fixed set of filter previews, and STICKER shows a leading shop entry followed by
 * stickers. setSourceFile must run before FILTER rows bind, because the previews need its source
 * path, hash key and modification time to name cached files. setMode fills the matching list and
 * refreshes. getItemViewType derives the row type from the mode and position, and ViewHolder binds
 * that type and, on click, posts EventBus events for the fragment or activity to act on. Sticker
 * rows share one popped selection, tracked in poppedPosition.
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

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.StickerBean;
import fm.lvxing.domain.entity.StickerBeanResult;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.model.FilterBean;
import fm.lvxing.haowan.ui.publish.MasterFragment;
import fm.lvxing.haowan.ui.publish.PhotoProcessingActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.ImageUtils;
import fm.lvxing.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhotoProcessingListAdapter extends RecyclerView.Adapter<PhotoProcessingListAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private PageType mode;
    private List<FilterBean> filters = new ArrayList<FilterBean>();
    String sourcePath;
    Context context;
    /**
     * Maps a filter name to its cached preview file path once that file has been found on disk.
     */
    HashMap<String, String> filterPaths = new HashMap<String, String>();

    /**
     * Last-modified time of filePath, which is part of each cached preview name so a changed file
     * yields new names; File.lastModified gives 0 when the file is missing.
     */
    private long modifiedTime = 0;
    List<StickerBean> stickers = new ArrayList<StickerBean>();
    Gson gson;
    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;

    private String filePath;

    private String hashKey;

    /**
     * Index of the sticker most recently toggled, or -1 when there is none; it is used to un-pop
     * that sticker when another one is tapped.
     */
    private int poppedPosition = -1;

    public PhotoProcessingListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        gson = new Gson();
        imageLoader = CommonUtils.getImageLoader(context);
        displayOptions = CommonUtils.cachedInMemoryOptions();
        // Starts in HOME, where getItemCount returns 0, so the list stays empty until setMode.
        resetMode();
    }

    public void resetMode() {
        this.mode = PageType.HOME;
    }

    public PageType getMode() {
        return mode;
    }

    /**
     * The hash key comes from sourcePath while the modified time comes from filePath; bindFilter
     * uses both to name cached previews.
     */
    public void setSourceFile(String path, boolean sourceOrMatrix, String filePath) {
        this.sourcePath = path;
        this.filePath = filePath;
        hashKey = ImageUtils.getPathHash(this.sourcePath, false);
        modifiedTime = new File(this.filePath).lastModified();
    }

    public void setMode(PageType mode) {
        this.mode = mode;
        // HOME loads nothing, but every mode still ends with a full refresh so view types are
        // recomputed.
        switch (mode) {
            case FILTER:
                loadFilters();
                break;
            case STICKER:
                loadStickers();
                break;
        }
        notifyDataSetChanged();
    }

    private void loadStickers() {
        // A blank placeholder sits at index 0, which getItemViewType always maps to the shop type
        // 2.
        stickers.clear();
        StickerBean pullMoreSticker = new StickerBean();
        stickers.add(pullMoreSticker);
        // The fetch runs on a new thread, and its result is delivered on the main thread, where
        // the subscriber can touch the adapter.
        Observable.create(new StickerListFetcher(this)).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StickerListSubscriber(this));
    }

    private void loadFilters() {
        // Clearing filterPaths drops the remembered preview paths, so each preview is looked up on
        // disk again when bound.
        filterPaths.clear();
        filters.clear();
        // Position 0 is Original, which bindFilter shows from the source file rather than from a
        // filtered copy.
        filters.add(new FilterBean("Original", "原图"));
        filters.add(new FilterBean("Leica", "莱卡"));
        filters.add(new FilterBean("Noir", "黑白"));
        filters.add(new FilterBean("Newborn", "新生"));
        filters.add(new FilterBean("Artistic", "艺术"));
        filters.add(new FilterBean("Abao", "阿宝"));
        filters.add(new FilterBean("Thick", "浓郁"));
        filters.add(new FilterBean("Nostalgic", "怀旧"));
        filters.add(new FilterBean("Forest", "森林"));
        filters.add(new FilterBean("Cheerful", "愉悦"));
        filters.add(new FilterBean("Lightup", "明亮"));
        filters.add(new FilterBean("Relaxed", "轻松"));
        filters.add(new FilterBean("Wintersunshine", "冬日"));
        filters.add(new FilterBean("Freshmorning", "清晨"));
        filters.add(new FilterBean("Summersunshine", "夏日"));
    }

    @Override
    public int getItemViewType(int position) {
        switch (mode) {
            case FILTER:
                return position == 0 ? 0 : 1;
            case STICKER:
                if (position == 0) return 2;
                StickerBean stickerBean = getSticker(position);
                return stickerBean != null && stickerBean.isPop() ? 4 : 3;
        }
        return 0;
    }

    public StickerBean getSticker(int position) {
        return position < stickers.size() ? stickers.get(position) : null;
    }
    public FilterBean getFilter(int position) {
        return position < filters.size() ? filters.get(position) : null;
    }

    /**
     * Un-pops the tracked sticker, forgets it and refreshes, so its row rebinds as type 3.
     */
    public void clearSelection() {
        if (poppedPosition >= 0) {
            StickerBean bean = getSticker(poppedPosition);
            if (bean != null) {
                bean.setIsPop(false);
            }
        }
        poppedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder keeps the viewType it was created with, and that type decides how bind fills
        // it.
        View view = inflater.inflate(R.layout.photo_processing_list_item, null);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // HOME leaves count at 0.
        int count = 0;
        switch (mode) {
            case FILTER:
                count = filters.size();
                break;
            case STICKER:
                count = stickers.size();
                break;
        }
        return count;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final PhotoProcessingListAdapter adapter = PhotoProcessingListAdapter.this;

        @InjectView(R.id.img1)
        ImageView image;

        @InjectView(R.id.tv1)
        TextView name;

        @InjectView(R.id.img2) ImageView indicate;

        /**
         * position is updated on every bind; type is fixed for the holder's life, because
         * RecyclerView reuses a holder only for the same view type.
         */
        int position, type;
        FilterBean filter;
        StickerBean sticker;
        String filterPath;

        public ViewHolder(View view, int type) {
            super(view);
            ButterKnife.inject(this, view);
            this.type = type;
        }

        /**
         * Taps do nothing in HOME mode.
         */
        @OnClick(R.id.con)
        void itemClick() {
            switch (mode) {
                case FILTER:
                    EventBus.getDefault().post(new MasterFragment.MasterEvent(UiAction.FILTER_ITEM_CLICK, position, filter));
                    break;
                case STICKER:
                    // The shop entry opens the sticker library instead of popping.
                    if (type == 2) {
                        EventBus.getDefault().post(new MasterFragment.MasterEvent(UiAction.STICKER_LIBS));
                    } else {
                        // Only one sticker stays popped: the previous one is un-popped before the
                        // tapped one toggles.
                        if (poppedPosition >= 0 && poppedPosition != position) {
                            StickerBean bean = getSticker(poppedPosition);
                            if (bean != null) {
                                bean.setIsPop(false);
                            }
                        }
                        if(sticker.isPop()) {
                            sticker.setIsPop(false);
                            EventBus.getDefault().post(new PhotoProcessingActivity.PhotoEvent(UiAction.STICKER_ITEM_BAR_CLOSE));
                        } else {
                            sticker.setIsPop(true);
                            EventBus.getDefault().post(new PhotoProcessingActivity.PhotoEvent(UiAction.STICKER_ITEM_BAR_OPEN, position));
                        }
                        // This is recorded on close as well as on open, so a later tap on another
                        // sticker just sets this one to false again.
                        poppedPosition = position;
                        // A full refresh is needed because popping switches rows between types 3
                        // and 4, which changes their holders.
                        PhotoProcessingListAdapter.this.notifyDataSetChanged();
                    }
                    break;
            }
        }

        void bind(int position) {
            this.position = position;
            // Clears the old picture first, since a recycled holder would otherwise show it until
            // the new load completes.
            image.setImageBitmap(null);
            switch (mode) {
                case FILTER:
                    bindFilter();
                    break;
                case STICKER:
                    bindSticker();
                    break;
            }

        }

        private void bindSticker() {
            sticker = PhotoProcessingListAdapter.this.getSticker(position);
            if (sticker != null) {
                // Types 3 and 4 differ only in whether the indicate marker is visible.
                switch (type) {
                    case 2:
                        image.setBackgroundResource(R.drawable.sticker_shop);
                        break;
                    case 3:
                        indicate.setVisibility(View.INVISIBLE);
                        imageLoader.displayImage(sticker.getCategoryEntity().getImage(), image, displayOptions);
                        break;
                    case 4:
                        indicate.setVisibility(View.VISIBLE);
                        imageLoader.displayImage(sticker.getCategoryEntity().getImage(), image, displayOptions);
                        break;
                }
            }
        }

        private void bindFilter() {
            filter = PhotoProcessingListAdapter.this.getFilter(position);
            if (filter != null) {
                name.setVisibility(View.VISIBLE);
                name.setText(filter.getTitle());
                if (type == 0) {
                    // The Original entry shows the unfiltered source file directly.
                    imageLoader.displayImage(StringUtils.toFileUrl(sourcePath), image, displayOptions);
                } else {
                    filterPath = filterPaths.get(filter.getName());
                    final StringBuffer buffer = new StringBuffer();
                    // The cache name is cacheDir + hashKey + "_" + modifiedTime + "_" + filter
                    // name + ".jpg". For example, hash "ab12", time 1700 and filter Leica give
                    // "<cacheDir>ab12_1700_Leica.jpg".
                    buffer.append(ImageUtils.getCacheDir(context)).append(hashKey).append("_").append(modifiedTime).append("_").append(filter.getName()).append(".jpg");
                    File file = new File(buffer.toString());
                    if (filterPath == null) {
                        // A file left from an earlier run is remembered in filterPaths and shown
                        // without processing it again.
                        if (file.exists()) {
                            filterPaths.put(filter.getName(), buffer.toString());
                            imageLoader.displayImage(StringUtils.toFileUrl(buffer.toString()), image, displayOptions);
                        } else {
                            // Otherwise the preview is handed to FilterSaveTask together with this
                            // holder and the target path.
                            new FilterSaveTask(this, buffer).execute();
                        }
                    } else {
                        // Remembered entries are shown from the freshly built path, which has the
                        // same form as the stored one.
                        imageLoader.displayImage(StringUtils.toFileUrl(buffer.toString()), image, displayOptions);
                    }
                }
            }
        }

    }

    class StickerResponse extends ResponseResult<StickerBeanResult> {

    }

}
