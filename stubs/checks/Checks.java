// Stands in for the renamed Compose text helper that the span classes call to fail a check
// (`checks.Checks`): it throws IllegalStateException with the given message.
package checks;

public final class Checks {
    private Checks() {
    }

    public static void check(String message) {
        throw new IllegalStateException(message);
    }
}
