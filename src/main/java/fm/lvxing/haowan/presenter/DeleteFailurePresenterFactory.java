/*
 * Builds DeleteFailurePresenter instances for dependency injection. get() delegates to
 * createPresenter, which draws a RequestBase from useCaseProvider, passes it into the constructor,
 * then hands the new instance to the members injector. Each call returns a new presenter; whether
 * the use case is shared depends on the provider.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class DeleteFailurePresenterFactory implements Factory<DeleteFailurePresenter> {
	private final MembersInjector<DeleteFailurePresenter> deleteFailurePresenterMembersInjector;
	private final Provider<RequestBase> useCaseProvider;

	public DeleteFailurePresenterFactory(
			MembersInjector<DeleteFailurePresenter> deleteFailurePresenterMembersInjector,
			Provider<RequestBase> useCaseProvider) {
		// With assertions disabled these checks do nothing, so a null argument would only fail
		// when first used.
		assert deleteFailurePresenterMembersInjector != null;
		this.deleteFailurePresenterMembersInjector = deleteFailurePresenterMembersInjector;
		assert useCaseProvider != null;
		this.useCaseProvider = useCaseProvider;
	}

	@Override
	public DeleteFailurePresenter get() {
		return createPresenter();
	}

	public DeleteFailurePresenter createPresenter() {
		DeleteFailurePresenter instance = new DeleteFailurePresenter(
				useCaseProvider.get());
		// Members are injected once the constructor has finished.
		deleteFailurePresenterMembersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * Static entry point producing the same factory as the constructor.
	 */
	public static Factory<DeleteFailurePresenter> create(
			MembersInjector<DeleteFailurePresenter> deleteFailurePresenterMembersInjector,
			Provider<RequestBase> useCaseProvider) {
		return new DeleteFailurePresenterFactory(
				deleteFailurePresenterMembersInjector, useCaseProvider);
	}
}
