package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public class DataConverter {

    // Input bytes per line of line-broken Base64 output (76 characters).
    private static final int BYTES_PER_LINE = 57;

    private static final int BYTES_PER_GROUP = 3;

    private static final int CHARS_PER_GROUP = 4;

    public static byte[] BASE64_ALPHABET = new byte[]{'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+', '/'};

    public static long booleanToLong(Boolean value) {
        return value ? 1L : 0L;
    }

    public static int parseIntWithRadix(String value, int radix) {
        int result = 0;
        if (value != null) {
            String[] holder = new String[]{value};
            normalizeRadixString(holder, radix);
            String digits = holder[0];

            try {
                if (radix == 16) {
                    result = IntegerHelper.parseWithRadix(digits, 515);
                } else {
                    result = parseIntRadix(digits, radix);
                }
            } catch (NumberFormatException e) {
                throw new AddressParseException(e.getMessage());
            }
        }

        return result;
    }

    public static double toDouble(Object value) {
        return toDoubleWithContext(value, CultureInfo.getSystemUICulture());
    }

    public static String booleanToString(Boolean value, FormatProvider2 provider) {
        return LiteralPool.format(value);
    }

    public static short unboxShort(Short value) {
        return value;
    }

    private static RuntimeType2 typeForCode(int code) {
        RuntimeType2 type;
        switch (code) {
            case 0:
            case 17:
                type = null;
                break;
            case 1:
                type = TypeUtil.runtimeTypeOf(Object.class);
                break;
            case 2:
                type = TypeUtil.runtimeTypeOf(Pointer.class);
                break;
            case 3:
                type = TypeUtil.runtimeTypeOf(Boolean.class);
                break;
            case 4:
                type = TypeUtil.runtimeTypeOf(CharClassifier.class);
                break;
            case 5:
            case 6:
                type = TypeUtil.runtimeTypeOf(Byte.class);
                break;
            case 7:
            case 8:
                type = TypeUtil.runtimeTypeOf(Short.class);
                break;
            case 9:
            case 10:
                type = TypeUtil.runtimeTypeOf(Integer.class);
                break;
            case 11:
            case 12:
                type = TypeUtil.runtimeTypeOf(Long.class);
                break;
            case 13:
                type = TypeUtil.runtimeTypeOf(Float.class);
                break;
            case 14:
                type = TypeUtil.runtimeTypeOf(Double.class);
                break;
            case 15:
                type = TypeUtil.runtimeTypeOf(DecimalValue.class);
                break;
            case 16:
                type = TypeUtil.runtimeTypeOf(DateTime.class);
                break;
            case 18:
                type = TypeUtil.runtimeTypeOf(String.class);
                break;
            default:
                throw new ArgumentException(KeyStringsA.eQ(""));
        }

        return type;
    }

    public static long parseLong(String value) {
        return parseLongWithContext(value, CultureInfo.getSystemUICulture());
    }

    public static long decimalToLongChecked(DecimalValue value) {
        return doubleToLongChecked(DecimalValue.toDouble(value));
    }


    public static byte[] decodeBase64(String value) throws AddressParseException {
        byte[] decoded = Base64.decode(value);
        if (decoded == null) {
            throw new AddressParseException(ValueTypeBase.eQ(""));
        } else {
            return decoded;
        }
    }

    /** The bytes that the Base64 text stands for. */
    public static byte[] toBytes(String base64) {
        return decodeBase64(base64);
    }

    public static long integerToLong(Integer value) {
        return (long)value.intValue();
    }

    public static short dateTimeToShort(DateTime value) {
        throw new CastException(ValueTypeBase.eQ(""));
    }

    public static int decodeBytesToCharsUnsupported(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, int charCount) {
        throw new NotImplementedException();
    }

    public static char toChar(Object value) {
        return value == null ? '\u0000' : toCharWithContext(value, CultureInfo.getSystemUICulture());
    }

    public static String charToString(Character value) {
        return Character.toString(value);
    }

    public static String encodeBase64(byte[] bytes, int offset, int length) {
        if (bytes == null) {
            throw new NullValueException(ValueTypeBase.eQ(""));
        } else if (offset >= 0 && length >= 0) {
            if (offset > bytes.length - length) {
                throw new CalendarException(ValueTypeBase.eQ(""));

            }

            byte[] encoded = encodeBase64Block(bytes, offset, length);
            return TextEncoding.asciiEncoding().decodeString(encoded);

        } else {
            throw new CalendarException(KeyStringsA.eQ(""));
        }
    }

    public static char floatToChar(Float value) {
        throw new CastException(KeyStringsA.eQ(""));
    }

    public static int doubleToInt(Double value) {
        return integerToIntChecked(doubleToIntRounded(value));
    }

    public static short toShort(Object value, FormatProvider2 provider) {
        short result;
        if (value == null) {
            result = 0;
        } else {
            switch (typeCodeOf(value)) {
                case BOOLEAN:
                    result = booleanToShort((Boolean)value);
                    break;
                case CHAR:
                    result = charToShort((Character)value);
                    break;
                case BYTE:
                    result = unsignedByteToShort((Byte)value);
                    break;
                case SHORT:
                    result = unboxShort((Short)value);
                    break;
                case INTEGER:
                    result = integerToShortChecked((Integer)value);
                    break;
                case LONG:
                    result = longToShortSigned((Long)value);
                    break;
                case FLOAT:
                    result = floatToShort((Float)value);
                    break;
                case DOUBLE:
                    result = doubleToShort((Double)value);
                    break;
                case DECIMAL:
                    result = decimalToShort((DecimalValue)value);
                    break;
                case DATE_TIME:
                    result = dateTimeToShort((DateTime)value);
                    break;
                case STRING:
                    result = parseShort((String)value, provider);
                    break;
                default:
                    result = ((TypedValueReader)value).readShort(provider);
            }
        }

        return result;
    }

    public static float byteToFloat(Byte value) {
        return (float)(value & 255);
    }

    public static long shortToLong(Short value) {
        if (value < 0) {
            throw new OverflowException2(KeyStringsA.eQ(""));
        } else {
            return (long)value;
        }
    }

    public static byte toByte(Object value, FormatProvider2 provider) {
        byte result;
        if (value == null) {
            result = 0;
        } else {
            switch (typeCodeOf(value)) {
                case BOOLEAN:
                    result = booleanToByte((Boolean)value);
                    break;
                case CHAR:
                    result = charToByteSigned((Character)value);
                    break;
                case BYTE:
                    result = unboxByte((Byte)value);
                    break;
                case SHORT:
                    result = shortToByteChecked((Short)value);
                    break;
                case INTEGER:
                    result = integerToByte((Integer)value);
                    break;
                case LONG:
                    result = longToSignedByte((Long)value);
                    break;
                case FLOAT:
                    result = floatToByteChecked((Float)value);
                    break;
                case DOUBLE:
                    result = doubleToByteChecked((Double)value);
                    break;
                case DECIMAL:
                    result = decimalToByte((DecimalValue)value);
                    break;
                case DATE_TIME:
                    result = dateTimeToByte((DateTime)value);
                    break;
                case STRING:
                    result = parseByteChecked((String)value, provider);
                    break;
                default:
                    result = ((TypedValueReader)value).readSignedByte(provider);
            }
        }

        return result;
    }

    public static char toCharWithContext(Object value, FormatProvider2 provider) {
        char result;
        if (value == null) {
            result = '\u0000';
        } else {
            switch (typeCodeOf(value)) {
                case BOOLEAN:
                    result = booleanToChar((Boolean)value);
                    break;
                case CHAR:
                    result = unboxChar((Character)value);
                    break;
                case BYTE:
                    result = unsignedByteToChar((Byte)value);
                    break;
                case SHORT:
                    result = shortToCharChecked((Short)value);
                    break;
                case INTEGER:
                    result = integerToCharChecked((Integer)value);
                    break;
                case LONG:
                    result = longToCharChecked((Long)value);
                    break;
                case FLOAT:
                    result = floatToChar((Float)value);
                    break;
                case DOUBLE:
                    result = doubleToChar((Double)value);
                    break;
                case DECIMAL:
                    result = decimalToChar((DecimalValue)value);
                    break;
                case DATE_TIME:
                    result = dateTimeToChar((DateTime)value);
                    break;
                case STRING:
                    result = parseCharWithContext((String)value, provider);
                    break;
                default:
                    result = ((TypedValueReader)value).readChar(provider);
            }
        }

        return result;
    }

    public static DateTime floatToDateTime(Float value) {
        throw new CastException(KeyStringsA.eQ(""));
    }

    public static byte doubleToByte(Double value) {
        return integerToUnsignedByte(doubleToIntRounded(value));
    }

    public static long parseLongChecked(String value, FormatProvider2 provider) {
        long result;
        if (value == null) {
            result = 0L;
        } else {
            DecimalValue parsed = DecimalValue.parse(value);
            if (DecimalValue.compareValues(parsed, DecimalValue.fromLongExact(Long.MAX_VALUE)) <= 0 && DecimalValue.compareValues(parsed, DecimalValue.fromLongExact(Long.MIN_VALUE)) >= 0) {
                result = LongFormatter.parseStyled(value, 7, provider);
            } else {
                throw new OverflowException2();
            }
        }

        return result;
    }

    public static String encodeBytesWithMode(byte[] bytes, int offset, int length, int mode) {
        if (bytes == null) {
            throw new NullValueException(ValueTypeBase.eQ(""));

        } else if (offset >= 0 && length >= 0) {
            if (offset > bytes.length - length) {
                throw new CalendarException(ValueTypeBase.eQ(""));

            }

            if(length == 0) {
                return StringUtils2.EMPTY;
            }

            // mode 1 inserts line breaks every 76 characters
            if(mode == 1){

                StringBuilder stringBuilder = encodeBase64Lines(bytes, offset, length);
                return stringBuilder.toString();

            }else {

                byte[] encoded = encodeBase64Block(bytes, offset, length);
                return TextEncoding.asciiEncoding().decodeString(encoded);

            }
        } else {
            throw new CalendarException(KeyStringsA.eQ(""));

        }
    }

    public static float shortToFloat(Short value) {
        return (float)value.shortValue();
    }

    public static byte parseByteChecked(String value, FormatProvider2 provider) {
        if (value == null) {
            throw new NullValueException("");

        } else {
            return DiagnosticText.parseStyled(value, 7, provider);
        }
    }

    public static int booleanToInt(Boolean value) {
        return value ? 1 : 0;
    }

    public static int booleanToIntValue(Boolean value) {
        return value ? 1 : 0;
    }



    public static double parseDouble(String value) {
        return value == null ? 0.0D : DoubleFormatter.parseWithFormat(value, CultureInfo.getSystemUICulture());
    }

    public static long byteToLongChecked(Byte value) {
        if (value.byteValue() < 0) {
            throw new OverflowException2();
        } else {
            return unsignedByteToLongValue(value);
        }
    }

    public static int dateTimeToInt(DateTime value) {
        throw new CastException(KeyStringsA.eQ(""));
    }

    public static byte[] encodeBase64Block(byte[] source, int offset, int length) {
        int groupIndex = 0;
        int groupCount = length / BYTES_PER_GROUP;
        int remainder = length % BYTES_PER_GROUP;
        byte[] output = new byte[length != 0 ? (length + 2) / 3 * 4 : 0];
        int outIndex = 0;

        while (groupIndex < groupCount) {
            encodeBase64Group(source, offset, BYTES_PER_GROUP, output, outIndex);
            offset += BYTES_PER_GROUP;
            groupIndex++;
            outIndex += CHARS_PER_GROUP;
        }

        byte[] alphabet = BASE64_ALPHABET;
        // trailing 1 or 2 bytes are padded with '='
        switch(remainder) {
            case 1: {
                int first = source[offset] & 255;
                output[outIndex] = alphabet[first >> 2];
                output[outIndex + 1] = alphabet[first << 4 & 48];
                output[outIndex + 2] = 61;
                output[outIndex + 3] = 61;
                break;
            }
            case 2: {
                int first = source[offset] & 255;
                int second = source[offset + 1] & 255;
                output[outIndex] = alphabet[first >> 2];
                output[outIndex + 1] = alphabet[first << 4 & 48 | second >> 4];
                output[outIndex + 2] = alphabet[second << 2 & 60];
                output[outIndex + 3] = 61;
                break;
            }
            default:
                break;
        }

        return output;
    }

    public static char parseChar(String value) {
        if (value == null) {
            throw new NullValueException("");

        } else if (value.length() != 1) {
            throw new AddressParseException();

        } else {
            return value.charAt(0);
        }
    }

    public static byte[] decodeBase64Chars(char[] chars, int offset, int length) {
        return decodeBase64(StringUtils2.charsToStringRange(chars, offset, length));
    }

    public static byte parseUnsignedByteRadix(String value, int radix) {
        byte result = 0;
        if (value != null) {
            String[] holder = new String[]{value};
            normalizeRadixString(holder, radix);
            String digits = holder[0];

            int parsed;
            try {
                parsed = parseIntRadix(digits, radix);
            } catch (NumberFormatException e) {
                throw new AddressParseException(e.getMessage());
            }

            if (parsed >= 0 && parsed <= 255) {
                result = (byte)parsed;
            } else {
                throw new OverflowException2(ValueTypeBase.eQ(""));

            }
        }

        return result;
    }

    public static short decimalToShort(DecimalValue value) {
        return integerToShortChecked(decimalToIntValue(value));
    }

    public static char byteToCharChecked(Byte value) {
        if (value.byteValue() < 0) {
            throw new OverflowException2(KeyStringsA.eQ(""));
        } else {
            return (char)value.byteValue();
        }
    }

    public static DecimalValue charToDecimal(Character value) {
        throw new CastException(KeyStringsA.eQ(""));
    }

    public static double parseDoubleWithContext(String value, FormatProvider2 provider) {
        return value == null ? 0.0D : DoubleFormatter.parseStyled(value, 231, provider);
    }

    private static DataTypeCode typeCodeOf(Object value) {
        DataTypeCode[] codes = DataTypeCode.values();
        int count = codes.length;
        for (int index = 0; index < count; index++) {
            DataTypeCode code = codes[index];
            if (DataTypeCode.classOf(code).equals(value.getClass())) {
                return code;
            }
        }

        return DataTypeCode.OBJECT;
    }

    public static boolean doubleToBoolean(Double value) {
        return value.doubleValue() != 0.0D;
    }

    public static byte integerToByte(Integer value) {
        if (value >= -128 && value <= 127) {
            return value.byteValue();
        } else {
            throw new OverflowException2(KeyStringsA.eQ(""));
        }
    }

    public static float integerToFloat(Integer value) {
        return (float)value.intValue();
    }

    public static byte parseSignedByteRadix(String value, int radix) {
        byte result = 0;
        if (value != null) {
            String[] holder = new String[]{value};
            normalizeRadixString(holder, radix);
            String digits = holder[0];

            int parsed;
            try {
                parsed = Integer.parseInt(digits, radix);
            } catch (NumberFormatException e) {
                throw new AddressParseException(e.getMessage());
            }

            // non-decimal radixes accept the unsigned range 128..255 as two's complement
            if ((radix == 10 || parsed > 255) && (parsed < -128 || parsed > 127)) {
                throw new OverflowException2(ValueTypeBase.eQ(""));

            }

            result = (byte)parsed;
        }

        return result;
    }

    public static String decimalToString(DecimalValue value, FormatProvider2 provider) {
        return value.toString((String)null, provider);
    }

    public static long longToUnsignedLong(Long value) {
        if (value < 0L) {
            throw new OverflowException2();
        } else {
            return unboxLongValue(value);
        }
    }

    public static long booleanToLongValue(Boolean value) {
        return booleanToLong(value);
    }

    public static int parseInteger(String value) {
        return parseIntWithContext(value, CultureInfo.getSystemUICulture());
    }

    public static long charToLong(Character value) {
        return value.charValue();
    }

    public static DateTime charToDateTime(Character value) {
        throw new CastException(ValueTypeBase.eQ(""));
    }

    public static Object convertToType(Object value, RuntimeType2 targetType, FormatProvider2 provider) {
        if (value != null && targetType == null) {
            throw new NullValueException(ValueTypeBase.eQ(""));

        } else {
            return convertTo(value, targetType, provider, true);
        }
    }

    public static byte charToByteChecked(Character value) {
        if (value > 255) {
            throw new OverflowException2(KeyStringsA.eQ(""));

        } else {
            return (byte)(value.charValue() & 255);
        }
    }

    public static String toStringValue(Object value, FormatProvider2 provider) {
        String result;
        if (value == null) {
            result = StringUtils2.EMPTY;
        } else {
            switch (typeCodeOf(value)) {
                case BOOLEAN:
                    result = booleanToString((Boolean) value, provider);
                    break;

                case CHAR:
                    result = charToStringWithContext((Character)value, provider);
                    break;

                case BYTE:
                    result = byteToStringWithContext((Byte)value, provider);
                    break;

                case SHORT:
                    result = shortToStringContext((Short)value, provider);
                    break;

                case INTEGER:
                    result = integerToStringWithContext((Integer)value, provider);
                    break;

                case LONG:
                    result = longToStringWithContext((Long)value, provider);
                    break;

                case FLOAT:
                    result = floatToStringWithContext((Float)value, provider);
                    break;

                case DOUBLE:
                    result = doubleToStringWithContext((Double)value, provider);
                    break;

                case DECIMAL:
                    result = decimalToString((DecimalValue)value, provider);
                    break;

                case DATE_TIME:
                    result = dateTimeToStringWithContext((DateTime)value, provider);
                    break;

                case STRING:
                    result = identityString((String)value, provider);
                    break;

                default:
                    TypedValueReader reader = TypeUtil.tryCast(value, TypedValueReader.class);
                    if (reader != null) {
                        result = reader.readString(provider);
                    } else {
                        Formattable formattable = TypeUtil.tryCast(value, Formattable.class);
                        if (formattable != null) {
                            result = formattable.toString((String)null, provider);
                        } else {
                            result = value != null ? value.toString() : StringUtils2.EMPTY;
                        }
                    }
            }
        }
        return result;
    }

    public static DecimalValue parseDecimal(String value) {
        return value == null ? DecimalValue.ZERO : DecimalValue.parseWithFormat(value, CultureInfo.getSystemUICulture());
    }

    public static long dateTimeToLong(DateTime value) {
        throw new CastException(ValueTypeBase.eQ(""));
    }

    public static DateTime parseDateTime(String value) {
        return value == null ? new DateTime(0L) : DateTime.parse(value, CultureInfo.getSystemUICulture());
    }

    public static boolean decimalToBoolean(DecimalValue value) {
        return !value.equalsValue(DecimalValue.ZERO);
    }

    public static String encodeBytesDefault(byte[] bytes, int mode) {
        if (bytes == null) {
            throw new NullValueException(KeyStringsA.eQ(""));
        } else {
            return encodeBytesWithMode(bytes, 0, bytes.length, mode);
        }
    }

    public static String formatDecimal(DecimalValue value) {
        return decimalToString(value, CultureInfo.getSystemUICulture());
    }



    public static String longToRadixString(long value, int radix) {
        if (radix != 2 && radix != 8 && radix != 10 && radix != 16) {
            throw new ArgumentException(KeyStringsA.eQ(""));

        } else {
            String text = Long.toString(value, radix);
            return radix != 10 && text.startsWith("") ? text.substring(1) : text;
        }
    }

    public static short longToShortChecked(Long value) {
        int comparison = LongHelper.compare(value, 32767L);
        if (comparison > 0) {
            throw new OverflowException2(ValueTypeBase.eQ(""));
        } else {
            return value.shortValue();
        }
    }

    public static DateTime toDateTime(Object value) {
        return toDateTimeWithContext(value, CultureInfo.getSystemUICulture());
    }

    public static DateTime longToDateTime(Long value) {
        throw new CastException(ValueTypeBase.eQ(""));
    }

    public static int shortToIntChecked(Short value) {
        if (value < 0) {
            throw new OverflowException2(ValueTypeBase.eQ(""));

        }
        return value;
    }

    public static DateTime integerToDateTime(Integer value) {
        throw new CastException(KeyStringsA.eQ(""));
    }

    // Validates the radix and strips radix-specific prefixes from holder[0].
    private static void normalizeRadixString(String[] holder, int radix) {
        if (radix != 2 && radix != 8 && radix != 10 && radix != 16) {
            throw new ArgumentException(KeyStringsA.eQ(""));
        }

        if (holder[0].equals("")) {
            throw new CalendarException("");
        }

        if (radix != 10 && holder[0].startsWith("")) {
            throw new ArgumentException("");
        }

        if (radix == 16) {
            if (holder[0].startsWith("")) {
                holder[0] = holder[0].substring(1);
            }

            if (holder[0].startsWith(ValueTypeBase.eQ("")) || holder[0].startsWith("")) {
                holder[0] = holder[0].substring(2);
            }
        }
    }

    public static char longToCharChecked(Long value) {
        if (value >= 0L && value <= 65535L) {
            return (char)value.intValue();
        } else {
            throw new OverflowException2(ValueTypeBase.eQ(""));
        }
    }

    public static DateTime booleanToDateTime(Boolean value) {
        throw new CastException(KeyStringsA.eQ(""));
    }

    public static long charToLongValue(Character value) {
        return (long)value.charValue();
    }

    public static byte byteToByteChecked(Byte value) {
        if (value < 0) {
            throw new OverflowException2(ValueTypeBase.eQ(""));
        }

        return value.byteValue();
    }

    public static byte longToByteChecked(Long value) {
        if (value >= 0L && value <= 255L) {
            return (byte)(value.longValue() & 255L);
        } else {
            throw new OverflowException2(ValueTypeBase.eQ(""));
        }
    }


    public static double byteToDouble(Byte value) {
        return (double)(value & 255);
    }

    public static long dateTimeToLongValue(DateTime value) {
        throw new CastException(ValueTypeBase.eQ(""));
    }


    public static String byteToStringWithContext(Byte value, FormatProvider2 provider) {
        return DiagnosticText.format(value, provider);
    }

    public static byte longToByteLimit(Long value) {
        int comparison = LongHelper.compare(value, 127L);
        if (comparison > 0) {
            throw new OverflowException2(KeyStringsA.eQ(""));
        } else {
            return value.byteValue();
        }
    }

    public static boolean shortToBoolean(Short value) {
        return value.shortValue() != 0;
    }

    public static char decimalToChar(DecimalValue value) {
        throw new CastException(KeyStringsA.eQ(""));
    }

    public static int parseIntChecked(String value, FormatProvider2 provider) {
        int result = 0;
        if (value != null) {
            result = IntegerHelper.parseRadixWithLocale(value, 7, provider);
        }

        return result;
    }

    public static String unsignedByteToString(Byte value) {
        return integerToStringWithContext(value.byteValue() & 255, CultureInfo.getSystemUICulture());
    }

    public static long toLong(Object value) {
        return toLongWithContext(value, CultureInfo.getSystemUICulture());
    }

    public static boolean byteToBoolean(Byte value) {
        return value.byteValue() != 0;
    }

    public static long shortToLongValue(Short value) {
        return (long)value.shortValue();
    }

    public static short integerToShortChecked(Integer value) {
        if (value >= Short.MIN_VALUE && value <= Short.MAX_VALUE) {
            return (short)(value.intValue());
        } else {
            throw new OverflowException2(ValueTypeBase.eQ(""));
        }
    }

    public static short parseShort(String value, FormatProvider2 provider) {
        return value == null ? (short) 0 : ShortFormatter.parseStyled(value, 7, provider);
    }

    public static long charToLongCode(Character value) {
        return charToLongValue(value);
    }

    public static double dateTimeToDouble(DateTime value) {
        throw new CastException(ValueTypeBase.eQ(""));
    }

    public static byte parseByte(String value) {
        return parseByteWithContext(value, CultureInfo.getSystemUICulture());
    }

    public static char unsignedByteToChar(Byte value) {
        return (char)(value & 255);
    }

    public static int longToIntChecked(Long value) {
        if (value >= 0L && value <= 65535L) {
            return value.intValue();
        } else {
            throw new OverflowException2(ValueTypeBase.eQ(""));
        }
    }

    public static short parseShortValue(String value) {
        return parseShort(value, CultureInfo.getSystemUICulture());
    }

    public static short booleanToShort(Boolean value) {
        return (short)(value ? 1 : 0);
    }

    public static byte checkSignedByte(Byte value) {
        if ((value & 255) > 127) {
            throw new OverflowException2(ValueTypeBase.eQ(""));
        } else {
            return value;
        }
    }

    public static int toInt(Object value) {
        return toIntWithContext(value, CultureInfo.getSystemUICulture());
    }

    public static boolean parseBoolean(String value) {
        return value == null ? false : LiteralPool.parse(value);
    }

    public static long integerToUnsignedLong(Integer value) {
        if (value.intValue() < 0) {
            throw new OverflowException2();

        } else {
            return integerToLong(value);
        }
    }

    public static byte toByteValue(Object value) {
        return toByteWithContext(value, CultureInfo.getSystemUICulture());
    }

    private static void throwUnsupported() {
        throw new NotImplementedException();
    }

    public static byte charToByteSigned(Character value) {
        if (value > 127) {
            throw new OverflowException2(KeyStringsA.eQ(""));
        } else {
            return (byte)value.charValue();
        }
    }

    // Rounds half to even; throws when the result does not fit in an int.
    public static int doubleToIntRounded(Double value) {
        int rounded;
        if (value >= 0.0D) {
            if (value < 2147483647.5D) {
                rounded = value.intValue();
                double fraction = value - (double)rounded;
                if (fraction > 0.5D || fraction == 0.5D && (rounded & 1) != 0) {
                    ++rounded;
                }

                return rounded;
            }
        } else if (value >= -2147483648.5D) {
            rounded = value.intValue();
            double fraction = value - (double)rounded;
            if (fraction < -0.5D || fraction == -0.5D && (rounded & 1) != 0) {
                --rounded;
            }

            return rounded;
        }

        throw new OverflowException2(ValueTypeBase.eQ(""));
    }

    public static long parseLongRadix(String value, int radix) {
        long result = 0L;
        if (value != null) {
            String[] holder = new String[]{value};
            normalizeRadixString(holder, radix);
            String digits = holder[0];
            if (digits.startsWith("")) {
                throw new OverflowException2();
            }

            String unsigned = digits;
            if (digits.startsWith("")) {
                unsigned = digits.substring(1);
            }

            try {
                result = Long.parseLong(unsigned, radix);
            } catch (NumberFormatException e) {
                throw new AddressParseException(e.getMessage());
            }
        }

        return result;
    }

    public static int decimalToInt(DecimalValue value) {
        return integerToIntChecked(decimalToIntValue(value));
    }

    public static byte shortToByteChecked(Short value) {
        if(value >= -128 && value <= 127) {
            return value.byteValue();

        }

        throw new OverflowException2(ValueTypeBase.eQ(""));
    }

    public static DateTime byteToDateTime(Byte value) {
        throw new CastException(KeyStringsA.eQ(""));
    }

    public static DecimalValue longToDecimal(Long value) {
        return DecimalValue.fromLong(value.longValue());
    }

    public static byte longToSignedByte(Long value) {
        if(value  >= -128L && value <= 127L){
            return value.byteValue();
        }else{
            throw new OverflowException2(ValueTypeBase.eQ(""));
        }
    }

    public static short longToShortSigned(Long value) {
        if(value >= -32768L && value <= 32767L) {
            return value.shortValue();
        }

        throw new OverflowException2(KeyStringsA.eQ(""));
    }

    public static short toShortValue(Object value) {
        return toShort(value, CultureInfo.getSystemUICulture());
    }

    public static int integerToIntChecked(Integer value) {
        if(value >= 0 && value <= 65535) {
            return value.intValue();
        }

        throw new OverflowException2(KeyStringsA.eQ(""));
    }

    public static char shortToCharChecked(Short value) {
        if (value >= 0) {
            return (char)value.shortValue();
        } else {
            throw new OverflowException2(ValueTypeBase.eQ(""));
        }
    }

    public static long parseLongWithContext(String value, FormatProvider2 provider) {
        return value == null ? 0L : LongFormatter.parseStyled(value, 7, provider);
    }

    public static DateTime toDateTimeWithContext(Object value, FormatProvider2 provider) {
        DateTime result;
        if (value == null) {
            result = DateTime.MinValue.Clone();
        } else {
            switch (typeCodeOf(value)) {
                case BOOLEAN:
                    result = booleanToDateTime((Boolean)value);
                    break;
                case CHAR:
                    result = charToDateTime((Character)value);
                    break;
                case BYTE:
                    result = byteToDateTime((Byte)value);
                    break;
                case SHORT:
                    result = shortToDateTime((Short)value);
                    break;
                case INTEGER:
                    result = integerToDateTime((Integer)value);
                    break;
                case LONG:
                    result = longToDateTime((Long)value);
                    break;
                case FLOAT:
                    result = floatToDateTime((Float)value);
                    break;
                case DOUBLE:
                    result = doubleToDateTime((Double)value);
                    break;
                case DECIMAL:
                    result = decimalToDateTime((DecimalValue)value);
                    break;
                case DATE_TIME:
                    result = cloneDateTime((DateTime)value);
                    break;
                case STRING:
                    result = parseDateTime((String)value);
                    break;
                default:
                    result = ((TypedValueReader)value).readDateTime(provider);
            }
        }

        return result;
    }

    public static int typeSizeOf(Object value) {
        int result;
        if (value == null) {
            throw new NullValueException("");
        }

        switch (typeCodeOf(value)) {
            case BOOLEAN:
                result = 3;
                break;
            case CHAR:
                result = 4;
                break;
            case BYTE:
                result = 6;
                break;
            case SHORT:
                result = 7;
                break;
            case INTEGER:
                result = 9;
                break;
            case LONG:
                result = 11;
                break;
            case FLOAT:
                result = 13;
                break;
            case DOUBLE:
                result = 14;
                break;
            case DECIMAL:
                result = 15;
                break;
            case DATE_TIME:
                result = 16;
                break;
            case STRING:
                result = 18;
                break;
            case OBJECT:
                result = 1;
                break;
            default:
                throw new NotImplementedException();
        }

        return result;
    }

    public static boolean floatToBoolean(Float value) {
        return value.floatValue() != 0.0F;
    }

    public static String shortToString(Short value) {
        return shortToStringContext(value, CultureInfo.getSystemUICulture());
    }

    public static long unboxLong(Long value) {
        return value.longValue();
    }

    public static long toLongWithContext(Object value, FormatProvider2 provider) {
        long result;
        if (value == null) {
            result = 0L;
        } else {
            switch (typeCodeOf(value)) {
                case BOOLEAN:
                    result = booleanToLongCode((Boolean)value);
                    break;
                case CHAR:
                    result = charToLong((Character)value);
                    break;
                case BYTE:
                    result = byteToUnsignedLong2((Byte)value);
                    break;
                case SHORT:
                    result = shortToLong((Short)value);
                    break;
                case INTEGER:
                    result = integerToLongChecked((Integer)value);
                    break;
                case LONG:
                    result = longToUnsignedInt((Long)value);
                    break;
                case FLOAT:
                    result = floatToLongChecked((Float)value);
                    break;
                case DOUBLE:
                    result = doubleToLongChecked((Double)value);
                    break;
                case DECIMAL:
                    result = decimalToLongChecked((DecimalValue)value);
                    break;
                case DATE_TIME:
                    result = dateTimeToLongChecked((DateTime)value);
                    break;
                case STRING:
                    result = parseLongWithContext((String)value, provider);
                    break;
                default:
                    result = ((TypedValueReader)value).readUnsignedLong(provider);
            }
        }

        return result;
    }

    public static DateTime cloneDateTime(DateTime value) {
        return value;
    }

    public static short byteToShort(Byte value) {
        return (short)value.byteValue();
    }

    public static byte floatToByte(Float value) {
        return doubleToByte((double)value);
    }

    public static Object convertToCode(Object value, int code) {
        CultureInfo culture = CultureInfo.getSystemUICulture();
        RuntimeType2 type = typeForCode(code);
        return convertTo(value, type, type == TypeUtil.runtimeTypeOf(DateTime.class) ? culture.getCultureData() : culture.getCollation(), true);
    }

    public static byte doubleToByteChecked(Double value) {
        return integerToByte(doubleToIntRounded(value));
    }

    public static int charToInt(Character value) {
        return (int)value.charValue();
    }

    public static String intToRadixString(int value, int radix) {
        if (radix != 2 && radix != 8 && radix != 10 && radix != 16) {
            throw new ArgumentException(ValueTypeBase.eQ(""));

        } else {
            String text = Integer.toString(value, radix);
            return radix != 10 && text.startsWith("") ? text.substring(1) : text;
        }
    }

    public static int parseIntSimple(String value) {
        return parseIntChecked(value, CultureInfo.getSystemUICulture());
    }

    public static short charToShort(Character value) {
        if (value > 32767) {
            throw new OverflowException2(KeyStringsA.eQ(""));

        }

        return (short)value.charValue();
    }

    public static float doubleToFloat(Double value) {
        return value.floatValue();
    }

    public static DecimalValue integerToDecimal(Integer value) {
        return DecimalValue.fromInt(value.intValue());
    }

    public static long decimalToLongStrict(DecimalValue value) {
        if (DecimalValue.compareValues(value, DecimalValue.ZERO) < 0) {
            throw new OverflowException2();
        } else {
            return decimalToLongValue(value);
        }
    }

    public static long toLongValueWithContext(Object value, FormatProvider2 provider) {
        long result;
        if (value == null) {
            result = 0L;
        } else {
            switch (typeCodeOf(value)) {
                case BOOLEAN:
                    result = booleanToLong((Boolean)value);
                    break;
                case CHAR:
                    result = charToLongValue((Character)value);
                    break;
                case BYTE:
                    result = unsignedByteToLongValue((Byte)value);
                    break;
                case SHORT:
                    result = shortToLongValue((Short)value);
                    break;
                case INTEGER:
                    result = integerToLong((Integer)value);
                    break;
                case LONG:
                    result = unboxLongValue((Long)value);
                    break;
                case FLOAT:
                    result = floatToLongValue((Float)value);
                    break;
                case DOUBLE:
                    result = doubleToLong((Double)value);
                    break;
                case DECIMAL:
                    result = decimalToLongValue((DecimalValue)value);
                    break;
                case DATE_TIME:
                    result = dateTimeToLong((DateTime)value);
                    break;
                case STRING:
                    result = parseLongChecked((String)value, provider);
                    break;
                default:
                    result = ((TypedValueReader)value).readLong(provider);
            }
        }

        return result;
    }

    public static String longToString(Long value) {
        return longToStringWithContext(value, CultureInfo.getSystemUICulture());
    }

    public static long parseLongWithRadix(String value, int radix) {
        long result = 0L;
        if (value != null) {
            String[] holder = new String[]{value};
            normalizeRadixString(holder, radix);
            String digits = holder[0];

            try {
                result = Long.parseLong(digits, radix);
            } catch (NumberFormatException e) {
                if (!digits.equals(KeyStringsA.eQ("")) || radix != 16) {
                    throw new AddressParseException(e.getMessage());
                }

                result = Long.MIN_VALUE;
            }
        }

        return result;
    }

    public static double toDoubleWithContext(Object value, FormatProvider2 provider) {
        double result;
        if (value == null) {
            result = 0.0D;
        } else {
            switch (typeCodeOf(value)) {
                case BOOLEAN:
                    result = booleanToDouble((Boolean)value);
                    break;
                case CHAR:
                    result = charToDouble((Character)value);
                    break;
                case BYTE:
                    result = byteToDouble((Byte)value);
                    break;
                case SHORT:
                    result = shortToDouble((Short)value);
                    break;
                case INTEGER:
                    result = integerToDouble((Integer)value);
                    break;
                case LONG:
                    result = longToDouble((Long)value);
                    break;
                case FLOAT:
                    result = floatToDouble((Float)value);
                    break;
                case DOUBLE:
                    result = unboxDouble((Double)value);
                    break;
                case DECIMAL:
                    result = decimalToDouble((DecimalValue)value);
                    break;
                case DATE_TIME:
                    result = dateTimeToDouble((DateTime)value);
                    break;
                case STRING:
                    result = parseDoubleWithContext((String)value, provider);
                    break;
                default:
                    result = ((TypedValueReader)value).readDouble(provider);
            }
        }

        return result;
    }

    public static String shortToRadixString(short value, int radix) {
        if (radix != 2 && radix != 8 && radix != 10 && radix != 16) {
            throw new ArgumentException(ValueTypeBase.eQ(""));

        } else {
            String text = Integer.toString(value, radix);
            return radix != 10 && text.startsWith("") ? text.substring(1) : text;
        }
    }

    public static short parseShortRadix(String value, int radix) {
        short result = 0;
        if (value != null) {
            String[] holder = new String[]{value};
            normalizeRadixString(holder, radix);
            String digits = holder[0];

            int parsed;
            try {
                parsed = parseIntRadix(digits, radix);
            } catch (NumberFormatException e) {
                throw new AddressParseException(e.getMessage());
            }

            // non-decimal radixes accept the unsigned range up to 65535 as two's complement
            if ((radix == 10 || parsed > 65535) && (parsed < Short.MIN_VALUE || parsed > Short.MAX_VALUE)) {
                throw new OverflowException2(KeyStringsA.eQ(""));

            }

            result = (short)parsed;
        }

        return result;
    }

    public static float toFloat(Object value) {
        return toFloatWithContext(value, CultureInfo.getSystemUICulture());
    }

    public static long toLongDefault(Object value) {
        return toLongValueWithContext(value, CultureInfo.getSystemUICulture());
    }

    public static float byteToFloatValue(Byte value) {
        return (float)value.byteValue();
    }

    public static char doubleToChar(Double value) {
        throw new CastException(ValueTypeBase.eQ(""));
    }

    public static boolean unboxBoolean(Boolean value) {
        return value;
    }

    public static float dateTimeToFloat(DateTime value) {
        throw new CastException(ValueTypeBase.eQ(""));
    }

    public static long longToLongChecked(Long value) {
        if (LongHelper.compare(value, Long.MAX_VALUE) > 0) {
            throw new OverflowException2();
        } else {
            return value;
        }
    }

    public static int shortToInt(Short value) {
        return (int)value.shortValue();
    }

    public static long parseLongRadixFallback(String value, int radix) {
        long result = 0L;
        if (value != null) {
            String[] holder = new String[]{value};
            normalizeRadixString(holder, radix);
            String digits = holder[0];

            try {
                result = Long.parseLong(digits, radix);
            } catch (NumberFormatException e) {
                if (radix == 16) {
                    try {
                        result = LongHelper.parseWithRadix(digits, 515);
                    } catch (RuntimeException fallbackError) {
                        throw new AddressParseException(e.getMessage());
                    }
                } else {
                    if (radix != 10) {
                        throw new AddressParseException(e.getMessage());
                    }

                    try {
                        result = LongHelper.parse(digits);
                    } catch (RuntimeException fallbackError) {
                        throw new AddressParseException(e.getMessage());
                    }
                }
            }
        }

        return result;
    }

    public static String doubleToString(Double value) {
        return doubleToStringWithContext(value, CultureInfo.getSystemUICulture());
    }

    public static String booleanToStringDefault(Boolean value) {
        return LiteralPool.format(value);
    }

    public static float parseFloat(String value, FormatProvider2 provider) {
        return value == null ? 0.0F : FloatUtils.parseFloatWithRadix(value, 231, provider);
    }

    public static long parseLongOrZero(String value) {
        return value == null ? 0L : LongHelper.parseWithFormat(value, CultureInfo.getSystemUICulture());
    }

    public static String charToStringWithContext(Character value, FormatProvider2 provider) {
        return Character.toString(value.charValue());
    }

    public static char integerToCharChecked(Integer value) {
        if(value >= 0 && value <= 65535) {
            return (char)(value.intValue());
        }

        throw new OverflowException2(KeyStringsA.eQ(""));
    }

    public static DecimalValue doubleToDecimal(Double value) {
        return DecimalValue.ofDouble(value.doubleValue());
    }

    public static int parseIntWithContext(String value, FormatProvider2 provider) {
        return value == null ? 0 : CodePoints.parseCodePointWith(value, 7, provider);
    }

    public static DecimalValue byteToDecimal(Byte value) {
        return DecimalValue.fromByte(value.byteValue());
    }

    public static String floatToStringWithContext(Float value, FormatProvider2 provider) {
        return NumberFormatter.formatFloat(value, provider);
    }

    public static DateTime doubleToDateTime(Double value) {
        throw new CastException(ValueTypeBase.eQ(""));
    }

    public static byte toByteWithContext(Object value, FormatProvider2 provider) {
        byte result;
        if (value == null) {
            result = 0;
        } else {
            switch (typeCodeOf(value)) {
                case BOOLEAN:
                    result = booleanToByteValue((Boolean)value);
                    break;
                case CHAR:
                    result = charToByteChecked((Character)value);
                    break;
                case BYTE:
                    result = unboxByteValue((Byte)value);
                    break;
                case SHORT:
                    result = shortToByteUnsigned((Short)value);
                    break;
                case INTEGER:
                    result = integerToUnsignedByte((Integer)value);
                    break;
                case LONG:
                    result = longToByteChecked((Long)value);
                    break;
                case FLOAT:
                    result = floatToByte((Float)value);
                    break;
                case DOUBLE:
                    result = doubleToByte((Double)value);
                    break;
                case DECIMAL:
                    result = decimalToByteChecked((DecimalValue)value);
                    break;
                case DATE_TIME:
                    result = dateTimeToByteValue((DateTime)value);
                    break;
                case STRING:
                    result = parseByteWithContext((String)value, provider);
                    break;
                default:
                    result = ((TypedValueReader)value).readByte(provider);
            }
        }

        return result;
    }

    public static boolean charToBoolean(Character value) {
        throw new CastException(ValueTypeBase.eQ(""));
    }

    public static long longToUnsignedInt(Long value) {
        if(value < 0L || value > 4294967295L) {
            throw new OverflowException2(KeyStringsA.eQ(""));
        }

        return value.longValue();
    }

    private static Object convertTo(Object value, RuntimeType2 type, FormatProvider2 provider, boolean ignoreUnknown) {
        if (value == null) {
            if (type != null && type.isValueType()) {
                throw new CastException(ValueTypeBase.eQ(""));
            } else {
                value = null;
            }
        } else {
            if (type == null) {
                throw new CastException(KeyStringsA.eQ(""));
            } else {
                RuntimeType2 actualType = TypeUtil.runtimeTypeOf(value.getClass());
                if (actualType != type) {
                    if (type == null) {
                        throw new NullValueException();
                    } else {
                        if (type == typeForCode(1)) {
                            return value;
                        }

                        if (type == typeForCode(2)) {
                            throw new CastException(ValueTypeBase.eQ(""));
                        }

                        if(type == typeForCode(3)) {
                            value = toBooleanDefault(value);

                        } else if(type == typeForCode(4)) {
                            value = toChar(value);

                        } else if(type == typeForCode(5)) {
                            value = toByteDefault(value);

                        } else if(type == typeForCode(6)) {
                            value = toByteValue(value);

                        } else if(type == typeForCode(7)) {
                            value = toShortValue(value);

                        } else if(type == typeForCode(8)) {
                            value = toIntValue(value);

                        } else if(type == typeForCode(9)) {
                            value = toInt(value);

                        } else if(type == typeForCode(10)) {
                            value = toLong(value);

                        } else if (type == typeForCode(11)) {
                            value = toLongDefault(value);

                        } else if (type == typeForCode(12)) {
                            value = toUnsignedLong(value);

                        } else if (type == typeForCode(13)) {
                            value = toFloat(value);

                        } else if (type == typeForCode(14)) {
                            value = toDouble(value);

                        } else if (type == typeForCode(15)) {
                            value = toDecimalDefault(value);

                        } else if (type == typeForCode(16)) {
                            value = toDateTime(value);

                        } else if (type == typeForCode(18)) {
                            value = toStringDefault(value);

                        } else if (!ignoreUnknown) {
                            throw new CastException(new StringBuilder().insert(0, KeyStringsA.eQ("")).append(TypeUtil.runtimeTypeOf(value.getClass()).toString()).append(ValueTypeBase.eQ("")).append(type.getFullName()).toString());
                        }
                    }
                }
            }
        }

        return value;
    }

    public static long shortToUnsignedLong(Short value) {
        if (value < 0) {
            throw new OverflowException2();
        } else {
            return shortToLongValue(value);
        }
    }

    public static byte parseByteDefault(String value) {
        return value == null ? 0 : parseByteChecked(value, CultureInfo.getSystemUICulture());
    }

    public static long dateTimeToLongChecked(DateTime value) {
        throw new CastException(KeyStringsA.eQ(""));
    }

    public static float longToFloat(Long value) {
        return value.floatValue();
    }

    public static byte dateTimeToByte(DateTime value) {
        throw new CastException(KeyStringsA.eQ(""));
    }

    public static String toStringDefault(Object value) {
        return toStringValue(value, null);
    }

    public static long booleanToLongCode(Boolean value) {
        return value ? 1L : 0L;
    }

    public static byte integerToUnsignedByte(Integer value) {
        if(value >= 0 && value <= 255) {
            return (byte)(value.intValue() & 255);
        }

        throw new OverflowException2(KeyStringsA.eQ(""));
    }

    public static byte floatToByteChecked(Float value) {
        return doubleToByteChecked((double)value);
    }

    public static String byteToRadixString(byte value, int radix) {
        if(radix != 2 && radix != 8 && radix != 10 && radix != 16) {
            throw new ArgumentException(KeyStringsA.eQ(""));
        }

        String text = Integer.toString(value & 255, radix);
        return radix != 10 && text.startsWith("") ? text.substring(1) : text;
    }

    public static char booleanToChar(Boolean value) {
        throw new CastException(ValueTypeBase.eQ(""));
    }

    public static double decimalToDouble(DecimalValue value) {
        return DecimalValue.toDouble(value);
    }

    public static int byteToInt(Byte value) {
        return (int)value.byteValue();
    }

    private static long parseLongRadixPlain(String value, int radix) {
        if (value.startsWith("")) {
            value = value.substring(1);
        }

        return parseLongRadix(value, radix);
    }

    public static long parseLongFromDecimal(String value) {
        if (value == null) {
            return 0L;
        } else {
            DecimalValue parsed = DecimalValue.parse(value);
            if (DecimalValue.compareValues(parsed, DecimalValue.fromLongExact(Long.MAX_VALUE)) <= 0 && DecimalValue.compareValues(parsed, DecimalValue.fromLongExact(Long.MIN_VALUE)) >= 0) {
                return parseLongChecked(value, CultureInfo.getSystemUICulture());
            } else {
                throw new OverflowException2();
            }
        }
    }

    public static long parseLongSafe(String value, FormatProvider2 provider) {
        return value == null ? 0L : LongHelper.parseStyled(value, 7, provider);
    }

    public static double floatToDouble(Float value) {
        return (double)value.floatValue();
    }

    public static long decimalToLongValue(DecimalValue value) {
        if (value == null) {
            return 0L;
        } else {
            DecimalValue maxValue = DecimalValue.fromLongExact(Long.MAX_VALUE);
            if (DecimalValue.compareValues(value, maxValue) <= 0 && DecimalValue.compareValues(value, DecimalValue.fromLongExact(Long.MIN_VALUE)) >= 0) {
                return doubleToLong(DecimalValue.toDouble(value));
            } else {
                throw new OverflowException2();
            }
        }
    }

    public static String byteToStringContext(Byte value, FormatProvider2 provider) {
        return DiagnosticText.format(value, provider);
    }

    public static long floatToLong(Float value) {
        return doubleToLongNonNeg((double)value.floatValue());
    }

    public static long integerToLongChecked(Integer value) {
        if (value < 0) {
            throw new OverflowException2(ValueTypeBase.eQ(""));
        } else {
            return (long)value.intValue();
        }
    }

    public static long byteToUnsignedLong(Byte value) {
        return integerToLong(value.byteValue() & 255);
    }

    public static long toUnsignedLong(Object value) {
        return toLongChecked(value, CultureInfo.getSystemUICulture());
    }

    public static char parseCharWithContext(String value, FormatProvider2 provider) {
        if (value == null) {
            throw new NullValueException("");

        } else if (value.length() != 1) {
            throw new AddressParseException(KeyStringsA.eQ(""));

        } else {
            return value.charAt(0);
        }
    }

    public static short doubleToShort(Double value) {
        return integerToShortChecked(doubleToIntRounded(value));
    }

    public static int charToIntValue(Character value) {
        return (int)value.charValue();
    }

    public static double integerToDouble(Integer value) {
        return (double)value.intValue();
    }

    public static DecimalValue copyDecimal(DecimalValue value) {
        return value;
    }

    public static String longToStringWithContext(Long value, FormatProvider2 provider) {
        return LongFormatter.format(value, provider);
    }

    public static int parseIntRadixChecked(String value, int radix) {
        int result = 0;
        if (value != null) {
            String[] holder = new String[]{value};
            normalizeRadixString(holder, radix);
            String digits = holder[0];

            try {
                result = parseIntRadix(digits, radix);
            } catch (NumberFormatException e) {
                throw new AddressParseException(e.getMessage());
            }

            if (result < 0 || result > 65535) {
                throw new OverflowException2(ValueTypeBase.eQ(""));

            }
        }

        return result;
    }

    public static short floatToShort(Float value) {
        return doubleToShort((double)value);
    }

    public static DateTime parseDateTimeWithContext(String value, FormatProvider2 provider) {
        return value == null ? new DateTime(0L) : DateTime.parse(value, provider);
    }

    public static byte parseByteWithContext(String value, FormatProvider2 provider) {
        if (value == null) {
            return 0;
        } else {
            return DiagnosticText.parseStyled(value, 7, provider);
        }
    }

    public static double byteToDoubleValue(Byte value) {
        return (double)value.byteValue();
    }

    public static DecimalValue booleanToDecimal(Boolean value) {
        return DecimalValue.fromInt(value ? 1 : 0);
    }

    public static DecimalValue byteToDecimalChecked(Byte value) {
        return DecimalValue.fromUnsignedByte(value.byteValue());
    }

    public static long floatToLongChecked(Float value) {
        return doubleToLongChecked((double)value.floatValue());
    }

    public static byte shortToByteUnsigned(Short value) {
        if(value < 0 || value > 255) {
            throw new OverflowException2(ValueTypeBase.eQ(""));
        }

        return (byte)(value.shortValue() & 255);
    }

    public static float charToFloat(Character value) {
        throw new CastException(KeyStringsA.eQ(""));
    }

    public static float toFloatWithContext(Object value, FormatProvider2 provider) {
        float result;
        if (value == null) {
            result = 0.0F;
        } else {
            switch (typeCodeOf(value)) {
                case BOOLEAN:
                    result = booleanToFloat((Boolean)value);
                    break;
                case CHAR:
                    result = charToFloat((Character)value);
                    break;
                case BYTE:
                    result = byteToFloat((Byte)value);
                    break;
                case SHORT:
                    result = shortToFloat((Short)value);
                    break;
                case INTEGER:
                    result = integerToFloat((Integer)value);
                    break;
                case LONG:
                    result = longToFloat((Long)value);
                    break;
                case FLOAT:
                    result = unboxFloat((Float)value);
                    break;
                case DOUBLE:
                    result = doubleToFloat((Double)value);
                    break;
                case DECIMAL:
                    result = decimalToFloat((DecimalValue)value);
                    break;
                case DATE_TIME:
                    result = dateTimeToFloat((DateTime)value);
                    break;
                case STRING:
                    result = parseFloat((String)value, provider);
                    break;
                default:
                    result = ((TypedValueReader)value).readFloat(provider);
            }
        }

        return result;
    }

    public static DecimalValue toDecimal(Object value, FormatProvider2 provider) {
        DecimalValue result;
        if (value == null) {
            result = DecimalValue.ZERO;
        } else {
            switch (typeCodeOf(value)) {
                case BOOLEAN:
                    result = booleanToDecimal((Boolean)value);
                    break;
                case CHAR:
                    result = charToDecimal((Character)value);
                    break;
                case BYTE:
                    result = byteToDecimalChecked((Byte)value);
                    break;
                case SHORT:
                    result = shortToDecimal((Short)value);
                    break;
                case INTEGER:
                    result = integerToDecimal((Integer)value);
                    break;
                case LONG:
                    result = longToDecimal((Long)value);
                    break;
                case FLOAT:
                    result = floatToDecimal((Float)value);
                    break;
                case DOUBLE:
                    result = doubleToDecimal((Double)value);
                    break;
                case DECIMAL:
                    result = copyDecimal((DecimalValue)value);
                    break;
                case DATE_TIME:
                    result = dateTimeToDecimal((DateTime)value);
                    break;
                case STRING:
                    result = parseDecimalWithContext((String)value, provider);
                    break;
                default:
                    result = ((TypedValueReader)value).readEntry(provider);
            }
        }

        return result;
    }

    public static int byteToIntChecked(Byte value) {
        if (value.byteValue() < 0) {
            throw new OverflowException2(KeyStringsA.eQ(""));

        } else {
            return (int)value.byteValue();
        }
    }

    public static long floatToLongValue(Float value) {
        return doubleToLong((double)value.floatValue());
    }

    public static float parseFloatDefault(String value) {
        return parseFloat(value, CultureInfo.getSystemUICulture());
    }

    public static DateTime shortToDateTime(Short value) {
        throw new CastException(ValueTypeBase.eQ(""));
    }

    public static long byteToLongValue(Byte value) {
        return (long)value.byteValue();
    }

    public static int decodeBytesToCharsCount(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        throw new NotImplementedException();
    }

    public static float unboxFloat(Float value) {
        return value;
    }

    public static double longToDouble(Long value) {
        return (double)value.longValue();
    }

    public static float decimalToFloat(DecimalValue value) {
        return DecimalValue.toFloat(value);
    }

    public static DecimalValue dateTimeToDecimal(DateTime value) {
        throw new CastException(ValueTypeBase.eQ(""));
    }

    public static String shortToStringContext(Short value, FormatProvider2 provider) {
        return ShortFormatter.format(value, provider);
    }

    public static int byteToUnsignedInt(Byte value) {
        return (int)value.byteValue() & 255;
    }

    public static long unboxLongValue(Long value) {
        return value.longValue();
    }

    public static int toIntWithContext(Object value, FormatProvider2 provider) {
        int result;
        if (value == null) {
            result = 0;
        } else {
            switch (typeCodeOf(value)) {
                case BOOLEAN:
                    result = booleanToInt((Boolean)value);
                    break;
                case CHAR:
                    result = charToInt((Character)value);
                    break;
                case BYTE:
                    result = unsignedByteToInt((Byte)value);
                    break;
                case SHORT:
                    result = shortToInt((Short)value);
                    break;
                case INTEGER:
                    result = unboxInt((Integer)value);
                    break;
                case LONG:
                    result = longToIntValue((Long)value);
                    break;
                case FLOAT:
                    result = floatToInt((Float)value);
                    break;
                case DOUBLE:
                    result = doubleToIntRounded((Double)value);
                    break;
                case DECIMAL:
                    result = decimalToIntValue((DecimalValue)value);
                    break;
                case DATE_TIME:
                    result = dateTimeToIntValue((DateTime)value);
                    break;
                case STRING:
                    result = parseIntChecked((String)value, provider);
                    break;
                default:
                    result = ((TypedValueReader)value).readInt(provider);
            }
        }

        return result;
    }

    public static long unsignedByteToLongValue(Byte value) {
        return (long)value.byteValue() & 255;
    }

    public static double charToDouble(Character value) {
        throw new CastException(KeyStringsA.eQ(""));
    }

    public static int toIntValue(Object value) {
        return toIntChecked(value, CultureInfo.getSystemUICulture());
    }

    public static DecimalValue parseDecimalWithContext(String value, FormatProvider2 provider) {
        return value == null ? DecimalValue.ZERO : DecimalValue.parseStyled(value, 111, provider);
    }

    public static String integerToString(Integer value) {
        return integerToStringWithContext(value, CultureInfo.getSystemUICulture());
    }

    public static byte toByteDefault(Object value) {
        return toByte(value, CultureInfo.getSystemUICulture());
    }

    public static DecimalValue toDecimalDefault(Object value) {
        return value != null ? toDecimal(value, CultureInfo.getSystemUICulture()) : DecimalValue.ZERO;
    }

    public static String identityString(String value, FormatProvider2 provider) {
        return value;
    }

    public static byte booleanToByte(Boolean value) {
        return (byte)(value ? 1 : 0);
    }

    public static int floatToInt(Float value) {
        return doubleToIntRounded((double)value);
    }

    public static int unboxInt(Integer value) {
        return value.intValue();
    }

    public static String byteToStringDefault(Byte value) {
        return byteToStringContext(value, CultureInfo.getSystemUICulture());
    }

    public static boolean parseBooleanWithContext(String value, FormatProvider2 provider) {
        return value == null ? false : LiteralPool.parse(value);
    }

    public static String dateTimeToString(DateTime value) {
        return dateTimeToStringWithContext(value, CultureInfo.getSystemUICulture());
    }

    public static int decimalToIntValue(DecimalValue value) {
        return doubleToIntRounded(DecimalValue.toDouble(value));
    }

    public static int unsignedByteToInt(Byte value) {
        return (int)value.byteValue() & 255;
    }

    // Rounds half to even into the unsigned 32-bit range.
    public static long doubleToLongChecked(Double value) {
        if (value >= -0.5D && value < 4.2949672955E9D) {
            long truncated = value.longValue();
            double fraction = value - (double)(truncated & 4294967295L);
            if (fraction <= 0.5D) {
                if (fraction == 0.5D && (truncated & 1L) != 0L) {
                    ++truncated;
                }
            } else {
                ++truncated;
            }

            return truncated;
        } else {
            throw new OverflowException2(ValueTypeBase.eQ(""));
        }
    }

    public static String dateTimeToStringWithContext(DateTime value, FormatProvider2 provider) {
        return value.toString((String) null, provider);
    }

    public static byte dateTimeToByteValue(DateTime value) {
        throw new CastException(KeyStringsA.eQ(""));
    }

    public static long doubleToLongNonNeg(Double value) {
        if (value < 0.0D) {
            throw new OverflowException2();
        } else {
            return doubleToLong(value);
        }
    }

    public static DecimalValue floatToDecimal(Float value) {
        return DecimalValue.fromFloat(value.floatValue());
    }

    public static DecimalValue shortToDecimal(Short value) {
        return DecimalValue.fromShort(value.shortValue());
    }

    public static int toIntChecked(Object value, FormatProvider2 provider) {
        int result;
        if (value == null) {
            result = 0;
        } else {
            switch (typeCodeOf(value)) {
                case BOOLEAN:
                    result = booleanToIntValue((Boolean)value);
                    break;
                case CHAR:
                    result = charToIntValue((Character)value);
                    break;
                case BYTE:
                    result = byteToUnsignedInt((Byte)value);
                    break;
                case SHORT:
                    result = shortToIntChecked((Short)value);
                    break;
                case INTEGER:
                    result = integerToIntChecked((Integer)value);
                    break;
                case LONG:
                    result = longToIntChecked((Long)value);
                    break;
                case FLOAT:
                    result = floatToIntValue((Float)value);
                    break;
                case DOUBLE:
                    result = doubleToInt((Double)value);
                    break;
                case DECIMAL:
                    result = decimalToInt((DecimalValue)value);
                    break;
                case DATE_TIME:
                    result = dateTimeToInt((DateTime)value);
                    break;
                case STRING:
                    result = parseIntWithContext((String)value, provider);
                    break;
                default:
                    result = ((TypedValueReader)value).readCount(provider);
            }
        }

        return result;
    }

    public static int longToIntValue(Long value) {
        if(value < -2147483648L || value > 2147483647L) {
            throw new OverflowException2(KeyStringsA.eQ(""));
        }

        return value.intValue();
    }

    // Encodes three input bytes into four Base64 characters.
    public static void encodeBase64Group(byte[] source, int offset, int length, byte[] output, int outIndex) {
        byte[] alphabet = BASE64_ALPHABET;
        int first = source[offset] & 255;
        int second = source[offset + 1] & 255;
        int third = source[offset + 2] & 255;
        output[outIndex] = alphabet[first >> 2];
        output[outIndex + 1] = alphabet[first << 4 & 48 | second >> 4];
        output[outIndex + 2] = alphabet[second << 2 & 60 | third >> 6];
        output[outIndex + 3] = alphabet[third & 63];
    }

    public static char dateTimeToChar(DateTime value) {
        throw new CastException(ValueTypeBase.eQ(""));
    }

    public static boolean toBoolean(Object value, FormatProvider2 provider) {
        boolean result;
        if (value == null) {
            result = false;
        } else {
            switch (typeCodeOf(value)) {
                case BOOLEAN:
                    result = unboxBoolean((Boolean)value);
                    break;
                case CHAR:
                    result = charToBoolean((Character)value);
                    break;
                case BYTE:
                    result = byteToBoolean((Byte)value);
                    break;
                case SHORT:
                    result = shortToBoolean((Short)value);
                    break;
                case INTEGER:
                    result = integerToBoolean((Integer)value);
                    break;
                case LONG:
                    result = longToBoolean((Long)value);
                    break;
                case FLOAT:
                    result = floatToBoolean((Float)value);
                    break;
                case DOUBLE:
                    result = doubleToBoolean((Double)value);
                    break;
                case DECIMAL:
                    result = decimalToBoolean((DecimalValue)value);
                    break;
                case DATE_TIME:
                    result = dateTimeToBoolean((DateTime)value);
                    break;
                case STRING:
                    result = parseBooleanWithContext((String)value, provider);
                    break;
                default:
                    result = ((TypedValueReader)value).readBoolean(provider);
            }
        }

        return result;
    }

    public static boolean throwBooleanUnsupported(Object value) {
        throw new NotImplementedException();
    }

    public static DateTime decimalToDateTime(DecimalValue value) {
        throw new CastException(KeyStringsA.eQ(""));
    }

    public static byte booleanToByteValue(Boolean value) {
        return (byte)(value ? 1 : 0);
    }

    public static long doubleToLong(Double value) {
        if (value <= 9.223372036854776E18D && value >= -9.223372036854776E18D) {
            return Double.valueOf(MathUtil2.roundHalfEven(value.doubleValue())).longValue();
        } else {
            throw new OverflowException2();
        }
    }

    public static String encodeBase64Whole(byte[] bytes) {
        if (bytes == null) {
            throw new NullValueException(KeyStringsA.eQ(""));
        } else {
            return encodeBase64(bytes, 0, bytes.length);
        }
    }

    public static boolean longToBoolean(Long value) {
        return value.longValue() != 0L;
    }

    public static float booleanToFloat(Boolean value) {
        return value ? 1.0F : 0.0F;
    }

    public static byte unboxByte(Byte value) {
        return value.byteValue();
    }

    public static long toLongChecked(Object value, FormatProvider2 provider) {
        long result;
        if (value == null) {
            result = 0L;
        } else {
            switch (typeCodeOf(value)) {
                case BOOLEAN:
                    result = booleanToLongValue((Boolean)value);
                    break;
                case CHAR:
                    result = charToLongCode((Character)value);
                    break;
                case BYTE:
                    result = byteToUnsignedLong((Byte)value);
                    break;
                case SHORT:
                    result = shortToUnsignedLong((Short)value);
                    break;
                case INTEGER:
                    result = integerToUnsignedLong((Integer)value);
                    break;
                case LONG:
                    result = longToUnsignedLong((Long)value);
                    break;
                case FLOAT:
                    result = floatToLong((Float)value);
                    break;
                case DOUBLE:
                    result = doubleToLongNonNeg((Double)value);
                    break;
                case DECIMAL:
                    result = decimalToLongStrict((DecimalValue)value);
                    break;
                case DATE_TIME:
                    result = dateTimeToLongValue((DateTime)value);
                    break;
                case STRING:
                    result = parseLongSafe((String)value, provider);
                    break;
                default:
                    result = ((TypedValueReader)value).readLongBits(provider);
            }
        }

        return result;
    }

    public static Object convertToCodeWithContext(Object value, int code, FormatProvider2 provider) {
        return convertTo(value, typeForCode(code), provider, true);
    }

    public static long unsignedByteToLongChecked(Byte value) {
        if (value.byteValue() < 0) {
            throw new OverflowException2(ValueTypeBase.eQ(""));
        } else {
            return (long)value.byteValue();
        }
    }

    public static char unboxChar(Character value) {
        return value;
    }

    public static byte decimalToByte(DecimalValue value) {
        return integerToByte(decimalToIntValue(value));
    }

    public static String doubleToStringWithContext(Double value, FormatProvider2 provider) {
        return DoubleFormatter.formatDouble(value, provider);
    }

    public static String floatToString(Float value) {
        return floatToStringWithContext(value, CultureInfo.getSystemUICulture());
    }

    public static String passThroughString(String value) {
        return value;
    }

    public static String integerToStringWithContext(Integer value, FormatProvider2 provider) {
        return IntegerHelper.formatIntWithLocale(value, provider);
    }

    public static int floatToIntValue(Float value) {
        return doubleToInt((double)value.floatValue());
    }

    public static byte decimalToByteChecked(DecimalValue value) {
        return integerToUnsignedByte(decimalToIntValue(value));
    }

    public static boolean integerToBoolean(Integer value) {
        return value.intValue() != 0;
    }

    private static int parseIntRadix(String value, int radix) {
        if (value.startsWith("")) {
            value = value.substring(1);
        }

        return Integer.parseInt(value, radix);
    }

    public static double booleanToDouble(Boolean value) {
        return value ? 1 : 0;
    }

    public static long byteToUnsignedLong2(Byte value) {
        return (long)value.byteValue() & 255;
    }

    public static StringBuilder encodeBase64Lines(byte[] source, int offset, int length) {
        StringBuilder builder = new StringBuilder();
        int lineCount = length / BYTES_PER_LINE;
        int remainder = length % BYTES_PER_LINE;

        for (int line = 0; line < lineCount; line++) {
            byte[] encoded = encodeBase64Block(source, offset, BYTES_PER_LINE);
            builder.append(TextEncoding.asciiEncoding().decodeString(encoded));
            offset += BYTES_PER_LINE;
            builder.append("\r\n");
        }

        if (remainder == 0) {
            // drop the line break after the last full line
            int separatorLength = "\r\n".length();
            builder.delete(builder.length() - separatorLength, builder.length());
        } else {
            byte[] encoded = encodeBase64Block(source, offset, remainder);
            builder.append(TextEncoding.asciiEncoding().decodeString(encoded));
        }

        return builder;
    }

    public static int dateTimeToIntValue(DateTime value) {
        throw new CastException(KeyStringsA.eQ(""));
    }

    public static Object convertToTypeNoContext(Object value, RuntimeType2 targetType) {
        if (value != null && targetType == null) {
            throw new NullValueException(KeyStringsA.eQ(""));

        } else {
            CultureInfo culture = CultureInfo.getSystemUICulture();
            return convertTo(value, targetType, targetType == TypeUtil.runtimeTypeOf(DateTime.class) ? culture.getCultureData() : culture.getCollation(), true);
        }
    }

    public static boolean dateTimeToBoolean(DateTime value) {
        throw new CastException(KeyStringsA.eQ(""));
    }

    public static boolean toBooleanDefault(Object value) {
        return toBoolean(value, CultureInfo.getSystemUICulture());
    }

    public static double shortToDouble(Short value) {
        return (double)value.shortValue();
    }

    public static byte unboxByteValue(Byte value) {
        return value;
    }

    public static double unboxDouble(Double value) {
        return value.doubleValue();
    }

    public static short unsignedByteToShort(Byte value) {
        return (short)(value.byteValue() & 255);
    }

    public static long toInt64(String value, int radix) {
        return parseLongRadix(value, radix);
    }

    public static int toInt32(String value, int radix) {
        return parseIntWithRadix(value, radix);
    }

    public static int parseInt(String value, int radix) {
        return parseIntWithRadix(value, radix);
    }

    /** The value of the given type code, as a double. */
    public static double toDouble(Object value, int typeCode) {
        return toDouble(value);
    }

    /** Truncates to int, refusing a value that int cannot hold. */
    public static int doubleToIntChecked(double value, int typeCode) {
        if (Double.isNaN(value) || value <= -2147483649.0D || value >= 2147483648.0D) {
            throw new OverflowException2(KeyStringsA.eQ(""));
        }
        return (int) value;
    }

    public static String toBase64(byte[] bytes) {
        return encodeBase64(bytes, 0, bytes.length);
    }

    public static String toText(byte[] bytes) {
        return toBase64(bytes);
    }
}
