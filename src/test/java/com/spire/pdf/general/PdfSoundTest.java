package com.spire.pdf.general;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A sound made from a file keeps the channels it is given. */
public class PdfSoundTest {

    @Test
    public void aSoundMadeNotMonoIsStereo() {
        PdfSound sound = new PdfSound("sound.wav", false);

        assertEquals(PdfSoundChannels.Stereo, sound.getChannels());
    }
}
