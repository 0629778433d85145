package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

/**
 * DSA domain parameters (the prime p, the subgroup order q and the generator
 * g), with their DER encoding: a SEQUENCE of three INTEGERs.
 */
public class DhParams implements Asn1Encodable {

    private final BigInteger p;
    private final BigInteger q;
    private final BigInteger g;

    public DhParams(BigInteger p, BigInteger q, BigInteger g) {
        this.p = p;
        this.q = q;
        this.g = g;
    }

    /** The parameters the object stands for: the object itself, or read from a sequence of three integers. */
    public static DhParams getInstance(Object obj) {
        if (obj == null || obj instanceof DhParams) {
            return (DhParams) obj;
        }
        SequenceReader seq = SequenceReader.getInstance(obj);
        return new DhParams(IntegerValue.getInstance(seq.getObjectAt(0)).getPositiveValue(),
                IntegerValue.getInstance(seq.getObjectAt(1)).getPositiveValue(),
                IntegerValue.getInstance(seq.getObjectAt(2)).getPositiveValue());
    }

    public static DhParams fromObject(Object obj) {
        return getInstance(obj);
    }

    /** The parameters as an ASN.1 sequence of p, q and g. */
    @Override
    public AsnObject toASN1Primitive() {
        return new CachedSequence(new Asn1Encodable[] {
                new IntegerValue(this.p), new IntegerValue(this.q), new IntegerValue(this.g)});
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
