/*
 * Holds client and server version strings with an integer comparison result.
 */
package com.zenrarel.qualiacmodule.pojo.foundations;

public class CompareVersionResponse {
    public String clientVersion;
    public Integer compareResult;
    public String serverVersion;
}
