/*
 * TypeToken subclass whose superclass argument, UserProfileResult, gives Gson the full target type
 * for parsing the profile reply.
 */
package fm.lvxing.haowan.ui;

import com.google.gson.reflect.TypeToken;

class QQUserInfoResponseType extends TypeToken<QQAuthActivity.UserProfileResult> {
    final QQUserInfoObservable userInfoObservable;

    QQUserInfoResponseType(QQUserInfoObservable qQUserInfoObservable) {
        this.userInfoObservable = qQUserInfoObservable;
    }
}
