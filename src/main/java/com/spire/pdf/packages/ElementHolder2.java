/*
 * Wraps one TableDirectoryReader in a public final field beside four int constants; the private
 * constructor leaves creation to this class alone.
 */
package com.spire.pdf.packages;

public final class ElementHolder2 {
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_EIGHT = 8;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_ZERO = 0;

    public final TableDirectoryReader inner;

    private ElementHolder2(TableDirectoryReader tableDirectoryReader) {
        this.inner = tableDirectoryReader;
    }
}
