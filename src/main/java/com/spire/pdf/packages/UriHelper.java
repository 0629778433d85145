package com.spire.pdf.packages;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Resolves references of a document against the place the document was read from: a path or
 * URI as a URI reference, the base URI of a path, and a reference resolved against a base.
 */
public final class UriHelper {
    private UriHelper() {
    }

    /** The path as a URI reference, or null when it is not one. */
    public static String createUri(String path) {
        if (path == null) {
            return null;
        }
        try {
            return new URI(path).toString();
        } catch (URISyntaxException e) {
            return null;
        }
    }

    /**
     * The base URI of a path: the path itself when it has a scheme, else the file URI of the
     * path on this machine.
     */
    public static URI createBaseUri(String basePath) throws URISyntaxException {
        URI uri = new URI(basePath.replace('\\', '/').replace(" ", "%20"));
        if (uri.getScheme() != null && uri.getScheme().length() > 1) {
            return uri;
        }
        return new File(basePath).toURI();
    }

    /** The reference resolved against the base. */
    public static String combine(URI base, String reference) {
        return base.resolve(reference).toString();
    }
}
