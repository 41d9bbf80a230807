/*
 * Builds DeleteAnswerPresenter instances for dependency injection. get() delegates to
 * createPresenter, which fetches a RequestBase from useCaseProvider, constructs the presenter with
 * it, and then runs the members injector on it. Every call yields a new presenter; whether the use
 * case is shared depends on the provider.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class DeleteAnswerPresenterFactory implements Factory<DeleteAnswerPresenter> {
	private final MembersInjector<DeleteAnswerPresenter> deleteAnswerPresenterMembersInjector;
	private final Provider<RequestBase> useCaseProvider;

	public DeleteAnswerPresenterFactory(
			MembersInjector<DeleteAnswerPresenter> deleteAnswerPresenterMembersInjector,
			Provider<RequestBase> useCaseProvider) {
		// These asserts check for null only when assertions are enabled.
		assert deleteAnswerPresenterMembersInjector != null;
		this.deleteAnswerPresenterMembersInjector = deleteAnswerPresenterMembersInjector;
		assert useCaseProvider != null;
		this.useCaseProvider = useCaseProvider;
	}

	@Override
	public DeleteAnswerPresenter get() {
		return createPresenter();
	}

	public DeleteAnswerPresenter createPresenter() {
		DeleteAnswerPresenter instance = new DeleteAnswerPresenter(
				useCaseProvider.get());
		// Injection comes after construction, so constructor code sees no injected members.
		deleteAnswerPresenterMembersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * Static entry point that returns the same factory as the constructor.
	 */
	public static Factory<DeleteAnswerPresenter> create(
			MembersInjector<DeleteAnswerPresenter> deleteAnswerPresenterMembersInjector,
			Provider<RequestBase> useCaseProvider) {
		return new DeleteAnswerPresenterFactory(
				deleteAnswerPresenterMembersInjector, useCaseProvider);
	}
}
