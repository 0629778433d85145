/*
 * Hands out one shared PdfPen per named color, built lazily and kept in a static Hashtable keyed
 * by a fixed integer that each getter hard-codes. Every public getter takes the same steps while
 * holding a lock on that table: it checks for its key, casts the stored value back to PdfPen, and,
 * if nothing usable came back, calls createPen. createPen builds the pen from PdfColor.fromIndex
 * and PdfRGBColor.fromPdfColor and stores it under the same key. The table starts empty, so the
 * first call for a color pays the construction cost and later calls return the stored instance.
 * createPen takes no lock of its own and relies on being called from inside a getter's
 * synchronized block.
 */
package com.spire.pdf.graphics;

import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.PdfColor;

import java.util.Hashtable;

/**
 * Use this class to get a pen initialized with a commonly used color. The pens are cached,
 * so the same instance is returned on every call.
 */
public final class PdfPens
{
    /**
     * Maps boxed Integer keys to pens, typed as Object, so every read has to go through
     * TypeUtil.tryCast. Each getter also synchronizes on this same instance. Hashtable's own
     * methods lock the instance too, so the nested containsKey, get and put calls re-enter a
     * monitor the thread already holds and do not block. This class adds entries and never removes
     * them, so the table holds at most one pen per key that has ever been requested.
     */
    private static Hashtable<Object, Object> penCache = new Hashtable<Object, Object>();

    /**
     * Constructor prevents the object from being instantiated.
     */
    private PdfPens()
    {

    }

    /**
     * Gets Color.SteelBlue Pen
     *
     * @return PdfPen
     */
    public static PdfPen getSteelBlue()
    {
        // Holding the table's monitor across both the lookup and the creation makes
        // check-then-create one atomic step. If two threads make their first call here at the same
        // moment, one builds and stores the pen, and the other then finds key 156 and receives
        // that same object.
        synchronized (penCache)
        {
            PdfPen pen = null;

            // Worked trace: on the first call the table lacks 156, so this branch is skipped, pen
            // stays null, and createPen(156) stores and returns a new pen. On the second call this
            // test is true, the cast yields that pen, and it is returned unchanged.
            if (penCache.containsKey(156))
            {
                pen = TypeUtil.tryCast(penCache.get(156), PdfPen.class);
            }

            if (pen == null)
            {
                // Key 156 lies between the keys of getSpringGreen (155) and getTan (157). Every
                // getter in the class uses a distinct key from 27 to 167, so no two colors share a
                // cached pen. A new getter must pick an unused number, or it would return another
                // color's pen.
                pen = createPen(156);
            }

            return pen;
        }
    }

    /**
     * Creates a pen for the specified color and caches it.
     *
     * @param color color index
     * @return PdfPen
     */
    private static PdfPen createPen(int color)
    {
        // Turns the raw index into a PdfColor. The index must be the same int the calling getter
        // checks in the table, otherwise the stored pen would never be found again.
        PdfColor cl = PdfColor.fromIndex(color);

        // Converts to an RGB color and wraps it in a pen. This is the only place in the class that
        // constructs pens, so every cached pen is built with the boolean argument set to true.
        PdfPen pen = new PdfPen(PdfRGBColor.fromPdfColor(cl), true);
        // The int is autoboxed to Integer, which equals the Integer boxed by the getter's
        // containsKey and get calls. Changing the parameter to another numeric type such as long
        // would box to a different class and make every lookup miss. This runs under the caller's
        // lock, and any existing entry for the key, for example one whose cast gave null, is
        // replaced.
        penCache.put(color, pen);

        // Returns the exact object just stored, so the first caller and all later callers of the
        // same getter hold one instance.
        return pen;
    }

    /**
     * Gets Color.PapayaWhip Pen
     *
     * @return PdfPen
     */
    public static PdfPen getPapayaWhip()
    {
        // Key 134 sits out of sequence, between the keys of getPaleVioletRed (133) and
        // getPeachPuff (135). As in every getter, the lock covers both the lookup and a possible
        // createPen call.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(134))
            {
                // The table stores values as Object, so the entry for 134 is cast back to PdfPen.
                // If that cast yields null, the check below rebuilds the pen.
                pen = TypeUtil.tryCast(penCache.get(134), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(134);
            }

            return pen;
        }
    }

    /**
     * Gets Color.AliceBlue Pen
     *
     * @return PdfPen
     */
    public static PdfPen getAliceBlue()
    {
        // Locks the shared table so that the lookup and any creation for key 28 happen as one
        // step. Concurrent first calls still end with a single pen.
        synchronized (penCache)
        {
            PdfPen pen = null;

            // The literal 28 boxes to Integer, matching the Integer that createPen stores, so once
            // a pen exists this test succeeds on every later call.
            if (penCache.containsKey(28))
            {
                pen = TypeUtil.tryCast(penCache.get(28), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(28);
            }

            return pen;
        }
    }

    /**
     * Gets Color.AntiqueWhite Pen
     *
     * @return PdfPen
     */
    public static PdfPen getAntiqueWhite()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(29))
            {
                // Entries are typed Object, so the value under 29 must be cast back to PdfPen
                // before it can be returned.
                pen = TypeUtil.tryCast(penCache.get(29), PdfPen.class);
            }

            // This is true on the first call for key 29, or when the stored entry did not come
            // back as a pen; either way a fresh pen is built.
            if (pen == null)
            {
                pen = createPen(29);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Aqua Pen
     *
     * @return PdfPen
     */
    public static PdfPen getAqua()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(30))
            {
                pen = TypeUtil.tryCast(penCache.get(30), PdfPen.class);
            }

