/*
 * Builds ResponseResultPresenter instances for dependency injection. get() delegates to
 * createPresenter, which fetches a RequestBase from useCaseProvider, constructs the presenter with
 * it, then runs the members injector on it. Each call returns a new presenter; whether the use
 * case is shared depends on the provider.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class ResponseResultPresenterFactory implements Factory<ResponseResultPresenter> {
	private final MembersInjector<ResponseResultPresenter> responseResultPresenterMembersInjector;
	private final Provider<RequestBase> useCaseProvider;

	public ResponseResultPresenterFactory(
			MembersInjector<ResponseResultPresenter> responseResultPresenterMembersInjector,
			Provider<RequestBase> useCaseProvider) {
		// These asserts catch null only when assertions are enabled.
		assert responseResultPresenterMembersInjector != null;
		this.responseResultPresenterMembersInjector = responseResultPresenterMembersInjector;
		assert useCaseProvider != null;
		this.useCaseProvider = useCaseProvider;
	}

	@Override
	public ResponseResultPresenter get() {
		return createPresenter();
	}

	public ResponseResultPresenter createPresenter() {
		ResponseResultPresenter instance = new ResponseResultPresenter(
				useCaseProvider.get());
		// Injection runs only after construction, so the constructor sees no injected fields.
		responseResultPresenterMembersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * Static entry point producing the same factory as the public constructor.
	 */
	public static Factory<ResponseResultPresenter> create(
			MembersInjector<ResponseResultPresenter> responseResultPresenterMembersInjector,
			Provider<RequestBase> useCaseProvider) {
		return new ResponseResultPresenterFactory(
				responseResultPresenterMembersInjector, useCaseProvider);
	}
}
