/*
 * Provides shared BigInteger zero and one and BigDecimal one, built once for callers to reuse.
 */
package com.spire.pdf.packages;

import java.math.BigDecimal;
import java.math.BigInteger;

public class NumericConstants
{
    public static final BigInteger ZERO = BigInteger.valueOf(0);
    public static final BigInteger ONE = BigInteger.valueOf(1);
    public static final BigDecimal ONE_DECIMAL = BigDecimal.valueOf(1);
}
