package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The string-to-int dictionary the content parsers look their codes up in: it keeps each key's
 * last value through growth, answers a missing key with its no-value mark, and refuses to add a
 * key twice.
 */
public class StringIntMapTest {

    @Test
    public void keepsEntriesThroughGrowthAndRefusesAKeyAddedTwice() {
        StringIntMap map = new StringIntMap();
        for (int i = 0; i < 50; i++) {
            map.put("k" + i, i);
        }
        assertEquals(0, map.get("k0"));
        assertEquals(49, map.get("k49"));
        assertTrue(StringIntMap.isNoValue(map.get("x")));

        map.put("k3", 300);
        assertEquals(300, map.get("k3"));
        int walked = 0;
        for (StringIntMapEnumerator entries = map.iterator(); entries.moveNext();) {
            assertEquals(map.get(entries.getKey()), entries.getValue());
            walked++;
        }
        assertEquals(50, walked);
        try {
            map.putNew("k3", 8);
            fail("a key added twice");
        } catch (IllegalStateException expected) {
        }
        assertEquals(300, map.get("k3"));
    }
}
