package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfLayoutType;
import com.spire.pdf.htmlconverter.LoadHtmlType;

public class HtmlConvertOptions {
  private boolean autoAdjust = false;
  
  private int delay = 500;
  
  private Alignment2 footerStyle = Alignment2.None;
  
  private Alignment2 headerStyle = Alignment2.None;
  
  private LoadHtmlType loadType = LoadHtmlType.URL;
  
  private PdfLayoutType layoutType = PdfLayoutType.One_Page;
  
  private Alignment2 scaleMode = Alignment2.None;
  
  private int timeout = 30000;
  
  private boolean transparent = false;
  
  // Decodes a string by XOR-ing alternating characters with two keys.
  public static String decodeString(Object obj) {
    String text = (String) obj;
    int length = text.length();
    char[] chars = new char[length];
    int index = length - 1;
    while (index >= 0) {
      char current = text.charAt(index);
      int next = index - 1;
      chars[index] = (char) (current ^ 0x15);
      if (next < 0) {
        break;
      }
      index = next - 1;
      chars[next] = (char) (text.charAt(next) ^ 0x56);
    }
    return new String(chars);
  }
  
  public boolean isAutoAdjust() {
    return this.autoAdjust;
  }
  
  public int getDelay() {
    return this.delay;
  }
  
  public Alignment2 getFooterStyle() {
    return this.footerStyle;
  }
  
  public Alignment2 getHeaderStyle() {
    return this.headerStyle;
  }

  /** The size a page keeps while content is laid on it: set through the header style. */
  public Alignment2 getFixedMode() {
    return this.headerStyle;
  }

  /** The size a page grows in to take content that is larger: set through the footer style. */
  public Alignment2 getExpandMode() {
    return this.footerStyle;
  }

  /** The size a page shrinks in to content that is smaller: set through the scale mode. */
  public Alignment2 getShrinkMode() {
    return this.scaleMode;
  }
  
  public LoadHtmlType getLoadType() {
    return this.loadType;
  }
  
  public PdfLayoutType getLayoutType() {
    return this.layoutType;
  }
  
  public Alignment2 getScaleMode() {
    return this.scaleMode;
  }
  
  public int getTimeout() {
    return this.timeout;
  }
  
  public boolean isTransparent() {
    return this.transparent;
  }
  
  public void setAutoAdjust(boolean paramBoolean) {
    this.autoAdjust = paramBoolean;
  }
  
  public void setDelay(int paramInt) {
    this.delay = paramInt;
  }
  
  public void setFooterStyle(Alignment2 paramAlignment) {
    this.footerStyle = paramAlignment;
  }
  
  public void setHeaderStyle(Alignment2 paramAlignment) {
    this.headerStyle = paramAlignment;
  }
  
  public void setLoadType(LoadHtmlType paramLoadHtmlType) {
    this.loadType = paramLoadHtmlType;
  }
  
  public void setLayoutType(PdfLayoutType paramPdfLayoutType) {
    this.layoutType = paramPdfLayoutType;
  }
  
  public void setScaleMode(Alignment2 paramAlignment) {
    this.scaleMode = paramAlignment;
  }
  
  public void setTimeout(int paramInt) {
    this.timeout = paramInt;
  }
  
  public void setTransparent(boolean paramBoolean) {
    this.transparent = paramBoolean;
  }
}
