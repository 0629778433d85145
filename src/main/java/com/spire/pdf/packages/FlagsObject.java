/*
 * Holds a set of render flags and hands them to the content processor before the inherited body
 * writing; it reports type code 302. Flags come either from a raw short or from a stroke style's
 * alignment and corner values.
 */
package com.spire.pdf.packages;

public final class FlagsObject extends BaseObject {
    public FlagsObject(final short value) {
        this.flags = value;
    }

    public FlagsObject() {
    }

    /**
     * A null style leaves the flags untouched. Alignment 0 or 1 yields 0x6 and alignment 2 yields
     * 0x2. Corner 0 or 1 adds 0x6, corner 2 adds nothing, and both then add 0x8. Any other corner
     * value returns early without 0x8. For example, alignment 2 with corner 2 gives 0xA.
     */
    public FlagsObject(final StrokeStyle style) {
        if (style != null) {
            // the cases fall through on purpose so that the flags accumulate
            switch (style.getAlignment()) {
                case 0:
                    this.flags |= 0x0;
                case 1:
                    this.flags |= 0x6;
                case 2:
                    this.flags |= 0x2;
                    break;
                default:
                    break;
            }
            switch (style.getCorner()) {
                case 0:
                    this.flags |= 0x0;
                case 1:
                    this.flags |= 0x6;
                    break;
                case 2:
                    break;
                default:
                    return;
            }
            this.flags |= 0x8;
        }
    }

    @Override
    public int getTypeCode() {
        return 302;
    }

    @Override
    public void writeBody(final PdfContentProcessor processor, final ContentContext context, final int index) throws PdfException9 {
        // Flags are set before super.writeBody so the body is processed with them in effect.
        processor.setRenderFlags(this.flags);
        super.writeBody(processor, context, index);
    }
}
