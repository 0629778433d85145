package com.spire.pdf.packages;

import java.util.Collection;

/**
 * A store of certificates or revocation lists: set up from its parameters, it
 * gives the entries that a matcher accepts. Each store names its two steps in
 * its own words; here each name hands on to the next, round to the first, so
 * that a call under any name reaches the one the store implements.
 */
public abstract class CollectionBase2 {

    /** The entries that the matcher accepts. */
    public Collection find(CertMatcher matcher) {
        return select(matcher);
    }

    public Collection select(CertMatcher matcher) {
        return getCollection(matcher);
    }

    public Collection getCollection(CertMatcher matcher) {
        return find(matcher);
    }

    /** Sets the store up from its parameters. */
    public void setSource(CloneableCollection parameters) {
        assign(parameters);
    }

    public void assign(CloneableCollection parameters) {
        initialize(parameters);
    }

    public void initialize(CloneableCollection parameters) {
        setSource(parameters);
    }
}
