/*
 * Static helpers drive a QlcDocument from the activity layer: they build camera or document-picker
 * intents, apply the captured or picked file to the stored record, open a local file or an
 * external URL, and sync with the foundations and maintenance services. Searches and downloads are
 * RxJava subscriptions observed on the main thread and added to the activity's composite
 * disposable; their results are written to Realm inside transactions. A search merges the server
 * list into Realm through manageDownloadedDocuments and can then fetch the first document through
 * downloadQlcDocument. Delete and upload observables are returned unsubscribed; their doOnNext
 * steps update or remove the Realm record and post EventBus events.
 */
package com.zenrarel.qualiacmodule.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zenrarel.qualiacmodule.ZenrarelPackagesUtils;
import com.zenrarel.qualiacmodule.activity.BaseAbstractActivity;
import com.zenrarel.qualiacmodule.event.document.OnPostDeleteDocument;
import com.zenrarel.qualiacmodule.event.document.OnPostUploadDocument;
import com.zenrarel.qualiacmodule.fragment.QlcSelectSourceBottomSheetFragment;
import com.zenrarel.qualiacmodule.model.QlcDocument;
import com.zenrarel.qualiacmodule.model.QlcDocumentManager;
import com.zenrarel.qualiacmodule.pojo.StatusResponse;
import com.zenrarel.qualiacmodule.pojo.foundations.DocumentReferencingPojo;
import com.zenrarel.qualiacmodule.pojo.foundations.DocumentsReferencingPostResponse;
import com.zenrarel.qualiacmodule.pojo.foundations.DocumentsReferencingSearchResponse;
import com.zenrarel.qualiacmodule.pojo.maintenance.DocumentPojo;
import com.zenrarel.qualiacmodule.pojo.maintenance.MaintenanceDocumentsReferencing;
import com.zenrarel.qualiacmodule.services.QlcFoundationsService;
import com.zenrarel.qualiacmodule.services.QlcMaintenanceService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

import timber.log.Timber;

@SuppressWarnings("unused")
public class QlcDocumentActivityUtils {

	private static final String DEBUG_TAG = QlcDocumentActivityUtils.class.getSimpleName();

	/**
	 * With pFromGallery false, returns a camera capture intent that writes into pFile through the
	 * FileProvider authority, or null when IntentUtils finds no app able to handle it. With true,
	 * returns a system chooser around an open-document intent. Callers must check for null before
	 * starting an activity for the result.
	 */
	public static Intent getIntentToPickDocument(Context pContext, File pFile, boolean pFromGallery, String fileProviderAuthority) {
		if (!pFromGallery) {
			Intent pictureCaptureIntent = createPictureCaptureIntent(pContext, pFile, fileProviderAuthority);
			if (IntentUtils.isIntentResolvable(pictureCaptureIntent, pContext.getPackageManager())) {
				return pictureCaptureIntent;
			} else {
				return null;
			}
		} else {
			return Intent.createChooser(createIntentForSelectDocumentSource(pFile), "Choix de la source");//TODO resource string
		}
	}

	/**
	 * Builds an ACTION_OPEN_DOCUMENT intent restricted to local content and narrowed to PDF, image
	 * and text types. The target file goes into EXTRA_OUTPUT as a file URI. The picked document
	 * still comes back as the data URI of the result Intent, which
	 * onDocumentPickedFromGalleryResult reads.
	 */
	private static Intent createIntentForSelectDocumentSource(File pFile) {
		Uri lUri = Uri.fromFile(pFile);
		Intent lGalleryIntent;
		lGalleryIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
		// A wildcard base type is needed for EXTRA_MIME_TYPES to offer several unrelated types at
		// once.
		lGalleryIntent.setType("*/*");
		lGalleryIntent.putExtra(MediaStore.EXTRA_OUTPUT, lUri);
		lGalleryIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
		String[] extraMimeTypes = {"application/pdf", "image/*", "text/*"};
		lGalleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, extraMimeTypes);

