/*
 * A binding that forwards each apply call to PdfSound.notifyStreamChanged for the sound given at
 * construction.
 */
package com.spire.pdf.packages;

import com.spire.pdf.general.PdfSound;

public class SoundEventHandler extends ObservableBinding {

    public final PdfSound sound;

    public SoundEventHandler(PdfSound sound) {
        super();
        this.sound = sound;
    }

    @Override
    public void apply(Object arg1, PdfObjectHolder arg2) {
        try {
            PdfSound.notifyStreamChanged(sound, arg1, arg2);
        } catch (com.spire.ms.System.Exception e) {
            e.printStackTrace();
        }
    }
}
