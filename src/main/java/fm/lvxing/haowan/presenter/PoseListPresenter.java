/*
 * Loads a PoseListEntity for a view that switches pages by number. load shows page 0 before
 * starting the use case. Success shows page 1 and then delivers the poses. An error shows page 1
 * with a message for a ServerException, or page 2 otherwise.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.PoseListEntity;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.PoseCallback;
import fm.lvxing.model.exception.ServerException;

public class PoseListPresenter extends BaseSubscriber {
    private RequestBase useCase;
    private PoseCallback view;

    @Override
    public void onNext(Object object) {
        onPoseListLoaded((PoseListEntity) object);
    }

    public PoseListPresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void load() {
        // Because load touches the view before it executes the use case, attachView must be called
        // first, or this line throws NullPointerException.
        view.showPage(0);
        useCase.execute(this);
    }

    public void attachView(BaseCallback view) {
        this.view = (PoseCallback) view;
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        if (error instanceof ServerException) {
            view.showMessage(error.getMessage());
            view.showPage(1);
        } else {
            view.showPage(2);
        }
    }

    public void onPoseListLoaded(PoseListEntity entity) {
        super.onNext(entity);
        view.showPage(1);
        view.onPosesLoaded(entity);
    }
}
