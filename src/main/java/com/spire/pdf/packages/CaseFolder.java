/*
 * Folds case for one code point by uppercasing and then lowercasing it, so the long s (U+017F) and
 * 'S' both end as 's'.
 */
package com.spire.pdf.packages;

public final class CaseFolder extends CodePointMapper {
    public CaseFolder(int[] codePoints) {
        super(codePoints);
    }

    @Override
    public int fold(int codePoint) {
        return Character.toLowerCase(Character.toUpperCase(codePoint));
    }
}
