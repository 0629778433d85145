package com.spire.pdf.packages;

/**
 * Gives the credentials to send to a host and port for an authentication scheme.
 * Implementations give them under one of the names below; each hands on to the next, round to
 * the first.
 */
public interface EntryCollection {

    default TextHolder3 resolveEntry(String host, int port, String authType) {
        return findEntry(host, port, authType);
    }

    default TextHolder3 findEntry(String host, int port, String authType) {
        return createInstance(host, port, authType);
    }

    default TextHolder3 createInstance(String host, int port, String authType) {
        return resolveEntry(host, port, authType);
    }
}
