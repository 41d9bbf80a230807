/*
 * Runs a RequestBase use case that yields WatchEntity values and forwards each one to the
 * superclass. onError has an empty body and does not call the superclass either, so errors reach
 * nothing here. The use case is unsubscribed only when a caller invokes cancel().
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.WatchEntity;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

public class WatchEntitySubscriber extends BaseSubscriber<WatchEntity> {

	private RequestBase useCase;

	public WatchEntitySubscriber(RequestBase requestBase) {
		useCase = requestBase;
	}

	public void execute() {
		useCase.execute(this);
	}

	@Override
	public void onNext(WatchEntity watchEntity) {
		super.onNext(watchEntity);
	}

	public void cancel() {
		useCase.unsubscribe();
	}

	// Errors are deliberately ignored.
	@Override
	public void onError(Throwable e) {

	}
}
