/*
 * Supplies BuildValues to the dependency graph by pairing a BuildValuesModule instance with a
 * provider of BuildValuesFactory. get() resolves the factory on each call and passes both to the
 * static provideBuildValues, which callers can also use directly without a wrapper instance.
 */
package com.stripe.core.device.dagger;

import com.stripe.core.device.BuildValues;
import com.stripe.core.device.BuildValuesFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BuildValuesModule_ProvideBuildValuesFactory implements Factory<BuildValues> {
    private final Provider<BuildValuesFactory> buildValuesFactoryProvider;
    private final BuildValuesModule module;

    private BuildValuesModule_ProvideBuildValuesFactory(BuildValuesModule buildValuesModule, Provider<BuildValuesFactory> provider) {
        this.module = buildValuesModule;
        this.buildValuesFactoryProvider = provider;
    }

    @Override
    public BuildValues get() {
        // No result is cached, so each call runs the module method again.
        return provideBuildValues(this.module, this.buildValuesFactoryProvider.get());
    }

    public static BuildValuesModule_ProvideBuildValuesFactory create(BuildValuesModule buildValuesModule, Provider<BuildValuesFactory> provider) {
        return new BuildValuesModule_ProvideBuildValuesFactory(buildValuesModule, provider);
    }

    public static BuildValues provideBuildValues(BuildValuesModule buildValuesModule, BuildValuesFactory buildValuesFactory) {
        // The module's result is null-checked, and a null throws NullPointerException instead of
        // being injected.
        return Preconditions.checkNotNullFromProvides(buildValuesModule.provideBuildValues(buildValuesFactory));
    }
}
