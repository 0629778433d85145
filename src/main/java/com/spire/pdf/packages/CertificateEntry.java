package com.spire.pdf.packages;

/**
 * One entry of a certificate revocation list, read from its DER sequence:
 * the serial number of the revoked certificate (the INTEGER that opens the
 * sequence, most significant byte first), followed by the revocation time
 * and optional entry extensions.
 */
public class CertificateEntry {
    private final byte[] serialNumber;

    public CertificateEntry(DerNode2 entry) {
        if (entry == null || entry.getTag() != 48 || entry.getChildCount() < 1
                || entry.getChild(0).getTag() != 2) {
            throw new CryptoException(KeyConverter.decodeText(""));
        }
        this.serialNumber = entry.getChild(0).getContent().clone();
    }

    public byte[] getSerialNumber() {
        return this.serialNumber.clone();
    }
}
