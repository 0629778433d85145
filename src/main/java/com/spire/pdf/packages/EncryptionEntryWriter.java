/*
 * Fills an InfoWriter with fixed key/value string entries, in a set order, when process runs. Keys
 * and values come from the two string decoders. Many values are prefixed with the UtilityHolder
 * class name. Some keys carry a suffix taken from an object identifier's id or from PdfNameTable2
 * name constants. writeCipherEntries adds a matching pair of keys for one identifier.
 */
package com.spire.pdf.packages;

public class EncryptionEntryWriter extends PdfOperatorBase {
    private static final String EMPTY = "";
    /**
     * Holds the fully qualified UtilityHolder class name, which is prepended to many of the values
     * below so they begin with that name.
     */
    private static final String className = UtilityHolder.class.getName();

    @Override
    public void process(InfoWriter ha) {
        ha.put(BufferedByteStream.xorDecode(""), className + ContentSection.decodeString(""));
        ha.put(BufferedByteStream.xorDecode("") + DigestAlgorithms.fontMatrix,
                className + ContentSection.decodeString(""));
        // Adds the two identifier-suffixed entries for fontMatrix, both mapping to "DES", through
        // the shared helper.
        writeCipherEntries(ha, DigestAlgorithms.fontMatrix, "DES");
        ha.put(BufferedByteStream.xorDecode(""), className + ContentSection.decodeString(""));
        ha.put(BufferedByteStream.xorDecode(""), className + ContentSection.decodeString(""));
        ha.put(BufferedByteStream.xorDecode(""), className + ContentSection.decodeString(""));
        ha.put(BufferedByteStream.xorDecode(""), className + ContentSection.decodeString(""));
        ha.put(BufferedByteStream.xorDecode(""), className + ContentSection.decodeString(""));
        // Entries like this one use a decoded value on its own, without the class-name prefix.
        ha.put(BufferedByteStream.xorDecode(""), ContentSection.decodeString(""));
        ha.put(BufferedByteStream.xorDecode(""), className + ContentSection.decodeString(""));
        ha.put(BufferedByteStream.xorDecode(""), ContentSection.decodeString(""));
        ha.put(BufferedByteStream.xorDecode(""), className + ContentSection.decodeString(""));
        ha.put(BufferedByteStream.xorDecode(""), ContentSection.decodeString(""));
        ha.put(BufferedByteStream.xorDecode(""), className + ContentSection.decodeString(""));
        ha.put(BufferedByteStream.xorDecode(""), ContentSection.decodeString(""));
        ha.put(BufferedByteStream.xorDecode(""), ContentSection.decodeString(""));
        ha.put(BufferedByteStream.xorDecode(""), ContentSection.decodeString(""));
        ha.put(BufferedByteStream.xorDecode(""), className + ContentSection.decodeString(""));
        ha.put(BufferedByteStream.xorDecode(""), ContentSection.decodeString(""));
        ha.put(BufferedByteStream.xorDecode(""), className + ContentSection.decodeString(""));
        ha.put(BufferedByteStream.xorDecode(""), ContentSection.decodeString(""));
        ha.put(BufferedByteStream.xorDecode(""), className + ContentSection.decodeString(""));
        ha.put(BufferedByteStream.xorDecode(""), ContentSection.decodeString(""));
        ha.put(BufferedByteStream.xorDecode(""), "");
        // Here and at the later fontMatrix entry, a key suffixed with the identifier's id maps
        // straight to the literal "DES".
        ha.put(ContentSection.decodeString("") + DigestAlgorithms.fontMatrix, "DES");
        ha.put(BufferedByteStream.xorDecode(""), className + ContentSection.decodeString(""));
        ha.put(BufferedByteStream.xorDecode("") + DigestAlgorithms.fontMatrix, "DES");
        // From here on the roles swap: ContentSection builds the keys, and BufferedByteStream
        // builds the values or their suffixes.
        ha.put(ContentSection.decodeString(""), className + BufferedByteStream.xorDecode(""));
        ha.put(ContentSection.decodeString(""), className + BufferedByteStream.xorDecode(""));
        ha.put(ContentSection.decodeString(""), className + BufferedByteStream.xorDecode(""));
        // The next three keys join a decoded prefix to the FILTER, LENGTH and ALGORITHM name
        // constants; the same three-suffix pattern repeats at the end of the method.
        ha.put(ContentSection.decodeString("") + PdfNameTable2.FILTER, BufferedByteStream.xorDecode(""));
        ha.put(ContentSection.decodeString("") + PdfNameTable2.LENGTH, BufferedByteStream.xorDecode(""));
        ha.put(ContentSection.decodeString("") + PdfNameTable2.ALGORITHM, BufferedByteStream.xorDecode(""));
        ha.put(ContentSection.decodeString(""), className + BufferedByteStream.xorDecode(""));
        ha.put(ContentSection.decodeString(""), className + BufferedByteStream.xorDecode(""));
        ha.put(ContentSection.decodeString(""), className + BufferedByteStream.xorDecode(""));
        ha.put(ContentSection.decodeString(""), BufferedByteStream.xorDecode(""));
        ha.put(ContentSection.decodeString(""), BufferedByteStream.xorDecode(""));
        ha.put(ContentSection.decodeString(""), BufferedByteStream.xorDecode(""));
        ha.put(ContentSection.decodeString("") + PdfNameTable2.FILTER, BufferedByteStream.xorDecode(""));
        ha.put(ContentSection.decodeString("") + PdfNameTable2.LENGTH, BufferedByteStream.xorDecode(""));
        ha.put(ContentSection.decodeString("") + PdfNameTable2.ALGORITHM, BufferedByteStream.xorDecode(""));
    }
    /**
     * Puts two entries that map to the same value s: one key joins the ContentSection-decoded
     * prefix to oid.getId(), and the other joins the BufferedByteStream-decoded prefix to the same
     * id.
     */
    private void writeCipherEntries(InfoWriter ha, ObjectIdentifier2 oid, String
            s){
        ha.put(ContentSection.decodeString("") + oid.getId(), s);
        ha.put(BufferedByteStream.xorDecode("") + oid.getId(), s);
    }
}
