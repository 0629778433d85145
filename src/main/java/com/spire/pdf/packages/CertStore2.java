package com.spire.pdf.packages;

import java.util.List;

/** A certificate store that a store provider opened: the entries it holds, each a certificate with its key. */
public interface CertStore2 {

    List<?> getCertificates();

    /** Adds the entry to the store, or replaces the one of the same certificate. */
    void saveKey(StoreEntry entry);

    /** Takes the entry of the certificate out of the store. */
    void deleteKey(StoreEntry entry);
}
