/*
 * Holds image output settings: a quality from 0 to 100 that starts at 95, a dpi of 300 and a
 * FilterOptions object that can be replaced. getJpegQuality and getQuality read the same field.
 */
package com.spire.pdf.packages;

public class QualitySettings extends ConfigHolder
{
  private int quality = 95;
  private FilterOptions settings = new FilterOptions();

  public QualitySettings(QualityEncoder encoder)
  {
  }

  public void setSettings(FilterOptions elementSource)
  {
    this.settings = elementSource;
  }

  public FilterOptions getSettings()
  {
    return this.settings;
  }

  /** The resolution, in dots per inch, that images written with these settings need not exceed. */
  private float dpi = 300.0F;

  public int getJpegQuality()
  {
    return this.quality;
  }

  public float getDpi()
  {
    return this.dpi;
  }

  public int getQuality()
  {
    return this.quality;
  }

  /**
   * Accepts 0 through 100 inclusive. Values such as 101 or -1 throw IllegalArgumentException and
   * leave the old value in place.
   */
  public void setQuality(int value)
  {
    if ((value < 0) || (value > 100))
      throw new IllegalArgumentException("value");
    this.quality = value;
  }
}
