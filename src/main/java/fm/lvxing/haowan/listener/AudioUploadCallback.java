/*
 * Reports an uploaded AudioUploadEntity or an upload failure, plus inherited showMessage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.AudioUploadEntity;

public interface AudioUploadCallback extends MessageCallback {

    void onAudioUploaded(AudioUploadEntity audioUploadEntity);

    void onAudioUploadFailed();
}
