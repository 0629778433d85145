package com.spire.pdf.packages;

/** The media type that content of no known kind is sent as. */
public final class MimeDefaults {
    public static final String MEDIA_TYPE = "application/octet-stream";

    private MimeDefaults() {
    }
}
