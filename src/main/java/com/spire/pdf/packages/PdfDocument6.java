/*
 * Parses an ASN.1 structure from a stream or byte array. The constructor reads the optional
 * security dictionary, an identifier set and the content's name-value pair. It then passes a
 * stream over the content of the parser at entry 4 to AlgorithmRegistry7 to create the Document4.
 * getPages reads the object set into a MultiValueTable at most once, and the other getters return
 * parsed parts.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PdfDocument6 extends PdfStreamReader {
    private EncryptionInfo encryption;
    public Document4 document2;
    // the content info's content, a SEQUENCE (tag 16)
    public SignedDataParser parser = new SignedDataParser((ASN1StreamParser) document.getEntry(16));
    private NameValuePair2 trailer;
    private boolean pagesPending = true;
    private MultiValueTable pages;

    public PdfDocument6(InputStream in) throws StreamException, IOException {
        super(in);

        AsnObject securityDict = parser.getSecurityDictionary();
        // encryption stays null when there is no security dictionary.
        if (securityDict != null) {
            encryption = new EncryptionInfo(securityDict);
        }

        Asn1Set id = Asn1Set.fromObject(parser.getIdEntry().toAsn1Object());
        EncryptedContentInfoParser trailerParser = parser.getContentParser();
        trailer = trailerParser.getNameValuePair();

        StreamEntry docObj = (StreamEntry) trailerParser.getObjectParser(4);

        StreamContent oc = new StreamContent(docObj.getContentStream());

        // The trailer pair is passed directly and also wrapped with the content stream in a
        // ContextualStreamSource.
        document2 = AlgorithmRegistry7.create(id, trailer, new ContextualStreamSource(trailer, oc));
    }

    public PdfDocument6(byte[] data) throws StreamException, IOException {
        this(new ByteArrayInputStream(data));
    }

    private byte[] getBytes(Asn1Encodable obj) throws IOException {
        return obj != null ? obj.toAsn1Object().getEncoded() : null;
    }

    public MultiValueTable getPages() throws IOException {
        // pagesPending is cleared before reading; if there is no object set, pages stays null and
        // later calls return null without reading again.
        if (pages == null && pagesPending) {
            Asn1Convertible2 objs = parser.getObjectSet();
            pagesPending = false;
            if (objs != null) {
                ObjectList parsedObjs = new ObjectList();
                while (true) {
                    Asn1Encodable obj = objs.readNext();
                    if (obj == null) {
                        break;
                    }
                    // Each streamed element is converted to a full ASN.1 object and collected
                    // until readNext returns null.
                    parsedObjs.add(((ASN1StreamParser) obj).toAsn1Object());
                }
                pages = new MultiValueTable(new DerSet(parsedObjs));
            }
        }
        return pages;
    }

    public byte[] getStreamBytes() {
        try {
            // Any failure while encoding the trailer value is rethrown as an unchecked exception
            // with the original exception's text appended.
            return getBytes(trailer.getValue());
        } catch (Exception e) {
            throw new RuntimeException(StringDecoderA3.decode("") + e);
        }
    }

    public EncryptionInfo getEncryption() {
        return encryption;
    }

    public NameValuePair2 getTrailer() {
        return trailer;
    }

    public Document4 getDocument() {
        return document2;
    }

    public String getVersion() {
        return trailer.copyName().toString();
    }
}
