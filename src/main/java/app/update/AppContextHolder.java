/*
 * Hands out the context stored in module.context on each provide() call. It checks the context
 * first, so a null context throws instead of being returned.
 */
package app.update;

import playcore.Provider;

import provision.ContextProvider;

/**
 * Play Core's provider of the context held by its module.
 */
public final class AppContextHolder implements Provider {
    public final ContextProvider module;

    public AppContextHolder(ContextProvider module) {
        this.module = module;
    }

    @Override
    public Object provide() {
        ContextPreconditions.checkContext(module.context);
        return module.context;
    }
}
