package text;

/**
 * Pieces of the generated toString and hashCode methods: the opening of the text with its first two
 * fields, a Boolean field's hash step, and the last field with the closing text.
 */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    /** {@code prefix + first + firstSuffix + second + secondSuffix}, still open for the next fields. */
    public static StringBuilder newBuilder(String prefix, int first, int second, String firstSuffix, String secondSuffix) {
        return new StringBuilder(prefix).append(first).append(firstSuffix).append(second).append(secondSuffix);
    }

    public static int hashBoolean(int result, int factor, boolean value) {
        return (result + Boolean.hashCode(value)) * factor;
    }

    public static String appendAndBuild(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendAndBuild(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }
}
