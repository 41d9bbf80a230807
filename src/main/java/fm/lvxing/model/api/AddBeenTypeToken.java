/*
 * Carries ResponseResult<HwId> as its generic superclass so Gson can rebuild the HwId payload for
 * AddBeenSubscriber.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.HwId;
import fm.lvxing.domain.entity.ResponseResult;

class AddBeenTypeToken extends TypeToken<ResponseResult<HwId>> {
    final AddBeenSubscriber owner;

    AddBeenTypeToken(AddBeenSubscriber addBeenSubscriber) {
        owner = addBeenSubscriber;
    }
}
