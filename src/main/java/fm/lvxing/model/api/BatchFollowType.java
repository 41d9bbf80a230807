/*
 * Keeps ResponseResult<BatchFollowResultEntity> as a runtime type so Gson binds data to that
 * entity.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.BatchFollowResultEntity;
import fm.lvxing.domain.entity.ResponseResult;

class  BatchFollowType extends TypeToken<ResponseResult<BatchFollowResultEntity>>{
}
