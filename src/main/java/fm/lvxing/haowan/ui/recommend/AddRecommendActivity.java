/*
 * Screen for asking a new recommendation question or editing an existing one, chosen by whether
 * the intent carries an ENTRY extra. onCreate fills the input and records a prefix length. submit
 * strips that many characters from the text, swaps the button for a spinner, and passes a
 * parameter map to an injected task. The callbacks implemented here then either broadcast success
 * and close, or bring the button back.
 */
package fm.lvxing.haowan.ui.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.domain.entity.Id;
import fm.lvxing.domain.entity.RecommendEntity;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.FavoriteCallback;
import fm.lvxing.haowan.listener.FollowCallback;
import fm.lvxing.haowan.presenter.IdSubscriber2;
import fm.lvxing.haowan.presenter.IdSubscriberAlt;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.tejia.R;

import java.util.HashMap;
import java.util.Map;

public class AddRecommendActivity extends BaseActivity implements FavoriteCallback, FollowCallback {

    /**
     * Neither task is assigned in this class; postAdd and postEdit read them right after
     * createActivityComponent(...).inject(this).
     */
    IdSubscriber2 addTask;
    IdSubscriberAlt editTask;

    @InjectView(com.baidu.lib.R.id.title)     TextView mTitle;
    @InjectView(R.id.title_right)   TextView mTitleRight;
    @InjectView(R.id.et1)           EditText mInput;
    @InjectView(R.id.title_loading) ProgressBar mLoading;
    @InjectView(R.id.tv1)           TextView mPrompt;

    private Intent intent;
    private UiAction mode;
    private String defaultTitle = "求推荐";
    private String location;
    private String content;
    private RecommendEntity entry;

    // 前缀（"求推荐" 加地点）的长度
    int prefixLength;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_recommend);
        ButterKnife.inject(this);

        intent = getIntent();
        mTitle.setText(defaultTitle);
        // Without ENTRY the screen adds a question: the location comes from saved prefs, and the
        // optional STR extra is appended after the default title and location.
        if (!intent.hasExtra("ENTRY")) {
            location = UserPrefs.getRequireRecommendCity(this);
            mTitleRight.setText("提问");
            mode = UiAction.ADD;
            StringBuilder sb = new StringBuilder().append(defaultTitle).append(location);
            String input = intent.getStringExtra("STR");
            if (!TextUtils.isEmpty(input))
                sb.append(input);
            mInput.setText(sb.toString());
        } else {
            mTitleRight.setText("保存");
            mPrompt.setVisibility(View.GONE);
            mode = UiAction.EDIT;
            // Edit mode takes the location and the full title from the serialized entry, and shows
            // the title as it is.
            entry = (RecommendEntity) intent.getSerializableExtra("ENTRY");
            location = entry.getLocation();
            mInput.setText(entry.getTitle());
        }
        // The 3 counts the characters of defaultTitle, so a 2-character location gives
        // prefixLength 5.
        prefixLength = location.length() + 3;
        mInput.setSelection(mInput.getText().length());
        mInput.setOnKeyListener(new AddRecommendKeyListener(this));
        mInput.setCustomSelectionActionModeCallback(new SelectionActionCallback(this));
    }

    @OnClick(R.id.back) void back() {
        finish();
    }

    @OnClick(R.id.title_right) void submit() {
        content = mInput.getText().toString().trim();
        // The trimmed text must be longer than the prefix. With prefixLength 5, a 9-character text
        // passes and keeps its last 4 characters as content, while a text of 5 characters or fewer
        // only shows the toast.
        if (TextUtils.isEmpty(content) || content.length() <= prefixLength) {
            showToast("请输入你的问题！");
            return;
        }
        content = content.substring(prefixLength);
        // The button stays hidden until onFollowFailed() or onUnfavored() shows it again.
        mTitleRight.setVisibility(View.GONE);
        mLoading.setVisibility(View.VISIBLE);

        // mode is fixed once in onCreate, so each visit to this screen sends only one kind of
        // request.
        switch (mode) {
            case ADD:
                postAdd();
                break;
            case EDIT:
                postEdit();
                break;
        }
    }

    private void postAdd() {
        // Add sends the location and the stripped title.
        Map<String, String> map = new HashMap<>();
        map.put("location", location);
        map.put("title", content);
        createActivityComponent(new ActivityTaskFactory(this, map))
                .inject(this);
        addTask.setView(this);
        addTask.execute();
    }

    @Override public void showMessage(String msg) {
        showToast(msg);
    }

    @Override public void onFollowed(Id id) {
        // Broadcasts ADD_QUESTION_SUCC before closing.
        sendBroadcast(new Intent("ADD_QUESTION_SUCC"));
        finish();
    }

    @Override public void onFollowFailed() {
        // Undoes the hiding done in submit, so the user can tap the button again.
        mTitleRight.setVisibility(View.VISIBLE);
        mLoading.setVisibility(View.GONE);
    }

    private void postEdit() {
        Map<String, String> map = new HashMap<>();
        map.put("title", content);
        // Edit sends the stripped title and the entry id as a decimal string, and no location.
        map.put("question_id", Integer.toString(entry.getId()));
        createActivityComponent(new ActivityTaskFactory(this, map))
                .inject(this);
        editTask.attachView(this);
        editTask.execute();
    }

    @Override public void onFavored(Id id) {
        sendBroadcast(new Intent("ADD_QUESTION_SUCC"));
        // Unlike onFollowed, this path also sets result code 1042 for the calling activity.
        setResult(1042);
        finish();
    }

    @Override public void onUnfavored() {
        mTitleRight.setVisibility(View.VISIBLE);
        mLoading.setVisibility(View.GONE);
    }
}
