/*
 * Declares an empty class whose only member is a public no-argument constructor.
 */
package com.spire.pdf.packages;

public class ReservedMarker2
{
    public ReservedMarker2() {
    }
}
