package com.spire.pdf.annotations;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;
import java.io.File;
import org.junit.Test;

/**
 * A 3D annotation made with its bounds alone takes the file of its artwork when it is given one.
 */
public class Pdf3DAnnotationTest {

    @Test
    public void anAnnotationMadeWithItsBoundsAloneTakesTheFileNameItIsGiven() {
        Pdf3DAnnotation annotation = new Pdf3DAnnotation(new RectF(0, 0, 100, 100));

        annotation.setFileName("model.u3d");

        assertEquals(new File("model.u3d").getAbsolutePath(), annotation.getFileName());
    }
}
