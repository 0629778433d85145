/*
 * Tests cover Dictionary's insertion order, replacement, refusals and comparer-based key matching,
 * each checked after the calls that could break it. A failed add is followed by a read showing the
 * old value survived.
 */
package com.spire.ms.System.Collections.Generic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.spire.pdf.packages.ArgumentException;
import com.spire.pdf.packages.NullValueException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/**
 * The generic dictionary the fonts' and cmaps' tables are kept in: entries in the order they came,
 * a key added twice or read while absent refused, set_Item replacing in place, and keys told apart
 * by the equality comparer it was made with.
 */
public class DictionaryTest {

    /**
     * The keys are copied into a java.util.List so their order can be compared with Arrays.asList.
     */
    private static <K, V> List<K> keys(Dictionary<K, V> dictionary) {
        List<K> keys = new ArrayList<K>();
        for (K key : dictionary.getKeys()) {
            keys.add(key);
        }
        return keys;
    }

    @Test
    public void keepsEntriesInOrderReplacesInPlaceAndRefusesRepeatedAbsentAndNullKeys() {
        Dictionary<String, Integer> widths = new Dictionary<String, Integer>();
        widths.addItem("space", 250);
        widths.addItem("A", 722);
        widths.addItem("B", 667);
        // set_Item replaces the value of an existing key where it stands, but appends a new key:
        // "C" comes after "B", not in sorted order.
        widths.set_Item("A", 700);
        widths.set_Item("C", 667);
        assertEquals(java.util.Arrays.asList("space", "A", "B", "C"), keys(widths));
        assertEquals(Integer.valueOf(700), widths.get_Item("A"));
        assertTrue(widths.containsValue(667));

        // The slot starts at 1, so the null read back proves tryGetValue overwrote it on a miss.
        Object[] found = {1};
        assertFalse(widths.tryGetValue("D", found));
        assertNull(found[0]);
        assertTrue(widths.removeItemByKey("space"));
        // Removing a key that is already gone returns false rather than throwing.
        assertFalse(widths.removeItemByKey("space"));
        // Four keys minus "space" leaves three.
        assertEquals(3, widths.getCount());

        try {
            widths.addItem("B", 1);
            fail("a repeated key was added");
        } catch (ArgumentException expected) {
            // The refused add left B's earlier 667 in place.
            assertEquals(Integer.valueOf(667), widths.get_Item("B"));
        }
        try {
            widths.get_Item("space");
            fail("an absent key was read");
        } catch (KeyNotFoundException expected) {
            // refused
        }
        try {
            // Even containsKey refuses a null key.
            widths.containsKey(null);
            fail("a null key was taken");
        } catch (NullValueException expected) {
            // refused
        }
    }

    @Test
    public void theComparerDecidesWhichKeysAreTheSame() {
        // The comparer ignores case, so "Helvetica", "HELVETICA" and "helvetica" count as one key.
        Dictionary<String, String> names = new Dictionary<String, String>(new IGenericEqualityComparer<String>() {
            @Override
            public boolean equals(String x, String y) {
                return x.equalsIgnoreCase(y);
            }
        });
        names.addItem("Helvetica", "Arial");
        assertTrue(names.containsKey("HELVETICA"));
        assertEquals("Arial", names.get_Item("helvetica"));
        // Setting through another spelling replaces only the value; the first spelling stays as
        // the key, so size is 1 and the key list is just "Helvetica".
        names.set_Item("HELVETICA", "Liberation Sans");
        assertEquals(1, names.size());
        assertEquals(java.util.Arrays.asList("Helvetica"), keys(names));
        try {
            names.addItem("helvetica", "Nimbus Sans");
            fail("a key the comparer finds the same was added");
        } catch (ArgumentException expected) {
            assertEquals("Liberation Sans", names.get_Item("Helvetica"));
        }
    }
}
