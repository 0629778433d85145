package com.spire.pdf.packages;

import java.util.HashSet;
import java.util.Set;

/**
 * Collects what the certificates of a path have in common for its validation: the OIDs of the
 * critical extensions that any of them carries, which the checkers then mark as handled.
 */
public final class Elements {

    private Elements() {
    }

    public static Set asList(CertificateWrapper4[] certificates) {
        Set oids = new HashSet();
        for (CertificateWrapper4 certificate : certificates) {
            oids.addAll(certificate.getCriticalExtensionOids());
        }
        return oids;
    }
}
