package com.spire.pdf.packages;

/**
 * Resolves a style sheet's colour value against the element it is used on: a value that holds a
 * colour gives it; an empty one (the current colour) takes the element's bound base colour, else
 * the default solid colour.
 */
public class ResourceHolder2 {
    private final TextDecoderA value;
    private final PropertyNode context;

    public ResourceHolder2(TextDecoderA value, PropertyNode context) {
        this.value = value;
        this.context = context;
    }

    public PdfColor getResource() {
        if (this.value != null && !this.value.isEmpty()) {
            return this.value.getColor();
        }
        PdfColor base = this.context != null ? this.context.getBaseValue() : null;
        return base != null ? base : SolidColorList.createDefault().getValue().toColor();
    }
}
