/*
 * Receives HwId results from a RequestBase use case and reports a stored loading flag to a
 * LoadingCallback view. executeWithRefresh records the flag before it starts the use case. Each
 * onNext then passes that flag to setLoading, but only when a view has been set.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.HwId;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.LoadingCallback;

public class HwIdRefreshSubscriber extends BaseSubscriber<HwId> {


	private LoadingCallback view;

	/**
	 * Starts as false and keeps its last value, because execute() never resets it. A plain
	 * execute() after executeWithRefresh(true) therefore still reports true.
	 */
	private boolean refresh;

	private RequestBase useCase;

	public HwIdRefreshSubscriber(RequestBase requestBase) {
		useCase = requestBase;
	}

	public void setView(BaseCallback callback) {
		view = (LoadingCallback) callback;
	}

	public void execute() {
		useCase.execute(this);
	}


	public void executeWithRefresh(boolean toRefresh) {
		this.refresh = toRefresh;

		useCase.execute(this);
	}

	@Override
	public void onNext(HwId hwId) {
		super.onNext(hwId);
		if (view != null) {
			view.setLoading(refresh);
		}

	}

	public void cancel() {
		useCase.unsubscribe();
	}
}
