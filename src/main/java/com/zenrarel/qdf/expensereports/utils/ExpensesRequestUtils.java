/*
 * Fetches, updates and deletes expenses, their documents and the reference lists and categories
 * they rely on, through Retrofit services wrapped in RxJava, and mirrors the results into Realm
 * before telling the caller through a listener. Most public entry points build one or more
 * observables whose HTTP outcome is wrapped in Retrofit's Result, zip them into a
 * ZipRequestsResponse, observe on the Android main thread and register the subscription with the
 * activity's composite disposable. Realm writes are placed after observeOn(mainThread), so a Realm
 * passed in from the UI thread is used on the thread it belongs to. Cached reference data carries
 * an expiration time and is fetched again only once no unexpired row remains.
 */
package com.zenrarel.qdf.expensereports.utils;

import com.zenrarel.qdf.expensereports.api.DeleteExpensesBody;
import com.zenrarel.qdf.expensereports.api.ExpenditureNatureCategoriesResponse;
import com.zenrarel.qdf.expensereports.api.ExpensePojo;
import com.zenrarel.qdf.expensereports.api.ListOfValuesDependingOnScreenResponse;
import com.zenrarel.qdf.expensereports.api.QlcExpenseService;
import com.zenrarel.qdf.expensereports.model.Category;
import com.zenrarel.qdf.expensereports.model.CostCenter;
import com.zenrarel.qdf.expensereports.model.Currency;
import com.zenrarel.qdf.expensereports.model.Expense;
import com.zenrarel.qdf.expensereports.model.InternalGuest;
import com.zenrarel.qdf.expensereports.model.Typology;
import com.zenrarel.qdf.expensereports.model.Vehicle;
import com.zenrarel.qdf.expensereports.model.Zone;
import com.zenrarel.qdf.expensereports.model.managers.CategoryManager;
import com.zenrarel.qdf.expensereports.model.managers.ExpenseInformationsManager;
import com.zenrarel.qdf.expensereports.model.managers.ExpensesManager;
import com.zenrarel.qualiacmodule.activity.BaseAbstractActivity;
import com.zenrarel.qualiacmodule.model.DocumentSearch;
import com.zenrarel.qualiacmodule.model.DynamicFormField;
import com.zenrarel.qualiacmodule.model.QlcDocument;
import com.zenrarel.qualiacmodule.model.QlcLongNumber;
import com.zenrarel.qualiacmodule.pojo.StatusResponse;
import com.zenrarel.qualiacmodule.pojo.foundations.DocumentsReferencingPostResponse;
import com.zenrarel.qualiacmodule.services.QlcFoundationsService;
import com.zenrarel.qualiacmodule.utils.MultipartUtils;
import com.zenrarel.qualiacmodule.utils.QlcDisposableObserver;
import com.zenrarel.qualiacmodule.utils.QlcDocumentActivityUtils;
import com.zenrarel.qualiacmodule.utils.network.CgdResponse;
import com.zenrarel.qualiacmodule.utils.rx.ZipRequestsResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

/**
 * Holds no state of its own; every method receives the activity, services and Realm it works with,
 * and results leave only through Realm writes and the listener callbacks below.
 */
public class ExpensesRequestUtils {
    /**
     * Called after the expense update has been judged successful; any document removal or upload
     * has only been started at that point, not finished.
     */
    public interface OnSaveExpenseRequestListener {
        void onPostSaveExpense();
    }

    /**
     * Receives the number of internal numbers passed to deleteExpenses, not a count reported by
     * the server.
     */
    public interface OnDeleteExpensesRequestListener {
        void onPostDeleteExpenses(int deletedExpensesCount);
    }

    /**
     * Gets the expense's internal number and the isFromExpenseDetail flag of getExpenseDetail,
     * passed on unchanged as toEdition.
     */
    public interface OnGetExpenseDetailRequestListener {
        void onPostGetExpenseDetail(String internalNumber, boolean toEdition);
    }

    /**
     * Called only when getExpensesUtilsInformation was asked with isForExpenseSAS set and at least
     * one list request was needed.
     */
    public interface OnGetExpenseUtilsListOfValuesRequestListener {
        void onPostGetExpenseListOfValues();
    }

