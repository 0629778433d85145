/*
 * Creates the record object for an integer type code, and 1482250784 and 1885434465 both yield a
 * MatrixRecord. Any other code throws UnsupportedFeatureException with ColorMathUtils.getLabel of
 * the code in its message.
 */
package com.spire.pdf.packages;

public class ResourceObjectFactory {
	public static Visitable2 create(int boxType) {
		switch (boxType) {
		case 1482250784:

			return new MatrixRecord();
		case 1668641398:

			return new ToneCurve();
		case 1832993312:

			return new OpenTypeFileReader();
		case 1833058592:

			return new HeaderTable();
		case 1835430961:

			return new ProfileTable();
		case 1835430962:

			return new Lut16Table();
		case 1885434465:

			return new MatrixRecord();
		default:
			throw new UnsupportedFeatureException(
					StringUtils2.format(FieldInfo2.unscramble(""), ColorMathUtils.getLabel(boxType)));
		}
	}
}
