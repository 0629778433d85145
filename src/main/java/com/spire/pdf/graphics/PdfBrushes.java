/*
 * Hands out one shared solid brush per known color value, building each brush on its first request
 * and serving it from a cache after that. Each public getter runs the same steps with its own
 * fixed int key while holding the brushCache monitor: look the key up, cast any found entry to
 * PdfBrush, and call createBrush when nothing usable came back. createBrush turns the int into a
 * PdfColor, wraps that color's ARGB value in a PdfRGBColor, builds a PdfSolidBrush and puts it in
 * the cache under the same key. The static table is the only shared state. Nothing in this class
 * removes entries, so the table grows to at most one entry per key that has been requested.
 */
package com.spire.pdf.graphics;

import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.PdfColor;

import java.util.Hashtable;

/**
 * Has only static members and a private constructor, so all access goes through the getters, which
 * share the single cache below.
 */
public final class PdfBrushes {

	/**
	 * Private, so no instances can be made; there is no per-instance state to set up.
	 */
	private PdfBrushes() {
	}

	/**
	 * Maps a boxed Integer key to its brush. Keys come from autoboxed int literals in the getters
	 * and from createBrush's int parameter, and Integer equality makes both reach the same entry:
	 * containsKey(37) finds what put(37, brush) stored. Hashtable accepts no null key or value,
	 * and that holds here because keys are literals and createBrush always puts a newly built
	 * brush. Every getter also locks this same object, so it has to stay the one instance for the
	 * getters to exclude each other.
	 */
	private static Hashtable<Object, Object> brushCache = new Hashtable<Object, Object>();

