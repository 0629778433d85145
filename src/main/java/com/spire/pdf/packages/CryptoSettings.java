package com.spire.pdf.packages;

/**
 *Crypto settings.
 */
public final class CryptoSettings implements Cloneable
{
    /**
     *The flags.
     */
    public int flags;

    /**
     *The level.
     */
    public int level;

    /**
     *The values.
     */
    public int[] values;

    /**
     *Initializes a new instance of the Class.
     *
     *@param flags Initial flags.
     *@param level The level.
     *@param flag_src Flag source<see cref="T:com.spire.pdf.packages.CryptFlagSource"/>, added to the flags when set.
     *@param perm Permission flags, added to the flags when set.
     *@param values The values.
     */
    private CryptoSettings(int flags, int level, CryptFlagSource flag_src, PermissionFlags perm, int[] values)
    {
        this.flags = flags;

        if (flag_src != null)
            this.flags |= flag_src.intValue();

        if (perm != null)
            this.flags |= perm.intValue();

        this.level = level;
        this.values = values;
    }

    /**
     *Creates a instance of the Class.
     *
     *@param level The level.
     *@param flag_src Flag source<see cref="T:com.spire.pdf.packages.CryptFlagSource"/>.
     *@param perm Permission flags.
     *@return CryptoSettings.
     */
    public static CryptoSettings create(int level, CryptFlagSource flag_src, PermissionFlags perm)
    {
        return new CryptoSettings(0, level, flag_src, perm, null);
    }

    /**
     *Creates the instance from filter.
     *
     *@param level The level.
     *@param flagValue Initial flags<see cref="T:com.spire.pdf.packages.FlagValue2"/>.
     *@param flag_src Flag source<see cref="T:com.spire.pdf.packages.CryptFlagSource"/>.
     *@param perm Permission flags.
     *@return CryptoSettings.
     */
    public static CryptoSettings createFromFilter(int level, FlagValue2 flagValue, CryptFlagSource flag_src, PermissionFlags perm)
    {
        if (flagValue == null)
            throw new IllegalArgumentException(ProviderStrings.decodeString(""));

        return new CryptoSettings(flagValue.intValue(), level, flag_src, perm, null);
    }

    /**
     *Creates the instance from array.
     *
     *@param level The level.
     *@param values The values.
     *@param flag_src Flag source<see cref="T:com.spire.pdf.packages.CryptFlagSource"/>.
     *@param perm Permission flags.
     *@return CryptoSettings.
     */
    public static CryptoSettings createFromArray(int level, int[] values, CryptFlagSource flag_src, PermissionFlags perm)
    {
        if (values == null)
            throw new IllegalArgumentException(StringTable2.decodeString(""));

        if (values.length == 0)
            throw new IllegalArgumentException(ProviderStrings.decodeString(""));

        return new CryptoSettings(7, level, flag_src, perm, values);
    }
}
