/*
 * Lets Gson read the reply as ResponseResult<DataCollectionEntity> by keeping the generic argument
 * at runtime.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.DataCollectionEntity;
import fm.lvxing.domain.entity.ResponseResult;

class DataCollectionTypeToken extends TypeToken<ResponseResult<DataCollectionEntity>> {

    public DataCollectionTypeToken() {}
}
