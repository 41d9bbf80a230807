/*
 * Loads a page of cities for a CityPageCallback view. Each result goes to onCitiesLoaded and is
 * then followed by showPage(1), while completion and errors unsubscribe through cancel. On error a
 * ServerException shows its message, and any other failure switches the view to page 2.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.CityEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.CityPageCallback;
import fm.lvxing.model.exception.ServerException;

public class PagingCitySubscriber extends BaseSubscriber {

    private RequestBase useCase;
    private CityPageCallback view;

    public PagingCitySubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void subscribe() {
        useCase.execute(this);
    }


    public void showCities(PagingListResult<CityEntity> result) {
        super.onNext(result);
        // The loaded data is handed to the view before the page switch.
        view.onCitiesLoaded(result);
        view.showPage(1);
    }

    @Override
    public void onNext(Object o) {
        showCities((PagingListResult<CityEntity>) o);
    }

    @Override
    public void onError(Throwable e) {
        cancel();
        if (e instanceof ServerException) {
            view.showMessage(e.getMessage());
        } else {
            view.showPage(2);
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        cancel();
    }

    /**
     * onStart only defers to the base class.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    public void setView(BaseCallback view) {
        this.view = (CityPageCallback) view;
    }

    public void cancel() {
        useCase.unsubscribe();
    }
}
