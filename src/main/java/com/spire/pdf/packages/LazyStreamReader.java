/*
 * Wraps an ObjectStreamReader together with a seekable flag and an index, and hands each read to
 * that source only when asked. getLoadedObject reads a collection from the source with the flag
 * and the index. toASN1Primitive does the same through getLoadedObject. getChild reads either the
 * next object or a direct element at the requested position.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class LazyStreamReader implements NodeContainer
{
	private ObjectStreamReader source;
    private int index;
    private boolean seekable;

    public LazyStreamReader(boolean seek, int i, ObjectStreamReader fna)
    {
        this.seekable = seek;
        this.index = i;
        this.source = fna;
    }

    @Override
    public Asn1Encodable getChild(int childIndex,boolean asObject) throws IOException
    {
        Asn1Encodable result;
        // Reading as an object needs a seekable source; otherwise an IOException is thrown before
        // the source is touched.
        if(asObject)
        {
            if (!seekable)
            {
                throw new IOException(ErrorMessages.decodeString(""));
            }
            result = this.source.readObject();
        }
        else
        {
            result = this.source.readDirect(this.seekable, childIndex);
        }
        return result;
    }

    public boolean getSeekable()
    {
        return this.seekable;
    }

    @Override
    public AsnObject toASN1Primitive()
    {
        AsnObject asn1Object;
        // An IOException is turned into a RuntimeWrapper that carries only its message, since this
        // method declares no checked exceptions.
        try
        {
            asn1Object = getLoadedObject();
        }
        catch (IOException ioException)
        {
            throw new RuntimeWrapper(ioException.getMessage());
        }
        return asn1Object;
    }
    
    @Override
    public AsnObject getLoadedObject()
    throws IOException
    {
        return this.source.readCollection(this.seekable, this.index);
    }
    
    /**
     * The count reported is the index given at construction.
     */
    @Override
    public int getCount()
    {
        return this.index;
    }
}
