/*
 * Mutable holder for a text style's offset, scale, flags, clipboard text and interactive state,
 * tied to a fixed StyleOwner. The fields are public and written directly, and toString joins them
 * with decoded labels.
 */
package com.spire.pdf.packages;

public class TextStyleState {

    public final StyleOwner owner;

    public float offsetX;

    public float offsetY;

    public float scaleX;

    public float scaleY;

    public String clipboardText;

    public int flags;

    public boolean interactive;

    public boolean hasOffset;

    public TextStyleState(StyleOwner owner) {
        this.owner = owner;
        this.offsetX = 0.0F;
        this.offsetY = 0.0F;
        this.scaleX = 0.0F;
        this.scaleY = 0.0F;
        // Defaults are zero offsets and scales, an empty clipboard text rather than null, no
        // flags, and not interactive.
        this.clipboardText = "";
        this.flags = 0;
        this.interactive = false;
        this.hasOffset = false;
    }

    public void setOffset(float x , float y) {
        this.offsetX = x;
        this.offsetY = y;
        // hasOffset is set only here; assigning offsetX or offsetY directly leaves it unchanged.
        this.hasOffset = true;
    }

    @Override
    public String toString() {
        // The output leaves out owner and hasOffset.
        return new StringBuilder().
                        insert(0, Messages9.decodeString("")).
                        append(this.offsetX).
                        append(TableSizeSpec.decodeText("")).
                        append(this.offsetY).
                        append(Messages9.decodeString("")).
                        append(this.scaleX).
                        append(TableSizeSpec.decodeText("")).
                        append(this.scaleY).
                        append(Messages9.decodeString("")).
                        append(this.flags).
                        append(TableSizeSpec.decodeText("")).
                        append(this.clipboardText).
                        append(Messages9.decodeString("")).
                        append(this.interactive).
                        toString();
    }
}
