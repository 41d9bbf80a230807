/*
 * Lets the user edit a batch of at most nine photos and pass them on for publishing. Each image
 * gets a PhotoBuilder holding its edits; position picks the current one, which a MasterFragment
 * shows and five tabs (crop, text label, filter, sticker, voice label) act on. Child activities
 * all start with request code 200 and report back through distinct result codes in
 * onActivityResult, while adapters and fragments talk to the activity through EventBus PhotoEvents
 * received only between onStart and onStop. Tapping next exports every builder on a background
 * task and opens PublishActivity. The lists, position and current tab go into the saved-instance
 * Bundle and are read back in onCreate.
 */
package fm.lvxing.haowan.ui.publish;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

import de.greenrobot.event.EventBus;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.model.ImageItem;
import fm.lvxing.haowan.tool.publish.PhotoBuilder;
import fm.lvxing.haowan.ui.LoadingDialogFragment;
import fm.lvxing.haowan.ui.adapter.PhotoProcessingListAdapter;
import fm.lvxing.haowan.ui.adapter.StickerItemAdapter;
import fm.lvxing.haowan.ui.adapter.TurntableAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.GeoHashEncoder;
import fm.lvxing.util.UserPrefs;

import java.io.File;
import java.util.ArrayList;

public class PhotoProcessingActivity extends BaseActivity {
    /**
     * MASTER means no editing tab is active; tabToIndex and tabFromIndex map these values to 0..5
     * for the Bundle.
     */
    enum EditTab {Tab1, Tab2, Tab3, Tab4, Tab5, MASTER};

    /**
     * Replaced on every showConfirmDialog call, so it refers only to the most recent confirmation.
     */
    AlertDialog confirmDialog;

    @InjectView(R.id.next) TextView mNext;
    @InjectView(R.id.tab1) LinearLayout mTab1;
    @InjectView(R.id.tab1_icon) ImageView mTab1Icon;
    @InjectView(R.id.tab1_txt) TextView mTab1Txt;
    @InjectView(R.id.tab2) LinearLayout mTab2;
    @InjectView(R.id.tab2_icon) ImageView mTab2Icon;
    @InjectView(R.id.tab2_txt) TextView mTab2Txt;
    @InjectView(R.id.tab3) LinearLayout mTab3;
    @InjectView(R.id.tab3_icon) ImageView mTab3Icon;
    @InjectView(R.id.tab3_txt) TextView mTab3Txt;
    @InjectView(R.id.tab4) LinearLayout mTab4;
    @InjectView(R.id.tab4_icon) ImageView mTab4Icon;
    @InjectView(R.id.tab4_txt) TextView mTab4Txt;
    @InjectView(R.id.tab5) LinearLayout mTab5;
    @InjectView(R.id.tab5_icon) ImageView mTab5Icon;
    @InjectView(R.id.tab5_txt) TextView mTab5Txt;
    @InjectView(R.id.turntable)
    RecyclerView mTurnTableList;
    @InjectView(R.id.back)
    ImageView mBack;
    @InjectView(R.id.tips_tips)
    LinearLayout mTips;
    @InjectView(R.id.tips_tips_tag)
    LinearLayout mTipsTag;
    @InjectView(R.id.list)
    RecyclerView mList;
    @InjectView(R.id.list2)
    RecyclerView mListChild;

    /**
     * The tab whose icon and text currently have the focus look; updateTabs returns it to the
     * normal look before a new tab is focused.
     */
    public EditTab selectedTab = EditTab.MASTER;
    /**
     * Null until showMasterFragment runs or a saved state is restored; updateTabs does nothing
     * while it is null.
     */
    public EditTab currentTab;
    TurntableAdapter turnTableAdapter;
    PhotoProcessingListAdapter listAdapter;

    StickerItemAdapter stickerAdapter;
    private UiAction action;
    private Intent intent;

