/*
 * Formats integer counts as short strings, choosing the largest suffix threshold not above the
 * value and showing the count in tenths of that unit. Negative values get a leading minus, and
 * values below 1000 are printed unchanged.
 */
package app.api2;

import java.util.Map;
import java.util.TreeMap;

public final class CountFormatter {
    public static final CountFormatter INSTANCE = null;
    /**
     * Keys are thresholds; floorEntry picks the largest one at or below the count.
     */
    public static final TreeMap<Integer, String> suffixes = new TreeMap<>();

    // Shortens counts with a k/M/G suffix; one decimal is kept only below ten units
    public static final String formatCount(int count) {
        String result;
        // Integer.MIN_VALUE cannot be negated without overflow, so -2147483647 is formatted
        // instead, giving "-2.1G".
        if (count == -2147483648) {
            result = formatCount(-2147483647);
        } else if (count < 0) {
            StringBuilder builder = new StringBuilder();
            result = builder.append("-").append(formatCount(-count)).toString();
        } else if (count < 1000) {
            result = String.valueOf(count);
        } else {
            Map.Entry<Integer, String> e = suffixes.floorEntry(count);
            Integer dividend = e.getKey();
            String suffix = e.getValue();
            // The count expressed in tenths of the unit: 1500 / 100 = 15 gives "1.5k"; 2000 gives
            // 20, and 2.0 equals 2, so "2k"; 12345 gives 123, which is not below 100, so "12k".
            int truncated = count / (dividend.intValue() / 10);
            boolean hasDecimal = truncated < 100 && (double) truncated / 10.0D != (double) (truncated / 10);
            StringBuilder builder = new StringBuilder();
            if (hasDecimal) {
                builder.append((double) truncated / 10.0D);
            } else {
                builder.append(truncated / 10);
            }
            builder.append(suffix);
            result = builder.toString();
        }

        return result;
    }

    static {
        suffixes.put(1000, "k");
        suffixes.put(1000000, "M");
        suffixes.put(1000000000, "G");
    }
}
