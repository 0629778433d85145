package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Makes the stores that CMS signed data is built from: a certificate store holds the
 * certificates of the collection it is made from.
 */
public final class CmsFactory {
    private CmsFactory() {
    }

    /** A store of the certificates in the collection; the store type names the kind asked for. */
    public static PathCertificate createCertificateStore(String storeType, CollectionWrapper2 certificates) {
        List<Object> entries = new ArrayList<Object>();
        Iterator iterator = certificates.asCollection().iterator();
        while (iterator.hasNext()) {
            entries.add(iterator.next());
        }
        return new ListStore(entries);
    }
}
