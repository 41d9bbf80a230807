/*
 * Builds StringResultPresenter instances for dependency injection. get() delegates to
 * createPresenter, which takes a RequestBase from useCaseProvider, passes it to the constructor,
 * and then runs the members injector on the new object. A new presenter is returned each time;
 * whether the use case is shared depends on the provider.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class StringResultPresenterFactory implements Factory<StringResultPresenter> {
	private final MembersInjector<StringResultPresenter> stringResultPresenterMembersInjector;
	private final Provider<RequestBase> useCaseProvider;

	public StringResultPresenterFactory(
			MembersInjector<StringResultPresenter> stringResultPresenterMembersInjector,
			Provider<RequestBase> useCaseProvider) {
		// The null checks apply only when assertions are enabled.
		assert stringResultPresenterMembersInjector != null;
		this.stringResultPresenterMembersInjector = stringResultPresenterMembersInjector;
		assert useCaseProvider != null;
		this.useCaseProvider = useCaseProvider;
	}

	@Override
	public StringResultPresenter get() {
		return createPresenter();
	}

	public StringResultPresenter createPresenter() {
		StringResultPresenter instance = new StringResultPresenter(
				useCaseProvider.get());
		// Injection follows construction, so injected members are unset in the constructor.
		stringResultPresenterMembersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * Static entry point that gives the same factory as the constructor.
	 */
	public static Factory<StringResultPresenter> create(
			MembersInjector<StringResultPresenter> stringResultPresenterMembersInjector,
			Provider<RequestBase> useCaseProvider) {
		return new StringResultPresenterFactory(
				stringResultPresenterMembersInjector, useCaseProvider);
	}
}
