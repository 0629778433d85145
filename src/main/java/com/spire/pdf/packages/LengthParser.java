package com.spire.pdf.packages;

/**
 * Reads a length of a style sheet from a token: a number, then its unit
 * ("%" or a unit keyword), or no unit where plain numbers are allowed.
 */
public class LengthParser extends AbstractResolver<SizedFont> {

    private static final FieldTypeConverter UNITS = new FieldTypeConverter();

    /** Whether a number without a unit is a length; otherwise only zero may stand without one. */
    private final boolean unitlessAllowed;

    public LengthParser() {
        this(false);
    }

    public LengthParser(boolean unitlessAllowed) {
        this.unitlessAllowed = unitlessAllowed;
    }

    @Override
    public boolean containsAll(Token3 token, SizedFont[] result) {
        result[0] = read(token.getText());
        return result[0] != null;
    }

    public boolean tryParse(Token3 token, SizedFont[] result) {
        return containsAll(token, result);
    }

    public boolean parse(Token3 token, SizedFont[] result) {
        return containsAll(token, result);
    }

    /** The length of the token; a token that holds none is reported and read as null. */
    @Override
    public LengthValue convert(Token3 token) {
        LengthValue value = read(token.getText());
        if (value == null) {
            try {
                throw new ChainException(token);
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    public LengthValue parse(Token3 token) {
        return convert(token);
    }

    public LengthValue decode(Token3 token) {
        return convert(token);
    }

    private LengthValue read(String text) {
        if (text == null) {
            return null;
        }
        text = text.trim();
        int end = numberEnd(text);
        if (end == 0) {
            return null;
        }
        float number;
        try {
            number = FloatUtils.parseFloatWith(text.substring(0, end), SizedFont.format);
        } catch (RuntimeException e) {
            return null;
        }
        String unit = text.substring(end);
        if (unit.isEmpty()) {
            return unitlessAllowed || number == 0f ? new LengthValue(number, ColorSpaces.DEFAULT) : null;
        }
        if (unit.equals("%")) {
            return new LengthValue(number, ColorSpaces.PERCENT);
        }
        ColorSpaces[] kind = new ColorSpaces[1];
        try {
            if (!UNITS.parseValue(unit, kind)) {
                return null;
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
        return new LengthValue(number, kind[0]);
    }

    /** The end of the number that the text starts with: sign, digits, point, exponent. */
    private static int numberEnd(String text) {
        int i = 0;
        int n = text.length();
        if (i < n && (text.charAt(i) == '+' || text.charAt(i) == '-')) {
            i++;
        }
        int digits = 0;
        while (i < n && Character.isDigit(text.charAt(i))) {
            i++;
            digits++;
        }
        if (i < n && text.charAt(i) == '.') {
            i++;
            while (i < n && Character.isDigit(text.charAt(i))) {
                i++;
                digits++;
            }
        }
        if (digits == 0) {
            return 0;
        }
        if (i + 1 < n && (text.charAt(i) == 'e' || text.charAt(i) == 'E')) {
            int j = i + 1;
            if (j < n && (text.charAt(j) == '+' || text.charAt(j) == '-')) {
                j++;
            }
            if (j < n && Character.isDigit(text.charAt(j))) {
                while (j < n && Character.isDigit(text.charAt(j))) {
                    j++;
                }
                i = j;
            }
        }
        return i;
    }
}
