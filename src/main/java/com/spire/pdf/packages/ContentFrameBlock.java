package com.spire.pdf.packages;

/**
 * How the text around a Word paragraph's frame flows beside it: the frame's wrapping, from its
 * sprmPWr property ([MS-DOC]: 0 auto, 1 not beside, 2 around, 3 none, 4 tight, 5 through),
 * written as the XSL-FO intrusion-displace trait of the frame's block.
 */
public class ContentFrameBlock {
    private static final String[] DISPLACE = { "auto", "block", "line", "none", "line", "line" };

    private int wrap = -1;

    /** Takes the property when it is the frame's wrapping; tells whether it was. */
    public boolean readProperty(TaggedValue property) {
        if (OpcodeKind.fromCode(property.getHeader().getValue()) != OpcodeKind.FRAME_WRAP) {
            return false;
        }
        this.wrap = property.getContent()[0] & 0xFF;
        return true;
    }

    /**
     * The kind of the frame's block: a frame that text does not wrap at all lies over the text in
     * a container of its own (UNIQUE); null for the others, which share one by geometry.
     */
    public SwitchEnumA getType() {
        return wrap == 3 ? SwitchEnumA.UNIQUE : null;
    }

    /** Writes the frame's wrapping as an attribute of its block, the name after the given prefix. */
    public void writeBlock(BlockElement element, String prefix) {
        if (wrap >= 0 && wrap < DISPLACE.length) {
            element.addAttribute(new XslFoElement(prefix + "intrusion-displace", DISPLACE[wrap]));
        }
    }
}
