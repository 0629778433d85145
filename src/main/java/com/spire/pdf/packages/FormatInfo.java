package com.spire.pdf.packages;

/**
 * The name of a file format and the extension its files usually carry.
 */
public class FormatInfo {

    private String formatName;
    private String defaultExtension;

    public FormatInfo() {
    }

    public FormatInfo(String name, String defaultExtension) {
        this.formatName = name;
        this.defaultExtension = defaultExtension;
    }

    @Override
    public String toString() {
        return formatName == null ? "" : formatName;
    }
}
