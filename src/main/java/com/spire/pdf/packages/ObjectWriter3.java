/*
 * Writes objects through StreamArmorWriter, pairing each one with an optional ByteFilter context
 * inside a KeyMaterialHolder.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.Writer;

public class ObjectWriter3 extends StreamArmorWriter
{
    /**
     * Constructor for ObjectWriter3.
     */
    public ObjectWriter3(Writer p_oStream)
    {
        super(p_oStream);
    }

    /**
     * Method writeWithContext.
     */
    public void writeWithContext(Object elem, ByteFilter ctx) throws IOException
    {
        try
        {
            super.writeObject(new KeyMaterialHolder(elem, ctx));

        }
        catch (PdfIoException ex)
        {
            // A PdfIoException whose cause is an IOException is unwrapped so callers get that
            // IOException; with any other cause, the PdfIoException itself is rethrown.
            if (ex.getCause() instanceof IOException)
                throw (IOException)ex.getCause();

            throw ex;
        }
    }

    /**
     * Method writeValue.
     */
    public void writeValue(Object o) throws IOException
    {
        // Same path as writeWithContext, with a null context.
        writeWithContext(o, null);
    }

    @Override
    public void writeObject(Encodable obj) throws IOException
    {
        super.writeObject(obj);
    }
}
