/*
 * Steps a line with a dash brush scaled at construction. resetToBase restores the starting error
 * term and position. updateBounds jumps to (x, y), recomputes the error term and advances the
 * brush by the distance from the start y.
 */
package com.spire.pdf.packages;

public class ScaledLineBox extends DI {
    public DashPattern brush;

    public ScaledLineBox(int penWidth, int left, int php, int right, PixelSink writer,
                         DashPattern brush, boolean useNative)
    {
        super(penWidth, left, php, right, writer);
        float num = getScale();

        this.brush = brush.copyScaledAdvanced((fontMatrix) / num, num, useNative);
    }

    @Override
    public void resetToBase()
    {
        errorTerm = initialError;
        currentX = operandStack;
        nestingDepth = operandCount;
        beginRun(fontMatrix, brush);
    }

    @Override
    public void updateBounds(int x, int y, int z, int offset) {
        int delta = deltaX;
        int num2 = Math.abs(y - operandCount);
        int num3 = deltaY;
        int num4 = Math.abs(x - operandStack);
        // Example: initialError 0, deltaX 4, deltaY 2, start (0, 0) and a jump to (3, 1) give 0 +
        // (4·1 − 2·3)·2 = −4.
        this.errorTerm = initialError + ((delta*num2) - (num3 *num4)) * 2;

        this.currentX = x;
        this.nestingDepth = y;
        beginRun(offset-y, brush.copyAdvanced(y - operandCount));
    }
}
