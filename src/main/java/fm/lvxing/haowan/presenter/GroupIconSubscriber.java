/*
 * Fetches group icons for a GroupIconCallback view. subscribe starts the use case, and a non-empty
 * icon list goes to onIconsLoaded. An empty or missing result, or any error, calls onIconsEmpty
 * instead. Completion and error unsubscribe through cancel.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.GroupIconResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.GroupIconCallback;
import fm.lvxing.model.exception.ServerException;

public class GroupIconSubscriber extends BaseSubscriber {

    private RequestBase useCase;
    private GroupIconCallback view;

    public GroupIconSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void setView(BaseCallback view) {
        this.view = (GroupIconCallback) view;
    }

    public void subscribe() {
        useCase.execute(this);
    }

    public void showIcons(GroupIconResult result) {
        super.onNext(result);
        // The checks run in order (result, then its icons field, then size), so a null result or
        // null list falls to the empty branch instead of throwing. For example, zero icons shows
        // the fixed no-content message.
        if (result != null && result.icons != null && result.icons.size()>0) {
            view.onIconsLoaded(result.icons);
        } else {
            view.onIconsEmpty();
            view.showMessage("没有内容");
        }
    }

    @Override
    public void onNext(Object o) {
        showIcons((GroupIconResult) o);
    }


    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (e instanceof ServerException) {
            view.showMessage(e.getMessage());
        }
        view.onIconsEmpty();
        cancel();
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        cancel();
    }

    public void cancel() {
        useCase.unsubscribe();
    }
}
