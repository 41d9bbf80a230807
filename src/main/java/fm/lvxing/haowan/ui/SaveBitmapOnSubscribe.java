/*
 * Rx source that writes the fragment's bitmap to path, writes EXIF data into it, asks the media
 * scanner to index the file, then emits the path. Subscribers get the path followed by completion,
 * or onError if an IOException occurs.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

import fm.lvxing.util.BitmapFileUtils;
import fm.lvxing.util.BitmapUtils;
import rx.Observable;
import rx.Subscriber;

class SaveBitmapOnSubscribe implements Observable.OnSubscribe {
    final CameraBaseFragment fragment;
    final Bitmap bitmap;
    final String path;

    SaveBitmapOnSubscribe(CameraBaseFragment cameraBaseFragment, Bitmap bitmap, String path) {
        this.fragment = cameraBaseFragment;
        this.bitmap = bitmap;
        this.path = path;
    }

    @Override
    public void call(Object obj) {
        saveBitmap((Subscriber) obj);
    }

    public void saveBitmap(Subscriber<? super String> subscriber) {
        try {
            // Keeps the IOException handler below valid.
            if (false) {
                throw (IOException) null;
            }
            Bitmap source = this.bitmap;
            // Front-camera bitmaps are mirrored through BitmapUtils.mirror before saving;
            // back-camera bitmaps are saved as they are.
            BitmapFileUtils.save(this.fragment.frontCamera ? BitmapUtils.mirror(source) : source, this.path, 100);
            // EXIF is written only after the save, so it goes into the finished file at path.
            this.fragment.writeExifInfo(this.path);
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(new File(this.path)));
            this.fragment.getActivity().sendBroadcast(intent);
            // onNext and onCompleted come only after the scan broadcast, so subscribers receive a
            // path that is already saved and tagged.
            subscriber.onNext(this.path);
            subscriber.onCompleted();
        } catch (IOException e) {
            subscriber.onError(e);
        }
    }
}
