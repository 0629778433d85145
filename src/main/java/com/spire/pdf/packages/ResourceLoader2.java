/*
 * Wraps a CertBlock whose object is parsed into an AlgorithmIdentifierHolder at construction; the
 * stream and byte-array constructors parse their input first and then delegate. readBytes asks a
 * CompressionProvider for a handler chosen by the stored algorithm and reads all bytes from the
 * stream it opens over the parameter octets.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

public class ResourceLoader2{
    public CertBlock source;
    public AlgorithmIdentifierHolder document = null;

    /**
     * Cast and argument failures from the parse are rethrown as CryptoException2 with the original
     * exception kept as the cause.
     */
    public ResourceLoader2(CertBlock algId) throws CryptoException2  {
        this.source = algId;
        try {
            this.document = AlgorithmIdentifierHolder.getInstance(algId.getObject());
        } catch (ClassCastException e) {
            throw new CryptoException2(ParseErrorMessages.decodeString(""), e);
        } catch (IllegalArgumentException e) {
            throw new CryptoException2(ArgumentErrorMessages.decodeString(""), e);
        }
    }
    public ResourceLoader2(InputStream factory) throws CryptoException2, StreamException {
        this(CmsUtil.readObject(factory));
    }
    public ResourceLoader2(byte[] factory) throws CryptoException2, StreamException {
        this(CmsUtil.parseObjectBytes(factory));
    }

    // decodes from the end, alternating the XOR keys 0x43 and 0x59
    public static String unscramble(Object s) {
        String src = (String) s;
        char[] dst = new char[src.length()];
        int i = src.length() - 1;
        while (i >= 0) {
            dst[i] = (char) (src.charAt(i) ^ 0x43);
            i--;
            if (i >= 0) {
                dst[i] = (char) (src.charAt(i) ^ 0x59);
                i--;
            } else {
                break;
            }
        }
        return new String(dst);
    }

    public ObjectIdentifier2 getHandle(){
        return this.source.getHandle();
    }

    public CertBlock getSource() {
        return this.source;
    }


    /**
     * Only an IOException while reading is wrapped; the parameters must hold an Asn1Octets for the
     * cast to pass.
     */
    public byte[] readBytes(CompressionProvider maskGenerator) throws CryptoException2  {
        Asn1Octets params = (Asn1Octets)this.document.getParameters().getObject();
        InputStream stream = maskGenerator.provide(this.document.getAlgorithm()).openStream(params.getOctets());
        try {
            return CmsUtil.readAllBytes(stream);
        } catch (IOException e) {
            throw new CryptoException2(ParseErrorMessages.decodeString(""), e);
        }
    }

    public byte[] readAll() throws IOException {
        return this.source.readAll();
    }
}
