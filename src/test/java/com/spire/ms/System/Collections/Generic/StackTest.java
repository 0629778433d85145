/*
 * Tests check the generic Stack's order, errors and copying. Pushes, pops, the iterator, toArray
 * and copyTo are compared with arrays built top first, and the error cases show which exception
 * each refusal throws.
 */
package com.spire.ms.System.Collections.Generic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.spire.pdf.packages.ArrayBase2;
import com.spire.pdf.packages.InvalidStateException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;

/** The generic stack: last in, first out, enumerated and copied from the top down. */
public class StackTest {

    @Test
    public void popsEnumeratesAndCopiesFromTheTopPastTheFirstCapacity() {
        Stack<Integer> stack = new Stack<Integer>();
        // topFirst is filled from its end, so it holds 19 down to 0, the order expected from
        // enumeration and copying.
        Integer[] topFirst = new Integer[20];
        for (int i = 0; i < 20; i++) {
            stack.push(i);
            topFirst[19 - i] = i;
        }
        assertEquals(20, stack.size());
        assertEquals(Integer.valueOf(19), stack.peek());

        List<Integer> seen = new ArrayList<Integer>();
        for (Integer value : stack) {
            seen.add(value);
        }
        assertArrayEquals(topFirst, seen.toArray(new Integer[0]));
        assertArrayEquals(topFirst, stack.toArray(new Integer[20]));

        assertEquals(Integer.valueOf(19), stack.pop());
        assertEquals(Integer.valueOf(18), stack.pop());
        assertEquals(18, stack.size());
        // 19 was popped, while 0, at the bottom, is still there.
        assertFalse(stack.contains(19));
        assertTrue(stack.contains(0));
    }

    @Test
    public void refusesToPopAnEmptyStackOrToEnumerateAChangedOne() {
        Stack<String> stack = new Stack<String>();
        try {
            stack.pop();
            fail("pop of an empty stack");
        } catch (InvalidStateException expected) {
        }
        try {
            stack.peek();
            fail("peek of an empty stack");
        } catch (InvalidStateException expected) {
        }

        stack.push("a");
        stack.push("b");
        // The iterator is taken before the third push, so its next hasNext must notice the change.
        Iterator<String> values = stack.iterator();
        assertTrue(values.hasNext());
        assertEquals("b", values.next());
        stack.push("c");
        try {
            values.hasNext();
            fail("enumeration of a changed stack");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void copiesAnEmptiedStackAndCopiesPastItsCountIntoALargerBuffer() {
        Stack<Integer> stack = new Stack<Integer>();
        stack.push(1);
        stack.pop();
        // A push followed by a pop leaves nothing to copy, so toArray gives an empty array.
        assertArrayEquals(new Integer[0], stack.toArray(new Integer[0]));

        stack.push(1);
        stack.push(2);
        Integer[] buffer = new Integer[10];
        // Copying starts at index 5 and writes top first: 2 at 5, 1 at 6. The rest of the buffer
        // keeps its nulls.
        stack.copyTo(ArrayBase2.asVector(buffer), 5);
        assertArrayEquals(new Integer[] {null, null, null, null, null, 2, 1, null, null, null}, buffer);
    }
}
