/*
 * Status of a record operation with error code and text lists, cause and trace.
 */
package com.zenrarel.qualiacmodule.pojo;

import java.util.List;

public class RecordStatus {

    public Integer status;
    public List<String> errorsCodeList = null;
    public List<String> errorsTxtList = null;
    public String errorCause;
    public String stackTrace;

}
