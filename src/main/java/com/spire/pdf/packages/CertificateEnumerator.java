/*
 * Steps forward through a list of recipients with a cursor that starts before the first item.
 * Calling reset returns the cursor there, so the same list can be walked again.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.IEnumerator;

/** Walks the recipients of a recipient collection, in order. */
public final class CertificateEnumerator implements IEnumerator<CertificateRecipient> {

    private final ArrayList recipients;
    /**
     * -1 means before the first item; next moves the cursor forward before it reads, so the first
     * call returns item 0.
     */
    private int index = -1;

    public CertificateEnumerator(ArrayList recipients) {
        this.recipients = recipients;
    }

    @Override
    public boolean hasNext() {
        // The size is read on every call, so items added to the list during a walk are still
        // reached.
        return index + 1 < recipients.size();
    }

    @Override
    public CertificateRecipient next() {
        if (!hasNext()) {
            throw new java.util.NoSuchElementException();
        }
        index++;
        return (CertificateRecipient) recipients.get(index);
    }

    @Override
    public void reset() {
        index = -1;
    }
}
