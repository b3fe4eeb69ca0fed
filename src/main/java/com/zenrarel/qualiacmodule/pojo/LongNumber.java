/*
 * Wraps an Integer value; with Expose filtering on, Gson reads searchCriteria from JSON but never
 * writes it out.
 */
package com.zenrarel.qualiacmodule.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LongNumber {

    @Expose(serialize = false)
    @SerializedName("searchCriteria")
    public String searchCriteria;

    @Expose
    @SerializedName("longValue")
    public Integer longValue;

    public LongNumber(Integer longValue) {
        this.longValue = longValue;
    }

}
