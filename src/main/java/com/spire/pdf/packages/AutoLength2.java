/*
 * Models a CSS length that is either automatic or a fixed SizedFont value; the one-argument
 * constructor and createAuto mark it auto, the two-argument constructor stores an explicit length,
 * and getCssValue renders whichever form was chosen.
 */
package com.spire.pdf.packages;

public class AutoLength2 extends Content {
    private boolean autoSize;
    private SizedFont length;

    public AutoLength2(Token3 opt) {
        super(opt);
        this.autoSize = true;
        // In this class getLength returns the field itself, which is still unset at this point, so
        // an auto instance keeps a null length.
        this.length = getLength();
    }

    public AutoLength2(Token3 opt, SizedFont length) {
        super(opt);
        this.autoSize = false;
        this.length = length;
    }

    public static AutoLength2 createAuto() {
        return new AutoLength2(Token3.getDefault());
    }

    public boolean isAuto() {
        return this.autoSize;
    }

    @Override
    public String getCssValue() {
        return isAuto() ? "auto" : getLength().toString();
    }

    public SizedFont getLength() {
        return this.length;
    }
}
