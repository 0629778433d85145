/*
 * Stateless class with only a public no-argument constructor and no behavior.
 */
package com.spire.pdf.packages;

public class EmptyMarker4 
{

    public EmptyMarker4()
    {

    }
}
