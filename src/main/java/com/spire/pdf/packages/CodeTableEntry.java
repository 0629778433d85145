/*
 * Parses a stored table entry into a mode and two colour bounds and exposes them as attributes.
 * The byte constructor picks a format by length. Exactly two bytes go through PackedColor and are
 * converted to a SerializedPair. Any other length is first checked for the empty marker, and
 * otherwise parsed as a SerializedPair after its leading byte is skipped. The pair's style is
 * looked up in typeMap to get the mode, and its two colours become primaryBounds and
 * secondaryBounds for writeEntries and getAttributes.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class CodeTableEntry implements AnnotationSource {

    /**
     * Static lookup from SourceStyle to EntryMode, filled once when the class loads. Several
     * styles share a mode: STYLE_17 to STYLE_19, STYLE_23 to STYLE_25 and STYLE_54 all map to
     * MODE_1, and STYLE_30 and STYLE_31 both map to MODE_22. The field is public and non-final, so
     * entries parsed after a change to it see the changed mapping.
     */
    public static Hashtable typeMap = new Hashtable();

    static {
        typeMap.addItem(SourceStyle.STYLE_1, EntryMode.MODE_1);
        typeMap.addItem(SourceStyle.STYLE_2, EntryMode.MODE_2);
        typeMap.addItem(SourceStyle.STYLE_3, EntryMode.MODE_3);
        typeMap.addItem(SourceStyle.STYLE_4, EntryMode.MODE_4);
        typeMap.addItem(SourceStyle.STYLE_5, EntryMode.MODE_5);
        typeMap.addItem(SourceStyle.STYLE_6, EntryMode.MODE_6);
        typeMap.addItem(SourceStyle.STYLE_7, EntryMode.MODE_7);
        typeMap.addItem(SourceStyle.STYLE_8, EntryMode.MODE_8);
        typeMap.addItem(SourceStyle.STYLE_9, EntryMode.MODE_9);
        typeMap.addItem(SourceStyle.STYLE_10, EntryMode.MODE_10);
        typeMap.addItem(SourceStyle.STYLE_11, EntryMode.MODE_11);
        typeMap.addItem(SourceStyle.STYLE_12, EntryMode.MODE_12);
        typeMap.addItem(SourceStyle.STYLE_13, EntryMode.MODE_13);
        typeMap.addItem(SourceStyle.STYLE_14, EntryMode.MODE_14);
        typeMap.addItem(SourceStyle.STYLE_15, EntryMode.MODE_15);
        typeMap.addItem(SourceStyle.STYLE_16, EntryMode.MODE_16);
        typeMap.addItem(SourceStyle.STYLE_17, EntryMode.MODE_1);
        typeMap.addItem(SourceStyle.STYLE_18, EntryMode.MODE_1);
        typeMap.addItem(SourceStyle.STYLE_19, EntryMode.MODE_1);
        typeMap.addItem(SourceStyle.STYLE_20, EntryMode.MODE_17);
        typeMap.addItem(SourceStyle.STYLE_21, EntryMode.MODE_18);
        typeMap.addItem(SourceStyle.STYLE_22, EntryMode.MODE_19);
        typeMap.addItem(SourceStyle.STYLE_23, EntryMode.MODE_1);
        typeMap.addItem(SourceStyle.STYLE_24, EntryMode.MODE_1);
        typeMap.addItem(SourceStyle.STYLE_25, EntryMode.MODE_1);
        typeMap.addItem(SourceStyle.STYLE_26, EntryMode.MODE_20);
        typeMap.addItem(SourceStyle.STYLE_27, EntryMode.MODE_3);
        typeMap.addItem(SourceStyle.STYLE_28, EntryMode.MODE_4);
        typeMap.addItem(SourceStyle.STYLE_29, EntryMode.MODE_21);
        typeMap.addItem(SourceStyle.STYLE_30, EntryMode.MODE_22);
        typeMap.addItem(SourceStyle.STYLE_31, EntryMode.MODE_22);
        typeMap.addItem(SourceStyle.STYLE_32, EntryMode.MODE_5);
        typeMap.addItem(SourceStyle.STYLE_33, EntryMode.MODE_7);
        typeMap.addItem(SourceStyle.STYLE_34, EntryMode.MODE_23);
        typeMap.addItem(SourceStyle.STYLE_35, EntryMode.MODE_23);
        typeMap.addItem(SourceStyle.STYLE_36, EntryMode.MODE_24);
        typeMap.addItem(SourceStyle.STYLE_37, EntryMode.MODE_8);
        typeMap.addItem(SourceStyle.STYLE_38, EntryMode.MODE_25);
        typeMap.addItem(SourceStyle.STYLE_39, EntryMode.MODE_25);
        typeMap.addItem(SourceStyle.STYLE_40, EntryMode.MODE_9);
        typeMap.addItem(SourceStyle.STYLE_41, EntryMode.MODE_26);
        typeMap.addItem(SourceStyle.STYLE_42, EntryMode.MODE_26);
        typeMap.addItem(SourceStyle.STYLE_43, EntryMode.MODE_10);
        typeMap.addItem(SourceStyle.STYLE_44, EntryMode.MODE_27);
        typeMap.addItem(SourceStyle.STYLE_45, EntryMode.MODE_27);
        typeMap.addItem(SourceStyle.STYLE_46, EntryMode.MODE_11);
        typeMap.addItem(SourceStyle.STYLE_47, EntryMode.MODE_12);
        typeMap.addItem(SourceStyle.STYLE_48, EntryMode.MODE_13);
        typeMap.addItem(SourceStyle.STYLE_49, EntryMode.MODE_28);
        typeMap.addItem(SourceStyle.STYLE_50, EntryMode.MODE_29);
        typeMap.addItem(SourceStyle.STYLE_51, EntryMode.MODE_14);
        typeMap.addItem(SourceStyle.STYLE_52, EntryMode.MODE_30);
        typeMap.addItem(SourceStyle.STYLE_53, EntryMode.MODE_30);
        typeMap.addItem(SourceStyle.STYLE_54, EntryMode.MODE_1);
    }

    /**
     * Stays DEFAULT for an empty-marker entry and for the no-argument constructor, because only
     * the parsing path assigns it.
     */
    private EntryMode mode = EntryMode.DEFAULT;
    /**
     * Set only when the byte constructor finds the empty marker, in which case both bounds stay
     * null.
     */
    private boolean isEmptyMarker = false;


    private BoundsValue primaryBounds;
    private BoundsValue secondaryBounds;

    public CodeTableEntry() {
    }

    /**
     * Delegates to the byte constructor with the tag's content, so the same length-based format
     * choice applies.
     */
    public CodeTableEntry(TaggedValue tag) throws Exception {
        this(tag.getContent());
    }

    /**
     * Exceptions from the parsers propagate. Input of exactly two bytes selects the compact form;
     * any other length must be long enough for the read at offset 4.
     */
    public CodeTableEntry(byte[] bytes) throws Exception {
        SerializedPair tableEntry = null;
        if (bytes.length == 2) {
            InputReader is = new InputReader(new ByteArrayStream(bytes));
            PackedColor packedTableEntry = new PackedColor();
            packedTableEntry.encode(is);
            tableEntry = packedTableEntry.toPacked();
        } else {
            // all bits set at offset 4 marks an empty entry
            long emptyMarker = BigEndianReader.bytesToUnsignedInt(bytes, 4) & 0xFFFFFFFFL;
            if (emptyMarker == 0xffffffffL) {
                isEmptyMarker = true;
                // Returning here leaves mode at DEFAULT and both bounds null, so writeEntries adds
                // nothing for this entry.
                return;
            } else {
                InputReader is = new InputReader(new ByteArrayStream(bytes));
                // The leading byte is consumed so that the pair is parsed from the rest of the
                // array.
                is.readByte();
                tableEntry = new SerializedPair();
                tableEntry.encode(is);
            }
        }
        // The parsed style must be a key in typeMap for mode to receive a mapped value.
        mode = (EntryMode) typeMap.get(tableEntry.getMode().getStyle());
        // Each bound is built from the red, green and blue components of the matching colour.
        primaryBounds = new BoundsValue(tableEntry.getFirst().getRed(), tableEntry.getFirst().getGreen(), tableEntry.getFirst().getBlue());
        secondaryBounds = new BoundsValue(tableEntry.getSecond().getRed(), tableEntry.getSecond().getGreen(), tableEntry.getSecond().getBlue());
    }

    @Override
    public Attribute2[] getNodes() {
        // Entries have no child nodes; each call returns a new empty array.
        Attribute2[] collection = new Attribute2[]{};
        return collection;
    }

    public void setPrimaryBounds(BoundsValue PrimaryBoundingBox) {
        primaryBounds = PrimaryBoundingBox;
    }



    /**
     * Adds at most two attributes, secondary first and then primary, each only when that bound is
     * non-null. The value text comes from the bound's getText.
     */
    public void writeEntries(BlockElement entryElement) {
        BoundsValue secondaryBounds = this.getSecondaryBounds();
        if (this.getSecondaryBounds() != null) {
            entryElement.addAttribute(new XslFoElement(NameLookup.decode(""), (new StringBuilder()).insert(0, "").append(secondaryBounds.getText()).toString()));
        }

        BoundsValue primaryBounds = this.getPrimaryBounds();
        if (this.getPrimaryBounds() != null) {
            entryElement.addAttribute(new XslFoElement(EntryNames.decode(""), (new StringBuilder()).insert(0, "").append(primaryBounds.getText()).toString()));
        }

    }

    public BoundsValue getSecondaryBounds() {
        return this.secondaryBounds;
    }

    public void setSecondaryBounds(BoundsValue SecondaryBoundingBox) {
        secondaryBounds = SecondaryBoundingBox;
    }

    @Override
    public Attribute3[] getAttributes() {
        // Unlike writeEntries, all three attributes are always added, in the order mode, primary,
        // secondary, even when a value is null.
        ArrayList list = new ArrayList<>();
        msArrayList.add(list, new Attribute3(NameLookup.decode(""), mode));
        msArrayList.add(list, new Attribute3(EntryNames.decode(""), primaryBounds));
        msArrayList.add(list, new Attribute3("", secondaryBounds));
        return (Attribute3[]) msArrayList.toArray(list, Attribute3.class);
    }


    public BoundsValue getPrimaryBounds() {
        return primaryBounds;
    }
}
