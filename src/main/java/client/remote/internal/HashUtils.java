/*
 * Combines values into a hash as hash * 31 + value, so intHash(1, 2) is 33. longHash first XORs a
 * long's two 32-bit halves, and overflow wraps.
 */
package client.remote.internal;

/**
 * Folds one more value into a running hash code.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int intHash(int hash, int value) {
        return hash * 31 + value;
    }

    public static int longHash(int hash, long value) {
        return hash * 31 + (int) (value ^ (value >>> 32));
    }
}
