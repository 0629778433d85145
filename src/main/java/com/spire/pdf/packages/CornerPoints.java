/*
 * Holds two parsed length values, either read from a token list or built by the factories. A
 * missing second value falls back to 50 with the default color space, and the origin form uses 0
 * for both. describe prints the second value before the first.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.IEnumerator;

public class CornerPoints extends Content
{
    private SizedFont firstPoint;
    private SizedFont secondPoint;


    public CornerPoints(IGenericList<Token3> tokens) {
        super(Token3.getContentType());
        IEnumerator enumerator = tokens.iterator();
        // The result of this hasNext call is not used; the first token is read without checking
        // it.
        enumerator.hasNext();
        LengthParser parser = new LengthParser();
        firstPoint = parser.parse((Token3) enumerator.next());
        // Any tokens after the second are ignored.
        secondPoint = enumerator.hasNext() ? parser.parse((Token3) enumerator.next()) : new SizedFont(50f, ColorSpaces.DEFAULT);
    }


    private CornerPoints(SizedFont firstPoint, SizedFont secondPoint) {
        super(Token3.getContentType());
        this.firstPoint = firstPoint;
        this.secondPoint = secondPoint;
    }


    public static CornerPoints createOrigin() {
        return new CornerPoints(new SizedFont(0f, ColorSpaces.DEFAULT),
                new SizedFont(0f, ColorSpaces.DEFAULT));
    }


    public static CornerPoints createDefault() {
        return new CornerPoints(new SizedFont(50f, ColorSpaces.DEFAULT),
                new SizedFont(50f, ColorSpaces.DEFAULT));
    }

    public SizedFont getFirstPoint() {
        return firstPoint;
    }


    public SizedFont getSecondPoint() {
        return secondPoint;
    }


    @Override
    public String describe() {
        return getSecondPoint() + " " + getFirstPoint();
    }
}
