/*
 * Collects strings from a byte buffer. parseBytes wraps the data in a decoder, resets the entry
 * list and runs the base class's process. Each segment of type 70 handled by processSegment adds
 * one length-prefixed UTF-16LE string, and finishImage yields no image.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

@Experimental
public class EntryListParser extends AbstractSegmentDecoder {
    private ArrayList<String> entries;

    private EntryListParser(byte[] data) {
        super(new ParserInput(data), new ReverseLookupTable2());
    }

    private ArrayList<String> parseEntries() {
        // Created before process runs because processSegment appends into this list.
        this.entries = new ArrayList<>();
        process(new SizeVector(), false);
        return this.entries;
    }

    @Experimental
    public static ArrayList<String> parseBytes(byte[] data) {
        return new EntryListParser(data).parseEntries();
    }

    @Override
    public void initDecoder() {
    }

    @Override
    public void processSegment() {
        if (this.segmentReader.getType() == 70) {
            // The int gives a byte count, not a character count. For example, 8 bytes decode to
            // four UTF-16 code units.
            int length = this.headerReader.readInt();
            String decodeString = CodePageEncoding.utf16LE().decodeString(this.headerReader.readBytes(length));
            // the last character of the decoded text is dropped
            msArrayList.add(this.entries, decodeString.substring(0, decodeString.length() - 1));
        }
    }

    @Override
    public PdfContentNode finishImage() {
        return null;
    }
}
