package com.spire.ms.System.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.spire.pdf.packages.ArgumentException;
import com.spire.pdf.packages.TagComparator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import org.junit.Test;

/**
 * The sorted list a TrueType font's table directory is ordered by (the tags in ascending order,
 * as the TrueType specification asks, under the writer's tag comparer) and the text extractor
 * groups text runs by their start offsets in: keys kept in order whatever order they come in,
 * found again by key and by index, a key added twice refused, a key set again replaced in place.
 */
public class SortedListTest {

    // the keys in index order and in the order the list's entries are walked
    private static void assertOrder(TreeMap<Object, Object> expected, SortedList list) {
        assertEquals(expected.size(), list.size());
        int index = 0;
        Iterator<DictionaryEntry> entries = list.iterator();
        for (Map.Entry<Object, Object> entry : expected.entrySet()) {
            assertEquals(entry.getKey(), list.getKey(index));
            assertEquals(entry.getValue(), list.getByIndex(index));
            assertEquals(entry.getValue(), list.get_Item(entry.getKey()));
            DictionaryEntry walked = entries.next();
            assertEquals(entry.getKey(), walked.getKey());
            assertEquals(entry.getValue(), walked.getValue());
            index++;
        }
        assertFalse(entries.hasNext());
    }

    @Test
    public void fontTableTagsComeBackInTagOrderAndARepeatedTagIsRefused() {
        String[] tags = {"post", "name", "cmap", "OS/2", "glyf", "head", "hhea", "prep", "loca", "maxp", "cvt ", "hmtx", "fpgm"};
        SortedList list = new SortedList(new TagComparator(null));
        TreeMap<Object, Object> expected = new TreeMap<Object, Object>();
        for (String tag : tags) {
            list.addItem(tag, tag.toUpperCase());
            expected.put(tag, tag.toUpperCase());
        }
        assertOrder(expected, list);
        assertEquals("OS/2", list.getKey(0));
        try {
            list.addItem("glyf", "again");
            fail("a tag added twice");
        } catch (ArgumentException expectedFailure) {
            // the list is left as it was
        }
        assertOrder(expected, list);
    }

    @Test
    public void startOffsetsStayInOrderAsEntriesAreSetAgainAndRemoved() {
        SortedList list = new SortedList();
        TreeMap<Object, Object> expected = new TreeMap<Object, Object>();
        Random random = new Random(11);
        List<Double> offsets = new ArrayList<Double>();
        for (int i = 0; i < 40; i++) {
            Double offset = Math.floor(random.nextDouble() * 6000) / 10;
            offsets.add(offset);
            list.set_Item(offset, i);
            expected.put(offset, i);
        }
        assertOrder(expected, list);
        // set again: replaced where it stands
        list.set_Item(offsets.get(7), "replaced");
        expected.put(offsets.get(7), "replaced");
        assertOrder(expected, list);
        assertNull(list.get_Item(-1.0));
        assertFalse(list.containsKey(-1.0));
        // removed by key and by index
        list.removeItem(offsets.get(3));
        expected.remove(offsets.get(3));
        list.removeAt(0);
        expected.remove(expected.firstKey());
        assertOrder(expected, list);
    }
}
