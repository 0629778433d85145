package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A shading operand as the Word binary reader of the PDF-to-Word writer reads it back ([MS-DOC]
 * SHDOperand: cb 10, then Shd: cvFore and cvBack, each a COLORREF of red, green, blue and fAuto,
 * then the 16-bit ipat): the foreground and the background colour each come from their own four
 * bytes.
 */
public class CodeTableEntryTest {

    @Test
    public void theForegroundAndBackgroundColoursAreReadEachFromItsOwnColorref() throws Exception {
        byte[] operand = {10, 0x11, 0x22, 0x33, 0, (byte) 0xAA, (byte) 0xBB, (byte) 0xCC, 0, 1, 0};
        CodeTableEntry shading = new CodeTableEntry(operand);
        assertEquals("#112233", shading.getPrimaryBounds().getText());
        assertEquals("#AABBCC", shading.getSecondaryBounds().getText());
    }
}
