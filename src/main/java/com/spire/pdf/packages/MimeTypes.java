package com.spire.pdf.packages;

import java.net.URLConnection;

/** Finds the media type of a file from its name. */
public final class MimeTypes {

    private MimeTypes() {
    }

    /** The media type that the file's extension names, else the one for plain bytes. */
    public static String getMimeType(String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        return type != null ? type : MimeDefaults.MEDIA_TYPE;
    }
}
