package app.bindings;

/**
 * The source a ServiceWrapper is built over; callers only construct it.
 */
public final class ServiceSource {
}
