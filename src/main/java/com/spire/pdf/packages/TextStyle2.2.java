package com.spire.pdf.packages;

public class TextStyle2 implements FieldSource{
    private String text;
    public TextStyle2(String text){
        this.text = text;
    }
    @Override
    public Attribute2[] getAttributes() {
        return new Attribute2[0];
    }

    public void setText(String text){
        this.text = text;
    }

    public String getText(){
        return this.text;
    }

    @Override
    public Attribute3[] getNameValues() {
        Attribute3[] desc = new Attribute3[]{new Attribute3(StringLookupE.eQ(""),text)};
        return desc;
    }
}
