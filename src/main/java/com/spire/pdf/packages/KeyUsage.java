/*
 * Carries a set of key usage flags as an int and leaves their encoding to a new KeyUsage2 on each
 * toPrimitive call.
 */
package com.spire.pdf.packages;

public class KeyUsage
        extends Asn1Base
{
    /**
     * Each flag is a single bit. The first eight fill one byte from its top bit down, so
     * DIGITAL_SIGNATURE | KEY_CERT_SIGN is 0x84. DECIPHER_ONLY is 0x8000, the top bit of the next
     * byte.
     */
    public static final int    DIGITAL_SIGNATURE    =(1 << 7);

    public static final int    NON_REPUDIATION        =(1 << 6);

    public static final int    KEY_ENCIPHERMENT      =(1 << 5);

    public static final int    DATA_ENCIPHERMENT  =(1 << 4);

    public static final int    KEY_AGREEMENT              =(1 << 3);

    public static final int    KEY_CERT_SIGN            = (1 << 2);

    public static final int    CRL_SIGN                        =(1 << 1);

    public static final int    ENCIPHER_ONLY                =(1 << 0);

    public static final int    DECIPHER_ONLY                =(1 << 15);

    private int                usage          = 0;

    /**
     * @param usage
     *            the bitwise OR of the flags above
     */
    public KeyUsage(int usage) {
        this.usage = usage;
    }

    @Override
    public AsnObject toPrimitive() {
        return new KeyUsage2(usage).toPrimitive();
    }

}