    /**
     * Receives the two flags given to getCategories unchanged, so the caller can resume the camera
     * or gallery flow it started.
     */
    public interface OnCategoriesRequestListener {
        void onPostGetCategories(boolean createExpenseFromCamera, boolean createExpenseFromGallery);
    }

    /**
     * Sends a status change for the given expenses and ignores the reply; errors go to the
     * QlcDisposableObserver, and the disposable is not added to the activity's composite.
     */
    public static void updateStatus(final BaseAbstractActivity activity,final QlcExpenseService service, final List<String> expensesInternalNumber, final String originalStatus,final String lastStatus) {
        Realm realm = Realm.getDefaultInstance();

        // The request body is read from Realm synchronously here, before the request is
        // subscribed.
        Observable<Result<StatusResponse>> putStatusObservable = service.putStatus(Expense.getExpensesStatusPutBody(realm, expensesInternalNumber, originalStatus, lastStatus));

        putStatusObservable.observeOn(AndroidSchedulers.mainThread()).subscribeWith(new QlcDisposableObserver<Result<StatusResponse>>(activity, false) {
            @Override
            public void onNext(Result<StatusResponse> response) {
                // Do Nothing
            }
        });
    }

    /**
     * Refreshes one expense from the server, first fetching any reference lists its screen needs,
     * then calls the listener once every zipped response is judged successful.
     */
    public static void getExpenseDetail(final BaseAbstractActivity activity, final QlcExpenseService service, final OnGetExpenseDetailRequestListener listener, final Realm realm, final Expense expense, boolean isFromExpenseReportDetail, boolean isFromExpenseDetail) {
        List<Observable<?>> getExpensesSASRequests = new ArrayList<>();
        // Can add zero or one list-of-values request, depending on which cached lists for this
        // screen number have expired.
        getExpensesSASRequests.addAll(getExpenseInformationsRequests(service, realm, expense.getScreenNumber().intValue()));
        boolean isRefusedExpense = expense.isRefused();
        // The detail request is always added, so the list holds at least one source.
        getExpensesSASRequests.add(getExpenseDetailObservable(service, isRefusedExpense, isFromExpenseReportDetail, expense));

        if (getExpensesSASRequests.size() > 0) {
            // Zip emits once, after every source has emitted; with Result-wrapped calls an HTTP
            // failure arrives as a value to inspect, while an error thrown in the stream goes to
            // handleTechnicalError.
            Observable<ZipRequestsResponse> getExpensesSASObservable = Observable.zip(getExpensesSASRequests, objects -> new ZipRequestsResponse(objects, false));

            Disposable getExpensesSASRequestsDisposable =  getExpensesSASObservable.doOnSubscribe(BaseAbstractActivity.Companion.getDefaultDisposableConsumer(activity))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            (ZipRequestsResponse response) -> {
                                // manageRequestsResponse inspects all zipped results against the
                                // activity and returns whether they all count as successful; the
                                // listener is skipped otherwise.
                                boolean manageRequestsResponseSuccessful = response.manageRequestsResponse(activity);

                                if (manageRequestsResponseSuccessful) {
                                    listener.onPostGetExpenseDetail(expense.getInternalNumber(), isFromExpenseDetail);
                                }

                            },
                            activity::handleTechnicalError,
                            BaseAbstractActivity.Companion.getDefaultAction(activity));

            // Registering the disposable ties the request to the activity's lifetime.
            activity.getCompositeDisposable().add(getExpensesSASRequestsDisposable);
        }
    }

    /**
     * Writes every list of one list-of-values payload into Realm; it must run inside a write
     * transaction, which getListOfValuesObservable opens around it. A missing body or payload
     * writes nothing.
     */
    private static void onPostGetListOfValues(long currenTimestamp, Response<CgdResponse<ListOfValuesDependingOnScreenResponse>> response, Realm realm) {
        CgdResponse<ListOfValuesDependingOnScreenResponse> body = response.body();

        if (body != null && body.getPayload() != null) {
            ListOfValuesDependingOnScreenResponse payload = body.getPayload();
            // Typologies, cost centers and managers are written here too, although
            // getExpenseInformationsRequests only checks currencies, zones, vehicles and guests
            // for expiry.
            addCurrencies(currenTimestamp, realm, payload.getCurrencies());
            addVehicles(currenTimestamp, realm, payload.getVehicles());
            addZones(currenTimestamp, realm, payload.getZones());

            addTypologies(currenTimestamp, realm, payload.getTypologies());
            addCostCenters(currenTimestamp, realm, payload.getCostCenters());
            addManagers(currenTimestamp, realm, payload.getManagers());
        }
    }

    /**
     * Each addX helper expects a non-null list; an empty list writes nothing.
     */
    private static void addManagers(long currenTimestamp, Realm realm, List<InternalGuest> managers) {
        for (InternalGuest internalGuest : managers) {
            // The expiration is 360000 ms after the request timestamp, so a timestamp of 1,000,000
            // gives 1,360,000; after that the row no longer counts as unexpired.
            internalGuest.setExpirationTime(360000L + currenTimestamp);
            // insertOrUpdate replaces a row with the same primary key, so a repeated fetch
            // refreshes rows rather than duplicating them.
            realm.insertOrUpdate(internalGuest);
        }
    }

    /**
     * Same expiry stamping and upsert as addManagers, for cost centers.
     */
    private static void addCostCenters(long currenTimestamp, Realm realm, List<CostCenter> costCenters) {
        for (CostCenter localCostCenter : costCenters) {
            localCostCenter.setExpirationTime(360000L + currenTimestamp);
            realm.insertOrUpdate(localCostCenter);
        }
    }

    /**
     * Same expiry stamping and upsert as addManagers, for typologies.
     */
    private static void addTypologies(long currenTimestamp, Realm realm, List<Typology> typologies) {
        for (Typology typology : typologies) {
            typology.setExpirationTime(360000L + currenTimestamp);
            realm.insertOrUpdate(typology);
        }
    }

    /**
     * Same expiry stamping and upsert as addManagers, for zones.
     */
    private static void addZones(long currenTimestamp, Realm realm, List<Zone> zones) {
        for (Zone zone : zones) {
            zone.setExpirationTime(360000L + currenTimestamp);
            realm.insertOrUpdate(zone);
        }
    }

    /**
     * Same expiry stamping and upsert as addManagers, for vehicles.
     */
    private static void addVehicles(long currenTimestamp, Realm realm, List<Vehicle> vehicles) {
        for (Vehicle vehicle : vehicles) {
            vehicle.setExpirationTime(360000L + currenTimestamp);
            realm.insertOrUpdate(vehicle);
        }
    }

    /**
     * Same expiry stamping and upsert as addManagers, for currencies.
     */
    private static void addCurrencies(long currenTimestamp, Realm realm, List<Currency> currencies) {
        for (Currency currency : currencies) {
            currency.setExpirationTime(360000L + currenTimestamp);
            realm.insertOrUpdate(currency);
        }
    }

    /**
     * Builds the detail request and, on a successful reply with a payload, merges it into the
     * stored expense in its own transaction.
     */
    private static Observable<Result<CgdResponse<ExpensePojo>>> getExpenseDetailObservable(QlcExpenseService service, boolean isRefusedExpense, boolean isFromExpenseReportDetail, final Expense expense) {
        // The origin sent is the expense's own origin only when the call does not come from the
        // report detail and the expense is not refused; for example, a refused expense sends "EXP"
        // whatever its stored origin.
        Observable<Result<CgdResponse<ExpensePojo>>> getExpenseDetailObservable = service.getExpenseDetail(Long.parseLong(expense.getInternalNumber()), !isFromExpenseReportDetail && !isRefusedExpense?expense.getOrigin():"EXP");

        // observeOn comes before doOnNext so the Realm write below runs on the main thread.
        Observable<Result<CgdResponse<ExpensePojo>>> observable = getExpenseDetailObservable.observeOn(AndroidSchedulers.mainThread());
        observable = observable.doOnNext(
                response -> {
                    if (response.response() != null && response.response().isSuccessful() && response.response().body() != null && response.response().body().getPayload() != null) {
                        // A fresh Realm instance is opened and closed by try-with-resources for
                        // this write, independent of the Realm passed to getExpenseDetail.
                        try (Realm realm = Realm.getDefaultInstance()) {
                            realm.executeTransaction(realm1 -> {
                                Expense storedExpense = ExpensesManager.INSTANCE.getExpense(realm1, expense.getInternalNumber());

                                // An expense missing locally is not created from the reply; the
                                // reply is dropped.
                                if (storedExpense != null) {
                                    // fromJsonDetail combines the payload with the stored copy,
                                    // and the result is upserted by primary key.
                                    Expense updatedExpense = Expense.fromJsonDetail(response.response().body().getPayload(), storedExpense);
                                    realm1.insertOrUpdate(updatedExpense);
                                }
                            });
                        }
                    }
                });

        return observable;
    }

    /**
     * Loads the documents attached to a locally stored expense; if the internal number is not
     * found in Realm, nothing is requested and the listener is never called.
     */
    public static void getExpenseDocuments(final QlcFoundationsService service, final BaseAbstractActivity activity, final QlcDocumentActivityUtils.OnGetDocumentsRequestListener listener, final String expenseInternalNumber) {
        Realm realm = Realm.getDefaultInstance();
        Expense expense = ExpensesManager.INSTANCE.getExpense(realm, expenseInternalNumber);

        if (expense != null) {
            DocumentSearch documentSearch = ExpensesUtils.Companion.getDocumentReferencingSearch(expense);

            // The search built from the expense is turned into the request body, and the file
            // provider authority is passed for sharing downloaded files.
            QlcDocumentActivityUtils.downloadQlcDocuments(service, activity, listener, DocumentSearch.createRequestBodyFromDocumentSearch(documentSearch), false, true, true, "com.zenrarel.qdf.expensereports.fileprovider", null);
        }
    }

    /**
     * Splits the expenses into two delete bodies and sends one request per non-empty body; when
     * both are empty no request is made and the listener is not called.
     */
    public static void deleteExpenses(BaseAbstractActivity activity, QlcExpenseService service, OnDeleteExpensesRequestListener listener, List<String> internalNumbers) {
        List<Observable<?>> deleteRequests = new ArrayList<>();

        // For example, if the builders put two numbers in the SAS body and one in the EXP body,
        // two requests are zipped and the listener later receives 3.
        DeleteExpensesBody bodySas = Expense.getDeleteExpensesSASBody(internalNumbers, Realm.getDefaultInstance());
        DeleteExpensesBody bodyExp = Expense.getDeleteExpensesEXPBody(internalNumbers, Realm.getDefaultInstance());

        if (!bodySas.getInternalNumbers().isEmpty()) {
            deleteRequests.add(getDeleteExpensesRequest(activity, service, bodySas));
        }

        if (!bodyExp.getInternalNumbers().isEmpty()) {
            deleteRequests.add(getDeleteExpensesRequest(activity, service, bodyExp));
        }

        if (deleteRequests.size() > 0) {
            // The listener fires only after both deletions have replied and manageRequestsResponse
            // accepts them.
            Observable<ZipRequestsResponse> deleteObservable = Observable.zip(deleteRequests, objects -> new ZipRequestsResponse(objects, false));

            Disposable deleteRequestsDisposable =  deleteObservable.doOnSubscribe(BaseAbstractActivity.Companion.getDefaultDisposableConsumer(activity))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            (ZipRequestsResponse response) -> {
                                boolean manageRequestsResponseSuccessful = response.manageRequestsResponse(activity);

                                if (manageRequestsResponseSuccessful) {
                                    listener.onPostDeleteExpenses(internalNumbers.size());
                                }

                            },
                            activity::handleTechnicalError,
                            BaseAbstractActivity.Companion.getDefaultAction(activity));

            activity.getCompositeDisposable().add(deleteRequestsDisposable);
        }
    }

    /**
     * Returns the delete request and also subscribes to it here, so the matching expenses are
     * removed from Realm as soon as the server confirms.
     */
    private static Observable<Result<StatusResponse>> getDeleteExpensesRequest(final BaseAbstractActivity activity, QlcExpenseService service, DeleteExpensesBody body) {
        // cache() makes the HTTP call run once and replays its result to both subscribers, this
        // one and the zip in deleteExpenses; without it each subscription would send its own
        // delete.
        Observable<Result<StatusResponse>> deleteExpensesObservable = service.deleteExpense(body).cache();
        deleteExpensesObservable.observeOn(AndroidSchedulers.mainThread()).subscribeWith(new QlcDisposableObserver<Result<StatusResponse>>(activity, true) {
            @Override
            public void onNext(Result<StatusResponse> response) {
                // Local rows are deleted only when there was no network error and the HTTP status
                // is successful.
                if (!response.isError() && response.response() != null && response.response().isSuccessful()) {
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(realm1 -> {
                            for (QlcLongNumber longNumber : body.getInternalNumbers()) {
                                // The body holds QlcLongNumber values, while Realm lookups use the
                                // string form of the number.
                                String internalNumber = longNumber.getLongValue().toString();
                                Expense expense = ExpensesManager.INSTANCE.getExpense(realm1, internalNumber);

                                // Numbers no longer present locally are skipped.
                                if (expense != null) {
                                    expense.deleteFromRealm();
                                }
                            }
                        });
                    }
                }
            }
        });

        return deleteExpensesObservable;
    }

    /**
     * Sends an expense update and, once it succeeds, starts removing and uploading its document;
     * with a null expense or no mandatory fields nothing is sent and the listener is not called.
     */
    public static void saveExpenseAndExpenseDocument(final BaseAbstractActivity activity,
                                                     QlcExpenseService expenseService,
                                                     QlcFoundationsService foundationsService,
                                                     OnSaveExpenseRequestListener listener,
                                                     Realm realm, Expense expense, List<DynamicFormField> expenseMandatoryFieldsAndFlags,
                                                     QlcDocument documentToAdd, QlcDocument documentToDelete,
                                                     String expenseBirtTemplateIdentifier) {
        List<Observable<?>> saveExpenseRequestAndUploadDocumentsRequests = new ArrayList<>();

        if (expense != null) {
            // The update body is built from the mandatory fields and flags; without them no put
            // request is queued, so the zip below is skipped.
            if (expenseMandatoryFieldsAndFlags != null && expenseMandatoryFieldsAndFlags.size() > 0) {
                ExpensePojo expenseUpdateBody = expense.getExpenseUpdateBody(expenseMandatoryFieldsAndFlags);
                saveExpenseRequestAndUploadDocumentsRequests.add(putExpense(expenseService, realm, expense.getInternalNumber(), expenseUpdateBody));
            }

            if (saveExpenseRequestAndUploadDocumentsRequests.size() > 0) {
                Observable<ZipRequestsResponse> saveExpenseRequestAndUploadDocumentsObservable = Observable.zip(saveExpenseRequestAndUploadDocumentsRequests, objects -> new ZipRequestsResponse(objects, false));
                saveExpenseRequestAndUploadDocumentsObservable = saveExpenseRequestAndUploadDocumentsObservable.observeOn(AndroidSchedulers.mainThread());

                // The fourth argument to subscribe is the onSubscribe consumer, which does the
                // same job as doOnSubscribe in the other methods.
                activity.getCompositeDisposable().add(saveExpenseRequestAndUploadDocumentsObservable.
                        subscribe(
                                (ZipRequestsResponse response) -> {
                                    boolean manageRequestsResponseSuccessful = response.manageRequestsResponse(activity);

                                    if (manageRequestsResponseSuccessful) {
                                        // Removal and upload are fire-and-forget requests tracked
                                        // by the activity; their outcome is not waited for before
                                        // the listener runs.
                                        if (documentToDelete != null) {
                                            removeDocument(activity, foundationsService, realm, documentToDelete, expenseBirtTemplateIdentifier);
                                        }

                                        if (documentToAdd != null) {
                                            // Upload document
                                            uploadDocument(activity, foundationsService, documentToAdd, expense.getDocumentIdentifier());
                                        }

                                        listener.onPostSaveExpense();
                                    }
                                },
                                activity::handleTechnicalError,
                                BaseAbstractActivity.Companion.getDefaultAction(activity),
                                BaseAbstractActivity.Companion.getDefaultDisposableConsumer(activity)));
            }
        }
    }

    /**
     * Fetches the reference lists a screen needs when their cache has expired; if none has, no
     * request is made and the listener is not called.
     */
    public static void getExpensesUtilsInformation(final BaseAbstractActivity activity, QlcExpenseService reportsService, OnGetExpenseUtilsListOfValuesRequestListener listener, Realm realm, int screenNumber, boolean isForExpenseSAS) {
        List<Observable<?>> getOtherInformationsRequests = new ArrayList<>();
        getOtherInformationsRequests.addAll(getExpenseInformationsRequests(reportsService, realm, screenNumber));
        if (getOtherInformationsRequests.size() > 0) {
            Observable<ZipRequestsResponse> getOtherInformationsObservable = Observable.zip(getOtherInformationsRequests, objects -> new ZipRequestsResponse(objects, false));

            Disposable getOtherInformationsRequestsDisposable =  getOtherInformationsObservable.doOnSubscribe(BaseAbstractActivity.Companion.getDefaultDisposableConsumer(activity))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            (Object response) -> {
                                if (isForExpenseSAS) {
                                    listener.onPostGetExpenseListOfValues();
                                }
                            },
                            activity::handleTechnicalError,
                            BaseAbstractActivity.Companion.getDefaultAction(activity));

            activity.getCompositeDisposable().add(getOtherInformationsRequestsDisposable);
        }
    }

    /**
     * Starts deletion of a document reference and reports HTTP failures through the activity.
     */
    private static void removeDocument(final BaseAbstractActivity activity, QlcFoundationsService service, Realm realm, QlcDocument documentToDelete, String expenseBirtTemplateIdentifier) {
        // The type change is made inside a write transaction, since managed Realm objects can only
        // be changed in one, and before the delete request is built from the document.
        realm.executeTransaction(
                realm1 -> documentToDelete.setDocumentType("NOTEFRAIS"));

        Observable<Result<StatusResponse>> deleteDocumentObservable = getDeleteDocumentObservable(service, realm, documentToDelete, expenseBirtTemplateIdentifier);
        activity.getCompositeDisposable().add(deleteDocumentObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new QlcDisposableObserver<Result<StatusResponse>>(activity, false)  {
                    @Override
                    public void onNext(Result<StatusResponse> response) {

                        // A Result error is a network or conversion failure and is sent to
                        // onError, while an HTTP error status goes to handleError; a successful
                        // reply needs no action.
                        if (!response.isError()) {
                            if (response.response() != null && !response.response().isSuccessful()) {
                                activity.handleError(response.response());
                            }

                        } else {
                            onError(response.error());
                        }
                    }
                }));
    }

    /**
     * Uploads one document as a multipart request; the outcome is only checked for errors, and a
     * success triggers no callback.
     */
    public static void uploadDocument(final BaseAbstractActivity activity, QlcFoundationsService service, QlcDocument documentToUpload, String expenseBirtTemplateIdentifier) {
        Observable<Result<DocumentsReferencingPostResponse>> upload = getToUploadDocumentObservable(activity,  service, documentToUpload, expenseBirtTemplateIdentifier);

        activity.getCompositeDisposable().add(upload.observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new QlcDisposableObserver<Result<DocumentsReferencingPostResponse>>(activity, false) {

                    @Override
                    public void onNext(Result<DocumentsReferencingPostResponse> response) {
                        // Same error split as removeDocument: a Result error goes to onError, a
                        // non-successful HTTP status goes to handleError.
                        if (!response.isError()) {
                            if (response.response() != null && !response.response().isSuccessful()) {
                                activity.handleError(response.response());
                            }

                        } else {
                            onError(response.error());
                        }
                    }
                }));
    }

    /**
     * Thin wrapper over the shared foundations delete observable, keeping the document calls
     * symmetric with the upload.
     */
    private static Observable<Result<StatusResponse>> getDeleteDocumentObservable(QlcFoundationsService service, Realm realm, QlcDocument documentToDelete, String expenseBirtTemplateIdentifier) {
        return QlcDocumentActivityUtils.getFoundationsDocumentReferencingDeleteObservable(
                service, realm, documentToDelete, expenseBirtTemplateIdentifier);
    }

    private static Observable<Result<DocumentsReferencingPostResponse>> getToUploadDocumentObservable(final BaseAbstractActivity activity, QlcFoundationsService service, QlcDocument documentToUpload, String expenseBirtTemplateIdentifier) {
        // The request has a file part and a JSON info part; the fixed type and module strings are
        // passed as they stand.
        return QlcDocumentActivityUtils.getFoundationsDocumentReferencingPostObservable(activity, service,
                MultipartUtils.createMultipartFilePart(documentToUpload),
                MultipartUtils.createFoundationsMultipartGedInfoAsJsonPart(documentToUpload, expenseBirtTemplateIdentifier, "JUSTIFICATIF", "QFNNDF"),
                documentToUpload);
    }

    /**
     * Builds the update request; on a successful reply its payload is merged into the local
     * expense on the main thread.
     */
    private static Observable<Result<CgdResponse<ExpensePojo>>> putExpense(QlcExpenseService reportsService, Realm realm, final String expenseInternalNumber, final ExpensePojo expenseUpdateBody) {
        Observable<Result<CgdResponse<ExpensePojo>>> updateExpenseObservable = reportsService.putExpense(expenseUpdateBody);
        // observeOn before doOnNext keeps the write on the main thread, where the passed Realm was
        // opened.
        updateExpenseObservable = updateExpenseObservable.observeOn(AndroidSchedulers.mainThread());

        updateExpenseObservable = updateExpenseObservable.doOnNext(
                response -> {
                    if (!response.isError()) {
                        onPostUpdateExpense(realm, expenseInternalNumber, expenseUpdateBody, response);
                    }
                });

        return updateExpenseObservable;
    }

    /**
     * Writes nothing unless the HTTP status is successful and the body carries a payload, and
     * skips expenses no longer in Realm.
     */
    private static void onPostUpdateExpense(Realm realm, String expenseInternalNumber, ExpensePojo expenseUpdateBody, Result<CgdResponse<ExpensePojo>> response) {
        if (response.response() != null && response.response().isSuccessful()) {

            CgdResponse<ExpensePojo> cgdResponse = response.response().body();
            if (cgdResponse != null && cgdResponse.getPayload() != null) {
                realm.executeTransaction(realm1 -> {
                    Expense localExpense = ExpensesManager.INSTANCE.getExpense(realm1, expenseInternalNumber);

                    if (localExpense != null) {
                        // Falls back to the sent body when the response has no payload
                        if (cgdResponse.getPayload() != null) {
                            localExpense.updateFromBody(localExpense, cgdResponse.getPayload());

                        } else {
                            localExpense.updateFromBody(localExpense, expenseUpdateBody);
                        }
                    }
                });
            }
        }
    }

    /**
     * Decides which cached reference lists for a screen have expired, clears them, and returns
     * either an empty list or one list-of-values request that refills all of them.
     */
    public static List<Observable<?>> getExpenseInformationsRequests(QlcExpenseService service, Realm realm, int screenNumber) {
        List<Observable<?>> getOtherInformationsRequests = new ArrayList<>();
        // The same timestamp decides expiry here and stamps the new rows later, so fetched rows
        // expire 360000 ms after this moment.
        long currenTimestamp = System.currentTimeMillis();

        // A list counts as expired only if the screen may request it and no unexpired rows remain;
        // a list the screen does not use is never cleared.
        boolean expiredCurrencies = ExpensesUtils.Companion.mayRequestCurrenciesForMaskNumber(screenNumber)&& ExpenseInformationsManager.INSTANCE.getNotExpiredCurrencies(realm, currenTimestamp).isEmpty();
        boolean expiredZones = ExpensesUtils.Companion.mayRequestZonesForMaskNumber(screenNumber) && ExpenseInformationsManager.INSTANCE.getNotExpiredZones(realm, currenTimestamp).isEmpty();
        boolean expiredVehicles = ExpensesUtils.Companion.mayRequestVehiclesForMaskNumber(screenNumber) && ExpenseInformationsManager.INSTANCE.getNotExpiredVehicles(realm, currenTimestamp).isEmpty();
        boolean expiredGuests = ExpensesUtils.Companion.mayRequestGuestForMaskNumber(screenNumber)
                && ExpenseInformationsManager.INSTANCE.getNotExpiredGuests(realm, currenTimestamp).isEmpty();

        // Clearing happens now, before the request runs, so if the request fails the cleared lists
        // stay empty until a later call refetches them.
        if (expiredCurrencies) {
            ExpenseInformationsManager.INSTANCE.deleteCurrencies(realm);
        }

        if (expiredZones) {
            ExpenseInformationsManager.INSTANCE.deleteZone(realm);
        }

        if (expiredVehicles) {
            ExpenseInformationsManager.INSTANCE.deleteVehicles(realm);
        }

        if (expiredGuests) {
            ExpenseInformationsManager.INSTANCE.deleteGuests(realm);
        }

        // One request covers every list, so a single expired list triggers a full refresh of all
        // six.
        if (expiredCurrencies || expiredZones  || expiredVehicles || expiredGuests) {
            getOtherInformationsRequests.add(getListOfValuesObservable(service, screenNumber, currenTimestamp, realm));
        }

        return getOtherInformationsRequests;
    }

    /**
     * Builds the list-of-values request for a screen; each successful reply is written into the
     * passed Realm on the main thread, with the caller's timestamp.
     */
    public static Observable<Result<CgdResponse<ListOfValuesDependingOnScreenResponse>>> getListOfValuesObservable(QlcExpenseService service, final int screenNumber, final long currentTimestamp, final Realm realm) {
        Observable<Result<CgdResponse<ListOfValuesDependingOnScreenResponse>>> observable = service.listOfValues(screenNumber);

        observable = observable.observeOn(AndroidSchedulers.mainThread());
        observable = observable.doOnNext(response -> {
            // A network error, a missing response or a non-successful status each leave Realm
            // untouched.
            if (!response.isError()) {
                if (response.response() != null) {
                    if (response.response().isSuccessful()) {
                        realm.executeTransaction(realm1 ->
                                onPostGetListOfValues(currentTimestamp, response.response(), realm1));
                    }
                }
            }
        });

        return observable;
    }


    /**
     * Serves categories from the cache when any are unexpired, and otherwise clears them and
     * fetches them again before calling the listener.
     */
    public static void getCategories(final BaseAbstractActivity activity, QlcExpenseService service, final OnCategoriesRequestListener listener, final Realm realm, final boolean createExpenseFromCamera, final boolean createExpenseFromGallery) {
        long currenTimestamp = System.currentTimeMillis();

        // When unexpired categories remain, no request is made and the listener is called
        // synchronously at the end of this method.
        if (CategoryManager.INSTANCE.getNotExpiredCategories(realm, currenTimestamp).isEmpty()) {
            CategoryManager.INSTANCE.deleteCategories(realm);

            Observable<Result<CgdResponse<List<ExpenditureNatureCategoriesResponse>>>> getExpenditureCategoryObservable = service.getExpenditureCategory();

            activity.getCompositeDisposable().add(getExpenditureCategoryObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new QlcDisposableObserver<Result<CgdResponse<List<ExpenditureNatureCategoriesResponse>>>>(activity, true) {
                        @Override
                        public void onNext(Result<CgdResponse<List<ExpenditureNatureCategoriesResponse>>> response) {

                            if (!response.isError()) {
                                if (response.response() != null && response.response().isSuccessful()) {
                                    CgdResponse<List<ExpenditureNatureCategoriesResponse>> cgdResponse = response.response().body();
                                    if (cgdResponse != null && cgdResponse.getPayload() != null) {
                                        realm.executeTransaction(realm1 -> {

                                            // The server returns parent groups; only their child
                                            // categories are stored, each carrying its parent's
                                            // name, picture and color.
                                            for (ExpenditureNatureCategoriesResponse category : cgdResponse.getPayload()) {
                                                String categoryName = category.getCategoryName();
                                                String pictureName = category.getPictureName();

                                                if (category.getCategories() != null) {
                                                    for (Category localCategory : category.getCategories()) {
                                                        localCategory.setParentCategoryName(categoryName);
                                                        localCategory.setParentPictureName(pictureName);
                                                        localCategory.setColor(category.getColor());
                                                        // Children expire 360000 ms after the timestamp
                                                        // taken at the start of this call.
                                                        localCategory.setExpirationTime(360000L + currenTimestamp);
                                                        realm1.insertOrUpdate(localCategory);
                                                    }
                                                }
                                            }
                                        });
                                    }

                                    // Runs after any successful HTTP reply, even one without a
                                    // payload, so the cache may still be empty when the listener
                                    // fires.
                                    listener.onPostGetCategories(createExpenseFromCamera, createExpenseFromGallery);

                                } else {
                                    // On a non-successful status the listener is not called.
                                    activity.handleError(response.response());
                                }

                            } else {
                                onError(response.error());
                            }
                        }
                    }));


        } else {
            // Cached path: the listener gets the same flags as on the network path.
            listener.onPostGetCategories(createExpenseFromCamera, createExpenseFromGallery);
        }
    }
}
