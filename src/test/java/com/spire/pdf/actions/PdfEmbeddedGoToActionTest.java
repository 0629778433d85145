package com.spire.pdf.actions;

import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import com.spire.pdf.general.PdfDestination;
import com.spire.pdf.packages.PdfBoolean;
import org.junit.Test;

/**
 * An embedded go-to action writes its new-window flag into its dictionary, which the saved document holds.
 */
public class PdfEmbeddedGoToActionTest {

    @Test
    public void theNewWindowFlagSetAfterwardsIsTheOneInTheDictionary() {
        // ISO 32000-1 Table 202: NewWindow of an embedded go-to action
        PdfEmbeddedGoToAction action = new PdfEmbeddedGoToAction("a.pdf", new PdfDestination(0, new PointF(0, 0), 1), false);

        action.setNewWindow(true);

        assertTrue(((PdfBoolean) action.getDictionary().getItem("NewWindow")).getValue());
    }
}
