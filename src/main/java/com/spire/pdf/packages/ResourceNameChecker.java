/*
 * Answers whether a resource name, or one of nine numeric codes mapped to a name, appears among
 * the names a NameSource supplies. Codes pass through containsCode, which turns each one into a
 * decoded name, and then go to containsName. When SystemEnvironment.useCommandLookup is set, the
 * name list is fetched once, kept in cachedNames and compared without regard to letter case.
 */
package com.spire.pdf.packages;

public class ResourceNameChecker implements ResourceNameLookup {
    /**
     * Filled by the first containsName call made with the lookup flag set and never refreshed in
     * this class, so every later call compares against that first list.
     */
    private String[] cachedNames;
    private NameSource source;

    public ResourceNameChecker(NameSource source) {
        // Rejecting null here lets resolveSource and getSourceRef rely on a non-null source.
        if (source == null) {
            throw new NullValueException(ClearMessages.decodeString(""));
        }
        this.source = source;
    }

    private static boolean matchesPair(LongWrapper pair, LongWrapper other) {
        throw new NotImplementedException();
    }

    private LongWrapper resolveSource() {
        return TypeUtil.cast(source, NameSource.class).resolveSource();
    }

    private static boolean matchesName(LongWrapper obj, String name) {
        throw new NotImplementedException();
    }

    public boolean containsCode(int code) {
        if (!SystemEnvironment.useCommandLookup) {
            throw new NotImplementedException();
        }
        String name;
        // Only 0x220 through 0x228 map to a name; any other code answers false without touching
        // the source.
        switch (code) {
        case 0x220:
            name = PdfDocument3.decodeString("");
            break;
        case 0x221:
            name = ClearMessages.decodeString("");
            break;
        case 0x222:
            name = PdfDocument3.decodeString("");
            break;
        case 0x223:
            name = ClearMessages.decodeString("");
            break;
        case 0x224:
            name = PdfDocument3.decodeString("");
            break;
        case 0x225:
            name = ClearMessages.decodeString("");
            break;
        case 0x226:
            name = PdfDocument3.decodeString("");
            break;
        case 0x227:
            name = ClearMessages.decodeString("");
            break;
        case 0x228:
            name = PdfDocument3.decodeString("");
            break;
        default:
            return false;
        }
        return containsName(name);
    }

    public boolean checkCode(int code) {
        if (SystemEnvironment.useCommandLookup) {
            return containsCode(Integer.valueOf(code));
        }
        // With command lookup off, every code except 0x220 is false.
        if (code != 0x220) {
            return false;
        }
        return containsName("");
    }

    @Override
    public boolean containsName(String name) {
        if (name == null) {
            return false;
        }
        if (SystemEnvironment.useCommandLookup) {
            // Reading the field once into a local means the null check and the loop use the same
            // array.
            String[] names = cachedNames;
            if (names == null) {
                names = NameSource.listNames(resolveSource());
                cachedNames = names;
            }
            // Both sides are upper-cased before equalsNullSafe, so the match ignores letter case;
            // null entries are skipped.
            String upperName = StringUtils2.toUpperCurrent(name);
            for (String entry : names) {
                if (entry != null
                        && StringUtils2.equalsNullSafe(upperName,
                                StringUtils2.toUpperCurrent(entry))) {
                    return true;
                }
            }
            return false;
        }
        LongWrapper src = resolveSource();
        return matchesName(src, name);
    }

    public boolean matchesFilter(FilterSpec spec) {
        throw new NotImplementedException();
    }

    /**
     * Returns the non-null source given to the constructor.
     */
    @Override
    public NameSource getSourceRef() {
        return source;
    }
}
