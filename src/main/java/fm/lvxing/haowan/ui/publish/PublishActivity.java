/*
 * Builds a post from photos prepared earlier (a PhotoBuilder list), text with #topics, a location
 * the user picks, and a WeChat share toggle, then posts it to PublishHaowanService over EventBus
 * and finishes with result 1020. The service is started on each onResume and stopped in onStop
 * unless a publish was posted. The user's followed interest groups load through an injected
 * presenter that calls back onGroupsLoaded, and each group appears as a clickable tag. Image
 * deletions and preview requests arrive as ImageEvent over EventBus, and the chosen location
 * returns from AddLocationActivity under request code 200.
 */
package fm.lvxing.haowan.ui.publish;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.InterestGroupBean;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.GroupListCallback;
import fm.lvxing.haowan.model.PublishDataEntity;
import fm.lvxing.haowan.presenter.InterestGroupListSubscriber;
import fm.lvxing.haowan.service.PublishHaowanService;
import fm.lvxing.haowan.tool.publish.GeoInfo;
import fm.lvxing.haowan.tool.publish.PhotoBuilder;
import fm.lvxing.haowan.ui.ViewPagerActivity;
import fm.lvxing.haowan.ui.adapter.PublishImageAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.CustomTagFlowGroupView;
import fm.lvxing.widget.ScaledGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PublishActivity extends BaseActivity implements View.OnClickListener, GroupListCallback {

    private ImageView backButton;
    private TextView publishButton;
    private RecyclerView imageList;
    EditText contentEdit;
    private TextView locationView;
    private LinearLayout weixinLayout;
    private ImageView weixinImage;
    private CustomTagFlowGroupView tagGroup;
    private TextView tagTitle;

    private RelativeLayout.LayoutParams tagLayoutParams;
    private int textColor;
    private int tagPadding;
    private int tagMargin;

    InterestGroupListSubscriber presenter;
    PublishImageAdapter imageAdapter;

    private LinearLayout tipsLayout;
    AlertDialog noImageDialog;

    /**
     * Photos from the intent or from saved state; the same list is handed to PublishImageAdapter,
     * and DEL_IMAGE removes entries from it directly.
     */
    private ArrayList<PhotoBuilder> builders;
    /**
     * Distinct geo points gathered from the geotagged photos; offered to the location picker and
     * used to fill in coordinates the picker leaves at zero.
     */
    private ArrayList<GeoInfo> candidateLocations = new ArrayList<>();
    /**
     * Map type sent with the post; it stays "baidu" until the location picker returns its "STR"
     * extra.
     */
    private String tag, geoType = "baidu";
    private GeoInfo location;
    private int imageCount;
    private String shareType;
    private boolean shareWeixin = false;
    /**
     * Set just before the publish event is posted, so onStop leaves the service running to finish
     * the upload.
     */
    private boolean published = false;
    /**
     * Starts true and is false only between onResume and onPause, so the no-image dialog is never
     * shown while the screen is in the background.
     */
    private boolean paused = true;
    private Intent intent, serviceIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.publish);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        getAnalyticsTracker().trackPageView("haowan/add/post");

        backButton = (ImageView) findViewById(R.id.back);
        publishButton = (TextView) findViewById(R.id.publish);
        imageList = (RecyclerView) findViewById(R.id.list);
        contentEdit = (EditText) findViewById(R.id.text_content);
        locationView = (TextView) findViewById(R.id.location);
        weixinLayout = (LinearLayout) findViewById(R.id.weixin);
        weixinImage = (ImageView) findViewById(R.id.weixin_img);
        tipsLayout = (LinearLayout) findViewById(R.id.tips_tips);
        tagGroup = (CustomTagFlowGroupView) findViewById(R.id.hCustomTagGroup);
        tagTitle = (TextView) findViewById(R.id.tv1);

        backButton.setOnClickListener(this);
        publishButton.setOnClickListener(this);
        locationView.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);
        tipsLayout.setOnClickListener(this);

        // The tips banner appears only once, because the preference is marked as shown right after
        // the first display.
        if (!UserPrefs.getPublishTips(this)) {
            tipsLayout.setVisibility(View.VISIBLE);
            UserPrefs.setPublishTipsShown(this);
        }

        if (savedInstanceState != null) {
            builders = savedInstanceState.getParcelableArrayList("ENTRY");
            tag = savedInstanceState.getString("TAG");
        } else {
            intent = getIntent();
            builders = intent.getParcelableArrayListExtra("ENTRY");
            tag = intent.getStringExtra("TAG");
        }

        // Prefills the tag as "#tag" on its own line so that the topic pattern in submitPublish
        // picks it up.
        if (!TextUtils.isEmpty(tag)) {
            contentEdit.setText("#" + tag + "\n");
        }

        ScaledGridLayoutManager layoutManager;
        // Each grid cell is a square one third of the screen width minus twice the padding; for
        // example, a 1080 px width with 30 px padding gives (1080 - 60) / 3 = 340 px.
        final float padding = getResources().getDimensionPixelSize(R.dimen.publish_padding);
        final float width = (App.getInstance().getScreenWidth() - 2 * padding) / 3;
        layoutManager = new ScaledGridLayoutManager(this, 3, (int) width, (int) width);
        imageList.setLayoutManager(layoutManager);

        imageAdapter = new PublishImageAdapter(this, builders);
        imageList.setAdapter(imageAdapter);
        // dragCallback is a field initializer, so it already exists when onCreate runs and can be
        // attached here for reordering.
        ItemTouchHelper helper = new ItemTouchHelper(dragCallback);
        helper.attachToRecyclerView(imageList);

        // A HashSet drops duplicate points according to GeoInfo's equals and hashCode and loses
        // their order, so candidateLocations.get(0) need not come from the first photo.
        HashSet<GeoInfo> candidates = new HashSet<>();
        imageCount = builders.size();
        // Only a first guess; submitPublish recomputes shareType from the photos left at publish
        // time.
        if (imageCount > 1) {
            shareType = "webpage";
        } else {
            shareType = "picture";
        }
        for (int i = 0; i < imageCount; i++) {
            PhotoBuilder builder = builders.get(i);
            if (builder.isGeoTagged()) {
                ArrayList<GeoInfo> geoInfoCandidates = builder.getGeoPoints();
                int geoInfoCount = geoInfoCandidates.size();
                for (int j = 0; j < geoInfoCount; j++) {
                    candidates.add(geoInfoCandidates.get(j));
                }
            }
        }
        candidateLocations.addAll(candidates);

        textColor = getResources().getColor(android.R.color.black);
        // Tag padding and margin are both 10 dp converted to pixels; a single LayoutParams object
        // is shared by every tag view.
        tagPadding = (int) CommonUtils.dipToPx(getResources(), 10.0F);
        tagMargin = (int) CommonUtils.dipToPx(getResources(), 10.0F);
        tagLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        tagLayoutParams.setMargins(0, tagMargin, tagMargin, 0);

        loadWatchedGroups();
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        serviceIntent = new Intent(this, PublishHaowanService.class);
        startService(serviceIntent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList("ENTRY", builders);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.location:
                intent = new Intent(this, AddLocationActivity.class);
                intent.putExtra("ENTRY", candidateLocations);
                startActivityForResult(intent, 200);
                break;

            case R.id.publish:
                publishButton.setClickable(false);
                submitPublish();
                break;

            case R.id.tips_tips:
                tipsLayout.setVisibility(View.GONE);
                break;

            case R.id.weixin:
                if (shareWeixin) {
                    weixinImage.setBackgroundResource(R.drawable.publish_wechat_grey);
                } else {
                    weixinImage.setBackgroundResource(R.drawable.publish_wechat_color);
                }
                shareWeixin = !shareWeixin;
                break;
            default:
                break;
        }
    }

    ItemTouchHelper.SimpleCallback dragCallback = new PublishItemTouchCallback(this, 15, 0);

    /**
     * Asks for up to 100 groups the current user watches in the current city. Injection must come
     * first because it fills presenter, and attachView must come before subscribe so that results
     * reach onGroupsLoaded.
     */
    private void loadWatchedGroups() {

        Map<String, String> params = new HashMap<>();
        params.put("list", "user_watched");
        params.put("pagesize", "100");
        params.put("location", UserPrefs.getLocationCity(this));
        params.put("user_id", Integer.toString(UserPrefs.getUserId(this)));

        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        presenter.attachView(this);
        presenter.subscribe();
    }

    View.OnClickListener tagClickListener = new PublishTagClickListener(this);

    @Override
    public void onGroupsLoaded(PagingListResult<InterestGroupBean> result) {
        // With a null or empty result, the tag area and its title are hidden.
        if (result != null && result.getList().size() > 0) {

            for (InterestGroupBean item : result.getList()) {
                TextView tv = new TextView(PublishActivity.this);
                tv.setBackgroundResource(R.drawable.light_gray_bg);
                tv.setTextSize(12);
                tv.setTextColor(textColor);
                tv.setPadding(tagPadding, tagPadding, tagPadding, tagPadding);
                tv.setLayoutParams(tagLayoutParams);
                tv.setText(item.getTitle());
                // The view's tag holds the group title so the shared click listener can tell which
                // group was tapped.
                tv.setTag(item.getTitle());
                tv.setOnClickListener(tagClickListener);
                tagGroup.addView(tv);
            }
        } else {
            tagGroup.setVisibility(View.GONE);
            tagTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String text) {
        showToast(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A request code of 200 with RESULT_OK is read as a picked location: a GeoInfo under
        // "ENTRY" and the map type under "STR".
        switch (requestCode) {
            case 200:
                if (resultCode == RESULT_OK) {
                    location = (GeoInfo) data.getSerializableExtra("ENTRY");
                    geoType = data.getStringExtra("STR");
                    locationView.setText(location.getAddress());
                    // A point at exactly (0, 0) is treated as having no coordinates; it keeps the
                    // picked address but takes its latitude and longitude from the first candidate
                    // location.
                    if (location.getLatitude() == 0 && location.getLongitude() == 0 && candidateLocations.size() > 0) {
                        location.setLatitude(candidateLocations.get(0).getLatitude());
                        location.setLongitude(candidateLocations.get(0).getLongitude());
                    }
                }
                break;
        }
    }

    /**
     * A location is required; without one the button, which onClick disabled to stop double
     * submits, is enabled again. published is set before the event is posted so that onStop will
     * not stop the upload service.
     */
    private void submitPublish() {
        if (location == null) {
            showToast("告诉小伙伴这是哪儿吧！");
            publishButton.setClickable(true);
            return;
        }

        published = true;

        PublishDataEntity data = new PublishDataEntity();
        data.setBuilders(imageAdapter.getPhotos());
        data.setTitle(contentEdit.getText().toString());
        data.setDesc("");
        data.setInfo(location);
        data.setGeoType(geoType);
        // Recomputed because deletions may have changed the count: two or more photos share as
        // "webpage", a single photo as "picture".
        shareType = imageAdapter.getPhotos().size() > 1 ? "webpage" : "picture";
        data.setShareType(shareType);
        data.setIsShareWeixin(shareWeixin);
        // collect the #topics written in the content
        Pattern pattern = Pattern.compile("#+[^(#|\\s|\\n)]+");
        Matcher m = pattern.matcher(contentEdit.getText().toString());
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            sb.append(m.group()).append(" ");
        }

        // The event carries the start action, the assembled data and the space-separated topic
        // string.
        EventBus.getDefault().post(new PublishHaowanService.PublishEvent(UiAction.PUBLISH_START, data, sb.toString()));

        Intent intent = new Intent();
        // Result 1020 tells the screen that opened this one that a publish started;
        // PhotoChooseActivity passes that code on without data.
        setResult(1020, intent);
        finish();
    }

    /**
     * The dialog is built once, on first need, and reused after that; calls made while paused are
     * silently dropped.
     */
    private void showNoImageDialog() {
        if (paused) return;
        if (noImageDialog == null) {
            noImageDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.publish_image_no_less_one)
                    .setNegativeButton(R.string.ok, new PublishDismissDialogListener(this))
                    .create();
        }
        noImageDialog.show();
    }

    public void onEvent(ImageEvent event) {
        switch (event.type) {
            case DEL_IMAGE:
                // The last remaining photo cannot be deleted; the user is told a post needs at
                // least one image instead.
                if (builders.size() == 1) {
                    showNoImageDialog();
                } else {
                    builders.remove(event.position);
                }
                break;
            case ITEM_CLICK:
                // Opens a preview of the current photos starting at the tapped position; it shares
                // request code 200 with the location picker.
                intent = new Intent(PublishActivity.this, ViewPagerActivity.class);
                intent.putExtra("PAGE", PageType.PUBLISH_PREVIEW_IAMGEVIEW);
                intent.putParcelableArrayListExtra("ENTRY", imageAdapter.getPhotos());
                intent.putExtra("INT", event.position);
                startActivityForResult(intent, 200);
                break;
        }
    }

    /**
     * No-op implementations, since this screen has no refresh indicator or pages of its own.
     */
    @Override
    public void setRefreshing(boolean refreshing) {

    }

    @Override
    public void showPage(int page) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving without publishing stops the service started in onResume; after a publish, the
        // service is left running.
        if (!published) {
            stopService(serviceIntent);
        }
        EventBus.getDefault().unregister(this);
    }
    
    /**
     * Event posted to this screen; position indexes the photo list shown by the adapter.
     */
    public static class ImageEvent {
        UiAction type;
        int position;

        public ImageEvent(UiAction type, int position) {
            this.type = type;
            this.position = position;
        }
    }
}
