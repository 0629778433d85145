package com.spire.pdf.packages;

/**
 * The Netscape certificate type extension (2.16.840.1.113730.1.1): a BIT STRING of the uses the
 * certificate is for (SSL client 0x80, SSL server 0x40, S/MIME 0x20, object signing 0x10, and the
 * matching CA uses 0x04, 0x02, 0x01).
 */
public class CertTypeExtension extends Extension {
    // Set by decode, which the superclass constructor calls: no initializers here.
    private int certType;

    public CertTypeExtension(Extension extension) {
        super(extension);
    }

    @Override
    public void decode() {
        if (_raw == null || _raw.length == 0) {
            return;
        }
        DerNode2 bits = new DerNode2(_raw);
        if (bits.getTag() != 0x03) {
            throw new ArgumentException("Invalid certificate type extension.");
        }
        byte[] value = bits.getValue();
        // the first byte counts the unused bits
        for (int i = 1; i < value.length; i++) {
            certType = (certType << 8) + (value[i] & 0xFF);
        }
    }

    /** Whether the certificate is for all the uses given. */
    public boolean hasUsage(int usage) {
        return (certType & usage) == usage;
    }
}
