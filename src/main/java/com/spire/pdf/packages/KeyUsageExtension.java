package com.spire.pdf.packages;

/**
 * The X.509 key usage extension (RFC 5280, 4.2.1.3): the purposes the certified key may be
 * used for, as the bits of a BIT STRING. The usage flags are the bits as they stand in the
 * string's first two bytes: digitalSignature 0x80, nonRepudiation 0x40, keyEncipherment 0x20,
 * dataEncipherment 0x10, keyAgreement 0x08, keyCertSign 0x04, cRLSign 0x02, encipherOnly 0x01
 * and decipherOnly 0x8000.
 */
public class KeyUsageExtension extends Extension {
    private static final String[] NAMES = {
        "Digital Signature", "Non-Repudiation", "Key Encipherment", "Data Encipherment",
        "Key Agreement", "Certificate Signing", "CRL Signing", "Encipher Only", "Decipher Only"
    };

    // Set by decode, which the superclass constructor calls: no initializers here.
    private int usages;

    public KeyUsageExtension(Extension extension) {
        super(extension);
    }

    /** The key usage of the encoded extension value, with the criticality. */
    public KeyUsageExtension(RawExtension extension, boolean critical) {
        super(new ObjectIdentifier2(extension.getOid().getValue()), critical, extension.getRawData());
    }

    @Override
    public void decode() {
        if (_raw == null || _raw.length == 0) {
            return;
        }
        DerNode2 bits = new DerNode2(_raw);
        if (bits.getTag() != 0x03) {
            throw new ArgumentException("Invalid key usage extension.");
        }
        byte[] value = bits.getValue();
        if (value.length > 1) {
            usages = value[1] & 0xFF;
        }
        if (value.length > 2) {
            usages |= (value[2] & 0xFF) << 8;
        }
    }

    /** Whether the key may be used for all of the given usage flags. */
    public boolean hasUsage(int usage) {
        return (usages & usage) == usage;
    }

    /** The usages by name, then their flags in hex; the line is ended where asked. */
    public String toString(boolean endLine) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < NAMES.length; i++) {
            int flag = i < 8 ? 0x80 >> i : 0x8000;
            if ((usages & flag) != 0) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(NAMES[i]);
            }
        }
        text.append(" (").append(String.format("%02x", usages & 0xFF));
        if ((usages & 0xFF00) != 0) {
            text.append(' ').append(String.format("%02x", usages >> 8));
        }
        text.append(')');
        if (endLine) {
            text.append(System.lineSeparator());
        }
        return text.toString();
    }
}
