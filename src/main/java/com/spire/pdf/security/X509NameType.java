package com.spire.pdf.security;

/**
 * Which name of a certificate's subject or issuer is asked for:
 * {@link #SimpleName} is its common name, else the first part the name has.
 */
public enum X509NameType {
    SimpleName
}
