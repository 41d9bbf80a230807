/*
 * Loading dialog whose text starts as the first message and switches to the second if the dialog
 * is still visible after a delay. onCreateDialog posts the timeout Runnable with a 3000 ms delay.
 * The Runnable sends an empty message through the fragment's Handler, and the Handler swaps the
 * text. dismiss and onPause remove the pending Runnable so it cannot fire afterwards.
 */
package fm.lvxing.haowan.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import fm.lvxing.tejia.R;

/**
 * Loading dialog that switches to a slow-loading message after a timeout.
 */
public class LoadingDialogFragment extends DialogFragment {

    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * creates the fragment.
     */
    Handler handler = new LoadingDialogHandler(this);
    Runnable timeoutRunnable = new LoadingDialogTimeoutRunnable(this);
    // Widgets
    TextView messageView;
    // Message strings
    String[] messages;

    public static LoadingDialogFragment newInstance() {
        return new LoadingDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Prepare message array
        messages = new String[] {
                getString(R.string.error_loading),
                getString(R.string.error_loading_slow2),
        };
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View rootView = inflater.inflate(R.layout.loading, null);
        final Dialog dialog = new AlertDialog.Builder(getActivity())
                .setView(rootView)
                .create();
        // Touches outside the dialog do not close it. Other ways of cancelling are left unchanged.
        dialog.setCanceledOnTouchOutside(false);

        // Widgets
        messageView = (TextView) rootView.findViewById(R.id.tv1);
        messageView.setText(messages[0]);
        startTimeout(3000);
        return dialog;
    }

    @Override
    public void dismiss() {
        handler.removeCallbacks(timeoutRunnable);
        super.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        final int dimen = getResources().getDimensionPixelSize(R.dimen.loading_window_side);
        // Sets the dialog window to a square of loading_window_side pixels each time the fragment
        // resumes.
        getDialog().getWindow().setLayout(dimen, dimen);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancel the pending timeout
        handler.removeCallbacks(timeoutRunnable);
    }

    private void startTimeout(long timeout) {
        handler.postDelayed(timeoutRunnable, timeout);
    }
}
