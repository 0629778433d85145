/*
 * Converts between color text and PdfColor values, using a culture's list separator. parseColor
 * tries a color name, then a hex form with a '#' or '0x' prefix, then separator-delimited
 * integers. It then swaps the result for a matching named color unless the text began with '#'.
 * formatColor does the reverse for String targets, and parseObject feeds a value into parseColor.
 */
package com.spire.pdf.packages;

public class ColorConverter {
    public static PdfColor parseColor(String colorSpec, CultureInfo cult) {
        CultureInfo cult2;
        int num6 = 0;
        // A null culture falls back to the cached invariant one; blank text yields a copy of
        // PdfColor.Empty rather than an error.
        if (cult == null) {
            cult2 = CultureInfo.getCachedInvariant();
        } else {
            cult2 = cult;
        }
        PdfColor diziColor;
        String str1 = StringUtils2.trimWhitespace(colorSpec);
        if (str1.length() == 0) {
            diziColor = PdfColor.Empty.Clone();
        } else if (Character.isLetter(str1.charAt(0))) {
            try {
                num6 = (int) TypeRegistry4.parse(NamedColor.class, str1, Boolean.valueOf(true));
            } catch (RuntimeException e) {
                String msg = StringUtils2.format(CryptoException.decodeString(""), str1);
                throw new RuntimeException(msg, new AddressParseException(msg, e));
            }
            diziColor = ColorTable2.getColor(num6);
        } else {
            String separator = cult2.getCodePageEncoding().getListSeparator();
            diziColor = PdfColor.Empty.Clone();
            boolean hasHash = false;
            // Hex forms are tried only when the text contains no list separator. Text with neither
            // prefix leaves the color empty and falls through to the integer parsing below.
            if (str1.indexOf(separator) == -1) {
                if (str1.charAt(0) == '#') {
                    hasHash = true;
                }
                boolean hasHex = false;
                int p = hasHash ? 1 : 0;
                // '0x' is recognised after an optional '#', and only when two characters exist at
                // that position.
                if (str1.length() > p + 1 && str1.charAt(p) == '0') {
                    if (str1.charAt(p + 1) == 'x' || str1.charAt(p + 1) == 'X') {
                        hasHex = true;
                    }
                    if (hasHex) {
                        p += 2;
                    }
                }
                if (hasHash || hasHex) {
                    str1 = str1.substring(p);
                    // Without '#', a 0x value shorter than 5 digits is left-padded with zeros, so
                    // '0xFF' becomes '000FF'.
                    if (!hasHash && hasHex && str1.length() < 5) {
                        str1 = StringUtils2.padLeft(str1, 5, '0');
                    }
                    try {
                        switch (str1.length()) {
                            case 1:
                            case 2:
                                num6 = IntegerHelper.parseWithRadix(str1, 515);
                                break;
                            case 3:
                                // Short form: each hex digit is doubled
                                String r = CharClassifier.charToString(str1.charAt(0));
                                String g = CharClassifier.charToString(str1.charAt(1));
                                String b = CharClassifier.charToString(str1.charAt(2));
                                // The doubled components are shifted into the red, green and blue
                                // bytes and OR-ed with -16777216, which sets the alpha byte to
                                // 255; '#abc' becomes 'aabbcc', fully opaque.
                                num6 = ((IntegerHelper.parseWithRadix(new StringBuilder().insert(0, r).append(r).toString(), 515) << 16) + (IntegerHelper.parseWithRadix(new StringBuilder().insert(0, g).append(g).toString(), 515) << 8) + IntegerHelper.parseWithRadix(new StringBuilder().insert(0, b).append(b).toString(), 515)) | -16777216;
                                break;
                            default:
                                num6 = IntegerHelper.parseWithRadix(str1, 515);
                                break;
                        }
                    } catch (RuntimeException e2) {
                        String msg = StringUtils2.format(StringDecoderC.decodeString(""), str1);
                        throw new RuntimeException(msg, e2);
                    }
                    // Alpha fix-up: 1 or 2 digits, or 6 digits after both '#' and '0x', keep only
                    // the low 24 bits (alpha 0). Other 6-digit values get alpha 255 when the
                    // parsed top byte is 0, as with '#FF0000'. All other lengths keep the parsed
                    // alpha.
                    if (str1.length() >= 3 && (str1.length() != 6 || !hasHash || !hasHex)) {
                        if (str1.length() == 6 && (num6 >> 24) == 0) {
                            num6 |= -16777216;
                        }
                    } else {
                        num6 &= 16777215;
                    }
                    PdfColor.fromArgbInt(num6).CloneTo(diziColor);
                }
            }
            // If the color is still empty, the text is split on the separator and each part is
            // parsed with the culture. One value is taken as a packed ARGB integer, three as red,
            // green, blue, and four as alpha, red, green, blue; any other count throws
            // ArgumentException.
            if (diziColor.isEmpty()) {
                String[] rgbStr = StringUtils2.splitOnChars(str1, separator.toCharArray());
                int[] rgb = new int[rgbStr.length];
                for (int i = 0; i < rgb.length; i++) {
                    rgb[i] = IntegerHelper.parseWithLocale(rgbStr[i], cult2);
                }
                switch (rgb.length) {
                    case 1:
                        PdfColor.fromArgbInt(rgb[0]).CloneTo(diziColor);
                        break;
                    case 3:
                        PdfColor.fromRgb(rgb[0], rgb[1], rgb[2]).CloneTo(diziColor);
                        break;
                    case 4:
                        PdfColor.fromArgb(rgb[0], rgb[1], rgb[2], rgb[3]).CloneTo(diziColor);
                        break;
                    default:
                        throw new ArgumentException(new StringBuilder().insert(0, str1).append(CryptoException.decodeString("")).toString());
                }
            }
            // Results from text without '#' are replaced by the matching named color when
            // ColorTable2 finds one, so '#' input stays unnamed.
            if (!diziColor.isEmpty() && !hasHash) {
                PdfColor named = ColorTable2.findColor(diziColor.Clone()).Clone();
                if (!named.isEmpty()) {
                    diziColor = named;
                }
            }
        }
        return diziColor;
    }

