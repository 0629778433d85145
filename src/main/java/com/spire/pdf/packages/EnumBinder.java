/*
 * Adds eight name and value pairs to the TypeMapBase table it extends, one for each listed
 * DerivationMethod constant and each under that constant's own name, after passing both given
 * classes to the base unchanged.
 */
package com.spire.pdf.packages;

/** The names and values of the schema derivation methods (DerivationMethod). */
public final class EnumBinder extends TypeMapBase {

    public EnumBinder(Class enumType, Class valueType) {
        super(enumType, valueType);
        addEntry("HIDDEN", DerivationMethod.HIDDEN);
        addEntry("ALL", DerivationMethod.ALL);
        addEntry("NONE", DerivationMethod.NONE);
        addEntry("SUBSTITUTION", DerivationMethod.SUBSTITUTION);
        addEntry("EXTENSION", DerivationMethod.EXTENSION);
        addEntry("RESTRICTION", DerivationMethod.RESTRICTION);
        addEntry("LIST", DerivationMethod.LIST);
        addEntry("UNION", DerivationMethod.UNION);
    }
}
