package com.spire.pdf.packages;

/**
 * Gives the credentials (a user name, password and domain) to send for a resource address and
 * an authentication scheme. Implementations give them under one of the names below; each hands
 * on to the next, round to the first.
 */
public interface EntryRegistry {

    default TextHolder3 getEntry(ContentStream5 uri, String authType) {
        return resolveSource(uri, authType);
    }

    default TextHolder3 resolveSource(ContentStream5 uri, String authType) {
        return findFileEntry(uri, authType);
    }

    default TextHolder3 findFileEntry(ContentStream5 uri, String authType) {
        return getEntry(uri, authType);
    }
}
