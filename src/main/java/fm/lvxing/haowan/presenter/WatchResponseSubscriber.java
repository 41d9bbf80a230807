/*
 * Subscribes to a RequestBase use case that yields WatchResponse values, which onNext leaves to
 * the superclass. After the superclass handles onError or onCompleted, cancel() unsubscribes the
 * use case, so the subscription ends either way.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.WatchResponse;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

public class WatchResponseSubscriber extends BaseSubscriber<WatchResponse> {

	private RequestBase useCase;


	public WatchResponseSubscriber(RequestBase requestBase) {
		useCase = requestBase;
	}

	public void execute() {
		useCase.execute(this);
	}

	@Override
	public void onError(Throwable e) {
		super.onError(e);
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
