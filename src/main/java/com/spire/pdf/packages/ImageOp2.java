package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A group of segments in a path figure: the styled segments (each a {@link PathStyle}: its kind and
 * up to three points) drawn one after another, in order.
 */
public class ImageOp2 extends ContainerOp {
    private final ArrayList styles = new ArrayList();

    public ArrayList getStyles() {
        return styles;
    }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.recordGroup(this);
    }
}
