/*
 * Carries the ExifCustomInfo type for Gson parsing in readExifInfo.
 */
package fm.lvxing.util;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.haowan.model.ExifCustomInfo;

final class ExifCustomInfoTypeToken extends TypeToken<ExifCustomInfo> {

}