    /**
     * builders.get(i) holds the edits for the image at index i after createBuilders, and position
     * indexes builders.
     */
    private ArrayList<ImageItem> images;
    int position;
    private int normalTextColor;
    private int focusTextColor;
    private String tag;
    /**
     * attachLocation appends one entry per call, with an empty string for an image without a
     * location, so entries line up with builders in the order they were created.
     */
    ArrayList<String> geohashes = new ArrayList<>();
    ArrayList<PhotoBuilder> builders = new ArrayList<>();
    private PhotoBuilder currentBuilder;

    /**
     * stateSaved is set before the Bundle is written, so a SaveImagesTask that finishes from now
     * on holds its result instead of touching fragments.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        stateSaved = true;
        outState.putParcelableArrayList("IMAGE", images);
        outState.putSerializable("ACTION", action);
        outState.putParcelableArrayList("ENTRY", builders);
        outState.putStringArrayList("geohashlist", geohashes);
        outState.putInt("INT", position);
        outState.putInt("currentTab", tabToIndex(currentTab));
        outState.putString("TAG", tag);

        super.onSaveInstanceState(outState);
    }

    /**
     * Clears the flag before onPostResume runs, so a result held there is delivered instead of
     * being held again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.stateSaved = false;
    }

    private boolean stateSaved = false;
    /**
     * Hold a SaveImagesTask and its result that finished while stateSaved was true; onPostResume
     * delivers them.
     */
    private SaveImagesTask pendingTask;
    private Integer pendingResult;

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // pendingTask is cleared before the call, so the held result is delivered once; stateSaved
        // is already false here, so onPostExecute takes its normal path.
        if (pendingTask != null) {
            SaveImagesTask task = pendingTask;
            pendingTask = null;
            task.onPostExecute(pendingResult);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_processing);
        ButterKnife.inject(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // On restore, currentBuilder is taken from the restored list at the saved position, and
        // showMasterFragment is not called. On a fresh start the images, action and tag come from
        // the launching Intent, position keeps its default of 0, and builders are built before the
        // master fragment is shown.
        if (savedInstanceState != null) {
            this.images = savedInstanceState.getParcelableArrayList("IMAGE");
            this.builders = savedInstanceState.getParcelableArrayList("ENTRY");
            this.action = (UiAction) savedInstanceState.getSerializable("ACTION");
            this.tag = savedInstanceState.getString("TAG");
            this.geohashes = savedInstanceState.getStringArrayList("geohashlist");
            this.position = savedInstanceState.getInt("INT");
            this.currentTab = tabFromIndex(savedInstanceState.getInt("currentTab"));
            this.currentBuilder = builders.get(position);
        } else {
            intent = getIntent();
            this.images = intent.getParcelableArrayListExtra("IMAGE");
            this.action = (UiAction) intent.getSerializableExtra("ACTION");
            this.tag = intent.getStringExtra("TAG");

            createBuilders();
            showMasterFragment();
        }

        // Read before setupViews, and needed by the tab click handlers and updateTabs to switch
        // tab text between normal and focused.
        normalTextColor = getResources().getColor(R.color.photo_processing_menu_txt_color);
        focusTextColor = getResources().getColor(R.color.red_light);

        setupViews();
    }

