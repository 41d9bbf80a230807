/*
 * Lets the user pick photos from the device's albums, shown in a three-column grid with a
 * collapsible album list for switching albums, and returns the chosen images to the caller as an
 * activity result whose code depends on the UiAction it was launched with. The maximum count,
 * action and tag come from the launching intent, or from saved state when the activity is
 * re-created, and are saved again in onSaveInstanceState. Album picks, the multi-select toast and
 * camera requests arrive as ChooseEvent over EventBus, which delivers them only between onStart
 * and onStop. Results coming back from the camera screen are passed straight on to this activity's
 * caller.
 */
package fm.lvxing.haowan.ui.publish;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.model.ImageBucket;
import fm.lvxing.haowan.model.ImageItem;
import fm.lvxing.haowan.ui.CameraActivity;
import fm.lvxing.haowan.ui.CutPhotoActivity;
import fm.lvxing.haowan.ui.adapter.AlbumAdapter;
import fm.lvxing.haowan.ui.adapter.PhotoChooseAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.ImageGallery;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.SpaceItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PhotoChooseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Limit handed to PhotoChooseAdapter and to CameraActivity; it is 9 when the "INT" extra or
     * saved value is absent.
     */
    private int maxCount;

    PhotoChooseAdapter photoAdapter;
    private AlbumAdapter albumAdapter;

    private ImageGallery albumManager;
    /**
     * Filled once in onCreate; ChooseEvent.bucketIndex is a position in this list, and
     * selectBucket scans it in this order.
     */
    private List<ImageBucket> buckets;

    /**
     * Decides the result code in finishWithPhotos and whether a camera request opens the camera or
     * just closes this screen.
     */
    private UiAction action;
    private String tag;

    private Toolbar toolbar;
    private ImageView backButton;
    private TextView nextButton;
    private TextView titleView;
    TextView headerView;

    private LinearLayout albumLayout;
    private View cancelView;

    RecyclerView photoList;
    private RecyclerView albumList;
    /**
     * These fields are package-private, so other classes in this package, such as the scroll
     * listener, can reach them.
     */
    SimpleDateFormat dateFormat;
    Calendar calendar;
    int index;

    /**
     * Holds the launching intent at first, and is later replaced by the result intent built in
     * finishWithPhotos.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.publish_tu_choose_activity_layout);

        getAnalyticsTracker().trackPageView("haowan/add/album");

        // Saved state takes precedence over the intent so a re-created activity keeps its launch
        // parameters; the keys must match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            maxCount = savedInstanceState.getInt("INT", 9);
            action = (UiAction) savedInstanceState.getSerializable("ACTION");
            tag = savedInstanceState.getString("TAG");
        } else {
            intent = getIntent();
            maxCount = intent.getIntExtra("INT", 9);
            action = (UiAction) intent.getSerializableExtra("ACTION");
            tag = intent.getStringExtra("TAG");
        }

        dateFormat = new SimpleDateFormat("yyyy/MM");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        backButton = (ImageView) findViewById(R.id.back);
        nextButton = (TextView) findViewById(R.id.next);
        photoList = (RecyclerView) findViewById(R.id.list);
        // The title id comes from the library's R class, and onClick must switch on that same id
        // for the album toggle to work.
        titleView = (TextView) findViewById(com.baidu.lib.R.id.title);
        headerView = (TextView) findViewById(R.id.header);

        albumLayout = (LinearLayout) findViewById(R.id.linear1);
        albumList = (RecyclerView) findViewById(R.id.list2);
        cancelView = findViewById(R.id.cancel);

        titleView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        setSupportActionBar(toolbar);

        photoAdapter = new PhotoChooseAdapter(this, maxCount);
        photoList.setLayoutManager(new GridLayoutManager(this, 3));
        int space = getResources().getDimensionPixelSize(R.dimen.photo_choose_gridview_h_v_spacing);
        photoList.addItemDecoration(new SpaceItemDecoration(space, 1));
        photoList.setAdapter(photoAdapter);

        // Fixes the album panel's height at two thirds of the screen; with a 1920 px screen, 1920
        // * 2 / 3 gives 1280 px.
        albumList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                getScreenHeight() * 2 / 3));
        albumAdapter = new AlbumAdapter(this);
        albumList.setLayoutManager(new LinearLayoutManager(this));
        int albumSpace = getResources().getDimensionPixelSize(R.dimen.album_choose_list_spacing);
        albumList.addItemDecoration(new SpaceItemDecoration(albumSpace, 0));
        albumList.setAdapter(albumAdapter);

        // Any exception while reading the gallery leaves a toast and an empty grid instead of
        // crashing the screen.
        try {
            albumManager = ImageGallery.getInstance().init(getApplicationContext());
            buckets = albumManager.getBuckets(true);
            albumAdapter.addBuckets(buckets);

            if (buckets.size() > 0) {
                // Reopens the album remembered from the last visit, falling back to the first
                // bucket when none is stored.
                String albumPath = UserPrefs.getAlbumPath(this);
                if (albumPath == null) {
                    albumPath = buckets.get(0).getBucketPath();
                }
                selectBucket(albumPath);

                // If the remembered path matched no bucket, selectBucket sets no title and adds
                // nothing, so the first bucket is loaded instead; a matched but empty album keeps
                // its title and is not replaced.
                if (photoAdapter.getItemCount() == 0 && TextUtils.isEmpty(titleView.getText().toString())) {
                    selectBucket(buckets.get(0).getBucketPath());
                }
            }

        } catch (Exception e) {
            showToast("我可能没有正确读取到相册，你可以重新打开试试");
        }

        calendar = Calendar.getInstance();

        photoList.setOnScrollListener(new PhotoScrollListener(this));
    }

    /**
     * Stores bucketPath as the remembered album even when nothing matches, then clears the grid
     * and loads the bucket whose path equals bucketPath exactly. For example, with bucketPath
     * "/DCIM", a bucket at "/DCIM/Camera" passes startsWith but leaves "/Camera" behind and is
     * skipped. Only the first match is used.
     */
    private void selectBucket(String bucketPath) {
        UserPrefs.setAlbumPath(this, bucketPath);
        photoAdapter.clear();
        for (ImageBucket bucket : buckets) {
            String path = bucket.getBucketPath();

            // only the bucket directly at the given path, not one of its subfolders
            if (path.startsWith(bucketPath) && path.substring(bucketPath.length(), path.length()).isEmpty()) {
                for (ImageItem item : bucket.getImageList()) {
                    photoAdapter.addItem(item, bucketPath);
                }
                titleView.setText(bucket.getBucketName());
                photoAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * An empty selection shows a toast and keeps the screen open; otherwise the selection is
     * returned to the caller.
     */
    private void confirmSelection() {
        ArrayList<ImageItem> images = photoAdapter.getSelectedItems();

        final int size = images.size();
        if (0 == size) {
            showToast(getString(R.string.no_select_photo_msg));
            return;
        }
        finishWithPhotos(images, false);
    }

    /**
     * Each action maps to its own result code: ADD_IMAGE 1023 with the tag, CONTINUE_ADD_IMAGE
     * 1021, EDIT_AVATAR 1024, EDIT_COVER 1037, Add_ANSWER 1038. The two edit cases also pass the
     * action along so the receiver can tell avatar from cover.
     */
    private void finishWithPhotos(ArrayList<ImageItem> images, boolean isFromCamera) {
        switch (action) {

            case ADD_IMAGE:
                // The intent names a target class but is only handed to setResult here, never
                // started; the caller reads it as result data.
                intent = new Intent(PhotoChooseActivity.this, PhotoProcessingActivity.class);
                intent.putParcelableArrayListExtra("IMAGE", images);
                intent.putExtra("TAG", tag);
                setResult(1023, intent);
                finish();
                break;

            case CONTINUE_ADD_IMAGE:
                intent = new Intent();
                intent.putParcelableArrayListExtra("IMAGE", images);
                setResult(1021, intent);
                finish();
                break;

            case EDIT_AVATAR:
                intent = new Intent(PhotoChooseActivity.this, CutPhotoActivity.class);
                intent.putParcelableArrayListExtra("IMAGE", images);
                intent.putExtra("ACTION", action);
                setResult(1024, intent);
                finish();
                break;

            case EDIT_COVER:
                intent = new Intent(PhotoChooseActivity.this, CutPhotoActivity.class);
                intent.putParcelableArrayListExtra("IMAGE", images);
                intent.putExtra("ACTION", action);
                setResult(1037, intent);
                finish();
                break;

            case Add_ANSWER:
                intent = new Intent();
                intent.putParcelableArrayListExtra("IMAGE", images);
                setResult(1038, intent);
                finish();
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        out.putInt("INT", maxCount);
        out.putSerializable("ACTION", action);
        out.putString("TAG", tag);
        super.onSaveInstanceState(out);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next:
                confirmSelection();
                break;
            case com.baidu.lib.R.id.title:
                // Tapping the title toggles the album panel open or closed; the cancel view only
                // closes it.
                albumLayout.setVisibility(albumLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.cancel:
                albumLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Called by EventBus on the thread that posts the event, and only while this activity is
     * registered.
     */
    public void onEvent(ChooseEvent event) {
        switch (event.type) {
            case CHOOSE_ALBUM:
                // bucketIndex must be a valid position in buckets; choosing an album also closes
                // the panel.
                selectBucket(buckets.get(event.bucketIndex).getBucketPath());
                albumLayout.setVisibility(View.GONE);
                break;

            case TOAST:
                showToast(getString(R.string.select_multi_photo_msg));
                break;

            // In the ADD_IMAGE flow a camera request just closes this screen without setting a
            // result; every other action opens CameraActivity.
            case CAMERA:
                switch (action) {
                    case ADD_IMAGE:
                        finish();
                        break;
                    default:
                        openCamera();
                        break;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Passes on the action and the limit so the camera screen follows the same flow; its reply is
     * handled in onActivityResult by result code alone.
     */
    public void openCamera() {
        Intent intent = new Intent(PhotoChooseActivity.this, CameraActivity.class);
        intent.putExtra("ACTION", action);
        intent.putExtra("INT", maxCount);
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode. 1020 is passed on without data, while the other
        // listed codes carry the camera's data. Any other code leaves this screen open.
        switch (resultCode) {
            case 1020:
                setResult(resultCode);
                finish();
                break;
            case 1021:
            case 1024:
            case 1037:
            case 1038:
                setResult(resultCode, data);
                finish();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events are received only while the activity is
        // visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Event posted to this screen; bucketIndex matters only when type is CHOOSE_ALBUM.
     */
    public static class ChooseEvent {
        UiAction type;
        int bucketIndex;

        public ChooseEvent(UiAction type, int bucketIndex) {
            this.type = type;
            this.bucketIndex = bucketIndex;
        }
    }
}
