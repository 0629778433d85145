/*
 * Reads ASN.1 sequences one after another from a stream, turning each into a CertificatePair built
 * from a DistributionPointName. readFrom must be called before readNext or listEntries. readNext
 * peeks one byte to detect end of input and returns null there. listEntries gathers readNext
 * results until that null.
 */
package com.spire.pdf.packages;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateParsingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CertificateStreamReader extends DataSource3 {
    private InputStream input = null;

    private CertificatePair parseCertificate(InputStream inStream) throws IOException, CertificateParsingException
            {
        ParserStream asnInputStream = new ParserStream(inStream);
        // The cast assumes the next object is a sequence; anything else throws ClassCastException,
        // which readNext wraps.
        SequenceReader seq = (SequenceReader) asnInputStream.readObject();
        DistributionPointName crlpoint = DistributionPointName.getInstance(seq);
        return  new CertificatePair(crlpoint);
    }

    @Override
    public Collection listEntries() throws WrappedException6 {
        List<CertificatePair> COLLECTION = new ArrayList<CertificatePair>();
        while (true) {
            CertificatePair obj = (CertificatePair) readNext();
            if (obj == null)
                break;
            COLLECTION.add(obj);
        }
        return COLLECTION;
    }

    @Override
    public void readFrom(InputStream stream) {
        this.input = stream;
        // readNext needs mark and reset to put back its peeked byte, so a stream without them is
        // wrapped in a buffered one.
        if (!this.input.markSupported())
            this.input = new BufferedInputStream(this.input);
    }

    @Override
    public Object readNext() throws WrappedException6 {
        try {
            CertificatePair cert = null;
            // The mark of 10 only has to cover the one byte read before reset.
            this.input.mark(10);
            if (this.input.read() != -1) {
                this.input.reset();
                cert = parseCertificate(this.input);
            }
            return cert;
        } catch (Exception ex) {
            // Parse errors and I/O failures alike come out as WrappedException6 with the original
            // as cause.
            throw new WrappedException6(ex.toString(), ex);
        }
    }
}
