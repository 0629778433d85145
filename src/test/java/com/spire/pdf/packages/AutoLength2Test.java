package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A style length that is either the keyword auto or a given length, and its CSS text.
 */
public class AutoLength2Test {

    @Test
    public void createAutoGivesTheAutoKeyword() {
        AutoLength2 length = AutoLength2.createAuto();
        assertTrue(length.isAuto());
        assertEquals("auto", length.getCssValue());
    }
}
