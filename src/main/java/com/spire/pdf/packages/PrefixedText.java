package com.spire.pdf.packages;

/**
 * An entry of a {@link ResourcePackageIndex}: a name that starts with the index's prefix; the
 * part after the prefix is what the entry names.
 */
public class PrefixedText {
    private final ResourcePackageIndex index;
    private final String name;

    public PrefixedText(ResourcePackageIndex index, String name) {
        this.index = index;
        this.name = name;
    }

    /** The name without the index's prefix. */
    public String getValue() {
        String prefix = this.index.getPrefix();
        return prefix != null && this.name.startsWith(prefix) ? this.name.substring(prefix.length()) : this.name;
    }

    @Override
    public String toString() {
        return getValue();
    }
}
