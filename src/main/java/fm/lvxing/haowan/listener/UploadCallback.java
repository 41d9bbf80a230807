/*
 * Declares an argument-free onUploadStart and a receiver for a TokenUploadEntity paired with a
 * UiAction.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.TokenUploadEntity;
import fm.lvxing.haowan.UiAction;

public interface UploadCallback extends MessageCallback {

    void onUploadStart();

    void onTokenReceived(TokenUploadEntity tokenUploadEntity, UiAction action);
}
