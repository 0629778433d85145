/*
 * Returns text unchanged unless it starts with the prefix, in which case StringUtils2.removeRange
 * is applied to the first prefix.length() characters.
 */
package com.spire.pdf.packages;

/**
 * Strips a specific prefix string from the text.
 */
public class PrefixStripper implements PrefixStrategy {
    private String prefix;

    public PrefixStripper(final String prefix) {
        this.prefix = prefix;
    }

    @Override
    public String stripPrefix(final String text) {
        // A null prefix turns stripping off.
        if (this.prefix == null) {
            return text;
        }
        
        return text.startsWith(this.prefix) ? StringUtils2.removeRange(text, 0, this.prefix.length()) : text;
    }
}
