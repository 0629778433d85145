package com.spire.pdf.packages;

/**
 * The identity of a code module, read from its display name: the simple name, then
 * comma-separated attributes such as "Version=1.2.3.4".
 */
public class ModuleInfo {
    private final String name;
    private final HttpVersion version;

    public ModuleInfo(String displayName) {
        String[] parts = displayName.split(",");
        this.name = parts[0].trim();
        HttpVersion found = null;
        for (int i = 1; i < parts.length; i++) {
            String part = parts[i].trim();
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).trim().equalsIgnoreCase("Version")) {
                found = new HttpVersion(part.substring(eq + 1));
            }
        }
        this.version = found;
    }

    /** The simple name of the module. */
    public String getName() {
        return name;
    }

    /** The version the display name gives, or null when it gives none. */
    public HttpVersion getInfo() {
        return version;
    }
}
