/*
 * Writes a context-specific ASN.1 tagged value in DER and reports its encoded size. In explicit
 * mode it writes a constructed tag (0xA0 class bits), the inner length, then the full inner
 * encoding. In implicit mode the inner tag is replaced and its constructed bit kept (160 or 128).
 * An empty value is a constructed tag with zero-length content.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class ContextTaggedValue extends TaggedObject
{
    private static final byte[]     EMPTY_CONTENT = new byte[0];

    public ContextTaggedValue(boolean contentExpected, int symbol, Asn1Encodable field)
    {
        super(contentExpected, symbol, field);
    }
    
    @Override
    public void writeTo(DerWriter out) throws IOException
    {
        if (!empty)
        {
            AsnObject prim = obj.toASN1Primitive().toDerPrimitive();
    
            if (explicit)
            {
                out.writeTag(160, tagNo);
                out.writeLength(prim.encodedLength());
                out.writeEncodable(prim);
            }
            else
            {
                boolean isConstructed = prim.isConstructed();
                int flags = (isConstructed) ? 160 : 128;

                out.writeTag(flags, tagNo);
                out.writeObject(prim);
            }
        }
        else
        {
            out.writeTagged(160, tagNo, EMPTY_CONTENT);
        }
    }

    @Override
    public boolean isEmptyEncoding()
    {
        boolean result;

        // Reports true when the value is empty, explicit, or wraps a constructed inner object, so
        // only implicit tagging of a primitive yields false.
        if (empty || explicit || obj.toASN1Primitive().toDerPrimitive().isConstructed())
        {
            result = true;
        }
        else
        {
            result = false;
        }

        return result;
    }

    @Override
    public int getEncodedLength() throws IOException
    {   
        int lengthSize;

        if (!empty)
        {
            AsnObject primitive = obj.toASN1Primitive().toDerPrimitive();

            lengthSize = primitive.encodedLength();
            if (explicit)
            {
                // Explicit size is inner encoding plus outer tag plus length field; with a
                // one-byte tag and length field, a 5-byte inner value gives 7.
                lengthSize += LengthUtils.tagLength(tagNo) + LengthUtils.lengthFieldSize(lengthSize);
            }
            else
            {
                // Implicit tagging drops the inner tag, counted here as one byte, and adds the
                // outer tag size in its place.
                lengthSize -= 1;
                lengthSize += LengthUtils.tagLength(tagNo);
            }
        }
        else
        {
            // Empty content is the tag plus a single zero length byte.
            lengthSize = LengthUtils.tagLength(tagNo) + 1;
        }

        return lengthSize;
    }

}
