package com.spire.pdf.packages;

/**
 * The content of a CMS message as a stream of its octets, with the type the message gives the
 * content.
 */
public class XrefStreamAdapter extends StreamAdapter {
    private final ObjectIdentifier2 contentType;

    public XrefStreamAdapter(ObjectIdentifier2 contentType, byte[] content) {
        super(new SeekableSource(new ByteArrayStream(content)));
        this.contentType = contentType;
    }
}
