/*
 * Static factories that return one of four shared spliterator instances created at class load,
 * wrap a given spliterator in a new object or a java.util.Iterator, or build a spliterator over a
 * range of a double, int, long or Object array. The wrapping and array methods reject null input
 * up front through getClass(). The array methods also check the range with a() before building
 * anything.
 */
package j$.util;

import java.util.Objects;

public final class Spliterators {
    private static final Spliterator a = new O();
    private static final A b = new M();
    private static final C c = new N();
    private static final y d = new L();

    // Checks that origin..fence lies within an array of the given length.
    private static void a(int arrayLength, int origin, int fence) {
        // Ranges are half-open: origin == fence is an empty range, and fence may equal
        // arrayLength. For example, with length 5, origin 2 and fence 1 fails the first check,
        // origin -1 fails the second, and fence 6 fails the third.
        if (origin > fence) {
            throw new ArrayIndexOutOfBoundsException("origin(" + origin + ") > fence(" + fence + ")");
        } else if (origin < 0) {
            throw new ArrayIndexOutOfBoundsException(origin);
        } else if (fence > arrayLength) {
            throw new ArrayIndexOutOfBoundsException(fence);
        }
    }

    /**
     * b() through e() return the same instance on every call.
     */
    public static y b() {
        return d;
    }

    public static A c() {
        return b;
    }

    public static C d() {
        return c;
    }

    public static Spliterator e() {
        return a;
    }

    public static p f(y spliterator) {
        // getClass() is called here only to throw NullPointerException on null input before
        // wrapping.
        spliterator.getClass();
        return new I(spliterator);
    }

    public static s g(A spliterator) {
        spliterator.getClass();
        return new G(spliterator);
    }

    public static v h(C spliterator) {
        spliterator.getClass();
        return new H(spliterator);
    }

    public static java.util.Iterator i(Spliterator spliterator) {
        spliterator.getClass();
        return new F(spliterator);
    }

    public static y j(double[] array, int origin, int fence) {
        array.getClass();
        a(array.length, origin, fence);
        return new K(array, origin, fence, 1040);
    }

    public static A k(int[] array, int origin, int fence) {
        array.getClass();
        a(array.length, origin, fence);
        return new P(array, origin, fence, 1040);
    }

    public static C l(long[] array, int origin, int fence) {
        array.getClass();
        a(array.length, origin, fence);
        return new S(array, origin, fence, 1040);
    }

    public static Spliterator m(Object[] array, int origin, int fence) {
        array.getClass();
        a(array.length, origin, fence);
        return new J(array, origin, fence, 1040);
    }

    public static <T> Spliterator<T> spliteratorUnknownSize(java.util.Iterator<? extends T> iterator, int characteristics) {
        return new Q(Objects.requireNonNull(iterator), characteristics);
    }
}
