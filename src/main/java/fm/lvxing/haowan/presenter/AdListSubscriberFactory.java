package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

/**
 * Each get() builds a fresh AdListSubscriber with a fresh RequestBase from the provider. Nothing
 * is cached.
 */
public final class AdListSubscriberFactory implements Factory<AdListSubscriber> {
	private final MembersInjector<AdListSubscriber> adListSubscriberMembersInjector;
	private final Provider<RequestBase> adCaseProvider;

	public AdListSubscriberFactory(
			MembersInjector<AdListSubscriber> adListSubscriberMembersInjector,
			Provider<RequestBase> adCaseProvider) {
		assert adListSubscriberMembersInjector != null;
		this.adListSubscriberMembersInjector = adListSubscriberMembersInjector;
		assert adCaseProvider != null;
		this.adCaseProvider = adCaseProvider;
	}

	@Override
	public AdListSubscriber get() {
		return createPresenter();
	}

	public AdListSubscriber createPresenter() {
		AdListSubscriber instance = new AdListSubscriber(adCaseProvider.get());
		// Members are injected after the constructor returns, so injected fields are still unset
		// inside the constructor.
		adListSubscriberMembersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<AdListSubscriber> create(
			MembersInjector<AdListSubscriber> adListSubscriberMembersInjector,
			Provider<RequestBase> adCaseProvider) {
		return new AdListSubscriberFactory(adListSubscriberMembersInjector,
				adCaseProvider);
	}
}
