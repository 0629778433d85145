/*
 * DER output stream that writes null, writes AsnObject instances directly, and writes
 * Asn1Encodable instances after converting them with toAsnObject; anything else raises
 * IOException.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class PdfObjectWriter2 extends DerOutput
{
    public PdfObjectWriter2(OutputStream outStream)
    {
        super(outStream);
    }

    public void writeObject(Object obj) throws IOException
    {
        // The checks run in order, so an object that is both an AsnObject and an Asn1Encodable is
        // encoded directly.
        if (obj == null)
        {
            writeNull();
        }
        else if (obj instanceof AsnObject)
        {
            ((AsnObject)obj).encode(this);
        }
        else if (obj instanceof Asn1Encodable) {
            ((Asn1Encodable)obj).toAsnObject().encode(this);
        }
        else
        {
            throw new IOException(
                CurveSpec.decodeString(""));
        }
    }
}
