/*
 * Subclassing TypeToken keeps LoginAppResponse as the superclass type argument, which Gson reads
 * to build the parsed reply.
 */
package fm.lvxing.haowan.ui;

import com.google.gson.reflect.TypeToken;

class QQLoginResponseType extends TypeToken<QQAuthActivity.LoginAppResponse> {
    final QQLoginObservable loginObservable;

    QQLoginResponseType(QQLoginObservable qQLoginObservable) {
        this.loginObservable = qQLoginObservable;
    }
}