		return lGalleryIntent;
	}

	/**
	 * The camera app gets a content URI from FileProvider rather than a raw path. getUriForFile
	 * throws when the authority is unknown or the file lies outside the provider's configured
	 * paths; the error is then logged and null is returned.
	 */
	private static Intent createPictureCaptureIntent(Context pContext, File pPhotoFile, String fileProviderAuthority) {
		Intent lCaptureIntent;
		try {
			lCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			lCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(pContext, fileProviderAuthority, pPhotoFile));
			return lCaptureIntent;
		} catch (Exception e) {
			Timber.e(e);
		}
		return null;
	}

	/**
	 * The listener passed here receives the source the user picks in the bottom sheet.
	 */
	public static QlcSelectSourceBottomSheetFragment createSelectSourceBottomSheetFragment(QlcSelectSourceBottomSheetFragment.OnSelectDocumentSourceListener
																																												 pOnSelectDocumentSourceListener) {
		return QlcSelectSourceBottomSheetFragment.Companion.newInstance(pOnSelectDocumentSourceListener);
	}

	/**
	 * The chooser lets the user pick which installed app views the file.
	 */
	private static void startOpenFileChooserActivity(File file, Activity act, String fileProviderAuthority) {
		act.startActivity(FileUtils.createViewFileIntentChooser(act, file, fileProviderAuthority));
	}

	/**
	 * Opens a document in a fixed order of priority. A non-empty external GED URL wins and ends
	 * the call. Next, an existing local file is opened after the downloading flag is cleared.
	 * Otherwise, when the record holds an access token, it is marked as downloading and fetched,
	 * and opened on arrival when pTriggerOpenActionChooser is true. A null document, or one with
	 * no usable file and no token, does nothing.
	 */
	public static void onDocumentSelected(final Realm pRealm,
																				final OnGetDocumentsRequestListener pOnGetDocumentsRequestListener,
																				final QlcDocument pQlcDocument,
																				final BaseAbstractActivity pBaseAbstractActivity,
																				final QlcFoundationsService pShareWiiService,
																				boolean pTriggerOpenActionChooser,
																				final String fileProvidersAuthority) {
		if (pQlcDocument != null) {
			String externalGEDUrl = pQlcDocument.getExternalGEDUrl();
			if (externalGEDUrl != null && !externalGEDUrl.isEmpty()) {
				openExternalDocument(pBaseAbstractActivity, externalGEDUrl);
				return;
			}
			if (pQlcDocument.getLocalFileName() != null) {
				//une version locale existe
				setDocumentDownloading(pRealm, false, pQlcDocument.getLocalDataIdentifier());
				if (openDocument(pBaseAbstractActivity, pQlcDocument, fileProvidersAuthority)) {
					return;
				}
			}

			if (pQlcDocument.getDocumentAccessToken() != null) {
				setDocumentDownloading(pRealm, true, pQlcDocument.getLocalDataIdentifier());
				downloadQlcDocument(pBaseAbstractActivity, pOnGetDocumentsRequestListener, pQlcDocument, pShareWiiService, pTriggerOpenActionChooser, true, fileProvidersAuthority);
			}
		}
	}

	/**
	 * Returns true only when the local path is non-empty and the file exists on disk, after the
	 * viewer has been launched. False lets onDocumentSelected fall back to a download.
	 */
	private static boolean openDocument(final Activity pActivity, final QlcDocument pQlcDocument, String fileProviderAuthority) {
		if (pQlcDocument != null) {
			String localFullFileName = pQlcDocument.getLocalFileName();
			if (localFullFileName != null && !"".equals(localFullFileName)) {
				File lFile = new File(localFullFileName);
				if (lFile.exists()) {
					startOpenFileChooserActivity(lFile, pActivity, fileProviderAuthority);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * When no app can handle the URL, the ActivityNotFoundException is only logged and the user
	 * gets no feedback.
	 */
	private static void openExternalDocument(Activity pActivity, String pExternalGEDUrl) {
		Intent lIntent = IntentUtils.getActionViewIntentWithUrl(pExternalGEDUrl);
		try {
			pActivity.startActivity(lIntent);
		} catch (ActivityNotFoundException e) {
			Timber.e(e, "CGDLOG_QlcDocumentActivityUtils Enable to open this external GED document %s", pExternalGEDUrl);
		}
	}

	/**
	 * Realm-backed overload keyed by local identifier. On RESULT_OK, request code 8998 is handled
	 * as a camera capture and 8999 as a gallery pick; any other code is ignored. Any result other
	 * than RESULT_OK, such as a cancelled camera, deletes the stored record for that identifier if
	 * it exists.
	 */
	public static void onActivityResultPickDocument(int pResultCode,
																									int pRequestCode,
																									Realm pRealm,
																									String pLocalDocumentIdentifier,
																									final Activity pActivity,
																									Intent pData,
																									String filesProviderAuthority) {
		if (pResultCode == Activity.RESULT_OK) {
			if (pRequestCode == 8998) {
				onPictureCapturedResult(pRealm, pLocalDocumentIdentifier);
			} else if (pRequestCode == 8999) {
				onDocumentPickedFromGalleryResult(pActivity, pRealm, pLocalDocumentIdentifier, pData, filesProviderAuthority);
			}
		} else {
			final QlcDocument qlcDocumentTemp = QlcDocumentManager.getQlcDocument(pRealm, pLocalDocumentIdentifier);
			if (qlcDocumentTemp != null) {
				// The delete is wrapped in a transaction because Realm rejects writes made outside
				// one.
				pRealm.executeTransaction(realm -> qlcDocumentTemp.deleteFromRealm());
			}
		}
	}

	/**
	 * In-memory overload: it changes the given QlcDocument without opening a transaction and
	 * returns the handler's result. It returns false for a result other than RESULT_OK or an
	 * unknown request code. Unlike the Realm overload, a cancelled result leaves the document
	 * untouched.
	 */
	public static boolean onActivityResultPickDocument(int pResultCode,
																										 int pRequestCode,
																										 QlcDocument pQlcDocument,
																										 Activity pActivity,
																										 Intent pData,
																										 String filesProviderAuthority) {
		if (pResultCode == Activity.RESULT_OK) {
			if (pRequestCode == 8998) {
				return onPictureCapturedResult(pQlcDocument);
			}
			if (pRequestCode == 8999) {
				return onDocumentPickedFromGalleryResult(pActivity, pQlcDocument, pData, filesProviderAuthority);
			}
		}
		return false;
	}

	/**
	 * Looks the record up by identifier and compresses the captured file through QlcDocumentUtils.
	 * The returned path and state 1 are then stored in one transaction. A null path leaves the
	 * record unchanged. The lookup result is dereferenced directly, so a record must exist for the
	 * identifier.
	 */
	public static void onPictureCapturedResult(final Realm pRealm, final String pLocalDocumentIdentifier) {
		final QlcDocument lQlcDocument = QlcDocumentManager.getQlcDocument(pRealm, pLocalDocumentIdentifier);
		String lLocalFileNameWithoutFileProtocol = QlcDocumentUtils.compressAndAddFile(lQlcDocument.getLocalFileName());
		if (lLocalFileNameWithoutFileProtocol != null) {
			pRealm.executeTransaction(realm -> {
				QlcDocumentManager.setLocalFileName(realm, pLocalDocumentIdentifier, lLocalFileNameWithoutFileProtocol);
				QlcDocumentManager.setState(realm, pLocalDocumentIdentifier, 1);
			});
		}
	}

	/**
	 * Returns true even when compression yields null; in that case the name and state are left as
	 * they were. The document is changed directly, so a managed Realm object needs a transaction
	 * opened by the caller.
	 */
	public static boolean onPictureCapturedResult(QlcDocument pQlcDocument) {
		String lLocalFileNameWithoutFileProtocol = QlcDocumentUtils.compressAndAddFile(pQlcDocument.getLocalFileName());
		if (lLocalFileNameWithoutFileProtocol != null) {
			pQlcDocument.setLocalFileName(lLocalFileNameWithoutFileProtocol);
			pQlcDocument.setState(QlcDocument.STATE_TO_UPLOAD);
		}
		return true;
	}

	/**
	 * Does nothing unless the result carries a data URI. getOrCopyToRealm supplies the record that
	 * createDocumentFromGalleryFile fills from that URI. This overload ignores the boolean that
	 * call returns and never changes the state.
	 */
	public static void onDocumentPickedFromGalleryResult(final Activity pActivity,
																											 final Realm pRealm,
																											 final String pLocalDocumentIdentifier,
																											 Intent pData,
																											 String filesProviderAuthority) {

		if (pData != null && pData.getData() != null) {
			QlcDocumentUtils.createDocumentFromGalleryFile(
				pActivity,
				pData,
				QlcDocumentManager.getOrCopyToRealm(pRealm, pLocalDocumentIdentifier),
				filesProviderAuthority
			);
		}
	}

	/**
	 * Sets STATE_TO_UPLOAD only when the gallery copy succeeds. It returns true in every case,
	 * including a missing data URI.
	 */
	public static boolean onDocumentPickedFromGalleryResult(final Activity pActivity,
																													final QlcDocument pQlcDocument,
																													Intent pData,
																													String filesProviderAuthority) {
		if (pData != null && pData.getData() != null) {//save copy
			if (QlcDocumentUtils.createDocumentFromGalleryFile(pActivity, pData, pQlcDocument, filesProviderAuthority)) {
				pQlcDocument.setState(QlcDocument.STATE_TO_UPLOAD);
			}
		}
		return true;
	}

	/**
	 * Only a document in STATE_TO_UPLOAD is removed outright together with its local file. A
	 * document in any other state is only flagged STATE_TO_DELETE, and both the record and the
	 * file stay in place.
	 */
	public static void onDocumentDeletedLocally(final Realm pRealm, final QlcDocument pQlcDocument) {
		pRealm.executeTransaction(realm -> {
			if (QlcDocument.STATE_TO_UPLOAD == pQlcDocument.getState()) {//only deletable state
				FileUtils.deleteFile(pQlcDocument.getLocalFileName());
				pQlcDocument.deleteFromRealm();
			} else {
				pQlcDocument.setState(QlcDocument.STATE_TO_DELETE);
			}
		});
	}

	/**
	 * Sets the flag in its own transaction. The record is re-read by local identifier so the write
	 * hits the managed copy, and a missing record is skipped.
	 */
	private static void setDocumentDownloading(
		final Realm pRealm,
		final boolean pDownloading,
		final String pLocalDocumentIdentifier
	) {
		pRealm.executeTransaction(realm -> {
			final QlcDocument lQlcDocument = QlcDocumentManager.getQlcDocument(realm, pLocalDocumentIdentifier);
			if (lQlcDocument != null) {
				lQlcDocument.setDownloading(pDownloading);
			}
		});
	}

	/**
	 * Fetches the file content with the document's access token and writes the outcome into Realm
	 * on the main thread. A transport error or a missing response marks STATE_ERROR_TO_DOWNLOAD. A
	 * successful body is saved to the external cache and marks STATE_DOWNLOADED_FROM_SERVER. An
	 * HTTP failure also marks the error state. pHandlePostError only decides whether failures are
	 * reported to the activity.
	 */
	public static void downloadQlcDocument(
		final BaseAbstractActivity pBaseAbstractActivity,
		final OnGetDocumentsRequestListener pOnGetDocumentsRequestListener,
		final QlcDocument pQlcDocument,
		final QlcFoundationsService pQlcFoundationsService,
		boolean pTriggerOpenActionChooser,
		final boolean pHandlePostError,
		String fileProvidersAuthority
	) {
		Observable<Result<ResponseBody>> lObservable = pQlcFoundationsService.documentReferencingQuery(pQlcDocument.getDocumentAccessToken());
		pBaseAbstractActivity.getCompositeDisposable().add(lObservable
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeWith(new QlcDisposableObserver<Result<ResponseBody>>(pBaseAbstractActivity, false) {
				@Override
				public void onNext(Result<ResponseBody> value) {
					// A default Realm instance is opened and closed for this callback. The
					// insertOrUpdate at the end copies pQlcDocument into it, so the document may
					// be managed or unmanaged.
					try (Realm realm = Realm.getDefaultInstance()) {
						realm.executeTransaction(r -> {
							pQlcDocument.setDownloading(false);
							if (value.isError() || value.response() == null) {
								if (pHandlePostError) {
									// Routes the transport error through this observer's own
									// onError below, which filters IllegalStateException.
									onError(value.error());
								}
								// The error state is recorded even when reporting is turned off.
								pQlcDocument.setState(QlcDocument.STATE_ERROR_TO_DOWNLOAD);
							} else {
								if (value.response().isSuccessful() && value.response().body() != null) {
									String lLocalFileName = null;
									try {
										ResponseBody responseBody = value.response().body();
										// When saving throws InterruptedException or
										// ExecutionException, the document keeps its earlier state
										// and local name, and only a technical error may be
										// reported.
										lLocalFileName = FileUtils.saveFileToExternalCacheDir(responseBody, pQlcDocument);
										pQlcDocument.setLocalFileName(lLocalFileName);
										pQlcDocument.setState(QlcDocument.STATE_DOWNLOADED_FROM_SERVER);
										if (pTriggerOpenActionChooser) {
											// The viewer is launched from inside the transaction,
											// right after the file is saved and the state updated.
											QlcDocumentActivityUtils.openDocument(pBaseAbstractActivity, pQlcDocument, fileProvidersAuthority);
										}
									} catch (InterruptedException | ExecutionException e) {
										if (pHandlePostError) {
											pBaseAbstractActivity.handleTechnicalError(e);
										}
									}
								} else {
									if (pHandlePostError) {
										pBaseAbstractActivity.handleError(value.response());
									}
									pQlcDocument.setState(QlcDocument.STATE_ERROR_TO_DOWNLOAD);
								}
							}
							// Runs on every branch, so at least the cleared downloading flag is
							// persisted.
							realm.insertOrUpdate(pQlcDocument);
						});
					} catch (IllegalStateException e) {
						// An IllegalStateException is only logged. Any other exception reaches
						// handleTechnicalError only when pHandlePostError is set.
						Timber.e(e);
					} catch (Exception e) {
						if (pHandlePostError) {
							pBaseAbstractActivity.handleTechnicalError(e);
						}
					}
				}

				@Override
				public void onComplete() {
					super.onComplete();
					try {
						// The listener gets the local identifier when the stream completes,
						// whatever onNext recorded. An IllegalStateException thrown by the
						// listener is logged instead of propagated.
						pOnGetDocumentsRequestListener.onPostDownloadDocument(pQlcDocument.getLocalDataIdentifier());
					} catch (IllegalStateException e) {
						Timber.e(e);
					}
				}

				@Override
				public void onError(Throwable e) {
					// Keeps IllegalStateException away from the base QlcDisposableObserver
					// handling and logs it instead.
					if (e instanceof IllegalStateException) {
						Timber.e(e);
					} else {
						super.onError(e);
					}
				}
			})
		);
	}

	/**
	 * Searches the server for documents matching the pojo and merges the results through
	 * onPostDownloadDocuments. pJustRefresh is inverted and passed as the observer's second
	 * constructor argument. A failed call is reported only when pTriggerPostErrorIfExist is set.
	 * On completion the listener's onPostGetDocuments is called.
	 */
	public static void downloadQlcDocuments(
		final QlcFoundationsService pQlcFoundationsService,
		final BaseAbstractActivity pBaseAbstractActivity,
		final OnGetDocumentsRequestListener pOnGetDocumentsRequestListener,
		final DocumentReferencingPojo pDocumentReferencingPojo,
		boolean pJustRefresh,
		boolean pTriggerDownloadFirstDocument,
		boolean pTriggerPostErrorIfExist,
		String fileProvidersAuthority,
		String maintenanceDocumentType
	) {

		Disposable lDisposable = pQlcFoundationsService.documentsReferencingSearch(pDocumentReferencingPojo)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeWith(new QlcDisposableObserver<Result<DocumentsReferencingSearchResponse>>(pBaseAbstractActivity, !pJustRefresh) {
				@Override
				public void onNext(Result<DocumentsReferencingSearchResponse> pDocumentsReferencingSearchResponseResult) {
					if (pDocumentsReferencingSearchResponseResult.isError() || pDocumentsReferencingSearchResponseResult.response() == null) {
						if (pTriggerPostErrorIfExist) {
							onError(pDocumentsReferencingSearchResponseResult.error());
						}
					} else {
						QlcDocumentActivityUtils.onPostDownloadDocuments(pOnGetDocumentsRequestListener,
							pQlcFoundationsService,
							pDocumentsReferencingSearchResponseResult.response(),
							pDocumentReferencingPojo.getDataIdentifier(),
							pBaseAbstractActivity,
							pTriggerDownloadFirstDocument,
							pTriggerPostErrorIfExist,
							fileProvidersAuthority,
							maintenanceDocumentType);
					}
				}

				@Override
				public void onComplete() {
					super.onComplete();
					pOnGetDocumentsRequestListener.onPostGetDocuments();
				}
			});
		pBaseAbstractActivity.getCompositeDisposable();
		pBaseAbstractActivity.getCompositeDisposable().add(lDisposable);
	}

	/**
	 * Acts only on a successful response holding at least one document. It opens a default Realm,
	 * merges the list into it, and optionally resolves the first document with the same instance
	 * before closing it. A null or empty list leaves Realm untouched, so nothing is pruned.
	 * Exceptions are only logged, and an HTTP failure goes to handleError when
	 * pTriggerPostErrorIfExist is set.
	 */
	public static void onPostDownloadDocuments(
		final OnGetDocumentsRequestListener pOnGetDocumentsRequestListener,
		final QlcFoundationsService pQlcFoundationsService,
		final Response<DocumentsReferencingSearchResponse> pDocumentsReferencingSearchResponseResponse,
		final String pLocalDataIdentifier,
		final BaseAbstractActivity pBaseAbstractActivity,
		final boolean pTriggerDownloadFirstDocument,
		final boolean pTriggerPostErrorIfExist,
		final String fileProvidersAuthority,
		final String maintenanceDocumentType
	) {
		if (pDocumentsReferencingSearchResponseResponse.isSuccessful()) {
			DocumentsReferencingSearchResponse lDocumentsReferencingSearchResponse = pDocumentsReferencingSearchResponseResponse.body();
			if (lDocumentsReferencingSearchResponse != null && lDocumentsReferencingSearchResponse.getDocuments() != null && lDocumentsReferencingSearchResponse.getDocuments().size() > 0) {
				try (Realm realmTransaction = Realm.getDefaultInstance()) {
					manageDownloadedDocuments(pLocalDataIdentifier, pBaseAbstractActivity, lDocumentsReferencingSearchResponse.getDocuments(), realmTransaction);
					if (pTriggerDownloadFirstDocument) {
						onPostDownloadDocumentsDownloadFirstDocument(pOnGetDocumentsRequestListener, pQlcFoundationsService,
							pLocalDataIdentifier, pBaseAbstractActivity, pTriggerPostErrorIfExist, fileProvidersAuthority, maintenanceDocumentType, realmTransaction);
					}
				} catch (Exception e) {
					Timber.e(e);
				}
			}
		} else {
			if (pTriggerPostErrorIfExist) {
				pBaseAbstractActivity.handleError(pDocumentsReferencingSearchResponseResponse);
			}
		}
	}

	/**
	 * Reconciles the server list with the local records of one parent in a single transaction.
	 * Example: local A and B against server A and C gives A updated, C inserted and B deleted with
	 * its file.
	 */
	private static void manageDownloadedDocuments(final String pLocalDataIdentifier, final BaseAbstractActivity pBaseAbstractActivity, List<DocumentPojo> documents, Realm realmTransaction) {
		realmTransaction.executeTransaction(realm -> {
			// Records in states 1, 3 and 4 are left out of the prune candidates, so this sync
			// never deletes them even when the server omits them.
			RealmResults<QlcDocument> qlcDocuments = QlcDocumentManager.getQlcDocuments(realm, pLocalDataIdentifier).where()
				.notEqualTo("state", 1)
				.and().notEqualTo("state", 3)
				.and().notEqualTo("state", 4)
				.findAll();
			List<String> identifiers = new ArrayList<>();
			for (QlcDocument qlcDocument : qlcDocuments) {
				identifiers.add(qlcDocument.getDataIdentifier());
			}
			for (DocumentPojo document : documents) {
				String lDocumentDataIdentifierFromJson = QlcDocument.buildDocumentDataIdentifierFromJson(document);
				// The root folder name is derived from the app's package name and is used to build
				// cache paths below.
				String lDocumentsRootFolderNameFromPackageName = ZenrarelPackagesUtils.Companion.getDocumentsRootFolderNameFromPackageName(pBaseAbstractActivity.getApplicationInfo().packageName);//TODO move here
				// Removing a matching identifier keeps that record out of the final delete loop.
				for (int i = 0; i < identifiers.size(); i++) {
					if (identifiers.get(i) != null && identifiers.get(i).equals(lDocumentDataIdentifierFromJson)) {
						identifiers.remove(i);
					}
				}
				QlcDocument lQlcDocument = QlcDocumentManager.getQlcDocumentFromDataIdentifier(realm, lDocumentDataIdentifierFromJson);
				if (lQlcDocument != null) {
					// A record without a local path gets one in the external cache, which gives
					// later existence checks a path to test.
					if (lQlcDocument.getLocalFileName() == null) {
						lQlcDocument.setLocalFileName(QlcDocumentUtils.createFilePathForExternalCacheStorage(pBaseAbstractActivity, lQlcDocument, lDocumentsRootFolderNameFromPackageName));
					}
					lQlcDocument.setMaintenanceDocumentType(document.maintenanceDocumentType);
					// A non-empty local timestamp that differs from the server's means the server
					// copy has changed. The cached file is deleted, and the record is rebuilt from
					// the JSON and marked STATE_UPDATED. A null, empty or equal local timestamp
					// leads to the else branch instead.
					if (lQlcDocument.getTimeStamp() != null && !"".equals(lQlcDocument.getTimeStamp()) && !lQlcDocument.getTimeStamp().equals(document.timestamp)) {
						FileUtils.deleteFile(lQlcDocument.getLocalFileName());
						final QlcDocument qlcDocument = QlcDocument.fromJson(realm, pBaseAbstractActivity, document, pLocalDataIdentifier, lDocumentsRootFolderNameFromPackageName);
						qlcDocument.setState(QlcDocument.STATE_UPDATED);
						realm.insertOrUpdate(qlcDocument);
					} else {
						// Only the access token is refreshed, which is the value
						// downloadQlcDocument reads to fetch the file.
						lQlcDocument.setDocumentAccessToken(document.documentAccessToken);
						realm.insertOrUpdate(lQlcDocument);
					}
				} else {
					realm.insertOrUpdate(QlcDocument.fromJson(realm, pBaseAbstractActivity, document, pLocalDataIdentifier, lDocumentsRootFolderNameFromPackageName));
				}
			}
			for (String identifier : identifiers) {
				QlcDocument lQlcDocument = QlcDocumentManager.getQlcDocumentFromDataIdentifier(realm, identifier);
				// Leftover records are deleted with their files, except those in STATE_TO_UPLOAD.
				if (lQlcDocument != null && lQlcDocument.getState() != QlcDocument.STATE_TO_UPLOAD) {
					FileUtils.deleteFile(lQlcDocument.getLocalFileName());
					lQlcDocument.deleteFromRealm();
				}
			}
		});
	}

	/**
	 * Picks the parent's first local document, limited to maintenanceDocumentType when one is
	 * given. If its file is already on disk, the listener is told at once. Otherwise the file is
	 * downloaded without opening the viewer, and the listener hears when that download completes.
	 * No matching document means no callback.
	 */
	private static void onPostDownloadDocumentsDownloadFirstDocument(OnGetDocumentsRequestListener pOnGetDocumentsRequestListener, QlcFoundationsService pQlcFoundationsService, String pLocalDataIdentifier, BaseAbstractActivity pBaseAbstractActivity, boolean pTriggerPostErrorIfExist, String fileProvidersAuthority, String maintenanceDocumentType, Realm realmTransaction) {
		QlcDocument lFirstDocument = null;
		if (maintenanceDocumentType != null) {
			lFirstDocument = QlcDocumentManager.getFirstQlcDocumentMaintenanceDocumentType(realmTransaction, pLocalDataIdentifier, maintenanceDocumentType);
		} else {
			RealmResults<QlcDocument> qlcDocuments = QlcDocumentManager.getQlcDocuments(realmTransaction, pLocalDataIdentifier);
			if (qlcDocuments.size() > 0) {
				lFirstDocument = qlcDocuments.first();
			}
		}
		if (lFirstDocument != null) {
			File file = new File(lFirstDocument.getLocalFileName());
			if (file.exists()) {
				pOnGetDocumentsRequestListener.onPostDownloadDocument(lFirstDocument.getLocalDataIdentifier());
			} else {
				downloadQlcDocument(
					pBaseAbstractActivity,
					pOnGetDocumentsRequestListener,
					lFirstDocument,
					pQlcFoundationsService,
					false,
					pTriggerPostErrorIfExist,
					fileProvidersAuthority);

			}
		}
	}

	/**
	 * Builds the maintenance delete request from the document and the work order identifier. The
	 * returned observable is not subscribed here; each result it emits updates Realm on the main
	 * thread through onPostDeleteDocument.
	 */
	public static Observable<Result<StatusResponse>> getMaintenanceDocumentReferencingDeleteObservable(
		final QlcMaintenanceService qlcMaintenanceService,
		final Realm realm,
		final QlcDocument pQlcDocument,
		String pWorkOrderDataIdentifier
	) {
		MaintenanceDocumentsReferencing lMaintenanceDocumentsReferencing = QlcDocument.toMaintenanceJsonDelete(pQlcDocument, pWorkOrderDataIdentifier);
		// The identifier is read now so the callback can look the record up afresh instead of
		// using pQlcDocument.
		String localDataIdentifier = pQlcDocument.getLocalDataIdentifier();
		return qlcMaintenanceService.deleteMaintenanceDocumentReferencing(lMaintenanceDocumentsReferencing)
			.observeOn(AndroidSchedulers.mainThread())
			.doOnNext(pStatusResponseResult -> onPostDeleteDocument(realm, pStatusResponseResult, localDataIdentifier));
	}

	/**
	 * Shared by both delete observables. On failure, a record not in the download-error state
	 * returns to STATE_DEFAULT and a failure event is posted. On success, the file and record are
	 * removed and a success event is posted. The last event argument tells whether the record was
	 * in the download-error state. A record that is already gone yields a failure event with
	 * false.
	 */
	private static void onPostDeleteDocument(Realm pRealm, Result<StatusResponse> pStatusResponseResult, String localDataIdentifier) {
		pRealm.executeTransaction(realm -> {
			QlcDocument qlcDocument = QlcDocumentManager.getQlcDocument(realm, localDataIdentifier);
			if (qlcDocument != null) {
				boolean lIsLocalDeletion = qlcDocument.isErrorToDownload();
				if (pStatusResponseResult.isError()
					|| pStatusResponseResult.response() == null
					|| !pStatusResponseResult.response().isSuccessful()) {
					if (!lIsLocalDeletion) {
						qlcDocument.setState(QlcDocument.STATE_DEFAULT);
					}
					// The events are posted from inside the transaction block, before the write is
					// committed.
					EventBus.getDefault().post(new OnPostDeleteDocument(localDataIdentifier, false, lIsLocalDeletion));
				} else {
					FileUtils.deleteFile(qlcDocument.getLocalFileName());
					qlcDocument.deleteFromRealm();
					EventBus.getDefault().post(new OnPostDeleteDocument(localDataIdentifier, true, lIsLocalDeletion));
				}
			} else {
				EventBus.getDefault().post(new OnPostDeleteDocument(localDataIdentifier, false, false));
			}
		});
	}

	/**
	 * Foundations counterpart of the maintenance delete. It uses the same result handling through
	 * onPostDeleteDocument, with the equipment identifier in the request.
	 */
	public static Observable<Result<StatusResponse>> getFoundationsDocumentReferencingDeleteObservable(
		final QlcFoundationsService qlcMaintenanceService,
		final Realm realm,
		final QlcDocument pQlcDocument,
		String pFoundationEquipmentDataIdentifier
	) {
		DocumentReferencingPojo lDocumentReferencingPojo = QlcDocument.toFoundationsJsonDelete(pQlcDocument, pFoundationEquipmentDataIdentifier);
		String localDataIdentifier = pQlcDocument.getLocalDataIdentifier();
		return qlcMaintenanceService.deleteFoundationsDocumentReferencing(lDocumentReferencingPojo).observeOn(AndroidSchedulers.mainThread())
			.doOnNext(pStatusResponseResult -> onPostDeleteDocument(realm, pStatusResponseResult, localDataIdentifier));
	}

	/**
	 * Posts the file and document parts to the maintenance service. A result counts only when it
	 * has a successful response with a non-null payload. The payload then overwrites the document
	 * in one transaction, and each in-param field is applied only when it is non-empty. The file
	 * is moved to a cache path built from the updated document before the record is saved. Other
	 * results pass through unchanged to the subscriber.
	 */
	public static Observable<Result<DocumentsReferencingPostResponse>> getMaintenanceDocumentReferencingPostObservable(
		final BaseAbstractActivity pBaseAbstractActivity,
		final QlcMaintenanceService qlcMaintenanceService,
		MultipartBody.Part pFile,
		MultipartBody.Part pDocument, final QlcDocument pQlcDocument) {
		return qlcMaintenanceService
			.postMaintenanceDocumentsReferencing(pDocument, pFile)
			.observeOn(AndroidSchedulers.mainThread())
			.doOnNext(documentsReferencingPostResponseResult -> {
				if (!documentsReferencingPostResponseResult.isError()
					&& documentsReferencingPostResponseResult.response() != null
					&& documentsReferencingPostResponseResult.response().isSuccessful()
					&& documentsReferencingPostResponseResult.response().body() != null
					&& documentsReferencingPostResponseResult.response().body().getPayload() != null) {
					DocumentPojo lDocumentPojo = documentsReferencingPostResponseResult.response().body().getPayload();
					try (Realm realm = Realm.getDefaultInstance()) {
						realm.executeTransaction(r -> {
							String lRemoteDataIdentifier = QlcDocument.buildDocumentDataIdentifierFromJson(lDocumentPojo);
							// An empty remote identifier falls back to the local identifier, so
							// the record still gets a data identifier.
							if (!"".equals(lRemoteDataIdentifier)) {
								pQlcDocument.setDataIdentifier(lRemoteDataIdentifier);//Create of update in realm
							} else {
								pQlcDocument.setDataIdentifier(pQlcDocument.getLocalDataIdentifier());
							}
							pQlcDocument.setCreationDate(lDocumentPojo.creationDate);
							if (lDocumentPojo.lineNumber != null) {
								pQlcDocument.setLineNumber(lDocumentPojo.lineNumber.longValue);
							}
							DocumentPojo.DocumentInParam lDocumentInParam = lDocumentPojo.documentInParam;
							if (lDocumentInParam != null) {
								if (lDocumentInParam.documentType != null && !"".equals(lDocumentInParam.documentType)) {
									pQlcDocument.setDocumentType(lDocumentInParam.documentType);
								}
								if (lDocumentInParam.documentData != null && !"".equals(lDocumentInParam.documentData)) {
									pQlcDocument.setDocumentSelectedData(lDocumentInParam.documentData);
								}
								if (lDocumentInParam.fileExtension != null && !"".equals(lDocumentInParam.fileExtension)) {
									pQlcDocument.setExtension(lDocumentInParam.fileExtension);
								}
								if (lDocumentInParam.fileName != null && !"".equals(lDocumentInParam.fileName)) {
									pQlcDocument.setFileName(lDocumentInParam.fileName);
								}
								if (lDocumentInParam.fileDescription != null && !"".equals(lDocumentInParam.fileDescription)) {
									pQlcDocument.setFileSummary(lDocumentInParam.fileDescription);
								}
								if (lDocumentInParam.subnumber != null && lDocumentInParam.subnumber.longValue != null) {
									pQlcDocument.setSubNumber(lDocumentInParam.subnumber.longValue);
								}
							}
							pQlcDocument.setMaintenanceDocumentType(lDocumentPojo.maintenanceDocumentType);
							pQlcDocument.setMaintenanceDocumentTypeDescription(lDocumentPojo.maintenanceDocumentTypeDescription);
							pQlcDocument.setState(QlcDocument.STATE_UPLOADED);
							// The path is computed after the metadata update, so it is built from
							// the fields just set.
							String lLocalFileName = QlcDocumentUtils.createFilePathForExternalCacheStorage(
								pBaseAbstractActivity,
								pQlcDocument,
								ZenrarelPackagesUtils.Companion.getDocumentsRootFolderNameFromPackageName(pBaseAbstractActivity.getApplicationInfo().packageName)
							);
							try {
								// If the copy fails, the old path is kept and the error is only
								// logged. The record is still saved as uploaded.
								FileUtils.copyFileAndDeletePrevious(pQlcDocument.getLocalFileName(), lLocalFileName);
								pQlcDocument.setLocalFileName(lLocalFileName);
							} catch (IOException e) {
								Timber.e(e);
							}
							realm.insertOrUpdate(pQlcDocument);
						});
					} catch (Exception e) {
						// A failure while writing to Realm goes to the activity, and doOnNext
						// still passes the result downstream.
						pBaseAbstractActivity.handleTechnicalError(e);
					}
				}
			});
	}

	/**
	 * Foundations upload: on a successful response with a body, hands over to onPostUploadDocument
	 * with a default Realm that is closed afterwards. Unlike the maintenance variant, it leaves
	 * the local file where it is.
	 */
	public static Observable<Result<DocumentsReferencingPostResponse>> getFoundationsDocumentReferencingPostObservable(
		final BaseAbstractActivity pBaseAbstractActivity,
		final QlcFoundationsService qlcFoundationsService,
		MultipartBody.Part pFile,
		MultipartBody.Part pDocument,
		final QlcDocument pQlcDocument) {

		return qlcFoundationsService
			.postFoundationsDocumentsReferencing(pDocument, pFile)
			.observeOn(AndroidSchedulers.mainThread())
			.doOnNext(documentsReferencingPostResponseResult -> {
				if (!documentsReferencingPostResponseResult.isError()
					&& documentsReferencingPostResponseResult.response() != null
					&& documentsReferencingPostResponseResult.response().isSuccessful()) {
					DocumentsReferencingPostResponse lDocumentsReferencingPostResponse = documentsReferencingPostResponseResult.response().body();
					if (lDocumentsReferencingPostResponse != null) {
						try (Realm realm = Realm.getDefaultInstance()) {
							onPostUploadDocument(pQlcDocument, lDocumentsReferencingPostResponse, realm);
						} catch (Exception e) {
							pBaseAbstractActivity.handleTechnicalError(e);
						}
					}
				}
			});
	}

	/**
	 * Marks the document uploaded. When a payload exists, its data identifier is taken, while file
	 * name, summary and sub number keep their current values where the payload has null. The
	 * upload event is posted after the transaction returns, keyed by the local identifier.
	 */
	public static void onPostUploadDocument(final QlcDocument pQlcDocument,
																					DocumentsReferencingPostResponse pResponseResult,
																					Realm realmTransaction) {
		realmTransaction.executeTransaction(realm -> {
			pQlcDocument.setState(QlcDocument.STATE_UPLOADED);
			DocumentPojo lDocumentPojo = pResponseResult.getPayload();
			if (lDocumentPojo != null) {
				pQlcDocument.setDataIdentifier(QlcDocument.buildDocumentDataIdentifierFromJson(lDocumentPojo));
				pQlcDocument.setFileName(lDocumentPojo.file != null ? lDocumentPojo.file : pQlcDocument.getFileName());
				pQlcDocument.setFileSummary(lDocumentPojo.fileSummary != null ? lDocumentPojo.fileSummary : pQlcDocument.getFileSummary());
				pQlcDocument.setSubNumber(lDocumentPojo.subnumber != null ? lDocumentPojo.subnumber.longValue : pQlcDocument.getSubNumber());
			}
			realm.insertOrUpdate(pQlcDocument);
		});
		EventBus.getDefault().post(new OnPostUploadDocument(pQlcDocument.getLocalDataIdentifier()));
	}

	/**
	 * Callback contract for document fetches. onPostDownloadDocument receives the local identifier
	 * of a document that is on disk or whose download stream has completed. onPostGetDocuments
	 * marks the completion of a search.
	 */
	public interface OnGetDocumentsRequestListener {
		void onPostDownloadDocument(String pDocumentDataIdentifier);

		void onPostGetDocuments();
	}

}
