/*
 * Requests a city-name collection through a use case and hands the result to an attached
 * CityNameCallback. attachView must run before execute: each onNext goes through handleResult
 * straight to the view, so an unset view would throw a NullPointerException. Errors reach only the
 * base class, and only cancelRequest unsubscribes the use case.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.CityNameCollection;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.CityNameCallback;

public class CitySubscriber extends BaseSubscriber<CityNameCollection>{

    private RequestBase useCase;
    private CityNameCallback view;

    public CitySubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    // 提交执行
    public void execute() {
        useCase.execute(this);
    }

    // 请求成功
    @Override
    public void onNext(CityNameCollection cityNameCol) {
        super.onNext(cityNameCol);
        handleResult(cityNameCol);
    }

    // 请求失败
    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    // 处理请求后返回的数据
    public void handleResult(CityNameCollection cityNameCol) {
        view.onCityNameCollectionLoaded(cityNameCol);
    }

    // 取消请求
    public void cancelRequest() {
        useCase.unsubscribe();
    }

    // 关联UI
    public void attachView(BaseCallback callback) {
        // The cast throws ClassCastException unless the callback also implements CityNameCallback.
        this.view = (CityNameCallback) callback;
    }
}
