/*
 * Shows one page of a photo being edited in PhotoProcessingActivity and lets the user place text
 * tags, sound tags and stickers on it. onCreate picks the page index from saved state or
 * arguments, and onViewCreated fetches that page's PhotoBuilder from the activity. prepareImage
 * then crops, filters and finally calls setupView, which loads the background and attaches layout
 * listeners. The builder is the shared state: every tag and paste item added, moved or removed
 * here is written to it as well as to the view tree. Between onStart and onStop the fragment is
 * registered on EventBus and reacts to MasterEvent actions, while its touch handler posts
 * PhotoEvents back to the activity.
 */
package fm.lvxing.haowan.ui.publish;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.HaowanTag;
import fm.lvxing.domain.entity.StickerEntity;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.model.FilterBean;
import fm.lvxing.haowan.tool.publish.AsyncFilter;
import fm.lvxing.haowan.tool.publish.ImageCrop;
import fm.lvxing.haowan.tool.publish.PasteItem;
import fm.lvxing.haowan.tool.publish.PhotoBuilder;
import fm.lvxing.haowan.tool.publish.PhotoTag;
import fm.lvxing.tejia.R;
import fm.lvxing.util.ImageUtils;
import fm.lvxing.util.StringUtils;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.SingleTouchView;
import fm.lvxing.widget.VoiceTagView2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MasterFragment extends BaseFragment
        implements View.OnLongClickListener, View.OnTouchListener, AsyncFilter.FilterCallback, VoiceTagView2.OnDragListener {

    /**
     * Height of mContainer in pixels; together with screenWidth it decides whether the image is
     * bound by width or by height in layoutElements and onTouch.
     */
    int containerHeight;
    int unusedCount = 0;
    int unusedIndex = 0;
    boolean stateFlag = false;
    AlertDialog deleteDialog;
    ImageCrop imageCrop;
    boolean layoutDone;
    PhotoBuilder photoBuilder;

    @InjectView(R.id.master_image) ImageView imageView;
    @InjectView(R.id.framelayout) FrameLayout mContainer;
    @InjectView(R.id.loading) ProgressBar mProgressBar;

    ArrayList<VoiceTagView2> labelViews = new ArrayList<>();
    List<View> pasteViews = new ArrayList<>();

    private int pageIndex;
    private int imageWidth;
    private int imageHeight;
    private int screenWidth;
    /**
     * Pixel ranges [start, end] of the displayed image inside the container, recomputed from
     * offset in layoutElements and on every tap.
     */
    private int[] xBounds = new int[2];
    private int[] yBounds = new int[2];
    private int[] offset = { 0, 0 };
    /**
     * Point of the last ACTION_DOWN; new tags are placed here, and truncated coordinates summing
     * to zero (as at start) make addTextLabel and addSoundLabel fall back to a centre point.
     */
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    /**
     * Floor of the last ACTION_UP point, passed to PhotoTag alongside the pixel position.
     */
    private int gridX;
    private int gridY;
    private MediaPlayer mediaPlayer;
    private VoiceTagView2 soundLabel;
    private int soundDuration;
    /**
     * Set in onDestroy so that setupView, which can run after asynchronous crop or filter work,
     * does nothing once the fragment is gone.
     */
    private boolean destroyed = false;
    /**
     * Starts true and is false only between onResume and onPause; confirmDelete shows no dialog
     * while it is true.
     */
    private boolean paused = true;
    /**
     * Position last reported by StickerLibActivity, passed back to it as the position extra on the
     * next STICKER_LIBS launch.
     */
    private int stickerPosition;

    /**
     * Paste view that receives two-finger gestures in onTouch; null when none is selected, set by
     * a new sticker or a click on one.
     */
    private SingleTouchView editingView;

    /**
     * The page position is stored under key INT, the same key onSaveInstanceState writes, so
     * onCreate can read it from either bundle.
     */
    public static MasterFragment newInstance(int position) {
        MasterFragment fragment = new MasterFragment();
        Bundle args = new Bundle();
        args.putInt("INT", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("INT", pageIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            pageIndex = savedInstanceState.getInt("INT");
        } else {
            // Fresh start: the arguments come from newInstance, so the fragment must be created
            // through it; without arguments getArguments() returns null and this line throws.
            pageIndex = getArguments().getInt("INT");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_master, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);

        // Requires the host to be a PhotoProcessingActivity, or the cast fails. The builder must
        // be fetched before prepareImage, which reads it at once.
        photoBuilder = ((PhotoProcessingActivity) getActivity()).getBuilder(pageIndex);
        prepareImage();
    }

    /**
     * An uncropped page is cropped asynchronously with a CropFailureCallback bound to this
     * fragment; an already cropped page goes straight to processAndShow.
     */
    private void prepareImage() {
        if (!photoBuilder.isCropped()) {
            photoBuilder.autoCropAsync(new CropFailureCallback(this));
        } else {
            processAndShow();
        }
    }

    /**
     * A filtered page has its filter re-applied from the crop file to the filter file, and
     * PhotoFilterCallback continues from there; an unfiltered page hides the spinner and sets up
     * the view immediately.
     */
    final void processAndShow() {
        if (photoBuilder.isFiltered()) {
            photoBuilder.applyFilter(photoBuilder.getCropPath(),
                    photoBuilder.getFilterPath(),
                    new PhotoFilterCallback(this)
            );
        } else {
            mProgressBar.setVisibility(View.GONE);
            setupView();
        }
    }
    /**
     * Reads the crop size and screen width that layoutElements and onTouch depend on, loads the
     * result image and registers listeners on the image and container. The destroyed check skips
     * all of it when an async callback arrives after onDestroy.
     */
    final void setupView() {
        if (!destroyed) {
            imageView.setOnTouchListener(this);

            imageCrop = photoBuilder.getCrop();
            imageWidth = imageCrop.getWidth();
            imageHeight = imageCrop.getHeight();
            screenWidth = App.getInstance().getScreenWidth();

            loadBackground(photoBuilder.getResultPath());

            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ContainerLayoutListener(this));

            ViewGroup.LayoutParams containerP = mContainer.getLayoutParams();
            mContainer.addOnLayoutChangeListener(new ContainerSizeListener(this, containerP));

            addViewLayoutCallback(mContainer, new MasterRefreshListener(this));
        }

    }

    /**
     * Fits the image to the container, records its on-screen size in the builder through
     * setPageIndex and setOrder, then creates a label view for each stored tag.
     */
    final void layoutElements() {
        // Cross-multiplied aspect test for imageWidth/imageHeight > screenWidth/containerHeight
        // without division: a 1000x500 image on a 1080-wide screen with a 1200-high container
        // gives 1,200,000 > 540,000, so width binds, scale is 1.08 and yBounds becomes [0, 540]
        // plus offset.
        if (imageWidth * containerHeight > screenWidth * imageHeight) {
            float scale = (float) screenWidth / imageWidth;
            yBounds[0] = offset[1];
            yBounds[1] = offset[1] + Math.round(scale * imageHeight);
            xBounds[0] = offset[0];
            xBounds[1] = offset[0] + screenWidth;
            photoBuilder.setPageIndex(screenWidth);
            photoBuilder.setOrder(Math.round(imageHeight * scale));
        } else {
            // Height binds: the image fills containerHeight and its width, scaled by
            // containerHeight / imageHeight, goes to setPageIndex, while xBounds still spans the
            // whole screen width.
            float scale = (float) containerHeight / imageHeight;
            xBounds[0] = offset[0];
            xBounds[1] = offset[0] + Math.round(screenWidth);
            yBounds[0] = offset[1];
            yBounds[1] = offset[1] + containerHeight;
            photoBuilder.setPageIndex(Math.round(imageWidth * scale));
            photoBuilder.setOrder(containerHeight);
        }

        // The offset applies only to this computation and is cleared afterwards, so later taps
        // measure bounds from the container's origin.
        offset[0] = 0;
        offset[1] = 0;

        // Tags are taken from the builder in stored order, each getting its view through
        // addLabelView.
        ArrayList<PhotoTag> tags = photoBuilder.getTags();
        int length = tags.size();
        for (int j = 0; j < length; j++) {
            addLabelView(tags.get(j));
        }
    }

    /**
     * Margins place the label's top-left corner at the tag's x,y within the container. A tag whose
     * isVisible is true becomes the voice variant, with empty text, the tag text as sound source
     * and a MasterItemClickListener; any other tag shows its text in its stored direction. The tag
     * id goes into the view tag so drops and taps can find the PhotoTag again.
     */
    private void addLabelView(PhotoTag tag) {
        VoiceTagView2 label;
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        flp.setMargins(tag.getX(), tag.getY(), 0, 0);
        if (tag.isVisible()) {
            label = new VoiceTagView2(getActivity(), "", true, 14, HaowanTag.Direction.POSITIVE);
            label.setSoundSrc(tag.getText());
        } else {
            label = new VoiceTagView2(getActivity(), tag.getText(), false,
                    14, tag.getDirection());
        }
        label.setLayoutParams(flp);
        labelViews.add(label);
        label.setTag(tag.getId());
        label.setOnDragListener(this);
        label.setOnLongClickListener(this);
        if (tag.isVisible()) {
            label.setOnClickListener(new MasterItemClickListener(this));
        }
        mContainer.addView(label);
    }

    /**
     * With exactly two pointers and a selected paste view, pointer-down and move events go to that
     * view; otherwise single-finger events are tracked and an ACTION_UP close to its ACTION_DOWN
     * counts as a tap. Returning true consumes the gesture so the image keeps receiving its later
     * events.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getPointerCount() == 2 && editingView != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    editingView.onPointerDown(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    editingView.onPointerMove(event);
                    break;
                default:
                    break;
            }
        } else {
            switch (event.getAction()) {
                // 捕捉手指触摸按下动作
                case MotionEvent.ACTION_DOWN:
                    lastX = downX = event.getX();
                    lastY = downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    lastX = event.getX();
                    lastY = event.getY();
                    gridX = (int) Math.floor(lastX);
                    gridY = (int) Math.floor(lastY);

                    // A tap moves less than 10 pixels on each axis: down at (100,200) and up at
                    // (105,208) qualifies, up at (112,200) does not.
                    if (Math.abs(lastX - downX) < 10 && Math.abs(lastY - downY) < 10) {

                        // Same width-or-height choice as layoutElements, done with float division.
                        // When width binds the image spans the full width, so only the vertical
                        // range is checked; when height binds only the horizontal range is.
                        if ((float) imageWidth / imageHeight > (float) screenWidth / containerHeight) {
                            float scale = (float) screenWidth / imageWidth;
                            yBounds[0] = offset[1];
                            yBounds[1] = offset[1] + Math.round(scale * imageHeight);
                            xBounds[0] = offset[0];
                            xBounds[1] = offset[0] + screenWidth;
                            // Add tag only if the image is clicked.
                            if (!(downY < yBounds[0] || downY > yBounds[1])) {
                                // A tap on the image deselects stickers, closes the sticker bar
                                // and asks the activity to open label input for the current tab.
                                clearEditing();

                                EventBus.getDefault()
                                        .post(new PhotoProcessingActivity.PhotoEvent(UiAction.STICKER_BAR_CLOSE));
                                postAddLabelEvent();
                            }
                        } else {
                            float scale = (float) containerHeight / imageHeight;
                            xBounds[0] = offset[0];
                            xBounds[1] = offset[0] + Math.round(scale * imageWidth);
                            yBounds[0] = offset[1];
                            yBounds[1] = offset[1] + containerHeight;
                            if (!(downX < xBounds[0] || downX > xBounds[1])) {
                                clearEditing();

                                EventBus.getDefault()
                                        .post(new PhotoProcessingActivity.PhotoEvent(UiAction.STICKER_BAR_CLOSE));
                                postAddLabelEvent();
                            }
                        }
                    }
                    break;
            }
        }
        return true;
    }

    /**
     * EventBus delivers MasterEvents here only while the fragment is registered, between onStart
     * and onStop.
     */
    public void onEvent(MasterEvent event) {
        switch (event.action) {
            case FILTER_ITEM_CLICK:
                mProgressBar.setVisibility(View.VISIBLE);
                // Position 0 means no filter: the crop file is shown again and the filter is
                // cleared. Any other position decodes the crop file and runs AsyncFilter with this
                // fragment as callback, so the result arrives in onFiltered.
                if (event.position != 0) {
                    photoBuilder.setFiltered(true);
                    FilterBean filter = event.filter;
                    photoBuilder.setFilter(filter);

                    new AsyncFilter(this, filter.getName(), decodeBackground());
                } else {
                    loadBackground(photoBuilder.getCropPath());
                    photoBuilder.setFiltered(false);
                    photoBuilder.setFilter(null);
                }
                break;
            case STICKER_ITEM_BAR_CLICK:
                // 如果当前有输入框在编辑,点击贴纸后跳出编辑状态
                clearEditing();

                addSticker(event.sticker.getImage());
                break;
            case STICKER_LIBS:
                EventBus.getDefault()
                        .post(new PhotoProcessingActivity.PhotoEvent(UiAction.STICKER_ITEM_BAR_CLOSE));
                Intent stickerLib = new Intent(getActivity(), StickerLibActivity.class);
                stickerLib.putExtra("position", stickerPosition);
                // The result returns to onActivityResult, which checks only the result code and
                // not this request code 200.
                startActivityForResult(stickerLib, 200);
                break;
            case RESULT_TEXT_LABEL:
                // The tag tip is posted once: the preference is set right after TIPS_TAG, so later
                // labels skip it.
                if (!UserPrefs.getTagTips(getActivity())) {
                    EventBus.getDefault().post(new PhotoProcessingActivity.PhotoEvent(UiAction.TIPS_TAG));
                    UserPrefs.setTagTipsShown(getActivity());
                }
                addTextLabel(event.text);
                break;
            case RESULT_SOUND_LABEL:
                if (!UserPrefs.getTagTips(getActivity())) {
                    EventBus.getDefault().post(new PhotoProcessingActivity.PhotoEvent(UiAction.TIPS_TAG));
                    UserPrefs.setTagTipsShown(getActivity());
                }
                addSoundLabel(event.text);
                break;
            case NEXT:
                // Pauses a playing sound and stops its label's countdown; soundLabel is set
                // whenever mediaPlayer exists because playSound assigns it before creating a
                // player.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    soundLabel.stopCountdown();
                    mediaPlayer.pause();
                }
                break;
        }
    }

    /**
     * Recreates views for stored paste items only when no paste views exist yet, and stops at the
     * first item without a saved path, so items after it get no view.
     */
    final void addPasteItems() {
        if (pasteViews.size() == 0) {
            for (PasteItem item : photoBuilder.getPasteItems()) {
                if (!StringUtils.isEmpty(item.getPath())) {
                    addPasteView(null, item);
                } else {
                    break;
                }
            }
        }
    }

    private void addSticker(String url) {
        addPasteView(url, null);
    }

    /**
     * A null item means a new sticker from url: it becomes the editable, selected view and a fresh
     * PasteItem is added to the builder, whose path labelLocated fills in once the bitmap is
     * saved. A non-null item is a stored one, shown read-only with its saved bitmap, centre, scale
     * and rotation. The item id becomes the view tag so the close and long-click listeners can
     * look the item up.
     */
    private void addPasteView(final String url, PasteItem item) {
        boolean needSave = item == null;
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        SingleTouchView view = (SingleTouchView) inflater.inflate(R.layout.photo_paste_single_touch, mContainer, false)
                .findViewById(R.id.paste_item);

        view.setEditable(needSave);
        if (needSave) {
            editingView = view;
        }

        pasteViews.add(view);
        if (needSave) {
            item = new PasteItem(null, 0, 0, 1, 0);
            item.setEditable(true);
            photoBuilder.addPasteItem(item);
        } else {
            item.setEditable(false);
        }
        view.setTag(item.getId());

        mContainer.addView(view);

        // Only stored items carry geometry; new ones keep the values given to the PasteItem
        // constructor until the user edits them.
        if (!needSave) {
            view.setCenterPoint(item.getPosition());
            view.setImageBitamp(BitmapFactory.decodeFile(item.getPath()));
            view.setImageScale(item.getScale());
            view.setImageDegree(item.getRotation());
        }

        view.setOnLongClickListener(new PasteLongClickListener());
        view.setOnCloseListener(new PasteCloseListener());
        view.setOnClickListener(new PasteClickListener());
        view.addOnLayoutChangeListener(new PasteItemLayoutListener(this));

        // Only new stickers have a url; Glide fetches the bitmap asynchronously into
        // PasteBitmapTarget.
        if (url != null) {
            Glide.with(this).load(url).asBitmap().into(new PasteBitmapTarget(this, view, item));
        }
    }

    /**
     * Shows the downloaded sticker and saves it as a PNG at quality 100 under a new file name in
     * the image directory, storing that path in the item. If saving throws IOException, the item
     * and its view leave the builder, the list and the container, and the selection is cleared if
     * it was that view, so no item is kept without a file.
     */
    void labelLocated(Bitmap resource, SingleTouchView view, PasteItem item) {
        Bitmap sticker = resource;
        view.setImageBitamp(sticker);

        try {
            String dir = ImageUtils.getImageDir() + ImageUtils.newFileName(".png");
            ImageUtils.saveBitmap(sticker, dir, 100);
            item.setPath(dir);
        } catch (IOException e) {
            photoBuilder.removePasteItem(item);
            pasteViews.remove(view);
            mContainer.removeView(view);
            if (editingView == view) {
                editingView = null;
            }
        }
    }

    /**
     * Deselects every paste view; called before a new sticker, a new label or a click on a paste
     * view, so that at most one is selected.
     */
    private void clearEditing() {
        editingView = null;
        for (View v : pasteViews) {
            ((SingleTouchView) v).setEditable(false);
        }
    }

    /**
     * Without a recorded tap the label goes to the container's centre, and the grid point is that
     * centre minus offset: with zero offset a 1080x1200 container gives position and grid (540,
     * 600).
     */
    private void addSoundLabel(String path) {
        if ((int) downX + (int) downY == 0) {
            downX = mContainer.getWidth() / 2;
            downY = mContainer.getHeight() / 2;

            gridX = (int) Math.floor((downX - offset[0]) / 1);
            gridY = (int) Math.floor((downY - offset[1]) / 1);
        }
        PhotoTag tag = new PhotoTag((int) downX, (int) downY, gridX, gridY, path, 1);
        photoBuilder.addTag(tag);

        addLabelView(tag);
    }

    /**
     * Same fallback as addSoundLabel but centred on imageView rather than mContainer, with the
     * grid point equal to the centre; the tag is stored in the builder and then given a view.
     */
    private void addTextLabel(String text) {
        if ((int) downX + (int) downY == 0) {
            downX = imageView.getWidth() / 2;
            downY = imageView.getHeight() / 2;

            gridX = (int) Math.floor(downX);
            gridY = (int) Math.floor(downY);
        }

        PhotoTag tag = new PhotoTag((int) downX, (int) downY, gridX, gridY, text, 0);
        photoBuilder.addTag(tag);

        addLabelView(tag);
    }

    /**
     * A random signature makes Glide treat each load as new, so a file rewritten under the same
     * path is read again rather than served from cache; the image is requested at 500x500 and
     * GlideImageListener observes the result.
     */
    private void loadBackground(final String src) {
        logError(src);
        Glide.with(this)
                .load(new File(src))
                .signature(new StringSignature(UUID.randomUUID().toString()))
                .override(500, 500)
                .listener(new GlideImageListener(this))
                .into(imageView);
    }

    /**
     * Full-size decode of the crop file, used as AsyncFilter input so that every filter starts
     * from the unfiltered crop.
     */
    private Bitmap decodeBackground() {
        return BitmapFactory.decodeFile(photoBuilder.getCropPath());
    }

    /**
     * Stops and releases the player to free its resources, and sets destroyed so that a late
     * setupView call does nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Filter result: hides the spinner shown for FILTER_ITEM_CLICK and displays the bitmap
     * directly, without saving it here.
     */
    @Override
    public void onFiltered(Bitmap bitmap) {
        mProgressBar.setVisibility(View.GONE);
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onDragStart(int x, int y) {
    }

    /**
     * Sets no drag limits: returns 0 for every drag.
     */
    @Override
    public int checkDragBounds(int destX, int destY, int offsetX, int offsetY) {
        return 0;
    }

    /**
     * Moves the dropped label to its new top-left and stores that in its PhotoTag, found through
     * the id kept as the view tag. setWidth receives destX for a POSITIVE label and otherwise
     * destX plus the label's width, so a 120-wide label dropped at x 300 stores 420; setHeight
     * receives destY.
     */
    @Override
    public void onDrop(int destX, int destY, View alignWith) {
        VoiceTagView2 label = (VoiceTagView2) alignWith;
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        flp.setMargins(destX, destY, 0, 0);
        label.setLayoutParams(flp);

        PhotoTag tag = photoBuilder.findTag((String) label.getTag());

        tag.setX(destX);
        tag.setY(destY);
        if (label.getDirection() == HaowanTag.Direction.POSITIVE) {
            tag.setWidth(destX);
        } else {
            tag.setWidth(label.getWidth() + destX);
        }
        tag.setHeight(destY);
    }

    /**
     * The label is repositioned on every tap, but the tag is updated and its direction flipped
     * only when the tag is hidden; the direction returned by toggleDirection is saved, and the
     * same width rule as onDrop applies.
     */
    @Override
    public void onTap(int destX, int destY, View alignWith) {
        VoiceTagView2 label = (VoiceTagView2) alignWith;
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        flp.setMargins(destX, destY, 0, 0);
        label.setLayoutParams(flp);

        PhotoTag tag = photoBuilder.findTag((String) label.getTag());
        if (tag.isHidden()) {
            tag.setX(destX);
            tag.setY(destY);
            tag.setDirection(label.toggleDirection());
            if (label.getDirection() == HaowanTag.Direction.POSITIVE) {
                tag.setWidth(destX);
            } else {
                tag.setWidth(label.getWidth() + destX);
            }
            tag.setHeight(destY);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        confirmDelete((VoiceTagView2) v);
        return true;
    }

    /**
     * A dialog that is still showing is shown again unchanged, still bound to its original label;
     * otherwise a new one is built for the label pressed. Nothing appears while the fragment is
     * paused.
     */
    private void confirmDelete(final VoiceTagView2 label) {
        if (!paused) {
            if (deleteDialog == null || !deleteDialog.isShowing()) {
                deleteDialog = new AlertDialog.Builder(getActivity())
                        .setMessage("确定要删除？")
                        .setNegativeButton(R.string.cancel, new DismissDialogListener(this))
                        .setPositiveButton(R.string.ok, new LabelRemoveListener(this, label))
                        .create();
            }

            deleteDialog.show();
        }
    }

    /**
     * Plays a voice label's sound, with pause or resume when the same label is tapped again.
     * Tapping a different label stops the current sound, restores the old label's length display
     * and makes the new label current. Each new sound gets a fresh MediaPlayer from the label's
     * file after any previous player is released; MediaPlayer.create returns null on failure, and
     * playback is then skipped.
     */
    void playSound(VoiceTagView2 view) {
        if (!view.voice)
            return;

        if (soundLabel == null) {
            soundLabel = view;
        } else if (soundLabel.equals(view) && mediaPlayer != null) {
            if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                soundLabel.resetCountdown();
            } else {
                soundLabel.stopCountdown();
                mediaPlayer.pause();
            }
            return;
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            soundLabel.showLength();
            soundLabel = view;
        }

        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(getActivity(), Uri.fromFile(new File(view.getSoundSrc())));
        } else {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(getActivity(), Uri.fromFile(new File(view.getSoundSrc())));
        }
        try {
            if (mediaPlayer != null) {
                // getDuration is in milliseconds and the integer division truncates before
                // rounding, so 2900 ms shows as 2 seconds.
                soundDuration = Math.round((mediaPlayer.getDuration() / 1000));
                soundLabel.setLength(soundDuration);
                mediaPlayer.start();
                soundLabel.toggleCountdown();
            }
        } catch (Exception e) {
            logError("MediaPlayer not null!!");
        }
    }

    /**
     * Only result code 1029 is handled, whatever the request code: selection is cleared, a
     * returned sticker is added and a returned position is kept for the next sticker-library
     * launch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 1029:
                clearEditing();
                if (data.hasExtra("sticker")) {
                    addSticker(((StickerEntity)data.getParcelableExtra("sticker")).getImage());
                }
                if (data.hasExtra("position")) {
                    stickerPosition = data.getIntExtra("position", 0);
                }
                break;
        }
    }

    /**
     * Tab2 asks for a text label and Tab5 for a sound label; taps on any other tab post nothing.
     */
    private void postAddLabelEvent() {
        switch (currentTab()) {
            case Tab2:
                EventBus.getDefault().post(new PhotoProcessingActivity.PhotoEvent(UiAction.POP_ADD_TEXT_LABEL));
                break;
            case Tab5:
                EventBus.getDefault().post(new PhotoProcessingActivity.PhotoEvent(UiAction.POP_ADD_SOUND_LABEL));
                break;
        }
    }

    private PhotoProcessingActivity.EditTab currentTab() {
        return ((PhotoProcessingActivity) getActivity()).currentTab;
    }

    /**
     * Registering here and unregistering in onStop limits MasterEvent delivery to the time the
     * fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Payload for onEvent; each constructor fills only the fields its action reads, for example
     * position and filter for filter picks, text for label results and sticker for sticker picks.
     */
    public static class MasterEvent {
        UiAction action;
        int position;
        FilterBean filter;
        String text;
        StickerEntity sticker;

        public MasterEvent(UiAction action) {
            this.action = action;
        }

        public MasterEvent(UiAction action, int position, FilterBean filter) {
            this.action = action;
            this.position = position;
            this.filter = filter;
        }

        public MasterEvent(UiAction action, String text) {
            this.action = action;
            this.text = text;
        }

        public MasterEvent(UiAction action, StickerEntity entity) {
            this.action = action;
            this.sticker = entity;
        }
    }

    /**
     * Close button on a paste view: removes its item from the builder and the view from the list
     * and container; a view whose item is no longer found is left in place.
     */
    class PasteCloseListener implements SingleTouchView.OnCloseListener {

        @Override
        public void onClose(View v) {
            PasteItem item = photoBuilder.findPasteItem((String) v.getTag());
            if (item != null) {
                photoBuilder.removePasteItem(item);
                pasteViews.remove(v);
                mContainer.removeView(v);
            }
        }
    }

    /**
     * Asks before deleting a sticker whose item is found through the view tag; the confirm button
     * gets a DeletePasteItemListener holding that item and view.
     */
    class PasteLongClickListener implements View.OnLongClickListener {
        final MasterFragment fragment = MasterFragment.this;

        @Override
        public boolean onLongClick(final View v) {
            final PasteItem item = photoBuilder.findPasteItem((String) v.getTag());
            if (item != null) {
                FragmentActivity activity = getActivity();

                new AlertDialog.Builder(activity)
                        .setOnCancelListener(new DialogCancelListener(this))
                        .setTitle("删除贴纸")
                        .setPositiveButton("确认", new DeletePasteItemListener(this, item, v))
                        .setNegativeButton("取消", new DialogDismissListener(this))
                        .create()
                        .show();
            }
            return true;
        }
    }

    /**
     * A click deselects all paste views, then makes this one the target of two-finger editing.
     */
    class PasteClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            clearEditing();

            editingView = (SingleTouchView) v;
        }
    }
}
