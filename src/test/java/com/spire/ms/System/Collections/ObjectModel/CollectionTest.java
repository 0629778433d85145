/*
 * The single test adds through the IList view of a KeyedCollection subclass and reads the item
 * back by the key its getKeyForItem computes.
 */
package com.spire.ms.System.Collections.ObjectModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The collection base: its IList view goes through the members a subclass overrides. */
public class CollectionTest {

    @Test
    public void addingThroughTheIListViewKeysTheItem() {
        KeyedCollection<String, String> byInitial = new KeyedCollection<String, String>() {
            @Override
            public String getKeyForItem(String item) {
                return item.substring(0, 1);
            }
        };
        // The first item lands at index 0 and is keyed by getKeyForItem as "a", the first letter
        // of "apple".
        assertEquals(0, byInitial.getIList().addItem("apple"));
        assertTrue(byInitial.containsKey("a"));
        assertEquals("apple", byInitial.get_Item("a"));
    }
}
