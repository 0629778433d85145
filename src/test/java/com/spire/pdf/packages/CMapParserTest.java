package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class CMapParserTest {

    @Test
    public void splitAtSpacesReadsTwoByteCodes() {
        CMapParser parser = new CMapParser();
        parser.forwardMap.put(new CMapCode(0x0020, 4), new ArrayList<CMapCode>());
        parser.forwardMap.put(new CMapCode(0x0041, 4), new ArrayList<CMapCode>());
        assertEquals(Arrays.asList(false, true, false), parser.splitAtSpaces("\u0000\u0041\u0000\u0020\u0000\u0041"));
    }
}
