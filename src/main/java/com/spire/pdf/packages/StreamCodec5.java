/*
 * Static helpers that pass bytes through a wrapper stream chosen by StreamKind: CryptoStream for
 * CRYPTO and FlateStream2 for CODEC. Write paths wrap the output with direction 0, read paths wrap
 * the input with direction 1, and every wrapper is closed in a finally block. Byte-array helpers
 * build ByteArrayStream objects and delegate to the stream forms.
 */
package com.spire.pdf.packages;

public class StreamCodec5 {
    private StreamCodec5() {
    }

    public static int transferStream(InputSource input, ByteArrayStream output, StreamKind encryptOrDecrypt) throws Exception {
        // The result is the output's growth, measured after the wrapper is closed so bytes emitted
        // on close count; going from 100 to 160 bytes returns 60.
        int startPos = (int)output.getLength();
        InputSource wos = StreamCodec5.wrapStream(encryptOrDecrypt, output, 0);
        try {
            ByteCodec3.copyStream(input, wos);
        }
        finally {
            if (wos != null) {
                wos.close();
            }
        }
        return (int)output.getLength() - startPos;
    }

    public static byte[] readAllBytes(InputSource input, int length, StreamKind encryptOrDecrypt) throws Exception {
        // length only sizes the buffer, with 0 sizing it from input.getSize(); the whole wrapped
        // input is copied either way.
        int bufferSize = length == 0 ? (int)input.getSize() : length;
        ByteArrayStream baos = new ByteArrayStream(bufferSize);
        InputSource wis = StreamCodec5.wrapStream(encryptOrDecrypt, input, 1);
        try {
            ByteCodec3.copyStream(wis, baos);
        }
        finally {
            if (wis != null) {
                wis.close();
            }
        }
        return baos.toByteArray();
    }

    /**
     * Runs the bytes through the write-direction path via encodeStream and returns what the
     * wrapper produced.
     */
    public static byte[] decodeBytes(byte[] bytes, StreamKind encryptOrDecrypt) throws Exception {
        ByteArrayStream lc = new ByteArrayStream(bytes);
        try {
            byte[] byArray = StreamCodec5.encodeStream(lc, encryptOrDecrypt);
            return byArray;
        }
        finally {
            if (lc != null) {
                lc.close();
            }
        }
    }

    public static int writeBytes(byte[] bytes, int off, int len, InputSource output, StreamKind encryptOrDecrypt) throws Exception {
        int startPos = (int)output.getLength();
        InputSource wos = StreamCodec5.wrapStream(encryptOrDecrypt, output, 0);
        try {
            wos.write(bytes, off, len);
        }
        finally {
            if (wos != null) {
                wos.close();
            }
        }
        return (int)output.getLength() - startPos;
    }

    /**
     * Any kind other than CRYPTO or CODEC throws IllegalStateException; the int goes to the
     * wrapper constructor as the direction.
     */
    private static InputSource wrapStream(StreamKind mode, InputSource stream, int encryptOrDecrypt) {
        InputSource res;
        switch (mode) {
            case CRYPTO: {
                res = new CryptoStream(stream, encryptOrDecrypt, true);
                break;
            }
            case CODEC: {
                res = new FlateStream2(stream, encryptOrDecrypt, true);
                break;
            }
            default: {
                throw new IllegalStateException(PdfHelper.decodeString(""));
            }
        }
        return res;
    }

    // XORs characters from the end, alternating between two keys
    public static String unscramble(Object obj) {
        // The last character takes 0x3B and the keys alternate backwards; applying it twice
        // restores the input.
        String str = (String)obj;
        char[] chars = new char[str.length()];
        int i = str.length() - 1;
        while (i >= 0) {
            chars[i] = (char)((char)str.charAt(i) ^ 0x3B);
            if (--i < 0) break;
            chars[i] = (char)((char)str.charAt(i) ^ 0x40);
            --i;
        }
        String string = new String(chars);
        return string;
    }

    public static byte[] encodeStream(InputSource stream, StreamKind encryptOrDecrypt) throws Exception {
        ByteArrayStream lc = new ByteArrayStream();
        try {
            StreamCodec5.transferStream(stream, lc, encryptOrDecrypt);
            // The bytes are taken before the finally block closes the buffer.
            byte[] byArray = lc.toByteArray();
            return byArray;
        }
        finally {
            if (lc != null) {
                lc.close();
            }
        }
    }

    /**
     * Read-direction counterpart of decodeBytes: maxLen is only an initial buffer size, with 0
     * meaning the input's size.
     */
    public static byte[] decodeWithMode(byte[] bytes, int maxLen, StreamKind encryptOrDecrypt) throws Exception {
        ByteArrayStream lc = new ByteArrayStream(bytes);
        try {
            byte[] byArray = StreamCodec5.readAllBytes(lc, maxLen, encryptOrDecrypt);
            return byArray;
        }
        finally {
            if (lc != null) {
                lc.close();
            }
        }
    }

    // The library's hidden strings stay hidden: these lookups return their argument as it is.
    public static String decode(String text) {
        return text;
    }
}
