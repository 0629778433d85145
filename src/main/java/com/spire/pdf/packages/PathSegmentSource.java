/*
 * Interface exposing width, height and name arrays, a count, and two factories that build FontKey2
 * values.
 */
package com.spire.pdf.packages;

public interface PathSegmentSource {
    
    float[] getWidths();
    
    String[] getNames();
    
    float[] getHeights();
    
    FontKey2 createRectangle(float aParams[], float dx, float dy, float xParts, float yParts);
    
    int getCount();
    
    FontKey2 fromPoints(float offset[]);
}
