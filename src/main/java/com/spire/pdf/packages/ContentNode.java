package com.spire.pdf.packages;

public class ContentNode extends Content
{
	private TextDecoderA config;
	
	public ContentNode(Token3 cssToken, ColorInfo segment)
      {
		this(cssToken, new TextDecoderA(segment.getValue()));
      }
	
	/** A colour node for a colour that a style sheet parser read as ARGB bits. */
	public ContentNode(Token3 cssToken, ColorResult color)
      {
		this(cssToken, new ColorInfo(color.toArgb(), true));
      }

	public ContentNode(Token3 cssToken, TextDecoderA config)
      {
		super(cssToken);
		this.config = config;
      }
	
	public TextDecoderA getConfig()
      {
		return this.config;
      }

	@Override
	public String getLabel()
      {
		return this.getToken().getText();
      }
	
	public PdfColor getRoot()
      {
		return this.config.getColor();
      }

	/** The colour value, as resources resolve it against the element that uses it. */
	public TextDecoderA getColorSpace()
      {
		return this.config;
      }

	/** The colour value, as resources resolve it against the element that uses it. */
	public TextDecoderA getContent()
      {
		return this.config;
      }

	public PdfColor toColor()
      {
		return getRoot();
      }
}
