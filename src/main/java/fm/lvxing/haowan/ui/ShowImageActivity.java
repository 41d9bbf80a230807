/*
 * Displays one remote image full screen, flipping a ViewFlipper between loading, image and timeout
 * panels. onCreate reads the URL from the intent, wires the click and timeout listeners, and
 * starts a Universal Image Loader request. That request's ImageLoadListener flips the panel when
 * the load ends. A tap on the image closes the screen, and the other registered click target
 * restarts the load from the loading panel.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.widget.LoadingView;

import java.lang.ref.WeakReference;

/**
 * Shows the image named by the "thumb_url" extra. Flipper child 0 holds the loading view, child 1
 * the loaded image, and child 2 is shown by onLoadingTimeout.
 */
public class ShowImageActivity extends BaseActivity implements
		View.OnClickListener, LoadingView.LoadingListener {
	private LoadingView loadingView;
	String thumbUrl;
	/**
	 * One options object is shared by the first load and every retry, so both requests behave the
	 * same.
	 */
	DisplayImageOptions displayOptions = CommonUtils.defaultImageOptions();
	private ImageView thumbImage;
	private TextView loadButton;
	private ViewFlipper viewFlipper;
	ImageLoader imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Without the extra there is nothing to show, so the activity finishes before setting a
		// layout and none of the view fields are assigned.
		boolean hasThumb = intent.hasExtra("thumb_url");
		if (hasThumb) {
			setContentView(R.layout.thumb_layout);
			viewFlipper = ((ViewFlipper) findViewById(R.id.viewflipper));
			loadingView=(LoadingView) findViewById(R.id.loadingview);
			thumbImage = (ImageView) findViewById(R.id.img1);
			loadButton = (TextView) findViewById(R.id.btnload);
			thumbImage.setOnClickListener(this);
			loadingView.setOnLoadingListener(this);
			loadButton.setOnClickListener(this);
			thumbUrl = intent.getStringExtra("thumb_url");
			imageLoader = CommonUtils.getImageLoader(this);
			// The result arrives through ImageLoadListener, which flips to child 1 on success or
			// back to child 0 on failure.
			imageLoader.displayImage(thumbUrl, thumbImage, displayOptions,
					new ImageLoadListener(this));
		} else {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		// Only thumbImage and loadButton register this listener, so the else branch handles the
		// load button: it returns to child 0, restarts the loading animation and requests the same
		// URL again with a fresh listener.
		if (v.getId() == R.id.img1) {
			finish();
		} else {
			viewFlipper.setDisplayedChild(0);
			loadingView.retry();
			imageLoader.displayImage(thumbUrl, thumbImage, displayOptions,
					new ImageLoadListener(this));
		}
	}

	/**
	 * Holds the activity through a WeakReference so a load that ends late does not keep a closed
	 * activity in memory; each callback skips the UI work once the reference is cleared.
	 */
	private static class ImageLoadListener implements ImageLoadingListener {

		private final WeakReference<ShowImageActivity> activityRef;

		public ImageLoadListener(ShowImageActivity activity) {
			this.activityRef = new WeakReference<ShowImageActivity>(activity);
		}

		@Override
		public void onLoadingStarted(String imageUri, View view) {
		}

		@Override
		public void onLoadingFailed(String imageUri, View view,
				FailReason failReason) {
			ShowImageActivity activity = activityRef.get();
			if (activity != null) {
				// A failed load leaves the loading panel up rather than showing an error.
				activity.loadingView.show();
				activity.viewFlipper.setDisplayedChild(0);
			}
		}

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			ShowImageActivity activity = activityRef.get();
			if (activity != null) {
				activity.loadingView.hide();
				activity.viewFlipper.setDisplayedChild(1);
			}

		}

		@Override
		public void onLoadingCancelled(String imageUri, View view) {
		}
	}

	/**
	 * Called by the LoadingView registered in onCreate; it hides the animation before flipping to
	 * the timeout panel.
	 */
	@Override
	public void onLoadingTimeout() {
		loadingView.hide();
		viewFlipper.setDisplayedChild(2);
	}

}
