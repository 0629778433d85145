package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * The signer infos of a signed message, in the order they were given (here the one signer that a
 * re-signed message carries).
 */
public class CmsSignerWrapper {
    private final ArrayList signers = new ArrayList();

    public CmsSignerWrapper(SignatureWriter signer) {
        signers.add(signer);
    }

    /** A copy of the list of signer infos. */
    public ArrayList getSigners() {
        ArrayList copy = new ArrayList();
        copy.addAll(signers);
        return copy;
    }
}
