/*
 * Gson type token that captures ResponseResult<PoseListEntity>, so the generic type is kept when
 * the pose list response is parsed.
 */
package fm.lvxing.haowan.ui;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.PoseListEntity;
import fm.lvxing.domain.entity.ResponseResult;

class PoseAllResponseTypeToken extends TypeToken<ResponseResult<PoseListEntity>> {
    private final PoseAllActivity activity;

    PoseAllResponseTypeToken(PoseAllActivity activity) {
        this.activity = activity;
    }
}
