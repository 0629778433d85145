package com.spire.pdf.packages;

/**
 * The X.509 subject key identifier extension (RFC 5280, 4.2.1.2): an OCTET STRING that
 * identifies the certified public key.
 */
public class SubjectKeyIdentifierExtension extends Extension {

    // Set by decode, which the superclass constructor calls: no initializer here.
    private byte[] keyIdentifier;

    /** The subject key identifier of the encoded extension value, with the criticality. */
    public SubjectKeyIdentifierExtension(RawExtension extension, boolean critical) {
        super(new ObjectIdentifier2(extension.getOid().getValue()), critical, extension.getRawData());
    }

    @Override
    public void decode() {
        if (_raw == null || _raw.length == 0) {
            return;
        }
        DerNode2 octets = new DerNode2(_raw);
        if (octets.getTag() != 0x04) {
            throw new ArgumentException("Invalid subject key identifier extension.");
        }
        keyIdentifier = octets.getValue();
    }

    /** The identifier's bytes in hex, a space between two; the line is ended where asked. */
    public String toString(boolean endLine) {
        StringBuilder text = new StringBuilder();
        if (keyIdentifier != null) {
            for (int i = 0; i < keyIdentifier.length; i++) {
                if (i > 0) {
                    text.append(' ');
                }
                text.append(String.format("%02x", keyIdentifier[i] & 0xFF));
            }
        }
        if (endLine) {
            text.append(System.lineSeparator());
        }
        return text.toString();
    }
}
