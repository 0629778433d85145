/*
 * Adapts DeflateEngine to the InputSource stream interface. Read, write, flush and the
 * readable/writable checks first reject use after disposal, then pass the call to the engine,
 * while the size, position and seek members throw UnsupportedFeatureException. The disposed flag
 * set by releaseRef is the only state kept here; buffer size, level, mode and byte counts all live
 * in the engine. The static helpers wrap a byte array or String in a ByteArrayStream, run a
 * one-shot inflate or deflate through a new instance, and close the ByteArrayStream afterwards.
 */
package com.spire.pdf.packages;

public class FlateStream2 extends InputSource
{


    /**
     * Set by releaseRef and never cleared. read, write, flush, canRead, canWrite, setLevel and
     * setBufferSize check it and throw DisposedObjectException; the plain getters do not check it.
     */
    private boolean disposed;

    public DeflateEngine deflater;

    public long getBytesIn()
    {
        return deflater.stats.bytesIn;
    }

    /**
     * The buffer size can change only before the engine has created its output, and it must be at
     * least 1024 bytes; for example, 512 fails the third check and 4096 is stored.
     */
    public void setBufferSize(int value)
    {
        if ((disposed))
        {
            throw new DisposedObjectException(DocumentReference2.decode(""));
        }
        if ((deflater.output != null))
        {
            throw new ExceptionText(ByteSegment3.unscramble(""));
        }
        if ((value < 1024))
        {
            throw new ExceptionText(StringUtils2.format(DocumentReference2.decode(""), value, 1024));
        }
        deflater.bufferSize = value;
    }

    @Override
    public void releaseRef(boolean manual)
    {
        // The engine is closed only on a manual release and only on the first call. The disposed
        // flag is set for both manual and non-manual releases, and the finally block still
        // forwards to the base class if closing throws.
        try
        {
            if (!disposed)
            {
                if (manual)
                {

                    if (deflater != null)
                    {
                        deflater.close();

                    }
                }
                disposed = true;
            }
        }
        finally
        {
            super.releaseRef(manual);
        }
    }


    public int getLevel()
    {
        return deflater.level;
    }

    @Override
    public boolean canWrite()
    {
        if ((disposed))
        {
            throw new DisposedObjectException(DocumentReference2.decode(""));
        }
        return deflater.baseStream.canWrite();
    }

    /**
     * The shorter constructors fill in level 6 and leaveOpen false where these are omitted, and
     * each ends in the four-argument form that builds the engine.
     */
    public FlateStream2(InputSource baseStream, int bufferSize, boolean leaveOpen)
    {
        this(baseStream, bufferSize, 6, leaveOpen);
    }

    public FlateStream2(InputSource baseStream, int bufferSize, int level)
    {
        this(baseStream, bufferSize, level, false);
    }

    public FlateStream2(InputSource baseStream, int bufferSize, int level, boolean leaveOpen)
    {
        deflater = new DeflateEngine(baseStream, bufferSize,level, 1950, leaveOpen);
    }

    public FlateStream2(InputSource baseStream, int bufferSize)
    {
        this(baseStream, bufferSize, 6, false);
    }

    @Override
    public long getSize()
    {
        throw new UnsupportedFeatureException();
    }

    @Override
    public long readFrom(long offset, int offsetType)
    {
        throw new UnsupportedFeatureException();
    }

    @Override
    public int read(byte[] buffer, int offset, int count)
    {
        if ((disposed))
        {
            throw new DisposedObjectException(DocumentReference2.decode(""));
        }
        return deflater.read(buffer, offset, count);
    }

    @Override
    public boolean isOpen()
    {
        return false;
    }

    @Override
    public void flush()
    {
        if ((disposed))
        {
            throw new DisposedObjectException(ByteSegment3.unscramble(""));
        }
        deflater.flush();
    }

    public int getBufferSize()
    {
        return deflater.bufferSize;
    }

    @Override
    public void setOffset(long value)
    {
        throw new UnsupportedFeatureException();
    }

    @Override
    public boolean canRead()
    {
        if ((disposed))
        {
            throw new DisposedObjectException(ByteSegment3.unscramble(""));
        }
        return deflater.baseStream.canRead();
    }

    @Override
    public void setPosition(long value)
    {
        throw new UnsupportedFeatureException();
    }

    @Override
    public void write(byte[] buffer, int offset, int count)
    {
        if ((disposed))
        {
            throw new DisposedObjectException(ByteSegment3.unscramble(""));
        }
        deflater.write(buffer, offset, count);
    }

    @Override
    public long getLength()
    {
        // Reports bytesIn when the engine mode is 0 and bytesOut when it is 1; any other mode
        // gives 0.
        return ((deflater.mode == 0) ? deflater.stats.bytesIn : ((deflater.mode == 1) ? deflater.stats.bytesOut : 0));
    }

    public long getBytesOut()
    {
        return deflater.stats.bytesOut;
    }

    public void setLevel(int value)
    {
        if ((disposed))
        {
            throw new DisposedObjectException(ByteSegment3.unscramble(""));
        }
        deflater.level = value;
    }

    public static byte[] inflateBytes(byte[] bytes)
    {
        ByteArrayStream bc = new ByteArrayStream(bytes);

        try
        {
            // The two-argument constructor takes 1 as its buffer size and uses the default level
            // 6.
            return DeflateEngine.inflate(bytes, new FlateStream2(bc, 1));
        }
        finally
        {
            // Runs whether inflating succeeds or throws, so the ByteArrayStream is closed in both
            // cases.
            if (bc != null)
            {
                bc.close();
            }
        }
    }

    public static byte[] compressBytes(byte[] bytes)
    {
        ByteArrayStream bc = new ByteArrayStream();

        try
        {
            // Here 0 is passed as the buffer size and 9 as the level. The bytes are taken from bc
            // only after deflate returns, so the array holds everything written.
            DeflateEngine.deflate(bytes, new FlateStream2(bc, 0, 9));
            return bc.toByteArray();
        }
        finally
        {
            if (bc != null)
            {
                bc.close();
            }
        }
    }

    public static String inflateToString(byte[] bytes)
    {
        ByteArrayStream bc = new ByteArrayStream(bytes);

        try
        {
            return DeflateEngine.inflateToString(bytes, new FlateStream2(bc, 1));
        }
        finally
        {
            if (bc != null)
            {
                bc.close();
            }
        }
    }

    public static byte[] compressString(String string)
    {
        ByteArrayStream bc = new ByteArrayStream();

        try
        {
            // Uses the same buffer size and level 9 as compressBytes, with the String passed in
            // place of a byte array.
            DeflateEngine.deflateString(string, new FlateStream2(bc, 0, 9));
            return bc.toByteArray();
        }
        finally
        {
            if (bc != null)
            {
                bc.close();
            }
        }
    }
}
