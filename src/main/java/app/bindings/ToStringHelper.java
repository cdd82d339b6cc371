package app.bindings;

import org.jetbrains.annotations.NotNull;

/**
 * Helpers shared by generated toString methods.
 */
public final class ToStringHelper {
    /**
     * Appends the last value and the closing text, then builds the string.
     */
    @NotNull
    public static String appendAndBuild(@NotNull StringBuilder builder, boolean value, @NotNull String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /**
     * Closes the given resource; its exception reaches the caller.
     */
    public static void close(@NotNull AutoCloseable closeable) throws Exception {
        closeable.close();
    }
}
