/*
 * Background runnable that carries the filter name and bitmap into AsyncFilter.filterImage, on the
 * thread the AsyncFilter constructor starts.
 */
package fm.lvxing.haowan.tool.publish;

import android.graphics.Bitmap;

class FilterTask implements Runnable {
	
	final AsyncFilter owner;
	final String filterName;
	final Bitmap bitmap;
	
	FilterTask(AsyncFilter af, String name, Bitmap bitmap) {
		this.owner = af;
		this.filterName = name;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		owner.filterImage(filterName, bitmap);
	}
}
