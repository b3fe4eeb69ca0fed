/*
 * Retrofit declaration of the foundation endpoints: uploading, deleting, searching and downloading
 * referenced documents, plus fetching users and parameter currencies. Every call returns an
 * Observable of Result, so HTTP error statuses and network failures arrive as values instead of
 * stream errors. Paths are relative to the base URL of the Retrofit instance that creates this
 * service.
 */
package com.zenrarel.qualiacmodule.services;

import com.zenrarel.qualiacmodule.pojo.StatusResponse;
import com.zenrarel.qualiacmodule.pojo.foundations.DocumentReferencingPojo;
import com.zenrarel.qualiacmodule.pojo.foundations.DocumentsReferencingPostResponse;
import com.zenrarel.qualiacmodule.pojo.foundations.DocumentsReferencingSearchResponse;
import com.zenrarel.qualiacmodule.pojo.foundationsMobile.GetParameterCurrenciesResponse;
import com.zenrarel.qualiacmodule.pojo.foundationsMobile.GetUsersResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface QlcFoundationsService {
    /**
     * The file and its metadata are sent as two separate parts of one multipart request.
     */
    @POST("api/foundations/documentsReferencing")
    @Multipart
    Observable<Result<DocumentsReferencingPostResponse>> postFoundationsDocumentsReferencing(@Part MultipartBody.Part file, @Part MultipartBody.Part filePojo);
    /**
     * The generic HTTP annotation is used because Retrofit's DELETE annotation does not allow a
     * request body, and this endpoint takes the document description as JSON.
     */
    @HTTP(method = "DELETE", path = "api/foundations/documentsReferencing", hasBody = true)
    Observable<Result<StatusResponse>> deleteFoundationsDocumentReferencing(@Body DocumentReferencingPojo documentReferencingPojo);
    @POST("api/foundations/documentsReferencing/search")
    Observable<Result<DocumentsReferencingSearchResponse>> documentsReferencingSearch(@Body DocumentReferencingPojo documentReferencingPojo);
    /**
     * With Streaming the body is not buffered in memory, so the caller reads the document
     * incrementally and must consume and close the ResponseBody.
     */
    @GET("api/foundations/documentsReferencing/query")
    @Streaming
    Observable<Result<ResponseBody>> documentReferencingQuery(@Query("documentAccessToken") String accessToken);
    @GET("mobile/foundations/users")
    Observable<Result<GetUsersResponse>> getUsers();
    /**
     * Retrofit leaves out a query parameter whose value is null, so either filter can be omitted.
     */
    @GET("mobile/foundations/parameterCurrencies")
    Observable<Result<GetParameterCurrenciesResponse>> getParametersCurrencies(@Query("parameter") String parameter, @Query("entity") String entity);
}
