/*
 * Static helpers that pass strings and byte arrays through one shared HexEncoder. Output goes
 * either into a caller's InputSource, where the helper returns the count the codec reports, or
 * into a fresh ByteArrayStream whose bytes come back as a new array. Only the three
 * array-returning helpers catch PdfException; they rethrow it as com.spire.ms.System.Exception
 * with the codec's message appended and the original exception kept as the cause.
 */
package com.spire.pdf.packages;

public class ByteCodecs {

    /**
     * Every helper below goes through this single instance.
     */
    private static final Codec codec = new HexEncoder();

    public static int writeString(String string, InputSource target) {
        return codec.encodeText(string, target);
    }


    public static int writeBytes(byte[] buffer, InputSource target) {
        // Always covers the whole array from offset 0, so a null buffer fails at buffer.length
        // before the codec runs.
        return codec.encode(buffer, 0, buffer.length, target);
    }

    public static byte[] decodeBytes(byte[] data) {
        byte[] response;

        ByteArrayStream stream = new ByteArrayStream();
        try {
            codec.decode(data, 0, data.length, stream);
        } catch (PdfException e) {
            throw new com.spire.ms.System.Exception(StringUtils2.concatAll(ParameterSpec.decodeString(""), e.getMessage()), e);
        }
        response = stream.toByteArray();


        return response;
    }

    public static byte[] encodeBytes(byte[] data) {
        byte[] response;

        ByteArrayStream stream = new ByteArrayStream();
        try {
            codec.encode(data, 0, data.length, stream);
        } catch (PdfException e) {
            throw new com.spire.ms.System.Exception(StringUtils2.concatAll(TextCodec.decodeText(""), e.getMessage()), e);
        }
        response = stream.toByteArray();

        return response;
    }

    public static int decodeInto(byte[] data, InputSource stream) {
        return codec.decode(data, 0, data.length, stream);
    }


    public static byte[] encodeString(String data) {
        byte[] response;

        ByteArrayStream stream = new ByteArrayStream();
        try {
            codec.encodeText(data, stream);
        } catch (PdfException e) {
            throw new com.spire.ms.System.Exception(StringUtils2.concatAll(ParameterSpec.decodeString(""), e.getMessage()), e);
        }
        response = stream.toByteArray();

        return response;
    }
}
