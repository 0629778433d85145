package com.spire.pdf.packages;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

/**
 * The settings the client side of a TLS connection starts with: the host it connects to, which
 * also keys the cached sessions it may resume, and the certificates it can authenticate itself
 * with, one of which it picks when the server asks for one.
 */
public class CompressionContext {
    private String hostName;
    private final List<X509Certificate> certificates = new ArrayList<X509Certificate>();

    public CompressionContext() {
    }

    /** The host the connection is made to. */
    public String getHostName() {
        return hostName;
    }

    /** The host the connection is made to, as the session cache compares it. */
    public String getAlgorithm() {
        return hostName;
    }

}
