/*
 * Keeps a list of integer values that is read from and written to a byte stream in one of two
 * layouts: each value halved into 16 bits, or each as a full 32-bit int. readFromStream picks the
 * layout from a flag and derives the entry count from a byte length. updateWide decides whether
 * the current values fit the halved layout. WriteTo uses whatever the flag holds at the moment it
 * runs, so call updateWide or setWide after changing the values and before writing.
 */
package com.spire.pdf.packages;

public class CompactIndexList extends AltLabels {

    /**
     * 131070 is twice 65535, the largest value whose half still fits an unsigned 16-bit short.
     */
    private static final int MAX_SMALL_VALUE = 131070;
    /**
     * When true, values go out as 16-bit halves; when false, as 32-bit ints.
     */
    private boolean wide;
    private IntList values = new IntList();

    public CompactIndexList() {

    }


    public CompactIndexList(boolean wide) {
        setWide(wide);
    }

    /** The same as {@link #WriteTo}, under the name the glyph data reader calls. */
    public void writeTo(ByteWriter2 byteWriter2) {
        WriteTo(byteWriter2);
    }

    @Override
    public void WriteTo(ByteWriter2 byteWriter2) {
        for (int i = 0; i < getValues().size(); i++) {
            if (isWide()) {
                try {
                    // Halving is exact only for even values, and updateWide chooses this layout
                    // only when every value is even. A failed write is printed and the loop goes
                    // on to the next value.
                    byteWriter2.writeShort(getValues().get(i) / 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    byteWriter2.writeInt(getValues().get(i));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public boolean isWide() {
        return wide;
    }

    public void setWide(boolean wide) {
        this.wide = wide;
    }

    public static CompactIndexList readFromStream(CmapInput input, long byteCount, boolean wide) {
        CompactIndexList indices = new CompactIndexList(wide);
        if (wide) {
            // The mask keeps the low 32 bits of byteCount as an unsigned number; for example, 10
            // bytes give 5 entries, and an odd last byte is left unread.
            int count = (int) ((byteCount & 0xFFFFFFFFL) / 2);
            for (int i = 0; i < count; i++) {
                // Each short is read unsigned and doubled back; for example, 0x8000 becomes 65536.
                indices.getValues().add((0xFFFF & input.readUnsignedShort()) * 2);
            }
        } else {
            // Four bytes per entry; for example, 10 bytes give 2 entries and the last 2 bytes are
            // not read.
            int count = (int) ((byteCount & 0xFFFFFFFFL) / 4);
            for (int i = 0; i < count; i++) {
                indices.getValues().add(input.readInt());
            }
        }
        return indices;
    }

    /**
     * Any odd value switches to the int layout at once. Otherwise the halved layout is used only
     * if the largest value is at most 131070. For example, {0, 4, 131072} are all even but too
     * large, so wide becomes false. An empty list leaves max at 0 and sets wide to true.
     */
    public void updateWide() {
        int max = 0;
        for (int i = 0; i < getValues().size(); i++) {
            int value = getValues().get(i);
            if (value % 2 != 0) {
                setWide(false);
                return;
            }
            max = Math.max(max, getValues().get(i));
        }
        setWide(max <= MAX_SMALL_VALUE);
    }

    public IntList getValues() {
        return this.values;
    }
}
