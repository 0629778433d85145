/*
 * Wraps a CertBlock whose content is parsed once, at construction, into a PdfParser; the stream
 * and byte-array constructors first read a CertBlock and then take the same path. verifySignature
 * feeds the octets of the parser's params content into a calculator chosen by the parser's
 * algorithm and compares the result with the parser's data. getAdapter exposes the same params
 * octets together with their xref.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PdfDocument3 {
    private CertBlock source;

    private PdfParser parser;

    public PdfDocument3(CertBlock data) throws StreamException {
        this.source = data;

        // Both kinds of parse failure come out as StreamException with the cause kept.
        try {
            this.parser = PdfParser.getInstance(data.getContent());
        } catch (ClassCastException e) {
            throw new StreamException(ErrorMessages.decode(""), e);
        } catch (IllegalArgumentException e) {
            throw new StreamException(KeyConverter3.decode(""), e);
        }
    }

    public PdfDocument3(InputStream data) throws StreamException {
        this(CmsUtil.readObject(data));
    }

    public PdfDocument3(byte[] data) throws StreamException {
        this(CmsUtil.parseObjectBytes(data));
    }

    public static String decodeString(Object s) {
        // The argument must be a String. Characters are XORed from the last one backwards,
        // alternately with 0x30 and 0x43, so the last character always uses 0x30; for a
        // three-character input, index 2 uses 0x30, index 1 uses 0x43 and index 0 uses 0x30.
        String s0 = (String) s;
        int len = s0.length();
        char[] c = new char[len];
        --len;

        while (len >= 0) {
            c[len] = (char) (s0.charAt(len) ^ 0x30);
            --len;

            if (len < 0)
                break;

            c[len] = (char) (s0.charAt(len) ^ 0x43);
            --len;
        }

        return new String(c);
    }

    public AlgorithmIdentifier2 getCatalog() {
        return parser.getAlgorithm();
    }

    public boolean verifySignature(PdfContext2 calculatorProvider) throws StreamException {
        try {
            CertBlock params = parser.getParams();

            AttachmentContext sigCalc = calculatorProvider.createContext(parser.getAlgorithm());
            OutputStream sOut = sigCalc.getOutputStream();

            // Only the raw octets of the params content are fed in, and that content must be
            // Asn1Octets.
            sOut.write(((Asn1Octets) params.getContent()).getOctets());

            // True only when the stored data and the computed digest match byte for byte; only
            // CryptoException3 and IOException are turned into StreamException.
            return ArrayUtils.areEqual(parser.getData(), sigCalc.getDigest());
        } catch (CryptoException3 e) {
            throw new StreamException(KeyConverter3.decode("") + e.getMessage(), e);
        } catch (IOException e) {
            throw new StreamException(ErrorMessages.decode("") + e.getMessage(), e);
        }
    }

    public ObjectIdentifier2 getXref() {
        return source.getXref();
    }

    public CertBlock getSource() {
        return source;
    }

    public byte[] getBytes() throws IOException {
        return source.getBytes();
    }

    public StreamAdapter getAdapter() throws StreamException {
        CertBlock params = parser.getParams();

        // Any failure while building the adapter, a cast error included, becomes a
        // StreamException; reading params happens before the try.
        try {
            return new XrefStreamAdapter(params.getXref(), ((Asn1Octets) params.getContent()).getOctets());
        } catch (Exception e) {
            throw new StreamException(ErrorMessages.decode(""), e);
        }
    }
}
