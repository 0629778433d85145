package com.spire.pdf.packages;

/**
 * The basic constraints extension of a certificate (RFC 5280, 4.2.1.9), read for whether the
 * subject is a certificate authority.
 * <pre>SEQUENCE { cA BOOLEAN DEFAULT FALSE, pathLenConstraint INTEGER OPTIONAL }</pre>
 */
public class BasicConstraintsReader extends Extension {

    // Set by decode, which the superclass constructor calls: no initializers here.
    private boolean ca;

    public BasicConstraintsReader(Extension extension) {
        super(extension);
    }

    @Override
    public void decode() {
        if (_raw == null || _raw.length == 0) {
            return;
        }
        DerNode2 sequence = new DerNode2(_raw);
        for (int i = 0; i < sequence.getChildCount(); i++) {
            DerNode2 child = sequence.getChild(i);
            byte[] value = child.getValue();
            if (child.getTag() == 0x01) {
                ca = value.length > 0 && value[0] != 0;
            }
        }
    }

    /** Whether the subject is a certificate authority. */
    public boolean isCa() {
        return ca;
    }
}
