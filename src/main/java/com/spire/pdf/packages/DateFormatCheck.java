/*
 * Self-test that turns a fixed set of sample strings into PdfStringValue objects and checks three
 * views of each against expected tables: the raw text, the date shown by one SimpleDateFormat, and
 * the time shown by another. Both formatters are pinned to a zero-offset SimpleTimeZone, so the
 * expected strings do not depend on the machine's default zone. main hands an instance to runTest,
 * which drives runChecks.
 */
package com.spire.pdf.packages;

import java.text.SimpleDateFormat;
import java.util.SimpleTimeZone;

public class DateFormatCheck extends SelfTestBase{
	
	/**
	 * The four arrays are parallel: entry n of each expected table belongs to sampleValues[n], so
	 * all four must keep the same order.
	 */
	public String[] sampleValues = 
		{SerializationInfo.decodeString(""), StringDecoderH.decodeString(""),
		 SerializationInfo.decodeString(""), StringDecoderH.decodeString(""),
		 SerializationInfo.decodeString(""), StringDecoderH.decodeString(""), 
		 SerializationInfo.decodeString(""), StringDecoderH.decodeString(""), 
		 SerializationInfo.decodeString(""), StringDecoderH.decodeString("")
		};
	
	public String[] expectedRaw = 
		{SerializationInfo.decodeString(""), StringDecoderH.decodeString(""),
		 SerializationInfo.decodeString(""), StringDecoderH.decodeString(""),
		 SerializationInfo.decodeString(""), StringDecoderH.decodeString(""), 
		 SerializationInfo.decodeString(""), StringDecoderH.decodeString(""), 
		 SerializationInfo.decodeString(""), StringDecoderH.decodeString("")
		};
	
	public String[] expectedDate = 
		{SerializationInfo.decodeString(""), StringDecoderH.decodeString(""),
		 SerializationInfo.decodeString(""), StringDecoderH.decodeString(""),
		 SerializationInfo.decodeString(""), StringDecoderH.decodeString(""),
		 SerializationInfo.decodeString(""), StringDecoderH.decodeString(""),
		 SerializationInfo.decodeString(""), StringDecoderH.decodeString("")
		};
	
	public String[] expectedTime = 
		{SerializationInfo.decodeString(""), StringDecoderH.decodeString(""),
		 SerializationInfo.decodeString(""), StringDecoderH.decodeString(""),
		 SerializationInfo.decodeString(""), StringDecoderH.decodeString(""),
		 SerializationInfo.decodeString(""), StringDecoderH.decodeString(""),
		 SerializationInfo.decodeString(""), StringDecoderH.decodeString("")
		};
	
	public static void main(String[] args) {
		runTest(new DateFormatCheck());
	}

	@Override
	public void runChecks() throws Exception {
		SimpleDateFormat f1 = new SimpleDateFormat(StringDecoderH.decodeString(""));
		SimpleDateFormat f2 = new SimpleDateFormat(SerializationInfo.decodeString(""));
		// A raw offset of 0 makes both formatted outputs independent of the default time zone.
		f1.setTimeZone(new SimpleTimeZone(0, StringDecoderH.decodeString("")));
		f2.setTimeZone(new SimpleTimeZone(0, SerializationInfo.decodeString("")));
		
		// The bound comes from sampleValues alone, so each expected array needs at least that many
		// entries or indexing throws.
		for(int n = 0; n != sampleValues.length; n++) {
			PdfStringValue value = new PdfStringValue(sampleValues[n]);
			
			if (!value.getText().equals(expectedRaw[n])) {
				// Appending n to the message identifies which sample failed the check.
				reportFailure(StringDecoderH.decodeString("")+n);
			}
			// getDate and getTime are checked through separate formatters, so each can be compared
			// against its own expected table.
			if (!f1.format(value.getDate()).equals(expectedDate[n])) {
				reportFailure(SerializationInfo.decodeString("")+n);
			}
			if (!f2.format(value.getTime()).equals(expectedTime[n])) {
				reportFailure(StringDecoderH.decodeString("")+n);
			}
		}
		
	}

	@Override
	public String getDescription() {
		return SerializationInfo.decodeString("");
	}

}
