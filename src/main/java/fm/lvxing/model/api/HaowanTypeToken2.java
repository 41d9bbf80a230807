/*
 * Gives Gson the full type ResponseResult<Haowan> so HaowanOnSubscribe receives a typed Haowan in
 * data.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.ResponseResult;

class HaowanTypeToken2 extends TypeToken<ResponseResult<Haowan>> {
    final HaowanOnSubscribe outer;

    HaowanTypeToken2(HaowanOnSubscribe paramHaowanOnSubscribe) {
        this.outer = paramHaowanOnSubscribe;
    }
}
