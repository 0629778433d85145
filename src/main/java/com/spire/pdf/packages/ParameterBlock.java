package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The parameters of AES in GCM mode (RFC 5084): the nonce and the length of the integrity
 * check value. The encoding keeps the length in octets; the parameters give it in bits, as the
 * cipher's parameter spec takes it.
 */
public class ParameterBlock {

    private final byte[] nonce;
    private final int tagBits;

    public ParameterBlock(byte[] nonce, int tagBits) {
        this.nonce = nonce.clone();
        this.tagBits = tagBits;
    }

    /** Reads the parameters from their DER encoding; a missing length is the default 12 octets. */
    public static ParameterBlock fromBytes(byte[] encoding) {
        SequenceReader seq = SequenceReader.getInstance(encoding);
        byte[] nonce = Asn1Octets.getInstance(seq.getObjectAt(0)).getOctets();
        int icvLength = seq.size() > 1 ? IntegerValue.getInstance(seq.getObjectAt(1)).getValue().intValue() : 12;
        return new ParameterBlock(nonce, icvLength * 8);
    }

    /** The nonce. */
    public byte[] getData() {
        return nonce.clone();
    }

    /** The length of the integrity check value in bits. */
    public int getTypeId() {
        return tagBits;
    }

    public byte[] getEncoded() throws IOException {
        CachedSequence seq;
        if (tagBits == 96) {
            seq = new CachedSequence(new Asn1Encodable[]{new Asn1Octets(nonce)});
        } else {
            seq = new CachedSequence(new Asn1Encodable[]{new Asn1Octets(nonce), new IntegerValue(tagBits / 8)});
        }
        return seq.getEncoded();
    }
}
