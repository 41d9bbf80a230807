/*
 * Gson type token whose subclass captures PoseListResponse, so fromJson can read the generic type.
 */
package fm.lvxing.haowan.ui;

import com.google.gson.reflect.TypeToken;

class SplashPoseTypeToken extends TypeToken<SplashActivity.PoseListResponse> {
    final SplashPoseOnSubscribe onSubscribe;

    SplashPoseTypeToken(SplashPoseOnSubscribe onSubscribe) {
        this.onSubscribe = onSubscribe;
    }
}
