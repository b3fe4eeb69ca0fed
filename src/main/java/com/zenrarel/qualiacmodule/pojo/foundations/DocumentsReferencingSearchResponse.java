/*
 * Holds a document search reply that Gson fills from JSON: the list under the payload key becomes
 * documents, next to a dpc flag and an integer status.
 */
package com.zenrarel.qualiacmodule.pojo.foundations;

import com.google.gson.annotations.SerializedName;
import com.zenrarel.qualiacmodule.pojo.maintenance.DocumentPojo;

import java.util.List;

public class DocumentsReferencingSearchResponse {
    private Boolean dpc;
    private Integer status;
    @SerializedName("payload")
    private final List<DocumentPojo> documents = null;

    public List<DocumentPojo> getDocuments() {
        return documents;
    }

    /**
     * 
     * @return
     *     The dpc
     */
    public Boolean getDpc() {
        return dpc;
    }

    /**
     * 
     * @return
     *     The status
     */
    public Integer getStatus() {
        return status;
    }

}
