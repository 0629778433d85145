package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TypedNodeTest {

    /**
     * A format 1 context subtable (OpenType GSUB/GPOS common layout): format, coverage offset,
     * rule set count and one rule set offset per covered glyph; each rule set starts with its
     * rule count.
     */
    @Test
    public void formatOneChildIsTheRuleSetAtItsOffset() {
        byte[] table = {
                0, 1, 0, 10, 0, 2, 0, 18, 0, 20,
                0, 1, 0, 2, 0, 5, 0, 6, // coverage format 1: glyphs 5 and 6
                0, 3, // rule set 0: three rules
                0, 7 }; // rule set 1: seven rules
        TypedNode node = new TypedNode(ByteBuffer3.wrap(table), 0, false);
        assertEquals(1, node.index);
        assertEquals(3, node.getChild(0).size());
        assertEquals(7, node.getChild(1).size());
    }
}
