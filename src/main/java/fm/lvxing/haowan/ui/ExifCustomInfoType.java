/*
 * Gson type token: subclassing TypeToken lets getType() report ExifCustomInfo at runtime, so
 * fromJson can use it.
 */
package fm.lvxing.haowan.ui;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.haowan.model.ExifCustomInfo;

class ExifCustomInfoType extends TypeToken<ExifCustomInfo> {
    final CameraBaseFragment fragment;

    ExifCustomInfoType(CameraBaseFragment cameraBaseFragment) {
        super();
        this.fragment = cameraBaseFragment;
    }
}
