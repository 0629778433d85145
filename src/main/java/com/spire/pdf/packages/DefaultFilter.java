package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class DefaultFilter extends StreamBase implements PictureEffectFilter {
    public DefaultFilter() {
        super(new BlockMac(new BlockEngine()));
    }

    /**
     * Applies the picture's effects to its image paint: an opacity (a number from 0 to 1) scales the
     * paint's opacity, a transform is appended to the paint's transform.
     */
    @Override
    public void apply(AlphaEffect paint, GraphicsContext4 context, ArrayList effects) {
        for (int i = 0; i < effects.size(); i++) {
            Object effect = effects.get_Item(i);
            if (effect instanceof Number) {
                float alpha = ((Number)effect).floatValue();
                paint.setAlpha(paint.getOpacity() == -3.4028235E38F ? alpha : paint.getOpacity() * alpha);
            } else if (effect instanceof AffineMatrix8) {
                paint.getMatrix().concatenate((AffineMatrix8)effect, 1);
            }
        }
    }
}
