package com.spire.pdf.packages;

/**
 * Information about the IcProfile.Java release.
 */
public final class IcProfileInfo {
	/**
	 * A description of the IcProfile.Java release.
	 */
	public static final String PROFILE_DESCRIPTION = "spire IcProfile.Java";

	/**
	 * A version string for the IcProfile.Java release.
	 */
	public static final String PROFILE_VERSION = "1.0.0";

}
