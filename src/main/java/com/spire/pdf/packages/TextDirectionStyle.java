/*
 * A content item that shows a text direction. The factories start from an empty token with a
 * zero-size SizedFont and set one flag. Display text names the direction through the handler
 * registered for Direction, falling back to the position's text when neither flag is set.
 */
package com.spire.pdf.packages;

public class TextDirectionStyle extends Content {
	
	private boolean horizontal;
	private boolean vertical;
	private SizedFont position;
	
	public TextDirectionStyle(Token3 name, SizedFont position) {
		super(name);
		this.position = position;
	}
	
	public static TextDirectionStyle createVertical() {
		TextDirectionStyle obj = TextDirectionStyle.createDefault();
		obj.vertical = true;
		return obj;
	}
	
	public static TextDirectionStyle createHorizontal() {
		TextDirectionStyle obj = TextDirectionStyle.createDefault();
		obj.horizontal = true;
		return obj;
	}
    public static TextDirectionStyle createDefault() {
    	return new TextDirectionStyle(Token3.empty(), new SizedFont(0f, ColorSpaces.DEFAULT));
    }
    
	public boolean isVertical() {
		return vertical;
	}
	
	public boolean isHorizontal() {
		return horizontal;
	}
	
	@Override
	public String getDisplayText() {
		// Vertical is checked first, so an object with both flags set displays as vertical.
		return isVertical() ? 
				 ServiceLocator.getHandler(TypeUtil.forClass(Direction.class)).nameOf(Direction.VERTICAL)
				 : isHorizontal() ? 
				    ServiceLocator.getHandler(TypeUtil.forClass(Direction.class)).nameOf(Direction.HORIZONTAL) 
				    : position.toString(); 
	}
	
	public SizedFont getPosition() {
		return position;
	}
}
