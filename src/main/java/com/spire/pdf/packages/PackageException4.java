/*
 * Exception type that adds nothing to com.spire.ms.System.Exception and offers no-argument,
 * message, and message-with-cause constructors.
 */
package com.spire.pdf.packages;

public class PackageException4 extends com.spire.ms.System.Exception {
	public PackageException4() {
	}

	public PackageException4(String str) {
		super(str);
	}

	public PackageException4(String str, com.spire.ms.System.Exception exception) {
		super(str, exception);
	}
}
