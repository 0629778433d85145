/*
 * A leaf node holding a fixed array of OffsetBlock children and a depth, for which isTerminal is
 * always true. createSegment builds a PredictorRowDecoder from the codec, predictor, sample table
 * and row and column bounds, plus this node's depth and the node itself. previousSegments is not
 * passed on.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.ArrayList;

public class TileNode extends AbstractNode {

	public final OffsetBlock[] children;

	public final int depth;

	public TileNode(OffsetBlock[] children, int depth) {
		this.children = children;
		this.depth = depth;
	}

	@Override
	public OffsetBlock[] getChildren() {
		return children;
	}

	@Override
	public boolean isTerminal() {
		return true;
	}

	@Override
	public Segment3 createSegment(ArrayList previousSegments, RowCodec codec,
			int predictor, int[] numDecodableSamplesTable,
			int tileNodePointerIndex, int startRowIndex,int stopRowIndex, int startColumnIndex,
			int stopColumnIndex) throws IOException,
			CodecException {
		return new PredictorRowDecoder(codec, predictor,
				numDecodableSamplesTable, tileNodePointerIndex, startRowIndex,
				stopRowIndex, startColumnIndex, stopColumnIndex,
				depth, this);
	}

}
