package com.spire.pdf.packages;

/**
 * collection of SMTP status codes
 */
public final class StatusCodes extends TypeRegistry4
{
	public final static int CODE_250 = 250;

	public final static int CODE_211 = 211;

	public final static int CODE_530 = 530;

	public final static int CODE_502 = 502;

	public final static int CODE_552 = 552;

	public final static int CODE_553 = 553;

	public final static int CODE_452 = 452;

	public final static int CODE_503 = 503;

	public final static int CODE_504 = 504;

	public final static int CODE_450 = 450;

	public final static int CODE_500 = 500;

	public final static int CODE_214 = 214;

	public final static int CODE_554 = 554;

	public final static int CODE_550 = 550;

	public final static int CODE_451 = 451;

	public final static int CODE_220 = 220;

	public final static int CODE_252 = 252;

	public final static int CODE_354 = 354;

	public final static int CODE_251 = 251;

	public final static int CODE_501 = 501;

	public final static int CODE_421 = 421;

	public final static int CODE_221 = 221;

	public final static int CODE_MINUS_1 = -1;

	public final static int CODE_551 = 551;

	public final static int CODE_454 = 454;

	static
	{
		register(new StatusCodeRegistry(StatusCodes.class, Integer.class));
	}

	private StatusCodes()
	{
	//empty
	}
}
