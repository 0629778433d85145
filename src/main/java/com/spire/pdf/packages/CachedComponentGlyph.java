/*
 * Builds and caches the outline of a composite glyph: on the first call getPathHolder merges every
 * component glyph's path segments, each given that component's transform, into one holder, and
 * later calls return that same holder.
 */
package com.spire.pdf.packages;

import com.spire.pdf.general.paper.font.common.CompositeGlyphComponentList;

import java.util.Iterator;

/**
 * 组合字形部件 用于缓存字形部件的数据
 */
public class CachedComponentGlyph extends Glyph {

	private boolean built = false;
	private CompositeGlyphComponentList components;
	private Object lock;
	
	public CachedComponentGlyph() {
		lock = new Object();
		this.components = new CompositeGlyphComponentList();
	}
	
	public CompositeGlyphComponentList getComponents() {
		return components;
	}

	@Override
	public PostScriptPathHolder getPathHolder() {
		// Checked once outside and again inside the lock, so callers racing on the first call
		// build the holder only once.
		if (!built) {
			synchronized (lock) {
				if (!built) {
					PostScriptPathHolder holder = new PostScriptPathHolder();
					for (GlyphComponent gc : (Iterable<GlyphComponent>) getComponents()) {
						AffineMatrix7 matrix = gc.getTransform();
						Iterator segments = gc.getGlyph().getPathHolder().getPathSegments().iterator();
						while (segments.hasNext()) {
							// The segment is cloned so that applying the matrix does not change
							// the component glyph's own cached segments.
							FontRenderer segmentClone = (FontRenderer) ((FontRenderer) segments.next()).deepClone();
							segmentClone.setTextStyle(matrix);
							holder.getPathSegments().addSegment(segmentClone);
						}
					}
					pathHolder = holder;
					built = true;
				}
			}
		}
		return pathHolder;
	}
	
}
