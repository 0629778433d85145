package com.spire.pdf.packages;

public class TextDrawCommand implements Action {
    public final ActionContext2 font;
    public final GlyphStyle text;
    public final Point4[] glyphs;
    public final int count;
    public final float size;
    
    public TextDrawCommand(ActionContext2 font,
            GlyphStyle text, Point4[] glyphs, int count, float size) {
        this.font = font;
        this.text = text;
        this.glyphs = glyphs;
        this.count = count;
        this.size = size;
    }
	
	@Override
	public void execute() { 
		ActionContext2.getDelegate(font).drawTextCurve(text, glyphs, count, size);
	}

}
