package com.spire.pdf.packages;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CertificateReader extends DataSource3 {

    private static final MarkerObjectReader BER_PARSER = new MarkerObjectReader(GammaTables.xorReverseString(""));

    /**
     * The Asn1 set pointed to by a PKCS7 signedData certificate set.
     */
    private Asn1Set certificateSet = null;

    /**
     * the index in the certificate set pointing to the current cert.
     */
    private int certificateIndex = 0;

    /**
     * the stream to read from
     */
    private InputStream inputStream = null;

    /**
     * read a certificate from a reference holding a PKCS7 signedData sequence.
     */
    private Certificate readCertificate(
            InputStream in)
            throws IOException, CertificateParsingException {
        ParserStream derIn = new ParserStream(in);

        SequenceReader sdSeq = (SequenceReader) derIn.readObject();
        Certificate cert;

        if (sdSeq.size() > 1
                && sdSeq.getElementAt(0) instanceof ObjectIdentifier2
                && sdSeq.getElementAt(0).equals(PdfNameTable2.SIGNED_DATA_TYPE)) {
            certificateSet = new SetReader(SequenceReader.getTagged((TaggedObject) sdSeq.getElementAt(1), true)).readSet();

            cert = nextCertificate();
        } else {
            cert = new X509CertificateImpl(CertificateStructure2.getInstance(sdSeq));
        }

        return cert;
    }


    private Certificate readRawCertificate(
            InputStream in)
            throws IOException, CertificateParsingException {
        SequenceReader o = BER_PARSER.readObject(in);

        if (o != null) {
            return new X509CertificateImpl(CertificateStructure2.getInstance(o));
        } else {
            return null;
        }
    }

    private Certificate nextCertificate()
            throws CertificateParsingException {
        if (certificateSet == null) {
            return null;
        }
        //
        // extract the next certificate from the current certificate set.
        //
        while (certificateIndex < certificateSet.size()) {
            Asn1Encodable obj = certificateSet.getElementAt(certificateIndex++);

            if (obj instanceof SequenceReader) {
                return new X509CertificateImpl(CertificateStructure2.getInstance(obj));
            }
        }

        return null;
    }


    @Override
    public Collection listEntries() throws WrappedException6 {
        List certs = new ArrayList();
        Object obj;
        while ((obj = this.readNext()) != null) {
            certs.add(obj);
        }
        return certs;
    }

    /**
     * can pass in a sequence of certificates belonging to a PKCS7 structure
     * or just a single certificate.
     *
     * @param inStream the stream to read the credentials from.
     */
    @Override
    public void readFrom(InputStream inStream) {
        this.inputStream = inStream;
        this.certificateSet = null;
        this.certificateIndex = 0;

        if (!inputStream.markSupported()) {
            inputStream = new BufferedInputStream(inputStream);
        }
    }

    @Override
    public Object readNext() throws WrappedException6 {
        try {
            Certificate cert = null;
            if (certificateSet != null) {
                if (certificateIndex == certificateSet.size()) {
                    certificateSet = null;
                    certificateIndex = 0;
                    return null;
                } else {
                    cert = nextCertificate();
                }
            } else {
                inputStream.mark(10);
                int tag = inputStream.read();
                if (tag == -1) {
                    return null;
                }

                //
                // step back so the parser sees the tag byte
                inputStream.reset();

                if (tag != 0x30)  // assume raw.
                {
                    cert = readRawCertificate(inputStream);
                } else {
                    cert = readCertificate(inputStream);
                }
            }
            return cert;
        } catch (Exception e) {
            throw new WrappedException6(e.toString(), e);
        }
    }

}
