/*
 * Holds a registry config and an initially empty cache; the context argument is accepted but not
 * kept.
 */
package app.store;

import android.content.Context;

import registry.RegistryConfig;

import java.util.HashMap;

public final class ServiceRegistry {

    public final RegistryConfig config;

    public final HashMap cache = new HashMap();

    public ServiceRegistry(Context context, RegistryConfig config) {
        this.config = config;
    }
}
