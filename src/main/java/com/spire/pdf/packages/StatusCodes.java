/*
 * Integer constants named after HTTP and SMTP status codes. A static initializer registers them as
 * an ObjectCodeMap keyed by Integer when the class loads, and the private constructor prevents
 * instances. Several codes appear under two names with the same value: 300, 301, 302, 303 and 307
 * each have an A and a B constant. Any lookup by value therefore cannot tell the paired names
 * apart. CODE_MINUS_1 is the only negative entry.
 */
package com.spire.pdf.packages;

/*
 * 
 * 标识了HTTP 状态代码
 * and the SMTP status codes (the codes both use stand once)
 */
public final class StatusCodes extends TypeRegistry4
{
    public static final int CODE_501 = 501;

    public static final int CODE_505 = 505;

    public static final int CODE_503 = 503;

    public static final int CODE_416 = 416;

    public static final int CODE_414 = 414;

    public static final int CODE_201 = 201;

    public static final int CODE_205 = 205;

    public static final int CODE_202 = 202;

    public static final int CODE_406 = 406;

    public static final int CODE_100 = 100;

    public static final int CODE_101 = 101;

    public static final int CODE_407 = 407;

    public static final int CODE_405 = 405;

    public static final int CODE_404 = 404;

    public static final int CODE_415 = 415;

    public static final int CODE_305 = 305;

    public static final int CODE_504 = 504;

    public static final int CODE_306 = 306;

    public static final int CODE_204 = 204;

    /**
     * Same value as CODE_307_A below.
     */
    public static final int CODE_307_B = 307;

    /**
     * Same value as CODE_301_A.
     */
    public static final int CODE_301_B = 301;

    /**
     * Same value as CODE_302_A.
     */
    public static final int CODE_302_B = 302;

    public static final int CODE_400 = 400;

    public static final int CODE_307_A = 307;

    public static final int CODE_203 = 203;

    public static final int CODE_411 = 411;

    public static final int CODE_302_A = 302;

    public static final int CODE_417 = 417;

    public static final int CODE_206 = 206;

    public static final int CODE_410 = 410;

    public static final int CODE_409 = 409;

    public static final int CODE_403 = 403;

    public static final int CODE_401 = 401;

    public static final int CODE_402 = 402;

    /**
     * Same value as CODE_300_B.
     */
    public static final int CODE_300_A = 300;

    public static final int CODE_502 = 502;

    public static final int CODE_408 = 408;

    public static final int CODE_413 = 413;

    public static final int CODE_500 = 500;

    /**
     * Same value as CODE_303_B.
     */
    public static final int CODE_303_A = 303;

    public static final int CODE_300_B = 300;

    public static final int CODE_200 = 200;

    public static final int CODE_412 = 412;

    public static final int CODE_304 = 304;

    public static final int CODE_303_B = 303;

    public static final int CODE_301_A = 301;

    // SMTP status codes
	public final static int CODE_250 = 250;

	public final static int CODE_211 = 211;

	public final static int CODE_530 = 530;

	public final static int CODE_552 = 552;

	public final static int CODE_553 = 553;

	public final static int CODE_452 = 452;

	public final static int CODE_450 = 450;

	public final static int CODE_214 = 214;

	public final static int CODE_554 = 554;

	public final static int CODE_550 = 550;

	public final static int CODE_451 = 451;

	public final static int CODE_220 = 220;

	public final static int CODE_252 = 252;

	public final static int CODE_354 = 354;

	public final static int CODE_251 = 251;

	public final static int CODE_421 = 421;

	public final static int CODE_221 = 221;

	/**
	 * The only entry outside the three-digit range; it is registered like the others.
	 */
	public final static int CODE_MINUS_1 = -1;

	public final static int CODE_551 = 551;

	public final static int CODE_454 = 454;

    static {
        // The map is built from this class's constants with Integer as the value type, so it
        // covers both the HTTP and the SMTP groups above.
        register(new ObjectCodeMap(StatusCodes.class, Integer.class));
    }

    private StatusCodes() {
    }
}
