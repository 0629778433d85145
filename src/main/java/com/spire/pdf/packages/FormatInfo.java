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

    /** The format's name. */
    public String getFormatName() {
        return formatName;
    }

    /** The usual file extension of the format, without the dot or with it as given. */
    public String getDefaultExtension() {
        return defaultExtension;
    }

    /** Tells whether a file name ends with the format's extension, ignoring case. */
    public boolean matchesExtension(String fileName) {
        if (fileName == null || defaultExtension == null || defaultExtension.isEmpty()) {
            return false;
        }
        String ext = defaultExtension.startsWith(".") ? defaultExtension : "." + defaultExtension;
        return fileName.regionMatches(true, fileName.length() - ext.length(), ext, 0, ext.length());
    }

    @Override
    public String toString() {
        return formatName == null ? "" : formatName;
    }
}
