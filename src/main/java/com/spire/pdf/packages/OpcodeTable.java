/*
 * Integer constant table whose static initializer registers a TagTable, pairing this class with
 * Integer, through the inherited register method. The private constructor leaves the class usable
 * only through its statics. Each constant's value equals the number in its name, so the 88 names
 * hold distinct values, listed unsorted.
 */
package com.spire.pdf.packages;

public final class OpcodeTable extends TypeRegistry4 {
    private OpcodeTable() {
    }

    static {
        // This runs once, when the class is initialized. Reading one of the CODE_ constants from
        // another class does not trigger it, because they are compile-time constants.
        register(new TagTable(OpcodeTable.class, Integer.class));
    }

    /**
     * These static final literals are inlined into the code that reads them, so changing a value
     * here takes effect only once that code is recompiled.
     */
    public static final int CODE_520 = 520;

    public static final int CODE_279 = 279;

    public static final int CODE_700 = 700;

    public static final int CODE_339 = 339;

    public static final int CODE_338 = 338;

    public static final int CODE_301 = 301;

    public static final int CODE_317 = 317;

    public static final int CODE_288 = 288;

    public static final int CODE_326 = 326;

    public static final int CODE_300 = 300;

    public static final int CODE_341 = 341;

    public static final int CODE_283 = 283;

    public static final int CODE_327 = 327;

    public static final int CODE_315 = 315;

    public static final int CODE_269 = 269;

    public static final int CODE_319 = 319;

    public static final int CODE_265 = 265;

    public static final int CODE_305 = 305;

    public static final int CODE_325 = 325;

    public static final int CODE_255 = 255;

    public static final int CODE_334 = 334;

    public static final int CODE_254 = 254;

    public static final int CODE_330 = 330;

    public static final int CODE_270 = 270;

    public static final int CODE_328 = 328;

    public static final int CODE_264 = 264;

    public static final int CODE_332 = 332;

    public static final int CODE_266 = 266;

    public static final int CODE_318 = 318;

    public static final int CODE_333 = 333;

    public static final int CODE_337 = 337;

    public static final int CODE_262 = 262;

    public static final int CODE_321 = 321;

    public static final int CODE_297 = 297;

    public static final int CODE_323 = 323;

    public static final int CODE_284 = 284;

    /**
     * Most values lie between 254 and 700. This one and three others, 32781, 33432 and 32953, lie
     * far above that range.
     */
    public static final int CODE_34675 = 34675;

    public static final int CODE_287 = 287;

    public static final int CODE_345 = 345;

    public static final int CODE_293 = 293;

    public static final int CODE_351 = 351;

    public static final int CODE_274 = 274;

    public static final int CODE_518 = 518;

    public static final int CODE_271 = 271;

    public static final int CODE_514 = 514;

    public static final int CODE_272 = 272;

    public static final int CODE_342 = 342;

    public static final int CODE_278 = 278;

    public static final int CODE_346 = 346;

    public static final int CODE_292 = 292;

    public static final int CODE_517 = 517;

    public static final int CODE_280 = 280;

    public static final int CODE_347 = 347;

    public static final int CODE_277 = 277;

    public static final int CODE_513 = 513;

    public static final int CODE_336 = 336;

    public static final int CODE_32781 = 32781;

    public static final int CODE_285 = 285;

    public static final int CODE_519 = 519;

    public static final int CODE_263 = 263;

    public static final int CODE_316 = 316;

    public static final int CODE_515 = 515;

    public static final int CODE_296 = 296;

    public static final int CODE_324 = 324;

    public static final int CODE_289 = 289;

    public static final int CODE_530 = 530;

    public static final int CODE_282 = 282;

    public static final int CODE_343 = 343;

    public static final int CODE_258 = 258;

    public static final int CODE_273 = 273;

    public static final int CODE_531 = 531;

    public static final int CODE_281 = 281;

    public static final int CODE_33432 = 33432;

    public static final int CODE_259 = 259;

    public static final int CODE_291 = 291;

    public static final int CODE_532 = 532;

    public static final int CODE_257 = 257;

    public static final int CODE_286 = 286;

    public static final int CODE_529 = 529;

    public static final int CODE_290 = 290;

    public static final int CODE_521 = 521;

    public static final int CODE_322 = 322;

    public static final int CODE_512 = 512;

    public static final int CODE_256 = 256;

    public static final int CODE_320 = 320;

    public static final int CODE_32953 = 32953;

    public static final int CODE_306 = 306;

    public static final int CODE_344 = 344;

    /**
     * The smallest value here, 254, and the largest, 34675, bound every code in the table.
     */
    public static final int CODE_340 = 340;
}
