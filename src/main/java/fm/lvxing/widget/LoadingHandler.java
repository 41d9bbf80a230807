/*
 * Handler that runs LoadingView's two-stage timeout, using elapsedTime as the stage. Stage 0
 * replaces the message text and schedules a second timeout; stage 1 notifies the listener and
 * hides the view.
 */
package fm.lvxing.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class LoadingHandler extends Handler {
    final LoadingView loadingView;

    LoadingHandler(LoadingView view) {
        loadingView = view;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (loadingView.elapsedTime) {
            case 0:
                loadingView.elapsedTime = 1;
                loadingView.messageView.setText("当前网络不给力啊，请耐心等待");
                loadingView.scheduleTimeout(loadingView.timeout);
                break;
            case 1:
                if (loadingView.loadingListener != null) {
                    loadingView.loadingListener.onLoadingTimeout();
                }
                loadingView.setVisibility(View.GONE);
                break;
        }
        // Redraws after either stage; other stage values change nothing else.
        loadingView.invalidate();
    }
}
