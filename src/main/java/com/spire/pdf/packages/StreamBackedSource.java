package com.spire.pdf.packages;

import java.io.InputStream;

public class StreamBackedSource extends StreamLoader
{

    private final InputStream stream;

    public StreamBackedSource(DataInput fontDataInput)
    {
        stream = VersionInfo.openStream(fontDataInput);
    }

    @Override
    public InputStream openStream()
    {
        return stream;
    }

    @Override
    public boolean isCacheable()
    {
        return true;
    }
}