    public boolean isColorType(RuntimeType2 runtimeType) {
        return runtimeType.equals(TypeUtil.toRuntimeType(PdfColor.class));
    }

    public boolean isStringType(RuntimeType2 runtimeType) {
        return runtimeType.equals(TypeUtil.toRuntimeType(String.class));
    }

    /**
     * Only PdfColor to String is handled; any other value or target type throws
     * NotImplementedException. Empty gives an empty string, and lazy or named colors give their
     * name.
     */
    public Object formatColor(CultureInfo cult, Object value, RuntimeType2 type) {
        if (value instanceof PdfColor) {
            PdfColor col = ((PdfColor) value).Clone();
            if (type.equals(TypeUtil.toRuntimeType(String.class))) {
                String str;
                if (PdfColor.areEqual(col, PdfColor.Empty)) {
                    return "";
                }
                if (col.isLazy() || col.isNamed()) {
                    str = col.getName();
                } else {
                    // Other colors become their components joined by the separator plus a space,
                    // with alpha first only when it is not 255; opaque red with ',' gives '255, 0,
                    // 0'.
                    String sep = cult.getCodePageEncoding().getListSeparator();
                    StringBuilder builder = new StringBuilder();
                    if ((col.getAlpha() & 255) != 255) {
                        builder.append(col.getAlpha() & 255).append(sep).append(" ");
                    }
                    builder.append(col.getRed() & 255).append(sep).append(" ").append(col.getGreen() & 255).append(sep).append(" ").append(col.getBlue() & 255);
                    str = builder.toString();
                }
                return str;
            }
        }
        throw new NotImplementedException();
    }

    public Object parseObject(CultureInfo cult, Object obj) {
        // A non-String value reaches parseColor as null.
        String str = obj instanceof String ? (String) obj : null;
        return parseColor(str, cult);
    }
}
