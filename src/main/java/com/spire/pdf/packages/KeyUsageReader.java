package com.spire.pdf.packages;

/**
 * The key usage extension of a certificate (RFC 5280, 4.2.1.3), read as the usages it grants.
 * <pre>KeyUsage ::= BIT STRING</pre>
 * Bit 0 (digitalSignature) is 128 of the first byte, down to bit 7 (encipherOnly) as 1; bit 8
 * (decipherOnly) is 32768, as the usages are asked for.
 */
public class KeyUsageReader extends Extension {

    // Set by decode, which the superclass constructor calls: no initializers here.
    private int usages;

    public KeyUsageReader(Extension extension) {
        super(extension);
    }

    @Override
    public void decode() {
        if (_raw == null || _raw.length == 0) {
            return;
        }
        byte[] value = new DerNode2(_raw).getValue();
        int bits = 0;
        // The first content byte counts the unused bits of the last one.
        for (int i = 1; i < value.length && i <= 4; i++) {
            bits |= (value[i] & 0xFF) << (8 * (i - 1));
        }
        usages = bits;
    }

    /** Whether the extension grants all the given usages. */
    public boolean hasUsage(int usage) {
        return (usages & usage) == usage;
    }
}
