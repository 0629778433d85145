/*
 * Base for messages that implement Sample. It reports a total size of six bytes plus the body
 * length a subclass returns, and leaves body length, position, writing and reading to subclasses.
 * It gives no-op defaults for setExtensions and process. It also carries numeric code constants
 * and a helper that remaps an index through a lookup table.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public abstract class AbstractProtocolMessage implements Sample{
	/**
	 * Numeric codes shared by subclasses and callers. Every one is declared short except CODE_6,
	 * which is an int.
	 */
	public static final short CODE_1791 = 1791;
	public static final short CODE_0 = 0;
	public static final short CODE_2610 = 2610;
	public static final short CODE_805 = 805;
	public static final short CODE_804 = 804;
	public static final short CODE_313 = 313;
	public static final short CODE_513 = 513;
	public static final short CODE_262 = 262;
	public static final short CODE_531 = 531;
	public static final short CODE_302 = 302;
	public static final short CODE_1042 = 1042;
	public static final short CODE_247 = 247;
	public static final short CODE_532 = 532;
	public static final short CODE_496 = 496;
	public static final short CODE_522 = 522;
	public static final short CODE_322 = 322;
	public static final short CODE_529 = 529;
	public static final short CODE_762 = 762;
	public static final short CODE_552 = 552;
	public static final short CODE_544 = 544;
	public static final short CODE_561 = 561;
	public static final short CODE_521 = 521;
	public static final short CODE_564 = 564;
	public static final short CODE_764 = 764;
	public static final short CODE_524 = 524;
	public static final short CODE_301 = 301;
	public static final short CODE_526 = 526;
	public static final short CODE_258 = 258;
	public static final short CODE_3907 = 3907;
	public static final short CODE_261 = 261;
	public static final short CODE_1049 = 1049;
	public static final short CODE_299 = 299;
	public static final short CODE_1065 = 1065;
	public static final short CODE_1565 = 1565;
	public static final short CODE_1336 = 1336;
	public static final short CODE_1045 = 1045;
	public static final int CODE_6 = 6;
	public static final short CODE_1051 = 1051;
	public static final short CODE_298 = 298;
	public static final short CODE_1564 = 1564;
	public static final short CODE_30 = 30;
	public static final short CODE_1055 = 1055;
	public static final short CODE_1313 = 1313;
	public static final short CODE_763 = 763;
	public static final short CODE_2851 = 2851;
	public static final short CODE_259 = 259;
	public static final short CODE_1574 = 1574;
	public static final short CODE_505 = 505;
	public static final short CODE_1352 = 1352;
	public static final short CODE_300 = 300;
	public static final short CODE_527 = 527;
	public static final short CODE_263 = 263;
	public static final short CODE_2096 = 2096;
	public static final short CODE_55 = 55;
	public static final short CODE_1046 = 1046;
	public static final short CODE_2338 = 2338;
	public static final short CODE_53 = 53;
	public static final short CODE_3379 = 3379;
	public static final short CODE_295 = 295;
	public static final short CODE_2368 = 2368;
	public static final short CODE_260 = 260;
	public static final short CODE_2074 = 2074;
	public static final short CODE_264 = 264;
	public static final short CODE_2071 = 2071;
	public static final short CODE_525 = 525;
	public static final short CODE_1078 = 1078;
	public static final short CODE_523 = 523;
	public static final short CODE_2881 = 2881;
	public static final short CODE_329 = 329;
	public static final short CODE_1048 = 1048;
	public static final short CODE_1040 = 1040;

	@Override
	public int size() {
		// Counts six bytes beyond the body, so a subclass whose getBodyLength returns 10 reports a
		// size of 16. The body length must already be known when size is called.
		return 6 + getBodyLength();
	}

	@Override
	public abstract int getBodyLength();

	@Override
	public abstract int getPosition();

	@Override
	public abstract void write(byte[] dst, int offset, int length) throws PdfException9, IOException;

	@Override
	public abstract int readFrom(byte[] bs, int fileLocOffset);

	/**
	 * The default ignores the array, and subclasses that need it override the method.
	 */
	public void setExtensions(int[] i) {}
	/**
	 * Returns index unchanged when it is negative or not below indexMapping.length; otherwise it
	 * returns the mapped entry minus one, cast to short. With mapping {0, 5, 3}, index 1 gives 4
	 * and index 7 comes back as 7. A null mapping throws NullPointerException unless index is
	 * negative, because the negative test short-circuits before the length is read.
	 */
	public short decrementIndex(int[] indexMapping, short index) {
        return index < 0 || index >= indexMapping.length ? index : (short) (indexMapping[index] - 1);
    }

	/**
	 * Does nothing by default, so messages with no content processing need not override it.
	 */
	@Override
	public void process(PdfContentProcessor id, ContentContext now, int arguments) throws PdfException9 {}
}
