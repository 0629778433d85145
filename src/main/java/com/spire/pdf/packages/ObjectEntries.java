/*
 * Turns tagged binary entries into named attribute values. parseEntry picks a field from the
 * opcode in the entry header and fills it from the content bytes. getAttributes then reports all
 * ten fields as labelled Annotation3 objects in a fixed order, including fields no entry has set.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class ObjectEntries implements AnnotationSource {
    private Alignment flagsB = Alignment.DEFAULT;
    private Visibility modeB = Visibility.DEFAULT;
    private Orientation modeA = Orientation.DEFAULT;
    private Alignment flagsA = Alignment.DEFAULT;
    private ScaledIntValue valueSix;
    private ScaledIntValue valueFour;
    private LongValue2 valueFive;
    private LongValue2 valueThree;
    private LongValue2 valueTwo;
    private LongValue2 valueOne;

    @Override
    public Attribute2[] getNodes() {
        return new Attribute2[0];
    }

    public void processStream(BlockElement elementProcessor, Options3 options) {
    }

    /**
     * Returns false, changing nothing, when the header maps to none of the handled opcodes. The
     * numeric cases take an unsigned 16-bit value from the start of the content. FRAME_POSITION
     * reads only the first content byte. A repeated opcode overwrites the earlier value.
     */
    public boolean parseEntry(TaggedValue entry) {
        boolean flag = true;
        OpcodeKind type = OpcodeKind.fromValue(entry.getHeader().getValue());
        switch (type) {
            case LEFT:
                valueOne = new LongValue2(ByteConverter2.bytesToUnsignedShort(entry.getContent(), 0));
                break;
            case VALUE_FIVE:
                valueFive = new LongValue2(ByteConverter2.bytesToUnsignedShort(entry.getContent(), 0));
                break;
            case VALUE_THREE:
                valueThree = new LongValue2(ByteConverter2.bytesToUnsignedShort(entry.getContent(), 0));
                break;
            case TOP:
                valueTwo = new LongValue2(ByteConverter2.bytesToUnsignedShort(entry.getContent(), 0));
                break;
            case FRAME_POSITION:
                byte flagsByte = entry.getContent()[0];
                // Bits 7-6 of the flag byte select flagsB, and the pattern 3 keeps the previous
                // value. For 0x90 these bits are 10, so flagsB becomes Page.
                switch ((flagsByte & 0xFF & 0xC0) >> 6) {
                    case 0x0:
                        flagsB = Alignment.Text;
                        break;
                    case 0x1:
                        flagsB = Alignment.START;
                        break;
                    case 0x2:
                        flagsB = Alignment.Page;
                        break;
                    case 0x3:
                        break;
                }

                // Bits 5-4 select flagsA with a different mapping: 0 means START here but Text for
                // flagsB. For 0x90 these bits are 01, so flagsA also becomes Page.
                switch ((flagsByte & 0xFF & 0x30) >> 4) {
                    case 0x0:
                        flagsA = Alignment.START;
                        break;
                    case 0x1:
                        flagsA = Alignment.Page;
                        break;
                    case 0x2:
                        flagsA = Alignment.Text;
                        break;
                    case 0x3:
                        break;
                }
                break;
            case FRAME_WIDTH:
                // The mask keeps only the low 16 bits of the converted value.
                valueSix = new ScaledIntValue((ByteConverter2.bytesToUnsignedShort(entry.getContent(), 0)) & 0xffff);
                break;
            case VALUE_FOUR:
                valueFour = new ScaledIntValue((ByteConverter2.bytesToUnsignedShort(entry.getContent(), 0)) & 0xffff);
                break;
            default:
                flag = false;
                break;
        }
        return flag;
    }


    /**
     * Builds a new array on each call. Values never parsed appear as null, while the alignment,
     * visibility and orientation entries start at DEFAULT.
     */
    @Override
    public Annotation3[] getAttributes() {
        ArrayList<Annotation3> list = new ArrayList<Annotation3>();
        msArrayList.add(list, new Annotation3(BlockSource.decode(""), valueOne));
        msArrayList.add(list,new Annotation3(FontSubsetWriter.xorDecodeLabel(""), valueFive));
        msArrayList.add(list,new Annotation3(BlockSource.decode(""), valueThree));
        msArrayList.add(list,new Annotation3(FontSubsetWriter.xorDecodeLabel(""), valueTwo));
        msArrayList.add(list,new Annotation3(BlockSource.decode(""), flagsA));
        msArrayList.add(list,new Annotation3(FontSubsetWriter.xorDecodeLabel(""), flagsB));
        msArrayList.add(list,new Annotation3(BlockSource.decode(""), modeA));
        msArrayList.add(list,new Annotation3(FontSubsetWriter.xorDecodeLabel(""), valueSix));
        msArrayList.add(list,new Annotation3(BlockSource.decode(""), modeB));
        msArrayList.add(list,new Annotation3(FontSubsetWriter.xorDecodeLabel(""), valueFour));
        return (Annotation3[]) msArrayList.toArray(list,Annotation3.class);
    }
}
