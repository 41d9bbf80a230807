/*
 * Hosts one screen for four modes chosen by the ACTION extra: adding or editing an answer, and
 * adding or editing a topic. onCreate builds the horizontal image list first, then fills the
 * title, the hint, the text and any existing images for the chosen mode. submit checks the input,
 * switches the title bar to a spinner and posts a PublishRequestEvent on EventBus for
 * AnswerQuestionService, which is started in onStart. Between onStart and onStop the activity also
 * receives ActionEvents that reset a failed submit, confirm image deletion or open the photo
 * viewer.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.AnswerEntity;
import fm.lvxing.domain.entity.HaowanPhoto;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.model.AnswerImage;
import fm.lvxing.haowan.model.ImageItem;
import fm.lvxing.haowan.service.AnswerQuestionService;
import fm.lvxing.haowan.ui.adapter.EditTopicImageAdapter;
import fm.lvxing.haowan.ui.publish.PhotoChooseActivity;
import fm.lvxing.tejia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加 / 编辑回答或帖子界面。
 */
public class EditTopicActivity extends BaseActivity {
    // ui action
    private UiAction action;

    @InjectView(R.id.back) ImageView mBack;
    @InjectView(com.baidu.lib.R.id.title) TextView mTitle;
    @InjectView(R.id.title_right) TextView mTitleRight;
    @InjectView(R.id.title_loading) ProgressBar mLoading;
    @InjectView(R.id.tv1) TextView mRecommendTitle;
    @InjectView(R.id.et1) EditText mInput;
    @InjectView(R.id.list) RecyclerView mList;

