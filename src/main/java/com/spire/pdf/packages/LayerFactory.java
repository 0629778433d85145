/*
 * Chooses a GraphicsPathSink for two mode values. When both values are among 0, 1, 2, 3 and 16 it
 * builds an AffineGraphicsPathSink, otherwise a PlainGraphicsPathSink, and it passes the same
 * arguments either way.
 */
package com.spire.pdf.packages;

public class LayerFactory {
	
	public static boolean isValidMode(int mode) {
		return mode == 16 || 
				mode == 0 || 
				mode == 1 || 
				mode == 2 || 
				mode == 3;
	}

	public static GraphicsPathSink create(float unsolvedError, PathSink result,
			int mode1, int mode2,
			int device)
    {
        GraphicsPathSink sink;
        if (isValidModePair(mode1, mode2))
        {
            sink = new AffineGraphicsPathSink(
            		unsolvedError, result, mode1, mode2, device);
        }
        else
        {
            sink = new PlainGraphicsPathSink(unsolvedError, result, mode1, mode2, device);
        }
        return sink;
    }

	public static boolean isValidModePair(int mode1, int mode2) {
		return isValidMode(mode1) && isValidMode(mode2);
	}
	
}
