/*
 * Builds SimpleResponsePresenter instances for dependency injection. get() delegates to
 * createPresenter, which draws a RequestBase from useCaseProvider, passes it into the constructor,
 * then hands the new instance to the members injector. Every call yields a new presenter; whether
 * the use case is shared depends on the provider.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class SimpleResponsePresenterFactory implements Factory<SimpleResponsePresenter> {
	private final MembersInjector<SimpleResponsePresenter> simpleResponsePresenterMembersInjector;
	private final Provider<RequestBase> useCaseProvider;

	public SimpleResponsePresenterFactory(
			MembersInjector<SimpleResponsePresenter> simpleResponsePresenterMembersInjector,
			Provider<RequestBase> useCaseProvider) {
		// With assertions disabled these checks do nothing, and a null argument fails only later.
		assert simpleResponsePresenterMembersInjector != null;
		this.simpleResponsePresenterMembersInjector = simpleResponsePresenterMembersInjector;
		assert useCaseProvider != null;
		this.useCaseProvider = useCaseProvider;
	}

	@Override
	public SimpleResponsePresenter get() {
		return createPresenter();
	}

	public SimpleResponsePresenter createPresenter() {
		SimpleResponsePresenter instance = new SimpleResponsePresenter(
				useCaseProvider.get());
		// Members are injected after the constructor has stored the use case.
		simpleResponsePresenterMembersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * Static entry point equivalent to calling the constructor directly.
	 */
	public static Factory<SimpleResponsePresenter> create(
			MembersInjector<SimpleResponsePresenter> simpleResponsePresenterMembersInjector,
			Provider<RequestBase> useCaseProvider) {
		return new SimpleResponsePresenterFactory(
				simpleResponsePresenterMembersInjector, useCaseProvider);
	}
}