    /**
     * imageAdapter holds both the existing images and the newly picked ones, and its getImages()
     * is what submit sends.
     */
    EditTopicImageAdapter imageAdapter;
    private Intent intent;
    // 已添加图片的数量
    int imageCount = 0;
    // 是否正在后台提交数据
    private boolean submitting = false;
    // 最大图片数量
    private int maxImages;
    // 建议回答题目，只适用于回答
    private String recommendTitle;
    // 答案所属问题ID，提交时只用于添加回答
    private int questionId;
    // 附加图片可以拖动
    ItemTouchHelper.SimpleCallback dragCallback = new EditTopicItemTouchCallback(this,
            ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT, 0);
    // 所编辑答案的ID，只适用于编辑回答
    private int answerId;
    // 添加帖子所要添加的帖子ID
    private int topicId;
    // 所编辑的答案
    private AnswerEntity answer;
    // 发帖service
    private Intent serviceIntent;
    /**
     * Id of the topic being edited; only EDIT_TOPIC sets it, from the INT extra, and submit sends
     * it in that mode.
     */
    private int editedTopicId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_answer);
        ButterKnife.inject(this);

        intent = getIntent();
        // The ACTION extra must be present, since switching on a null enum throws
        // NullPointerException.
        action = (UiAction) intent.getSerializableExtra("ACTION");
        // This must run before the init methods, because the edit modes call
        // imageAdapter.addImages and would fail on a null adapter.
        setupImageList();

        switch (action) {
            case Add_ANSWER:
                initAddAnswer();
                break;
            case EDIT_ANSWER:
                initEditAnswer();
                break;
            case ADD_TOPIC:
                initAddTopic();
                break;
            case EDIT_TOPIC:
                initEditTopic();
                break;
        }

        // 监听 EDIT_TOPIC_SUCC 广播
        addReceiver("EDIT_TOPIC_SUCC", new EditTopicFinishReceiver(this));
    }

    // 添加回答
    private void initAddAnswer() {
        // Answers allow up to 5 images, while topics allow 9; addImage compares imageCount against
        // this limit.
        maxImages = 5;
        mTitle.setText("添加答案");
        mTitleRight.setText("发布");
        mInput.setHint("请输入你的答案");

        questionId = intent.getIntExtra("INT", 0);
        recommendTitle = intent.getStringExtra("STR");
        mRecommendTitle.setText(recommendTitle);
    }

    // 编辑回答
    private void initEditAnswer() {
        maxImages = 5;
        mTitle.setText("编辑答案");
        mTitleRight.setText("保存");
        mInput.setHint("请输入你的答案");

        // ENTRY must hold an AnswerEntity, because its question id, content, id and images are all
        // read without a null check.
        answer = (AnswerEntity) intent.getSerializableExtra("ENTRY");
        recommendTitle = intent.getStringExtra("STR");
        questionId = answer.getQuestionId();
        mInput.setText(answer.getContent());
        answerId = answer.getId();
        // This puts the cursor after the loaded text, so typing continues at the end of the
        // answer.
        mInput.setSelection(mInput.getText().length());
        mRecommendTitle.setText(recommendTitle);

        List<HaowanPhoto.Image> images = answer.getImages();
        if (images != null && images.size() > 0) {
            List<AnswerImage> answerImages = new ArrayList<>();
            for (HaowanPhoto.Image image : images) {
                // Existing server images are wrapped with first argument 2 and their server id,
                // whereas images picked in onActivityResult use 1 and id 0.
                answerImages.add(new AnswerImage(2, image.getId(), image.getUrl()));
            }
            imageAdapter.addImages(answerImages);
            // imageCount follows the adapter's item count after each addition, so the remaining
            // slots shown in addImage match the list.
            imageCount = imageAdapter.getItemCount();
        }
    }

    // 添加帖子
    private void initAddTopic() {
        maxImages = 9;
        mTitle.setText("添加帖子");
        mTitleRight.setText("发布");
        mInput.setHint("请输入你的内容");
        mRecommendTitle.setVisibility(View.GONE);

        topicId = intent.getIntExtra("INT", 0);
    }

    // 编辑帖子
    private void initEditTopic() {
        maxImages = 9;
        mTitle.setText("编辑帖子");
        mTitleRight.setText("保存");
        mInput.setHint("请输入你的内容");
        mRecommendTitle.setVisibility(View.GONE);


        editedTopicId = intent.getIntExtra("INT", 0);
        mInput.setText(intent.getStringExtra("STR"));
        // This is a raw ArrayList read from the parcelable extras and passed straight to the
        // adapter; a missing extra leaves the list empty.
        ArrayList images = intent.getParcelableArrayListExtra("ENTRY");
        if (images != null) {
            imageAdapter.addImages(images);
            imageCount = imageAdapter.getItemCount();
        }
    }

    private void setupImageList() {
        imageAdapter = new EditTopicImageAdapter(this);
        mList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mList.setAdapter(imageAdapter);
        new ItemTouchHelper(dragCallback).attachToRecyclerView(mList);
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    // 提交发帖或回答
    @OnClick(R.id.title_right)
    void submit() {
        // Trimming makes input that is only whitespace count as empty in the checks below.
        String input = mInput.getText().toString().trim();
        switch (action) {
            case Add_ANSWER:
            case EDIT_ANSWER:
                if (TextUtils.isEmpty(input)) {
                    showToast("请输入你的内容!");
                    return;
                }
                break;
            case ADD_TOPIC:
            case EDIT_TOPIC:
                // Topics need text or at least one image, whereas answers need text even when
                // images are attached.
                if (TextUtils.isEmpty(input) && imageAdapter.getImages().size() == 0) {
                    showToast("必须输入内容或图片！");
                    return;
                }
                break;
        }
        mTitleRight.setVisibility(View.GONE);
        mLoading.setVisibility(View.VISIBLE);
        // submitting keeps onStop from stopping AnswerQuestionService while the upload is still in
        // progress; an ERROR event clears it again.
        submitting = true;

        // The id sent depends on the mode: the question id for a new answer, the answer id for an
        // edit, the topic id for a new topic and editedTopicId for a topic edit.
        switch (action) {
            case Add_ANSWER:
                EventBus.getDefault().post(
                        new AnswerQuestionService.PublishRequestEvent(action, questionId, input, imageAdapter.getImages()));
                break;
            case EDIT_ANSWER:
                EventBus.getDefault().post(
                        new AnswerQuestionService.PublishRequestEvent(action, answerId, input, imageAdapter.getImages()));
                break;
            case ADD_TOPIC:
                EventBus.getDefault().post(
                        new AnswerQuestionService.PublishRequestEvent(action, topicId, input, imageAdapter.getImages()));
                break;
            case EDIT_TOPIC:
                EventBus.getDefault().post(
                        new AnswerQuestionService.PublishRequestEvent(action, editedTopicId, input, imageAdapter.getImages()));
                break;
        }
    }

    @OnClick(R.id.img1)
    void addImage() {
        // count is the number of free slots, so with maxImages 9 and imageCount 7 the chooser is
        // told it may return 2.
        int count = maxImages - imageCount;
        if (count <= 0) {
            showToast(String.format("最多只能添加%d张图片", maxImages));
        } else {
            // This overwrites the field that held the launch intent, which is safe only because
            // the launch extras are read in onCreate and nowhere after.
            intent = new Intent(this, PhotoChooseActivity.class);
            intent.putExtra("INT", count);
            intent.putExtra("ACTION", UiAction.Add_ANSWER);
            startActivityForResult(intent, 200);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branches on the result code rather than the request code, so only a result of 1038
        // adds images, whichever request started the chooser.
        switch (resultCode) {
            case 1038:
                // data is read without a null check, so a 1038 result must carry an Intent.
                List<ImageItem> images = data.getParcelableArrayListExtra("IMAGE");
                if (images != null && images.size() > 0) {
                    List<AnswerImage> answerImages = new ArrayList<>();
                    for (ImageItem image : images) {
                        answerImages.add(new AnswerImage(1, 0, image.getImagePath()));
                    }
                    imageAdapter.addImages(answerImages);
                    imageCount = imageAdapter.getItemCount();
                }
                break;
        }
    }

    /**
     * The image id arrives as the String content of a DEL_IMAGE event, and the positive button's
     * listener receives it for the actual removal.
     */
    private void confirmDeleteImage(final String id) {
        new AlertDialog.Builder(this)
                .setMessage("确定删除？")
                .setNegativeButton(R.string.cancel, new DismissDialogListener(this))
                .setPositiveButton(R.string.ok, new EditTopicDeleteDialogListener(this, id))
                .create()
                .show();
    }

    /**
     * Events reach this method only while the activity is registered between onStart and onStop.
     */
    public void onEvent(ActionEvent event) {
        switch (event.action) {
            case ERROR:
                // Clearing submitting and restoring the button lets the user retry and lets onStop
                // stop the service again.
                submitting = false;
                mTitleRight.setVisibility(View.VISIBLE);
                mLoading.setVisibility(View.GONE);
                break;
            case DEL_IMAGE:
                confirmDeleteImage(event.content);
                break;
            case IN_BIG_PHOTO:
                intent = new Intent(this, ViewPagerActivity.class);
                intent.putExtra("PAGE", PageType.ADD_ANSWER);
                // The viewer receives the full current image list plus the tapped position, and it
                // reuses request code 200.
                intent.putExtra("ENTRY", imageAdapter.getImages());
                intent.putExtra("INT", event.position);
                startActivityForResult(intent, 200);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The activity registers on each start and unregisters in onStop, so a hidden screen does
        // not handle ActionEvents.
        EventBus.getDefault().register(this);
        serviceIntent = new Intent(this, AnswerQuestionService.class);
        // The service is started on every onStart so that it is running before submit posts its
        // request.
        startService(serviceIntent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // After a successful submit posts the request, submitting stays true, so leaving the
        // screen does not stop the service mid-upload.
        if (!submitting) {
            stopService(serviceIntent);
        }
    }

    /**
     * Each constructor sets action and at most one payload, leaving the other field at 0 or null:
     * DEL_IMAGE reads content, and IN_BIG_PHOTO reads position.
     */
    public static class ActionEvent {
        public UiAction action;
        public int position;
        public String content;

        public ActionEvent(UiAction action) {
            this.action = action;
        }

        public ActionEvent(UiAction action, String content) {
            this.action = action;
            this.content = content;
        }

        public ActionEvent(UiAction action, int position) {
            this.action = action;
            this.position = position;
        }
    }
}
