/*
 * Key made of four ints that sorts, compares and hashes on category, rank, index and code.
 * compareTo checks the other key against this one, so sorting gives descending order field by
 * field. For example, category 2 sorts before category 1 because compareTo returns -1 for it.
 */
package com.spire.pdf.packages;

public class StyleKey implements Comparable<StyleKey> {
    public int category;
    public int rank;
    public int index;
    public int code;

    public StyleKey(int category, int rank, int index, int code) {
        this.category = category;
        this.rank = rank;
        this.index = index;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public int compareTo(StyleKey styleKey) {
        int compare = Integer.compare(styleKey.category, category);
        if (compare == 0) {
            compare = Integer.compare(styleKey.rank, rank);
        }
        if (compare == 0) {
            compare = Integer.compare(styleKey.index, index);
        }
        if (compare == 0) {
            return Integer.compare(styleKey.code, code);
        }
        return compare;
    }

    public int getRank() {
        return rank;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof StyleKey)) {
            return false;
        }
        StyleKey styleKey = (StyleKey) obj;
        return this.rank == styleKey.rank &&
                this.index == styleKey.index &&
                this.category == styleKey.category &&
                this.code == styleKey.code;
    }

    @Override
    public int hashCode() {
        // Packs the low bits: 6 of rank at bit 26, 6 of code at bit 16, 4 of category at bit 12
        // and 8 of index. Rank 1, code 2, category 3 and index 4 give 0x04023004. Keys that differ
        // only above those bits collide, but equals still tells them apart.
        return ((rank & 63) << 26) | ((code & 63) << 16) | ((category & 15) << 12) | (index & 255);
    }

    public int getIndex() {
        return index;
    }

    public int getCategory() {
        return category;
    }

    @Override
    public String toString() {
        StyleCode valueOf = StyleCode.valueOf(code);
        // Codes without a StyleCode name fall back to hexadecimal, so 255 prints as "ff".
        String str = valueOf != null ? valueOf.toString() : Integer.toHexString(code);
        return String.format(FormatPatterns.decodeString(""),
                StyleCategory.valueOf(category),
                Integer.valueOf(rank),
                Integer.valueOf(index),
                str);
    }
}
