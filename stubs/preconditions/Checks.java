// Stands in for the renamed Compose helpers that PlaceholderSpan calls to fail a precondition
// (`preconditions.Checks`): they throw IllegalStateException / IllegalArgumentException.
package preconditions;

public final class Checks {
    private Checks() {
    }

    public static void reportInvalidState(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportInvalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
