/*
 * Defines four distinct shared instances; the private constructor allows no others, so identity
 * comparison tells them apart.
 */
package com.spire.pdf.packages;

public final class Marker5
{
    private Marker5()
    {

    }
    public static final Marker5 first = new Marker5();
    public static final Marker5 second = new Marker5();
    public static final Marker5 third = new Marker5();
    public static final Marker5 fourth = new Marker5();
}
