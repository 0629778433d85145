package com.spire.pdf.packages;

/**
 * The AES vector-file check ({@link ZipEntryChecker}) run against the Rijndael engine with a
 * 128-bit block, which is AES: the third engine the checker's main method runs the vectors on.
 */
public class RijndaelVectorChecker extends ZipEntryChecker {

    public RijndaelVectorChecker(ProviderContext context) {
    }

    @Override
    public BlockCipher2 newSink() {
        return new CipherRijndael(128);
    }

    @Override
    public String getKindName() {
        return "AESVectorFile (Rijndael, 128-bit block)";
    }
}
