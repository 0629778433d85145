package com.spire.pdf.packages;

/**
 * The originator information a protected message carries (the originator's certificates and
 * revocation lists), as the message's parser reads it; a document record keeps one as it was
 * given.
 */
public class EncryptionInfo {
    private final AsnObject originatorInfo;

    public EncryptionInfo(AsnObject originatorInfo) {
        this.originatorInfo = originatorInfo;
    }
}
