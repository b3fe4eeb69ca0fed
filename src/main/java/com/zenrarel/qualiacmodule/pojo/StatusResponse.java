/*
 * Status reply with a numeric code, a dpc flag, error codes and texts wrapped in one-field element
 * classes, an empty payload type, and error cause and trace strings.
 */
package com.zenrarel.qualiacmodule.pojo;

import java.util.List;

public class StatusResponse {

    public Integer status;
    public Boolean dpc;
    public class ErrorsCodeList {

        public String errorsCode;

    }
    public List<ErrorsCodeList> errorsCodeList;

    public class ErrorsTxtList {

        public String errorsTxt;

    }
    public List<ErrorsTxtList> errorsTxtList;

    public class Payload {

    }
    public Payload payload;

    private Integer httpResponseCode;
    public String errorCause;
    public String stackTrace;

}
