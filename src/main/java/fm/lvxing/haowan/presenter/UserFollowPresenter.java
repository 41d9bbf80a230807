/*
 * Checks whether a given tag or location name is among the user's follows, and reports the answer
 * to a SwitchCallback through onToggle. setFilter and setView must both be called before execute,
 * so that the name, the filter kind and the view are ready when the list arrives.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.UserFollowEntity;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.SwitchCallback;

public class UserFollowPresenter extends BaseSubscriber {
    private RequestBase useCase;
    private SwitchCallback view;
    private boolean isTagFilter;
    private String name;

    public void setFilter(String name, boolean isTagFilter) {
        // When isTagFilter is true, only tag entries are matched; when it is false, only location
        // entries are matched. The name must equal an entry's name exactly.
        this.name = name;
        this.isTagFilter = isTagFilter;
    }

    public UserFollowPresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void execute() {
        useCase.execute(this);
    }

    /**
     * Both terminal callbacks only defer to the base class, so on error the view gets no onToggle
     * call.
     */
    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Object obj) {
        checkFollowed((PagingListResult<UserFollowEntity>) obj);
    }

    public void checkFollowed(PagingListResult<UserFollowEntity> list) {
        super.onNext(list);
        boolean followed = false;
        // Scans getTags() and stops at the first match. Example: with isTagFilter true and name
        // "beach", a location named "beach" is skipped, and only a tag named "beach" sets
        // followed. An empty list leaves followed false, which gives onToggle(false).
        for (UserFollowEntity entity : list.getTags()) {
            if ((isTagFilter && entity.isTag() && entity.getName().equals(name)) ||
                    (!isTagFilter && entity.isLocation() && entity.getName().equals(name))) {
                followed = true;
                break;
            }
        }
        view.onToggle(followed);
    }

    public void setView(BaseCallback view) {
        this.view = (SwitchCallback) view;
    }

    public void destroy() {
        useCase.unsubscribe();
    }
}
