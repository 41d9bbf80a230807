/*
 * Shows the list of items a user has liked, using a HaowanListFragment with page USER_VOTED and a
 * user_id argument. It binds TagPlayerService to get an AudioPlayer, which plays or stops tag
 * sounds when LikedListEvents arrive. Events are received between onStart and onStop, playback is
 * stopped on pause and stop, and the toolbar's left button finishes the activity.
 */
package fm.lvxing.haowan.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import fm.lvxing.haowan.AudioPlayer;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.EditAction;
import fm.lvxing.haowan.ImageAction;
import fm.lvxing.haowan.R;
import fm.lvxing.haowan.TagPlayerService;
import fm.lvxing.utils.AppUtils;

public class UserLikedListActivity extends BaseActivity {
    AudioPlayer tagPlayer;
    private Toolbar toolbar;
    /**
     * Sets tagPlayer when the service binds and clears it on disconnect.
     */
    private ServiceConnection playerConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName paramAnonymousComponentName, IBinder paramAnonymousIBinder) {
            tagPlayer = ((TagPlayerService.TagPlayerBinder) paramAnonymousIBinder).getService().getTagPlayer();
        }

        @Override
        public void onServiceDisconnected(ComponentName paramAnonymousComponentName) {
            tagPlayer = null;
        }
    };

    /**
     * Ignored while no player is bound; PLAY_TAG plays the tag's sound source and STOP_TAG stops
     * playback.
     */
    public void onEvent(LikedListEvent event) {
        if (this.tagPlayer != null) {
            if (event.action == ImageAction.PLAY_TAG) {
                this.tagPlayer.play(event.tag.getEntity().getSoundSrc(), event.tag);
                return;
            } else if (event.action == ImageAction.STOP_TAG) {
                this.tagPlayer.stop();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_actions);
        getTracker().trackPageView("haowan/list/uservoted");
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores it, so no duplicate is added.
        if (savedInstanceState == null) {
            // Falls back to the logged-in user's id when no user_id extra is given.
            int userId = getIntent().getIntExtra("user_id", AppUtils.getUserId(this));
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            HaowanListFragment instance = new HaowanListFragment();
            Bundle args = new Bundle();
            args.putSerializable("PAGE", EditAction.USER_VOTED);
            args.putInt("user_id", userId);
            instance.setArguments(args);
            transaction.replace(R.id.fragment_container, instance).commit();
        }
        initToolbar();
        // The flag value 1 is Context.BIND_AUTO_CREATE; the binding is released in onDestroy.
        bindService(new Intent(this, TagPlayerService.class), playerConnection, 1);
    }

    @Override
    protected void onDestroy() {
        unbindService(playerConnection);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        View backButton = findViewById(R.id.toolbar_btn_left);
        TextView titleView = (TextView) findViewById(R.id.toolbar_text_center);
        titleView.setText("已赞");
        titleView.setTextColor(0xFF000000);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        // Stops playback when the activity leaves the foreground.
        if (tagPlayer != null) {
            tagPlayer.stop();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Stops playback again and unregisters from EventBus to pair with the register in onStart.
        if (this.tagPlayer != null) {
            this.tagPlayer.stop();
        }
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
