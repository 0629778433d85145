/*
 * Filter that forwards pixel rectangles to the next stage only where they meet a fixed clip
 * rectangle, shifting the array offset and coordinates so the target receives them relative to the
 * clip origin. Both paint methods do the same arithmetic, one for int pixels and one for byte
 * pixels. resize sends the clip size, whatever size it is asked for. addAttributes records the
 * clip bounds under a property key before forwarding the table.
 */
package com.spire.pdf.packages;

import java.util.Hashtable;

public class ClippedRegion extends Filter {

	private final int originX;
	private final int originY;
	private final int width;
	private final int height;

	public ClippedRegion(int originX, int originY, int width, int height) {
		this.originX = originX;
		this.originY = originY;
		this.width = width;
		this.height = height;
	}

	@Override
	public void paintInts(int x, int y, int w, int h, ColorModel cm,
			int[] pixels, int off, int scanLength) {
		// Rejects rectangles lying wholly outside the clip. Edges that only touch still pass: x +
		// w == originX goes on with newWidth 0.
		if (((x + w) < originX) || ((originX + width) < x)
				|| ((y + h) < originY) || ((originY + height) < y)) {
			return;
		}

		int offX = 0;
		int clientX = originX;
		int endX = clientX + width;
		int os = off;
		int hh = h;
		int endHX = x + w;
		int newWidth = 0;
		// When the rectangle starts at or left of the clip, the offset skips clientX - x leading
		// pixels and output starts at column 0. For example x=2, originX=5, w=10, width=4 gives os
		// += 3 and newWidth 4.
		if (x <= clientX) {
			os += clientX - x;
			offX = 0;
			if (endX < endHX) {
				newWidth = width;
			} else {
				newWidth = endHX - clientX;
			}
		} else {
			offX = x - clientX;
			if (endX < endHX) {
				newWidth = endX - x;
			} else {
				newWidth = w;
			}
		}

		int offY = 0;
		int clientY = originY;
		int endY = clientY + height;
		int endHY = y + h;
		if (y <= clientY) {
			// Skipping whole rows costs scanLength array entries per row, so starting 2 rows above
			// the clip advances the offset by 2 * scanLength.
			os += (clientY - y) * scanLength;
			offY = 0;
			if (endY < endHY) {
				hh = height;
			} else {
				hh = endHY - clientY;
			}
		} else {
			offY = y - clientY;
			if (endY < endHY) {
				hh = endY - y;
			}
		}

		target.paintInts(offX, offY, newWidth, hh, cm, pixels, os, scanLength);
	}

	@Override
	public void paintBytes(int x, int y, int w, int h, ColorModel cm,
			byte[] pixels, int off, int scanLength) {
		if (((x + w) < originX) || ((originX + width) < x)
				|| ((y + h) < originY) || ((originY + height) < y)) {
			return;
		}

		int offX = 0;
		int clientX = originX;
		int endX = clientX + width;
		int os = off;
		int hh = h;
		int endHX = x + w;
		int newWidth = 0;
		if (x <= clientX) {
			os += clientX - x;
			offX = 0;
			if (endX < endHX) {
				newWidth = width;
			} else {
				newWidth = endHX - clientX;
			}
		} else {
			offX = x - clientX;
			if (endX < endHX) {
				newWidth = endX - x;
			} else {
				newWidth = w;
			}
		}

		int offY = 0;
		int clientY = originY;
		int endY = clientY + height;
		int endHY = y + h;
		if (y <= clientY) {
			os += (clientY - y) * scanLength;
			offY = 0;
			if (endY < endHY) {
				hh = height;
			} else {
				hh = endHY - clientY;
			}
		} else {
			offY = y - clientY;
			if (endY < endHY) {
				hh = endY - y;
			}
		}
		target.paintBytes(offX, offY, newWidth, hh, cm, pixels, os, scanLength);
	}

	@Override
	public void resize(int newW, int newH) {
		// The requested newW and newH are ignored and the target is always sized to the clip
		// rectangle.
		target.resize(width, height);
	}

	@Override
	public void addAttributes(Hashtable<?, ?> attributes) {
		Hashtable<Object, Object> newAttrs;
		// A null table is replaced by an empty one, and a given table is cloned so the caller's
		// table is not changed by the put below.
		if (attributes == null) {
			newAttrs = new Hashtable<Object, Object>();
		} else {
			newAttrs = (Hashtable<Object, Object>) attributes.clone();
		}
		String key = Decoder3.decode("");
		Object oldVal = newAttrs.get(key);
		String newVal = ObjectWrapper2.decode("") + originX
				+ Decoder3.decode("") + originY
				+ ObjectWrapper2.decode("") + width
				+ Decoder3.decode("") + height;
		// An existing value under the key is kept in front of the new bounds, so earlier entries
		// are preserved rather than overwritten.
		if (oldVal != null) {
			if (oldVal instanceof String) {
				newVal = ((String) oldVal) + ObjectWrapper2.decode("") + newVal;
			} else {
				newVal = oldVal.toString() + Decoder3.decode("") + newVal;
			}
		}
		newAttrs.put(key, newVal);
		target.addAttributes(newAttrs);
	}

}
