package app.bindings;

/**
 * Wraps one ServiceSource, kept as given.
 */
public final class ServiceWrapper {
    public final ServiceSource source;

    public ServiceWrapper(ServiceSource source) {
        this.source = source;
    }
}
