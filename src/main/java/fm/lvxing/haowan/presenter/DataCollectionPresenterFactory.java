/*
 * Builds DataCollectionPresenter instances for dependency injection. get() delegates to
 * createPresenter, which obtains a RequestBase from useCaseProvider, constructs the presenter with
 * it, and only then runs the members injector on the result. A new presenter is returned on every
 * call; whether the use case is shared depends on the provider.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class DataCollectionPresenterFactory implements Factory<DataCollectionPresenter> {
	private final MembersInjector<DataCollectionPresenter> dataCollectionPresenterMembersInjector;
	private final Provider<RequestBase> useCaseProvider;

	public DataCollectionPresenterFactory(
			MembersInjector<DataCollectionPresenter> dataCollectionPresenterMembersInjector,
			Provider<RequestBase> useCaseProvider) {
		// These asserts reject null only when assertions are enabled at run time.
		assert dataCollectionPresenterMembersInjector != null;
		this.dataCollectionPresenterMembersInjector = dataCollectionPresenterMembersInjector;
		assert useCaseProvider != null;
		this.useCaseProvider = useCaseProvider;
	}

	@Override
	public DataCollectionPresenter get() {
		return createPresenter();
	}

	public DataCollectionPresenter createPresenter() {
		DataCollectionPresenter instance = new DataCollectionPresenter(
				useCaseProvider.get());
		// Injection follows construction, so the constructor cannot rely on injected members.
		dataCollectionPresenterMembersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * Static entry point that produces the same factory as the public constructor.
	 */
	public static Factory<DataCollectionPresenter> create(
			MembersInjector<DataCollectionPresenter> dataCollectionPresenterMembersInjector,
			Provider<RequestBase> useCaseProvider) {
		return new DataCollectionPresenterFactory(
				dataCollectionPresenterMembersInjector, useCaseProvider);
	}
}
