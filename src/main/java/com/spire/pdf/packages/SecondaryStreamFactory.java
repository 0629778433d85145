/*
 * Builds the Authorization answer to an HTTP Digest challenge. createNamedStream parses the
 * challenge's parameters and looks up the credentials registered for the request's address. From
 * these it computes HA1 from user, realm and password, and HA2 from method and path. The response
 * combines them with the server nonce and, when qop auth is offered, with a nonce count and a
 * fresh client nonce. createStream never answers, because a server nonce is needed first, and
 * nonce counts are kept per nonce across calls on the same instance.
 */
package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * The Digest authentication scheme of HTTP (RFC 7616), beside Basic and NTLM: a "Digest"
 * challenge (realm, nonce, qop, algorithm MD5 or SHA-256, each with its "-sess" form, opaque,
 * userhash) is answered with the digest of the credentials the registry gives for the request's
 * address, its method and its path. It cannot authenticate before it is challenged: the digest
 * needs the server's nonce.
 */
public class SecondaryStreamFactory implements StreamFactory {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private final SecureRandom random = new SecureRandom();

    /** The requests sent so far under each nonce (the nonce count, "nc"). */
    private final Map<String, Integer> nonceCounts = new HashMap<String, Integer>();

    @Override
    public String getName() {
        return "Digest";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /** Answers a challenge that asks for Digest authentication; null for any other, or one it cannot answer. */
    @Override
    public ParameterSpec createNamedStream(String challenge, WebRequest request, EntryRegistry credentials) {
        if (credentials == null || challenge == null) {
            return null;
        }
        String header = StringUtils2.trimWhitespace(challenge);
        if (!StringUtils2.toLowerInvariant(header).startsWith("digest")) {
            return null;
        }
        AsyncOperation connection = (AsyncOperation) TypeUtil.getAdapter(request, AsyncOperation.class);
        if (connection == null) {
            return null;
        }
        TextHolder3 entry = credentials.getEntry(connection.getRequestUri(), "digest");
        if (entry == null || entry.getLabel() == null || entry.getLabel().length() == 0) {
            return null;
        }
        // The first six characters are the scheme name checked above, so only the name=value pairs
        // are parsed.
        Map<String, String> params = parseParameters(header.substring(6));
        String realm = params.get("realm");
        String nonce = params.get("nonce");
        if (realm == null || nonce == null) {
            return null;
        }
        String algorithm = params.get("algorithm");
        if (algorithm == null) {
            algorithm = "MD5";
        }
        // For example "md5-sess" becomes "MD5-SESS", so session is true and hashName is "MD5"; the
        // algorithm is still sent back in the form the challenge wrote it.
        String upper = algorithm.toUpperCase();
        boolean session = upper.endsWith("-SESS");
        String hashName = session ? upper.substring(0, upper.length() - 5) : upper;
        if (!hashName.equals("SHA-256") && !hashName.equals("MD5")) {
            return null;
        }
        String qop = null;
        String offered = params.get("qop");
        // When qop is offered, only auth is taken; when there is no qop at all, the older response
        // form without nc and cnonce is used.
        if (offered != null) {
            for (String option : offered.split(",")) {
                if (option.trim().equalsIgnoreCase("auth")) {
                    qop = "auth";
                }
            }
            // only auth-int offered: the body is not at hand to be digested
            if (qop == null) {
                return null;
            }
        }
        String user = entry.getLabel();
        String domain = entry.getDescription();
        if (domain != null && domain.trim().length() > 0) {
            user = domain + "\\" + user;
        }
        String password = entry.getValue() == null ? "" : entry.getValue();
        String method = connection.getMethod() == null ? "GET" : connection.getMethod();
        String uri = connection.getRequestUri().getPathAndQuery();
        if (uri == null || uri.length() == 0) {
            uri = "/";
        }

        // A new client nonce is drawn and the nonce count is advanced for each answer built, even
        // when qop is absent and neither value is sent.
        String cnonce = newClientNonce();
        String nc = nextNonceCount(nonce);
        String ha1 = hash(hashName, user + ":" + realm + ":" + password);
        if (session) {
            // In a -sess algorithm, HA1 is hashed once more with the server nonce and this
            // answer's client nonce.
            ha1 = hash(hashName, ha1 + ":" + nonce + ":" + cnonce);
        }
        String ha2 = hash(hashName, method + ":" + uri);
        String response = qop == null
                ? hash(hashName, ha1 + ":" + nonce + ":" + ha2)
                : hash(hashName, ha1 + ":" + nonce + ":" + nc + ":" + cnonce + ":" + qop + ":" + ha2);

        boolean userhash = "true".equalsIgnoreCase(params.get("userhash"));
        StringBuilder answer = new StringBuilder("Digest username=\"");
        // With userhash=true, the user name is sent as the hash of user:realm rather than in
        // quoted form.
        answer.append(userhash ? hash(hashName, user + ":" + realm) : quote(user)).append('"');
        answer.append(", realm=\"").append(quote(realm)).append('"');
        answer.append(", uri=\"").append(quote(uri)).append('"');
        answer.append(", algorithm=").append(algorithm);
        answer.append(", nonce=\"").append(quote(nonce)).append('"');
        if (qop != null) {
            answer.append(", nc=").append(nc);
            answer.append(", cnonce=\"").append(cnonce).append('"');
            answer.append(", qop=").append(qop);
        }
        answer.append(", response=\"").append(response).append('"');
        String opaque = params.get("opaque");
        if (opaque != null) {
            answer.append(", opaque=\"").append(quote(opaque)).append('"');
        }
        if (userhash) {
            answer.append(", userhash=true");
        }
        return new ParameterSpec(answer.toString(), true);
    }

    /** Digest answers only a challenge: without the server's nonce there is nothing to send. */
    @Override
    public ParameterSpec createStream(WebRequest request, EntryRegistry credentials) {
        return null;
    }

    /** The name=value and name="quoted value" pairs of a challenge, by lower-case name. */
    private static Map<String, String> parseParameters(String text) {
        Map<String, String> result = new HashMap<String, String>();
        int i = 0;
        int length = text.length();
        while (i < length) {
            // Commas and whitespace before a name are skipped; a name with no '=' after it is
            // dropped, and the scan goes on after it.
            while (i < length && (text.charAt(i) == ',' || Character.isWhitespace(text.charAt(i)))) {
                i++;
            }
            int nameStart = i;
            while (i < length && text.charAt(i) != '=' && text.charAt(i) != ',') {
                i++;
            }
            String name = text.substring(nameStart, i).trim().toLowerCase();
            if (i >= length || text.charAt(i) != '=') {
                continue;
            }
            i++;
            while (i < length && Character.isWhitespace(text.charAt(i))) {
                i++;
            }
            StringBuilder value = new StringBuilder();
            if (i < length && text.charAt(i) == '"') {
                i++;
                // Inside quotes a backslash takes the next character as it is, so \" adds a quote
                // to the value; the closing quote is then stepped over.
                while (i < length && text.charAt(i) != '"') {
                    if (text.charAt(i) == '\\' && i + 1 < length) {
                        i++;
                    }
                    value.append(text.charAt(i++));
                }
                i++;
            } else {
                while (i < length && text.charAt(i) != ',') {
                    value.append(text.charAt(i++));
                }
            }
            if (name.length() > 0) {
                result.put(name, value.toString().trim());
            }
        }
        return result;
    }

    private static String quote(String value) {
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Synchronized so that concurrent answers under one nonce each get their own count; the count
     * is written as eight hex digits, so the 26th request gives "0000001a".
     */
    private synchronized String nextNonceCount(String nonce) {
        Integer count = nonceCounts.get(nonce);
        int next = count == null ? 1 : count.intValue() + 1;
        nonceCounts.put(nonce, Integer.valueOf(next));
        String hex = Integer.toHexString(next);
        return "00000000".substring(hex.length()) + hex;
    }

    private String newClientNonce() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return toHex(bytes);
    }

    /**
     * MessageDigest accepts the standard names MD5 and SHA-256 that reach here; a name it lacks
     * turns into an unchecked exception.
     */
    private static String hash(String algorithm, String text) {
        try {
            return toHex(MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask after the shift clears the sign bits of a negative byte: 0xAA (-86) gives
            // index 10 twice, so "aa".
            chars[2 * i] = HEX[(bytes[i] >> 4) & 0xF];
            chars[2 * i + 1] = HEX[bytes[i] & 0xF];
        }
        return new String(chars);
    }
}
