package com.spire.pdf.packages;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * An absolute URI and its parts (scheme, user, host, port, path, query and
 * fragment), with the checks and helpers that build and resolve URIs.
 */
public class ContentStream5 {

    /** The scheme a host name without one is given. */
    public static final String schemePrefix = "http";
    /** What stands between a scheme and an authority. */
    public static final String delimiter = "://";
    public static final String PATH_SEP = "/";

    /** The one kind that tryParse and tryCreate accept: an absolute URI. */
    private static final int KIND_ABSOLUTE = 1;

    private final URI uri;
    private final String text;

    public ContentStream5(String text) {
        this(parse(text), text);
    }

    /** The URI a relative reference names when read against a base URI. */
    public ContentStream5(ContentStream5 base, String relative) {
        this(base.uri.resolve(parseReference(relative)), null);
    }

    private ContentStream5(URI uri, String text) {
        this.uri = uri;
        this.text = text != null ? text : uri.toString();
    }

    private static URI parse(String text) {
        URI uri = parseReference(text);
        if (!uri.isAbsolute()) {
            throw new IllegalArgumentException(text);
        }
        return uri;
    }

    private static URI parseReference(String text) {
        if (text == null) {
            throw new NullPointerException();
        }
        try {
            return new URI(text.trim());
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(text, e);
        }
    }

    public static ContentStream5 fromUri(URI uri) {
        return new ContentStream5(uri, null);
    }

    public static URI toJavaUri(ContentStream5 uri) {
        return uri.uri;
    }

    /** Parses text as a URI of the given kind; on failure result[0] is null and the answer false. */
    public static boolean tryParse(String text, int kind, ContentStream5[] result) {
        result[0] = null;
        if (text == null || kind != KIND_ABSOLUTE) {
            return false;
        }
        try {
            result[0] = new ContentStream5(text);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static boolean tryCreate(String text, int kind, ContentStream5[] result) {
        return tryParse(text, kind, result);
    }

    /** Tells whether text is an absolute URI written with legal characters only. */
    public static boolean isWellFormed(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!isValidChar(text.charAt(i))) {
                return false;
            }
        }
        ContentStream5[] result = new ContentStream5[1];
        return tryParse(text, KIND_ABSOLUTE, result);
    }

    /** Tells whether text is a scheme name: a letter, then letters, digits, '+', '-' or '.'. */
    public static boolean isScheme(String text) {
        if (text == null || text.isEmpty() || !isAsciiLetter(text.charAt(0))) {
            return false;
        }
        for (int i = 1; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!isAsciiLetter(c) && !(c >= '0' && c <= '9') && c != '+' && c != '-' && c != '.') {
                return false;
            }
        }
        return true;
    }

    private static boolean isAsciiLetter(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    /** Tells whether a char may stand unescaped in a URI. */
    public static boolean isValidChar(char c) {
        return isAsciiLetter(c) || (c >= '0' && c <= '9') || "-._~:/?#[]@!$&'()*+,;=%".indexOf(c) >= 0;
    }

    /** What follows a scheme's name: "://" for schemes with an authority, else ":". */
    public static String schemeSuffix(String scheme) {
        String s = scheme.toLowerCase();
        if (s.equals("mailto") || s.equals("news") || s.equals("urn")) {
            return ":";
        }
        return delimiter;
    }

    /** The value of a hexadecimal digit, or -1. */
    public static int hexValue(char c) {
        return Character.digit(c, 16);
    }

    public static int hexDigitValue(char c) {
        return hexValue(c);
    }

    /** The path with each backslash turned into the separator and runs of separators made one. */
    public static String normalizePath(String path, String separator) {
        String p = path.replace("\\", separator);
        String twice = separator + separator;
        while (p.contains(twice)) {
            p = p.replace(twice, separator);
        }
        return p;
    }

    public boolean isReadable() {
        return this.uri.isAbsolute();
    }

    public String getAbsoluteUri() {
        return this.uri.toString();
    }

    public String getText() {
        return this.text;
    }

    public String getScheme() {
        return this.uri.getScheme();
    }

    public String getUserInfo() {
        String info = this.uri.getRawUserInfo();
        return info == null ? "" : info;
    }

    public String getHost() {
        String host = this.uri.getHost();
        return host == null ? "" : host;
    }

    /** The port, or the scheme's default port when none is written; -1 when the scheme has none. */
    public int getPort() {
        int port = this.uri.getPort();
        if (port != -1) {
            return port;
        }
        String scheme = getScheme() == null ? "" : getScheme().toLowerCase();
        switch (scheme) {
            case "http":
                return 80;
            case "https":
                return 443;
            case "ftp":
                return 21;
            default:
                return -1;
        }
    }

    /** The host, with the port when one is written. */
    public String getAuthority() {
        int port = this.uri.getPort();
        return port == -1 ? getHost() : getHost() + ":" + port;
    }

    /** The escaped path, "/" when empty. */
    public String getPath() {
        String path = this.uri.getRawPath();
        return path == null || path.isEmpty() ? PATH_SEP : path;
    }

    public String getRawPath() {
        String path = this.uri.getRawPath();
        return path == null ? "" : path;
    }

    /** The query with its leading '?', or "". */
    public String getQuery() {
        String query = this.uri.getRawQuery();
        return query == null ? "" : "?" + query;
    }

    /** The fragment with its leading '#', or "". */
    public String getFragment() {
        String fragment = this.uri.getRawFragment();
        return fragment == null ? "" : "#" + fragment;
    }

    public String getPathAndQuery() {
        return getPath() + getQuery();
    }

    /** The local file path a file URI names, else the unescaped path. */
    public String getFilePath() {
        if ("file".equalsIgnoreCase(getScheme())) {
            return new File(this.uri).getPath();
        }
        return this.uri.getPath();
    }

    @Override
    public String toString() {
        return this.uri.toString();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ContentStream5 && ((ContentStream5) obj).uri.equals(this.uri);
    }

    @Override
    public int hashCode() {
        return this.uri.hashCode();
    }
}
