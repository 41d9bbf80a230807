/*
 * Builds QuestionAnswerOperPresenter instances for dependency injection. get() delegates to
 * createPresenter, which requests a RequestBase from useCaseProvider, passes it to the
 * constructor, and then lets the members injector fill the new object. Each call creates a
 * separate presenter; whether the use case is shared depends on the provider.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class QuestionAnswerOperPresenterFactory implements Factory<QuestionAnswerOperPresenter> {
	private final MembersInjector<QuestionAnswerOperPresenter> questionAnswerOperPresenterMembersInjector;
	private final Provider<RequestBase> useCaseProvider;

	public QuestionAnswerOperPresenterFactory(
			MembersInjector<QuestionAnswerOperPresenter> questionAnswerOperPresenterMembersInjector,
			Provider<RequestBase> useCaseProvider) {
		// The null checks run only when assertions are enabled; otherwise a null surfaces later
		// when the presenter is built or used.
		assert questionAnswerOperPresenterMembersInjector != null;
		this.questionAnswerOperPresenterMembersInjector = questionAnswerOperPresenterMembersInjector;
		assert useCaseProvider != null;
		this.useCaseProvider = useCaseProvider;
	}

	@Override
	public QuestionAnswerOperPresenter get() {
		return createPresenter();
	}

	public QuestionAnswerOperPresenter createPresenter() {
		QuestionAnswerOperPresenter instance = new QuestionAnswerOperPresenter(
				useCaseProvider.get());
		// Injection happens after the constructor, so injected members are unavailable inside it.
		questionAnswerOperPresenterMembersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * Static entry point that returns the same factory as the constructor.
	 */
	public static Factory<QuestionAnswerOperPresenter> create(
			MembersInjector<QuestionAnswerOperPresenter> questionAnswerOperPresenterMembersInjector,
			Provider<RequestBase> useCaseProvider) {
		return new QuestionAnswerOperPresenterFactory(
				questionAnswerOperPresenterMembersInjector, useCaseProvider);
	}
}
