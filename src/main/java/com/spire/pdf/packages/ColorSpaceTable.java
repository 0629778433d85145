package com.spire.pdf.packages;

import java.util.ArrayList;

public class ColorSpaceTable extends OptionTable{
	public ColorSpaceTable() {
		super("", 2); //$NON-NLS-1$
		initTables();
	}

	private void initTables() {
		addGroup(EncodedText.decode(""), "", 2); //$NON-NLS-1$ //$NON-NLS-2$
		addGroup(EncodedString.decode(""), EncodedText.decode(""), 0); //$NON-NLS-1$ //$NON-NLS-2$
		ArrayList<String> cmyksToRgbChain = new ArrayList<String>(27);
		cmyksToRgbChain.add(""); //$NON-NLS-1$
		cmyksToRgbChain.add(""); //$NON-NLS-1$
		cmyksToRgbChain.add(EncodedString.decode("")); //$NON-NLS-1$
		cmyksToRgbChain.add(EncodedText.decode("")); //$NON-NLS-1$
		cmyksToRgbChain.add(EncodedString.decode("")); //$NON-NLS-1$
		cmyksToRgbChain.add(EncodedText.decode("")); //$NON-NLS-1$
		cmyksToRgbChain.add(EncodedString.decode("")); //$NON-NLS-1$
		cmyksToRgbChain.add("RGB"); //$NON-NLS-1$
		cmyksToRgbChain.add(""); //$NON-NLS-1$
		cmyksToRgbChain.add(EncodedText.decode("")); //$NON-NLS-1$
		cmyksToRgbChain.add(EncodedString.decode("")); //$NON-NLS-1$
		cmyksToRgbChain.add(""); //$NON-NLS-1$
		cmyksToRgbChain.add(EncodedText.decode("")); //$NON-NLS-1$
		cmyksToRgbChain.add(EncodedString.decode("")); //$NON-NLS-1$
		cmyksToRgbChain.add(EncodedText.decode("")); //$NON-NLS-1$
		cmyksToRgbChain.add(EncodedString.decode("")); //$NON-NLS-1$
		cmyksToRgbChain.add(EncodedText.decode("")); //$NON-NLS-1$
		cmyksToRgbChain.add(EncodedString.decode("")); //$NON-NLS-1$
		cmyksToRgbChain.add(EncodedText.decode("")); //$NON-NLS-1$
		cmyksToRgbChain.add(EncodedString.decode("")); //$NON-NLS-1$
		cmyksToRgbChain.add(EncodedText.decode("")); //$NON-NLS-1$
		cmyksToRgbChain.add(EncodedString.decode("")); //$NON-NLS-1$
		cmyksToRgbChain.add(EncodedText.decode("")); //$NON-NLS-1$
		cmyksToRgbChain.add(EncodedString.decode("")); //$NON-NLS-1$
		cmyksToRgbChain.add(EncodedText.decode("")); //$NON-NLS-1$
		cmyksToRgbChain.add(EncodedString.decode("")); //$NON-NLS-1$
		cmyksToRgbChain.add(EncodedText.decode("")); //$NON-NLS-1$
		addChoiceOption(EncodedString.decode(""), "", 0, true, null, cmyksToRgbChain); //$NON-NLS-1$ //$NON-NLS-2$

		addGroup(EncodedText.decode(""), EncodedString.decode(""), 0); //$NON-NLS-1$ //$NON-NLS-2$
		addIntOption(EncodedText.decode(""), "", 2, true, 0, Integer.MAX_VALUE); //$NON-NLS-1$ //$NON-NLS-2$

		addGroup("", EncodedString.decode(""), 0); //$NON-NLS-1$ //$NON-NLS-2$
		addOption("", "", 3, true, null); //$NON-NLS-1$ //$NON-NLS-2$
		addGroup(EncodedText.decode(""), EncodedString.decode(""), 0); //$NON-NLS-1$ //$NON-NLS-2$
		addFlagOption(EncodedText.decode(""), "", true, true); //$NON-NLS-1$ //$NON-NLS-2$

		addRangeOption(EncodedString.decode(""), EncodedText.decode(""), 0, Integer.MAX_VALUE); //$NON-NLS-1$ //$NON-NLS-2$
		addGroup(EncodedString.decode(""), EncodedText.decode(""), 0); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedString.decode(""), "", 2, true, null); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedText.decode(""), "red", 2, true, null); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedString.decode(""), "", 2, true, null); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedText.decode(""), "", 2, true, null); //$NON-NLS-1$ //$NON-NLS-2$

		addOption(EncodedString.decode(""), "", 2, false, EncodedText.decode("")); //$NON-NLS-1$ //$NON-NLS-2$
		addGroup(EncodedString.decode(""), EncodedText.decode(""), 0); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedString.decode(""), "", 2, true, null); //$NON-NLS-1$ //$NON-NLS-2$
		addGroup(EncodedText.decode(""), EncodedString.decode(""), 0); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedText.decode(""), "red", 2, true, null); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedString.decode(""), "", 2, true, null); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedText.decode(""), "", 2, true, null); //$NON-NLS-1$ //$NON-NLS-2$
		addGroup(EncodedString.decode(""), "", 2); //$NON-NLS-1$ //$NON-NLS-2$
		addGroup(EncodedText.decode(""), EncodedString.decode(""), 0); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedText.decode(""), "", 0, true, null); //$NON-NLS-1$ //$NON-NLS-2$

		addGroup(EncodedString.decode(""), EncodedText.decode(""), 0); //$NON-NLS-1$ //$NON-NLS-2$
		addFlagOption(EncodedString.decode(""), "", true, true); //$NON-NLS-1$ //$NON-NLS-2$

		addGroup(EncodedText.decode(""), EncodedString.decode(""), 0); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedText.decode(""), "", 2, true, null); //$NON-NLS-1$ //$NON-NLS-2$
		addGroup(EncodedString.decode(""), EncodedText.decode(""), 0); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedString.decode(""), "", 3, true, null); //$NON-NLS-1$ //$NON-NLS-2$

		addGroup("", "", 2); //$NON-NLS-1$ //$NON-NLS-2$
		addGroup(EncodedText.decode(""), "", 0); //$NON-NLS-1$ //$NON-NLS-2$
		ArrayList<String> grayToBW = new ArrayList<String>(4);
		grayToBW.add(EncodedString.decode("")); //$NON-NLS-1$
		grayToBW.add(EncodedText.decode("")); //$NON-NLS-1$
		grayToBW.add(EncodedString.decode("")); //$NON-NLS-1$
		grayToBW.add(EncodedText.decode("")); //$NON-NLS-1$
		addChoiceOption(EncodedString.decode(""), "", 0, true, null, grayToBW); //$NON-NLS-1$ //$NON-NLS-2$

		addGroup(EncodedText.decode(""), "", 0); //$NON-NLS-1$ //$NON-NLS-2$
		ArrayList<String> bwToGray = new ArrayList<String>(4);
		bwToGray.add(EncodedString.decode("")); //$NON-NLS-1$
		bwToGray.add(EncodedText.decode("")); //$NON-NLS-1$
		bwToGray.add(EncodedString.decode("")); //$NON-NLS-1$
		bwToGray.add(""); //$NON-NLS-1$
		addChoiceOption(EncodedText.decode(""), "", 0, true, null, bwToGray); //$NON-NLS-1$ //$NON-NLS-2$

		addGroup("", "", 0); //$NON-NLS-1$ //$NON-NLS-2$
		addIntOption("", "", 2, true, 1, Integer.MAX_VALUE); //$NON-NLS-1$ //$NON-NLS-2$

		addGroup(EncodedString.decode(""), "", 0); //$NON-NLS-1$ //$NON-NLS-2$
		addIntOption(EncodedText.decode(""), "", 2, true, 1, Integer.MAX_VALUE); //$NON-NLS-1$ //$NON-NLS-2$

		addGroup(EncodedString.decode(""), "", 0); //$NON-NLS-1$ //$NON-NLS-2$
		addIntOption(EncodedText.decode(""), "", 2, true, 1, Integer.MAX_VALUE); //$NON-NLS-1$ //$NON-NLS-2$

		addGroup(EncodedString.decode(""), "", 2); //$NON-NLS-1$ //$NON-NLS-2$
		addGroup(EncodedText.decode(""), EncodedString.decode(""), 0); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedText.decode(""), "", 3, true, null); //$NON-NLS-1$ //$NON-NLS-2$

		addGroup(EncodedString.decode(""), EncodedText.decode(""), 0); //$NON-NLS-1$ //$NON-NLS-2$
		ArrayList<String> lToAbab = new ArrayList<String>(8);
		lToAbab.add(""); //$NON-NLS-1$
		lToAbab.add(EncodedString.decode("")); //$NON-NLS-1$
		lToAbab.add(EncodedText.decode("")); //$NON-NLS-1$
		lToAbab.add(EncodedString.decode("")); //$NON-NLS-1$
		lToAbab.add(EncodedText.decode("")); //$NON-NLS-1$
		lToAbab.add(EncodedString.decode("")); //$NON-NLS-1$
		lToAbab.add(EncodedText.decode("")); //$NON-NLS-1$
		lToAbab.add(EncodedString.decode("")); //$NON-NLS-1$
		addChoiceOption(EncodedText.decode(""), "", 0, true, null, lToAbab); //$NON-NLS-1$ //$NON-NLS-2$

		addGroup(EncodedString.decode(""), EncodedText.decode(""), 0); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedString.decode(""), "", 3, true, null); //$NON-NLS-1$ //$NON-NLS-2$
		addGroup(EncodedText.decode(""), EncodedString.decode(""), 0); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedText.decode(""), "", 3, true, null); //$NON-NLS-1$ //$NON-NLS-2$
		addGroup(EncodedString.decode(""), EncodedText.decode(""), 0); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedString.decode(""), "", 3, true, null); //$NON-NLS-1$ //$NON-NLS-2$
		addGroup(EncodedText.decode(""), EncodedString.decode(""), 0); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedText.decode(""), "", 3, true, null); //$NON-NLS-1$ //$NON-NLS-2$
		addGroup(EncodedString.decode(""), EncodedText.decode(""), 0); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedString.decode(""), "", 3, true, null); //$NON-NLS-1$ //$NON-NLS-2$
		addGroup(EncodedText.decode(""), EncodedString.decode(""), 0); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedText.decode(""), "", 3, true, null); //$NON-NLS-1$ //$NON-NLS-2$
		addGroup(EncodedString.decode(""), EncodedText.decode(""), 0); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedString.decode(""), "", 2, true, null); //$NON-NLS-1$ //$NON-NLS-2$
		addGroup(EncodedText.decode(""), EncodedString.decode(""), 0); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedText.decode(""), "", 2, true, null); //$NON-NLS-1$ //$NON-NLS-2$
		addGroup(EncodedString.decode(""), EncodedText.decode(""), 0); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedString.decode(""), "", 2, true, null); //$NON-NLS-1$ //$NON-NLS-2$
		addGroup(EncodedText.decode(""), EncodedString.decode(""), 0); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedText.decode(""), "", 2, true, null); //$NON-NLS-1$ //$NON-NLS-2$
		addGroup(EncodedString.decode(""), "", 2); //$NON-NLS-1$ //$NON-NLS-2$
		addGroup(EncodedText.decode(""), EncodedString.decode(""), 0); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedText.decode(""), "", 0, true, null); //$NON-NLS-1$ //$NON-NLS-2$

		addGroup(EncodedString.decode(""), EncodedText.decode(""), 0); //$NON-NLS-1$ //$NON-NLS-2$
		ArrayList<String> cmyKtoXyz = new ArrayList<String>(14);
		cmyKtoXyz.add(EncodedString.decode("")); //$NON-NLS-1$
		cmyKtoXyz.add(EncodedText.decode("")); //$NON-NLS-1$
		cmyKtoXyz.add(EncodedString.decode("")); //$NON-NLS-1$
		cmyKtoXyz.add(EncodedText.decode("")); //$NON-NLS-1$
		cmyKtoXyz.add(EncodedString.decode("")); //$NON-NLS-1$
		cmyKtoXyz.add(EncodedText.decode("")); //$NON-NLS-1$
		cmyKtoXyz.add(EncodedString.decode("")); //$NON-NLS-1$
		cmyKtoXyz.add(EncodedText.decode("")); //$NON-NLS-1$
		cmyKtoXyz.add(EncodedString.decode("")); //$NON-NLS-1$
		cmyKtoXyz.add(EncodedText.decode("")); //$NON-NLS-1$
		cmyKtoXyz.add(EncodedString.decode("")); //$NON-NLS-1$
		cmyKtoXyz.add(EncodedText.decode("")); //$NON-NLS-1$
		cmyKtoXyz.add(EncodedString.decode("")); //$NON-NLS-1$
		cmyKtoXyz.add(""); //$NON-NLS-1$
		addChoiceOption(EncodedText.decode(""), "", 0, true, null, cmyKtoXyz); //$NON-NLS-1$ //$NON-NLS-2$

		addGroup(EncodedString.decode(""), EncodedText.decode(""), 0); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedString.decode(""), EncodedText.decode(""), 2, true, null); //$NON-NLS-1$ //$NON-NLS-2$
		addLinkedOption(EncodedString.decode(""), EncodedText.decode(""), 2, true, null, "", EncodedString.decode(""), true, true); //$NON-NLS-1$ //$NON-NLS-2$
		addLinkedOption(EncodedText.decode(""), EncodedString.decode(""), 2, true, null, "", EncodedText.decode(""), true, true); //$NON-NLS-1$ //$NON-NLS-2$
		addLinkedOption(EncodedString.decode(""), EncodedText.decode(""), 2, false, "", "", EncodedString.decode(""), true, true); //$NON-NLS-1$ //$NON-NLS-2$
		addLinkedOption(EncodedText.decode(""), EncodedString.decode(""), 2, false, "", "", EncodedText.decode(""), true, true); //$NON-NLS-1$ //$NON-NLS-2$
		addLinkedOption(EncodedString.decode(""), EncodedText.decode(""), 2, false, "", "", EncodedString.decode(""), true, true); //$NON-NLS-1$ //$NON-NLS-2$

		addGroup(EncodedText.decode(""), EncodedString.decode(""), 0); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedText.decode(""), EncodedString.decode(""), 2, true, null); //$NON-NLS-1$ //$NON-NLS-2$
		addLinkedOption(EncodedText.decode(""), EncodedString.decode(""), 2, true, null, "", EncodedText.decode(""), true, true); //$NON-NLS-1$ //$NON-NLS-2$
		addLinkedOption(EncodedString.decode(""), EncodedText.decode(""), 2, true, null, "", EncodedString.decode(""), true, true); //$NON-NLS-1$ //$NON-NLS-2$
		addLinkedOption(EncodedText.decode(""), EncodedString.decode(""), 2, false, "", "", EncodedText.decode(""), true, true); //$NON-NLS-1$ //$NON-NLS-2$
		addLinkedOption(EncodedString.decode(""), EncodedText.decode(""), 2, false, "", "", EncodedString.decode(""), true, true); //$NON-NLS-1$ //$NON-NLS-2$
		addLinkedOption(EncodedText.decode(""), EncodedString.decode(""), 2, false, "", "", EncodedText.decode(""), true, true); //$NON-NLS-1$ //$NON-NLS-2$

		addRangeOption("", "", 0, Integer.MAX_VALUE); //$NON-NLS-1$ //$NON-NLS-2$
		addGroup(EncodedString.decode(""), "", 0); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedText.decode(""), EncodedString.decode(""), 0, false, null); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedText.decode(""), "", 0, true, null); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedString.decode(""), EncodedText.decode(""), 0, false, null); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedString.decode(""), "", 0, false, null); //$NON-NLS-1$ //$NON-NLS-2$

		ArrayList<String> srgbToRgb = new ArrayList<String>(5);
		srgbToRgb.add(""); //$NON-NLS-1$
		srgbToRgb.add(EncodedText.decode("")); //$NON-NLS-1$
		srgbToRgb.add(EncodedString.decode("")); //$NON-NLS-1$
		srgbToRgb.add(EncodedText.decode("")); //$NON-NLS-1$
		srgbToRgb.add(EncodedString.decode("")); //$NON-NLS-1$
		addChoiceOption(EncodedText.decode(""), EncodedString.decode(""), 0, false, "", srgbToRgb); //$NON-NLS-1$ //$NON-NLS-2$

		addGroup("", "", 2); //$NON-NLS-1$ //$NON-NLS-2$
		addGroup("", "", 0); //$NON-NLS-1$ //$NON-NLS-2$
		ArrayList<String> grayToRgb = new ArrayList<String>(3);
		grayToRgb.add(""); //$NON-NLS-1$
		grayToRgb.add(EncodedText.decode("")); //$NON-NLS-1$
		grayToRgb.add(EncodedString.decode("")); //$NON-NLS-1$
		addChoiceOption("", "", 0, false, "", grayToRgb); //$NON-NLS-1$ //$NON-NLS-2$

		addGroup(EncodedText.decode(""), "", 0); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedString.decode(""), "", 2, true, null); //$NON-NLS-1$ //$NON-NLS-2$

		addGroup(EncodedText.decode(""), "", 0); //$NON-NLS-1$ //$NON-NLS-2$
		addIntOption(EncodedString.decode(""), "", 2, true, 0, Integer.MAX_VALUE); //$NON-NLS-1$ //$NON-NLS-2$

		addRangeOption(EncodedText.decode(""), "", 0, Integer.MAX_VALUE); //$NON-NLS-1$ //$NON-NLS-2$
		addGroup(EncodedString.decode(""), EncodedText.decode(""), 0); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedString.decode(""), "", 2, true, null); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedText.decode(""), "", 2, true, null); //$NON-NLS-1$ //$NON-NLS-2$

		addRangeOption(EncodedString.decode(""), "", 0, Integer.MAX_VALUE); //$NON-NLS-1$ //$NON-NLS-2$
		addGroup(EncodedText.decode(""), EncodedString.decode(""), 0); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedText.decode(""), "", 2, true, null); //$NON-NLS-1$ //$NON-NLS-2$
		addOption(EncodedString.decode(""), "", 2, true, null); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public boolean isApplicable(String init, OptionTarget target) {
		return true;
	}
}
