/*
 * Holds a set of numeric parameters as public int fields, tied to a PageLayout parent, and formats
 * them into a multi-line text report. toString walks the fields in a fixed order: length, two flag
 * groups, layer count, progression order, level count, block size, transform kind, component
 * transform and precinct sizes. Each label comes from a decrypt lookup, and each group ends with a
 * newline.
 */
package com.spire.pdf.packages;

public class ParsedFlags implements DeepCloneable {

	public int length;

	/**
	 * Each entry packs two size exponents into one int; toString reads only the low eight bits of
	 * each entry.
	 */
	public int[] precinctSizes;

	public int styleFlags;

	public int blockStyleFlags;

	public int progressionOrder;

	private PageLayout parent;

	public int layerCount;

	/**
	 * Stored as an exponent offset by two; toString prints 1 << (value + 2), so 4 gives 64.
	 */
	public int blockWidthExponent;

	public int blockHeightExponent;

	public int levelCount;

	public int componentTransform;

	/**
	 * A single-slot array; the constructor allocates it and toString reads only element 0.
	 */
	public int[] transform;

	/**
	 * The parent is set once here and has no setter, so it stays fixed for the object's life.
	 */
	public ParsedFlags(PageLayout parent) {
		this.transform = new int[1];
		this.initParent(parent);
	}

	private void initParent(PageLayout parent) {
		this.parent = parent;
	}

	/**
	 * Casts the deepClone result and turns a checked PdfException2 into an unchecked
	 * PdfRuntimeException.
	 */
	public ParsedFlags clone() {
		try {
			return (ParsedFlags) this.deepClone();
		} catch (PdfException2 e) {
			throw new PdfRuntimeException(InflaterState2.decrypt(""));
		}
	}

	@Override
	public Object deepClone() {
		return null;
	}

	public PageLayout getParent() {
		return this.parent;
	}

	@Override
	public String toString() {
		String str = StringUtils2.concat(new StringBuilder().insert(0, XMLConstants.decrypt("")).append(this.length)
				.append(InflaterState2.decrypt("")).toString(), XMLConstants.decrypt(""));
		if (this.styleFlags == 0) {
			str = StringUtils2.concat(str, "");
		} else {
			// Bits 0 to 2 each append their own label when set; any higher bits are not printed.
			if ((this.styleFlags & 1) != 0) {
				str = StringUtils2.concat(str, InflaterState2.decrypt(""));
			}

			if ((this.styleFlags & 2) != 0) {
				str = StringUtils2.concat(str, XMLConstants.decrypt(""));
			}

			if ((this.styleFlags & 4) != 0) {
				str = StringUtils2.concat(str, InflaterState2.decrypt(""));
			}

			// Bits 3 and 4 are turned into the digits 0 or 1 so they can be printed as numbers
			// rather than as labels.
			int bit3;
			if ((this.styleFlags & 8) != 0) {
				bit3 = 1;
			} else {
				bit3 = 0;
			}

			int bit4;
			if ((this.styleFlags & 16) != 0) {
				bit4 = 1;
			} else {
				bit4 = 0;
			}

			// This pair is printed only when at least one of the two bits is set; for example, a
			// styleFlags value of 8 prints 1 then 0.
			if (bit3 != 0 || bit4 != 0) {
				str = StringUtils2.concat(str, XMLConstants.decrypt(""));
				str = StringUtils2.concat(str, new StringBuilder().insert(0, InflaterState2.decrypt("")).append(bit3)
						.append("").append(bit4).toString());
			}
		}

		str = StringUtils2.concat(str, "\n");
		str = StringUtils2.concat(str, XMLConstants.decrypt(""));
		if (this.blockStyleFlags == 0) {
			str = StringUtils2.concat(str, "");
		} else {
			// Bits 0 to 5 of blockStyleFlags each add one label, checked from the lowest bit to
			// the highest.
			if ((this.blockStyleFlags & 1) != 0) {
				str = StringUtils2.concat(str, InflaterState2.decrypt(""));
			}

			if ((this.blockStyleFlags & 2) != 0) {
				str = StringUtils2.concat(str, XMLConstants.decrypt(""));
			}

			if ((this.blockStyleFlags & 4) != 0) {
				str = StringUtils2.concat(str, InflaterState2.decrypt(""));
			}

			if ((this.blockStyleFlags & 8) != 0) {
				str = StringUtils2.concat(str, XMLConstants.decrypt(""));
			}

			if ((this.blockStyleFlags & 16) != 0) {
				str = StringUtils2.concat(str, InflaterState2.decrypt(""));
			}

			if ((this.blockStyleFlags & 32) != 0) {
				str = StringUtils2.concat(str, XMLConstants.decrypt(""));
			}
		}

		str = StringUtils2.concat(str, "\n");
		str = StringUtils2.concat(str,
				new StringBuilder().insert(0, InflaterState2.decrypt("")).append(this.layerCount).append("\n")
						.toString());
		// Only values 0 to 4 add a label; any other value adds nothing, and no newline follows
		// this switch.
		switch (this.progressionOrder) {
		case 0:
			str = StringUtils2.concat(str, XMLConstants.decrypt(""));
			break;
		case 1:
			str = StringUtils2.concat(str, InflaterState2.decrypt(""));
			break;
		case 2:
			str = StringUtils2.concat(str, XMLConstants.decrypt(""));
			break;
		case 3:
			str = StringUtils2.concat(str, InflaterState2.decrypt(""));
			break;
		case 4:
			str = StringUtils2.concat(str, XMLConstants.decrypt(""));
		}

		str = StringUtils2.concat(str,
				new StringBuilder().insert(0, InflaterState2.decrypt("")).append(this.levelCount).append("\n")
						.toString());
		// Shift binds more loosely than addition, so each exponent is raised by two before
		// shifting; exponents 4 and 3 print 64 and 32.
		str = StringUtils2.concat(str,
				new StringBuilder().insert(0, XMLConstants.decrypt("")).append(1 << this.blockWidthExponent + 2)
						.append("").append(1 << this.blockHeightExponent + 2).append("\n").toString());
		// Only 0 and 1 add a label; any other value of transform[0] adds nothing.
		switch (this.transform[0]) {
		case 0:
			str = StringUtils2.concat(str, InflaterState2.decrypt(""));
			break;
		case 1:
			str = StringUtils2.concat(str, XMLConstants.decrypt(""));
		}

		str = StringUtils2.concat(str,
				new StringBuilder().insert(0, InflaterState2.decrypt("")).append(this.componentTransform == 1)
						.append("\n").toString());
		// When precinctSizes is null, only the label is skipped; the closing newline is still
		// added.
		if (this.precinctSizes != null) {
			str = StringUtils2.concat(str, XMLConstants.decrypt(""));

			for (int index = 0; index < this.precinctSizes.length; ++index) {
				// each entry packs two exponents, one in the low nibble and one in the high nibble
				int first = 1 << (this.precinctSizes[index] & 15);
				// Example: the entry 0x54 gives 1 << 4 = 16 from the low nibble and 1 << 5 = 32
				// from the high nibble.
				int second = 1 << ((this.precinctSizes[index] & 240) >> 4);
				str = StringUtils2.concat(str, first + "" + second + " ");
			}
		}

		str = StringUtils2.concat(str, "\n");
		return str;
	}
}
