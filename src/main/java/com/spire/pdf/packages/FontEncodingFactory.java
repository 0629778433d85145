/*
 * Resolves an identifier or name to a ByteTransform. A static dictionary, filled once at class
 * load, maps identifier id strings to names; getEncodingName reads it directly, while
 * createEncoding hands the id to createEncodingByName, which builds one of eight transforms from a
 * PdfIntegerTypes value or else wraps a parsed name.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IDictionary;

/**
 * Maps identifier names to canonical names and creates the matching
 * key-wrap transforms (<code>ByteTransform</code>).
 */
public final class FontEncodingFactory {

    /**
     * Keys are the getId() strings of the identifiers, which is why every lookup below passes an
     * id string rather than the identifier object.
     */
    private final static IDictionary encodingByName =
            Collections2.newDictionary();

    static {
        encodingByName.set_Item(AlgorithmOids.ALGORITHM_27.getId(),
                ValueTypeBase.decodeValue(""));
        encodingByName.set_Item(AlgorithmOids.ALGORITHM_9.getId(),
                Stopwatch.decodeString(""));
        encodingByName.set_Item(AlgorithmOids.fontMatrix.getId(),
                ValueTypeBase.decodeValue(""));
        encodingByName.set_Item(StringConstants2.KEY_D.getId(),
                Stopwatch.decodeString(""));
        encodingByName.set_Item(StringConstants2.KEY_E.getId(),
                ValueTypeBase.decodeValue(""));
        encodingByName.set_Item(StringConstants2.KEY_F.getId(),
                Stopwatch.decodeString(""));
        encodingByName.set_Item(PdfNameTable2.nestingDepth.getId(),
                ValueTypeBase.decodeValue(""));
        encodingByName.set_Item(PdfNameTable2.NAME_4.getId(),
                Stopwatch.decodeString(""));
        encodingByName.set_Item(KeyOids.DEFAULT.getId(),
                ValueTypeBase.decodeValue(""));
    }

    private FontEncodingFactory() {
    }

    public static String getEncodingName(final ObjectIdentifier2 objectIdentifier) {
        return (String) encodingByName.get_Item(objectIdentifier.getId());
    }

    public static ByteTransform createEncoding(final ObjectIdentifier2 objectIdentifier) {
        return createEncodingByName(objectIdentifier.getId());
    }

    public static ByteTransform createEncodingByName(final String name) {
        // Culture-invariant upper-casing keeps the result independent of the default locale; the
        // upper-cased form is both the dictionary key tried here and the value used when no entry
        // exists.
        String upperName = StringUtils2.toUpperCulture(name, CultureInfo.getCachedInvariant());
        String value = (String) encodingByName.get_Item(upperName);
        if (value == null) {
            value = upperName;
        }
        try {
            // Only values 0 to 7 produce a transform; any other value breaks out, and an
            // ArgumentException from the parse is swallowed by the catch, so both cases continue
            // to the name-parsing fallback.
            switch ((int) EnumLookup
                    .parseEnum(TypeUtil.typeOf(PdfIntegerTypes.class), value)) {
                case 0:
                    return new KeyWrapperOne();
                case 1:
                    return new KeyWrapperTwo();
                case 2:
                    return new DesedeKeyWrapper();
                case 3:
                    return new KeyWrapperThree();
                case 4:
                    return new KeyWrapperFour();
                case 5:
                    return new TwoPassCipher(new CipherKeySpec());
                case 6:
                    return new TwoPassCipher(new AesEngine());
                case 7:
                    return new TwoPassCipher(new CipherFactoryTwo());
                default:
                    break;
            }
        }
        catch (ArgumentException e) {
        }
        // The fallback parses the caller's name as given, not upperName, so its original case
        // reaches NameParser2 unchanged.
        Name parsedName = new Name(NameParser2.parse(name));
        if (parsedName == null) {
            throw new ParseException5(StringUtils2.concatAll(ValueTypeBase.decodeValue(""), name,
                    Stopwatch.decodeString("")));
        }
        return new EncodingWrapper(parsedName);
    }
}
