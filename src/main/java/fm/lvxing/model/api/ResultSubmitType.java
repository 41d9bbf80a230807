/*
 * Raw ResponseResult type passed to Gson by ResultSubmit.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.ResponseResult;

class ResultSubmitType extends TypeToken<ResponseResult> {

}
