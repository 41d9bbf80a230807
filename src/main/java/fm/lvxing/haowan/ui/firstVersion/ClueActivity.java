/*
 * Builds a form where the user enters a reason, picks a category and attaches photos, then hands
 * the text off for submission. onCreate binds the views and gives each control a listener object
 * that receives this activity. Picked images come back through onActivityResult, which adds a
 * thumbnail for each new path and records the path in imagePaths, so a path already listed is not
 * shown twice. submit checks the reason, shows the progress dialog and starts SubmitClueTask with
 * the trimmed reason and category.
 */
package fm.lvxing.haowan.ui.firstVersion;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.R;
import fm.lvxing.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class ClueActivity extends BaseActivity {

    Context context;
    TextView categoryView;
    private EditText reasonEditText;
    EditText contactEditText;
    ImageView thumbnailView;
    private LinearLayout imageContainer;
    private ImageView addPhotoButton;
    HorizontalScrollView imageScrollView;
    List<String> imagePaths;
    private LayoutInflater inflater;
    private Button submitButton;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard closed when the screen opens, although the layout starts with
        // editable fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


        // Kept for the inflater, the content-resolver query in onActivityResult and the toast in
        // submit.
        context = this;

        getTracker().setScreenName("Clue");

        setContentView(R.layout.clue_layout);

        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setDisplayUseLogoEnabled(false);
        actionbar.setDisplayShowTitleEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);

        setTitle("我要爆料");

        // The back key can cancel the dialog but a tap outside it cannot, so a stray touch does
        // not hide it while a submission runs.
        progressDialog = new SubmitProgressDialog(this,this);
        progressDialog.setMessage("正在提交爆料...");
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);

        submitButton = (Button)findViewById(R.id.action_submit);
        submitButton.setOnClickListener(new SubmitClickListener(this));

        addPhotoButton = (ImageView)findViewById(R.id.addPhotoButton);
        imageScrollView = (HorizontalScrollView)findViewById(R.id.imageScrollView);
        // Must exist before any activity result arrives; it holds path strings in the order their
        // thumbnails were added and is the only duplicate check.
        imagePaths = new ArrayList<String>();
        addPhotoButton.setOnClickListener(new AddPhotoClickListener(this));
        imageContainer = (LinearLayout)findViewById(R.id.imageContainer);
        // Creates one image_item view per added image, inflated against imageContainer but
        // attached by hand afterwards.
        inflater = LayoutInflater.from(context);


        reasonEditText = (EditText)findViewById(R.id.reason);
        categoryView = (TextView)findViewById(R.id.categoryView);
        categoryView.setOnClickListener(new CategoryClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 200 returns an array of selected image URIs, while code 300 returns one content URI
        // that must be resolved to a file path. A cancelled result or any other code leaves the
        // screen unchanged.
        if(requestCode == 200 && resultCode == RESULT_OK){
            Parcelable[] pathArray  = intent.getParcelableArrayExtra("nl.changer.polypicker.extra.selected_image_uris");

            if(pathArray != null) {

                // Made visible before the loop, so the strip shows even when every returned URI is
                // already listed.
                imageScrollView.setVisibility(View.VISIBLE);

                for (Parcelable uri : pathArray) {
                    // Because each path is added inside the loop, a URI repeated within one result
                    // or across two picks adds only one thumbnail.
                    if (!imagePaths.contains(uri.toString())) {
                        View view = inflater.inflate(R.layout.image_item, imageContainer, false);
                        ImageView imageView = (ImageView)view.findViewById(R.id.imageView);
                        ImageLoaderUtils.getImageLoader(this).displayImage("file://" + uri.toString(), imageView);
                        String path = uri.toString();

                        imageContainer.addView(view);
                        // The listener receives the thumbnail view and the same path string that
                        // is stored in imagePaths.
                        imageView.setOnLongClickListener(new ImageLongClickListener(this, imageView, path));
                        imagePaths.add(path);
                    }
                }
            }
        }else if(requestCode == 300 && resultCode == RESULT_OK) {
            Uri uri = intent.getData();
            if (null == uri) {
                return;
            }

            imageScrollView.setVisibility(View.VISIBLE);
            // DATA gives the file path behind the content URI; ORIENTATION is requested but never
            // read below.
            String[] proj = { MediaStore.Images.Media.DATA,MediaStore.Images.ImageColumns.ORIENTATION };
            final Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
            if(cursor != null) {
                // Gives up on an empty cursor or a null DATA value, closing the cursor first. The
                // strip has already been made visible by this point.
                if (!cursor.moveToFirst() || cursor.isNull(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA))) {
                    cursor.close();
                    return;
                }

                // Parsing the DATA text and turning it back into a string gives back the same
                // text, so the stored path is the column value as read.
                Uri imgUri = Uri.parse(cursor.getString(cursor
                        .getColumnIndex(MediaStore.Images.ImageColumns.DATA)));

                if (!imagePaths.contains(imgUri.toString())) {
                    View view = inflater.inflate(R.layout.image_item, imageContainer, false);
                    ImageView imageView = (ImageView)view.findViewById(R.id.imageView);
                    String path = imgUri.toString();
                    ImageLoaderUtils.getImageLoader(this).displayImage("file://" + path, imageView);
                    imageContainer.addView(view);
                    // Unlike the multi-pick branch, this path uses UriImageLongClickListener.
                    imageView.setOnLongClickListener(new UriImageLongClickListener(this,imageView,path));
                    imagePaths.add(imgUri.toString());
                }
                // Closed here on the normal path; the early return above closes it as well.
                cursor.close();
            }
        }


    }

    /**
     * Sets enabled and clickable together so the two flags never disagree.
     */
    private void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
        submitButton.setClickable(enabled);
    }

    /**
     * An empty reason after trimming turns the button back on and shows a toast without opening
     * the dialog. The category is the trimmed text of categoryView and may be empty. imagePaths is
     * not passed to the task here.
     */
    final void submit() {

        String reason = reasonEditText.getText().toString().trim();
        if(reason.length() == 0) {
            setSubmitEnabled(true);
            Toast.makeText(context.getApplicationContext(), "要输入爆料理由哦~~", Toast.LENGTH_SHORT).show();
            return;
        }
        String category = categoryView.getText().toString().trim();

        // The dialog is shown before the task starts.
        progressDialog.show();
        new SubmitClueTask(this,reason,category).execute();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog so it is not left attached to a window that is going away.
        if(progressDialog != null) {
            progressDialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b = false;

        // Up navigation finishes the screen; every other item goes to the superclass, whose return
        // value is passed on.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                b = true;
                break;
            default:
                b = super.onOptionsItemSelected(item);
                break;
        }

        return b;
    }
}
