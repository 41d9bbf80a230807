/*
 * Subclassing TypeToken lets Gson read UserProfileResult from the generic superclass. getType on a
 * new instance then yields that type for fromJson.
 */
package fm.lvxing.haowan.ui;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.haowan.ui.InAppBrowserActivity.UserProfileResult;

// Captures the generic type for Gson
class InAppBrowserUserTypeToken extends TypeToken<UserProfileResult> {

    final InAppBrowserUserOnSubscribe owner;

    InAppBrowserUserTypeToken(InAppBrowserUserOnSubscribe owner) {
        super();
        this.owner = owner;
    }

}