    /**
     * Reads straight from builders, so an index outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public PhotoBuilder getBuilder(int position) {
        return this.builders.get(position);
    }

    private void createBuilders() {
        // at most 9 images can be edited at once
        int size = images.size();
        // Extra images are removed from the end so that indices 0 to 8 keep their images; with 12
        // images, indices 11, 10 and 9 go, size becomes 9 and a toast is shown.
        if (size > 9) {
            for (int i = size - 1; i >= 9; i--) {
                images.remove(i);
            }
            size = 9;
            showToast(getString(R.string.select_multi_photo_msg));
        }

        // Builders are rebuilt one per remaining image and then given locations in index order,
        // which keeps geohashes in the same order as builders.
        builders.clear();
        for (int i = 0; i < size; i++) {
            builders.add(new PhotoBuilder(this, images.get(i).getImagePath()));
        }

        size = builders.size();
        for (int i = 0; i < size; i++) {
            attachLocation(builders.get(i));
        }
    }

    private void setupViews() {
        // The tips overlay appears only while the preference says it has not been shown, and the
        // flag is set right away, so it shows on a single launch.
        if (!UserPrefs.getPhotoProcessingTips(this)) {
            mTips.setVisibility(View.VISIBLE);
            UserPrefs.setPhotoProcessingTipsShown(this);
        }
        setupTurnTable();
        setupList();
        setupStickerList();
    }

    final void showMasterFragment() {
        // currentBuilder is refreshed from position before the fragment is created, so the tab
        // handlers and the new fragment use the same builder.
        currentBuilder = builders.get(position);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        MasterFragment fragment = MasterFragment.newInstance(position);
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        transaction.replace(R.id.photo_paste_frame, fragment, "Master").commit();
        // updateTabs runs before currentTab becomes MASTER, so it hides the lists based on the tab
        // that was active before. On the first call currentTab is still null and updateTabs
        // returns at once.
        updateTabs();
        currentTab = EditTab.MASTER;
    }

    private void setupTurnTable() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        turnTableAdapter = new TurntableAdapter(this, images, builders);
        mTurnTableList.setLayoutManager(linearLayoutManager);
        mTurnTableList.setAdapter(turnTableAdapter);

        // Scrolls to the last item when there is one; the check skips the scroll for an empty
        // adapter.
        int lastPosition = turnTableAdapter.getItemCount() - 1;
        if (lastPosition >= 0) {
            mTurnTableList.scrollToPosition(lastPosition);
        }
    }

    private void setupList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        mList.setLayoutManager(linearLayoutManager);

        listAdapter = new PhotoProcessingListAdapter(this);
        mList.setAdapter(listAdapter);

        mList.addOnScrollListener(new PhotoListScrollListener(this));
    }

    private void setupStickerList() {
        stickerAdapter = new StickerItemAdapter(this);
        mListChild.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        mListChild.setAdapter(stickerAdapter);
    }

    @OnClick(R.id.next)
    void next(){
        // The button stays unclickable until SaveImagesTask.onPostExecute re-enables it, which
        // blocks a second export while one is running.
        mNext.setClickable(false);
        showLoading();
        EventBus.getDefault().post(new MasterFragment.MasterEvent(UiAction.NEXT));
        SaveImagesTask task = new SaveImagesTask();
        task.execute();
        addDestroyCallback(new PhotoTaskCancelReleaser(this, task));
    }

    @OnClick(R.id.tab1)
    void tab1Click() {
        // openCrop resets the builder, so if any tag, filter or pasted item exists the user must
        // first confirm discarding them; with none, the crop screen opens directly.
        if (currentBuilder.getTags().size() > 0 ||
                currentBuilder.isFiltered() ||
                currentBuilder.getPasteItems().size() > 0) {
            showConfirmDialog(0, R.string.point_out, R.string.discard_original_data,
                    UiAction.DISCARD_ORIGINAL_DATA);
        } else {
            openCrop();
        }
    }

    @OnClick(R.id.tab2)
    void tab2Click() {
        // The tab is marked focused even when openTextLabel returns early because five tags
        // already exist.
        openTextLabel();
        currentTab = EditTab.Tab2;
        // updateTabs runs before selectedTab changes, so the previously focused tab returns to its
        // normal look before this one is highlighted.
        updateTabs();

        mTab2Icon.setBackgroundResource(R.drawable.edit_tag_focus);
        mTab2Txt.setTextColor(focusTextColor);
        selectedTab = EditTab.Tab2;
    }

    @OnClick(R.id.tab3)
    void tab3Click() {
        // The first tap after another mode loads the current builder's filter source and turns off
        // its auto crop; later taps in filter mode only toggle the list. currentTab is set before
        // updateTabs so the list it just showed is not hidden again.
        if (listAdapter.getMode() != PageType.FILTER) {
            listAdapter.setSourceFile(currentBuilder.getFilterIconPath(),
                    currentBuilder.isAutoCropEnabled(), currentBuilder.getCropPath());
            listAdapter.setMode(PageType.FILTER);
            currentBuilder.setAutoCropEnabled(false);
            mList.setVisibility(View.VISIBLE);
        } else {
            if (mList.getVisibility() == View.VISIBLE) {
                mList.setVisibility(View.GONE);
            } else {
                mList.setVisibility(View.VISIBLE);
            }
        }
        currentTab = EditTab.Tab3;
        updateTabs();

        mTab3Icon.setBackgroundResource(R.drawable.edit_filter_focus);
        mTab3Txt.setTextColor(focusTextColor);
        selectedTab = EditTab.Tab3;
    }

    @OnClick(R.id.tab4)
    void tab4Click() {
        // Same pattern as the filter tab: the first tap switches the shared list to sticker mode
        // and shows it, later taps toggle it, and the selection is cleared each time.
        if (listAdapter.getMode() != PageType.STICKER) {
            listAdapter.setMode(PageType.STICKER);
            mList.setVisibility(View.VISIBLE);
        } else {
            if (mList.getVisibility() == View.VISIBLE) {
                mList.setVisibility(View.GONE);
            } else {
                mList.setVisibility(View.VISIBLE);
            }
        }
        currentTab = EditTab.Tab4;
        updateTabs();

        mTab4Icon.setBackgroundResource(R.drawable.edit_sticker_focus);
        mTab4Txt.setTextColor(focusTextColor);
        listAdapter.clearSelection();
        selectedTab = EditTab.Tab4;
    }

    @OnClick(R.id.tab5)
    void tab5Click() {
        openVoiceLabel();
        currentTab = EditTab.Tab5;
        updateTabs();

        mTab5Icon.setBackgroundResource(R.drawable.edit_sound_focus);
        mTab5Txt.setTextColor(focusTextColor);
        selectedTab = EditTab.Tab5;
    }

    @OnClick(R.id.back)
    void back() {
        showBackConfirm();
    }

    @OnClick(R.id.tips_tips)
    void hideTips() {
        mTips.setVisibility(View.GONE);
    }

    @OnClick(R.id.tips_tips_tag)
    void hideTipsTag() {
        mTipsTag.setVisibility(View.GONE);
    }

    private LoadingDialogFragment loadingDialog;

    private void showLoading() {
        loadingDialog = LoadingDialogFragment.newInstance();
        loadingDialog.show(getSupportFragmentManager(), "loading");
    }



    private void openTextLabel() {
        // Text and voice labels share getTags, so the limit of 5 counts both kinds together; the
        // reply comes back as result code 1027.
        if (currentBuilder.getTags().size() >= 5) {
            showToast(String.format("最多只能添加%d个标签！\n长按标签可以删除不用的标签。", 5));
            return;
        }

        intent = new Intent(this, AddLabelTextActivity.class);
        startActivityForResult(intent, 200);
    }

    private void openVoiceLabel() {
        if (currentBuilder.getTags().size() >= 5) {
            Toast.makeText(getApplicationContext(), String.format("最多只能添加%d个标签！\n长按标签可以删除不用的标签。", 5), Toast.LENGTH_SHORT).show();
            return;
        }
        // The reply comes back as result code 1028 and is forwarded to the master fragment.
        intent = new Intent(this, AddLabelVoiceActivity.class);
        startActivityForResult(intent, 200);
    }

    private void updateTabs() {
        if (currentTab == null) {
            return;
        }

        // The sticker detail list is hidden whenever the tab changes, and the shared
        // filter/sticker list stays visible only for Tab3 or Tab4.
        if (mListChild.getVisibility() == View.VISIBLE) {
            mListChild.setVisibility(View.GONE);
        }

        if (currentTab != EditTab.Tab3 && currentTab != EditTab.Tab4) {
            mList.setVisibility(View.GONE);
        }

        // restore the previously focused tab to its normal look
        switch (selectedTab) {
            case Tab2:
                mTab2Icon.setBackgroundResource(R.drawable.edit_tag);
                mTab2Txt.setTextColor(normalTextColor);
                break;
            case Tab3:
                mTab3Icon.setBackgroundResource(R.drawable.edit_filter);
                mTab3Txt.setTextColor(normalTextColor);
                break;
            case Tab4:
                mTab4Icon.setBackgroundResource(R.drawable.edit_sticker);
                mTab4Txt.setTextColor(normalTextColor);
                break;
            case Tab5:
                mTab5Icon.setBackgroundResource(R.drawable.edit_sound);
                mTab5Txt.setTextColor(normalTextColor);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        showBackConfirm();
    }

    AlertDialog backDialog;

    private void showBackConfirm() {
        // The dialog is built on first use and reused after that, so both the back button and the
        // back view show the same instance.
        if (backDialog == null) {
            backDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.photo_processing_back_pop)
                    .setNegativeButton(R.string.cancel, new PhotoDismissDialogListener(this))
                    .setPositiveButton(R.string.ok, new PhotoFinishDialogListener(this)).create();
        }
        backDialog.show();
    }

    final void openCrop() {
        // The builder is reset before it is sent to CropActivity under ENTRY; the edited copy
        // returns with result code 1025 and replaces the entry at position.
        currentBuilder.reset();
        intent = new Intent(this, CropActivity.class);
        intent.putExtra("ENTRY", currentBuilder);
        intent.putExtra("INT", position);
        startActivityForResult(intent, 200);
        listAdapter.resetMode();
        currentTab = EditTab.MASTER;
        updateTabs();
    }

    /**
     * The position parameter hides the field: tab1Click passes 0, while a turntable long click
     * passes the pressed item's index; the action listener receives it along with the action.
     */
    private void showConfirmDialog(int position, int titleRes, int contentRes, UiAction action) {
        confirmDialog = new AlertDialog.Builder(this)
                .setTitle(titleRes)
                .setMessage(contentRes)
                .setNegativeButton(R.string.cancel,
                        new PhotoDismissSecondDialogListener(this))
                .setPositiveButton(R.string.ok, new PhotoActionDialogListener(this, action,
                        position)).create();
        confirmDialog.show();
    }