	/**
	 * Uses key 159. It sits ahead of the alphabetical run that follows, and that position has no
	 * effect because each getter touches only its own key.
	 */
	public static PdfBrush getThistle(){
		// Starts as null so that the single null test below covers both a missing key and a found
		// entry that the cast does not turn into a brush.
		PdfBrush brush =null;
		// Holding the monitor across both lookup and creation means two threads asking for 159 at
		// once cannot both miss. The second thread waits, then finds the entry the first one
		// stored, so both get a brush that was built once.
		synchronized (brushCache)
		{
			// On the very first call the table is empty, so this test fails, brush stays null and
			// control goes on to createBrush.
			if(brushCache.containsKey(159)){
				// The table is typed Object to Object, so the stored value is cast back to
				// PdfBrush through TypeUtil before use.
				brush=TypeUtil.cast(brushCache.get(159), PdfBrush.class);
			}
			// This point is reached with null on a miss. createBrush(159) then stores the new
			// brush under 159, so the next call takes the branch above instead.
			if(brush==null){
				// This literal must match the one in the lookup. If the two differed, the lookup
				// would keep missing and every call would build and store another brush.
				brush=createBrush(159);
			}
			// Returning inside the synchronized block releases the monitor as the method exits,
			// after any put made by createBrush has completed.
			return brush;
		}
	}
	//获取雪
	public static PdfBrush getSnow(){
		// Uses key 154, which falls between getSlateGray's 153 and getSpringGreen's 155. The steps
		// are the same as in getThistle.
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(154)){
				brush=TypeUtil.cast(brushCache.get(154), PdfBrush.class);
			}
			// On the first call 154 is absent, brush is null and createBrush(154) runs. On later
			// calls 154 is present and the cached entry is returned.
			if(brush==null)
			{
				brush=createBrush(154);
			}
			return brush;
		}
	}

	/**
	 * Uses key 28, the lowest after getTransparent's 27. The first call misses and builds the
	 * brush, and later calls reuse the stored one.
	 */
	public static PdfBrush getAliceBlue(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(28)){
				brush=TypeUtil.cast(brushCache.get(28), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(28);
			}
			return brush;
		}
	}
	//获取古董白
	public static PdfBrush getAntiqueWhite(){
		// Uses key 29. The brush that createBrush(29) puts is what later calls find under 29.
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(29)){
				brush=TypeUtil.cast(brushCache.get(29), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(29);
			}
			return brush;
		}
	}

	/**
	 * Uses key 30. A miss builds the brush and stores it under 30, and a hit skips createBrush
	 * entirely.
	 */
	public static PdfBrush getAqua(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(30)){
				brush=TypeUtil.cast(brushCache.get(30), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(30);
			}
			return brush;
		}
	}

	/**
	 * Uses key 31 both in the lookup and in the create call; the two must stay equal.
	 */
	public static PdfBrush getAquamarine(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(31)){
				brush=TypeUtil.cast(brushCache.get(31), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(31);
			}
			return brush;
		}
	}

	/**
	 * Uses key 32 and is filled lazily the same way, on the first request only.
	 */
	public static PdfBrush getAzure(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(32)){
				brush=TypeUtil.cast(brushCache.get(32), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(32);
			}
			return brush;
		}
	}

	/**
	 * Uses key 33. Only the first call pays for PdfColor.fromIndex and for building the brush.
	 */
	public static PdfBrush getBeige(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(33)){
				brush=TypeUtil.cast(brushCache.get(33), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(33);
			}
			return brush;
		}
	}

	/**
	 * Uses key 34. Concurrent first calls are serialized by the brushCache lock, so only one brush
	 * is built.
	 */
	public static PdfBrush getBisque(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(34)){
				brush=TypeUtil.cast(brushCache.get(34), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(34);
			}
			return brush;
		}
	}

	/**
	 * Uses key 35. Once stored, the entry stays in the table, since nothing in this class removes
	 * it.
	 */
	public static PdfBrush getBlack(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(35)){
				brush=TypeUtil.cast(brushCache.get(35), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(35);
			}
			return brush;
		}
	}

	/**
	 * Uses key 36. It returns the stored entry when one is present, and otherwise builds one
	 * through createBrush(36).
	 */
	public static PdfBrush getBlanchedAlmond(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(36)){
				brush=TypeUtil.cast(brushCache.get(36), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(36);
			}
			return brush;
		}
	}

	/**
	 * Uses key 37. With an empty cache, containsKey(37) is false, so createBrush(37) stores a
	 * brush and returns it; the next call finds 37.
	 */
	public static PdfBrush getBlue(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(37)){
				brush=TypeUtil.cast(brushCache.get(37), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(37);
			}
			return brush;
		}
	}

	/**
	 * Uses key 38, with the same lookup-then-create steps under the brushCache monitor.
	 */
	public static PdfBrush getBlueViolet(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(38)){
				brush=TypeUtil.cast(brushCache.get(38), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(38);
			}
			return brush;
		}
	}

	/**
	 * Uses key 39. Because all getters share one monitor, this one waits whenever another getter
	 * holds the lock, even for a different key.
	 */
	public static PdfBrush getBrown(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(39)){
				brush=TypeUtil.cast(brushCache.get(39), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(39);
			}
			return brush;
		}
	}

	/**
	 * Uses key 40. Both the lookup and the build go through the shared table.
	 */
	public static PdfBrush getBurlyWood(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(40)){
				brush=TypeUtil.cast(brushCache.get(40), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(40);
			}
			return brush;
		}
	}

	/**
	 * Uses key 41, which is created on demand and reused afterwards.
	 */
	public static PdfBrush getCadetBlue(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(41)){
				brush=TypeUtil.cast(brushCache.get(41), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(41);
			}
			return brush;
		}
	}

	/**
	 * Uses key 42. A hit returns without calling createBrush.
	 */
	public static PdfBrush getChartreuse(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(42)){
				brush=TypeUtil.cast(brushCache.get(42), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(42);
			}
			return brush;
		}
	}

	/**
	 * Uses key 43. A miss leads to createBrush(43), which both stores the brush and returns it.
	 */
	public static PdfBrush getChocolate(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(43)){
				brush=TypeUtil.cast(brushCache.get(43), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(43);
			}
			return brush;
		}
	}

	/**
	 * Uses key 44, which is looked up before any brush is built.
	 */
	public static PdfBrush getCoral(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(44)){
				brush=TypeUtil.cast(brushCache.get(44), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(44);
			}
			return brush;
		}
	}

	/**
	 * Uses key 45. The null test decides whether a brush gets built.
	 */
	public static PdfBrush getCornflowerBlue(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(45)){
				brush=TypeUtil.cast(brushCache.get(45), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(45);
			}
			return brush;
		}
	}

	/**
	 * Uses key 46 and is cached after the first call.
	 */
	public static PdfBrush getCornsilk(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(46)){
				brush=TypeUtil.cast(brushCache.get(46), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(46);
			}
			return brush;
		}
	}

	/**
	 * Uses key 47. The literal appears three times, and all three must match.
	 */
	public static PdfBrush getCrimson(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(47)){
				brush=TypeUtil.cast(brushCache.get(47), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(47);
			}
			return brush;
		}
	}

	/**
	 * Uses key 48, read and, if missing, written while the cache lock is held.
	 */
	public static PdfBrush getCyan(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(48)){
				brush=TypeUtil.cast(brushCache.get(48), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(48);
			}
			return brush;
		}
	}

	/**
	 * Uses key 49, which is built on its first request only.
	 */
	public static PdfBrush getDarkBlue(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(49)){
				brush=TypeUtil.cast(brushCache.get(49), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(49);
			}
			return brush;
		}
	}

	/**
	 * Uses key 50. Repeated calls find 50 and skip building.
	 */
	public static PdfBrush getDarkCyan(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(50)){
				brush=TypeUtil.cast(brushCache.get(50), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(50);
			}
			return brush;
		}
	}

	/**
	 * Uses key 51, following the same steps as the getters above.
	 */
	public static PdfBrush getDarkGoldenrod(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(51)){
				brush=TypeUtil.cast(brushCache.get(51), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(51);
			}
			return brush;
		}
	}

	/**
	 * Uses key 52. A brush is stored under 52 on the first miss.
	 */
	public static PdfBrush getDarkGray(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(52)){
				brush=TypeUtil.cast(brushCache.get(52), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(52);
			}
			return brush;
		}
	}

	/**
	 * Uses key 53 and is filled lazily.
	 */
	public static PdfBrush getDarkGreen(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(53)){
				brush=TypeUtil.cast(brushCache.get(53), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(53);
			}
			return brush;
		}
	}

	/**
	 * Uses key 54. The lookup comes before the build, and both happen under the lock.
	 */
	public static PdfBrush getDarkKhaki(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(54)){
				brush=TypeUtil.cast(brushCache.get(54), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(54);
			}
			return brush;
		}
	}

	/**
	 * Uses key 55, whose entry is cached for all later callers.
	 */
	public static PdfBrush getDarkMagenta(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(55)){
				brush=TypeUtil.cast(brushCache.get(55), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(55);
			}
			return brush;
		}
	}

	/**
	 * Uses key 56. A miss builds the brush through createBrush(56).
	 */
	public static PdfBrush getDarkOliveGreen(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(56)){
				brush=TypeUtil.cast(brushCache.get(56), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(56);
			}
			return brush;
		}
	}

	/**
	 * Uses key 57. A hit returns the result of the cast.
	 */
	public static PdfBrush getDarkOrange(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(57)){
				brush=TypeUtil.cast(brushCache.get(57), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(57);
			}
			return brush;
		}
	}

	/**
	 * Uses key 58. It is built once and reused after that.
	 */
	public static PdfBrush getDarkOrchid(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(58)){
				brush=TypeUtil.cast(brushCache.get(58), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(58);
			}
			return brush;
		}
	}

	/**
	 * Uses key 59, which is created on demand.
	 */
	public static PdfBrush getDarkRed(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(59)){
				brush=TypeUtil.cast(brushCache.get(59), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(59);
			}
			return brush;
		}
	}

	/**
	 * Uses key 60. createBrush runs only when the cast yields null or the key is absent.
	 */
	public static PdfBrush getDarkSalmon(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(60)){
				brush=TypeUtil.cast(brushCache.get(60), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(60);
			}
			return brush;
		}
	}

	/**
	 * Uses key 61, kept in the shared table after its first use.
	 */
	public static PdfBrush getDarkSeaGreen(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(61)){
				brush=TypeUtil.cast(brushCache.get(61), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(61);
			}
			return brush;
		}
	}

	/**
	 * Uses key 62, with the same lookup and build path.
	 */
	public static PdfBrush getDarkSlateBlue(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(62)){
				brush=TypeUtil.cast(brushCache.get(62), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(62);
			}
			return brush;
		}
	}

	/**
	 * Uses key 63. Its first call stores the brush under 63.
	 */
	public static PdfBrush getDarkSlateGray(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(63)){
				brush=TypeUtil.cast(brushCache.get(63), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(63);
			}
			return brush;
		}
	}

	/**
	 * Uses key 64. Later calls find the entry and skip creation.
	 */
	public static PdfBrush getDarkTurquoise(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(64)){
				brush=TypeUtil.cast(brushCache.get(64), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(64);
			}
			return brush;
		}
	}

	/**
	 * Uses key 65, built lazily under the monitor.
	 */
	public static PdfBrush getDarkViolet(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(65)){
				brush=TypeUtil.cast(brushCache.get(65), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(65);
			}
			return brush;
		}
	}

	/**
	 * Uses key 66. The cache lookup happens first.
	 */
	public static PdfBrush getDeepPink(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(66)){
				brush=TypeUtil.cast(brushCache.get(66), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(66);
			}
			return brush;
		}
	}

	/**
	 * Uses key 67. A miss leads to createBrush(67).
	 */
	public static PdfBrush getDeepSkyBlue(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(67)){
				brush=TypeUtil.cast(brushCache.get(67), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(67);
			}
			return brush;
		}
	}

	/**
	 * Uses key 68, stored once and reused.
	 */
	public static PdfBrush getDimGray(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(68)){
				brush=TypeUtil.cast(brushCache.get(68), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(68);
			}
			return brush;
		}
	}

	/**
	 * Uses key 69, whose entry is looked up on each call.
	 */
	public static PdfBrush getDodgerBlue(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(69)){
				brush=TypeUtil.cast(brushCache.get(69), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(69);
			}
			return brush;
		}
	}

	/**
	 * Uses key 70. The brush is built only when none is stored.
	 */
	public static PdfBrush getFirebrick(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(70)){
				brush=TypeUtil.cast(brushCache.get(70), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(70);
			}
			return brush;
		}
	}

	/**
	 * Uses key 71, cached after the first request.
	 */
	public static PdfBrush getFloralWhite(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(71)){
				brush=TypeUtil.cast(brushCache.get(71), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(71);
			}
			return brush;
		}
	}

	/**
	 * Uses key 72, with the same three matching literals.
	 */
	public static PdfBrush getForestGreen(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(72)){
				brush=TypeUtil.cast(brushCache.get(72), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(72);
			}
			return brush;
		}
	}

	/**
	 * Uses key 73. A miss builds the brush and stores it under 73.
	 */
	public static PdfBrush getFuchsia(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(73)){
				brush=TypeUtil.cast(brushCache.get(73), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(73);
			}
			return brush;
		}
	}

	/**
	 * Uses key 74, served from the table after the first call.
	 */
	public static PdfBrush getGainsboro(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(74)){
				brush=TypeUtil.cast(brushCache.get(74), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(74);
			}
			return brush;
		}
	}

	/**
	 * Uses key 75 and is created on demand.
	 */
	public static PdfBrush getGhostWhite(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(75)){
				brush=TypeUtil.cast(brushCache.get(75), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(75);
			}
			return brush;
		}
	}

	/**
	 * Uses key 76. A hit skips createBrush.
	 */
	public static PdfBrush getGold(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(76)){
				brush=TypeUtil.cast(brushCache.get(76), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(76);
			}
			return brush;
		}
	}

	/**
	 * Uses key 77, which is looked up and then built if missing.
	 */
	public static PdfBrush getGoldenrod(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(77)){
				brush=TypeUtil.cast(brushCache.get(77), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(77);
			}
			return brush;
		}
	}

	/**
	 * Uses key 78, stored under 78 on its first miss.
	 */
	public static PdfBrush getGray(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(78)){
				brush=TypeUtil.cast(brushCache.get(78), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(78);
			}
			return brush;
		}
    }

	/**
	 * Uses key 79. The lock is taken the same way as in the other getters, despite the different
	 * spacing.
	 */
	public static PdfBrush getGreen(){
		PdfBrush brush=null;
		synchronized(brushCache){
			if(brushCache.containsKey(79)){
				brush=TypeUtil.cast(brushCache.get(79), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(79);
			}
			return brush;
		}
	}

	/**
	 * Uses key 80 and is cached lazily.
	 */
	public static PdfBrush getGreenYellow(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(80)){
				brush=TypeUtil.cast(brushCache.get(80), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(80);
			}
			return brush;
		}
	}

	/**
	 * Uses key 81, reused once it is stored.
	 */
	public static PdfBrush getHoneydew(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(81)){
				brush=TypeUtil.cast(brushCache.get(81), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(81);
			}
			return brush;
		}
	}

	/**
	 * Uses key 82. createBrush(82) runs only on a miss.
	 */
	public static PdfBrush getHotPink(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(82)){
				brush=TypeUtil.cast(brushCache.get(82), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(82);
			}
			return brush;
		}
	}

	/**
	 * Uses key 83, with a lookup before the build.
	 */
	public static PdfBrush getIndianRed(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(83)){
				brush=TypeUtil.cast(brushCache.get(83), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(83);
			}
			return brush;
		}
	}

	/**
	 * Uses key 84, built on the first call only.
	 */
	public static PdfBrush getIndigo(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(84)){
				brush=TypeUtil.cast(brushCache.get(84), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(84);
			}
			return brush;
		}
	}

	/**
	 * Uses key 85, whose entry persists in the table.
	 */
	public static PdfBrush getIvory(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(85)){
				brush=TypeUtil.cast(brushCache.get(85), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(85);
			}
			return brush;
		}
	}

	/**
	 * Uses key 86, with the same cached path.
	 */
	public static PdfBrush getKhaki(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(86)){
				brush=TypeUtil.cast(brushCache.get(86), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(86);
			}
			return brush;
		}
	}

	/**
	 * Uses key 87. A miss builds the brush and stores it.
	 */
	public static PdfBrush getLavender(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(87)){
				brush=TypeUtil.cast(brushCache.get(87), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(87);
			}
			return brush;
		}
	}

	/**
	 * Uses key 88, served from the cache after its first use.
	 */
	public static PdfBrush getLavenderBlush(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(88)){
				brush=TypeUtil.cast(brushCache.get(88), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(88);
			}
			return brush;
		}
	}

	/**
	 * Uses key 89 and is created on demand.
	 */
	public static PdfBrush getLawnGreen(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(89)){
				brush=TypeUtil.cast(brushCache.get(89), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(89);
			}
			return brush;
		}
	}

	/**
	 * Uses key 90. A hit returns the result of the cast.
	 */
	public static PdfBrush getLemonChiffon(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(90)){
				brush=TypeUtil.cast(brushCache.get(90), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(90);
			}
			return brush;
		}
	}

	/**
	 * Uses key 91, built once under the lock.
	 */
	public static PdfBrush getLightBlue(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(91)){
				brush=TypeUtil.cast(brushCache.get(91), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(91);
			}
			return brush;
		}
	}

	/**
	 * Uses key 92. Its literals must match.
	 */
	public static PdfBrush getLightCoral(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(92)){
				brush=TypeUtil.cast(brushCache.get(92), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(92);
			}
			return brush;
		}
	}

	/**
	 * Uses key 93, which is looked up first.
	 */
	public static PdfBrush getLightCyan(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(93)){
				brush=TypeUtil.cast(brushCache.get(93), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(93);
			}
			return brush;
		}
	}

	/**
	 * Uses key 94 and is cached after the first request.
	 */
	public static PdfBrush getLightGoldenrodYellow(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(94)){
				brush=TypeUtil.cast(brushCache.get(94), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(94);
			}
			return brush;
		}
	}

	/**
	 * Uses key 95. A miss leads to createBrush(95).
	 */
	public static PdfBrush getLightGray(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(95)){
				brush=TypeUtil.cast(brushCache.get(95), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(95);
			}
			return brush;
		}
	}

	/**
	 * Uses key 96, reused on later calls.
	 */
	public static PdfBrush getLightGreen(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(96)){
				brush=TypeUtil.cast(brushCache.get(96), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(96);
			}
			return brush;
		}
	}

	/**
	 * Uses key 97, stored lazily.
	 */
	public static PdfBrush getLightPink(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(97)){
				brush=TypeUtil.cast(brushCache.get(97), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(97);
			}
			return brush;
		}
	}

	/**
	 * Uses key 98, with the same lookup and build path.
	 */
	public static PdfBrush getLightSalmon(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(98)){
				brush=TypeUtil.cast(brushCache.get(98), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(98);
			}
			return brush;
		}
	}

	/**
	 * Uses key 99. Its first call stores the brush.
	 */
	public static PdfBrush getLightSeaGreen(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(99)){
				brush=TypeUtil.cast(brushCache.get(99), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(99);
			}
			return brush;
		}
	}

	/**
	 * Uses key 100, the first three-digit key. Its boxed value still matches the one that put
	 * uses.
	 */
	public static PdfBrush getLightSkyBlue(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(100)){
				brush=TypeUtil.cast(brushCache.get(100), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(100);
			}
			return brush;
		}
	}

	/**
	 * Uses key 101, which is cached on demand.
	 */
	public static PdfBrush getLightSlateGray(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(101)){
				brush=TypeUtil.cast(brushCache.get(101), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(101);
			}
			return brush;
		}
	}

	/**
	 * Uses key 102. A hit skips building.
	 */
	public static PdfBrush getLightSteelBlue(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(102)){
				brush=TypeUtil.cast(brushCache.get(102), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(102);
			}
			return brush;
		}
	}

	/**
	 * Uses key 103, built once.
	 */
	public static PdfBrush getLightYellow(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(103)){
				brush=TypeUtil.cast(brushCache.get(103), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(103);
			}
			return brush;
		}
	}

	/**
	 * Uses key 104. A miss leads to createBrush(104).
	 */
	public static PdfBrush getLime(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(104)){
				brush=TypeUtil.cast(brushCache.get(104), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(104);
			}
			return brush;
		}
	}

	/**
	 * Uses key 105, reused after it is stored.
	 */
	public static PdfBrush getLimeGreen(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(105)){
				brush=TypeUtil.cast(brushCache.get(105), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(105);
			}
			return brush;
		}
	}

	/**
	 * Uses key 106, with a lookup before the build.
	 */
	public static PdfBrush getLinen(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(106)){
				brush=TypeUtil.cast(brushCache.get(106), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(106);
			}
			return brush;
		}
	}

	/**
	 * Uses key 107 and is filled lazily.
	 */
	public static PdfBrush getMagenta(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(107)){
				brush=TypeUtil.cast(brushCache.get(107), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(107);
			}
			return brush;
		}
	}

	/**
	 * Uses key 108, whose entry persists once stored.
	 */
	public static PdfBrush getMaroon(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(108)){
				brush=TypeUtil.cast(brushCache.get(108), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(108);
			}
			return brush;
		}
	}

	/**
	 * Uses key 109. A brush is built only when the table has none.
	 */
	public static PdfBrush getMediumAquamarine(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(109)){
				brush=TypeUtil.cast(brushCache.get(109), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(109);
			}
			return brush;
		}
	}

	/**
	 * Uses key 110, served from the cache later.
	 */
	public static PdfBrush getMediumBlue(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(110)){
				brush=TypeUtil.cast(brushCache.get(110), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(110);
			}
			return brush;
		}
	}

	/**
	 * Uses key 111, created on its first call.
	 */
	public static PdfBrush getMediumOrchid(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(111)){
				brush=TypeUtil.cast(brushCache.get(111), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(111);
			}
			return brush;
		}
	}

	/**
	 * Uses key 112, with the same three literals.
	 */
	public static PdfBrush getMediumPurple(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(112)){
				brush=TypeUtil.cast(brushCache.get(112), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(112);
			}
			return brush;
		}
	}

	/**
	 * Uses key 113. A miss builds the brush and stores it.
	 */
	public static PdfBrush getMediumSeaGreen(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(113)){
				brush=TypeUtil.cast(brushCache.get(113), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(113);
			}
			return brush;
		}
	}

	/**
	 * Uses key 114, reused on hits.
	 */
	public static PdfBrush getMediumSlateBlue(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(114)){
				brush=TypeUtil.cast(brushCache.get(114), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(114);
			}
			return brush;
		}
	}

	/**
	 * Uses key 115, built under the shared lock.
	 */
	public static PdfBrush getMediumSpringGreen(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(115)){
				brush=TypeUtil.cast(brushCache.get(115), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(115);
			}
			return brush;
		}
	}

	/**
	 * Uses key 116 and is cached lazily.
	 */
	public static PdfBrush getMediumTurquoise(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(116)){
				brush=TypeUtil.cast(brushCache.get(116), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(116);
			}
			return brush;
		}
	}

	/**
	 * Uses key 117. createBrush(117) runs on a miss.
	 */
	public static PdfBrush getMediumVioletRed(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(117)){
				brush=TypeUtil.cast(brushCache.get(117), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(117);
			}
			return brush;
		}
	}

	/**
	 * Uses key 118, looked up first.
	 */
	public static PdfBrush getMidnightBlue(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(118)){
				brush=TypeUtil.cast(brushCache.get(118), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(118);
			}
			return brush;
		}
	}

	/**
	 * Uses key 119, built once and reused.
	 */
	public static PdfBrush getMintCream(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(119)){
				brush=TypeUtil.cast(brushCache.get(119), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(119);
			}
			return brush;
		}
	}

	/**
	 * Uses key 120, which is stored on demand.
	 */
	public static PdfBrush getMistyRose(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(120)){
				brush=TypeUtil.cast(brushCache.get(120), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(120);
			}
			return brush;
		}
	}

	/**
	 * Uses key 121. A hit returns the result of the cast.
	 */
	public static PdfBrush getMoccasin(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(121)){
				brush=TypeUtil.cast(brushCache.get(121), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(121);
			}
			return brush;
		}
	}

	/**
	 * Uses key 122, cached after its first use.
	 */
	public static PdfBrush getNavajoWhite(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(122)){
				brush=TypeUtil.cast(brushCache.get(122), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(122);
			}
			return brush;
		}
	}

	/**
	 * Uses key 123, with the same path.
	 */
	public static PdfBrush getNavy(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(123)){
				brush=TypeUtil.cast(brushCache.get(123), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(123);
			}
			return brush;
		}
	}

	/**
	 * Uses key 124. Its first call builds the brush.
	 */
	public static PdfBrush getOldLace(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(124)){
				brush=TypeUtil.cast(brushCache.get(124), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(124);
			}
			return brush;
		}
	}

	/**
	 * Uses key 125, reused after that.
	 */
	public static PdfBrush getOlive(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(125)){
				brush=TypeUtil.cast(brushCache.get(125), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(125);
			}
			return brush;
		}
	}

	/**
	 * Uses key 126, created lazily.
	 */
	public static PdfBrush getOliveDrab(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(126)){
				brush=TypeUtil.cast(brushCache.get(126), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(126);
			}
			return brush;
		}
	}

	/**
	 * Uses key 127. A miss leads to createBrush(127).
	 */
	public static PdfBrush getOrange(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(127)){
				brush=TypeUtil.cast(brushCache.get(127), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(127);
			}
			return brush;
		}
	}

	/**
	 * Uses key 128, stored once.
	 */
	public static PdfBrush getOrangeRed(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(128)){
				brush=TypeUtil.cast(brushCache.get(128), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(128);
			}
			return brush;
		}
	}

	/**
	 * Uses key 129, with the lookup before the build.
	 */
	public static PdfBrush getOrchid(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(129)){
				brush=TypeUtil.cast(brushCache.get(129), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(129);
			}
			return brush;
		}
	}

	/**
	 * Uses key 130, served from the table later.
	 */
	public static PdfBrush getPaleGoldenrod(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(130)){
				brush=TypeUtil.cast(brushCache.get(130), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(130);
			}
			return brush;
		}
	}

	/**
	 * Uses key 131 and is built on demand.
	 */
	public static PdfBrush getPaleGreen(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(131)){
				brush=TypeUtil.cast(brushCache.get(131), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(131);
			}
			return brush;
		}
	}

	/**
	 * Uses key 132. A hit skips creation.
	 */
	public static PdfBrush getPaleTurquoise(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(132)){
				brush=TypeUtil.cast(brushCache.get(132), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(132);
			}
			return brush;
		}
	}

	/**
	 * Uses key 133, cached after its first request.
	 */
	public static PdfBrush getPaleVioletRed(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(133)){
				brush=TypeUtil.cast(brushCache.get(133), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(133);
			}
			return brush;
		}
	}

	/**
	 * Uses key 134, with the same three literals.
	 */
	public static PdfBrush getPapayaWhip(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(134)){
				brush=TypeUtil.cast(brushCache.get(134), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(134);
			}
			return brush;
		}
	}

	/**
	 * Uses key 135, built once under the lock.
	 */
	public static PdfBrush getPeachPuff(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(135)){
				brush=TypeUtil.cast(brushCache.get(135), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(135);
			}
			return brush;
		}
	}

	/**
	 * Uses key 136. A miss stores the brush under 136.
	 */
	public static PdfBrush getPeru(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(136)){
				brush=TypeUtil.cast(brushCache.get(136), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(136);
			}
			return brush;
		}
	}

	/**
	 * Uses key 137, reused on later calls.
	 */
	public static PdfBrush getPink(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(137)){
				brush=TypeUtil.cast(brushCache.get(137), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(137);
			}
			return brush;
		}
	}

	/**
	 * Uses key 138, created lazily.
	 */
	public static PdfBrush getPlum(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(138)){
				brush=TypeUtil.cast(brushCache.get(138), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(138);
			}
			return brush;
		}
	}

	/**
	 * Uses key 139, looked up first.
	 */
	public static PdfBrush getPowderBlue(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(139)){
				brush=TypeUtil.cast(brushCache.get(139), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(139);
			}
			return brush;
		}
	}

	/**
	 * Uses key 140. createBrush(140) runs only on a miss.
	 */
	public static PdfBrush getPurple(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(140)){
				brush=TypeUtil.cast(brushCache.get(140), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(140);
			}
			return brush;
		}
	}

	/**
	 * Value 141. The brush passes through PdfColor.fromIndex and then PdfRGBColor before a
	 * PdfSolidBrush is built, like every other color here.
	 */
	public static PdfBrush getRed(){
		// Key 141 is read from the cache first; fromIndex and the brush constructor run only when
		// the lookup yields nothing.
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(141)){
				brush=TypeUtil.cast(brushCache.get(141), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(141);
			}
			return brush;
		}
	}

	/**
	 * Uses key 142, built once and cached.
	 */
	public static PdfBrush getRosyBrown(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(142)){
				brush=TypeUtil.cast(brushCache.get(142), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(142);
			}
			return brush;
		}
	}

	/**
	 * Uses key 143. A hit returns the stored brush.
	 */
	public static PdfBrush getRoyalBlue(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(143)){
				brush=TypeUtil.cast(brushCache.get(143), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(143);
			}
			return brush;
		}
	}

	/**
	 * Uses key 144 and is created on demand.
	 */
	public static PdfBrush getSaddleBrown(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(144)){
				brush=TypeUtil.cast(brushCache.get(144), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(144);
			}
			return brush;
		}
	}

	/**
	 * Uses key 145, reused after its first call.
	 */
	public static PdfBrush getSalmon(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(145)){
				brush=TypeUtil.cast(brushCache.get(145), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(145);
			}
			return brush;
		}
	}

	/**
	 * Uses key 146, with a lookup before the build.
	 */
	public static PdfBrush getSandyBrown(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(146)){
				brush=TypeUtil.cast(brushCache.get(146), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(146);
			}
			return brush;
		}
	}

	/**
	 * Uses key 147. A miss builds the brush and stores it.
	 */
	public static PdfBrush getSeaGreen(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(147)){
				brush=TypeUtil.cast(brushCache.get(147), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(147);
			}
			return brush;
		}
	}

	/**
	 * Uses key 148 and is cached lazily.
	 */
	public static PdfBrush getSeaShell(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(148)){
				brush=TypeUtil.cast(brushCache.get(148), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(148);
			}
			return brush;
		}
	}

	/**
	 * Uses key 149, with the same path.
	 */
	public static PdfBrush getSienna(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(149)){
				brush=TypeUtil.cast(brushCache.get(149), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(149);
			}
			return brush;
		}
	}

	/**
	 * Uses key 150, stored once.
	 */
	public static PdfBrush getSilver(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(150)){
				brush=TypeUtil.cast(brushCache.get(150), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(150);
			}
			return brush;
		}
	}

	/**
	 * Uses key 151, served from the cache later.
	 */
	public static PdfBrush getSkyBlue(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(151)){
				brush=TypeUtil.cast(brushCache.get(151), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(151);
			}
			return brush;
		}
	}

	/**
	 * Uses key 152. createBrush(152) runs on a miss.
	 */
	public static PdfBrush getSlateBlue(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(152)){
				brush=TypeUtil.cast(brushCache.get(152), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(152);
			}
			return brush;
		}
	}

	/**
	 * Uses key 153. Key 154 after it belongs to getSnow, defined near the top.
	 */
	public static PdfBrush getSlateGray(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(153)){
				brush=TypeUtil.cast(brushCache.get(153), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(153);
			}
			return brush;
		}
	}

	/**
	 * Uses key 155, which follows getSnow's 154.
	 */
	public static PdfBrush getSpringGreen(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(155)){
				brush=TypeUtil.cast(brushCache.get(155), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(155);
			}
			return brush;
		}
	}

	/**
	 * Uses key 156, built on demand.
	 */
	public static PdfBrush getSteelBlue(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(156)){
				brush=TypeUtil.cast(brushCache.get(156), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(156);
			}
			return brush;
		}
	}

	/**
	 * Uses key 157, reused after it is stored.
	 */
	public static PdfBrush getTan(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(157)){
				brush=TypeUtil.cast(brushCache.get(157), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(157);
			}
			return brush;
		}
	}

	/**
	 * Uses key 158. Key 159 after it belongs to getThistle, defined first.
	 */
	public static PdfBrush getTeal(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(158)){
				brush=TypeUtil.cast(brushCache.get(158), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(158);
			}
			return brush;
		}
	}

	/**
	 * Uses key 160, which follows getThistle's 159.
	 */
	public static PdfBrush getTomato(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(160)){
				brush=TypeUtil.cast(brushCache.get(160), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(160);
			}
			return brush;
		}
	}

	/**
	 * Uses key 27, the lowest key of all. It goes through the same PdfColor.fromIndex and
	 * PdfSolidBrush path as every other color.
	 */
	public static PdfBrush getTransparent(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(27)){
				brush=TypeUtil.cast(brushCache.get(27), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(27);
			}
			return brush;
		}
	}

	/**
	 * Uses key 161, cached on its first call.
	 */
	public static PdfBrush getTurquoise(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(161)){
				brush=TypeUtil.cast(brushCache.get(161), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(161);
			}
			return brush;
		}
	}

	/**
	 * Uses key 162. A hit skips building.
	 */
	public static PdfBrush getViolet(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(162)){
				brush=TypeUtil.cast(brushCache.get(162), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(162);
			}
			return brush;
		}
	}

	/**
	 * Uses key 163, with the same lookup and build path.
	 */
	public static PdfBrush getWheat(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(163)){
				brush=TypeUtil.cast(brushCache.get(163), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(163);
			}
			return brush;
		}
	}

	/**
	 * Uses key 164, built once and reused.
	 */
	public static PdfBrush getWhite(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(164)){
				brush=TypeUtil.cast(brushCache.get(164), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(164);
			}
			return brush;
		}
	}

	/**
	 * Uses key 165. A miss leads to createBrush(165).
	 */
	public static PdfBrush getWhiteSmoke(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(165)){
				brush=TypeUtil.cast(brushCache.get(165), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(165);
			}
			return brush;
		}
	}

	/**
	 * Uses key 166 and is stored lazily.
	 */
	public static PdfBrush getYellow(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(166)){
				brush=TypeUtil.cast(brushCache.get(166), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(166);
			}
			return brush;
		}
	}

	/**
	 * Uses key 167, the highest key; it is cached the same way as the rest.
	 */
	public static PdfBrush getYellowGreen(){
		PdfBrush brush=null;
		synchronized (brushCache) {
			if(brushCache.containsKey(167)){
				brush=TypeUtil.cast(brushCache.get(167), PdfBrush.class);
			}
			if(brush==null){
				brush=createBrush(167);
			}
			return brush;
		}
	}

	// Builds a solid brush for the given known-color value and stores it in the cache.
	private static PdfBrush createBrush(int colorValue)
	{
		// Turns the int into a PdfColor. The int, once boxed, is the cache key in the put below,
		// as the getters look it up.
		PdfColor brushColor=PdfColor.fromIndex(colorValue);
		// The PdfColor's ARGB value is handed to PdfRGBColor. Neither PdfRGBColor nor
		// PdfSolidBrush is imported, so both resolve from this package.
		PdfRGBColor pdfRGB= new PdfRGBColor(brushColor.getArgb());
		// Each call here builds a new PdfSolidBrush. Reuse comes only from the getters checking
		// the table before they call this method.
		PdfSolidBrush brush = new PdfSolidBrush(pdfRGB, true); 
		// Runs while the calling getter still holds the brushCache monitor. Hashtable.put locks
		// the same object again, which the reentrant monitor allows.
		brushCache.put(colorValue, brush);
		// The first caller gets the same reference the table now holds. If the key was already
		// present, the put has just replaced its value.
		return brush;
	}
}
