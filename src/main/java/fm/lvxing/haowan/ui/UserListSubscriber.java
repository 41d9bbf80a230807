/*
 * Handles user search results. On success it shows the users, or a "no users found" toast when the
 * total is 0. On failure it shows an error toast. The progress bar is hidden in every case.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.model.UserListResult;

import rx.Subscriber;

class UserListSubscriber extends Subscriber<UserListResult> {
    final SearchHaowanActivity activity;

    UserListSubscriber(SearchHaowanActivity activity) {
        this.activity = activity;
    }

    @Override // rx.Observer
    public void onNext(UserListResult userListResult) {
        showUsers(userListResult);
    }

    @Override // rx.Observer
    public void onCompleted() {
        unsubscribe();
    }

    @Override // rx.Observer
    public void onError(Throwable e) {
        unsubscribe();
        this.activity.progressBar.setVisibility(8);
        this.activity.showToast("出错了");
    }

    public void showUsers(UserListResult userListResult) {
        // With a total of 0 the adapter is left untouched, so any earlier results stay visible.
        if (userListResult.getTotal() == 0) {
            this.activity.showToast("没有搜索到相关用户");
        } else {
            this.activity.adapter.setTotal(userListResult.getTotal());
            this.activity.adapter.setUsers(userListResult.getUsers());
        }
        this.activity.progressBar.setVisibility(8);
    }
}
