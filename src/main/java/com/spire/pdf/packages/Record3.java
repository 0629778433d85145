package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A DICT of a CFF font (the top DICT, a font DICT of the FDArray, or a private
 * DICT): its operator entries in order, each with its operands kept as they
 * were encoded, so that a DICT read and written again is unchanged except for
 * the entries that were set. Offsets that are set after the DICT has been
 * measured are written in the fixed 5-byte form, so setting them does not
 * change its length.
 */
public class Record3 {
    private static final int CHARSET = 15;
    private static final int CHAR_STRINGS = 17;
    private static final int PRIVATE = 18;
    private static final int SUBRS = 19;
    private static final int ROS = 1230;
    private static final int FD_ARRAY = 1236;
    private static final int FD_SELECT = 1237;
    private static final int[] OFFSET_OPERATORS = {CHARSET, CHAR_STRINGS, PRIVATE, SUBRS, FD_ARRAY, FD_SELECT};

    /** One entry: an operator (a two-byte operator 12 x as 1200 + x) and its encoded operands. */
    private static final class Entry {
        final int operator;
        final List<byte[]> operands = new ArrayList<byte[]>();

        Entry(int operator) {
            this.operator = operator;
        }
    }

    private final List<Entry> entries = new ArrayList<Entry>();

    /** Reads the entries of the DICT. */
    public Record3(byte[] data) {
        List<byte[]> operands = new ArrayList<byte[]>();
        int pos = 0;
        while (pos < data.length) {
            int b0 = data[pos] & 0xFF;
            if (b0 <= 21) {
                int operator = b0;
                pos++;
                if (b0 == 12) {
                    operator = 1200 + (data[pos++] & 0xFF);
                }
                Entry entry = new Entry(operator);
                entry.operands.addAll(operands);
                entries.add(entry);
                operands.clear();
                continue;
            }
            int length = operandLength(data, pos);
            byte[] operand = new byte[length];
            System.arraycopy(data, pos, operand, 0, length);
            operands.add(operand);
            pos += length;
        }
    }

    private static int operandLength(byte[] data, int pos) {
        int b0 = data[pos] & 0xFF;
        if (b0 >= 32 && b0 <= 246) {
            return 1;
        }
        if (b0 >= 247 && b0 <= 254) {
            return 2;
        }
        if (b0 == 28) {
            return 3;
        }
        if (b0 == 29) {
            return 5;
        }
        if (b0 == 30) {
            int end = pos + 1;
            while (end < data.length) {
                int b = data[end++] & 0xFF;
                if ((b & 0x0F) == 0x0F || (b >> 4) == 0x0F) {
                    break;
                }
            }
            return end - pos;
        }
        throw new IllegalStateException("CFF DICT operand byte " + b0);
    }

    private static int intValue(byte[] operand) {
        int b0 = operand[0] & 0xFF;
        if (b0 >= 32 && b0 <= 246) {
            return b0 - 139;
        }
        if (b0 >= 247 && b0 <= 250) {
            return (b0 - 247) * 256 + (operand[1] & 0xFF) + 108;
        }
        if (b0 >= 251 && b0 <= 254) {
            return -(b0 - 251) * 256 - (operand[1] & 0xFF) - 108;
        }
        if (b0 == 28) {
            return (short) (((operand[1] & 0xFF) << 8) | (operand[2] & 0xFF));
        }
        if (b0 == 29) {
            return ((operand[1] & 0xFF) << 24) | ((operand[2] & 0xFF) << 16) | ((operand[3] & 0xFF) << 8)
                    | (operand[4] & 0xFF);
        }
        throw new IllegalStateException("CFF DICT operand is not an integer");
    }

