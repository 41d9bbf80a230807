/*
 * Fetches a user profile and passes it to a UserProfileCallback's onProfileLoaded. onError is not
 * overridden, so failures reach only the base subscriber and the view gets no failure callback.
 * setView must come before execute.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.UserProfileEntity;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.UserProfileCallback;

public class UserProfilePresenter extends BaseSubscriber {
    private RequestBase useCase;
    private UserProfileCallback view;

    public UserProfilePresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void execute() {
        useCase.execute(this);
    }

    @Override
    public void onNext(Object obj) {
        // Unchecked cast: a value that is not a UserProfileEntity throws ClassCastException.
        showProfile((UserProfileEntity) obj);
    }

    public void showProfile(UserProfileEntity user) {
        super.onNext(user);
        view.onProfileLoaded(user);
    }

    public void setView(BaseCallback view) {
        this.view = (UserProfileCallback) view;
    }

    public void destroy() {
        useCase.unsubscribe();
    }
}
