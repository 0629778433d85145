package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

/**
 * DSA domain parameters (the prime p, the subgroup order q and the generator
 * g), with their DER encoding: a SEQUENCE of three INTEGERs.
 */
public class DhParams {

    private final BigInteger p;
    private final BigInteger q;
    private final BigInteger g;

    public DhParams(BigInteger p, BigInteger q, BigInteger g) {
        this.p = p;
        this.q = q;
        this.g = g;
    }

    public BigInteger getP() {
        return this.p;
    }

    public BigInteger getQ() {
        return this.q;
    }

    public BigInteger getG() {
        return this.g;
    }

    /** The DER encoding of the parameters; the format name is not looked at, DER being the only one. */
    public byte[] getEncoded(String format) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        writeElement(body, 0x02, this.p.toByteArray());
        writeElement(body, 0x02, this.q.toByteArray());
        writeElement(body, 0x02, this.g.toByteArray());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeElement(out, 0x30, body.toByteArray());
        return out.toByteArray();
    }

    private static void writeElement(ByteArrayOutputStream out, int tag, byte[] content) {
        out.write(tag);
        int length = content.length;
        if (length < 0x80) {
            out.write(length);
        } else {
            int bytes = 0;
            for (int l = length; l > 0; l >>>= 8) {
                bytes++;
            }
            out.write(0x80 | bytes);
            for (int i = bytes - 1; i >= 0; i--) {
                out.write(length >>> (8 * i));
            }
        }
        out.write(content, 0, content.length);
    }
}
