/*
 * Destroy hook added once app login has succeeded. When the activity cleans up, it calls
 * onStateChanged(true) on the UserInfoLoader and skips the call if no loader was given. The
 * subscriber reference is only stored.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

class QQUserInfoCallback implements BaseActivity.DestroyCallback {
    final QQLoginSubscriber loginSubscriber;
    final QQAuthActivity.UserInfoLoader userInfoFlow;

    QQUserInfoCallback(QQLoginSubscriber qQLoginSubscriber, QQAuthActivity.UserInfoLoader userInfoLoader) {
        this.loginSubscriber = qQLoginSubscriber;
        this.userInfoFlow = userInfoLoader;
    }

    @Override // fm.lvxing.haowan.BaseActivity.DestroyCallback
    public void onCleanup() {
        if (this.userInfoFlow != null) {
            this.userInfoFlow.onStateChanged(true);
        }
    }
}
