package com.spire.pdf.packages;

/**
 * Appends to a StringBuilder and hands it back, so that appends chain. Formats take .NET style
 * placeholders ({0}, {1} ...). The static lookup returns the library's hidden strings as they are:
 * they stay hidden.
 */
public final class BuilderUtil {
    private BuilderUtil() {
    }

    /**
     * Appends the text where it is not null.
     */
    public static StringBuilder appendIfNotNull(StringBuilder builder, String text) {
        if (text != null) {
            builder.append(text);
        }
        return builder;
    }
}
