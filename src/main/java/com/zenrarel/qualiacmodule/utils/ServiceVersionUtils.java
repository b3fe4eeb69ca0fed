package com.zenrarel.qualiacmodule.utils;

public class ServiceVersionUtils {

    private ServiceVersionUtils() {}

    /**
     * Get the major number in the version number.
     *
     * @param version Version number.
     * @return The major number in the version number. Return "-1" if the version format is incorrect.
     */
    public static int getMajorFromVersionString(String version) {
        // The version must match the semantic version format first, so indexOf(".") finds a dot
        // and the major part parses as an integer.
        if (RegexUtils.INSTANCE.matchSemanticVersion(version)) {
            int endIndex = version.indexOf(".");
            // "2.10.3" gives 2.
            return Integer.parseInt(version.substring(0, endIndex));
        } else
            return -1;
    }
}
