package com.spire.pdf.packages;

public class QualitySettings extends ConfigHolder
{
  private int quality = 95;
  private ElementSource settings = new ElementSource();

  public QualitySettings(QualityEncoder encoder)
  {
  }

  public void setSettings(ElementSource elementSource)
  {
    this.settings = elementSource;
  }

  public ElementSource getSettings()
  {
    return this.settings;
  }

  public int getQuality()
  {
    return this.quality;
  }

  public void setQuality(int value)
  {
    if ((value < 0) || (value > 100))
      throw new IllegalArgumentException("value");
    this.quality = value;
  }
}