    private static byte[] fixedInt(int value) {
        return new byte[] {29, (byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /** The value in the same encoded width as the operand it replaces where it fits, else in 5 bytes. */
    private static byte[] intLike(byte[] previous, int value) {
        if (previous != null && previous.length == 3 && previous[0] == 28 && value >= -32768 && value <= 32767) {
            return new byte[] {28, (byte) (value >> 8), (byte) value};
        }
        if (previous != null && previous.length == 1 && value >= -107 && value <= 107) {
            return new byte[] {(byte) (value + 139)};
        }
        if (previous != null && previous.length == 2 && value >= 108 && value <= 1131) {
            return new byte[] {(byte) ((value - 108) / 256 + 247), (byte) ((value - 108) % 256)};
        }
        if (previous != null && previous.length == 2 && value <= -108 && value >= -1131) {
            return new byte[] {(byte) ((-value - 108) / 256 + 251), (byte) ((-value - 108) % 256)};
        }
        return fixedInt(value);
    }

    private Entry find(int operator) {
        for (Entry entry : entries) {
            if (entry.operator == operator) {
                return entry;
            }
        }
        return null;
    }

    private int get(int operator, int index) {
        Entry entry = find(operator);
        return entry == null || entry.operands.size() <= index ? 0 : intValue(entry.operands.get(index));
    }

    private void set(int operator, int index, int value) {
        Entry entry = find(operator);
        if (entry == null) {
            entry = new Entry(operator);
            entries.add(entry);
        }
        while (entry.operands.size() <= index) {
            entry.operands.add(fixedInt(0));
        }
        entry.operands.set(index, intLike(entry.operands.get(index), value));
    }

    private void remove(int operator) {
        Entry entry = find(operator);
        if (entry != null) {
            entries.remove(entry);
        }
    }

    /** Writes every offset operand in the fixed 5-byte form. */
    public void normalizeEntries() {
        for (Entry entry : entries) {
            for (int op : OFFSET_OPERATORS) {
                if (entry.operator == op) {
                    for (int i = 0; i < entry.operands.size(); i++) {
                        entry.operands.set(i, fixedInt(intValue(entry.operands.get(i))));
                    }
                }
            }
        }
    }

    /** Makes room, in 5-byte form, for the offsets of the charset, FDSelect, CharStrings and FDArray. */
    public void reserveOffsets() {
        for (int op : new int[] {CHARSET, FD_SELECT, CHAR_STRINGS, FD_ARRAY}) {
            int value = get(op, 0);
            remove(op);
            Entry entry = new Entry(op);
            entry.operands.add(fixedInt(value));
            entries.add(entry);
        }
    }

    /** Whether the font is CID-keyed (the DICT has a ROS entry). */
    public boolean isComposite() {
        return find(ROS) != null;
    }

    /** The offset of the CharStrings INDEX. */
    public int getGlyphDataOffset() {
        return get(CHAR_STRINGS, 0);
    }

    public int getGlyphWidthsOffset() {
        return getGlyphDataOffset();
    }

    public void setGlyphWidthsOffset(int offset) {
        set(CHAR_STRINGS, 0, offset);
    }

    /** The offset of the charset; 0 when there is none. */
    public int getEncodingOffset() {
        return get(CHARSET, 0);
    }

    public void setEncodingOffset(int offset) {
        set(CHARSET, 0, offset);
    }

    public void removeEncodingOffset() {
        remove(CHARSET);
    }

    /** The offset of the FDSelect. */
    public int getBlockOffset() {
        return get(FD_SELECT, 0);
    }

    public void setBlockOffset(int offset) {
        set(FD_SELECT, 0, offset);
    }

    /** The offset of the FDArray INDEX. */
    public int getEntriesOffset() {
        return get(FD_ARRAY, 0);
    }

    public void setEntriesOffset(int offset) {
        set(FD_ARRAY, 0, offset);
    }

    /** The size and the offset of the private DICT; null when the DICT names none. */
    public int[] getPrivateInfo() {
        return find(PRIVATE) == null ? null : new int[] {getSecondarySize(), getSecondaryOffset()};
    }

    /** The size of the private DICT. */
    public int getSecondarySize() {
        return get(PRIVATE, 0);
    }

    public void setSecondarySize(int size) {
        set(PRIVATE, 0, size);
    }

    /** The offset of the private DICT. */
    public int getSecondaryOffset() {
        return get(PRIVATE, 1);
    }

    public void setSecondaryOffset(int offset) {
        set(PRIVATE, 1, offset);
    }

    /** The offset of the local subroutines, from the start of the private DICT. */
    public int getPayloadOffset() {
        return get(SUBRS, 0);
    }

    public void setPayloadOffset(int offset) {
        set(SUBRS, 0, offset);
    }

    public void removePayloadOffset() {
        remove(SUBRS);
    }

    public byte[] toBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Entry entry : entries) {
            for (byte[] operand : entry.operands) {
                out.write(operand, 0, operand.length);
            }
            if (entry.operator >= 1200) {
                out.write(12);
                out.write(entry.operator - 1200);
            } else {
                out.write(entry.operator);
            }
        }
        return out.toByteArray();
    }

    public int encodedLength() {
        return toBytes().length;
    }

    public void write(ByteWriter2 writer) {
        writer.writeBytes(toBytes());
    }
}
