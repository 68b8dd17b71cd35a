/*
 * Scales a byte count by repeated division by 1024 and formats it with String.format.
 */
package com.galsatia.korov.android.helper;

/**
 * Formats byte counts in B, KB, MB or GB, moving to the next unit at each 1024.
 */
public class SizeFormatter {

    private static final String[] UNITS = {"B", "KB", "MB", "GB"};

    /**
     * @return the number with the given decimals and its unit, for example {"1.5", "MB"}
     */
    public static String[] formatSizeParts(long size, int decimals) {
        double value = size;
        int unit = 0;
        // Stops at GB. 1,572,864 bytes becomes 1536 KB and then 1.5 MB; anything past 1024 GB
        // stays in GB.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // String.format uses the default locale, so the decimal mark may be a comma.
        return new String[]{String.format("%." + decimals + "f", value), UNITS[unit]};
    }

    /**
     * @return the number, the separator and the unit, for example "1.5 MB"
     */
    public static String formatSize(long size, int decimals, String separator) {
        String[] parts = formatSizeParts(size, decimals);
        return parts[0] + separator + parts[1];
    }
}
