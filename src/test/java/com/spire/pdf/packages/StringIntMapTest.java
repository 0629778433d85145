package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The string-to-int dictionary the content parsers look their codes up in: it keeps each key's
 * last value through growth and removals, answers a missing key with its no-value mark, and
 * refuses to add a key twice.
 */
public class StringIntMapTest {

    @Test
    public void keepsEntriesThroughGrowthRemovalAndReuse() {
        StringIntMap map = new StringIntMap();
        for (int i = 0; i < 50; i++) {
            map.put("k" + i, i);
        }
        assertEquals(50, map.size());
        assertEquals(0, map.get("k0"));
        assertEquals(49, map.get("k49"));
        assertTrue(StringIntMap.isNoValue(map.get("x")));

        map.put("k3", 300);
        assertEquals(300, map.get("k3"));
        assertTrue(map.remove("k3"));
        assertFalse(map.remove("k3"));
        assertFalse(map.containsKey("k3"));
        assertFalse(map.containsValue(300));
        assertEquals(49, map.size());

        map.put("new", 7);
        assertEquals(7, map.get("new"));
        assertEquals(4, map.get("k4"));
        int walked = 0;
        for (StringIntMapEnumerator entries = map.iterator(); entries.moveNext();) {
            assertEquals(map.get(entries.getKey()), entries.getValue());
            walked++;
        }
        assertEquals(50, walked);
        try {
            map.putNew("new", 8);
            fail("a key added twice");
        } catch (IllegalStateException expected) {
        }
        assertEquals(7, map.get("new"));

        map.clear();
        assertEquals(0, map.size());
        assertFalse(map.containsKey("k1"));
    }

    @Test
    public void matchesKeysWithoutCaseWhenAskedTo() {
        StringIntMap map = new StringIntMap(false);
        map.put("Abc", 1);
        assertEquals(1, map.get("aBC"));
        map.put("ABC", 2);
        assertEquals(1, map.size());
        assertEquals(2, map.get("abc"));
        assertTrue(StringIntMap.isNoValue(new StringIntMap().get("abc")));
    }
}
