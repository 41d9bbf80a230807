package fm.lvxing.haowan.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bumptech.glide.Glide;

import fm.lvxing.haowan.tool.glide.GlideRoundTransform;
import fm.lvxing.tejia.R;

/**
 * Resets the avatar on {@link MainActivity} to the default avatar,
 * drawn with a round transformation.
 */
class AvatarLoadReceiver extends BroadcastReceiver {
    final MainActivity activity;

    /**
     * Construction method.
     * Bind to {@link MainActivity}.
     *
     * @param activity
     *          {@link MainActivity}
     */
    AvatarLoadReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Shows default_avatar whatever the intent holds. The same drawable as placeholder and
        // error keeps the avatar the same while loading and on failure.
        Glide.with(activity)
                .load(R.drawable.default_avatar)
                .asBitmap().centerCrop()
                .transform(new GlideRoundTransform(activity))
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .into(activity.mThumber);
    }
}
