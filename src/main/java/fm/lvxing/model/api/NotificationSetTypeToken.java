/*
 * Captures ResponseResult<NotificationSetBean> as a runtime Type for Gson; the constructor stores
 * the NotificationSetRequest it is given.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.NotificationSetBean;
import fm.lvxing.domain.entity.ResponseResult;

class NotificationSetTypeToken extends TypeToken<ResponseResult
        <NotificationSetBean>> {
    final NotificationSetRequest owner;

    NotificationSetTypeToken(NotificationSetRequest owner) {
        this.owner = owner;
    }
}
