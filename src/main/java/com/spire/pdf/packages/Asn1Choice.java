package com.spire.pdf.packages;

/**
 * The content types a CMS content info names (RFC 5652): {@link #DEFAULT_OID} is plain data,
 * the type content has when no other is given.
 */
public interface Asn1Choice {
    ObjectIdentifier2 DEFAULT_OID = new ObjectIdentifier2("1.2.840.113549.1.7.1");
}
