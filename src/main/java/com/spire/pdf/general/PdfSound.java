/*
 * A sound object for a PDF that holds sampling rate, sample size, channels, encoding and file
 * name, and writes each setting into a PdfStream dictionary when it changes. Defaults are 22050
 * for the rate, 8 bits, mono and raw encoding. The constructors that take a name reject null and
 * store the name through setFileName, which keeps the resolved path. A SoundEventHandler on the
 * stream leads, through notifyStreamChanged, to writeFileData, which reads that file and replaces
 * the stream's buffer with its decoded bytes.
 */
package com.spire.pdf.general;

import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.Alias;
import com.spire.pdf.packages.SoundEventHandler;
import com.spire.pdf.packages.FileStream;
import com.spire.pdf.packages.FilePathResolver;
import com.spire.pdf.packages.MessageCatalog2;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfObjectHolder;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.PrimaryLabels;
import com.spire.pdf.packages.SoundEventHandler;
import com.spire.pdf.packages.StringHelper2;

/**
 * The class is used to create sound element of PDF document.
 */
public  class PdfSound implements IPdfWrapper {
    private int rate;
    private PdfSoundEncoding encoding;
    private PdfSoundChannels channels;
    private int bits;
    private String fileName;
    private PdfStream dictionary;

    public PdfSound ()
    {
        this.rate = 22050;
        this.encoding = PdfSoundEncoding.Raw;
        this.channels = PdfSoundChannels.Mono;
        this.bits = 8;
        this.fileName = "";
        this.dictionary = new PdfStream();

        // Only the rate is written here; bits, channels and encoding reach the dictionary only
        // when their setters change them.
        this.dictionary.put("", new PdfNumber2(this.rate));
        this.dictionary.listeners.add(new SoundEventHandler(this));

    }

    public PdfSound (String fileName){

        if (fileName == null)
            throw new NullPointerException(PrimaryLabels.getMessage(""));

        this.rate = 22050;
        this.encoding = PdfSoundEncoding.Raw;
        this.channels = PdfSoundChannels.Mono;
        this.bits = 8;
        this.fileName = "";
        this.dictionary = new PdfStream();


        // The dictionary entry gets the name as passed, while fileName holds the resolved path.
        StringHelper2.validate(fileName);
        this.setFileName(fileName);
        this.dictionary.putString("", fileName);
        this.dictionary.put("", new PdfNumber2(this.rate));
        this.dictionary.listeners.add(new SoundEventHandler(this));
    }

    public PdfSound (String fileName, boolean isMono)
    {
        this.rate = 22050;
        this.encoding = PdfSoundEncoding.Raw;
        this.channels = PdfSoundChannels.Mono;
        this.bits = 8;
        this.fileName = "";
        this.dictionary = new PdfStream();
        if (fileName == null)
            throw new NullPointerException(MessageCatalog2.getMessage(""));

        this.setFileName(fileName);
        this.dictionary.putString("", fileName);
        this.dictionary.put("", new PdfNumber2(this.rate));
        // Channels already start as mono, so the change guard in setChannels writes an entry only
        // when isMono is false and Stereo is chosen.
        this.setChannels(isMono ? PdfSoundChannels.Mono : PdfSoundChannels.Stereo);
        this.dictionary.listeners.add(new SoundEventHandler(this));
    }

    private void onStreamChanged(Object sender, PdfObjectHolder e) {
        this.writeFileData();
    }

    public static void notifyStreamChanged(PdfSound instance, Object sender, PdfObjectHolder e) {
        instance.onStreamChanged(sender, e);
    }

    @Override
    @Alias
    @Deprecated
    public PdfObject3 getElement() {
        return (PdfObject3)((this.dictionary instanceof PdfObject3) ? this.dictionary : null);
    }

    public void writeFileData() {
        // The handle is disposed in the finally block even when reading fails; the exception
        // itself still reaches the caller.
        FileStream stream = new FileStream(this.getFileName(), 3, 1);
        try {
            byte[] data = PdfStream.readDecodedStream(stream);
            // The buffer is reset before writing so the file's bytes replace earlier content
            // rather than follow it.
            this.dictionary.reset();
            this.dictionary.getBuffer().write(data, 0, data.length);
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    public int getBits() {
        return this.bits;
    }

    public PdfSoundChannels getChannels() {
        return this.channels;
    }

    public PdfSoundEncoding getEncoding() {
        return this.encoding;
    }

    public String getFileName() {
        return this.fileName;
    }

    public int getRate() {
        return this.rate;
    }

    public void setBits(int value) {

        // Only 8 or 16 bits are accepted; 24 throws before the change check and leaves the old
        // value.
        if (value != 8 && value != 16)
            throw new com.spire.ms.System.Exception(PrimaryLabels.getMessage(""));
        if (this.bits != value) {
            this.bits = value;
            this.dictionary.putInt("", this.bits);
        }
    }

    public void setChannels(PdfSoundChannels value) {
        if (this.channels != value) {
            this.channels = value;
            this.dictionary.putInt("", this.channels.getValue());
        }
    }

    public void setEncoding(PdfSoundEncoding value) {
        if (this.encoding != value) {
            this.encoding = value;
            this.dictionary.putName("", this.encoding.getName());
        }
    }

    public void setFileName(String value) {
        if (value == null)
            throw new NullPointerException(MessageCatalog2.getMessage(""));
        // An empty name throws; the stored value is the resolved path, and no dictionary entry is
        // written here.
        if (value.length() == 0)
            throw new java.lang.ArithmeticException(PrimaryLabels.getMessage(""));

        this.fileName = FilePathResolver.resolve(value);
    }

    public void setRate(int value) {
        // No range check is made; any int that differs from the current rate is stored and
        // written.
        if (this.rate != value) {
            this.rate = value;
            this.dictionary.putInt("", this.rate);
        }
    }
}
