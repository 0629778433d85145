/*
 * A singly linked node holding one LinkedValue and the next node; its private constructor allows
 * creation only from within this class.
 */
package com.spire.pdf.packages;

public class LinkedNode {
    public LinkedValue value;
    public LinkedNode next;

    private LinkedNode() {
    }
}
