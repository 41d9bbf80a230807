/*
 * Carries one photo through publishing. The constructor reads EXIF data and picks a location.
 * Cropping writes a small crop file and an icon, a filter may follow, and export writes a
 * full-size crop with filter and stickers into a publish file. All output paths come from one
 * random prefix set in the constructor. The cropped and filtered flags decide which path
 * getResultPath returns. The heavy methods are synchronized on the instance, so cropping and
 * export do not overlap.
 */
package fm.lvxing.haowan.tool.publish;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import fm.lvxing.util.BitmapUtils;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.ImageRotator;
import fm.lvxing.util.ImageUtils;
import fm.lvxing.util.TimeUtil;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.domain.entity.Geo;
import fm.lvxing.domain.entity.PhotoUploadEntity;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.model.CropInfo;
import fm.lvxing.haowan.model.ExifCustomInfo;
import fm.lvxing.haowan.model.ExifInfoEntity;
import fm.lvxing.haowan.model.FilterBean;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lasque.tusdk.core.gpuimage.extend.FilterManager;

public class PhotoBuilder implements Parcelable {
	
	String sourcePath;
	String filterPath;
	String publishPath;
	String filterIconPath;
	String cropPath;
	
	boolean cropped = false;
	boolean filtered = false;
	boolean geoTagged = false;
	
	ImageCrop crop;
	Geo location;
	ExifCustomInfo exifInfo;
	long exifTime;
	FilterBean filter;
	ArrayList<PhotoTag> tags = new ArrayList<PhotoTag>();
	ArrayList<PasteItem> pasteItems = new ArrayList<PasteItem>();
	ArrayList<GeoInfo> geoPoints = new ArrayList<GeoInfo>();
	/**
	 * Ten minutes in milliseconds; isExifValid treats an EXIF time newer than this as fresh.
	 */
	private long validityMillis = 10 * 60 * 1000;
	PhotoUploadEntity uploadEntity;
	int pageIndex;
	int order;
	int baseWidth;
	int baseHeight;
	int orientation;
	String label;
	boolean autoCropEnabled = true;
	
	Object lock = new Object();
	
