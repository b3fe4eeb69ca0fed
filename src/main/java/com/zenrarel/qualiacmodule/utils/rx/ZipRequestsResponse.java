/*
 * Checks a batch of Retrofit Result objects in one pass and reports at most one failure to an
 * activity. It prefers a transport exception over an HTTP error response, and the init flag picks
 * which pair of activity handlers gets that failure.
 */
package com.zenrarel.qualiacmodule.utils.rx;

import com.zenrarel.qualiacmodule.activity.BaseAbstractActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

public class ZipRequestsResponse {
    private Throwable mException;
    private Response mErrorResponse;
    private List<Result<?>> responseList = new ArrayList<>();
    private boolean init;

    /**
     * Each element must be a Result, or the cast throws ClassCastException. The init flag is kept
     * for manageRequestsResponse.
     */
    public ZipRequestsResponse(Object[] object, boolean init) {
        for(Object result:object){
            responseList.add((Result<?>) result);
        }
        this.init=init;
    }

    //Rend faux si au moins une requete est en exeption ou en erreur (reponse http en erreur)
    public boolean manageRequestsResponse(BaseAbstractActivity activity){
        // Exceptions outrank HTTP errors. With results [error, 404 response, 200 response],
        // mException comes from the first and mErrorResponse from the second, but only
        // handleTechnicalError or its init variant is called.
        initErrorResponse();
        if(mException!=null){
            if(init) activity.handleInitOrLogoutTechnicalError(mException);
            else activity.handleTechnicalError(mException);
            return false;
        }
        if(mErrorResponse!=null){
            if(init) activity.handleInitOrLogoutError(mErrorResponse);
            else activity.handleError(mErrorResponse);
            return false;
        }
        return true;
    }

    //Recupere la derniere exeption et la derniere erreur
    private void initErrorResponse(){
        for (Result<?> result:responseList) {
            if(result.isError()){
                mException =  result.error();
            }else if(result.response()!=null && !result.response().isSuccessful()){
                mErrorResponse = result.response();
            }
        }
    }

    public List<Result<?>> getResponseList() {
        return responseList;
    }

    public void setResponseList(List<Result<?>> responseList) {
        this.responseList = responseList;
    }
}
