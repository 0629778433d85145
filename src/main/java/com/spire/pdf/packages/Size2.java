/*
 * Holds an integer width and height. The private constructor is reached only through the public
 * one, which ignores its ConstructorMarker argument.
 */
package com.spire.pdf.packages;

public class Size2
{
	public int width; //Width
	public int height; //Height
	
 	private Size2(int width, int height)
	{
		this.width=width;
		this.height=height;
	}

	public Size2(int width, int height, ConstructorMarker accessor)
	{
		this(width, height);
	}

	public int getHeight() {
		return height;
	}

	public int getWidth() {
		return width;
	}
}
