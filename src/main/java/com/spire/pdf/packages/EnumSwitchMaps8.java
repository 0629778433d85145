/*
 * Holds lookup tables that turn TextureBrushModel and ContentKind constants into case numbers for
 * switch statements. Each array is indexed by the constant's ordinal and sized to its enum's value
 * count. The five brush positions map to 1–5 and the four content kinds map to 1–4. Any slot that
 * is never assigned keeps the default 0.
 */
package com.spire.pdf.packages;

public class EnumSwitchMaps8 {
    /**
     * The brush table is built in its initializer. Its entries are filled first in the static
     * block, before the content table exists.
     */
    public static final int[] $SwitchMap$com$spire$pdf$packages$TextureBrushModel = new int[TextureBrushModel.values().length];
    public static final int[] $SwitchMap$com$spire$pdf$packages$ContentKind;

    static {
        // Each assignment sits in its own try that catches NoSuchFieldError. If a constant is
        // absent at run time, only that slot stays 0 and the rest of the table still loads.
        try {
            $SwitchMap$com$spire$pdf$packages$TextureBrushModel[TextureBrushModel.CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$TextureBrushModel[TextureBrushModel.LEFT_TOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$TextureBrushModel[TextureBrushModel.RIGHT_BOTTOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$TextureBrushModel[TextureBrushModel.RIGHT_TOP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$TextureBrushModel[TextureBrushModel.LEFT_BOTTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$spire$pdf$packages$ContentKind = new int[ContentKind.values().length];
        try {
            $SwitchMap$com$spire$pdf$packages$ContentKind[ContentKind.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$ContentKind[ContentKind.IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$ContentKind[ContentKind.PATH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$ContentKind[ContentKind.SHADING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
