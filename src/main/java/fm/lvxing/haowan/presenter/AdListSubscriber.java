/*
 * Relays an ad-list request to an AdCallback view. subscribe hands this subscriber to the use
 * case, and onNext casts each result to a list of ads and passes non-empty lists on. onError
 * always turns loading off. setView must run before any result or error arrives, because both
 * paths call the view directly.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.Ad;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.AdCallback;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.model.exception.ServerException;

import java.util.List;

public class AdListSubscriber extends BaseSubscriber {

    private AdCallback view;
    private RequestBase useCase;

    public AdListSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void setView(BaseCallback view) {
        this.view = (AdCallback) view;
    }

    public void subscribe() {
        useCase.execute(this);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (e instanceof ServerException) {
            view.showMessage(e.getMessage());
            view.setLoading(false);
        } else {
            view.setLoading(false);
        }
    }

    public void showAds(List<Ad> ads) {
        super.onNext(ads);
        // A null or empty list still goes to the base class but never reaches the view.
        if (ads != null && ads.size() > 0) {
            view.onAdsLoaded(ads);
        }
    }

    @Override
    public void onNext(Object o) {
        showAds((List<Ad>) o);
    }


    public void cancel() {
        useCase.unsubscribe();
    }
}
