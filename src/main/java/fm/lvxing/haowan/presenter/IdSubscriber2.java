/*
 * Sends follow results from a RequestBase use case to a FollowCallback view. Each Id goes to
 * onFollowed, and any error ends with onFollowFailed. Both completion and error unsubscribe the
 * use case after the view has been told.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.Id;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.FollowCallback;
import fm.lvxing.model.exception.ServerException;

public class IdSubscriber2 extends BaseSubscriber<Id> {

	private FollowCallback view;
	private RequestBase useCase;

	public IdSubscriber2(RequestBase requestBase) {
		useCase = requestBase;
	}

	/**
	 * The view must be set before the use case delivers anything, because onNext and onError call
	 * it without a null check. A callback that is not a FollowCallback makes this cast throw
	 * ClassCastException.
	 */
	public void setView(BaseCallback callback) {
		view = (FollowCallback) callback;
	}

	public void execute() {
		useCase.execute(this);
	}


	public void cancel() {
		useCase.unsubscribe();
	}

	@Override
	public void onNext(Id id) {
		super.onNext(id);
		view.onFollowed(id);
	}


	@Override
	public void onError(Throwable e) {
		super.onError(e);
		// Only server errors show their message; every error still calls onFollowFailed
		// and then unsubscribes.
		if (e instanceof ServerException) {
			view.showMessage(e.getMessage());
		}
		view.onFollowFailed();
		cancel();
	}

	@Override
	public void onCompleted() {
		super.onCompleted();
		cancel();
	}
}
