/*
 * Maps each FileFormat constant's ordinal to a case number from 1 to 10, the lookup table a switch
 * over FileFormat uses so that it does not rely on ordinals that may change. Formats not listed
 * keep 0. Each entry sits in its own try, so if FileFormat lacks one of these constants at run
 * time, the NoSuchFieldError is swallowed and only that entry is skipped.
 */
package com.spire.pdf.packages;

import com.spire.pdf.FileFormat;

public class FileFormatSwitchMap {
    /**
     * Sized to the current number of FileFormat constants, so every ordinal can index it.
     */
    public static final int[] $SwitchMap$com$spire$pdf$FileFormat = new int[FileFormat.values().length];

    static {
        try {
            $SwitchMap$com$spire$pdf$FileFormat[FileFormat.PDF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$FileFormat[FileFormat.DOC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$FileFormat[FileFormat.DOCX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$FileFormat[FileFormat.SVG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$FileFormat[FileFormat.XLSX.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$FileFormat[FileFormat.PCL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$FileFormat[FileFormat.IMAGEFROMPS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$FileFormat[FileFormat.POSTSCRIPT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$FileFormat[FileFormat.XPS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$FileFormat[FileFormat.HTML.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
