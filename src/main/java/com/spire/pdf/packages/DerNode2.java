/*
 * Parses a DER encoding into a node whose tag is the first byte and, when bit 0x20 marks it
 * constructed, whose children are parsed recursively from its content; getEncoded rebuilds tag,
 * definite length and content. A node's content is either its own octets or, once any child is
 * added, the concatenated encodings of its children, recomputed on each call.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * One DER value as a tree: its tag, and either its content octets or, for a
 * constructed value, its children. It reads itself from its encoding and writes
 * that encoding back.
 */
public class DerNode2 {

    private byte tag;

    private byte[] value;

    private ArrayList<DerNode2> children;

    public DerNode2(byte tag) {
        this(tag, null);
    }

    public DerNode2(byte tag, byte[] value) {
        this.tag = tag;
        this.value = value;
    }

    /** Reads the value from its DER encoding. */
    public DerNode2(byte[] encoded) {
        if (encoded == null || encoded.length < 2) {
            throw new IllegalArgumentException("DER encoding too short");
        }
        tag = encoded[0];
        // A one-element array lets readLength advance the position past the length octets; the
        // content starts where it stops.
        int[] position = {1};
        int length = readLength(encoded, position);
        // A long-form length too large for an int comes out negative and is refused here, as is
        // one running past the array.
        if (length < 0 || position[0] + length > encoded.length) {
            throw new IllegalArgumentException("DER length beyond the data");
        }
        value = new byte[length];
        System.arraycopy(encoded, position[0], value, 0, length);
        // For a constructed tag, the first child added sets value back to null, so the content
        // copied above is then rebuilt from the children.
        if ((tag & 0x20) == 0x20) {
            int start = position[0];
            decodeChildren(encoded, start, start + length);
        }
    }

    /**
     * Short form is the byte itself; in long form the low seven bits count the big-endian length
     * bytes that follow, so 0x82 0x01 0x00 gives 256.
     */
    private static int readLength(byte[] data, int[] position) {
        int first = data[position[0]++] & 0xff;
        if ((first & 0x80) == 0) {
            return first;
        }
        int count = first & 0x7f;
        int length = 0;
        for (int i = 0; i < count; i++) {
            length = (length << 8) | (data[position[0]++] & 0xff);
        }
        return length;
    }

    private void decodeChildren(byte[] data, int start, int end) {
        int position = start;
        while (position < end) {
            int[] at = {position + 1};
            int length = readLength(data, at);
            // A child spans its tag, length octets and content: for 04 03 a b c, at ends two past
            // position and size is 2 + 3 = 5.
            int size = at[0] - position + length;
            byte[] child = new byte[size];
            System.arraycopy(data, position, child, 0, size);
            add(new DerNode2(child));
            position += size;
        }
    }

    public byte getTag() {
        return tag;
    }

    /** The content octets: those given or read, else the encodings of the children. */
    public byte[] getValue() {
        if (value == null && children != null) {
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            for (DerNode2 child : children) {
                byte[] encoded = child.getEncoded();
                content.write(encoded, 0, encoded.length);
            }
            return content.toByteArray();
        }
        // Returns a copy, so callers cannot change the stored octets; a node with neither value
        // nor children yields empty content.
        return value == null ? new byte[0] : value.clone();
    }

    public byte[] getOctets() {
        return getValue();
    }

    public byte[] getData() {
        return getValue();
    }

    public byte[] getContent() {
        return getValue();
    }

    /** Adds a child; the content then is the children's encodings. */
    public DerNode2 add(DerNode2 child) {
        if (child != null) {
            if (children == null) {
                children = new ArrayList<DerNode2>();
            }
            children.add(child);
            // Any octets given to the constructor are discarded, so the content comes only from
            // the children.
            value = null;
        }
        return child;
    }

    public DerNode2 addChild(DerNode2 child) {
        return add(child);
    }

    public int getCount() {
        return children == null ? 0 : children.size();
    }

    public int getChildCount() {
        return getCount();
    }

    public int childCount() {
        return getCount();
    }

    /** The child at the index, or none past the last. */
    public DerNode2 getChild(int index) {
        return children == null || index < 0 || index >= children.size() ? null : children.get(index);
    }

    public DerNode2 getElement(int index) {
        return getChild(index);
    }

    public DerNode2 getNode(int index) {
        return getChild(index);
    }

    /** The DER encoding: tag, length and content. */
    public byte[] getEncoded() {
        byte[] content = getValue();
        // Room for the tag, one length byte and up to four long-form length bytes.
        ByteArrayOutputStream out = new ByteArrayOutputStream(content.length + 6);
        out.write(tag);
        int length = content.length;
        if (length < 0x80) {
            out.write(length);
        } else {
            int count = 0;
            // Counts the bytes of the length: 300 is 0x012C, so count is 2 and the header is 0x82
            // 0x01 0x2C.
            for (int rest = length; rest != 0; rest >>>= 8) {
                count++;
            }
            out.write(0x80 | count);
            for (int shift = (count - 1) * 8; shift >= 0; shift -= 8) {
                out.write((length >>> shift) & 0xff);
            }
        }
        out.write(content, 0, length);
        return out.toByteArray();
    }

    public byte[] getBytes() {
        return getEncoded();
    }

    public byte[] encode() {
        return getEncoded();
    }
}
