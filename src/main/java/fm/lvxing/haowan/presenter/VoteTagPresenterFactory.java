/*
 * Builds VoteTagPresenter instances for dependency injection. get() delegates to createPresenter,
 * which obtains a RequestBase from useCaseProvider, constructs the presenter with it, then applies
 * the members injector. Each call gives a new presenter; whether the use case is shared depends on
 * the provider.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class VoteTagPresenterFactory implements Factory<VoteTagPresenter> {
	private final MembersInjector<VoteTagPresenter> voteTagPresenterMembersInjector;
	private final Provider<RequestBase> useCaseProvider;

	public VoteTagPresenterFactory(
			MembersInjector<VoteTagPresenter> voteTagPresenterMembersInjector,
			Provider<RequestBase> useCaseProvider) {
		// These asserts reject null only when assertions are enabled at run time.
		assert voteTagPresenterMembersInjector != null;
		this.voteTagPresenterMembersInjector = voteTagPresenterMembersInjector;
		assert useCaseProvider != null;
		this.useCaseProvider = useCaseProvider;
	}

	@Override
	public VoteTagPresenter get() {
		return createPresenter();
	}

	public VoteTagPresenter createPresenter() {
		VoteTagPresenter instance = new VoteTagPresenter(useCaseProvider.get());
		// Injection runs after the constructor, so injected members are unavailable during
		// construction.
		voteTagPresenterMembersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<VoteTagPresenter> create(
			MembersInjector<VoteTagPresenter> voteTagPresenterMembersInjector,
			Provider<RequestBase> useCaseProvider) {
		return new VoteTagPresenterFactory(voteTagPresenterMembersInjector,
				useCaseProvider);
	}
}