	public PhotoBuilder(Context context, String path) {
		super();
		this.sourcePath = path;
		
		String root = ImageUtils.getImageDir(context);
		// The prefix is the image directory plus millis and a random non-negative int, so root +
		// "123-456" yields root123-456_filter.jpg and its siblings.
		String prefix = root + System.currentTimeMillis() + "-" + ((int) (Math.random() * Integer.MAX_VALUE));
		// Creates the prefix's parent directory if missing, so later saves to these paths can open
		// their files.
		String dir = ImageUtils.getParentDirectory(prefix);
		File f = new File(dir);
		if(!f.exists()) f.mkdirs();
		
		filterPath = prefix + "_filter.jpg";
		publishPath = prefix + "_publish.jpg";
		filterIconPath = prefix + "_filter_icon.jpg";
		cropPath = prefix + "_croped.jpg";
		
		// get exifInfo
		Geo.Type type = Geo.Type.WGS;
		float lat = 0f;
		float lon = 0f;
		// Any EXIF failure is logged and leaves lat, lon, exifTime and orientation at 0. An
		// exception thrown before the orientation read also skips that read.
		try {
			ExifInfoEntity e = CommonUtils.readExifInfo(path);
			lat = e.getLat();
			lon = e.getLon();
			exifTime = e.getDatetime();
			exifInfo = e.getInfo();
			// A coordinate of exactly 0 on either axis counts as no position.
			if(0 != lat && 0 != lon) {
				geoTagged = true;
				type = Geo.Type.WGS;
			}
			
			orientation = ImageUtils.readExifRotation(path);
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		crop = new ImageCrop();
		
		// Fallback: with no EXIF position and an EXIF time under ten minutes old, the photo gets
		// the last saved user location, marked as Baidu coordinates. After a failed read exifTime
		// is 0, which isExifValid rejects.
		if(0 == lat && 0 == lon  && isExifValid()) {
			lat = (float) UserPrefs.getGeoLastLat(App.getInstance().getApplicationContext());
			lon = (float) UserPrefs.getGeoLastLng(App.getInstance().getApplicationContext());
			if(0 != lat && 0 != lon) {
				geoTagged = true;
				type = Geo.Type.BAIDU;
			}
		}
		
		// location is never null after construction; with no data it is (0, 0) WGS.
		location = new Geo(lat, lon, type);
	}

	public boolean isAutoCropEnabled() {
		return autoCropEnabled;
	}
	
	public void setAutoCropEnabled(boolean autoCropEnabled) {
		this.autoCropEnabled = autoCropEnabled;
	}
	
	public int getOrientation() {
		return orientation;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	PhotoBuilder() {
		super();
	}

	public String getResultPath() {
		// Filtered output wins over crop output; null means neither step has completed.
		return isFiltered() ? getFilterPath() : (isCropped() ? getCropPath() : null);
	}
	
	public int getPoseId() {
		return exifInfo == null ? 0 : exifInfo.getPoseId();
	}
	
	public String getExifDate() {
		// 0 means no EXIF time and yields an empty string.
		return exifTime == 0 ? "" : TimeUtil.formatTimestamp(exifTime);
	}

	public boolean isExifValid() {
		// -1 and any time at least validityMillis old are stale; a time in the future counts as
		// valid.
		if (exifTime == -1
				|| System.currentTimeMillis() - exifTime >= validityMillis) {
			return false;

		} else {

			return true;
		}
	}
	
	public FilterBean getFilter() {
		return filter;
	}

	public void setFilter(FilterBean filter) {
		this.filter = filter;
	}

	public PhotoUploadEntity getUploadEntity() {
		return uploadEntity;
	}

	public void setUploadEntity(PhotoUploadEntity uploadEntity) {
		this.uploadEntity = uploadEntity;
	}
	
	public String getCropPath() {
		return cropPath;
	}
	
	public String getFilterIconPath() {
		return filterIconPath;
	}

	public String getPublishPath() {
		return publishPath;
	}

	public String getFilterPath() {
		return filterPath;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public Geo getLocation() {
		return location;
	}
	
	public void addGeoPoint(GeoInfo geoPoint) {
		// Overwrites the point's coordinates with this photo's location converted to Baidu
		// coordinates, read as [lat, lon].
		float[] bd09 = location.convertToBaidu();
		geoPoint.setLatitude(bd09[0]);
		geoPoint.setLongitude(bd09[1]);
		geoPoints.add(geoPoint);
	}
	
	public void addGeoPoints(List<GeoInfo> gp) {
		// Points added here keep their own coordinates, unlike addGeoPoint.
		geoPoints.addAll(gp);
	}

	public ArrayList<GeoInfo> getGeoPoints() {
		return geoPoints;
	}

	public void addTag(PhotoTag tag) {
		tags.add(tag);
	}

	public ArrayList<PhotoTag> getTags() {
		return tags;
	}
	
	public boolean isGeoTagged() {
		return geoTagged;
	}
	
	synchronized public void setFiltered(boolean filtered) {
		this.filtered = filtered;
	}
	
	public void reset() {
		// Clears edits but keeps paths, location, geo points, label and the crop's CropInfo; files
		// already written stay on disk.
		crop.setHeight(0);
		crop.setWidth(0);
		cropped = false;
		filtered = false;
		filter = null;
		autoCropEnabled = true;
		tags.clear();
		pasteItems.clear();
	}
	
	public String getSourcePath() {
		return sourcePath;
	}
	
	public int getRotation() {
		return getOrientation();
	}

	public String getImagePath() {
		return getSourcePath();
	}

	public ImageCrop getCropper() {
		return getCrop();
	}

	public ImageCrop getCrop() {
		return crop;
	}

	synchronized public boolean isCropped() {
		return cropped;
	}
	
	synchronized public void setCropped(boolean cropped) {
		this.cropped = cropped;
	}
	
	synchronized public boolean isFiltered() {
		return filtered;
	}
	
	public PasteItem findPasteItem(String key) {
		PasteItem pi = null;
		for(int i = 0, size = pasteItems.size(); i < size; i++) {
			pi = pasteItems.get(i);
			if(pi != null && pi.getId().equals(key)) {
				return pi;
			}
		}
		return null;
	}
	
	public PhotoTag findTag(String key) {
		PhotoTag tag = null;
		for(int i = 0, size = tags.size(); i < size; i++) {
			tag = tags.get(i);
			if(tag != null && tag.getId().equals(key)) {
				return tag;
			}
		}
		return null;
	}

	public ArrayList<PasteItem> getPasteItems() {
		return pasteItems;
	}
	
	public void addPasteItem(PasteItem pi) {
		pasteItems.add(pi);
	}
	
	public void removePasteItem(PasteItem pi) {
		pasteItems.remove(pi);
	}
	
	public void removeTag(PhotoTag tag) {
		tags.remove(tag);
	}
	
	public int getBaseWidth() {
		return baseWidth;
	}

	public void setBaseWidth(int baseWidth) {
		this.baseWidth = baseWidth;
	}
	
	public void setBaseHeight(int baseHeight) {
		this.baseHeight = baseHeight;
	}

	public void autoCropAsync(ImageCrop.CropCallback cb) {
		PhotoSaveTask task = new PhotoSaveTask(this, cb);
		task.execute();
	}
	
	synchronized public boolean autoCrop() {
		boolean ret = false;
		CropInfo ci = crop.getCropInfo();
		// Without crop info the whole source is cropped. Only the bounds are decoded to get its
		// raw, pre-rotation size, and cropAndSave swaps that size for 90 and 270 orientations.
		if(ci == null) {
			android.util.Log.e("aaa", "autoCrop ci null");
			
			BufferedInputStream bis = null;
			try {
				bis = new BufferedInputStream(new FileInputStream(new File(getSourcePath())));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return ret;
			}
			
			BitmapFactory.Options op = new BitmapFactory.Options();
			op.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(bis, null, op);
			int width = op.outWidth;
			int height = op.outHeight;
			
			try {
				bis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			ret = cropAndSave(0, 0, width, height, width, height, 0);
			
		} else {
			android.util.Log.e("aaa", "autoCrop ci not null");
			ret = cropWith(ci);
		}
		return ret;
	}
	
	public boolean cropWith(CropInfo ci) {
		// CropInfo's rectangle is in a frame swidth by sheight, which cropAndSave scales to real
		// pixels.
		return cropAndSave(ci.x, ci.y, ci.width, ci.height, ci.swidth, ci.sheight, ci.degree);	
	}
	
	/**
	 * Decodes the source, applies EXIF orientation, then the extra degree rotation. It maps the
	 * rectangle into real pixels, clamps it, caps the longer side at 800, then writes the crop
	 * file and a 300x300 icon. It returns false only when the crop file is not saved; icon
	 * failures still return true.
	 */
	public boolean cropAndSave(int x, int y, int w, int h, int sw, int sh, float degree) {
		BitmapFactory.Options op = new BitmapFactory.Options();
		op.inPreferredConfig = App.bitmapConfig;
		Bitmap bmp = BitmapFactory.decodeFile(getSourcePath(), op);
		if(orientation != 0) {
			bmp = ImageRotator.rotate(orientation, bmp);
		}
		
		// For a quarter-turn orientation the frame and rectangle sizes swap to match the rotated
		// bitmap; x and y stay as given.
		if(orientation == 90 || orientation == 270) {
			int temp = sw;
			sw = sh;
			sh = temp;
			
			temp = w;
			w = h;
			h = temp;
		}
		
		Matrix m = new Matrix();
		m.setRotate(degree);
		
		Bitmap rot = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
		
		// adjust crop area
		int realWidth = rot.getWidth();
		int realHeight = rot.getHeight();
		// The width ratio serves both axes: a 4000 px wide image with sw 1000 gives pr 4, so
		// (10,20) size 500x300 becomes (40,80) size 2000x1200.
		float pr = (float)realWidth / sw;
		
		int ww = (int) (w * pr);
		int hh = (int) (h * pr);
		int xx = (int) (x * pr);
		int yy = (int) (y * pr);
		
		// Keeps the origin inside the image and trims the size so the rectangle ends at the edge;
		// xx 3900 with ww 200 on a 4000 width trims ww to 100.
		if(xx < 0) xx = 0;
		if(xx > realWidth) xx = realWidth;
		if(yy < 0) yy = 0;
		if(yy > realHeight) yy = realHeight;
		if(xx + ww > realWidth) ww -= xx + ww - realWidth ;
		if(yy + hh > realHeight) hh -= yy + hh - realHeight ;

		int max = 800;
		Bitmap cropped = null;
		// Only the longer side is brought to 800 and the aspect ratio is kept; 2000x1200 scales by
		// 0.4 to 800x480.
		if(ww > max || hh > max) {
			float scale = (ww > hh) ? ((float) max / ww) : ((float) max / hh) ;
			m.reset();
			m.postScale(scale, scale);
			cropped = Bitmap.createBitmap(rot, xx, yy, ww, hh, m, true);
			
		} else {
			cropped = Bitmap.createBitmap(rot, xx, yy, ww, hh);
		}
		int width = cropped.getWidth();
		int height = cropped.getHeight();
		
		try {
			boolean ret = ImageUtils.saveBitmap(cropped, getCropPath(), 95);
			cropped.recycle();
			if(!ret) return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		
		// The recorded crop size is the pixel size before the 800 cap, not the saved file's size.
		crop.setWidth(ww);
		crop.setHeight(hh);
		setCropped(true);
		
		// generate icon
		File file = new File(getCropPath());
		
		FileInputStream fis = null;
		BufferedInputStream bis = null;
		try {
			fis = new FileInputStream(getCropPath());
			bis = new BufferedInputStream(fis);
			
			final int REQ_IC_HEIGHT = 300;
			final int REQ_IC_WIDTH = 300;
			final int BMP_SIZE_LIMIT = 4 * 1024 * 1024;
			// Marking up to 4 MB lets the stream reset after the sample-size pass reads it, so the
			// same stream is decoded again.
			bis.mark(BMP_SIZE_LIMIT);
			
			int sampleSize = BitmapUtils.calculateSampleSize(REQ_IC_WIDTH,REQ_IC_HEIGHT, bis);
			
			bis.reset();
			Bitmap scaledBitmap = BitmapUtils.decodeSampled(sampleSize, bis);
			scaledBitmap = BitmapUtils.scaleBitmap(scaledBitmap, REQ_IC_HEIGHT, REQ_IC_WIDTH);
			
			FileOutputStream out = new FileOutputStream(getFilterIconPath());
			scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
			
			out.flush();
			out.close();
			scaledBitmap.recycle();
			
			file = new File(getFilterIconPath());
			
		} catch (IOException e) {
			// A failed icon still counts as success, since the crop file and cropped flag are
			// already set.
			return true;
		} finally {
			try {
				if(fis != null) fis.close();
				if(bis != null) bis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return true;
	}
	
	/**
	 * Same geometry as cropAndSave, but caps the longer side at 1280, writes nothing, and throws
	 * when the clamped rectangle has no width or height.
	 */
	public Bitmap cropBitmap(int x, int y, int w, int h, int sw, int sh, float degree) throws Exception {
		BitmapFactory.Options op = new BitmapFactory.Options();
		op.inPreferredConfig = App.bitmapConfig;
		Bitmap bmp = BitmapFactory.decodeFile(getSourcePath(), op);
		if(orientation != 0) {
			bmp = ImageRotator.rotate(orientation, bmp);
		}
		
		if(orientation == 90 || orientation == 270) {
			int temp = sw;
			sw = sh;
			sh = temp;
			
			temp = w;
			w = h;
			h = temp;
		}
		
		Matrix m = new Matrix();
		m.setRotate(degree);
		
		Bitmap rot = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
		
		// adjust crop area
		int realWidth = rot.getWidth();
		int realHeight = rot.getHeight();
		float pr = (float)realWidth / sw;
		
		int ww = (int) (w * pr);
		int hh = (int) (h * pr);
		int xx = (int) (x * pr);
		int yy = (int) (y * pr);
		
		if(xx < 0) xx = 0;
		if(xx > realWidth) xx = realWidth;
		if(yy < 0) yy = 0;
		if(yy > realHeight) yy = realHeight;
		if(xx + ww > realWidth) ww -= xx + ww - realWidth ;
		if(yy + hh > realHeight) hh -= yy + hh - realHeight ;

		int max = 1280;
		Bitmap cropped = null;
		if(ww > max || hh > max) {
			float scale = (ww > hh) ? ((float) max / ww) : ((float) max / hh) ;
			m.reset();
			m.postScale(scale, scale);
			if(ww <= 0 || hh <= 0 || xx < 0 || yy < 0) throw new Exception() ;
			cropped = Bitmap.createBitmap(rot, xx, yy, ww, hh, m, true);
			
		} else {
			if(ww <= 0 || hh <= 0 || xx < 0 || yy < 0) throw new Exception() ;
			cropped = Bitmap.createBitmap(rot, xx, yy, ww, hh);
		}

		return cropped;
	}
	
	/**
	 * Full-size crop for export: it uses the stored CropInfo, or the whole source when there is
	 * none, and returns null if the source file cannot be opened.
	 */
	synchronized public Bitmap getCroppedBitmap() throws Exception {
		CropInfo ci = crop.getCropInfo();
		Bitmap bitmap = null;
		if(ci == null) {
			
			BufferedInputStream bis = null;
			try {
				bis = new BufferedInputStream(new FileInputStream(new File(getSourcePath())));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return bitmap;
			}
			
			BitmapFactory.Options op = new BitmapFactory.Options();
			op.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(bis, null, op);
			int width = op.outWidth;
			int height = op.outHeight;
			
			try {
				bis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			bitmap = cropBitmap(0, 0, width, height, width, height, 0);
			
		} else {
			bitmap = cropBitmap(ci.x, ci.y, ci.width, ci.height, ci.swidth, ci.sheight, ci.degree);	
		}

		return bitmap;
	}
	
	synchronized public void applyFilter(String in, String out, final BuildCallback callback) {
		// With no filter chosen the callback fails at once, on the calling thread; otherwise
		// BitmapSaveTask gets the in and out paths.
		if(filter == null) {
			callback.onFailure();
			return;
		}

		BitmapSaveTask task = new BitmapSaveTask(this, in, out, callback);
		task.execute();
	}
	
	synchronized public boolean exportImage() throws Exception {
		// Export order: crop at up to 1280, filter by name only when the filtered flag is set and
		// a filter exists, then draw stickers and save to the publish path.
		Bitmap temp = getCroppedBitmap();
		if(temp == null) return false;
		
		int wid = temp.getWidth();
		int hei = temp.getHeight();
		Bitmap result;
		if(isFiltered() && getFilter() != null) {
			result = FilterManager.shared().process(temp, getFilter().getName());
		} else {
			result = temp;
		}
		
		return composeWithPasteItems(result, wid, hei);
	};
	
	synchronized private boolean composeWithPasteItems(Bitmap result, int wid, int hei) {
		List<PasteItem> pasteItems = getPasteItems();
		int itemCount = pasteItems.size();
		// With no stickers the filtered crop is saved as is.
		if(itemCount > 0) {
			
			// The canvas uses the crop's size, and the filtered bitmap is drawn at the origin
			// beneath the stickers.
			Bitmap temp = Bitmap.createBitmap(wid, hei, App.bitmapConfig);
			Canvas canvas = new Canvas(temp);
			canvas.drawBitmap(result, 0, 0, null);
			
			for(PasteItem item : pasteItems) {
				
				Bitmap pasteBitmap = BitmapFactory.decodeFile(item.getPath());
				// One unreadable sticker aborts the export before the publish file is saved.
				if(pasteBitmap == null) return false;
				
				int pwid = pasteBitmap.getWidth();
				int phei = pasteBitmap.getHeight();

				int bw = getBaseWidth();
				// Sticker coordinates live in a frame baseWidth wide, and scale maps them to the
				// crop width: a crop 1280 wide with baseWidth 640 gives 2. A baseWidth of 0 gives
				// an infinite scale.
				float scale = (float) wid / bw;
				
				float realScale = item.getScale() * scale;
				// Position is the sticker centre, so the left edge is x minus half the scaled
				// width: x 300, width 100, scale 0.5 and frame scale 2 give (300 - 25) * 2 = 550.
				float left = (item.getX() - pwid * item.getScale() / 2) * scale;
				float top = (item.getY() - phei * item.getScale() / 2) * scale;
				float rx = item.getX() * scale;
				float ry = item.getY() * scale;
				
				Matrix matrix = new Matrix();
				// Pre-concatenation scales the sticker first and then moves it to left/top; the
				// rotation comes last, about the centre in export pixels.
				matrix.preTranslate(left, top);
				matrix.preScale(realScale, realScale);
				matrix.postRotate(item.getRotation(), rx, ry);
				canvas.drawBitmap(pasteBitmap, matrix, null);
			}
			canvas.save(Canvas.ALL_SAVE_FLAG);
			canvas.restore();
			
			result = temp;
		}
		
		try {
			// Saved at quality 90; returns false if saving reports failure or throws.
			boolean ret = ImageUtils.saveBitmap(result, getPublishPath(), 90);
			result.recycle();
			if(!ret) return false;
		} catch (IOException e) {
			return false;
		}
		
		return true;
	}

	/**
	 * Result of applyFilter; onFailure also fires at once when no filter is set.
	 */
	public static interface BuildCallback {
		public void onSuccess();
		public void onFailure();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(sourcePath);
		dest.writeString(filterPath);
		dest.writeString(publishPath);
		dest.writeString(filterIconPath);
		dest.writeString(cropPath);
		dest.writeParcelable(crop, flags);
		dest.writeBooleanArray(new boolean[]{
				cropped, filtered, geoTagged, autoCropEnabled
		});
		dest.writeParcelable(location, flags);
		dest.writeSerializable(tags);
		dest.writeTypedList(pasteItems);
		dest.writeSerializable(geoPoints);
		dest.writeInt(pageIndex);
		dest.writeInt(order);
		dest.writeInt(baseWidth);
		dest.writeInt(baseHeight);
		dest.writeLong(exifTime);
		dest.writeString(label);
		dest.writeSerializable(uploadEntity);
		dest.writeInt(orientation);
		dest.writeParcelable(filter, flags);
		dest.writeSerializable(exifInfo);
	}

	public static final Parcelable.Creator<PhotoBuilder> CREATOR
		= new PhotoBuilderCreator();

}
