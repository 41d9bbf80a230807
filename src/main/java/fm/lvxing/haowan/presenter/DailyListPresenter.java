/*
 * Loads a paged list of DailyEntity items through a RequestBase use case and pushes state to a
 * DailyCallback view. loadPage sets the view's refreshing and loading-more flags and then starts
 * the request. showResult or onError later sets state and flags again, and stopping the request is
 * exposed through unsubscribeUseCase.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.DailyEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.DailyCallback;
import fm.lvxing.model.exception.ServerException;

public class DailyListPresenter extends BaseSubscriber {
	private RequestBase useCase;
	private DailyCallback view;

	@Override
	public void onNext(Object o) {
		showResult((PagingListResult) o);
	}

	public DailyListPresenter(RequestBase useCase) {
		this.useCase = useCase;
	}

	//load data
	public void loadPage(final boolean first, final boolean refreshing, final boolean loadingMore) {
		// State 0 is set only when first is true; later pages keep whatever state the view already
		// has.
		if (first) view.setState(0);
		view.setDailiesRefreshing(refreshing);
		view.setLoadingMore(loadingMore);
		useCase.execute(this);
	}

	public void unsubscribeUseCase() {
		useCase.unsubscribe();
	}

	public void attachView(BaseCallback v) {
		view = (DailyCallback) v;
	}

	@Override
	public void onError(Throwable e) {
		super.onError(e);
		if (e instanceof ServerException) {
			view.showMessage(e.getMessage());
			view.setState(1);
		} else {
			view.setState(2);
		}
		// Errors leave the same flag values as a successful load: refreshing true and loading more
		// false.
		view.setDailiesRefreshing(true);
		view.setLoadingMore(false);
	}
	
	public void showResult(PagingListResult<DailyEntity> result) {
		super.onNext(result);
		view.setState(1);
		// The list and its position come from the same PagingListResult, so the view receives them
		// together.
		view.onDailiesLoaded(result.getList(), result.getPos());
		view.setDailiesRefreshing(true);
		view.setLoadingMore(false);
	}


}
