/*
 * Connects the expense-report screens to the QlcExpenseService REST calls. Each public method
 * starts a request and moves its result to the Android main thread. It then writes the payload
 * into Realm inside a transaction and notifies one of the listener interfaces declared at the end.
 * Results come wrapped in Retrofit Result objects, so every handler separates transport failures
 * (result.isError) from HTTP failures (an unsuccessful response) and sends each to the activity's
 * error handlers or the observer's onError. Subscriptions go into a CompositeDisposable: the
 * activity's own, except in getExpenses, which receives one as a parameter. Submission takes
 * several calls: a prepare step (in-progress or regular), optionally creating or updating a
 * report, and then submitExpenseReport.
 */
package com.zenrarel.qdf.expensereports.utils;

import android.app.Activity;

import com.zenrarel.qdf.expensereports.api.ExpensePojo;
import com.zenrarel.qdf.expensereports.api.ExpenseReportPojo;
import com.zenrarel.qdf.expensereports.api.GetExpensesResponse;
import com.zenrarel.qdf.expensereports.api.QlcExpenseService;
import com.zenrarel.qdf.expensereports.api.SubmitExpenseBody;
import com.zenrarel.qdf.expensereports.api.SubmitExpensesBody;
import com.zenrarel.qdf.expensereports.model.Expense;
import com.zenrarel.qdf.expensereports.model.ExpenseReport;
import com.zenrarel.qdf.expensereports.model.Guest;
import com.zenrarel.qdf.expensereports.model.managers.ExpenseInformationsManager;
import com.zenrarel.qdf.expensereports.model.managers.ExpenseReportsManager;
import com.zenrarel.qdf.expensereports.model.managers.ExpensesManager;
import com.zenrarel.qualiacmodule.activity.BaseAbstractActivity;
import com.zenrarel.qualiacmodule.data.cache.CacheSource;
import com.zenrarel.qualiacmodule.model.QlcLongNumber;
import com.zenrarel.qualiacmodule.pojo.StatusResponse;
import com.zenrarel.qualiacmodule.utils.QlcDisposableObserver;
import com.zenrarel.qualiacmodule.utils.network.CgdResponse;
import com.zenrarel.qualiacmodule.utils.rx.ZipRequestsResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

/**
 * Static helper with no fields. Each call works on a Realm opened for that call or one passed in,
 * plus the supplied activity and service.
 */
public class ExpenseReportsRequestUtils {

    /**
     * Shared by the add and remove submission toggles. A successful response needs no local work.
     * An unsuccessful HTTP response goes to the activity, and a transport error goes to the global
     * RxJava error hook instead of the activity. A Result with no error and a null response does
     * nothing.
     */
    private static void onPostAddOrRemoveExpenseToSubmission(final BaseAbstractActivity activity, Result<StatusResponse> result) {
        if (!result.isError()) {
            if (result.response() != null && !result.response().isSuccessful())
                activity.handleError(result.response());
        } else {
            RxJavaPlugins.onError(result.error());
        }
    }

    /**
     * Runs inside the transaction opened in getExpenses, so every insert here is committed
     * together or not at all. Each payload section is optional and skipped when null. In-progress
     * and refused expenses share one mapper and differ only in the isRefused flag. Submitted and
     * refunded reports differ only in the type code given to ExpenseReport.fromJson.
     */
    private static void onPostGetExpenses(Activity activity, Realm realm, CacheSource cacheSource, GetExpensesResponse payload) {
        if (payload.getInProgressExpenses() != null) {
            addExpenses(realm, payload.getInProgressExpenses(), false);
        }
        if (payload.getRefusedExpenses() != null) {
            addExpenses(realm, payload.getRefusedExpenses(), true);
        }
        if (payload.getSubmittedExpenseReports() != null) {
            addExpenseReports(realm, payload.getSubmittedExpenseReports(), "SOU");
        }
        if (payload.getRefundedExpenseReports() != null) {
            addExpenseReports(realm, payload.getRefundedExpenseReports(), "RMB");
        }
        if (payload.getAdditionalInformation() != null) {
            addAdditionalInformation(cacheSource, payload.getAdditionalInformation());
        }
    }

