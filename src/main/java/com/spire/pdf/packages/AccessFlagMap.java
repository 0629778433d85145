/*
 * Registers fourteen name/value pairs with FlagEnumConverter in the constructor, after passing the
 * two type arguments to the base class.
 */
package com.spire.pdf.packages;

public final class AccessFlagMap
        extends FlagEnumConverter
{
    public AccessFlagMap(Class t, Class tV)
    {
        super(t, tV);
        // Zero gets its own entry; each later value is a single distinct bit: 0x1 through 0x100,
        // then 0x1000, 0x2000, 0x10000 and 0x20000.
        addFlag(FlagNameA.decodeString(""), 0x0000);
        addFlag(Permutation.decodeString(""), 0x0001);
        addFlag(FlagNameA.decodeString(""), 0x0002);
        addFlag(Permutation.decodeString(""), 0x0004);
        addFlag(FlagNameA.decodeString(""), 0x0008);
        addFlag(Permutation.decodeString(""), 0x0010);
        addFlag(FlagNameA.decodeString(""), 0x0020);
        addFlag(Permutation.decodeString(""), 0x0040);
        addFlag(FlagNameA.decodeString(""), 0x0080);
        addFlag(Permutation.decodeString(""), 0x0100);
        addFlag(FlagNameA.decodeString(""), 0x1000);
        addFlag(Permutation.decodeString(""), 0x2000);
        addFlag(FlagNameA.decodeString(""), 0x10000);
        addFlag(Permutation.decodeString(""), 0x20000);
    }
}
