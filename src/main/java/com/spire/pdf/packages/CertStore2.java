package com.spire.pdf.packages;

import java.util.List;

/** A certificate store that a store provider opened: the entries it holds, each a certificate with its key. */
public interface CertStore2 {

    List<?> getCertificates();
}
