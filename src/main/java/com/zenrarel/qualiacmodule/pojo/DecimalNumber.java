/*
 * Holds a public Float value and an optional search criteria string.
 */
package com.zenrarel.qualiacmodule.pojo;

public class DecimalNumber {

    public String searchCriteria;
    public Float decimalValue;

    public DecimalNumber(Float decimalValue) {
        this.decimalValue = decimalValue;
    }

}
