/*
 * Registers OutputStream as the target type with StreamFormat and wraps any such output in a
 * CachedOutputStream writer. It reports itself as always available.
 */
package com.spire.pdf.packages;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Stream format named "Apache" that writes to an OutputStream through a CachedOutputStream.
 *
 */
public class ApacheStreamFormat extends StreamFormat
{
    
    private static final String NAME = "Apache";
    private static final String EMPTY_STRING = "";

    /**
     * Creates a new instance of ApacheStreamFormat
     */
    public ApacheStreamFormat()
    {
        super( NAME, EMPTY_STRING, OutputStream.class );
    }

    /**
     * {@inheritDoc}
     */
    public BufferedSink createWriter( Object output, boolean captureFiles, File tempFile ) throws IOException
    {
        // Any object that is not an OutputStream is rejected with IllegalArgumentException, and
        // null fails instanceof too. captureFiles and tempFile play no part in the result.
        if ( !(output instanceof OutputStream) )
        {
            throw new IllegalArgumentException( Messages7.getMessage( EncodedResource.unscramble("") ) );
        }
        return new CachedOutputStream( (OutputStream) output );
    }

    /**
     * {@inheritDoc}
     */
    public boolean isAvailable()
    {
        return true;
    }

    public String getDescription(Locale locale) {
        return RandomUtil.decodeString("");
    }
}
