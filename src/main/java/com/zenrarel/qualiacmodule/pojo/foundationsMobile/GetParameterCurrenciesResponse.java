/*
 * Holds a currency-parameter reply: a dpc flag, an integer status and a payload list of
 * description and reference string pairs.
 */
package com.zenrarel.qualiacmodule.pojo.foundationsMobile;

import java.util.List;

public class GetParameterCurrenciesResponse {
    public Boolean dpc;
    public List<ParameterCurrencies> payload = null;
    public Integer status;

    public static class ParameterCurrencies {
        public String description;
        public String reference;
    }
}
