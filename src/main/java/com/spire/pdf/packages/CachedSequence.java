/*
 * DER-encodes a sequence while caching the length of its contents. The first call to computeLength
 * sums the encoded length of each element's DER form and stores the total, and both encode and
 * encodedLength reuse it.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Enumeration;

public class CachedSequence extends SequenceReader{

    /**
     * -1 marks the length as not yet computed. Once set it is never recomputed, so the elements
     * must not change after the first encode or encodedLength call.
     */
    private int cachedLength;

    public CachedSequence(){
        cachedLength = -1;
    }

    public CachedSequence(Asn1Encodable asn1Encodable){
        super(asn1Encodable);
        cachedLength = -1;
    }

    public CachedSequence(ObjectList asn1EncodableVector){
        super(asn1EncodableVector);
        cachedLength = -1;
    }

    public CachedSequence(Asn1Encodable[] asn1Encodables){
        super(asn1Encodables);
        cachedLength = -1;
    }

    private int computeLength() throws IOException {
        if ( cachedLength < 0) {
            int length = 0;
            for ( Enumeration it = getObjects(); it.hasMoreElements(); ) {
                AsnObject primitive = ((Asn1Encodable) it.nextElement()).toPrimitive().toDerPrimitive();
                length += primitive.encodedLength();
            }
            cachedLength = length;
        }

        return cachedLength;
    }

    @Override
    public void encode(DerWriter derOut) throws IOException {
        DerWriter o = derOut.openSequence();

        int length = computeLength();
        // 0x30 is the DER tag of a SEQUENCE. The header goes to derOut, while the elements go
        // through the writer that openSequence returned.
        derOut.writeByte(0x30);
        derOut.writeLength( length);

        for ( Enumeration it = getObjects(); it.hasMoreElements(); ){
            o.writeEncodable((Asn1Encodable) it.nextElement());
        }
    }

    @Override
    public int encodedLength() throws IOException {
        int contentsLen = computeLength();
        // One tag byte plus the length field plus the contents; for 10 content bytes with a
        // one-byte length field that is 1 + 1 + 10 = 12.
        return    1 + LengthUtils.lengthOfLength( contentsLen) + contentsLen;
    }
}
