/*
 * An OutputStream that feeds every written byte into a java.security.Signature instead of storing
 * it; sign then produces the signature over everything written so far.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.security.Signature;
import java.security.SignatureException;

public class SignatureOutputStream2 extends OutputStream {
   private Signature signature;
   public final SignatureBuilder4 owner;

    public SignatureOutputStream2(SignatureBuilder4 owner, Signature signature) {
        this.owner = owner;
        this.signature = signature;
    }

    /**
     * Per the JCA contract, Signature.sign resets the object, so bytes written afterwards start a
     * new signature.
     */
    public byte[] sign() throws SignatureException {
        return this.signature.sign();
    }

    public void write(int b) throws IOException {
        try {
            this.signature.update((byte)b);
        } catch (SignatureException e) {
            // A SignatureException from update, thrown for instance when the Signature is not
            // initialized, is rethrown as a SignatureWriteException. That exception keeps the
            // cause and appends the cause's message to a resource prefix.
            throw new SignatureWriteException(SignatureBuilder5.decode("") + e.getMessage(), e);
        }
    }

    public void write(byte[] bytes) throws IOException {
        try {
            this.signature.update(bytes);
        } catch (SignatureException e) {
            throw new SignatureWriteException(StringDecoder2.decodeString("") + e.getMessage(), e);
        }
    }

    public void write(byte[] bytes, int off, int len) throws IOException {
        try {
            this.signature.update(bytes, off, len);
        } catch (SignatureException e) {
            throw new SignatureWriteException(SignatureBuilder5.decode("") + e.getMessage(), e);
        }
    }
    
}
