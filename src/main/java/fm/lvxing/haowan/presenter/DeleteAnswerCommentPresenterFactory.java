/*
 * Builds DeleteAnswerCommentPresenter instances for dependency injection. get() delegates to
 * createPresenter, which requests a RequestBase from useCaseProvider, passes it to the
 * constructor, then applies the members injector to the new object. Each call creates a separate
 * presenter; whether the use case is shared depends on the provider.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class DeleteAnswerCommentPresenterFactory implements Factory<DeleteAnswerCommentPresenter> {
	private final MembersInjector<DeleteAnswerCommentPresenter> deleteAnswerCommentPresenterMembersInjector;
	private final Provider<RequestBase> useCaseProvider;

	public DeleteAnswerCommentPresenterFactory(
			MembersInjector<DeleteAnswerCommentPresenter> deleteAnswerCommentPresenterMembersInjector,
			Provider<RequestBase> useCaseProvider) {
		// The null checks take effect only with assertions enabled; without them a null is stored
		// and fails on first use.
		assert deleteAnswerCommentPresenterMembersInjector != null;
		this.deleteAnswerCommentPresenterMembersInjector = deleteAnswerCommentPresenterMembersInjector;
		assert useCaseProvider != null;
		this.useCaseProvider = useCaseProvider;
	}

	@Override
	public DeleteAnswerCommentPresenter get() {
		return createPresenter();
	}

	public DeleteAnswerCommentPresenter createPresenter() {
		DeleteAnswerCommentPresenter instance = new DeleteAnswerCommentPresenter(
				useCaseProvider.get());
		// Injection runs after the constructor, so injected members are unset during construction.
		deleteAnswerCommentPresenterMembersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * Static entry point equivalent to calling the constructor with the same two arguments.
	 */
	public static Factory<DeleteAnswerCommentPresenter> create(
			MembersInjector<DeleteAnswerCommentPresenter> deleteAnswerCommentPresenterMembersInjector,
			Provider<RequestBase> useCaseProvider) {
		return new DeleteAnswerCommentPresenterFactory(
				deleteAnswerCommentPresenterMembersInjector, useCaseProvider);
	}
}
