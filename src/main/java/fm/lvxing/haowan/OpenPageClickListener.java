package fm.lvxing.haowan;

import android.content.DialogInterface;
import android.content.Intent;

class OpenPageClickListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;
    final int position;

    OpenPageClickListener(BaseActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openFollowPage(position);
        activity.sendBroadcast(new Intent("fm.lvxing.tejia.IGNORE"));
    }
}
