/*
 * Subclassing TypeToken captures SplashActivity.NullableResponse as a runtime Type that Gson's
 * fromJson can build.
 */
package fm.lvxing.haowan.ui;

import com.google.gson.reflect.TypeToken;

class DeviceInfoTypeToken extends TypeToken<SplashActivity.NullableResponse> {
    final DeviceInfoUploadOnSubscribe parent;

    DeviceInfoTypeToken(DeviceInfoUploadOnSubscribe deviceInfoUploadOnSubscribe) {
        this.parent = deviceInfoUploadOnSubscribe;
    }
}
