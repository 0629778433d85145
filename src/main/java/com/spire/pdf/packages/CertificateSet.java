package com.spire.pdf.packages;

/** The certificates that go with the signature of a signed response. */
public class CertificateSet {
}
