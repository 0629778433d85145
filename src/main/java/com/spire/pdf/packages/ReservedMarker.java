/*
 * An empty class whose only member is a no-argument constructor; it has no state or behaviour.
 */
package com.spire.pdf.packages;

public class ReservedMarker {

    public ReservedMarker(){}

}
