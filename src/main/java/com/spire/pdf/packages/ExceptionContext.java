package com.spire.pdf.packages;

import java.util.HashMap;

/**
 * The extra data an exception carries for whoever catches it: values under keys of the
 * thrower's choosing, made on first use.
 */
public class ExceptionContext extends HashMap<Object, Object> {
    private static final long serialVersionUID = 1L;
}
