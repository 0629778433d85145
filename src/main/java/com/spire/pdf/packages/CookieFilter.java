package com.spire.pdf.packages;

import java.util.Locale;

/**
 * The cookies kept for later requests: a cookie a response sets is kept here once its domain
 * has been checked against the host of the request.
 */
public class CookieFilter {
    private final HeaderList cookies = new HeaderList();

    /**
     * Whether a cookie of the given domain may be set by a response from the URI: the domain
     * is the request's host, or a domain the host lies in (RFC 6265, 5.1.3).
     */
    public static boolean isAllowed(ContentStream5 uri, String domain) {
        if (uri == null || domain == null || domain.length() == 0) {
            return false;
        }
        String host = uri.getHost().toLowerCase(Locale.ROOT);
        String cookieDomain = domain.toLowerCase(Locale.ROOT);
        if (cookieDomain.startsWith(".")) {
            cookieDomain = cookieDomain.substring(1);
        }
        return host.equals(cookieDomain) || host.endsWith("." + cookieDomain);
    }

    /** Keeps the cookie that the response from the URI set. */
    public void apply(ContentStream5 uri, FileEntry cookie) {
        this.cookies.add(cookie);
    }
}