    /**
     * With greenrobot EventBus an onEvent method runs on the thread that posted the event, so
     * IMAGE_SAVE_TO_LOCAL, posted from SaveImagesTask, is handled on the background thread; that
     * branch only sends a media-scanner broadcast for the exported file.
     */
    public void onEvent(PhotoEvent event) {
        switch (event.type) {
            case TURNTABLE_ITEM_CLICK:
                this.position = event.position;
                // currentTab is set to MASTER before showMasterFragment, so its updateTabs call
                // hides the filter/sticker list.
                this.currentTab = EditTab.MASTER;
                listAdapter.resetMode();
                showMasterFragment();
                break;
            case TURNTABLE_LONG_CLICK:
                showConfirmDialog(event.position, R.string.point_out, R.string.turntable_del_title,
                        UiAction.DEL_IMAGE);
                break;
            case TURNTABLE_ADD:
                addMoreImages();
                break;
            case IMAGE_SAVE_TO_LOCAL:
                intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(new File(event.path));
                intent.setData(uri);
                sendBroadcast(intent);
                break;
            case STICKER_ITEM_BAR_CLOSE:
                hideStickerList();
                listAdapter.clearSelection();
                break;
            case STICKER_ITEM_BAR_OPEN:
                showStickerList();
                // event.position picks the sticker group in listAdapter whose entities fill the
                // detail list, and the list then scrolls back to its start.
                stickerAdapter.setStickers(listAdapter.getSticker(event.position).getEntities());
                mListChild.scrollToPosition(0);
                break;
            case POP_ADD_TEXT_LABEL:
                openTextLabel();
                break;
            case POP_ADD_SOUND_LABEL:
                openVoiceLabel();
                break;
            case TIPS_TAG:
                mTipsTag.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void addMoreImages() {
        Intent intent = new Intent(this, PhotoChooseActivity.class);
        // The limit given to the chooser is 9 minus the turntable item count plus 1; with 6 items
        // it is 4.
        intent.putExtra("INT", 9 - turnTableAdapter.getItemCount() + 1);
        intent.putExtra("ACTION", UiAction.CONTINUE_ADD_IMAGE);
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child starts with request code 200, so the branch is chosen by resultCode: 1020
        // passes the code on and finishes, 1026 reshows the master fragment, 1027 and 1028 forward
        // the returned tag, 1025 takes the cropped builder, and 1021 adds chosen images.
        switch (resultCode) {
            case 1020:
                setResult(resultCode);
                finish();

                break;

            case 1026:
                showMasterFragment();
                break;

            case 1027:
                EventBus.getDefault().post(new MasterFragment.MasterEvent(UiAction.RESULT_TEXT_LABEL,
                        data.getStringExtra("tag")));
                break;

            case 1028:
                EventBus.getDefault().post(
                        new MasterFragment.MasterEvent(UiAction.RESULT_SOUND_LABEL, data.getStringExtra("tag")));
                break;

            case 1025:
                currentBuilder = data.getParcelableExtra("ENTRY");
                builders.set(position, currentBuilder);
                showMasterFragment();
                break;

            case 1021:
                ArrayList<ImageItem> backImages = data.getParcelableArrayListExtra("IMAGE");
                if (backImages == null) {
                    break;
                }

                UiAction action = (UiAction)data.getSerializableExtra("ACTION");
                int size = backImages.size();
                for (int i = 0; i < size; i++) {
                    // The loop stops at the first image the adapter will not accept, keeping the
                    // images already added, and shows the limit toast once.
                    if (!turnTableAdapter.canAddMore) {
                        showToast(getString(R.string.select_multi_photo_msg));
                        break;
                    }

                    PhotoBuilder builder = new PhotoBuilder(this, backImages.get(i).getImagePath());
                    turnTableAdapter.addItem(backImages.get(i), builder);
                    // Each new builder goes both into the adapter and into builders, and
                    // attachLocation appends its geohash entry, so all three grow together.
                    builders.add(builder);
                    attachLocation(builder);
                }

                int lastPosition = turnTableAdapter.getItemCount() - 1;
                if (lastPosition >= 0) {
                    mTurnTableList.scrollToPosition(lastPosition);
                }

                turnTableAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void hideStickerList() {
        // The pivot sits at the bottom centre, so the list shrinks toward its bottom edge after a
        // 100 ms delay.
        mListChild.setPivotX(mListChild.getWidth() / 2);
        mListChild.setPivotY(mListChild.getHeight());
        mListChild.animate()
                .scaleX(0).scaleY(0).setDuration(150)
                .setInterpolator(new AccelerateInterpolator())
                .setStartDelay(100)
                .setListener(new PhotoListHideAnimatorListener(this));
    }

    private void showStickerList() {
        mListChild.setPivotX(mListChild.getWidth() / 2);
        mListChild.setPivotY(mListChild.getHeight());
        // Scale starts at 0 so the list grows from nothing; the overshoot interpolator scales it
        // briefly past full size before it settles at 1.
        mListChild.setScaleX(0);
        mListChild.setScaleY(0);
        mListChild.animate()
                .scaleX(1).scaleY(1).setDuration(150)
                .setInterpolator(new OvershootInterpolator())
                .setListener(new PhotoListShowAnimatorListener(this));
    }

    // Exports every image; yields -1 when all succeeded, 0 on the first failure.
    class SaveImagesTask extends AsyncTask<Void, Void, Integer> {

        /**
         * Counts images exported so far, so after a failure savedCount + 1 is the 1-based number
         * of the failing image: if the third export fails, two have succeeded and the message
         * shows 3.
         */
        private int savedCount = 0;

        protected Integer doInBackground(Void... params) {
            int result = -1;
            try {
                // Builders are exported in list order, and the first false result or any exception
                // ends the loop with 0.
                for (PhotoBuilder builder : builders) {
                    boolean exported = builder.exportImage();
                    if (!exported) {
                        return 0;
                    }
                    EventBus.getDefault().post(new PhotoEvent(UiAction.IMAGE_SAVE_TO_LOCAL, builder.getPublishPath()));

                    savedCount++;
                }
            } catch (Exception e) {
                return 0;
            }

            return result;
        }

        protected void onPostExecute(Integer result) {
            // Once onSaveInstanceState has run, fragment transactions such as dismissing the
            // loading dialog would throw. The result is therefore held and delivered again from
            // onPostResume.
            if (stateSaved) {
                pendingTask = this;
                pendingResult = result;
                return;
            }

            // On success every builder and the tag go to PublishActivity; both outcomes re-enable
            // next and dismiss the loading dialog shown by next.
            if (result == -1){
                intent = new Intent(PhotoProcessingActivity.this, PublishActivity.class);
                intent.putParcelableArrayListExtra("ENTRY", builders);
                intent.putExtra("TAG", tag);
                startActivityForResult(intent, 200);
            } else if (result == 0) {
                showToast("第" + (savedCount + 1) + "张照片处理失败！");
            }
            mNext.setClickable(true);
            loadingDialog.dismiss();
        }
    }

    private void attachLocation(PhotoBuilder builder) {
        // The location is converted to Baidu coordinates and encoded as a 7-character geohash,
        // which becomes the builder's label.
        if (builder.isGeoTagged()) {
            float[] baidu = builder.getLocation().convertToBaidu();
            String hash = GeoHashEncoder.fromLocation(baidu[0], baidu[1], 7).toHashString();
            builder.setLabel(hash);
            // only reverse-geocode locations not looked up yet
            if (!geohashes.contains(hash)) {
                reverseGeocode(builder, new LatLng(baidu[0], baidu[1]));
            }
            // The hash is appended even when it repeats, so later images in an area already seen
            // get the label but no new reverse-geocode request.
            geohashes.add(hash);
        } else {
            geohashes.add("");
        }
    }

    private void reverseGeocode(PhotoBuilder builder, LatLng location) {
        // Each request uses its own GeoCoder; the listener receives the builder and location, and
        // the geocoder is handed to addDestroyCallback with this activity.
        GeoCoder geoCoder = GeoCoder.newInstance();

        geoCoder.setOnGetGeoCodeResultListener(new PhotoReverseGeoCodeListener(this, builder, location));
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption()
                .location(location);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
        addDestroyCallback(new PhotoGeoCoderReleaser(this, geoCoder));
    }

    private int tabToIndex(EditTab tab) {
        // MASTER maps to 0 and Tab1 to Tab5 map to 1 to 5, matching tabFromIndex.
        int index = 0;
        switch (tab) {
            case Tab1:
                index = 1;
                break;
            case Tab2:
                index = 2;
                break;
            case Tab3:
                index = 3;
                break;
            case Tab4:
                index = 4;
                break;
            case Tab5:
                index = 5;
                break;
            case MASTER:
                index = 0;
                break;
        }
        return index;
    }

    private EditTab tabFromIndex(int index) {
        // Any index outside 0..5 falls back to MASTER.
        EditTab tab = EditTab.MASTER;
        switch (index) {
            case 1:
                tab = EditTab.Tab1;
                break;
            case 2:
                tab = EditTab.Tab2;
                break;
            case 3:
                tab = EditTab.Tab3;
                break;
            case 4:
                tab = EditTab.Tab4;
                break;
            case 5:
                tab = EditTab.Tab5;
                break;
            case 0:
                tab = EditTab.MASTER;
                break;
        }
        return tab;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Events are received only while the activity is started; any PhotoEvent posted after
        // onStop, such as a save notice from a task still running, is not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * type picks the branch in onEvent; position is used by the turntable and sticker events and
     * path by IMAGE_SAVE_TO_LOCAL, and a field a constructor does not set stays 0 or null.
     */
    public static class PhotoEvent {
        UiAction type;
        int position;
        String path;

        public PhotoEvent(UiAction type, int position) {
            this.type = type;
            this.position = position;
        }

        public PhotoEvent(UiAction type) {
            this.type = type;
        }

        public PhotoEvent(UiAction type, String path) {
            this.type = type;
            this.path = path;
        }
    }
}
