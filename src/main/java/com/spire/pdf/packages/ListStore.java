package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A store of certificates, revocation lists or other entries kept in a list: it hands back
 * those that a matcher accepts, or all of them where no matcher is given.
 */
public class ListStore implements PathCertificate {
    private final Collection items;

    public ListStore(Collection items) {
        this.items = new ArrayList(items);
    }

    public Collection getMatches(CertMatcher matcher) {
        if (matcher == null) {
            return new ArrayList(items);
        }
        Collection matches = new ArrayList();
        for (Object item : items) {
            if (matcher.match(item)) {
                matches.add(item);
            }
        }
        return matches;
    }

    public Collection select(CertMatcher matcher) {
        return getMatches(matcher);
    }

    public Collection filter(CertMatcher matcher) {
        return getMatches(matcher);
    }
}
