/*
 * Shows notification settings as six switches, loads their current values through a presenter on
 * start and submits any changes when the user leaves. submitSettings builds a fresh activity
 * component from the given map, injects the presenter and calls load. A null map only loads, and
 * onSettingLoaded then copies the values into the switches and into the boolean snapshot fields.
 * saveSettings runs from both the home button and a back press and compares the switches with that
 * snapshot. If nothing changed it closes at once; otherwise it sends one map and sets submitted,
 * so the next onSettingLoaded closes the screen instead of redrawing the switches.
 */
package fm.lvxing.haowan.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Switch;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fm.lvxing.domain.entity.NotificationSetBean;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.NotificationSettingCallback;
import fm.lvxing.haowan.presenter.NotificationSetPresenter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UserPrefs;

import java.util.HashMap;
import java.util.Map;

public class MessageActivity extends BaseActivity implements NotificationSettingCallback{

    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.switch1)
    Switch mShake;
    @InjectView(R.id.switch2)
    Switch mFollowHaowan;
    @InjectView(R.id.switch3)
    Switch mSound;
    @InjectView(R.id.switch4)
    Switch mLike;
    @InjectView(R.id.switch5)
    Switch mFollow;
    @InjectView(R.id.switch6)
    Switch mComment;
    NotificationSetPresenter presenter;
    boolean vibrate;
    boolean followHaowan;
    boolean sound;
    boolean like;
    boolean follow;
    boolean comment;
    /**
     * Set once a change is sent. It blocks a second submit and makes the next load result finish
     * the activity.
     */
    boolean submitted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_message);
        ButterKnife.inject(this);
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setTitle("消息");
        setSupportActionBar(mToolbar);
        // A null map only loads the current settings
        submitSettings(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home is always reported as handled, because saveSettings returns true on every
                // path.
                return saveSettings();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs whether saveSettings closed the screen, started a submit or did
        // nothing.
        saveSettings();
        super.onBackPressed();
    }

    // Closes when nothing changed, otherwise submits the changed settings once
    private boolean saveSettings() {
        // Sound and vibrate are written to local prefs on every exit, even when the server
        // settings are unchanged.
        UserPrefs.setNotificationSound(this,mSound.isChecked());
        UserPrefs.setNotificationVibrate(this, mShake.isChecked());
        // The comparison is against the snapshot from the last load, not against the prefs written
        // just above.
        if (vibrate == mShake.isChecked()
                && followHaowan == mFollowHaowan.isChecked()
                && sound == mSound.isChecked()
                && like == mLike.isChecked()
                && follow == mFollow.isChecked()
                && comment == mComment.isChecked()){
            finish();
        }else if (!submitted){
            submitted = true;
            // Each switch becomes "1" or "0". For example, sound on and vibrate off gives sound=1
            // and vibrate=0.
            Map<String, String> map = new HashMap<>();
            map.put("sound",Integer.toString(mSound.isChecked() ? 1 : 0));
            map.put("vibrate",Integer.toString(mShake.isChecked() ? 1 : 0));
            map.put("category.follows_haowan", Integer.toString(mFollowHaowan.isChecked() ? 1 : 0));
            map.put("category.haowan_comment", Integer.toString(mComment.isChecked() ? 1 : 0));
            map.put("category.haowan_vote", Integer.toString(mLike.isChecked() ? 1 : 0));
            map.put("category.follower",Integer.toString(mFollow.isChecked() ? 1 : 0));
            submitSettings(map);
        }
        return true;
    }

    private void submitSettings(Map<String, String> map) {
        // A new component is created on each call, so the injected presenter comes from a factory
        // holding this map and replaces the previous one.
        createActivityComponent(new ActivityTaskFactory(this, map)).inject(this);
        presenter.attachView(this);
        presenter.load();
    }

    @Override
    public void onSettingLoaded(NotificationSetBean bean) {
        if (!submitted) {
            // The assignment inside setChecked stores the loaded value in the snapshot and shows
            // it in the same step.
            mShake.setChecked(vibrate = bean.vibrate);
            mFollowHaowan.setChecked(followHaowan = bean.categories.follows_haowan);
            mSound.setChecked(sound = bean.sound);
            mLike.setChecked(like = bean.categories.haowan_vote);
            mFollow.setChecked(follow = bean.categories.follower);
            mComment.setChecked(comment = bean.categories.haowan_comment);
        }else {
            finish();
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }
}
