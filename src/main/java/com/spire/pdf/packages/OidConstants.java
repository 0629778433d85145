package com.spire.pdf.packages;

/** The object identifiers the algorithm identifier self-test encodes and reads back. */
public interface OidConstants {

    /** The algorithm the test's identifiers name: SHA-1. */
    ObjectIdentifier2 algorithmOid = DigestAlgorithms.SHA1;
}
