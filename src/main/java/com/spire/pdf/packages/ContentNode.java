package com.spire.pdf.packages;

public class ContentNode extends Content
{
	private TextDecoderA config;
	
	public ContentNode(Token3 cssToken, ColorInfo segment)
      {
		this(cssToken, new TextDecoderA(segment.getValue()));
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
}
