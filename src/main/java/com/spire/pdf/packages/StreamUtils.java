/*
 * Static helpers that move bytes between streams, arrays and files. copy, copyToFile and
 * writeFileBytes funnel into copyStream, and readFileBytes into readStreamBytes; both work through
 * 4096-byte buffers. Failures while closing are logged through DebugLog and not rethrown, so only
 * read and write errors reach callers.
 */
package com.spire.pdf.packages;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class StreamUtils implements AttributeKeys {
    private StreamUtils() {
    }

    /**
     * Closes both streams when done, including the ones the caller passed in.
     */
    public static void copy(InputStream input, OutputStream output) throws IOException {
        copyStream(input, output, true);
    }
    /**
     * Reads until read returns 0 or less, then returns the collected bytes; the given input is not
     * closed here.
     */
    public static byte[] readStreamBytes(final InputStream input) throws IOException {
        ByteArrayOutputStream result = null;
        
        try {
            result = new ByteArrayOutputStream(4096);
            InputStream input2 = new BufferedInputStream(input);
            
            byte[] buffer = new byte[4096];
            
            int count = 0;
            
            while ( ( count = input2.read(buffer, 0, 4096) ) > 0 )
                result.write(buffer, 0, count);
            result.flush();
            
            return result.toByteArray();
        }
        
        finally
        {
            if (null != result)
            {
                try {result.close();} catch (IOException e) { DebugLog.logException(e);}
            }
        }
    }
    /**
     * Goes through copyToFile, which creates the parent directories and replaces the file's
     * contents.
     */
    public static void writeFileBytes(byte[] fileData, File targetFile) throws IOException {
        ByteArrayInputStream input = null;
        try {
            input = new ByteArrayInputStream(fileData);
            copyToFile(input, targetFile);
        } finally {
            if (null != input) {
                try {input.close ();} catch(Exception e) { DebugLog.logException(e);}
            }
        }
    }
    /**
     * The file stream is opened and closed here, because readStreamBytes leaves closing to its
     * caller.
     */
    public static byte[] readFileBytes(File file) throws IOException {
        InputStream input = null;
        try {
            input = new FileInputStream(file);
            return readStreamBytes(input);
        } finally {
            if (null != input) {
                try {input.close();}
                catch (IOException e) { DebugLog.logException(e);}
            }
        }
    }
    public static void copyToFile(InputStream input, File file) throws IOException {
        FileOutputStream output = null;

        try {
            // Missing parent directories are created first. The result of mkdirs is ignored, so a
            // failure shows up when the FileOutputStream is opened.
            if (null != file.getParentFile()) file.getParentFile().mkdirs();
            output = new FileOutputStream(file);
            copy(input, output);
        } finally {
            if (null != output) {
                try {output.close ();} catch(Exception e) { DebugLog.logException(e);}
            }
        }
    }


    /**
     * With closeStreams false the buffered wrappers are only flushed, and both streams stay open
     * for the caller.
     */
    public static void copyStream(final InputStream    input,
                                  final OutputStream   output,
                                  final boolean        closeStreams
                                   ) throws IOException
    {
        InputStream  inp = null;
        OutputStream out = null;
        
        try
        {
            inp = new BufferedInputStream(input);
            out = new BufferedOutputStream(output);
            
            byte[] buffer = new byte[4096];
            
            int count = 0;
            
            while ( ( count = inp.read(buffer, 0, buffer.length) ) > 0 )
                output.write(buffer, 0, count);
                
            out.flush();
        }
        
        finally
        {
            // Closing the buffered wrappers also closes the streams they wrap.
            if (closeStreams)
            {
                if (null != inp)
                {
                    try { inp.close ();} catch (IOException e) { DebugLog.logException(e);}
                }
                
                if (null != out)
                {
                    try {out.close();} catch (IOException e) { DebugLog.logException(e);}
                }
            }
        }
    }

    public static final boolean copyFile( File sourceFile, File targetFile ) throws IOException
    {
        FileChannel source      = null;
        FileChannel destination = null;

        try
        {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(targetFile).getChannel();

            // copy in chunks of 16 MB
            long size = source.size();
            long pos = 0L;
            // transferTo can move fewer bytes than requested, so pos advances by the count it
            // returns until the whole size is copied.
            while( pos < size )
            {
                pos += source.transferTo( pos, 16 << 20, destination );
            }
            // On the normal path the channels are closed and set to null, so the finally block
            // closes only those left open by an exception.
            source.close();
            source = null;
            destination.close();
            destination = null;
        }
        finally
        {
            if ( null != source )
            {try { source.close(); } catch (IOException e){ DebugLog.logException(e);}}
            if ( null != destination )
            {try { destination.close(); } catch (IOException e){ DebugLog.logException(e);}}
        }

        // Returns true whenever no exception was thrown.
        return true;
    }
    
 
}
