package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * The signer infos of a signed message, in the order they were given (the one signer that a
 * re-signed message carries, or those that signed data was read with).
 */
public class CmsSignerWrapper {
    private final ArrayList signers = new ArrayList();

    public CmsSignerWrapper(SignatureWriter signer) {
        signers.add(signer);
    }

    public CmsSignerWrapper(ArrayList signerList) {
        signers.addAll(signerList);
    }

    /** A copy of the list of signer infos. */
    public ArrayList getSigners() {
        ArrayList copy = new ArrayList();
        copy.addAll(signers);
        return copy;
    }
}
