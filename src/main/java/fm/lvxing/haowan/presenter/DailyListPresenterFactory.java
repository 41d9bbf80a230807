/*
 * Builds DailyListPresenter instances for dependency injection. get() delegates to
 * createPresenter, which takes a RequestBase from useCaseProvider, hands it to the constructor,
 * then lets the members injector fill the new instance. Every call returns a new presenter;
 * whether the use case is shared depends on the provider.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class DailyListPresenterFactory implements Factory<DailyListPresenter> {
	private final MembersInjector<DailyListPresenter> dailyListPresenterMembersInjector;
	private final Provider<RequestBase> useCaseProvider;

	public DailyListPresenterFactory(
			MembersInjector<DailyListPresenter> dailyListPresenterMembersInjector,
			Provider<RequestBase> useCaseProvider) {
		// Assertions are off unless the JVM enables them, so a null argument may only fail later.
		assert dailyListPresenterMembersInjector != null;
		this.dailyListPresenterMembersInjector = dailyListPresenterMembersInjector;
		assert useCaseProvider != null;
		this.useCaseProvider = useCaseProvider;
	}

	@Override
	public DailyListPresenter get() {
		return createPresenter();
	}

	public DailyListPresenter createPresenter() {
		DailyListPresenter instance = new DailyListPresenter(useCaseProvider.get());
		// Members are injected only after the constructor has stored the use case.
		dailyListPresenterMembersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<DailyListPresenter> create(
			MembersInjector<DailyListPresenter> dailyListPresenterMembersInjector,
			Provider<RequestBase> useCaseProvider) {
		return new DailyListPresenterFactory(dailyListPresenterMembersInjector,
				useCaseProvider);
	}
}
