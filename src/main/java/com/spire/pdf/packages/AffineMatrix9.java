/*
 * Immutable holder of six doubles named as matrix cells: the constructor sets each field once and
 * the getters only return them, with no setters or arithmetic.
 */
package com.spire.pdf.packages;

public class AffineMatrix9 implements AffineMatrixData {

	private double m00;
	private double m01;
	private double m10;
	private double m11;
	private double m20;
	private double m21;

	public AffineMatrix9 ( double m00,double m01,double m10,double m11,double m20,double m21 ) {
		this.m00 = m00;
		this.m01 = m01;
		this.m10 = m10;
		this.m11 = m11;
		this.m20 = m20;
		this.m21 = m21;
	}

	public double getM20( ) {
		return m20;
	}
	public double getM00( ) {
		return m00;
	}
	public double getM10( ) {
		return m10;
	}
	public double getM11( ) {
		return m11;
	}
	public double getM21( ) {
		return m21;
	}
	public double getM01( ) {
		return m01;
	}


}
