/*
 * Finds a FontFamily for a FontInfo: locateItem first feeds the font data's parent value into the
 * Pkcs12Loader, by file path when it carries text and otherwise from its stream, then scans the
 * loader's entries for the first matching name.
 */
package com.spire.pdf.packages;

public class NamedItemLocator implements IDisposable {
  private Pkcs12Loader provider = new Pkcs12Loader();

  /**
   * A null value loads nothing, leaving the provider as it was.
   */
  private void loadFont(PdfValueBase paramPdfValueBase) {
    if (paramPdfValueBase instanceof TextOrBytes && ((TextOrBytes) paramPdfValueBase).getText() != null) {
      this.provider.loadFile(((TextOrBytes) paramPdfValueBase).getText());
    } else if (paramPdfValueBase != null) {
      disposeFont(paramPdfValueBase);
    }
  }

  private FontFamily findInFamily(String paramString) {
    int b;
    int i;
    FontFamily[] arrayOfFontFamily;
    for (i = (arrayOfFontFamily = this.provider.buildEntries()).length, b = 0; b < i; b++) {
      FontFamily fontFamily = arrayOfFontFamily[b];
      if (ByteCodec3.startsWithSame(fontFamily.getName(), paramString))
        return fontFamily;
    }
    return null;
  }

  /** Loads the font from the bytes the source holds in memory. */
  private void disposeFont(PdfValueBase paramByteArraySource) {
    this.provider.loadFrom(paramByteArraySource.getStream());
  }

  @Override
  public void dispose() {
    // The null check makes a second dispose a no-op; after disposal locateItem must not be called,
    // since provider is null.
    if (this.provider != null) {
      this.provider.dispose();
      this.provider = null;
    }
  }

  public FontFamily locateItem(FontInfo paramFontInfo) {
    loadFont(paramFontInfo.getFontData().getParent());
    return findInFamily(paramFontInfo.getFontName());
  }

}
