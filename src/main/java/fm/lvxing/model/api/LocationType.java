package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.LocationResult;
import fm.lvxing.domain.entity.ResponseResult;

/**
 * Gson type token that holds ResponseResult<LocationResult>, so LocationOnSubscribe parses data
 * into a LocationResult.
 */
class LocationType extends TypeToken<ResponseResult<LocationResult>> {
    final LocationOnSubscribe owner;

    LocationType(LocationOnSubscribe owner) {
        this.owner = owner;
    }
}
