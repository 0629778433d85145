/*
 * Holder of four public fields; the public constructor ignores its argument and leaves every field
 * null.
 */
package com.spire.pdf.packages;

public class ResourceEntry4 {

	  public EventDispatcher style;
      public RuntimeType2 source;
      public String name;
      public String type;

      private ResourceEntry4() {

      }

      public ResourceEntry4(Marker3 xCookieText) {
    	this();
      }

}
