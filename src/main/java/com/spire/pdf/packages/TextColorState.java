package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfRGBColor;

//定义类TextColorState
public class TextColorState {
    //定义颜色
	private PdfRGBColor color = new PdfRGBColor((byte) 0, (byte) 0, (byte) 0);
	 //定义名称
	private String name ="";
	//定义线宽
	private float lineWidth =0;
	
	// 创建方法getLineWidth()
	public float getLineWidth()
	{
		return lineWidth;
	}
	//创建方法setColor(PdfRGBColor newColor)
	public void setColor(PdfRGBColor newColor)
	{
		//如果颜色不同
		if(PdfRGBColor.isNotEqual(color, newColor))
			//将颜色设为新颜色
			color = newColor;
	}
	//创建方法setLineWidth(float newLineWidth)
	public void setLineWidth(float newLineWidth)
	{
		//如果线宽不同
		if(lineWidth !=  newLineWidth)
			//将线宽设为新的线宽
			lineWidth = newLineWidth;
	}
	//创建方法setName(String newName)
	public void setName(String newName)
	{
		//如果名称不同
		if(!StringUtils2.equalsNullSafe(name, newName))
			//将名称设为新的名称
			name = newName;
	}
	
	@Override
	//创建方法toString()
	public String toString() 
	{
		//创建变量sb
		StringBuilder sb = new StringBuilder();
		//将/添加入sb
		StrBuilder.appendIfNotNull(sb, "/");
		//将名称添加入sb
		StrBuilder.appendIfNotNull(sb, getName());
		//将空格添加入sb
		StrBuilder.appendIfNotNull(sb," " );
		//将线宽添加入sb
		StrBuilder.appendIfNotNull(sb, lineWidth+"");
		StrBuilder.appendIfNotNull(sb, " ");
		//将空字符串添加入sb
		StrBuilder.appendIfNotNull(sb, "");
		StrBuilder.appendIfNotNull(sb, " ");
		//将按RGB色彩空间格式化的颜色添加入sb
		StrBuilder.appendIfNotNull(sb, color.formatColorSpace(ColorSpaceType3.RGB, false));
		//返回字符串sb
		return sb.toString();
	}
	//创建方法getName()
	public String getName()
	{
		return name;
	}
	//创建方法getColor()
	public PdfRGBColor getColor()
	{
		return color;
	}

	// A field's default appearance: the name is its font's, the width its font size, the colour its text colour.
	public void setFontName(String fontName)
	{
		setName(fontName);
	}

	public void setFontSize(float fontSize)
	{
		setLineWidth(fontSize);
	}

	public PdfRGBColor getForeColor()
	{
		return getColor();
	}

	public void setForeColor(PdfRGBColor foreColor)
	{
		setColor(foreColor);
	}
}
