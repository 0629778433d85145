package com.spire.pdf.security;

/**
 * Makes the OCSP responses a signature embeds to show that its certificates were not revoked.
 * A signature uses the one it is configured with (configureCustomOCSP), by default one that asks
 * the certificates' OCSP responders over HTTP.
 */
public interface IOCSPResponseGenerate {
}
