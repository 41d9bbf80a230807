/*
 * Dagger factory for RemoteApiImpl: get() delegates to createModel, which takes a Context from the
 * provider and builds a new RemoteApiImpl on every call, so no instance is cached or shared
 * between calls.
 */
package fm.lvxing.model.api;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModelFactory implements Factory<RemoteApiImpl> {

    private final Provider<Context> contextProvider;

    public ApiModelFactory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public RemoteApiImpl createModel() {
        return new RemoteApiImpl(contextProvider.get());
    }

    @Override public RemoteApiImpl get() {
        return createModel();
    }

    /**
     * Static entry point that hands the factory back as its Factory interface type.
     */
    public static Factory<RemoteApiImpl> provide(Provider<Context> contextProvider) {
        return new ApiModelFactory(contextProvider);
    }
}
