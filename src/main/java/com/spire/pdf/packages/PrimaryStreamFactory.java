package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The Basic authentication scheme of HTTP (RFC 7617): the credentials the
 * registry gives for the request's address are sent as "Basic " and the
 * Base64 of "user:password" (the domain, where there is one, before the user
 * name and a backslash). It can authenticate before it is challenged.
 */
public class PrimaryStreamFactory implements StreamFactory {

    @Override
    public String getName() {
        return "Basic";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /** Answers a challenge that asks for Basic authentication; null for any other. */
    @Override
    public ParameterSpec createNamedStream(String challenge, WebRequest request, EntryRegistry credentials) {
        if (credentials == null || challenge == null) {
            return null;
        }
        String lower = StringUtils2.toLowerInvariant(StringUtils2.trimWhitespace(challenge));
        if (StringUtils2.indexOfString(lower, "basic") == -1) {
            return null;
        }
        return createStream(request, credentials);
    }

    /** The authorization for the request, or null where there are no credentials to send. */
    @Override
    public ParameterSpec createStream(WebRequest request, EntryRegistry credentials) {
        AsyncOperation connection = (AsyncOperation) TypeUtil.getAdapter(request, AsyncOperation.class);
        if (connection == null || credentials == null) {
            return null;
        }
        TextHolder3 entry = credentials.getEntry(connection.getRequestUri(), "basic");
        if (entry == null) {
            return null;
        }
        String user = entry.getLabel();
        if (user == null || user.length() == 0) {
            return null;
        }
        String domain = entry.getDescription();
        String pair = (domain == null || domain.trim().length() == 0 ? "" : domain + "\\") + user + ":" + entry.getValue();
        return new ParameterSpec("Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.ISO_8859_1)));
    }
}
