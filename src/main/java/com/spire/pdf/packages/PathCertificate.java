package com.spire.pdf.packages;

import java.util.Collection;

/**
 * A store of certificates, revocation lists, attribute certificates or attribute values that a
 * signature is built or a certification path checked from. It hands back the entries that a
 * matcher accepts, or all of them where the matcher is null.
 */
public interface PathCertificate {

    Collection getMatches(CertMatcher matcher);

    default Collection getEntries(CertMatcher matcher) {
        return getMatches(matcher);
    }

    default Collection findMatches(CertMatcher matcher) {
        return getMatches(matcher);
    }
}
