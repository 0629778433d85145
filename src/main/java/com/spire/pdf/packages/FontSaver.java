package com.spire.pdf.packages;

public abstract class FontSaver
{
  public InputSource context;
  public PdfPageProperties font;

  public static FontSaver forFont(PdfPageProperties font, InputSource context)
  {
    FontSaver saver;
    if ((font instanceof ClosureFontSource)) {
      saver = new ClosureComputer();
    } else if ((font instanceof PdfFontImpl)) {
      saver = new TrueTypeFontWriter();
    } else if ((font instanceof GlyphFont)) {
      saver = new PdfSignatureRewriter();
    } else {
      if (!(font instanceof TrueTypeFontSource)) {
        throw new PdfFontException("Fail to save. Saving of requested font type is not supported.");
      }
      saver = new TrueTypeSourceSaver();
    }
    saver.font = font;
    saver.context = context;
    return saver;
  }

  // Writes the font to the context. The savers name this step differently; each name hands on to
  // the next, round to the first, so that a call under any name reaches the one a saver gives.

  public void save()
  {
    process();
  }

  public void process()
  {
    writeTables();
  }

  public void writeTables()
  {
    save();
  }
}
