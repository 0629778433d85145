/*
 * Pairs a name with a cloned byte array, so later edits to the caller's array don't show here.
 */
package com.spire.pdf.packages;

/** @exclude */
public class NamedBytes2
{
    public String name;
    public byte[] data;

    public NamedBytes2(String name, byte[] data)
    {
        this.name = name;
        // A null data argument throws NullPointerException here.
        this.data = (byte[])data.clone();
    }
}
