/*
 * Reports an uploaded PhotoUploadEntity or an upload failure, plus inherited showMessage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.PhotoUploadEntity;

public interface PhotoUploadCallback extends MessageCallback {

    void onPhotoUploaded(PhotoUploadEntity entity);

    void onPhotoUploadFailed();
}
