/*
 * Abstract stream header base that passes its four constructor arguments unchanged to
 * StreamHeader2 and leaves encoding type, title and description to subclasses.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public abstract class EncodedStreamBase extends StreamHeader2
{
    public EncodedStreamBase(int major, int minor, int provider, byte[] keyIdentifier)
            throws IOException
    {
        super(major, minor, provider, keyIdentifier);
    }

    public abstract AbstractStringPair getEncodingType();

    public abstract String getTitle();

    public abstract String getDescription();
}
