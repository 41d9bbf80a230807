/*
 * Main-thread runnable that filterImage posts; it hands the filtered bitmap to the owning
 * AsyncFilter's callback.
 */
package fm.lvxing.haowan.tool.publish;

import android.graphics.Bitmap;

class FilterResultPoster implements Runnable {
	
	final AsyncFilter owner;
	final Bitmap bitmap;
	
	FilterResultPoster(AsyncFilter af, Bitmap bitmap) {
		this.owner = af;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		owner.callback.onFiltered(bitmap);
	}
}
