/*
 * Holds a name and four integer margins, built either from a space-separated text spec or from
 * explicit values. Both constructors reject a name whose getType is 0, where getType is the first
 * code that GlyphList maps the name to. Margins that are never set stay 0.
 */
package com.spire.pdf.packages;

public class LayoutSpec2 {
    private String name;
    private int bottomMargin;
    private int leftMargin;
    private int topMargin;
    private int rightMargin;

    /**
     * Takes the fields in the order name, left, right, top, bottom, so a name followed by "1 2 3
     * 4" sets left 1, right 2, top 3 and bottom 4. Fields past the fifth are ignored, an empty
     * field leaves its margin at 0, and a non-numeric field throws NumberFormatException.
     */
    public LayoutSpec2(String str) {
        String[] parts = StringUtils2.splitOnChar(str, ' ');
        if (parts.length < 5) {
            throw new IllegalArgumentException(Block.decode(""));
        }
        setKey(parts[0]);
        // The name is set before this check because getType looks its codes up through getKey.
        if (getType() == 0) {
            throw new IllegalArgumentException(StringUtils2.format(ErrorMessages2.decode(""), getKey()));
        }
        if (!"".equals(parts[1])) {
            setLeft(Integer.parseInt(parts[1]));
        }
        if (!"".equals(parts[2])) {
            setRight(Integer.parseInt(parts[2]));
        }
        if (!"".equals(parts[3])) {
            setTop(Integer.parseInt(parts[3]));
        }
        if ("".equals(parts[4])) {
            return;
        }
        setBottom(Integer.parseInt(parts[4]));
    }

    /**
     * Values are taken in the same order as in the text form: left, right, top, bottom.
     */
    public LayoutSpec2(String str, int i, int i2, int i3, int i4) {
        setKey(str);
        if (getType() == 0) {
            throw new IllegalArgumentException(ErrorMessages2.decode(""));
        }
        setLeft(i);
        setRight(i2);
        setTop(i3);
        setBottom(i4);
    }

    private void setTop(int i) {
        this.topMargin = i;
    }

    private void setBottom(int i) {
        this.bottomMargin = i;
    }

    private void setKey(String str) {
        this.name = str;
    }

    private void setRight(int i) {
        this.rightMargin = i;
    }

    private void setLeft(int i) {
        this.leftMargin = i;
    }

    public int getTop() {
        return this.topMargin;
    }

    public int getBottom() {
        return this.bottomMargin;
    }

    public int getLeft() {
        return this.leftMargin;
    }

    public int[] getTypeCodes() {
        return GlyphList.getCodesByName(getKey());
    }

    public int getType() {
        // Reads element 0 directly, so a name with no codes throws ArrayIndexOutOfBoundsException
        // here and in both constructors. hasTypes tests for that case without throwing.
        return getTypeCodes()[0];
    }

    public String getKey() {
        return this.name;
    }

    public int getRight() {
        return this.rightMargin;
    }

    public boolean hasTypes() {
        return getTypeCodes().length > 0;
    }
}
