package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IList;

/**
 * The recipients of CMS enveloped data, as its recipientInfos SET is read (one entry a recipient
 * information, in order).
 */
public class RecipientInfoStore {
    private final IList recipients;

    public RecipientInfoStore(IList recipients) {
        this.recipients = recipients;
    }

    public ICollection getSigners() {
        return this.recipients;
    }
}
