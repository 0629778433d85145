/*
 * Copies the items of a CollectionWrapper into a ListStore and answers selection queries against
 * it. initialize has to run first, because source stays null until it does.
 */
package com.spire.pdf.packages;

import java.util.Collection;

public class CollectionAdapter extends CollectionBase2 {
    private ListStore source;

    @Override
public Collection getCollection(final CertMatcher cert) {
        return source.select(cert);
    }

    @Override
public void initialize(final CloneableCollection cloneableCollection) {
        if (cloneableCollection instanceof CollectionWrapper) {
            source = new ListStore(((CollectionWrapper) cloneableCollection).copyItems());
            return;
        }
        // Any argument type other than CollectionWrapper is rejected, and the exception message is
        // the argument's text.
        throw new IllegalArgumentException(cloneableCollection.toString());
    }
}
