/*
 * Extends TypeToken so that getType() yields ResponseResult<InviteResult> intact; owner keeps the
 * creating InviteSubscriber.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.InviteResult;
import fm.lvxing.domain.entity.ResponseResult;

class InviteToken extends TypeToken<ResponseResult<InviteResult>> {

    final InviteSubscriber owner;

    InviteToken(InviteSubscriber that) {
        owner = that;
    }
}
