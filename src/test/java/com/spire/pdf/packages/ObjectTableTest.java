package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Color;

import org.junit.Test;

/** A metafile's object table: an index with the high bit set names a stock object (MS-EMF 2.1.31). */
public class ObjectTableTest {

    private static int argbOf(Object brush) {
        return ((GuardedValue) brush).getValue().getArgb();
    }

    @Test
    public void stockIndicesGiveTheStockBrushes() {
        ObjectTable table = new ObjectTable();
        assertEquals(Color.BLACK.getRGB(), argbOf(table.getObject(0x80000004)));
        assertEquals(0, argbOf(table.getObject(0x80000005)) >>> 24);
        assertEquals(Color.WHITE.getRGB(), argbOf(table.getObject(0x80000012)));
        assertNull(table.getObject(0x8000000A));
    }

    @Test
    public void aDeviceContextStartsWithTheWhiteBrush() {
        assertEquals(Color.WHITE.getRGB(), argbOf(new GraphicsState3(new SizeVector(10, 10)).getBrush()));
    }
}
