/*
 * Handler that reacts to message code 111, which SimilNearAddrMessageRunnable sends, by loading
 * follow data unless the fragment is paused. Other codes are ignored.
 */
package fm.lvxing.haowan.ui;

import android.os.Handler;
import android.os.Message;

class SimilNearAddrHandler extends Handler {
    final SimilNearAddrFragment fragment;

    SimilNearAddrHandler(SimilNearAddrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 111:
                if (fragment.paused) return;
                fragment.loadFollow();
                break;
        }
    }
}
