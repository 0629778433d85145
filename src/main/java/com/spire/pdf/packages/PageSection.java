package com.spire.pdf.packages;

/**
 * A section of a laid-out page: its size and insets as attributes (width, height, left, top,
 * bottom, right), and the groups of content placed in it.
 */
public class PageSection extends SubPath {

    public PageSection(ObjectKeyMap attributes) {
        super(attributes);
    }

    /** The size of the section's page, from its width and height attributes. */
    public SizeVector getPageSize() {
        Object width = getAttributes().get(AttrKey.Width);
        Object height = getAttributes().get(AttrKey.Height);
        return new SizeVector(width != null ? ((Float) width).floatValue() : 0.0F,
                height != null ? ((Float) height).floatValue() : 0.0F);
    }

    /** Writes the section as one frame of its page's size: its groups between beginFrame and flushFrame. */
    @Override
    public void writeTo(ContentHandler2 handler) {
        SizeVector size = getPageSize();
        handler.beginFrame(size.getWidth(), size.getHeight(), getAttributes());
        super.writeTo(handler);
        handler.flushFrame();
    }

    /** The number of groups in the section. */
    public int getCount() {
        return size();
    }
}
