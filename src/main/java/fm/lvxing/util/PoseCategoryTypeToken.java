/*
 * Captures the generic type List<PoseCategoryNewsBean> so that Gson can parse the pose file into
 * that list.
 */
package fm.lvxing.util;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.haowan.model.PoseCategoryNewsBean;

import java.util.List;

@SuppressWarnings("serial")
final class PoseCategoryTypeToken extends TypeToken<List<PoseCategoryNewsBean>> {
    
}
