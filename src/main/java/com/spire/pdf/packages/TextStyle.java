package com.spire.pdf.packages;

public class TextStyle {

	public static String decodeText(Object obj) {
		int len = ((String) obj).length();
		char[] chars = new char[len];
		while (--len >= 0) {
			chars[len] = (char) (((String) obj).charAt(len) ^ 0x28);
			if (--len >= 0) {
				chars[len] = (char) (((String) obj).charAt(len) ^ 0x11);
			} else {
				break;
			}
		}
		return new String(chars);
	}

    public String fontName = "Times New Roman";
    public boolean bold;
	public boolean underline;
	public boolean italic;
	public boolean strikethrough;
    public int colorIndex;
    public int alignment;
	public boolean hidden = false;
	public boolean shrinkToFit;
	public float fontSize = 12.001F;

	public float charSpacing = 0.0F;
	public float wordSpacing = 0.0F;

	public float tolerance = 0.001F;
 
	public boolean wrapText;

	public PdfColor margin = PdfColor.fromArgb(0, 0, 0, 0);
	public PdfColor bounds = PdfColor.fromArgb(0, 0, 0, 0);

	private final AttributeSet attributes = AttributeSet.empty();

	/** The attributes of the style's text; a cell adds its own to them. */
	public AttributeSet getAttributes() {
		return attributes;
	}

	/** The colour behind the style's text. */
	public PdfColor getBackground() {
		return bounds;
	}

	private final ElementFormat format = new DefaultElementFormat();
	private SettingsBlock options = new SettingsBlock();
	private TextFormat textState;

	/** The text format the style's text is measured and drawn in; made the first time it is asked. */
	public TextFormat getTextState() {
		if (this.textState == null) {
			this.textState = new TextFormat();
		}
		return this.textState;
	}
	private PageResources resources = new PageResources();
	private PdfNode node = new PdfNode();
	private ParamSet params;
	private StatusInfo status;
	private ProfileSetting font;

	/** The format the style's text is written with: its style rules and its own style. */
	public ElementFormat getFormat() {
		return format;
	}

	/** The body settings of the text (its rotation among them). */
	public SettingsBlock getOptions() {
		return options;
	}

	public PageResources getResources() {
		return resources;
	}

	public PdfNode getNode() {
		return node;
	}

	public void setParams(ParamSet params) {
		this.params = params;
	}

	public void setStatus(StatusInfo status) {
		this.status = status;
	}

	public void setFont(ProfileSetting font) {
		this.font = font;
	}
}
