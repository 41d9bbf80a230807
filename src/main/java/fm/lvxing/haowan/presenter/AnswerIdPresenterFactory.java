/*
 * Builds AnswerIdPresenter instances for dependency injection. get() delegates to createPresenter,
 * which asks useCaseProvider for a RequestBase, passes it to the constructor and then runs the
 * members injector on the new object. Each call yields a fresh presenter; whether the use case is
 * shared depends on the provider.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class AnswerIdPresenterFactory implements Factory<AnswerIdPresenter> {
	private final MembersInjector<AnswerIdPresenter> answerIdPresenterMembersInjector;
	private final Provider<RequestBase> useCaseProvider;

	public AnswerIdPresenterFactory(
			MembersInjector<AnswerIdPresenter> answerIdPresenterMembersInjector,
			Provider<RequestBase> useCaseProvider) {
		// These null checks run only when assertions are enabled; otherwise a null fails later, on
		// first use.
		assert answerIdPresenterMembersInjector != null;
		this.answerIdPresenterMembersInjector = answerIdPresenterMembersInjector;
		assert useCaseProvider != null;
		this.useCaseProvider = useCaseProvider;
	}

	@Override
	public AnswerIdPresenter get() {
		return createPresenter();
	}

	public AnswerIdPresenter createPresenter() {
		AnswerIdPresenter instance = new AnswerIdPresenter(useCaseProvider.get());
		// Injection happens after construction, so injected members are not yet set while the
		// constructor runs.
		answerIdPresenterMembersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<AnswerIdPresenter> create(
			MembersInjector<AnswerIdPresenter> answerIdPresenterMembersInjector,
			Provider<RequestBase> useCaseProvider) {
		return new AnswerIdPresenterFactory(answerIdPresenterMembersInjector,
				useCaseProvider);
	}
}
