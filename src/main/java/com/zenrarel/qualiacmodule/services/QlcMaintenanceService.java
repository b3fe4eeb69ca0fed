/*
 * Retrofit endpoints for attaching a document to maintenance data as a multipart upload and for
 * deleting such a reference by sending its description in a DELETE body. Both results come wrapped
 * in Result, so failures are delivered as values.
 */
package com.zenrarel.qualiacmodule.services;

import com.zenrarel.qualiacmodule.pojo.StatusResponse;
import com.zenrarel.qualiacmodule.pojo.foundations.DocumentsReferencingPostResponse;
import com.zenrarel.qualiacmodule.pojo.maintenance.MaintenanceDocumentsReferencing;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface QlcMaintenanceService {
    @POST("mobile/maintenance/documentsReferencing")
    @Multipart
    Observable<Result<DocumentsReferencingPostResponse>> postMaintenanceDocumentsReferencing(@Part MultipartBody.Part file, @Part MultipartBody.Part zenrarelDocumentRef);
    /**
     * The generic HTTP annotation with hasBody is needed to send a JSON body with a DELETE.
     */
    @HTTP(method = "DELETE", path = "mobile/maintenance/documentsReferencing", hasBody = true)
    Observable<Result<StatusResponse>> deleteMaintenanceDocumentReferencing(@Body MaintenanceDocumentsReferencing documentReferencingPojo);
}
