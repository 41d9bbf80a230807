/*
 * Builds NetworkStatusPresenter instances for dependency injection. get() delegates to
 * createPresenter, which obtains a RequestBase from useCaseProvider, constructs the presenter with
 * it, and then applies the members injector. A new presenter comes back on each call; whether the
 * use case is shared depends on the provider.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class NetworkStatusPresenterFactory implements Factory<NetworkStatusPresenter> {
	private final MembersInjector<NetworkStatusPresenter> networkStatusPresenterMembersInjector;
	private final Provider<RequestBase> useCaseProvider;

	public NetworkStatusPresenterFactory(
			MembersInjector<NetworkStatusPresenter> networkStatusPresenterMembersInjector,
			Provider<RequestBase> useCaseProvider) {
		// These asserts reject null arguments only when assertions are enabled.
		assert networkStatusPresenterMembersInjector != null;
		this.networkStatusPresenterMembersInjector = networkStatusPresenterMembersInjector;
		assert useCaseProvider != null;
		this.useCaseProvider = useCaseProvider;
	}

	@Override
	public NetworkStatusPresenter get() {
		return createPresenter();
	}

	public NetworkStatusPresenter createPresenter() {
		NetworkStatusPresenter instance = new NetworkStatusPresenter(
				useCaseProvider.get());
		// Injection follows the constructor, so injected members cannot be used during
		// construction.
		networkStatusPresenterMembersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * Static entry point equivalent to the public constructor.
	 */
	public static Factory<NetworkStatusPresenter> create(
			MembersInjector<NetworkStatusPresenter> networkStatusPresenterMembersInjector,
			Provider<RequestBase> useCaseProvider) {
		return new NetworkStatusPresenterFactory(
				networkStatusPresenterMembersInjector, useCaseProvider);
	}
}
