/*
 * Converts VolumeLevel values to and from the six keywords silent to x-loud, and from tokens by
 * their kind code. toText and tryParse use the same names. volumeNames lists them in level order,
 * so the index from indexOf selects the level directly.
 */
package com.spire.pdf.packages;

public class VolumeLevelConverter extends BaseConverter<VolumeLevel>
{
	/**
	 * The order is relied on: tryParse maps index 0 to SILENT through 5 to X_LOUD.
	 */
	private final static KeywordTable volumeNames = new KeywordTable(
		"silent", "x-soft", "soft", //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
		"medium", "loud",//$NON-NLS-1$ //$NON-NLS-2$
		"x-loud"); //$NON-NLS-1$

	@Override
	public String toText(VolumeLevel value)
	{
		String volumeName;

		// A null value makes the switch throw NullPointerException before default is reached.
		switch (value) {
			case SILENT:
				volumeName = "silent"; //$NON-NLS-1$
				break;

			case X_SOFT:
				volumeName = "x-soft"; //$NON-NLS-1$
				break;

			case SOFT:
				volumeName = "soft"; //$NON-NLS-1$
				break;

			case MEDIUM:
				volumeName = "medium"; //$NON-NLS-1$
				break;

			case LOUD:
				volumeName = "loud"; //$NON-NLS-1$
				break;

			case X_LOUD:
				volumeName = "x-loud"; //$NON-NLS-1$
				break;

			default:
				throw new IllegalArgumentException("value");
		}

		return volumeName;
	}

	@Override
	public boolean tryFromToken(Token3 decl, VolumeLevel[] value) {
		boolean valueChanged = true;

		switch (decl.getKind()) {
			case 87:
				value[0] = VolumeLevel.MEDIUM;
				break;

			case 260:
				value[0] = VolumeLevel.SILENT;
				break;

			case 261:
				value[0] = VolumeLevel.X_SOFT;
				break;

			case 262:
				value[0] = VolumeLevel.SOFT;
				break;

			case 263:
				value[0] = VolumeLevel.LOUD;
				break;

			case 264:
				value[0] = VolumeLevel.X_LOUD;
				break;

			// Unknown kinds still set SILENT but return false, so callers must check the result,
			// not just the array.
			default:
				value[0] = VolumeLevel.SILENT;
				valueChanged = false;
				break;
		}

		return valueChanged;
	}

	@Override
	public boolean tryParse(String data, VolumeLevel[] value) {
		// Matching ignores case through toLowerCase, so "Loud" gives index 4 and LOUD. Unknown
		// text throws rather than returning false.
		switch (volumeNames.indexOf(data.toLowerCase())) {
			case 0:
				value[0] = VolumeLevel.SILENT;
				break;

			case 1:
				value[0] = VolumeLevel.X_SOFT;
				break;

			case 2:
				value[0] = VolumeLevel.SOFT;
				break;

			case 3:
				value[0] = VolumeLevel.MEDIUM;
				break;

			case 4:
				value[0] = VolumeLevel.LOUD;
				break;

			case 5:
				value[0] = VolumeLevel.X_LOUD;
				break;

			default:
				throw new IllegalArgumentException("value");
		}

		return true;
	}
}
