package com.spire.pdf.security;

import java.util.EnumSet;

/**
 * What a reader of an encrypted document may do, as the bits of the encryption dictionary's
 * P entry. Default stands for every permission at once, as a document that restricts nothing.
 */
public enum PdfPermissionsFlags {
    Default(0xF3C), Print(1 << 2), EditContent(1 << 3), CopyContent(1 << 4), EditAnnotations(1 << 5),
    FillFields(1 << 8), AccessibilityCopyContent(1 << 9), AssembleDocument(1 << 10), FullQualityPrint(1 << 11);

    private final int value;

    PdfPermissionsFlags(int value) {
        this.value = value;
    }

    public static EnumSet<PdfPermissionsFlags> getDefaultPermissions() {
        return EnumSet.of(Default);
    }

    /** The bits of all the given permissions together. */
    public static int toBits(EnumSet<PdfPermissionsFlags> flags) {
        int bits = 0;
        for (PdfPermissionsFlags flag : flags) {
            bits |= flag.value;
        }
        return bits;
    }

    public static boolean isDefaultPermissions(EnumSet<PdfPermissionsFlags> flags) {
        return (toBits(flags) & Default.value) == Default.value;
    }

    /** The permissions whose bits are set; Default alone where every one of them is. */
    public static EnumSet<PdfPermissionsFlags> getPermisionsFromValue(int bits) {
        if ((bits & Default.value) == Default.value) {
            return getDefaultPermissions();
        }
        EnumSet<PdfPermissionsFlags> flags = EnumSet.noneOf(PdfPermissionsFlags.class);
        for (PdfPermissionsFlags flag : values()) {
            if (flag != Default && (bits & flag.value) != 0) {
                flags.add(flag);
            }
        }
        return flags;
    }
}
