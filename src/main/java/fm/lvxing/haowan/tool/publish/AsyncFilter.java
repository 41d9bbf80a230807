/*
 * Runs a named filter over a bitmap on a new thread and returns the result on the main thread. The
 * constructor starts FilterTask, which calls filterImage. filterImage posts a FilterResultPoster
 * to the main looper, and that poster calls the callback.
 */
package fm.lvxing.haowan.tool.publish;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import org.lasque.tusdk.core.gpuimage.extend.FilterManager;

public class AsyncFilter {
	
	public static interface FilterCallback {
		void onFiltered(Bitmap bitmap);
	}
	
	FilterCallback callback;

	public AsyncFilter(FilterCallback cb, String name, Bitmap bitmap) {
		super();
		callback = cb;
		startThread(name, bitmap);
	}

	private boolean startThread(String name, Bitmap bitmap) {
		try {
			new Thread(new FilterTask(this, name, bitmap)).start();
		} catch(Exception e) {
			// If starting the thread throws, false comes back and the callback never runs.
			return false;
		}
		return true;
	}
	
	final void filterImage(String name, Bitmap bitmap) {
		FilterManager manager = FilterManager.shared();
		final Bitmap result = manager.process(bitmap, name);
		
		new Handler(Looper.getMainLooper()).post(new FilterResultPoster(this, result));
	}

}
