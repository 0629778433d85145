/*
 * Holds the naming and type details of one member, read at construction from a type symbol whose
 * kind decides the source: the last binding of a NameFilterList, the first binding of an
 * ArgumentMapping, or otherwise the source name alone. After construction the fields are only
 * read, while the full, declared and symbol names are fetched from the symbol on each call rather
 * than stored.
 */
package com.spire.pdf.packages;

public class TypeMember {
    private TypeSymbol symbol;
    /**
     * Stays 0 unless the non-optional ArgumentMapping branch sets it, and the constructor then
     * turns 0 into 1, so a finished instance never holds rank 0.
     */
    private int rank;
    private String sourceName;
    private String shortName;
    private String typeName;
    /**
     * Left null in the fallback branch, where nothing assigns it; the other branches set it to a
     * name or to an empty string.
     */
    private String optionalTypeName;

    /**
     * Initializes a new instance of the TypeMember class.
     */
    public TypeMember(String sourceName, String typeName, TypeSymbol symbol,
                      boolean optional) {
        this.symbol = symbol;
        this.sourceName = sourceName;
        if (symbol instanceof NameFilterList) {
            NameFilterList nameFilterList = (NameFilterList) symbol;
            // The last binding is cast to ParameterSymbol, so any other binding type there throws
            // ClassCastException.
            ParameterSymbol pm = (ParameterSymbol) nameFilterList.getBindings()
                    .get_Item(nameFilterList.getBindings().size() - 1);
            this.shortName = pm.getShortName();
            this.typeName = pm.getTypeName();
            if (pm.getOptionalType() != null) {
                optionalTypeName = pm.getOptionalType().getTypeName();
            } else {
                optionalTypeName = "";
            }
        } else if (symbol instanceof ArgumentMapping) {
            ParameterSymbol ps = (ParameterSymbol) ((ArgumentMapping) symbol)
                    .getBindings().get_Item(0);
            this.shortName = ps.getShortName();
            // With optional set, the passed typeName is kept and the optional name is reversed
            // from the non-optional path: empty when the parameter has an optional type, its
            // fallback name when it has none; rank is left unset here.
            if (optional) {
                this.typeName = typeName;
                if (ps.getOptionalType() != null) {
                    optionalTypeName = "";
                } else {
                    optionalTypeName = ps.getFallbackTypeName();
                }
            } else {
                this.typeName = ps.getTypeName();
                if (ps.getOptionalType() != null) {
                    optionalTypeName = ps.getOptionalType().getTypeName();
                } else {
                    optionalTypeName = "";
                }
                rank = ps.getRank();
            }
        } else {
            // For any other symbol kind the member is named by its source name and carries an
            // empty type name.
            this.shortName = sourceName;
            this.typeName = "";
        }
        // Applies after every branch; for example, a parameter that reports rank 0 ends with rank
        // 1.
        if (rank == 0) {
            rank = 1;
        }
    }

    // Decodes from the end: the last character of each pair is XORed with 0x1f, the one before it with 0x31.
    public static String decodeText(Object textValue) {
        // Casting a non-String throws ClassCastException, and a null argument fails at length().
        String encoded = (String) textValue;
        char[] decodedChars = new char[encoded.length()];
        // Each pass fills two positions and steps back past both; for length 3, i=2 fills
        // positions 2 and 1, then i=0 fills position 0 on its own with the key used for the last
        // character of a pair.
        for (int i = encoded.length() - 1; i >= 0; i--) {
            char currentChar = encoded.charAt(i);
            if (i == 0) {
                decodedChars[i] = (char) (currentChar ^ '\037');
            } else {
                decodedChars[i] = (char) (currentChar ^ '\037');
                currentChar = encoded.charAt(i - 1);
                decodedChars[i - 1] = (char) (currentChar ^ '1');
                i--;
            }
        }
        return new String(decodedChars);
    }

    public TypeSymbol getSymbol() {
        return symbol;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getFullTypeName() {
        return symbol.getTypeData().getFullName();
    }

    public String getOptionalTypeName() {
        return optionalTypeName;
    }

    /**
     * True only for members built from a NameFilterList, the branch that reads the last binding.
     */
    public boolean isNestedType() {
        return symbol instanceof NameFilterList;
    }

    public String getDeclaredTypeName() {
        return symbol.getTypeData().getDeclaredName();
    }

    public boolean isOptionalValue() {
        return this.symbol.isOptionalValueType();
    }

    public String getShortName() {
        return shortName;
    }

    public int getRank() {
        return rank;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSymbolName() {
        return symbol.getName();
    }

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String decode(String text) {
        return text;
    }
}
