/*
 * Writes an ASN.1 sequence in DER form, measuring its elements once and caching the summed content
 * length so encodeTo and encodedLength agree. Each element is converted to its DER primitive to be
 * measured, and encodeTo emits the tag, the cached length and then every element in getObjects
 * order.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Enumeration;

public class LazySequence extends SequenceReader
{
    /**
     * Negative means not yet measured; once computeContentLength stores a value, this class never
     * resets it.
     */
    private int cachedLength = -1;

    public LazySequence()
    {
    }

    public LazySequence(Asn1Encodable element)
    { super(element); }

    public LazySequence(ObjectList elements)
    { super(elements); }

    public LazySequence(Asn1Encodable[] elements)
    { super(elements); }

    private int computeContentLength() throws IOException
    {
        if (this.cachedLength < 0)
        {
            int length = 0;
            Enumeration elements = this.getObjects();
            while (elements.hasMoreElements())
            {
                Asn1Encodable element = (Asn1Encodable)elements.nextElement();
                AsnObject primitive = element.toASN1Primitive().toDerPrimitive();
                length += primitive.encodedLength();
            }
            this.cachedLength = length;
        }
        return this.cachedLength;
    }

    @Override
    public void encodeTo(DerWriter out) throws IOException
    {
        DerWriter nestedOut = out.openSet();
        int length = this.computeContentLength();
        // 0x30: constructed SEQUENCE tag
        out.writeByte(48);
        out.writeLength(length);
        Enumeration elements = this.getObjects();
        while (elements.hasMoreElements())
        {
            nestedOut.writeEncodable((Asn1Encodable)elements.nextElement());
        }
    }

    @Override
    public int encodedLength() throws IOException
    {
        int length = this.computeContentLength();
        // For example, 200 content bytes with a length field that getLengthSize sizes at 2 bytes
        // give 1 + 2 + 200 = 203.
        return 1 + LengthUtils.getLengthSize(length) + length;
    }
}
