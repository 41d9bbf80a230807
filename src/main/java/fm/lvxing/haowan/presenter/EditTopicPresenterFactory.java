/*
 * Builds EditTopicPresenter instances for dependency injection. get() delegates to
 * createPresenter, which takes a RequestBase from useCaseProvider, gives it to the constructor,
 * then runs the members injector on the new object. Every call returns a new presenter; whether
 * the use case is shared depends on the provider.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class EditTopicPresenterFactory implements Factory<EditTopicPresenter> {
	private final MembersInjector<EditTopicPresenter> editTopicPresenterMembersInjector;
	private final Provider<RequestBase> useCaseProvider;

	public EditTopicPresenterFactory(
			MembersInjector<EditTopicPresenter> editTopicPresenterMembersInjector,
			Provider<RequestBase> useCaseProvider) {
		// These null checks are active only when assertions are enabled.
		assert editTopicPresenterMembersInjector != null;
		this.editTopicPresenterMembersInjector = editTopicPresenterMembersInjector;
		assert useCaseProvider != null;
		this.useCaseProvider = useCaseProvider;
	}

	@Override
	public EditTopicPresenter get() {
		return createPresenter();
	}

	public EditTopicPresenter createPresenter() {
		EditTopicPresenter instance = new EditTopicPresenter(
				useCaseProvider.get());
		// Injection runs after construction, so injected fields are unset inside the constructor.
		editTopicPresenterMembersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<EditTopicPresenter> create(
			MembersInjector<EditTopicPresenter> editTopicPresenterMembersInjector,
			Provider<RequestBase> useCaseProvider) {
		return new EditTopicPresenterFactory(
				editTopicPresenterMembersInjector, useCaseProvider);
	}
}
