/*
 * Collects a coterie's name, description, city and cover icon and sends them for creation or
 * update, depending on the ACTION extra read in onCreate. On submit it checks the three text
 * fields and builds a parameter map. It then builds an activity component from that map, injects
 * the matching presenter and starts it, and the outcome comes back through the callback methods.
 * City and cover come back from picker screens through onActivityResult. A successful save sends a
 * GROUP_EDIT_SUCC broadcast carrying the coterie id, then closes the screen.
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.Id;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.CollectCallback;
import fm.lvxing.haowan.listener.LikeCallback;
import fm.lvxing.haowan.presenter.IdPresenter;
import fm.lvxing.haowan.presenter.IdSubscriber;
import fm.lvxing.haowan.ui.SelfLocalizationActivity;
import fm.lvxing.tejia.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen for creating a coterie or editing an existing one. Only UiAction.EDIT means edit; any
 * other "ACTION" value, or none, takes the create path. onLiked and onCollected both finish the
 * screen through broadcastEditAndFinish.
 */
public class EditCoterieActivity extends BaseActivity implements LikeCallback, CollectCallback {
    /**
     * Both presenters are filled by the component's inject call in createCoterie or updateCoterie,
     * just before use; a fresh component is built with the current params on every submit.
     */
    IdPresenter coterieCreatePresenter;
    IdSubscriber coterieUpdatePresenter;
    private UiAction actionType;
    /**
     * Starts as the launching Intent, which fillEditFields reads; picker launches and the success
     * broadcast later overwrite it.
     */
    private Intent intent;
    /**
     * iconId is 0 when neither the ICON_ID extra nor the cover picker supplies one, and is then
     * sent as icon_id "0". groupId is set only in edit mode and sent only by updateCoterie.
     */
    private int iconId;
    private int groupId;
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(com.baidu.lib.R.id.title)
    TextView mTitle;
    @InjectView(R.id.et1)
    EditText mCoterieName;
    @InjectView(R.id.et2)
    EditText mCoterieContent;
    @InjectView(R.id.tv1)
    TextView mCity;
    @InjectView(R.id.img1)
    ImageView mCover;
    @InjectView(R.id.tv2)
    TextView mSubmit;
    @InjectView(R.id.linear1)
    LinearLayout mSelectCityPart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_coterie);
        ButterKnife.inject(this);
        mTitle.setText("话题");
        setSupportActionBar(mToolbar);

        intent = getIntent();
        actionType = (UiAction) intent.getSerializableExtra("ACTION");
        if(actionType == UiAction.EDIT) {
            fillEditFields();
        }
    }

    private void fillEditFields() {
        // In edit mode the name is locked and toSelectCity ignores taps, so the city row is given
        // a transparent background.
        mCoterieName.setEnabled(false);
        mSelectCityPart.setBackgroundColor(getResources().getColor(R.color.transparent));
        mCoterieName.setText(intent.getStringExtra("title"));
        mCoterieContent.setText(intent.getStringExtra("content"));
        mCity.setText(intent.getStringExtra("city"));
        iconId = intent.getIntExtra("ICON_ID", 0);
        groupId = intent.getIntExtra("GROUP_ID", 0);
        String path = intent.getStringExtra("URL");
        // A null or empty URL leaves the cover image untouched.
        if (!TextUtils.isEmpty(path)) {
            Glide.with(this).load(path).into(mCover);
        }
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.linear1)
    void toSelectCity() {
        // City selection is offered only when creating. Both pickers use request code 200, so
        // their results are told apart by result code.
        if (actionType != UiAction.EDIT) {
            intent = new Intent(this, SelfLocalizationActivity.class);
            intent.putExtra("INT", 2);
            startActivityForResult(intent, 200);
        }
    }

    @OnClick(R.id.linear2)
    void toSelectCover() {
        intent = new Intent(this, CoterieIconActivity.class);
        // Passes the current icon id to the picker under INT.
        intent.putExtra("INT", iconId);
        startActivityForResult(intent, 200);
    }

    @OnClick(R.id.tv2)
    void toSubmit() {
        // submitIfValid disables the button first. Only a failed check re-enables it here. After a
        // real submit the button stays disabled until onCollectFailed or onUnliked
        // re-enables it, or a success closes the screen.
        if (!submitIfValid()) {
            mSubmit.setClickable(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are matched by resultCode. 1031 sets the city text from STR, and 1046 stores the
        // icon id from INT and loads the image at STR. Any other code, such as a cancelled
        // picker's, changes nothing.
        switch (resultCode) {
            case 1031:
                mCity.setText(data.getStringExtra("STR"));
                break;
            case 1046:
                iconId = data.getIntExtra("INT", 0);
                String path = data.getStringExtra("STR");
                Glide.with(this).load(path).into(mCover);
                break;
        }
    }

    private boolean submitIfValid() {
        // Checks run in the order title, content, city and stop at the first field that is empty
        // after trimming, showing a toast. For example, a name of "  " trims to "" and returns
        // false before the content is read.
        mSubmit.setClickable(false);
        String title, content, city;

        title = mCoterieName.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast("还没有输入话题名");
            return false;
        }
        content = mCoterieContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("还没有输入内容介绍");
            return false;
        }
        city = mCity.getText().toString().trim();
        if (TextUtils.isEmpty(city)) {
            showToast("还没有选择城市");
            return false;
        }
        if (actionType == UiAction.EDIT) {
            updateCoterie(title, content, city);
        } else {
            createCoterie(title, content, city);
        }
        return true;
    }

    private void createCoterie(String title, String content, String city) {
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("content", content);
        params.put("location", city);
        // Create sends no group_id; update sends these same four keys plus group_id.
        params.put("icon_id", Integer.toString(iconId));
        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        coterieCreatePresenter.attachView(this);
        // The create presenter is started with load(), the update presenter with execute().
        coterieCreatePresenter.load();
    }

    @Override
    public void onCollectFailed() {
        mSubmit.setClickable(true);
    }

    @Override
    public void onCollected(Id result) {
        broadcastEditAndFinish(result.id);
    }

    @Override
    public void showMessage(String error) {
        showToast(error);
    }

    private void updateCoterie(String title, String content, String city) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", Integer.toString(groupId));
        params.put("title", title);
        params.put("content", content);
        params.put("location", city);
        params.put("icon_id", Integer.toString(iconId));
        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        coterieUpdatePresenter.attachView(this);
        coterieUpdatePresenter.execute();
    }

    @Override
    public void onUnliked() {
        mSubmit.setClickable(true);
    }

    @Override
    public void onLiked(Id result) {
        broadcastEditAndFinish(result.id);
    }

    /**
     * The id comes from the server result, not from the groupId field; FindCoterieActivity
     * registers a receiver for the same GROUP_EDIT_SUCC action.
     */
    private void broadcastEditAndFinish(int groupId) {
        intent = new Intent("GROUP_EDIT_SUCC");
        intent.putExtra("INT", groupId);
        sendBroadcast(intent);
        finish();
    }
}
