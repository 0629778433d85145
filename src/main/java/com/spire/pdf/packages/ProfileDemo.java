/*
 * Runs a CipherChain built from three CipherEntry items, numbered 0 to 2. Each has its own
 * AesEngine and a key made from one of the static key strings, and the chain itself gets a 32-byte
 * key; main hands a new instance to run.
 */
package com.spire.pdf.packages;

public class ProfileDemo extends CipherChain {
    public static String keyName = "";
    public static String keyAlias = "";
    public static String keyLabel = "";
    public static String keyPrefix = "";

    /**
     * Static fields initialise in source order, so the key strings are set before this array reads
     * them.
     */
    public static CipherConfig[] entries = {
            new CipherEntry(0, new AesEngine(),
            new KeyParameter(ByteCodec4.encodeStringToBytes(keyName)),
            keyPrefix, StringDecoderH.decryptString("")),
            new CipherEntry(1, new AesEngine(),
            new KeyParameter(ByteCodec4.encodeStringToBytes(keyAlias)),
                    keyPrefix, StringDecoderI.decryptString("")),
            new CipherEntry(2, new AesEngine(),
               new KeyParameter(ByteCodec4.encodeStringToBytes(keyLabel)),
                    keyPrefix, StringDecoderH.decryptString("")),
    };

    public ProfileDemo() {
        super(entries, new AesEngine(), new KeyParameter(new byte[32]));
    }

    public static void main(String[] args) {
        run(new ProfileDemo());
    }

    @Override
    public String getLabel() {
        return StringDecoderI.decryptString("");
    }
 
}
