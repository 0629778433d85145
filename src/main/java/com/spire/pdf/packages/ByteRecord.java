/*
 * Groups ten public byte fields in one mutable holder with no methods or checks.
 */
package com.spire.pdf.packages;

public final class ByteRecord
{
	public byte firstByte;
	public byte secondByte;
	public byte thirdByte;
	public byte fourthByte;
	public byte fifthByte;
	public byte sixthByte;
	public byte seventhByte;
	public byte eighthByte;
	public byte ninthByte;
	public byte tenthByte;
}
