/*
 * Passes HwId results from a RequestBase use case to a LoadingCallback view as a loading flag.
 * executeWithRefresh stores the flag and then starts the use case. onNext hands that stored flag
 * to setLoading whenever a view is present.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.HwId;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.LoadingCallback;

public class HwIdSubscriber3 extends BaseSubscriber<HwId> {


	private LoadingCallback view;

	/**
	 * Defaults to false and is never reset by execute(), so it reports whatever the last
	 * executeWithRefresh call stored.
	 */
	private boolean refresh;

	private RequestBase useCase;

	public HwIdSubscriber3(RequestBase requestBase) {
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

	public void cancel() {
		useCase.unsubscribe();
	}

	@Override
	public void onNext(HwId hwId) {
		super.onNext(hwId);
		if (view != null) {
			view.setLoading(refresh);
		}
	}
}
