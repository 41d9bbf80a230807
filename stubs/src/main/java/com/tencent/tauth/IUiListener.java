// Stand-in for the Tencent QQ open SDK: the listener a login, a user-info request or a share answers.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
