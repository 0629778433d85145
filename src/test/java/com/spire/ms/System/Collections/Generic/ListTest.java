/*
 * Tests check the library's List against worked index arithmetic: each test builds a list with
 * listOf and compares the outcome of range inserts, removals, searches and bounds checks with
 * hand-traced arrays. lessThan builds the predicate the find methods take.
 */
package com.spire.ms.System.Collections.Generic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.spire.pdf.packages.ArgumentException;
import com.spire.pdf.packages.CalendarException;
import com.spire.pdf.packages.OperationBase2;
import org.junit.Test;

/** The library's List keeps the rules of the .NET List&lt;T&gt; it stands for. */
public class ListTest {

    private static List<Integer> listOf(Integer... values) {
        List<Integer> list = new List<Integer>();
        list.addRange(values);
        return list;
    }

    private static OperationBase2<Integer> lessThan(final int limit) {
        return new OperationBase2<Integer>() {
            @Override
            public boolean apply(Integer value) {
                return value < limit;
            }
        };
    }

    @Test
    public void insertsAndRemovesKeepingTheOrder() {
        List<Integer> list = listOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
        // Inserting the list into itself at 3 copies the original ten values once, as the expected
        // array shows, not a list that grows while it is copied.
        list.insertRange(3, list);
        assertArrayEquals(new Object[] {0, 1, 2, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 3, 4, 5, 6, 7, 8, 9}, list.toArray());
        // Removing ten entries from index 3 drops the inserted copy and leaves 0..9. The five odd
        // values then leave 0,2,4,6,8.
        list.removeRange(3, 10);
        assertEquals(5, list.removeAll(new OperationBase2<Integer>() {
            @Override
            public boolean apply(Integer value) {
                return value % 2 == 1;
            }
        }));
        // Index 5 equals the count, so 10 is appended. -2 goes in front, and removeAt(1) then
        // drops the 0.
        list.insertItem(5, 10);
        list.insertItem(0, -2);
        list.removeAt(1);
        assertArrayEquals(new Object[] {-2, 2, 4, 6, 8, 10}, list.toArray());
    }

    @Test
    public void searchesRangesForwardAndBackward() {
        List<Integer> list = listOf(1, 3, 5, 7, 9, 3);
        // indexOf(3, 2, 4) searches indexes 2..5 and finds the last 3. With count 3 it stops at
        // index 4 and returns -1.
        assertEquals(5, list.indexOf(3, 2, 4));
        assertEquals(-1, list.indexOf(3, 2, 3));
        assertEquals(5, list.lastIndexOf(3));
        // lastIndexOf(3, 4, 5) walks backward from index 4 through index 0 and finds the 3 at
        // index 1.
        assertEquals(1, list.lastIndexOf(3, 4, 5));
        // findLastIndex(5, 3, ...) checks indexes 5, 4, 3 backward; index 5 holds 3, which is
        // below 4. findIndex(2, 3, ...) sees 5, 7, 9, none below 5, and returns -1.
        assertEquals(5, list.findLastIndex(5, 3, lessThan(4)));
        assertEquals(-1, list.findIndex(2, 3, lessThan(5)));
        // reverse(1, 3) flips indexes 1..3, turning 3,5,7 into 7,5,3.
        list.reverse(1, 3);
        assertArrayEquals(new Object[] {1, 7, 5, 3, 9, 3}, list.toArray());
        assertArrayEquals(new Object[] {7, 5}, list.getRange(1, 2).toArray());
    }

    @Test
    public void binarySearchGivesTheComplementOfTheInsertionPoint() {
        // Sorted, the list is 1,3,3,5,7,9: 7 is found at 4, and 4 would go before 5 at index 3,
        // giving ~3.
        List<Integer> list = listOf(9, 3, 7, 1, 5, 3);
        list.sort();
        assertEquals(4, list.binarySearch(7));
        assertEquals(~3, list.binarySearch(4));
        // A value above every entry gives the complement of the count, 6; one below every entry
        // gives ~0.
        assertEquals(~6, list.binarySearch(10));
        assertEquals(~0, list.binarySearch(0));
    }

    @Test
    public void rejectsIndexesOutsideTheList() {
        final List<Integer> list = listOf(1, 2, 3);
        assertThrows(CalendarException.class, () -> list.get_Item(3));
        // Inserting at 3 would append; 4 is past the end.
        assertThrows(CalendarException.class, () -> list.insertItem(4, 0));
        assertThrows(CalendarException.class, () -> list.getRange(-1, 1));
        // Index 2 with count 2 runs past the three entries. Comparing getClass requires
        // ArgumentException itself, not a subclass, unlike the CalendarException index errors
        // above.
        assertEquals(ArgumentException.class,
                assertThrows(ArgumentException.class, () -> list.removeRange(2, 2)).getClass());
        // None of the refused calls changed the list.
        assertArrayEquals(new Object[] {1, 2, 3}, list.toArray());
    }
}
