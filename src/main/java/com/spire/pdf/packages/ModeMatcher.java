package com.spire.pdf.packages;

/**
 * A vendor of style names and the prefixes its names start with: it tells a name that has one
 * of the prefixes, and gives the name without it.
 */
public class ModeMatcher {
    private final ModeEnum mode;
    private final String[] prefixes;

    public ModeMatcher(ModeEnum mode, String... prefixes) {
        this.mode = mode;
        this.prefixes = prefixes;
    }

    public ModeEnum getMode() {
        return mode;
    }

    /** Whether the name has one of the vendor's prefixes; if so the name without it is put in output[0]. */
    public boolean matches(String name, String[] output) {
        for (String prefix : prefixes) {
            if (name.startsWith(prefix)) {
                output[0] = name.substring(prefix.length());
                return true;
            }
        }
        return false;
    }
}
