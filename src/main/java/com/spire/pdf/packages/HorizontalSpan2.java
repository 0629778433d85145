/*
 * Draws a span at the fixed coordinate operandStack through a PixelSink. It can draw the whole
 * span, only the part inside a rectangle, or successive pieces as nestingDepth advances.
 */
package com.spire.pdf.packages;

public class HorizontalSpan2 extends HorizontalSpanBase {

    public int spanWidth;
    public HorizontalSpan2( int lLimit, int rLimit, int concreteColor, int _operandCount, PixelSink recipient)
	{
		super( lLimit, rLimit, concreteColor, _operandCount, recipient);
		spanWidth = _operandCount - rLimit;
    }

    @Override
  	public void drawAll() {
		sink.drawSegment( operandStack, operandCount, endX, endY);
    }

    @Override
  	public void drawWithin(int[] lineDeltas, int start) {
		// The four entries from start form a rectangle: entries 0 and 2 bound operandStack, and
		// entries 1 and 3 bound the span. For example, span 5..20 against 10..15 draws 10..15.
		if( operandStack < lineDeltas[start]) return;
		if( operandStack > lineDeltas[start+2]) return;
		int l = lineDeltas[start+1];
		int r = lineDeltas[start+3];
		if( operandCount > r) return;
		if( endY < l) return;
		// clip the span to the given range
		int _x0 = Math.max( operandCount, l), _x1 = Math.min( endY, r);
		fillSpan( _x0, _x1);
    }

    @Override
  	public void advanceAndDraw(int _d) {
        // Draws from the old nestingDepth to one below the new value, so 3 advanced by 4 draws
        // 3..6.
        int opM1 = nestingDepth;
		nestingDepth += _d;
		sink.drawSegment( operandStack, opM1, endX, nestingDepth-1);
    }

  	public void fillSpan(int start, int end) {sink.drawSegment( operandStack, start, operandStack, end);}

    @Override
  	public void advance(int d) { nestingDepth += d;}
}
