/*
 * Adjusts decoded image tiles component by component: readTile asks the wrapped delegate to decode
 * a tile, then rewrites integer samples in place with a linear remap based on the component's bit
 * depth. The constructor checks the component count first, decodeTile forwards to readTile, and
 * toString lists each component's width and height.
 */
package com.spire.pdf.packages;

public class LevelTransform extends BaseTransform {
    public LevelTransform(Context3 source, Options5 options) {
        super(source, options);
        this.validateMode();
    }

    public static Context3 create(Context3 source, Options5 options) {
        return new LevelTransform(source, options);
    }

    // Only 1 or 3 levels are supported; other values are logged and reported, not propagated.
    private void validateMode() {
        if (this.componentCount != 1 && this.componentCount != 3) {
            String message = XmlAttributeUtil.unscramble("") + this.componentCount + ViewerLabels.unscramble("");
            CryptoProviderRegistry.getCurrentStore().log(3, message);

            try {
                // Throwing and catching here only prints a stack trace; construction still
                // finishes, so a caller gets an instance even with an unexpected component count.
                throw new TransformException(message);
            } catch (TransformException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public Block readTile(Block block, int component) {
        int dataType = block.getElementSize();
        // range is 2 to the power of the component's bit depth, and offset is three eighths of it,
        // for example 256 and 96 at 8 bits.
        double range = Math.pow(2.0D, (double)this.delegate.getBitDepth(component));
        double offset = 0.375D * range;
        Block result;
        if (dataType == 3) {
            IntBitmap intBlock = (IntBitmap)this.delegate.decodeTile(block, component);
            result = intBlock;
            int count = 0;

            // Each integer sample v becomes (v + range/2 - offset) * 2 - range/2, which is 2v - 64
            // at 8 bits: 10 goes to 138, then 42, then 84, then -44. The loop stops on count,
            // which runs in step with index, so each element is changed once.
            for(int index = 0; count < intBlock.data.length; ++index) {
                int value = intBlock.data[index];
                value += (int)(range / 2.0D);
                value -= (int)offset;
                value *= 2;
                value -= (int)(range / 2.0D);
                intBlock.data[index] = value;
                ++count;
            }
        } else if (dataType == 4) {
            // Floating-point tiles are logged at level 2 and returned exactly as the delegate
            // decoded them, with no remap.
            CryptoProviderRegistry.getCurrentStore().log(2, XmlAttributeUtil.unscramble(""));
            FloatMatrix2 floatBlock = (FloatMatrix2)this.delegate.decodeTile(block, component);
            result = floatBlock;
        } else {
            // Any other element size returns the given block unchanged, without asking the
            // delegate to decode it.
            result = block;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder header = StrBuilder.appendIfNotNull(new StringBuilder(ViewerLabels.unscramble("")), DataConverter.integerToString(this.componentCount));
        StringBuilder components = new StringBuilder();
        int count = 0;

        // Appends one entry per component, with its index and the width and height reported by the
        // delegate.
        for(int component = 0; count < this.componentCount; ++count) {
            StringBuilder line = StrBuilder.appendIfNotNull(
                    StrBuilder.appendIfNotNull(
                            StrBuilder.appendIfNotNull(
                                    StrBuilder.appendIfNotNull(
                                            StrBuilder.appendIfNotNull(components, "  "),
                                            XmlAttributeUtil.unscramble("")),
                                    DataConverter.integerToString(component)),
                            ViewerLabels.unscramble("")).append(this.delegate.getComponentWidth(component)),
                    XmlAttributeUtil.unscramble(""))
                    .append(this.delegate.getComponentHeight(component));
            String separator = ViewerLabels.unscramble("");
            StrBuilder.appendIfNotNull(StrBuilder.appendIfNotNull(line, separator), indent);
            component = ++component;
        }

        StringBuilder result = new StringBuilder(XmlAttributeUtil.unscramble(""));
        StrBuilder.appendIfNotNull(StrBuilder.appendObjectTo(result, header), indent);
        StrBuilder.appendIfNotNull(StrBuilder.appendObjectTo(result, components), "  ");
        return StrBuilder.appendIfNotNull(result, "").toString();
    }

    @Override
    public Block decodeTile(Block block, int component) {
        return this.readTile(block, component);
    }
}
