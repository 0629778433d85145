/*
 * Turns the extension's DER body into a CA flag and an optional path length when the superclass
 * constructor calls decode, and toString later renders those fields as text.
 */
package com.spire.pdf.packages;

/**
 * The basic constraints extension (2.5.29.19): whether the subject is a CA, and the most CA
 * certificates that may follow it in a path.
 */
public class BasicConstraintsExtension extends Extension {
    // Set by decode, which the superclass constructor calls: no initializers here.
    private boolean certificateAuthority;
    private boolean hasPathLength;
    private int pathLength;

    public BasicConstraintsExtension(RawExtension extension, boolean critical) {
        super(new ObjectIdentifier2(extension.getOid().getValue()), critical, extension.getRawData());
    }

    @Override
    public void decode() {
        // An absent or empty body leaves the fields at their defaults, so toString reports End
        // Entity and None.
        if (_raw == null || _raw.length == 0) {
            return;
        }
        DerNode2 sequence = new DerNode2(_raw);
        if (sequence.getTag() != 0x30) {
            throw new ArgumentException("Invalid basic constraints extension.");
        }
        for (int i = 0; i < sequence.getChildCount(); i++) {
            DerNode2 item = sequence.getChild(i);
            byte[] value = item.getValue();
            if (item.getTag() == 0x01) {
                // A BOOLEAN counts as true when its first content byte is nonzero; an empty value
                // reads as false.
                certificateAuthority = value.length > 0 && value[0] != 0;
            } else if (item.getTag() == 0x02) {
                hasPathLength = true;
                // The content is signed two's complement, so the single byte 0x03 gives 3;
                // intValue keeps only the low 32 bits of a longer value.
                pathLength = new java.math.BigInteger(value).intValue();
            }
        }
    }

    public String toString(boolean multiLine) {
        // On one line a CA with length 3 reads "Subject Type=CA, Path Length Constraint=3".
        String separator = multiLine ? System.lineSeparator() : ", ";
        StringBuilder text = new StringBuilder("Subject Type=");
        text.append(certificateAuthority ? "CA" : "End Entity").append(separator);
        text.append("Path Length Constraint=").append(hasPathLength ? String.valueOf(pathLength) : "None");
        if (multiLine) {
            text.append(System.lineSeparator());
        }
        return text.toString();
    }
}
