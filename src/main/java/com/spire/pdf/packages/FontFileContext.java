/*
 * Holds a document's text as one string split into segments, each stored in the underlying stream
 * either as code page 1252 bytes or as UTF-16. Parallel lists hold, per segment, its text start,
 * raw byte position, encoding flag and an optional font or object index; offsets carries one extra
 * closing entry for the text end. loadFrom fills these from a storage writer's head section and
 * main stream. insertText and appendText edit the text and move boundaries, the mapping methods
 * convert positions between text and bytes, and saveTo writes the segments back and records a new
 * head section.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class FontFileContext {

    /**
     * Null until loadFrom or appendText sets it; clearAll does not reset it.
     */
    public String text = null;
    /**
     * While true, appendText replaces the text instead of appending to it; the first call clears
     * the flag.
     */
    public boolean firstWrite = true;

    /**
     * One entry per segment, while offsets has one more, its last entry being the text end.
     */
    private ArrayList rawOffsets = new ArrayList();
    //rawOffsets keeps track of offsets in the raw data (where the encoding can differ, so you might have more or less bytes than chars)
    public ArrayList offsets = new ArrayList();
    //offsets keeps track of offsets in the parsed data (the text that gets displayed)
    private ArrayList encodingFlags = new ArrayList();
    //encodingFlag is true if a segment is stored in code page 1252, false if it is stored as UTF-16
    private ArrayList pendingRefs = new ArrayList();
    //handlers of the flag records, written back on save

    private ArrayList fonts = new ArrayList();
    //fonts referenced by the segments
    private ArrayList fontIndexes = new ArrayList();
    //fontIndex links the fonts to the segments.
    private ArrayList objects = new ArrayList();
    //objects referenced by the segments
    private ArrayList objectIndexes = new ArrayList();
    //objectIndex links the objects to the segments.

    private ArrayList observers = new ArrayList();
    //tables whose offsets are shifted when text is inserted

    private int indexOfObject(BasicState obj) {
        // Linear search using equals, so loadFrom stores each distinct object once and segments
        // share its index; -1 means not found.
        for (int i = 0; i < objects.size(); i++) {
            if (objects.get(i).equals(obj)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Adds shift to every entry after the one at or before offset; a negative binarySearch result
     * is treated as the complement of the insertion point, so stepping back one gives the
     * preceding entry. With entries 0, 10, 20 and offset 15 the index becomes 1 and only 20 is
     * shifted; with offset exactly 10 the entry 10 itself stays.
     */
    private void shiftOffsetsAfter(ArrayList found, long offset, long shift) {
        int index = found.binarySearch(offset);
        if (index < 0) {
            index = ~index;
            index--;
        }
        if (index + 1 < found.size() - 1) {
            for (int i = index + 1; i < found.size(); i++) {
                found.set(i, (Long) found.get(i) + shift);
            }
        } else {
            found.set(index + 1, (Long) found.get(index + 1) + shift);
        }
    }
    private int indexOfFont(ExtendedState font) {
        for (int i = 0; i < fonts.size(); i++) {
            if (fonts.get(i).equals(font)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Encodes the text as UTF-16LE and rebuilds each code unit from its low and high bytes; it
     * returns false at the first unit above 255, which makes saveTo switch every segment to
     * UTF-16.
     */
    private boolean fitsSingleByte () {
        boolean output = true;
        CodePageEncoding enc = CodePageEncoding.utf16LE();
        byte[] array = enc.encodeString(text);
        for (int i = 0; i < array.length; i += 2) {
            char c = (char) (((array[i + 1] & 0xFF) << 8) | (array[i] & 0xFF));
            if ((int) c > 255) {
                output = false;
                break;
            }
        }
        return output;
    }

    public ArrayList getObservers() {
        return observers;
    }

    public long getLength() {
        // The last offsets entry is the end of the text; with no segments the length is zero.
        if (offsets.size() == 0) {
            return 0L;
        }
        return (Long) offsets.get(offsets.size() - 1);
    }

    /**
     * An exact hit on a segment start maps to that segment's raw start. Otherwise, and also for an
     * exact hit on the closing entry, the preceding segment is used and the distance into it is
     * added, doubled for UTF-16. With offsets 0, 5, 12, raw starts 100, 200 and flags true, false,
     * offset 8 lies 3 chars into the second segment and maps to 206, and offset 12 maps to 214.
     */
    public long mapTextToRaw(long offset) {
        long output;
        int index = offsets.binarySearch(offset);
        //find the segment that contains the offset
        if (index < 0 || index == rawOffsets.size()) {
            if (index < 0) {
                index = ~index;
            }
            index--;
            // UTF-16 segments take two raw bytes per char
            long diff = offset - (Long) offsets.get(index);
            if (!(Boolean) encodingFlags.get(index)) {
                diff = 2 * diff;
            }
            output = (Long) rawOffsets.get(index) + diff;
        } else {
            output = (Long) rawOffsets.get(index);
        }
        return output;
    }
    /**
     * Inverse of mapTextToRaw: the byte distance into the segment is halved for UTF-16, so in the
     * same example raw 206 maps back to 8, and the odd raw 205 rounds down to 7. A distance larger
     * than the segment's character count throws IllegalArgumentException.
     */
    public long mapRawToText(long offset) {
        long output;
        int index = rawOffsets.binarySearch(offset);
        if (index < 0) {
            index = ~index;
            index--;
            long diff = offset - (Long) rawOffsets.get(index);
            if (!(Boolean) encodingFlags.get(index)) {
                diff = diff / 2;
            }
            if (diff > (Long) offsets.get(index + 1) - (Long) offsets.get(index)) {
                throw new IllegalArgumentException();
            }
            output = (Long) offsets.get(index) + diff;
        } else {
            output = (Long) offsets.get(index);
        }
        return output;
    }

    public static String xorDecode(final Object obj) {
        final String str=(String)obj;
        int n=str.length();
        final char[] mk=new char[n];
        while(--n>=0){
            mk[n]=(char)(str.charAt(n)^14);
            if(--n<0)break;
            mk[n]=(char)(str.charAt(n)^56);
        }
        return new String(mk);
    }


    /**
     * Empties every per-segment list; text, firstWrite and observers are kept.
     */
    private void clearAll() {
        rawOffsets.clear();
        offsets.clear();
        encodingFlags.clear();
        pendingRefs.clear();
        fonts.clear();
        fontIndexes.clear();
        objects.clear();
        objectIndexes.clear();
    }

    /**
     * Only the last offsets entry grows, so the appended characters join the last segment; offsets
     * must already hold at least one entry or the set call fails.
     */
    public void appendText(String str) {
        if (this.firstWrite) {
            this.text = str;
            offsets.set(offsets.size()-1, (long) str.length());
            this.firstWrite = false;
        } else {
            this.text = StringUtils2.concat2(this.text, str);
            offsets.set(offsets.size()-1, ((Long) offsets.get(offsets.size() - 1) + str.length()));
        }
    }

    public void loadFrom(StructuredStorageWriter xwriter) throws Exception {
        clearAll();
        // The first stream is positioned before the head section is read from it.
        xwriter.getFirstStream().getBaseStream().seek(xwriter.getHeader().baseEntry66, 0);
        //setting the position of the stream on the base position
        HeadSection head = new HeadSection();
        head.read(xwriter.getFirstStream());
        // Handlers are kept so saveTo can write the same flag records back.
        for (FlagRecord ref : (Iterable<FlagRecord>) head.flagRecords) {
            msArrayList.add(pendingRefs, ref.getHandler());
        }
        EntryList list = head.entryRecord.getContent();
        // Each short ref is a segment's text start and the last one is the text end, so the loop
        // stops one short and the end is appended after it.
        for (int i = 0; i < list.getShortRefs().size() - 1; i++) {
            msArrayList.add(offsets, list.getShortRefs().get(i));
            StyledNode node = (StyledNode) list.getLongRefs().get(i);
            // True marks a code page 1252 segment.
            msArrayList.add(encodingFlags, node.getState().isPendingFlag());
            if (node.getPrimary() != null) {
                // Exact class match: an ExtendedState primary is filed as a font and any other as
                // an object, and the unused index list gets -1 so all lists stay aligned per
                // segment.
                if (node.getPrimary().getClass().equals(ExtendedState.class) == true) {
                    int index = indexOfFont((ExtendedState) node.getPrimary());
                    if (index == -1) {
                        index = msArrayList.add(fonts, node.getPrimary());
                    }
                    msArrayList.add(fontIndexes, index);
                    msArrayList.add(objectIndexes, -1);
                } else {
                    int index = indexOfObject((BasicState) node.getPrimary());
                    if (index == -1) {
                        index = msArrayList.add(objects, node.getPrimary());
                    }
                    msArrayList.add(objectIndexes, index);
                    msArrayList.add(fontIndexes, -1);
                }
            } else {
                msArrayList.add(fontIndexes, -1);
                msArrayList.add(objectIndexes, -1);
            }
            // get segment size
            long size = (Long) list.getShortRefs().get(i + 1) - (Long) list.getShortRefs().get(i);
            //seek to the segment data
            if (node.getState().isPendingFlag()) {
                // For code page 1252 segments the stored flag word is twice the byte position, so
                // it is halved; saveTo doubles it again.
                xwriter.getMainStream().getBaseStream().setPosition(node.getState().getFlagWord() / 2L);
                msArrayList.add(rawOffsets, xwriter.getMainStream().getBaseStream().getPosition());
                if (xwriter.getSize() == 0) {
                    //remember where the first segment starts
                    xwriter.setSize(xwriter.getMainStream().getBaseStream().getPosition());
                }
                byte[] bytes = xwriter.getMainStream().readBytes((int) size);
                String string = CodePageEncoding.forCodePage(1252).decodeString(bytes);
                text = StringUtils2.concat2(text, string);
            } else {
                xwriter.getMainStream().getBaseStream().setPosition(node.getState().getFlagWord());
                msArrayList.add(rawOffsets, xwriter.getMainStream().getBaseStream().getPosition());

                if (xwriter.getSize() == 0) {
                    xwriter.setSize(xwriter.getMainStream().getBaseStream().getPosition());
                }
                // Size counts characters, so a UTF-16 segment reads twice as many bytes.
                byte[] bytes = xwriter.getMainStream().readBytes((int) size * 2);
                String string = CodePageEncoding.utf16LE().decodeString(bytes);
                text = StringUtils2.concat2(text, string);
            }
        }
        // Closing entry: the text end, one past the last segment.
        msArrayList.add(offsets, list.getShortRefs().get(list.getShortRefs().size() - 1));
    }

    public String getText() {
        return text;
    }

    public void insertText(long offset, String str, boolean customEncodingFlag) {
        // The string is edited first, and the segment lists are then adjusted around the same
        // offset.
        text=StringUtils2.insertAt(text, (int) offset, str);
        // Finds the segment whose start is at or before offset.
        int index = offsets.binarySearch(offset);
        if (index < 0) {
            index = ~index;
            index--;
        }
        // Same encoding as the target segment: nothing is split, and every later boundary moves by
        // the inserted length. With offsets 0, 5, 12, inserting two characters at 3 gives 0, 7,
        // 14.
        if (((Boolean) encodingFlags.get(index)) == customEncodingFlag) {
            if (index + 1 < offsets.size() - 1) {
                for (int i = index + 1; i < offsets.size(); i++) {
                    offsets.set(i, (Long) offsets.get(i) + str.length());
                }
            } else {
                offsets.set(index + 1, (Long) offsets.get(index + 1) + str.length());
            }
        } else {
            // Different encoding in a middle segment: a new boundary at offset splits it, and the
            // new part gets customEncodingFlag only when the old part is code page 1252, otherwise
            // UTF-16. The boundaries after it are then shifted.
            if (index + 1 < offsets.size() - 1) {
                if (((Integer) fontIndexes.get(index)) != -1) {
                    // Repeats the existing font or object index so both parts of the split share
                    // it.
                    fontIndexes.add(index, fontIndexes.get(index));
                }
                if (((Integer) objectIndexes.get(index)) != -1) {
                    objectIndexes.add(index, objectIndexes.get(index));
                }
                offsets.add(index + 1, offset);
                encodingFlags.add(index + 1, ((Boolean) encodingFlags.get(index)) ? customEncodingFlag : false);

                for (int i = index + 2; i < offsets.size(); i++) {
                    offsets.set(i, (Long) offsets.get(i) + str.length());
                }
            } else {
                // In the last segment a new closing entry, the old end plus the inserted length,
                // is appended.
                msArrayList.add(offsets, (Long) offsets.get(index + 1) + str.length());
            }
        }
        //shift the offsets held by the observing tables
        for (Iterator it = observers.iterator(); it.hasNext();) {
            // Each observing table must keep its offsets sorted, since shiftOffsetsAfter finds the
            // edit by binary search.
            IndexedTable head = (IndexedTable) it.next();
            shiftOffsetsAfter(head.getOffsets(), offset, str.length());
        }
    }

    public void saveTo(StructuredStorageWriter xwriter) throws Exception {
        String par = this.text;
        // If any character is above 255, every segment is saved as UTF-16, not only the one that
        // holds it.
        if (!fitsSingleByte()) {
            for (int i = 0; i < encodingFlags.size(); i++) {
                encodingFlags.set(i, false);
            }
        }
        EntryList eml = new EntryList(0L);
        // Writing starts at the raw position of the first loaded segment, after which rawOffsets
        // is rebuilt from the actual write positions; at least one segment must exist.
        xwriter.getDataBuffer().getBaseStream().setPosition((Long) rawOffsets.get(0));
        rawOffsets.clear();
        for (int index = 0; index < offsets.size() - 1; index++) {
            msArrayList.add(eml.getShortRefs(), offsets.get(index));
            msArrayList.add(rawOffsets, xwriter.getDataBuffer().getBaseStream().getPosition());
            //get segmentSize
            long start = (long) offsets.get(index);
            long size = (long) offsets.get(index + 1) - (long) offsets.get(index);
            // Segment text is cut from the full string using its start and the next boundary.
            String str = par.substring((int)start, (int)start + (int)size);
            if ((Boolean) encodingFlags.get(index)) {
                byte[] bytes = CodePageEncoding.forCodePage(1252).encodeString(str);
                xwriter.getDataBuffer().writeBytes(bytes);
            } else {
                byte[] bytes = CodePageEncoding.utf16LE().encodeString(str);
                xwriter.getDataBuffer().writeBytes(bytes);
            }
            BitPackedState state = new BitPackedState();
            state.setPendingFlag((Boolean) encodingFlags.get(index));
            state.setFlagWord((Long) rawOffsets.get(index));
            // Code page 1252 positions are stored doubled, matching the halving in loadFrom.
            if (state.isPendingFlag()) {
                state.setFlagWord(state.getFlagWord() * 2L);
            }
            StyledNode node = new StyledNode();
            node.setSecondary(false);
            node.setState(state);
            // A font index takes precedence over an object index; with neither, the node gets no
            // primary and secondary stays false.
            if (((Integer) fontIndexes.get(index)) != -1) {
                node.setSecondary(true);
                node.setPrimary((ExtendedState) fonts.get((Integer) fontIndexes.get(index)));
            } else if (((Integer) objectIndexes.get(index)) != -1) {
                node.setSecondary(true);
                node.setPrimary((BasicState) objects.get((Integer) objectIndexes.get(index)));
            }
            msArrayList.add(eml.getLongRefs(), node);
        }
        // Pads the buffer with zeros to the next multiple of 512. For position 1300, 1300 >> 9 is
        // 2, plus one is 3, and shifted back gives 1536, so 236 zero bytes are written.
        if (xwriter.getDataBuffer().getBaseStream().getPosition() % 512 != 0) {
            short bias = (short) ((((int) (xwriter.getDataBuffer().getBaseStream().getPosition()>> 9) + 1) << 9) - xwriter.getDataBuffer().getBaseStream().getPosition());//pad to the next 512-byte boundary
            byte[] bytes = new byte[bias];
            xwriter.getDataBuffer().writeBytes(bytes);
        }
        // Closing entry of the written list: the text end.
        msArrayList.add(eml.getShortRefs(), offsets.get(offsets.size() - 1));
        HeadSection head = new HeadSection();
        StampedRecord record = new StampedRecord();
        record.setContent(eml);
        record.setValue(eml.serializedSize());
        head.entryRecord = record;
        // Flag records read by loadFrom are written back, one per kept handler.
        for (ItemSequence3 handler : (Iterable<ItemSequence3>) pendingRefs) {
            FlagRecord ref = new FlagRecord();
            ref.setHandler(handler);
            msArrayList.add(head.flagRecords, ref);
        }
        xwriter.recordEntry(head);
        // The header gets the text length in characters.
        xwriter.getHeader().tableInt0 = par.length();
    }

    /**
     * Returns its argument unchanged; decodeString does the same.
     */
    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
