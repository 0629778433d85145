/*
 * Parses a certificate block's content once, at construction. Each fetch reads the parsed content
 * and runs its extra bytes through a filter chosen by its flags. The result comes back as buffered
 * input or as a byte array, and both fetch methods wrap failures in StreamException.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class ResourceLoader {
    private CertBlock source;
    private CmsEncryptedData lookup;

    public ResourceLoader(CertBlock source) {
        this.source = source;
        // Parsed once here; every later fetch reuses this result.
        this.lookup = CmsEncryptedData.parse(source.getContent());
    }

    // Decodes by XOR-ing characters from the end with two alternating keys.
    public static String decodeString(Object obj) {
        String text = (String) obj;
        int length = text.length();
        char[] array = new char[length];
        // Works in pairs from the end: the last character uses 0x13 and the one before it 0x3e.
        // For length 3, index 2 gets 0x13, index 1 gets 0x3e and index 0 gets 0x13.
        int i = length - 1;
        while (i >= 0) {
            char c = text.charAt(i);
            int previous = i - 1;
            array[i] = (char) (c ^ 0x13);
            if (previous < 0) {
                break;
            }
            i = previous - 1;
            array[previous] = (char) (text.charAt(previous) ^ 0x3e);
        }
        return new String(array);
    }

    public CertBlock getSource() {
        return this.source;
    }

    public byte[] fetchBytes(StreamSource4 extractor) throws StreamException {
        try {
            // Only IOException from reading is caught here; a StreamException from fetchImage
            // passes through unchanged.
            return CmsUtil.readAllBytes(fetchImage(extractor).getInput());
        } catch (IOException e) {
            throw new StreamException(new StringBuilder().insert(0, FetchMessages.decodeReversedXor("")).append(e.getMessage()).toString(), e);
        }
    }

    public BufferedInput fetchImage(StreamSource4 extractor) throws StreamException {
        try {
            PdfLinkAnnotationInfo content = this.lookup.readContent();
            StreamFilter streamFilter = extractor.getFilter(content.getFlags());
            ByteArrayInputStream inputStream = new ByteArrayInputStream(content.getExtras().toByteArray());
            return new BufferedInput(content.getDestination().getId(), streamFilter.filter(inputStream));
        } catch (Exception e) {
            throw new StreamException(new StringBuilder().insert(0, NumberParser.decodeString("")).append(e.getMessage()).toString(), e);
        }
    }
}
