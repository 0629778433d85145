package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Checks that a step of the stylesheet compiler leaves the input where it found it: entering
 * keeps a copy of the navigator's position, leaving takes it back and fails when the navigator
 * has not come back to that position.
 */
public final class NodeHelper {
    private static final ThreadLocal<Deque<XPathNavigator>> POSITIONS = new ThreadLocal<Deque<XPathNavigator>>() {
        @Override
        protected Deque<XPathNavigator> initialValue() {
            return new ArrayDeque<XPathNavigator>();
        }
    };

    private NodeHelper() {
    }

    public static void enter(ExpressionContext context) {
        POSITIONS.get().push(context.getNavigator().deepClone());
    }

    public static void leave(ExpressionContext context) {
        XPathNavigator entered = POSITIONS.get().pop();
        if (!entered.isSamePosition(context.getNavigator())) {
            throw new IllegalStateException("the compiler moved the input navigator");
        }
    }
}
