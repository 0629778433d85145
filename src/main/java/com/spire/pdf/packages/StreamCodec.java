/*
 * Static helpers that pass byte arrays and strings through one shared UrlSafeBase64Alphabet,
 * writing either to the caller's stream or to a new byte array. The stream variants let
 * IOException propagate. The array variants wrap any exception in an unchecked one whose message
 * ends with the cause's message, and they keep the cause.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class StreamCodec 
{
    /**
     * Created once in the static block and shared by every call. The methods keep no state of
     * their own.
     */
    private static final OutputEncoder codec;

    static {
        codec = new UrlSafeBase64Alphabet();
    }

    public static int encode(byte[] src,
                             OutputStream out) throws IOException
    {
        // Processes the whole array from offset 0 and returns whatever count writeEncodedBytes
        // reports.
        return codec.writeEncodedBytes(src, 0, src.length, out);
    }

    public static byte[] encodeToBytes(byte[] data)
    {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        try 
        {
        	codec.writeEncodedBytes(data, 0, data.length, bOut);
        } 
        catch (Exception e) 
        {
            throw new ParameterMessages(StatsProvider.xorDecode("") + e.getMessage(), e);
        }
        
        return bOut.toByteArray();
    }

    public static int decode(byte[] data,
                             OutputStream out) throws IOException
    {
        // decode sends the input through writeBytes, whereas encode uses writeEncodedBytes.
        return codec.writeBytes(data, 0, data.length, out);
    }

    public static int encodeString(
            String   data,
            OutputStream  out)
        throws IOException
    {
        return codec.writeString(data, out);
    }

    public static byte[] decodeToBytes(byte[] data) {

    	ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        try {
        	codec.writeBytes(data, 0, data.length, bOut);
        } catch (Exception e) {
            throw new NestedIllegalStateException(StringDecoder22.decodeMessage("") + e.getMessage(), e);
        }

        return bOut.toByteArray();
    }
    
    public static byte[] encodeStringToBytes(
        	String    data)
		{
        	ByteArrayOutputStream    bOut = new ByteArrayOutputStream();
		
        try 
        {
        	// Uses writeString, as encodeString does, but writes into a fresh buffer instead of
        	// the caller's stream.
        	codec.writeString(data, bOut);
        } 
        catch (Exception e) 
        {
            throw new NestedIllegalStateException(StatsProvider.xorDecode("") + e.getMessage(), e);
        }
		
		 return bOut.toByteArray();
		}
}
