/*
 * Reports ResponseResult outcomes from a RequestBase use case to an ActionResultCallback view.
 * Each onNext calls onSuccess. An error shows its message only when it is a ServerException, and
 * then calls onFailure in every case. This class never unsubscribes the use case itself.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.ActionResultCallback;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.model.exception.ServerException;

public class ResponseViewSubscriber extends BaseSubscriber<ResponseResult> {

	private ActionResultCallback view;

	private RequestBase useCase;

	public ResponseViewSubscriber(RequestBase requestBase) {
		useCase = requestBase;
	}

	/**
	 * The view must be set before execute() delivers any result, since onNext and onError call it
	 * without a null check. A callback that is not an ActionResultCallback makes the cast throw.
	 */
	public void setView(BaseCallback callback) {
		view = (ActionResultCallback)callback;

	}

	public void execute() {
		useCase.execute(this);
	}

	@Override
	public void onNext(ResponseResult responseResult) {
		super.onNext(responseResult);
		view.onSuccess();

	}

	@Override
	public void onError(Throwable e) {
		super.onError(e);

		if (e instanceof ServerException) {
			view.showMessage(e.getMessage());
		}

		view.onFailure();
	}



}
