package com.spire.pdf.packages;

import java.io.IOException;

public class WrappedObject
{

    private final ContextualSequence delegate;

    public WrappedObject(ContextualSequence contextualsequence)
    {
        delegate = contextualsequence;
    }

    public WrappedObject(byte bytes[])
        throws IOException
    {
        this(parseBytes(bytes));
    }

    private static ContextualSequence parseBytes(byte bytes[])
        throws IOException
    {
        // A ClassCastException or IllegalArgumentException from parsing becomes an
        // ExtensionException, with the original message appended and the original kept as the
        // cause; other exceptions propagate unchanged.
        try
        {
            return ContextualSequence.getInstance(AsnObject.fromByteArray(bytes));
        }
        catch(ClassCastException classcastexception)
        {
            throw new ExtensionException(new StringBuilder().insert(0, CipherSpec2.xorText("")).append(classcastexception.getMessage()).toString(), classcastexception);
        }
        catch(IllegalArgumentException illegalargumentexception)
        {
            throw new ExtensionException(new StringBuilder().insert(0, TextCodec.decode("")).append(illegalargumentexception.getMessage()).toString(), illegalargumentexception);
        }
    }

    public ContextualSequence getDelegate()
    {
        return delegate;
    }

    public PdfTypeHolder getHeader()
    {
        return delegate.getAlgorithm();
    }

    public TaggedSequence getBody()
    {
        return delegate.getVersion();
    }

    public boolean hasSignature()
    {
        return delegate.getVersion().getTagged1() != null;
    }
}