    /**
     * Only the default currency is kept, and it goes to the cache source rather than into Realm.
     */
    private static void addAdditionalInformation(CacheSource cacheSource, GetExpensesResponse.AdditionalInformation additionalInformation) {
        if (additionalInformation.getDefaultCurrency() != null) {
            cacheSource.saveUserDefaultCurrency(additionalInformation.getDefaultCurrency());
        }
    }

    /**
     * Passes null for the expense-number list. The prepare paths pass the selected numbers at this
     * position instead.
     */
    private static void addExpenseReports(Realm realm, List<ExpenseReportPojo> expenseReports, String type) {
        for (ExpenseReportPojo pojo : expenseReports) {
            realm.insertOrUpdate(ExpenseReport.fromJson(pojo, type, null));
        }
    }

    /**
     * The realm is handed to Expense.fromJson together with a last flag of false. The
     * report-detail path passes true there.
     */
    private static void addExpenses(Realm realm, List<ExpensePojo> pojos, boolean isRefused) {
        for (ExpensePojo pojo : pojos) {
            realm.insertOrUpdate(Expense.fromJson(pojo, realm, isRefused, false));
        }
    }

    /**
     * Fully reloads the locally stored expenses and reports. On a successful response it deletes
     * every Expense, ExpenseReport and Guest row and inserts the payload in the same transaction.
     * When isRefresh is set, currencies, zone, vehicles and guests are cleared first. Every
     * failure is routed through the local handleError, and the listener is notified from
     * onComplete.
     */
    public static void getExpenses(final BaseAbstractActivity activity, final OnGetExpensesAndReportsRequestListener listener, final QlcExpenseService expenseService, final CompositeDisposable compositeDisposable, final boolean isRefresh) {
        compositeDisposable.add(expenseService.getExpenses()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new QlcDisposableObserver<Result<CgdResponse<GetExpensesResponse>>>(activity, false) {
                    @Override
                    public void onNext(Result<CgdResponse<GetExpensesResponse>> result) {
                        if (!result.isError()) {
                            if (result.response() != null && result.response().isSuccessful()) {
                                // try-with-resources closes this Realm instance when the block
                                // ends. An exception thrown by the deletes or the mappers lands in
                                // the catch and is reported as a technical error.
                                try (Realm realm = Realm.getDefaultInstance()) {
                                    // These manager calls run before, and outside, the
                                    // executeTransaction block below.
                                    if (isRefresh) {
                                        ExpenseInformationsManager.INSTANCE.deleteCurrencies(realm);
                                        ExpenseInformationsManager.INSTANCE.deleteZone(realm);
                                        ExpenseInformationsManager.INSTANCE.deleteVehicles(realm);
                                        ExpenseInformationsManager.INSTANCE.deleteGuests(realm);
                                    }
                                    // Deleting and re-inserting inside one executeTransaction
                                    // means Realm cancels the whole transaction if mapping throws.
                                    // The previous rows then stay in place instead of leaving an
                                    // empty store.
                                    realm.executeTransaction((realm1) -> {
                                        realm1.where(Expense.class).findAll().deleteAllFromRealm();
                                        realm1.where(ExpenseReport.class).findAll().deleteAllFromRealm();
                                        // Guest rows are removed on every successful load, whether
                                        // or not isRefresh is set.
                                        realm1.where(Guest.class).findAll().deleteAllFromRealm();
                                        CgdResponse<GetExpensesResponse> body = result.response().body();
                                        if (body != null && body.getPayload() != null) {
                                            onPostGetExpenses(activity, realm1, activity.cacheSource, body.getPayload());
                                        }
                                    });
                                } catch (Exception e) {
                                    // Passing a null response makes handleError fall through to
                                    // handleTechnicalError with the exception.
                                    handleError(activity, null, e);
                                }
                            } else {
                                handleError(activity, result.response(), null);
                            }
                        } else {
                            handleError(activity, null, result.error());
                        }
                    }

                    // Failures are handled inside onNext, not by calling onError, so the stream
                    // normally completes. The listener is therefore called after failed loads as
                    // well as successful ones and must not assume the data changed.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        listener.onPostGetExpensesAndReports();
                    }

                }));
    }

    /**
     * Loads one report with its expenses. Long.parseLong throws NumberFormatException for a
     * non-numeric number before any request is sent. Each returned expense is upserted and its
     * number collected; for example, expenses 12 and 34 yield ["12","34"], which
     * fromDetailInfosJson attaches to the local report.
     */
    public static void getExpenseReportDetailWithExpenses(final BaseAbstractActivity activity, final QlcExpenseService expenseService, final OnGetExpenseReportDetailRequestListener listener, final String expenseReportInternalNumber) {
        addToCompositeDisposable(activity, expenseService.getExpenseReportDetailWithExpenses(Long.parseLong(expenseReportInternalNumber))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new QlcDisposableObserver<Result<CgdResponse<ExpenseReportPojo>>>(activity, true) {
                    @Override
                    public void onNext(Result<CgdResponse<ExpenseReportPojo>> result) {
                        if (!result.isError()) {
                            if (result.response() != null && result.response().isSuccessful()) {
                                try (Realm realm = Realm.getDefaultInstance()) {
                                    realm.executeTransaction((realm1) -> {
                                        CgdResponse<ExpenseReportPojo> response = result.response().body();
                                        List<String> expensesInternalNumbers = new ArrayList<>();
                                        if (response != null) {
                                            if (response.getPayload() != null) {
                                                ExpenseReportPojo pojo = response.getPayload();
                                                // The report must already exist locally. If it does
                                                // not, the expenses are still stored but no report
                                                // row is written.
                                                ExpenseReport expenseReport = ExpenseReportsManager.INSTANCE.getExpenseReport(realm1, expenseReportInternalNumber);

                                                if (pojo.getExpenses() != null && pojo.getExpenses().size() > 0) {
                                                    for (ExpensePojo expensePojo : pojo.getExpenses()) {
                                                        realm1.insertOrUpdate(Expense.fromJson(expensePojo, realm1, false, true));
                                                        // Requires every returned expense to carry an
                                                        // internal number. A null one throws inside the
                                                        // transaction, which cancels it, and the exception
                                                        // reaches onError through the catch below.
                                                        expensesInternalNumbers.add(String.valueOf(expensePojo.getInternalNumber().getLongValue()));
                                                    }
                                                }
                                                if (expenseReport != null) {
                                                    realm1.insertOrUpdate(ExpenseReport.fromDetailInfosJson(pojo, expenseReport, expensesInternalNumbers));
                                                }
                                            }
                                        }
                                        // Called inside the transaction for every successful HTTP
                                        // response, including one whose body or payload is null.
                                        listener.onPostGetExpenseReportDetail(expenseReportInternalNumber);
                                    });
                                } catch (Exception e) {
                                    this.onError(e);
                                }
                            } else {
                                activity.handleError(result.response());
                            }
                        } else {
                            this.onError(result.error());
                        }
                    }
                }));
    }

    /**
     * First submit step for in-progress expenses. The body is built from the local Expense rows,
     * with no report origin or number, and the server answers with the candidate reports. Earlier
     * staged TO_SUBMIT reports are deleted before the new ones are stored. When isForEXPExpenses
     * is set and the first report has a number, the EXP callback is used instead.
     */
    public static void prepareInProgressExpensesSubmit(final BaseAbstractActivity activity, final QlcExpenseService expenseService, final OnPrepareExpenseSubmissionRequestListener listener, final List<String> expensesToSubmitInternalNumbers, boolean isForEXPExpenses) {
        // The request body is read from the default Realm on the calling thread, before the
        // request is subscribed.
        addToCompositeDisposable(activity, expenseService.prepareInProgressSubmit(getSubmitExpensesBody(Realm.getDefaultInstance(), false, expensesToSubmitInternalNumbers, null, null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new QlcDisposableObserver<Result<CgdResponse<List<ExpenseReportPojo>>>>(activity, true) {
                    @Override
                    public void onNext(Result<CgdResponse<List<ExpenseReportPojo>>> result) {
                        if (!result.isError()) {
                            if (result.response() != null && result.response().isSuccessful()) {
                                CgdResponse<List<ExpenseReportPojo>> response = result.response().body();
                                if (response != null) {
                                    try (Realm realm = Realm.getDefaultInstance()) {
                                        realm.executeTransaction((transactionRealm) -> {
                                            // Clears the previous staging so that only this
                                            // response's reports stay marked as to-submit. This
                                            // happens even when the payload is null.
                                            ExpenseReportsManager.INSTANCE.getExpenseReportsToSubmit(transactionRealm).deleteAllFromRealm();
                                            if (response.getPayload() != null) {
                                                // Only the first returned report is used, and its
                                                // origin falls back to "SAS" when missing. If any
                                                // condition fails, including isForEXPExpenses being
                                                // false, every returned report is stored as
                                                // TO_SUBMIT instead.
                                                if (isForEXPExpenses && response.getPayload() != null && !response.getPayload().isEmpty() && response.getPayload().get(0) != null && response.getPayload().get(0).getInternalNumber() != null) {
                                                    ExpenseReportPojo reportResponse = response.getPayload().get(0);
                                                    listener.onPostPrepareEXPExpensesForSubmit(Objects.requireNonNull(reportResponse.getInternalNumber()).toString(), reportResponse.getOrigin() != null ? reportResponse.getOrigin() : "SAS", expensesToSubmitInternalNumbers);
                                                    // The in-progress submit callback is skipped for EXP expenses
                                                    return;
                                                } else {
                                                    for (ExpenseReportPojo pojo : response.getPayload()) {
                                                        transactionRealm.insertOrUpdate(ExpenseReport.fromJson(pojo, "TO_SUBMIT", expensesToSubmitInternalNumbers));
                                                    }
                                                }
                                            }
                                            // errorCause is passed only when the response status
                                            // equals 1. Any other status, for example 0, gives
                                            // null.
                                            listener.onPostPrepareInProgressSubmit(expensesToSubmitInternalNumbers, response.getStatus() == 1 ? response.getErrorCause() : null);
                                        });
                                    } catch (Exception e) {
                                        onError(e);
                                    }
                                }
                            } else {
                                activity.handleError(result.response());
                            }
                        } else {
                            this.onError(result.error());
                        }
                    }
                }));
    }

    /**
     * Prepares one specific report for submission. The body carries the report origin and number,
     * and its type is "REF" for refused expenses or "ECS" otherwise. The returned report is merged
     * into the local row when one exists, or created with type "DEFAULT" when none does. The
     * expenses' document identifiers are then updated from the same payload.
     */
    public static void prepareSubmit(final BaseAbstractActivity activity, final QlcExpenseService expenseService, final OnPrepareExpenseSubmissionRequestListener listener, final List<String> expensesToSubmitInternalNumbers, final boolean isForRefusedExpenses, final String expenseReportInternalNumber, final String expenseReportOrigin) {
        addToCompositeDisposable(activity, expenseService.prepareSubmit(getSubmitExpensesBody(Realm.getDefaultInstance(), isForRefusedExpenses, expensesToSubmitInternalNumbers, expenseReportOrigin, expenseReportInternalNumber))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new QlcDisposableObserver<Result<CgdResponse<ExpenseReportPojo>>>(activity, true) {
                    @Override
                    public void onNext(Result<CgdResponse<ExpenseReportPojo>> result) {
                        if (!result.isError()) {
                            if (result.response() != null && result.response().isSuccessful()) {
                                CgdResponse<ExpenseReportPojo> response = result.response().body();
                                if (response != null) {
                                    try (Realm realm = Realm.getDefaultInstance()) {
                                        realm.executeTransaction((transactionRealm) -> {
                                            ExpenseReportPojo pojo = response.getPayload();
                                            if (pojo != null) {
                                                // The lookup uses the internal number from the
                                                // response, not the expenseReportInternalNumber
                                                // argument. A payload without an internal number
                                                // throws here, which cancels the transaction and
                                                // reaches onError through the catch.
                                                ExpenseReport expenseReport = ExpenseReportsManager.INSTANCE.getExpenseReport(transactionRealm, String.valueOf(pojo.getInternalNumber().getLongValue()));
                                                ExpenseReport report;
                                                if (expenseReport != null) {
                                                    report = ExpenseReport.fromDetailInfosJson(pojo, expenseReport, expensesToSubmitInternalNumbers);
                                                } else {
                                                    report = ExpenseReport.fromJson(pojo, "DEFAULT", expensesToSubmitInternalNumbers);
                                                }
                                                transactionRealm.insertOrUpdate(report);

                                                ExpensesManager.INSTANCE.updateDocumentIdentifiers(transactionRealm, pojo.getDocumentIdentifiers());
                                                // Called inside the transaction with the stored
                                                // report's number, the caller's expense list and the
                                                // refused flag. Nothing is called when the payload
                                                // is null.
                                                listener.onPostPrepareSubmit(report.getInternalNumber(), expensesToSubmitInternalNumbers, isForRefusedExpenses);
                                            }
                                        });
                                    } catch (Exception e) {
                                        onError(e);
                                    }
                                }
                            } else {
                                activity.handleError(result.response());
                            }
                        } else {
                            this.onError(result.error());
                        }
                    }
                }));
    }

    /**
     * Makes sure reference lists, and optionally the report detail, are present before a report is
     * shown. A list counts as empty when no entry is unexpired at currentDate. Only the empty kind
     * is deleted, but one list request covers both. For example, if typologies are valid but every
     * cost center has expired, cost centers are deleted, typologies are kept, and one request is
     * added. If nothing is needed, the listener is called at once, on the calling thread.
     */
    public static void getExpenseReportDetailAndInformation(final BaseAbstractActivity activity, final QlcExpenseService expenseService, final OnExpenseReportDetailAndAssociatedInformationRequestListener listener, final Realm realm, final String expenseReportInternalNumber, final boolean loadDetail) {
        List<Observable<?>> mandatoryRequests = new ArrayList<>();
        long currentDate = System.currentTimeMillis();
        boolean noTypologies = ExpenseInformationsManager.INSTANCE.getNotExpiredTypologies(realm, currentDate).isEmpty();
        boolean noCostCenters = ExpenseInformationsManager.INSTANCE.getNotExpiredCostCenters(realm, currentDate).isEmpty();

        if (noTypologies) {
            ExpenseInformationsManager.INSTANCE.deleteTypologies(realm);
        }
        if (noCostCenters) {
            ExpenseInformationsManager.INSTANCE.deleteCostCenters(realm);
        }
        if (noTypologies || noCostCenters) {
            mandatoryRequests.add(ExpensesRequestUtils.getListOfValuesObservable(expenseService, 99, currentDate, realm));
        }
        ExpenseReport expenseReport = ExpenseReportsManager.INSTANCE.getExpenseReport(realm, expenseReportInternalNumber);
        if (loadDetail) {
            // Uses the origin of the local report when there is one. Otherwise it passes null,
            // which the detail observable turns into "EXP".
            mandatoryRequests.add(getExpenseReportDetailObservable(expenseService, expenseReportInternalNumber, (expenseReport != null) ? expenseReport.getOrigin() : null));
        }
        if (mandatoryRequests.size() > 0) {
            // zip waits until every request has emitted and then delivers all results in one
            // ZipRequestsResponse. The listener runs only when manageRequestsResponse returns true
            // for that response.
            addToCompositeDisposable(activity, Observable.zip(mandatoryRequests, responses -> new ZipRequestsResponse(responses, false))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response.manageRequestsResponse(activity)) {
                            listener.onPostGetExpenseReportDetailAndInformation(expenseReportInternalNumber);
                        }
                    }, activity::handleTechnicalError, BaseAbstractActivity.Companion.getDefaultAction(activity), BaseAbstractActivity.Companion.getDefaultDisposableConsumer(activity)));
        } else {
            listener.onPostGetExpenseReportDetailAndInformation(expenseReportInternalNumber);
        }
    }

    /**
     * Sends the edited report. On success the same body is applied to the local row through
     * updateFromBody. The listener is called even when that row does not exist locally.
     */
    public static void putExpenseReport(final BaseAbstractActivity activity, final QlcExpenseService expenseService, final OnUpdateExpenseReportRequestListener listener, final String expenseReportInternalNumberToUpdate, final ExpenseReportPojo expenseReportToUpdate) {
        addToCompositeDisposable(activity, expenseService.putExpenseReport(expenseReportToUpdate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new QlcDisposableObserver<Result<StatusResponse>>(activity, true) {
                    @Override
                    public void onNext(Result<StatusResponse> result) {
                        if (!result.isError()) {
                            if (result.response() != null && result.response().isSuccessful()) {
                                try (Realm realm = Realm.getDefaultInstance()) {
                                    realm.executeTransaction((realm1) -> {
                                        ExpenseReport report = ExpenseReportsManager.INSTANCE.getExpenseReport(realm1, expenseReportInternalNumberToUpdate);
                                        if (report != null) {
                                            report.updateFromBody(expenseReportToUpdate);
                                        }
                                    });
                                    // Runs after executeTransaction has returned, so the change is
                                    // already committed when the listener reads it.
                                    listener.onPostUpdateExpenseReport();
                                } catch (Exception e) {
                                    this.onError(e);
                                }
                            } else {
                                activity.handleError(result.response());
                            }
                        } else {
                            this.onError(result.error());
                        }
                    }
                }));
    }

    /**
     * Nothing is stored locally and no listener is notified. Only failures become visible, through
     * the shared handler.
     */
    public static void addExpenseForSubmission(final BaseAbstractActivity activity, final QlcExpenseService expenseService, final Expense expense) {
        addToCompositeDisposable(activity, expenseService.addExpenseForSubmit(expense.toSubmitBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new QlcDisposableObserver<Result<StatusResponse>>(activity, false) {
                    @Override
                    public void onNext(Result<StatusResponse> result) {
                        onPostAddOrRemoveExpenseToSubmission(activity, result);
                    }
                }));
    }

    /**
     * Mirror of addExpenseForSubmission, using the remove endpoint and the same result handling.
     */
    public static void removeExpenseForSubmission(final BaseAbstractActivity activity, final QlcExpenseService expenseService, final Expense expense) {
        addToCompositeDisposable(activity, expenseService.removeExpenseForSubmit(expense.toSubmitBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new QlcDisposableObserver<Result<StatusResponse>>(activity, false) {
                    @Override
                    public void onNext(Result<StatusResponse> result) {
                        onPostAddOrRemoveExpenseToSubmission(activity, result);
                    }
                }));
    }

    /**
     * Maps internal numbers to submit bodies and skips any number with no local Expense, so the
     * body can hold fewer expenses than requested. For example, ["5","7"] with only 5 stored
     * yields one entry. An empty input still produces a body with an empty list.
     */
    private static SubmitExpensesBody getSubmitExpensesBody(Realm realm, boolean isForRefusedExpenses, List<String> expensesToSubmitInternalNumbers, @Nullable String expenseReportToSubmitOrigin, @Nullable String expenseReportToSubmitInternalNumber) {
        List<SubmitExpenseBody> expenses = new ArrayList<>();
        for (String internalNumberToSubmit : expensesToSubmitInternalNumbers) {
            Expense expense = ExpensesManager.INSTANCE.getExpense(realm, internalNumberToSubmit);
            if (expense != null) {
                expenses.add(expense.toSubmitBody());
            }
        }
        // The in-progress prepare path passes null for both the origin and the report number.
        return new SubmitExpensesBody(isForRefusedExpenses ? "REF" : "ECS", expenses, expenseReportToSubmitOrigin, expenseReportToSubmitInternalNumber);
    }

    /**
     * Creates a report on the server. The returned number and origin are copied into the caller's
     * pojo, which is then mutated and stored as TO_SUBMIT. The supplied realm is used inside the
     * main-thread callback, so it must belong to the main thread, because Realm instances are
     * confined to the thread that opened them.
     */
    public static void postExpenseReport(final BaseAbstractActivity activity, final QlcExpenseService expenseService, final OnAddExpenseReportRequestListener listener, final Realm realm, final ExpenseReportPojo expenseReportToAdd) {
        addToCompositeDisposable(activity, expenseService.postExpenseReport(expenseReportToAdd)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new QlcDisposableObserver<Result<CgdResponse<ExpenseReportPojo>>>(activity, true) {
                    @Override
                    public void onNext(Result<CgdResponse<ExpenseReportPojo>> result) {
                        if (!result.isError()) {
                            if (result.response() != null && result.response().isSuccessful()) {
                                CgdResponse<ExpenseReportPojo> response = result.response().body();
                                if (response != null) {
                                    ExpenseReportPojo pojo = response.getPayload();
                                    // A successful response without a payload or internal number
                                    // leaves the pojo unchanged and notifies no one.
                                    if (pojo != null && pojo.getInternalNumber() != null) {
                                        expenseReportToAdd.setInternalNumber(new QlcLongNumber(pojo.getInternalNumber().getLongValue()));
                                        expenseReportToAdd.setOrigin(pojo.getOrigin());
                                        ExpenseReport report = ExpenseReport.fromJson(expenseReportToAdd, "TO_SUBMIT", null);
                                        realm.executeTransaction((realm1) -> realm1.insertOrUpdate(report));
                                        // Runs after the insert has been committed, so the new row
                                        // can be found and flagged. The listener receives the
                                        // stored report's number.
                                        ExpenseReportsManager.INSTANCE.setExpenseReportTemporaryCheckedForSubmit(realm, report.getInternalNumber());
                                        listener.onPostAddExpenseReport(report.getInternalNumber());
                                    }
                                }
                            } else {
                                activity.handleError(result.response());
                            }
                        } else {
                            this.onError(result.error());
                        }
                    }
                }));
    }

    /**
     * Final submission step. The report is read locally before anything is sent; if it is missing,
     * no request is made and the listener is never called. On success, submitReport updates the
     * local state with the submitted expense numbers before the listener is notified.
     */
    public static void submitExpenseReport(final BaseAbstractActivity activity, final QlcExpenseService expenseService, final OnSubmitExpenseReportRequestListener listener, final String expenseReportInternalNumberToSubmit, List<String> expensesInternalNumbersToSubmit) {
        ExpenseReport report = ExpenseReportsManager.INSTANCE.getExpenseReport(Realm.getDefaultInstance(), expenseReportInternalNumberToSubmit);
        if (report != null) {
            addToCompositeDisposable(activity, expenseService.submitExpenseReport(ExpenseReport.toSubmitBody(report))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new QlcDisposableObserver<Result<StatusResponse>>(activity, true) {
                        @Override
                        public void onNext(Result<StatusResponse> result) {
                            if (!result.isError()) {
                                if (result.response() != null && result.response().isSuccessful()) {
                                    try (Realm realm = Realm.getDefaultInstance()) {
                                        ExpenseReportsManager.INSTANCE.submitReport(realm, report, expensesInternalNumbersToSubmit);
                                        listener.onPostSubmitExpenseReport();
                                    } catch (Exception e) {
                                        this.onError(e);
                                    }
                                } else {
                                    activity.handleError(result.response());
                                }
                            } else {
                                this.onError(result.error());
                            }
                        }
                    }));
        }
    }

    /**
     * Used only inside the zip in getExpenseReportDetailAndInformation. Because doOnNext comes
     * after observeOn, the Realm write runs on the main thread, and the detail is stored before
     * zip combines the results. Exceptions from the write go to the global RxJava error hook
     * without ending the stream. A Result carrying a transport error reaches the zip unchanged.
     */
    private static Observable<Result<CgdResponse<ExpenseReportPojo>>> getExpenseReportDetailObservable(final QlcExpenseService expenseService, final String expenseReportInternalNumber, @Nullable String origin) {
        return expenseService.getExpenseReportDetail(Long.parseLong(expenseReportInternalNumber), origin == null ? "EXP" : origin)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> {
                    if (result.response() != null && result.response().isSuccessful()) {
                        try (Realm realm = Realm.getDefaultInstance()) {
                            realm.executeTransaction((realm1) -> {
                                CgdResponse<ExpenseReportPojo> response = result.response().body();
                                if (response != null && response.getPayload() != null) {
                                    ExpenseReport expenseReport = ExpenseReportsManager.INSTANCE.getExpenseReport(realm1, expenseReportInternalNumber);
                                    if (expenseReport != null) {
                                        // Passes null for the expense list because this endpoint
                                        // returns report details only. A report that is not stored
                                        // locally is not created here.
                                        realm1.insertOrUpdate(ExpenseReport.fromDetailInfosJson(response.getPayload(), expenseReport, null));
                                    }
                                }
                            });
                        } catch (Exception e) {
                            RxJavaPlugins.onError(e);
                        }
                    }
                });
    }

    /**
     * Every request except getExpenses registers its subscription in the activity's
     * CompositeDisposable through this method.
     */
    private static void addToCompositeDisposable(final BaseAbstractActivity activity, final Disposable disposable) {
        activity.getCompositeDisposable().add(disposable);
    }

    /**
     * Typed to the GetExpensesResponse response, so only getExpenses uses it. A non-null response
     * takes priority over the error. When both are null, nothing is reported.
     */
    private static void handleError(final BaseAbstractActivity activity, @Nullable Response<CgdResponse<GetExpensesResponse>> response, @Nullable Throwable error) {
        if (response != null) {
            activity.handleError(response);
        } else if (error != null) {
            activity.handleTechnicalError(error);
        }
    }

    public interface OnGetExpensesAndReportsRequestListener {
        void onPostGetExpensesAndReports();
    }

    /**
     * prepareInProgressExpensesSubmit calls one of the first and third methods, and prepareSubmit
     * calls the second.
     */
    public interface OnPrepareExpenseSubmissionRequestListener {
        /**
         * errorCause is null unless the response status was 1.
         */
        void onPostPrepareInProgressSubmit(List<String> expensesToSubmitInternalNumbers, String errorCause);

        void onPostPrepareSubmit(String expenseReportInternalNumberResponse, List<String> expensesToSubmitInternalNumbers, boolean isForRefusedExpenses);

        /**
         * Receives the first returned report's number and origin ("SAS" when missing) together
         * with the caller's original expense numbers.
         */
        void onPostPrepareEXPExpensesForSubmit(String expenseReportInternalNumber, String expenseReportOrigin, List<String> expensesInternalNumbers);
    }

    /**
     * Called either after the zipped requests succeed or immediately when no request was needed.
     */
    public interface OnExpenseReportDetailAndAssociatedInformationRequestListener {
        void onPostGetExpenseReportDetailAndInformation(String expenseReportInternalNumber);
    }

    public interface OnSubmitExpenseReportRequestListener {
        void onPostSubmitExpenseReport();
    }

    public interface OnUpdateExpenseReportRequestListener {
        void onPostUpdateExpenseReport();
    }

    /**
     * Called from inside the write transaction, after the detail and its expenses have been
     * stored.
     */
    public interface OnGetExpenseReportDetailRequestListener {
        void onPostGetExpenseReportDetail(String expenseReportInternalNumberResponse);
    }

    /**
     * Receives the server-assigned number, which is the key of the row just stored and flagged for
     * submission.
     */
    public interface OnAddExpenseReportRequestListener {
        void onPostAddExpenseReport(String expenseReportInternalNumberResponse);
    }

}
