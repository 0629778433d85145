package com.spire.pdf.packages;

/**
 * Tag numbers of encoded ASN.1 identifiers (X.690 8.1.2): an identifier such as 0x53 (application
 * class, primitive, number 19) is given as the int of its octets, and the number is what is left
 * without the class and constructed bits.
 */
public final class TagNumbers {
    private TagNumbers() {
    }

    /** The tag number of the identifier octets held, high octet first, in the int. */
    public static int of(int encodedTag) {
        int shift = 24;
        while (shift > 0 && ((encodedTag >>> shift) & 0xFF) == 0) {
            shift -= 8;
        }
        int first = (encodedTag >>> shift) & 0xFF;
        if ((first & 0x1F) != 0x1F) {
            return first & 0x1F;
        }
        // high-tag-number form: the following octets carry the number in 7-bit groups
        int number = 0;
        for (shift -= 8; shift >= 0; shift -= 8) {
            number = (number << 7) | ((encodedTag >>> shift) & 0x7F);
        }
        return number;
    }
}
