package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The bounds scan takes the nested extent from every figure inside a drawing, those after a
 * figure that holds figures of its own as well.
 */
public class BoundsCalculatorTest {

    @Test
    public void aFigureAfterANestedDrawingStaysNested() {
        DrawItem inner = new DrawItem();
        inner.addChild(new PathPointOp(new Point4[] {new Point4(1, 1)}, new byte[] {0}));
        DrawItem outer = new DrawItem();
        outer.addChild(inner);
        outer.addChild(new PathPointOp(new Point4[] {new Point4(0, 50)}, new byte[] {0}));
        BoundsCalculator calculator = new BoundsCalculator();
        calculator.analyze(outer);
        assertEquals(50f, calculator.getMaxAbsY(), 0f);
    }
}
