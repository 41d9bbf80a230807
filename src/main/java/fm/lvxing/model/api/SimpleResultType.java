/*
 * Raw ResponseResult token; Gson gets no type argument for data.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.ResponseResult;

class SimpleResultType extends TypeToken<ResponseResult>{
}
