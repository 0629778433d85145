package com.spire.pdf.packages;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.spire.ms.System.Collections.Generic.List;

import org.junit.Test;

/**
 * The azimuth style value: an angle token, or a keyword that stands for an angle, read from the
 * declaration's value tokens.
 */
public class ArcPathTest {

    @Test
    public void aTokenThatIsNoAzimuthKeywordIsPassedOver() {
        List<Token3> tokens = new List<Token3>();
        tokens.addItem(new Token3("sideways", 2, null));

        PositionAngle angle = new ArcPath(new Token3("azimuth", 2, null), tokens).getContent();

        assertNotNull(angle);
        assertNull(angle.getToken());
    }
}
