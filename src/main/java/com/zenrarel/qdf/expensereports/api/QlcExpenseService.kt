/*
 * Declares the REST endpoints the expense module calls through Retrofit. They cover the home
 * screen, lists of values, reports and expenses, creating and updating them, deleting expenses and
 * changing their status, uploading a document, and preparing and submitting reports. Every call
 * returns an RxJava Observable of Retrofit's Result, so HTTP and network failures arrive as values
 * to inspect rather than as stream errors. Most payloads come wrapped in CgdResponse, while
 * status-only operations return a bare StatusResponse. NetworkModule creates the implementation
 * with Retrofit.create from the authenticated Retrofit instance.
 */
package com.zenrarel.qdf.expensereports.api

import com.zenrarel.qualiacmodule.pojo.StatusResponse
import com.zenrarel.qualiacmodule.utils.network.CgdResponse

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface QlcExpenseService {
    @GET("mobile/expense/homeScreen")
    fun getExpenses(): Observable<Result<CgdResponse<GetExpensesResponse>>>

    @GET("mobile/expense/listOfValues/dependingOnTheScreen")
    fun listOfValues(@Query("screenNumber") screenNumber: Int): Observable<Result<CgdResponse<ListOfValuesDependingOnScreenResponse>>>

    @GET("mobile/expense/reportWithExpenses/{internalNumber}")
    fun getExpenseReportDetailWithExpenses(@Path("internalNumber") internalNumber: Long): Observable<Result<CgdResponse<ExpenseReportPojo>>>

    /**
     * The origin value goes into the query string, so internalNumber 42 with origin A requests
     * mobile/expense/report/42?origin=A.
     */
    @GET("mobile/expense/report/{internalNumber}")
    fun getExpenseReportDetail(@Path("internalNumber") internalNumber: Long, @Query("origin") origin: String): Observable<Result<CgdResponse<ExpenseReportPojo>>>

    @GET("mobile/expense/expense/{internalNumber}")
    fun getExpenseDetail(
        @Path("internalNumber") internalNumber: Long,
        @Query("origin") origin: String
    ): Observable<Result<CgdResponse<ExpensePojo>>>

    @GET("mobile/expense/expenditureNaturesByCategory")
    fun getExpenditureCategory(): Observable<Result<CgdResponse<List<ExpenditureNatureCategoriesResponse>>>>

    @POST("mobile/expense/expense")
    fun postExpense(@Body body: PostExpenseBody): Observable<Result<CgdResponse<ExpensePojo>>>

    @PUT("mobile/expense/expense")
    fun putExpense(@Body body: ExpensePojo): Observable<Result<CgdResponse<ExpensePojo>>>

    @POST("mobile/expense/report")
    fun postExpenseReport(@Body body: ExpenseReportPojo): Observable<Result<CgdResponse<ExpenseReportPojo>>>

    /**
     * Updating a report returns only a status, unlike postExpenseReport, which returns the created
     * report, so callers keep their own copy after the PUT.
     */
    @PUT("mobile/expense/report")
    fun putExpenseReport(@Body body: ExpenseReportPojo): Observable<Result<StatusResponse>>

    @PUT("mobile/expense/report/submit")
    fun submitExpenseReport(@Body body: ExpenseReportPojo): Observable<Result<StatusResponse>>

    @HTTP(method = "DELETE", path = "mobile/expense/expense", hasBody = true)
    fun deleteExpense(
        @Body internalNumbersBody: DeleteExpensesBody
    ): Observable<Result<StatusResponse>>

    @PUT("mobile/expense/expense/status")
    fun putStatus(@Body body: ExpensesStatusPutBody): Observable<Result<StatusResponse>>

    @Multipart
    @POST("mobile/expense/document")
    fun postExpenseOCRDocument(@Part uploadInfosAsJson: MultipartBody.Part, @Part file: MultipartBody.Part): Observable<Result<CgdResponse<ExpensePojo>>>

    @PUT("mobile/expense/report/submit/addExpense")
    fun addExpenseForSubmit(@Body body: SubmitExpenseBody): Observable<Result<StatusResponse>>

    @PUT("mobile/expense/report/submit/removeExpense")
    fun removeExpenseForSubmit(@Body body: SubmitExpenseBody): Observable<Result<StatusResponse>>

    /**
     * Both prepare calls take the same body; this variant returns a list of reports while
     * prepareSubmit returns a single one.
     */
    @POST("mobile/expense/report/prepareInProgressExpensesSubmit")
    fun prepareInProgressSubmit(@Body body: SubmitExpensesBody): Observable<Result<CgdResponse<List<ExpenseReportPojo>>>>

    @POST("mobile/expense/report/prepareSubmit")
    fun prepareSubmit(@Body body: SubmitExpensesBody): Observable<Result<CgdResponse<ExpenseReportPojo>>>
}