            if (pen == null)
            {
                // Builds the pen, stores it under 30 and returns it while the lock is still held,
                // so no other getter can interleave its own put for 30.
                pen = createPen(30);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Aquamarine Pen
     *
     * @return PdfPen
     */
    public static PdfPen getAquamarine()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(31))
            {
                pen = TypeUtil.tryCast(penCache.get(31), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(31);
            }

            // Hands back the cached object itself, not a copy, so every caller after the first
            // shares this instance for key 31.
            return pen;
        }
    }

    /**
     * Gets Color.Azure Pen
     *
     * @return PdfPen
     */
    public static PdfPen getAzure()
    {
        synchronized (penCache)
        {
            // Starts null so that, when key 32 is absent, the fallback below is the only path that
            // yields a value.
            PdfPen pen = null;

            if (penCache.containsKey(32))
            {
                pen = TypeUtil.tryCast(penCache.get(32), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(32);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Beige Pen
     *
     * @return PdfPen
     */
    public static PdfPen getBeige()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(33))
            {
                pen = TypeUtil.tryCast(penCache.get(33), PdfPen.class);
            }

            if (pen == null)
            {
                // Must pass the same 33 as the lookup above. A different number would cache under
                // another key, and this getter would then build a new pen on every call.
                pen = createPen(33);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Bisque Pen
     *
     * @return PdfPen
     */
    public static PdfPen getBisque()
    {
        // The same monitor guards every getter, so while one thread creates a pen for key 34,
        // other threads wait even if they want a different color.
        synchronized (penCache)
        {
            PdfPen pen = null;

            // A true result means some earlier call already stored a value under 34.
            if (penCache.containsKey(34))
            {
                pen = TypeUtil.tryCast(penCache.get(34), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(34);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Black Pen
     *
     * @return PdfPen
     */
    public static PdfPen getBlack()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(35))
            {
                // Reads the value for 35 a second time after containsKey. The lock keeps the entry
                // from changing between the two calls.
                pen = TypeUtil.tryCast(penCache.get(35), PdfPen.class);
            }

            // Skipped whenever a pen for 35 is already cached, so construction runs at most once
            // per key unless the stored value fails the cast.
            if (pen == null)
            {
                pen = createPen(35);
            }

            return pen;
        }
    }

    /**
     * Gets Color.BlanchedAlmond Pen
     *
     * @return PdfPen
     */
    public static PdfPen getBlanchedAlmond()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(36))
            {
                pen = TypeUtil.tryCast(penCache.get(36), PdfPen.class);
            }

            if (pen == null)
            {
                // First-call path for 36: the pen is created, placed in the table and returned in
                // one step.
                pen = createPen(36);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Blue Pen
     *
     * @return PdfPen
     */
    public static PdfPen getBlue()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(37))
            {
                pen = TypeUtil.tryCast(penCache.get(37), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(37);
            }

            // Once cached, the pen for 37 stays in the table for the life of the class, because
            // nothing in the class removes entries.
            return pen;
        }
    }

    /**
     * Gets Color.BlueViolet Pen
     *
     * @return PdfPen
     */
    public static PdfPen getBlueViolet()
    {
        // Synchronizes on the table itself, so the containsKey, get and put calls inside re-enter
        // the monitor this thread already holds.
        synchronized (penCache)
        {
            PdfPen pen = null;

            // Tests for key 38 before reading it, so a missing entry leaves pen null instead of
            // going through the cast.
            if (penCache.containsKey(38))
            {
                pen = TypeUtil.tryCast(penCache.get(38), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(38);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Brown Pen
     *
     * @return PdfPen
     */
    public static PdfPen getBrown()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(39))
            {
                pen = TypeUtil.tryCast(penCache.get(39), PdfPen.class);
            }

            if (pen == null)
            {
                // createPen has no lock of its own, so this call is safe only because it runs
                // inside the synchronized block above; key 39 is shared by all three steps.
                pen = createPen(39);
            }

            // Every call after the first returns the same object for 39, so any state held on it
            // is seen by all callers.
            return pen;
        }
    }

    /**
     * Gets Color.BurlyWood Pen
     *
     * @return PdfPen
     */
    public static PdfPen getBurlyWood()
    {
        synchronized (penCache)
        {
            // Stays null if key 40 is missing or its value does not cast to PdfPen, which sends
            // control to createPen.
            PdfPen pen = null;

            if (penCache.containsKey(40))
            {
                // Because the table is declared with Object values, the cast is what turns the
                // stored entry for 40 back into a pen.
                pen = TypeUtil.tryCast(penCache.get(40), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(40);
            }

            return pen;
        }
    }

    /**
     * Gets Color.CadetBlue Pen
     *
     * @return PdfPen
     */
    public static PdfPen getCadetBlue()
    {
        // Holding the lock from here to the return keeps two threads from both seeing key 41 as
        // absent and each storing a separate pen.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(41))
            {
                pen = TypeUtil.tryCast(penCache.get(41), PdfPen.class);
            }

            if (pen == null)
            {
                // Stores the new pen under 41 before returning it, so the next call takes the
                // cached branch.
                pen = createPen(41);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Chartreuse Pen
     *
     * @return PdfPen
     */
    public static PdfPen getChartreuse()
    {
        // Check and fill for key 42 form one critical section; releasing the lock between them
        // could create duplicate pens.
        synchronized (penCache)
        {
            PdfPen pen = null;

            // Autoboxing turns 42 into an Integer key; any equal Integer, such as the one
            // createPen stores, will match.
            if (penCache.containsKey(42))
            {
                pen = TypeUtil.tryCast(penCache.get(42), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(42);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Chocolate Pen
     *
     * @return PdfPen
     */
    public static PdfPen getChocolate()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(43))
            {
                pen = TypeUtil.tryCast(penCache.get(43), PdfPen.class);
            }

            // Decides between reuse and creation for key 43: reuse when the cached value cast to a
            // pen, creation otherwise.
            if (pen == null)
            {
                pen = createPen(43);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Coral Pen
     *
     * @return PdfPen
     */
    public static PdfPen getCoral()
    {
        // As in every getter here, the monitor is the Hashtable instance, so there is one lock for
        // all colors.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(44))
            {
                pen = TypeUtil.tryCast(penCache.get(44), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(44);
            }

            // Returns the pen for key 44, freshly created on the first call and taken from the
            // table on later ones.
            return pen;
        }
    }

    /**
     * Gets Color.CornflowerBlue Pen
     *
     * @return PdfPen
     */
    public static PdfPen getCornflowerBlue()
    {
        // Guards the lookup-then-create sequence for key 45 against concurrent first calls.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(45))
            {
                pen = TypeUtil.tryCast(penCache.get(45), PdfPen.class);
            }

            if (pen == null)
            {
                // The literal 45 here has to match the two literals above; the three together
                // define which table slot this getter owns.
                pen = createPen(45);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Cornsilk Pen
     *
     * @return PdfPen
     */
    public static PdfPen getCornsilk()
    {
        synchronized (penCache)
        {
            // The initial null is what the later check tests; it changes only if the cached value
            // under 46 casts successfully.
            PdfPen pen = null;

            if (penCache.containsKey(46))
            {
                // Casting is needed because penCache holds Object values; the entry under 46 was
                // put there by createPen.
                pen = TypeUtil.tryCast(penCache.get(46), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(46);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Crimson Pen
     *
     * @return PdfPen
     */
    public static PdfPen getCrimson()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            // True from the second call on, because createPen(47) leaves an entry behind.
            if (penCache.containsKey(47))
            {
                pen = TypeUtil.tryCast(penCache.get(47), PdfPen.class);
            }

            if (pen == null)
            {
                // The first call here triggers color lookup by index 47, RGB conversion and pen
                // construction; all later calls skip this line.
                pen = createPen(47);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Cyan Pen
     *
     * @return PdfPen
     */
    public static PdfPen getCyan()
    {
        // One lock for all getters means that color creation is serialized across the whole class,
        // not per key.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(48))
            {
                pen = TypeUtil.tryCast(penCache.get(48), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(48);
            }

            // The returned pen for 48 is the same reference each time, so callers can compare it
            // by identity.
            return pen;
        }
    }

    /**
     * Gets Color.DarkBlue Pen
     *
     * @return PdfPen
     */
    public static PdfPen getDarkBlue()
    {
        // Atomic check-and-create for key 49; without the lock, two threads could each store a
        // pen, and the later put would replace the earlier one.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(49))
            {
                // Retrieves and casts the value for 49; a null result is treated the same as a
                // missing key.
                pen = TypeUtil.tryCast(penCache.get(49), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(49);
            }

            return pen;
        }
    }

    /**
     * Gets Color.DarkCyan Pen
     *
     * @return PdfPen
     */
    public static PdfPen getDarkCyan()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(50))
            {
                pen = TypeUtil.tryCast(penCache.get(50), PdfPen.class);
            }

            if (pen == null)
            {
                // Creates and caches the pen for key 50 on the first request.
                pen = createPen(50);
            }

            return pen;
        }
    }

    /**
     * Gets Color.DarkGoldenrod Pen
     *
     * @return PdfPen
     */
    public static PdfPen getDarkGoldenrod()
    {
        // Locks the table so that the slot for key 51 is filled exactly once, even under
        // concurrent first access.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(51))
            {
                pen = TypeUtil.tryCast(penCache.get(51), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(51);
            }

            // Every caller after the first receives the pen stored for 51, not a newly built one.
            return pen;
        }
    }

    /**
     * Gets Color.DarkGray Pen
     *
     * @return PdfPen
     */
    public static PdfPen getDarkGray()
    {
        // The monitor taken here is the same one every other getter uses, so nested table calls
        // proceed without extra blocking.
        synchronized (penCache)
        {
            PdfPen pen = null;

            // Looks for key 52; until the first call completes createPen, the key is absent.
            if (penCache.containsKey(52))
            {
                pen = TypeUtil.tryCast(penCache.get(52), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(52);
            }

            return pen;
        }
    }

    /**
     * Gets Color.DarkGreen Pen
     *
     * @return PdfPen
     */
    public static PdfPen getDarkGreen()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(53))
            {
                pen = TypeUtil.tryCast(penCache.get(53), PdfPen.class);
            }

            // Falls through to creation when the slot for 53 is empty or holds a value that is not
            // a pen.
            if (pen == null)
            {
                pen = createPen(53);
            }

            return pen;
        }
    }

    /**
     * Gets Color.DarkKhaki Pen
     *
     * @return PdfPen
     */
    public static PdfPen getDarkKhaki()
    {
        // Serializes the check and the possible creation for key 54.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(54))
            {
                pen = TypeUtil.tryCast(penCache.get(54), PdfPen.class);
            }

            if (pen == null)
            {
                // The same 54 used in the lookup must be passed here, or this getter would miss
                // its own cache on every call.
                pen = createPen(54);
            }

            return pen;
        }
    }

    /**
     * Gets Color.DarkMagenta Pen
     *
     * @return PdfPen
     */
    public static PdfPen getDarkMagenta()
    {
        synchronized (penCache)
        {
            // The local starts empty; only a successful cast of the cached entry for 55 fills it
            // before the null check.
            PdfPen pen = null;

            if (penCache.containsKey(55))
            {
                // The value for 55 is stored as Object and read back through TypeUtil.tryCast.
                pen = TypeUtil.tryCast(penCache.get(55), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(55);
            }

            return pen;
        }
    }

    /**
     * Gets Color.DarkOliveGreen Pen
     *
     * @return PdfPen
     */
    public static PdfPen getDarkOliveGreen()
    {
        // The lock ensures that the pen for 56 is created at most once while entries stay
        // castable.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(56))
            {
                pen = TypeUtil.tryCast(penCache.get(56), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(56);
            }

            // Returns the shared pen for key 56; the reference is the same on every call after
            // creation.
            return pen;
        }
    }

    /**
     * Gets Color.DarkOrange Pen
     *
     * @return PdfPen
     */
    public static PdfPen getDarkOrange()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            // Autoboxed key 57 must equal the Integer stored by createPen(57), which it does
            // because both come from the same int literal.
            if (penCache.containsKey(57))
            {
                pen = TypeUtil.tryCast(penCache.get(57), PdfPen.class);
            }

            if (pen == null)
            {
                // Runs only on the first call for 57, or when the stored value did not cast to a
                // pen.
                pen = createPen(57);
            }

            return pen;
        }
    }

    /**
     * Gets Color.DarkOrchid Pen
     *
     * @return PdfPen
     */
    public static PdfPen getDarkOrchid()
    {
        // The critical section spans lookup, cast and creation for key 58.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(58))
            {
                pen = TypeUtil.tryCast(penCache.get(58), PdfPen.class);
            }

            // If the cached value for 58 was usable, pen is non-null and construction is skipped.
            if (pen == null)
            {
                pen = createPen(58);
            }

            return pen;
        }
    }

    /**
     * Gets Color.DarkRed Pen
     *
     * @return PdfPen
     */
    public static PdfPen getDarkRed()
    {
        // Without this lock, two first callers could both miss key 59 and each build a pen.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(59))
            {
                pen = TypeUtil.tryCast(penCache.get(59), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(59);
            }

            // The pen stored for 59 is returned directly; it is never copied.
            return pen;
        }
    }

    /**
     * Gets Color.DarkSalmon Pen
     *
     * @return PdfPen
     */
    public static PdfPen getDarkSalmon()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(60))
            {
                // Converts the table's Object value for 60 back to a pen.
                pen = TypeUtil.tryCast(penCache.get(60), PdfPen.class);
            }

            if (pen == null)
            {
                // Builds and caches the pen under 60; createPen puts it into the table before
                // returning.
                pen = createPen(60);
            }

            return pen;
        }
    }

    /**
     * Gets Color.DarkSeaGreen Pen
     *
     * @return PdfPen
     */
    public static PdfPen getDarkSeaGreen()
    {
        // Single shared monitor: the call for key 61 waits while any other getter is creating its
        // pen.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(61))
            {
                pen = TypeUtil.tryCast(penCache.get(61), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(61);
            }

            // Same instance for key 61 on every call after the first.
            return pen;
        }
    }

    /**
     * Gets Color.DarkSlateBlue Pen
     *
     * @return PdfPen
     */
    public static PdfPen getDarkSlateBlue()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            // Tests for 62; a match means createPen(62) ran earlier.
            if (penCache.containsKey(62))
            {
                pen = TypeUtil.tryCast(penCache.get(62), PdfPen.class);
            }

            // The creation branch for 62 runs at most once in normal use, because a successful
            // createPen leaves a castable entry.
            if (pen == null)
            {
                pen = createPen(62);
            }

            return pen;
        }
    }

    /**
     * Gets Color.DarkSlateGray Pen
     *
     * @return PdfPen
     */
    public static PdfPen getDarkSlateGray()
    {
        // Guards the cache slot for key 63.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(63))
            {
                pen = TypeUtil.tryCast(penCache.get(63), PdfPen.class);
            }

            if (pen == null)
            {
                // Passes 63, the same key used in the lookup, so the stored pen is found on the
                // next call.
                pen = createPen(63);
            }

            return pen;
        }
    }

    /**
     * Gets Color.DarkTurquoise Pen
     *
     * @return PdfPen
     */
    public static PdfPen getDarkTurquoise()
    {
        synchronized (penCache)
        {
            // Initialized to null so that a missing entry for 64 leads straight to creation.
            PdfPen pen = null;

            if (penCache.containsKey(64))
            {
                // Reads the entry for 64 and casts it; the cast result decides whether a new pen
                // is built.
                pen = TypeUtil.tryCast(penCache.get(64), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(64);
            }

            return pen;
        }
    }

    /**
     * Gets Color.DarkViolet Pen
     *
     * @return PdfPen
     */
    public static PdfPen getDarkViolet()
    {
        // Holds the table lock for the whole lookup-or-create step for key 65.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(65))
            {
                pen = TypeUtil.tryCast(penCache.get(65), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(65);
            }

            // Returns the pen cached under 65.
            return pen;
        }
    }

    /**
     * Gets Color.DeepPink Pen
     *
     * @return PdfPen
     */
    public static PdfPen getDeepPink()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            // Autoboxing makes 65 and 66 distinct Integer keys, so each getter reaches only its
            // own entry.
            if (penCache.containsKey(66))
            {
                pen = TypeUtil.tryCast(penCache.get(66), PdfPen.class);
            }

            if (pen == null)
            {
                // First-call path for 66: build, store, return.
                pen = createPen(66);
            }

            return pen;
        }
    }

    /**
     * Gets Color.DeepSkyBlue Pen
     *
     * @return PdfPen
     */
    public static PdfPen getDeepSkyBlue()
    {
        // Lock scope covers the test, the read and the fallback for key 67.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(67))
            {
                pen = TypeUtil.tryCast(penCache.get(67), PdfPen.class);
            }

            // Chooses creation when no pen came back for 67.
            if (pen == null)
            {
                pen = createPen(67);
            }

            return pen;
        }
    }

    /**
     * Gets Color.DimGray Pen
     *
     * @return PdfPen
     */
    public static PdfPen getDimGray()
    {
        // Serializes access to the slot for key 68.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(68))
            {
                pen = TypeUtil.tryCast(penCache.get(68), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(68);
            }

            // Later calls return the pen stored for 68, so all of them share one object.
            return pen;
        }
    }

    /**
     * Gets Color.DodgerBlue Pen
     *
     * @return PdfPen
     */
    public static PdfPen getDodgerBlue()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            // True once createPen(69) has stored its result.
            if (penCache.containsKey(69))
            {
                pen = TypeUtil.tryCast(penCache.get(69), PdfPen.class);
            }

            if (pen == null)
            {
                // Key 69 in this call must stay in step with the two literals above.
                pen = createPen(69);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Firebrick Pen
     *
     * @return PdfPen
     */
    public static PdfPen getFirebrick()
    {
        // The shared lock makes the cache fill for key 70 atomic.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(70))
            {
                // The entry for 70 is typed Object in the table, hence the cast.
                pen = TypeUtil.tryCast(penCache.get(70), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(70);
            }

            return pen;
        }
    }

    /**
     * Gets Color.FloralWhite Pen
     *
     * @return PdfPen
     */
    public static PdfPen getFloralWhite()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            // Checks for key 71 before reading, so absent keys never reach the cast.
            if (penCache.containsKey(71))
            {
                pen = TypeUtil.tryCast(penCache.get(71), PdfPen.class);
            }

            if (pen == null)
            {
                // Builds the pen for 71 only when none could be read from the table.
                pen = createPen(71);
            }

            return pen;
        }
    }

    /**
     * Gets Color.ForestGreen Pen
     *
     * @return PdfPen
     */
    public static PdfPen getForestGreen()
    {
        // Check-then-create for key 72 happens under one monitor.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(72))
            {
                pen = TypeUtil.tryCast(penCache.get(72), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(72);
            }

            // The same object is returned for key 72 every time after it is first built.
            return pen;
        }
    }

    /**
     * Gets Color.Fuchsia Pen
     *
     * @return PdfPen
     */
    public static PdfPen getFuchsia()
    {
        synchronized (penCache)
        {
            // A null here routes the first call for key 73 to createPen.
            PdfPen pen = null;

            if (penCache.containsKey(73))
            {
                pen = TypeUtil.tryCast(penCache.get(73), PdfPen.class);
            }

            // Taken when the slot for 73 is empty or the cast gave null.
            if (pen == null)
            {
                pen = createPen(73);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Gainsboro Pen
     *
     * @return PdfPen
     */
    public static PdfPen getGainsboro()
    {
        // Prevents a race on the first fill of key 74.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(74))
            {
                pen = TypeUtil.tryCast(penCache.get(74), PdfPen.class);
            }

            if (pen == null)
            {
                // Creates and stores the pen for key 74; the entry then persists.
                pen = createPen(74);
            }

            return pen;
        }
    }

    /**
     * Gets Color.GhostWhite Pen
     *
     * @return PdfPen
     */
    public static PdfPen getGhostWhite()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            // Boxed 75 matches the key that createPen(75) stores.
            if (penCache.containsKey(75))
            {
                pen = TypeUtil.tryCast(penCache.get(75), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(75);
            }

            // Returns the cached pen for 75, shared by all callers.
            return pen;
        }
    }

    /**
     * Gets Color.Gold Pen
     *
     * @return PdfPen
     */
    public static PdfPen getGold()
    {
        // One critical section for key 76 covers the lookup and any creation.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(76))
            {
                // The value under 76 comes back as Object and is cast to PdfPen here.
                pen = TypeUtil.tryCast(penCache.get(76), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(76);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Goldenrod Pen
     *
     * @return PdfPen
     */
    public static PdfPen getGoldenrod()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            // Once createPen(77) has run, this test is true for the rest of the program.
            if (penCache.containsKey(77))
            {
                pen = TypeUtil.tryCast(penCache.get(77), PdfPen.class);
            }

            if (pen == null)
            {
                // Passes 77 so that the new pen lands in the slot checked above.
                pen = createPen(77);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Gray Pen
     *
     * @return PdfPen
     */
    public static PdfPen getGray()
    {
        // Locks the shared table for the lookup of key 78.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(78))
            {
                pen = TypeUtil.tryCast(penCache.get(78), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(78);
            }

            // Every caller after the first gets the pen stored under 78.
            return pen;
        }
    }

    /**
     * Gets Color.Green Pen
     *
     * @return PdfPen
     */
    public static PdfPen getGreen()
    {
        // Serializes first-time creation for key 79.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(79))
            {
                pen = TypeUtil.tryCast(penCache.get(79), PdfPen.class);
            }

            // Null here means key 79 had no castable pen, so a new one is made.
            if (pen == null)
            {
                pen = createPen(79);
            }

            return pen;
        }
    }

    /**
     * Gets Color.GreenYellow Pen
     *
     * @return PdfPen
     */
    public static PdfPen getGreenYellow()
    {
        // Guards the cache entry for key 80 against concurrent fills.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(80))
            {
                pen = TypeUtil.tryCast(penCache.get(80), PdfPen.class);
            }

            if (pen == null)
            {
                // The first request for 80 builds the pen and leaves it in the table.
                pen = createPen(80);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Honeydew Pen
     *
     * @return PdfPen
     */
    public static PdfPen getHoneydew()
    {
        synchronized (penCache)
        {
            // Starts null; it stays null for key 81 unless a cached pen is found.
            PdfPen pen = null;

            if (penCache.containsKey(81))
            {
                // Casts the stored Object under 81 back to a pen.
                pen = TypeUtil.tryCast(penCache.get(81), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(81);
            }

            return pen;
        }
    }

    /**
     * Gets Color.HotPink Pen
     *
     * @return PdfPen
     */
    public static PdfPen getHotPink()
    {
        // Holds the monitor across lookup and creation for key 82.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(82))
            {
                pen = TypeUtil.tryCast(penCache.get(82), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(82);
            }

            // The pen for 82 is returned by reference; it is not copied.
            return pen;
        }
    }

    /**
     * Gets Color.IndianRed Pen
     *
     * @return PdfPen
     */
    public static PdfPen getIndianRed()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            // Key 83 is boxed the same way as in createPen, so the lookup finds the stored entry.
            if (penCache.containsKey(83))
            {
                pen = TypeUtil.tryCast(penCache.get(83), PdfPen.class);
            }

            if (pen == null)
            {
                // Creates the pen for 83 only on a cache miss.
                pen = createPen(83);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Indigo Pen
     *
     * @return PdfPen
     */
    public static PdfPen getIndigo()
    {
        // Atomic cache fill for key 84.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(84))
            {
                pen = TypeUtil.tryCast(penCache.get(84), PdfPen.class);
            }

            // Taken only when nothing usable is stored under 84.
            if (pen == null)
            {
                pen = createPen(84);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Ivory Pen
     *
     * @return PdfPen
     */
    public static PdfPen getIvory()
    {
        // The shared monitor prevents a second pen from being built for key 85.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(85))
            {
                pen = TypeUtil.tryCast(penCache.get(85), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(85);
            }

            // Returns the single cached pen for 85.
            return pen;
        }
    }

    /**
     * Gets Color.Khaki Pen
     *
     * @return PdfPen
     */
    public static PdfPen getKhaki()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            // Succeeds after the first call, because createPen(86) leaves an entry.
            if (penCache.containsKey(86))
            {
                pen = TypeUtil.tryCast(penCache.get(86), PdfPen.class);
            }

            if (pen == null)
            {
                // The argument 86 must match the lookup key, or the cache would be bypassed.
                pen = createPen(86);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Lavender Pen
     *
     * @return PdfPen
     */
    public static PdfPen getLavender()
    {
        // Guards the slot for key 87.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(87))
            {
                // The stored value for 87 is retrieved and cast; a null cast result causes a
                // rebuild below.
                pen = TypeUtil.tryCast(penCache.get(87), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(87);
            }

            return pen;
        }
    }

    /**
     * Gets Color.LavenderBlush Pen
     *
     * @return PdfPen
     */
    public static PdfPen getLavenderBlush()
    {
        // Lock covers lookup and creation for key 88.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(88))
            {
                pen = TypeUtil.tryCast(penCache.get(88), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(88);
            }

            // Later calls for 88 return the same stored pen.
            return pen;
        }
    }

    /**
     * Gets Color.LawnGreen Pen
     *
     * @return PdfPen
     */
    public static PdfPen getLawnGreen()
    {
        synchronized (penCache)
        {
            // Left null when key 89 is absent, so the fallback runs.
            PdfPen pen = null;

            if (penCache.containsKey(89))
            {
                pen = TypeUtil.tryCast(penCache.get(89), PdfPen.class);
            }

            if (pen == null)
            {
                // Builds and caches the pen for key 89.
                pen = createPen(89);
            }

            return pen;
        }
    }

    /**
     * Gets Color.LemonChiffon Pen
     *
     * @return PdfPen
     */
    public static PdfPen getLemonChiffon()
    {
        // Serializes first access to key 90.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(90))
            {
                pen = TypeUtil.tryCast(penCache.get(90), PdfPen.class);
            }

            // Skipped once a pen for 90 has been cached and cast successfully.
            if (pen == null)
            {
                pen = createPen(90);
            }

            return pen;
        }
    }

    /**
     * Gets Color.LightBlue Pen
     *
     * @return PdfPen
     */
    public static PdfPen getLightBlue()
    {
        // One monitor for all colors, so creation for key 91 blocks other getters briefly.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(91))
            {
                pen = TypeUtil.tryCast(penCache.get(91), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(91);
            }

            // Returns the shared pen stored under 91.
            return pen;
        }
    }

    /**
     * Gets Color.LightCoral Pen
     *
     * @return PdfPen
     */
    public static PdfPen getLightCoral()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            // Boxed key 92 equals the Integer put by createPen(92).
            if (penCache.containsKey(92))
            {
                pen = TypeUtil.tryCast(penCache.get(92), PdfPen.class);
            }

            if (pen == null)
            {
                // Creates and stores the pen for 92 on the first call.
                pen = createPen(92);
            }

            return pen;
        }
    }

    /**
     * Gets Color.LightCyan Pen
     *
     * @return PdfPen
     */
    public static PdfPen getLightCyan()
    {
        // Makes the check and fill for key 93 atomic.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(93))
            {
                // Casts the table's Object value for 93 to PdfPen.
                pen = TypeUtil.tryCast(penCache.get(93), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(93);
            }

            return pen;
        }
    }

    /**
     * Gets Color.LightGoldenrodYellow Pen
     *
     * @return PdfPen
     */
    public static PdfPen getLightGoldenrodYellow()
    {
        // Guards the cache slot for key 94.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(94))
            {
                pen = TypeUtil.tryCast(penCache.get(94), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(94);
            }

            // Returns the pen for 94; after the first call it is always the cached instance.
            return pen;
        }
    }

    /**
     * Gets Color.LightGray Pen
     *
     * @return PdfPen
     */
    public static PdfPen getLightGray()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            // True once a pen for 95 has been stored.
            if (penCache.containsKey(95))
            {
                pen = TypeUtil.tryCast(penCache.get(95), PdfPen.class);
            }

            if (pen == null)
            {
                // Uses key 95, matching the lookup literals, so the new pen is found next time.
                pen = createPen(95);
            }

            return pen;
        }
    }

    /**
     * Gets Color.LightGreen Pen
     *
     * @return PdfPen
     */
    public static PdfPen getLightGreen()
    {
        // Serializes the lazy creation of the pen for key 96.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(96))
            {
                pen = TypeUtil.tryCast(penCache.get(96), PdfPen.class);
            }

            // Chooses creation when no castable pen exists under 96.
            if (pen == null)
            {
                pen = createPen(96);
            }

            return pen;
        }
    }

    /**
     * Gets Color.LightPink Pen
     *
     * @return PdfPen
     */
    public static PdfPen getLightPink()
    {
        // Lock scope for key 97 spans lookup, cast and fallback.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(97))
            {
                pen = TypeUtil.tryCast(penCache.get(97), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(97);
            }

            // The same pen object for key 97 is shared by all callers.
            return pen;
        }
    }

    /**
     * Gets Color.LightSalmon Pen
     *
     * @return PdfPen
     */
    public static PdfPen getLightSalmon()
    {
        synchronized (penCache)
        {
            // The initial null leads a first call for 98 into createPen.
            PdfPen pen = null;

            if (penCache.containsKey(98))
            {
                // Reads the entry for 98; its value is typed Object, so it must be cast.
                pen = TypeUtil.tryCast(penCache.get(98), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(98);
            }

            return pen;
        }
    }

    /**
     * Gets Color.LightSeaGreen Pen
     *
     * @return PdfPen
     */
    public static PdfPen getLightSeaGreen()
    {
        // Holds the table lock while the slot for key 99 is checked and possibly filled.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(99))
            {
                pen = TypeUtil.tryCast(penCache.get(99), PdfPen.class);
            }

            if (pen == null)
            {
                // First request for 99: build, store and return.
                pen = createPen(99);
            }

            return pen;
        }
    }

    /**
     * Gets Color.LightSkyBlue Pen
     *
     * @return PdfPen
     */
    public static PdfPen getLightSkyBlue()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            // Key 100 boxes to the same Integer that createPen stores for it.
            if (penCache.containsKey(100))
            {
                pen = TypeUtil.tryCast(penCache.get(100), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(100);
            }

            // Returns the pen cached under 100.
            return pen;
        }
    }

    /**
     * Gets Color.LightSlateGray Pen
     *
     * @return PdfPen
     */
    public static PdfPen getLightSlateGray()
    {
        // Ensures that only one pen is ever created for key 101 under concurrent access.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(101))
            {
                pen = TypeUtil.tryCast(penCache.get(101), PdfPen.class);
            }

            // Runs creation when the slot for 101 yielded no pen.
            if (pen == null)
            {
                pen = createPen(101);
            }

            return pen;
        }
    }

    /**
     * Gets Color.LightSteelBlue Pen
     *
     * @return PdfPen
     */
    public static PdfPen getLightSteelBlue()
    {
        // Guards lookup and creation for key 102.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(102))
            {
                pen = TypeUtil.tryCast(penCache.get(102), PdfPen.class);
            }

            if (pen == null)
            {
                // Builds and caches the pen under 102.
                pen = createPen(102);
            }

            return pen;
        }
    }

    /**
     * Gets Color.LightYellow Pen
     *
     * @return PdfPen
     */
    public static PdfPen getLightYellow()
    {
        synchronized (penCache)
        {
            // Null until a cached pen for 103 is found and cast.
            PdfPen pen = null;

            if (penCache.containsKey(103))
            {
                // Casts the stored Object for 103 back to a pen.
                pen = TypeUtil.tryCast(penCache.get(103), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(103);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Lime Pen
     *
     * @return PdfPen
     */
    public static PdfPen getLime()
    {
        // One atomic step covers the cache check and fill for key 104.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(104))
            {
                pen = TypeUtil.tryCast(penCache.get(104), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(104);
            }

            // Later calls for 104 receive the same pen reference.
            return pen;
        }
    }

    /**
     * Gets Color.LimeGreen Pen
     *
     * @return PdfPen
     */
    public static PdfPen getLimeGreen()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            // True after the first successful call for 105.
            if (penCache.containsKey(105))
            {
                pen = TypeUtil.tryCast(penCache.get(105), PdfPen.class);
            }

            if (pen == null)
            {
                // Passes 105, the key tested above, so the result is reused next time.
                pen = createPen(105);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Linen Pen
     *
     * @return PdfPen
     */
    public static PdfPen getLinen()
    {
        // Serializes access to the slot for key 106.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(106))
            {
                pen = TypeUtil.tryCast(penCache.get(106), PdfPen.class);
            }

            // Falls back to creation when 106 has no usable pen.
            if (pen == null)
            {
                pen = createPen(106);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Magenta Pen
     *
     * @return PdfPen
     */
    public static PdfPen getMagenta()
    {
        // The shared lock makes the fill for key 107 happen once.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(107))
            {
                pen = TypeUtil.tryCast(penCache.get(107), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(107);
            }

            // Returns the pen stored for 107.
            return pen;
        }
    }

    /**
     * Gets Color.Maroon Pen
     *
     * @return PdfPen
     */
    public static PdfPen getMaroon()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(108))
            {
                // Retrieves the Object for 108 and casts it to PdfPen.
                pen = TypeUtil.tryCast(penCache.get(108), PdfPen.class);
            }

            if (pen == null)
            {
                // Builds the pen for 108 on a cache miss and stores it.
                pen = createPen(108);
            }

            return pen;
        }
    }

    /**
     * Gets Color.MediumAquamarine Pen
     *
     * @return PdfPen
     */
    public static PdfPen getMediumAquamarine()
    {
        // Guards the lazy creation of the pen for key 109.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(109))
            {
                pen = TypeUtil.tryCast(penCache.get(109), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(109);
            }

            // The pen cached for 109 is returned to every later caller.
            return pen;
        }
    }

    /**
     * Gets Color.MediumBlue Pen
     *
     * @return PdfPen
     */
    public static PdfPen getMediumBlue()
    {
        synchronized (penCache)
        {
            // Stays null when key 110 has not been filled yet.
            PdfPen pen = null;

            if (penCache.containsKey(110))
            {
                pen = TypeUtil.tryCast(penCache.get(110), PdfPen.class);
            }

            // Taken on the first call for 110.
            if (pen == null)
            {
                pen = createPen(110);
            }

            return pen;
        }
    }

    /**
     * Gets Color.MediumOrchid Pen
     *
     * @return PdfPen
     */
    public static PdfPen getMediumOrchid()
    {
        // Lookup and creation for key 111 happen under one monitor.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(111))
            {
                pen = TypeUtil.tryCast(penCache.get(111), PdfPen.class);
            }

            if (pen == null)
            {
                // The literal 111 ties the created pen to this getter's slot.
                pen = createPen(111);
            }

            return pen;
        }
    }

    /**
     * Gets Color.MediumPurple Pen
     *
     * @return PdfPen
     */
    public static PdfPen getMediumPurple()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            // Boxed 112 matches the stored Integer key.
            if (penCache.containsKey(112))
            {
                pen = TypeUtil.tryCast(penCache.get(112), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(112);
            }

            // Returns the single shared pen for 112.
            return pen;
        }
    }

    /**
     * Gets Color.MediumSeaGreen Pen
     *
     * @return PdfPen
     */
    public static PdfPen getMediumSeaGreen()
    {
        // Prevents duplicate pens for key 113 during concurrent first calls.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(113))
            {
                // Casts the cached value for 113; null leads to a rebuild below.
                pen = TypeUtil.tryCast(penCache.get(113), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(113);
            }

            return pen;
        }
    }

    /**
     * Gets Color.MediumSlateBlue Pen
     *
     * @return PdfPen
     */
    public static PdfPen getMediumSlateBlue()
    {
        // Serializes the fill of key 114.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(114))
            {
                pen = TypeUtil.tryCast(penCache.get(114), PdfPen.class);
            }

            if (pen == null)
            {
                // Creates and caches the pen under 114.
                pen = createPen(114);
            }

            return pen;
        }
    }

    /**
     * Gets Color.MediumSpringGreen Pen
     *
     * @return PdfPen
     */
    public static PdfPen getMediumSpringGreen()
    {
        // Holds the monitor for the whole lookup of key 115.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(115))
            {
                pen = TypeUtil.tryCast(penCache.get(115), PdfPen.class);
            }

            // Chooses creation when no pen was read for 115.
            if (pen == null)
            {
                pen = createPen(115);
            }

            return pen;
        }
    }

    /**
     * Gets Color.MediumTurquoise Pen
     *
     * @return PdfPen
     */
    public static PdfPen getMediumTurquoise()
    {
        synchronized (penCache)
        {
            // Null unless the table already holds a castable pen for 116.
            PdfPen pen = null;

            if (penCache.containsKey(116))
            {
                pen = TypeUtil.tryCast(penCache.get(116), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(116);
            }

            // Later calls for 116 get the same stored pen.
            return pen;
        }
    }

    /**
     * Gets Color.MediumVioletRed Pen
     *
     * @return PdfPen
     */
    public static PdfPen getMediumVioletRed()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            // True once createPen(117) has run.
            if (penCache.containsKey(117))
            {
                pen = TypeUtil.tryCast(penCache.get(117), PdfPen.class);
            }

            if (pen == null)
            {
                // Builds the pen for 117 and records it in the table.
                pen = createPen(117);
            }

            return pen;
        }
    }

    /**
     * Gets Color.MidnightBlue Pen
     *
     * @return PdfPen
     */
    public static PdfPen getMidnightBlue()
    {
        // Atomic check and fill for key 118.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(118))
            {
                // The value under 118 is stored as Object and cast here.
                pen = TypeUtil.tryCast(penCache.get(118), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(118);
            }

            return pen;
        }
    }

    /**
     * Gets Color.MintCream Pen
     *
     * @return PdfPen
     */
    public static PdfPen getMintCream()
    {
        // Guards the cache slot for key 119.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(119))
            {
                pen = TypeUtil.tryCast(penCache.get(119), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(119);
            }

            // Returns the pen cached for 119, shared by reference.
            return pen;
        }
    }

    /**
     * Gets Color.MistyRose Pen
     *
     * @return PdfPen
     */
    public static PdfPen getMistyRose()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            // Autoboxed 120 must equal the key that createPen(120) put.
            if (penCache.containsKey(120))
            {
                pen = TypeUtil.tryCast(penCache.get(120), PdfPen.class);
            }

            if (pen == null)
            {
                // First-call construction for key 120.
                pen = createPen(120);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Moccasin Pen
     *
     * @return PdfPen
     */
    public static PdfPen getMoccasin()
    {
        // Serializes first-time creation for key 121.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(121))
            {
                pen = TypeUtil.tryCast(penCache.get(121), PdfPen.class);
            }

            // Runs creation when 121 has no castable entry.
            if (pen == null)
            {
                pen = createPen(121);
            }

            return pen;
        }
    }

    /**
     * Gets Color.NavajoWhite Pen
     *
     * @return PdfPen
     */
    public static PdfPen getNavajoWhite()
    {
        synchronized (penCache)
        {
            // The initial null sends an uncached key 122 to the fallback.
            PdfPen pen = null;

            if (penCache.containsKey(122))
            {
                pen = TypeUtil.tryCast(penCache.get(122), PdfPen.class);
            }

            if (pen == null)
            {
                // Key 122 here must match the lookup literals above.
                pen = createPen(122);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Navy Pen
     *
     * @return PdfPen
     */
    public static PdfPen getNavy()
    {
        // One critical section covers lookup and fill for key 123.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(123))
            {
                pen = TypeUtil.tryCast(penCache.get(123), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(123);
            }

            // Returns the single stored pen for 123.
            return pen;
        }
    }

    /**
     * Gets Color.OldLace Pen
     *
     * @return PdfPen
     */
    public static PdfPen getOldLace()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(124))
            {
                // Casts the table's Object under 124 back to PdfPen.
                pen = TypeUtil.tryCast(penCache.get(124), PdfPen.class);
            }

            // Skipped once a pen for 124 is cached.
            if (pen == null)
            {
                pen = createPen(124);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Olive Pen
     *
     * @return PdfPen
     */
    public static PdfPen getOlive()
    {
        // Guards the slot for key 125.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(125))
            {
                pen = TypeUtil.tryCast(penCache.get(125), PdfPen.class);
            }

            if (pen == null)
            {
                // Creates and caches the pen under 125.
                pen = createPen(125);
            }

            return pen;
        }
    }

    /**
     * Gets Color.OliveDrab Pen
     *
     * @return PdfPen
     */
    public static PdfPen getOliveDrab()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            // Succeeds for key 126 after the first call.
            if (penCache.containsKey(126))
            {
                pen = TypeUtil.tryCast(penCache.get(126), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(126);
            }

            // The pen for 126 is returned as the cached reference.
            return pen;
        }
    }

    /**
     * Gets Color.Orange Pen
     *
     * @return PdfPen
     */
    public static PdfPen getOrange()
    {
        // Makes creation for key 127 atomic with the lookup.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(127))
            {
                pen = TypeUtil.tryCast(penCache.get(127), PdfPen.class);
            }

            // Taken when the slot for 127 gave no pen.
            if (pen == null)
            {
                pen = createPen(127);
            }

            return pen;
        }
    }

    /**
     * Gets Color.OrangeRed Pen
     *
     * @return PdfPen
     */
    public static PdfPen getOrangeRed()
    {
        synchronized (penCache)
        {
            // Stays null until a cached pen for 128 is read.
            PdfPen pen = null;

            if (penCache.containsKey(128))
            {
                pen = TypeUtil.tryCast(penCache.get(128), PdfPen.class);
            }

            if (pen == null)
            {
                // Builds and stores the pen for 128.
                pen = createPen(128);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Orchid Pen
     *
     * @return PdfPen
     */
    public static PdfPen getOrchid()
    {
        // Serializes the fill of key 129.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(129))
            {
                pen = TypeUtil.tryCast(penCache.get(129), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(129);
            }

            // Returns the shared pen for 129.
            return pen;
        }
    }

    /**
     * Gets Color.PaleGoldenrod Pen
     *
     * @return PdfPen
     */
    public static PdfPen getPaleGoldenrod()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            // Boxed 130 matches the Integer stored by createPen.
            if (penCache.containsKey(130))
            {
                pen = TypeUtil.tryCast(penCache.get(130), PdfPen.class);
            }

            if (pen == null)
            {
                // The same 130 is used here so the cache entry is found next time.
                pen = createPen(130);
            }

            return pen;
        }
    }

    /**
     * Gets Color.PaleGreen Pen
     *
     * @return PdfPen
     */
    public static PdfPen getPaleGreen()
    {
        // Lock covers lookup and creation for key 131.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(131))
            {
                // Casts the stored value for 131 to PdfPen.
                pen = TypeUtil.tryCast(penCache.get(131), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(131);
            }

            return pen;
        }
    }

    /**
     * Gets Color.PaleTurquoise Pen
     *
     * @return PdfPen
     */
    public static PdfPen getPaleTurquoise()
    {
        // Guards the lazy fill for key 132.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(132))
            {
                pen = TypeUtil.tryCast(penCache.get(132), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(132);
            }

            // Later calls for 132 return this same pen.
            return pen;
        }
    }

    /**
     * Gets Color.PaleVioletRed Pen
     *
     * @return PdfPen
     */
    public static PdfPen getPaleVioletRed()
    {
        // Prevents two pens from being built for key 133 at once.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(133))
            {
                pen = TypeUtil.tryCast(penCache.get(133), PdfPen.class);
            }

            if (pen == null)
            {
                // Creates and caches the pen for 133 on a miss.
                pen = createPen(133);
            }

            return pen;
        }
    }

    /**
     * Gets Color.PeachPuff Pen
     *
     * @return PdfPen
     */
    public static PdfPen getPeachPuff()
    {
        // Holds the lock for key 135; key 134 belongs to getPapayaWhip, which is defined earlier
        // in the class.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(135))
            {
                pen = TypeUtil.tryCast(penCache.get(135), PdfPen.class);
            }

            // Chooses creation when no pen came back for 135.
            if (pen == null)
            {
                pen = createPen(135);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Peru Pen
     *
     * @return PdfPen
     */
    public static PdfPen getPeru()
    {
        // Serializes access to the slot for key 136.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(136))
            {
                pen = TypeUtil.tryCast(penCache.get(136), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(136);
            }

            // Returns the cached pen for 136.
            return pen;
        }
    }

    /**
     * Gets Color.Pink Pen
     *
     * @return PdfPen
     */
    public static PdfPen getPink()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            // True once createPen(137) has stored its result.
            if (penCache.containsKey(137))
            {
                pen = TypeUtil.tryCast(penCache.get(137), PdfPen.class);
            }

            if (pen == null)
            {
                // Builds the pen for key 137.
                pen = createPen(137);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Plum Pen
     *
     * @return PdfPen
     */
    public static PdfPen getPlum()
    {
        // One atomic step for the check and fill of key 138.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(138))
            {
                // The value for 138 is an Object in the table and is cast here.
                pen = TypeUtil.tryCast(penCache.get(138), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(138);
            }

            return pen;
        }
    }

    /**
     * Gets Color.PowderBlue Pen
     *
     * @return PdfPen
     */
    public static PdfPen getPowderBlue()
    {
        // Guards the cache slot for key 139.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(139))
            {
                pen = TypeUtil.tryCast(penCache.get(139), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(139);
            }

            // The same pen for 139 is returned on each call.
            return pen;
        }
    }

    /**
     * Gets Color.Purple Pen
     *
     * @return PdfPen
     */
    public static PdfPen getPurple()
    {
        synchronized (penCache)
        {
            // Left null when key 140 is not cached.
            PdfPen pen = null;

            if (penCache.containsKey(140))
            {
                pen = TypeUtil.tryCast(penCache.get(140), PdfPen.class);
            }

            if (pen == null)
            {
                // First-call path for key 140.
                pen = createPen(140);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Red Pen
     *
     * @return PdfPen
     */
    public static PdfPen getRed()
    {
        // Lock spans lookup, cast and creation for key 141.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(141))
            {
                pen = TypeUtil.tryCast(penCache.get(141), PdfPen.class);
            }

            // Taken when nothing usable is stored under 141.
            if (pen == null)
            {
                pen = createPen(141);
            }

            return pen;
        }
    }

    /**
     * Gets Color.RosyBrown Pen
     *
     * @return PdfPen
     */
    public static PdfPen getRosyBrown()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            // Boxed 142 is equal to the key createPen stores.
            if (penCache.containsKey(142))
            {
                pen = TypeUtil.tryCast(penCache.get(142), PdfPen.class);
            }

            if (pen == null)
            {
                // Creates and stores the pen for 142.
                pen = createPen(142);
            }

            return pen;
        }
    }

    /**
     * Gets Color.RoyalBlue Pen
     *
     * @return PdfPen
     */
    public static PdfPen getRoyalBlue()
    {
        // Serializes the lazy fill for key 143.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(143))
            {
                pen = TypeUtil.tryCast(penCache.get(143), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(143);
            }

            // Returns the cached pen for 143.
            return pen;
        }
    }

    /**
     * Gets Color.SaddleBrown Pen
     *
     * @return PdfPen
     */
    public static PdfPen getSaddleBrown()
    {
        // Prevents duplicate creation for key 144.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(144))
            {
                // Casts the stored Object for 144 to PdfPen.
                pen = TypeUtil.tryCast(penCache.get(144), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(144);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Salmon Pen
     *
     * @return PdfPen
     */
    public static PdfPen getSalmon()
    {
        // Guards the slot for key 145.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(145))
            {
                pen = TypeUtil.tryCast(penCache.get(145), PdfPen.class);
            }

            if (pen == null)
            {
                // Key 145 here matches the lookup, so the pen is reused afterwards.
                pen = createPen(145);
            }

            return pen;
        }
    }

    /**
     * Gets Color.SandyBrown Pen
     *
     * @return PdfPen
     */
    public static PdfPen getSandyBrown()
    {
        synchronized (penCache)
        {
            // Null until a castable pen for 146 is found.
            PdfPen pen = null;

            if (penCache.containsKey(146))
            {
                pen = TypeUtil.tryCast(penCache.get(146), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(146);
            }

            // Later calls for 146 return this shared reference.
            return pen;
        }
    }

    /**
     * Gets Color.SeaGreen Pen
     *
     * @return PdfPen
     */
    public static PdfPen getSeaGreen()
    {
        // Atomic check and fill for key 147.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(147))
            {
                pen = TypeUtil.tryCast(penCache.get(147), PdfPen.class);
            }

            // Falls back to creation when 147 gave no pen.
            if (pen == null)
            {
                pen = createPen(147);
            }

            return pen;
        }
    }

    /**
     * Gets Color.SeaShell Pen
     *
     * @return PdfPen
     */
    public static PdfPen getSeaShell()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            // True once a pen for 148 is stored.
            if (penCache.containsKey(148))
            {
                pen = TypeUtil.tryCast(penCache.get(148), PdfPen.class);
            }

            if (pen == null)
            {
                // Builds and caches the pen for 148.
                pen = createPen(148);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Sienna Pen
     *
     * @return PdfPen
     */
    public static PdfPen getSienna()
    {
        // One lock for every color covers key 149 as well.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(149))
            {
                pen = TypeUtil.tryCast(penCache.get(149), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(149);
            }

            // Returns the stored pen for 149.
            return pen;
        }
    }

    /**
     * Gets Color.Silver Pen
     *
     * @return PdfPen
     */
    public static PdfPen getSilver()
    {
        // Serializes first-time creation for key 150.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(150))
            {
                // Reads and casts the entry for 150.
                pen = TypeUtil.tryCast(penCache.get(150), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(150);
            }

            return pen;
        }
    }

    /**
     * Gets Color.SkyBlue Pen
     *
     * @return PdfPen
     */
    public static PdfPen getSkyBlue()
    {
        // Guards the cache slot for key 151.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(151))
            {
                pen = TypeUtil.tryCast(penCache.get(151), PdfPen.class);
            }

            if (pen == null)
            {
                // Creates the pen for 151 on a miss.
                pen = createPen(151);
            }

            return pen;
        }
    }

    /**
     * Gets Color.SlateBlue Pen
     *
     * @return PdfPen
     */
    public static PdfPen getSlateBlue()
    {
        synchronized (penCache)
        {
            // Starts null so that an absent key 152 triggers creation.
            PdfPen pen = null;

            if (penCache.containsKey(152))
            {
                pen = TypeUtil.tryCast(penCache.get(152), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(152);
            }

            // The pen for 152 is shared by every caller after the first.
            return pen;
        }
    }

    /**
     * Gets Color.SlateGray Pen
     *
     * @return PdfPen
     */
    public static PdfPen getSlateGray()
    {
        // Lock covers the lookup and fill for key 153.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(153))
            {
                pen = TypeUtil.tryCast(penCache.get(153), PdfPen.class);
            }

            // Taken when no pen is cached for 153.
            if (pen == null)
            {
                pen = createPen(153);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Snow Pen
     *
     * @return PdfPen
     */
    public static PdfPen getSnow()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            // Boxed 154 matches the Integer stored by createPen(154).
            if (penCache.containsKey(154))
            {
                pen = TypeUtil.tryCast(penCache.get(154), PdfPen.class);
            }

            if (pen == null)
            {
                // Builds and stores the pen for 154.
                pen = createPen(154);
            }

            return pen;
        }
    }

    /**
     * Gets Color.SpringGreen Pen
     *
     * @return PdfPen
     */
    public static PdfPen getSpringGreen()
    {
        // Serializes access to key 155, the last key before the out-of-sequence 156 used by
        // getSteelBlue.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(155))
            {
                pen = TypeUtil.tryCast(penCache.get(155), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(155);
            }

            // Returns the cached pen for 155.
            return pen;
        }
    }

    /**
     * Gets Color.Tan Pen
     *
     * @return PdfPen
     */
    public static PdfPen getTan()
    {
        // Guards the slot for key 157; numbering resumes here after 156.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(157))
            {
                // Casts the Object stored under 157.
                pen = TypeUtil.tryCast(penCache.get(157), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(157);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Teal Pen
     *
     * @return PdfPen
     */
    public static PdfPen getTeal()
    {
        // Atomic lookup and creation for key 158.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(158))
            {
                pen = TypeUtil.tryCast(penCache.get(158), PdfPen.class);
            }

            if (pen == null)
            {
                // Creates and caches the pen for 158.
                pen = createPen(158);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Thistle Pen
     *
     * @return PdfPen
     */
    public static PdfPen getThistle()
    {
        // Prevents duplicate pens for key 159.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(159))
            {
                pen = TypeUtil.tryCast(penCache.get(159), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(159);
            }

            // Returns the shared pen for 159.
            return pen;
        }
    }

    /**
     * Gets Color.Tomato Pen
     *
     * @return PdfPen
     */
    public static PdfPen getTomato()
    {
        synchronized (penCache)
        {
            PdfPen pen = null;

            // True once createPen(160) has run.
            if (penCache.containsKey(160))
            {
                pen = TypeUtil.tryCast(penCache.get(160), PdfPen.class);
            }

            // Falls through to creation when 160 yields no pen.
            if (pen == null)
            {
                pen = createPen(160);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Transparent Pen
     *
     * @return PdfPen
     */
    public static PdfPen getTransparent()
    {
        // Key 27 is the lowest key any getter uses, and the only one below AliceBlue's 28, even
        // though this getter appears near the end of the class. The same lock rule applies.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(27))
            {
                pen = TypeUtil.tryCast(penCache.get(27), PdfPen.class);
            }

            if (pen == null)
            {
                // Builds the pen for 27 through the same index-to-color path as every other
                // getter.
                pen = createPen(27);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Turquoise Pen
     *
     * @return PdfPen
     */
    public static PdfPen getTurquoise()
    {
        // Guards the slot for key 161.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(161))
            {
                pen = TypeUtil.tryCast(penCache.get(161), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(161);
            }

            // Returns the cached pen for 161.
            return pen;
        }
    }

    /**
     * Gets Color.Violet Pen
     *
     * @return PdfPen
     */
    public static PdfPen getViolet()
    {
        // Serializes the fill of key 162.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(162))
            {
                // Casts the stored value under 162 back to a pen.
                pen = TypeUtil.tryCast(penCache.get(162), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(162);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Wheat Pen
     *
     * @return PdfPen
     */
    public static PdfPen getWheat()
    {
        // Lock spans the check and possible creation for key 163.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(163))
            {
                pen = TypeUtil.tryCast(penCache.get(163), PdfPen.class);
            }

            if (pen == null)
            {
                // Creates and stores the pen for 163.
                pen = createPen(163);
            }

            return pen;
        }
    }

    /**
     * Gets Color.White Pen
     *
     * @return PdfPen
     */
    public static PdfPen getWhite()
    {
        synchronized (penCache)
        {
            // Null until a pen for 164 is read from the table.
            PdfPen pen = null;

            if (penCache.containsKey(164))
            {
                pen = TypeUtil.tryCast(penCache.get(164), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(164);
            }

            // Every later caller receives the same pen stored for 164.
            return pen;
        }
    }

    /**
     * Gets Color.WhiteSmoke Pen
     *
     * @return PdfPen
     */
    public static PdfPen getWhiteSmoke()
    {
        // Prevents duplicate creation for key 165.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(165))
            {
                pen = TypeUtil.tryCast(penCache.get(165), PdfPen.class);
            }

            // Taken on the first call for 165.
            if (pen == null)
            {
                pen = createPen(165);
            }

            return pen;
        }
    }

    /**
     * Gets Color.Yellow Pen
     *
     * @return PdfPen
     */
    public static PdfPen getYellow()
    {
        // Guards the slot for key 166.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(166))
            {
                pen = TypeUtil.tryCast(penCache.get(166), PdfPen.class);
            }

            if (pen == null)
            {
                // Key 166 must match the lookup literals for the cache to work.
                pen = createPen(166);
            }

            return pen;
        }
    }

    /**
     * Gets Color.YellowGreen Pen
     *
     * @return PdfPen
     */
    public static PdfPen getYellowGreen()
    {
        // Holds the lock for key 167, the highest key in the class; a new getter would need a key
        // not yet used.
        synchronized (penCache)
        {
            PdfPen pen = null;

            if (penCache.containsKey(167))
            {
                // Reads and casts the entry for 167; a null result leads to creation below.
                pen = TypeUtil.tryCast(penCache.get(167), PdfPen.class);
            }

            if (pen == null)
            {
                pen = createPen(167);
            }

            // Returns the pen cached under 167, the same object on every call after the first.
            return pen;
        }
    }
}
