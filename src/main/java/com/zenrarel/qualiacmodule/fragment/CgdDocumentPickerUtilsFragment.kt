/*
 * Lets a subclass attach a document to an entity, either by taking a photo or by picking a file
 * from the gallery, and reports the result through onDocumentPicked. The flow runs as follows:
 * pickDocument shows a source bottom sheet, and its callbacks record the chosen mode in
 * entityDocumentViewModel. Each click method then either starts the pick intent or launches a
 * permission request whose callback reads that stored mode. startIntent asks the view model for a
 * target path and starts an activity for result. onActivityResult then persists the edited
 * document as to-upload and notifies the subclass. The Realm instance and the view model are both
 * created in onCreate, and the Realm is closed in onDestroy.
 */
package com.zenrarel.qualiacmodule.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.model.QlcDocument
import com.zenrarel.qualiacmodule.utils.PermissionUtils
import com.zenrarel.qualiacmodule.utils.QlcDocumentActivityUtils
import com.zenrarel.qualiacmodule.viewmodel.EntityDocumentViewModel
import io.realm.Realm
import java.io.File

abstract class CgdDocumentPickerUtilsFragment : DynamicFormFragment(), QlcSelectSourceBottomSheetFragment.OnSelectDocumentSourceListener {

    protected lateinit var realm: Realm
    protected lateinit var entityDocumentViewModel: EntityDocumentViewModel

    protected var mSelectSourceBottomSheetFragment: QlcSelectSourceBottomSheetFragment? = null

    /**
     * The callback cannot know which permission was asked for, so it relies on mIsCapturePicture
     * having been set before the launch. When permission is refused, only a message is shown and
     * no pick starts.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // The flag is inverted because startIntent takes isFromGallery. For example,
                // mIsCapturePicture true gives startIntent(false), which opens the camera.
                startIntent(!entityDocumentViewModel.mIsCapturePicture)
            } else {
                PermissionUtils.showPermissionMessage(
                    requireActivity(),
                    getString(R.string.permission_authorization_from_parameter)
                )
            }
        }

    /**
     * These abstract members are read by setUpViewModel from onCreate, so a subclass must be able
     * to return them at that point.
     */
    abstract val documentDataIdentifier: String?
    abstract val isEditable: Boolean
    /**
     * This receives the edited document after a successful camera or gallery pick, and null for
     * any result that is not RESULT_OK.
     */
    abstract fun onDocumentPicked(pickedDocument: QlcDocument?)
    abstract val documentEntity: String?
    abstract val maintenanceDocumentType: String?
    abstract val fileProvider: String?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This instance is kept for the fragment's lifetime, is passed to the view model factory,
        // and is closed in onDestroy.
        realm = Realm.getDefaultInstance()
        setUpViewModel()
    }

    private fun setUpViewModel() {
        val documentViewModelFactory = EntityDocumentViewModel.EntityDocumentViewModelFactory(
            realm,
            documentDataIdentifier,
            isEditable,
            documentEntity,
            fileProvider,
            maintenanceDocumentType
        )
        // The provider is scoped to this fragment, so the factory arguments only matter the first
        // time. A recreated fragment gets the existing view model back with its state.
        entityDocumentViewModel = ViewModelProvider(this, documentViewModelFactory)[
            EntityDocumentViewModel::class.java
        ]
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val currentEditedDocument = entityDocumentViewModel.currentEditedDocument
        // The document is only marked STATE_TO_UPLOAD and written to Realm when there is an edited
        // document and the utility reports that it handled this result.
        if (currentEditedDocument != null && QlcDocumentActivityUtils.onActivityResultPickDocument(resultCode, requestCode, currentEditedDocument, requireActivity(), data, entityDocumentViewModel.fileProvider)) {
            Realm.getDefaultInstance().executeTransaction { realm: Realm ->
                currentEditedDocument.state = QlcDocument.STATE_TO_UPLOAD
                realm.insertOrUpdate(currentEditedDocument)
                }
            }
        // Verify that the request was successful.
        if (resultCode == Activity.RESULT_OK) {
            // 8998: picture captured, 8999: document picked from the gallery
            if (requestCode == 8998 ||
                requestCode == 8999
            ) {
                // A RESULT_OK with any other request code reaches neither branch, so
                // onDocumentPicked is not called. For example, RESULT_CANCELED with 8998 leads to
                // onDocumentPicked(null).
                onDocumentPicked(currentEditedDocument)
            }
        } else {
            onDocumentPicked(null)
        }
    }

    protected fun pickDocument() {
        // A new sheet is created on every call, and the reference is kept so the source callbacks
        // and onPause can dismiss it.
        mSelectSourceBottomSheetFragment = QlcDocumentActivityUtils.createSelectSourceBottomSheetFragment(this)
        mSelectSourceBottomSheetFragment!!.show(parentFragmentManager, "select_source")
    }

    private fun dismissBottomSheetFragment() {
        mSelectSourceBottomSheetFragment?.dismiss()
    }

    override fun onSelectSourceCamera() {
        clickCapturePicture()
        dismissBottomSheetFragment()
    }

    override fun onSelectSourceGallery() {
        clickSelectDocumentFromGallery()
        dismissBottomSheetFragment()
    }

    override fun onSelectSourceCancel() {
        dismissBottomSheetFragment()
    }

    protected fun clickSelectDocumentFromGallery() {
        // The mode must be stored before any permission request, because the launcher callback
        // decides camera or gallery from it.
        entityDocumentViewModel.mIsCapturePicture = false
        // On Android 11 and above the gallery intent starts without checking
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            startIntent(true)
        } else {
            // For older versions, request permission to read files from the gallery
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // Permission already granted
                startIntent(true)
            } else {
                // Request permission
                if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    requestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                } else {
                    // When the system would show a rationale, the permission is requested again.
                    requestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
        }
    }

    protected fun clickCapturePicture() {
        // The mode is set before the CAMERA check for the same reason as in the gallery path.
        entityDocumentViewModel.mIsCapturePicture = true
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // Permission already granted
            startIntent(false)
        } else {
            // Request permission
            if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            } else {
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    private fun startIntent(isFromGallery: Boolean) {
        // The view model prepares the edited document and returns a file path. That path is
        // wrapped in a File and handed to the intent builder together with the mode.
        val path =
            entityDocumentViewModel.prepareQlcDocumentBeforePicking(requireContext(), requireActivity().applicationInfo.packageName, isFromGallery)
        val capturedDocument = File(path)
        val intent = QlcDocumentActivityUtils.getIntentToPickDocument(requireContext(), capturedDocument, isFromGallery, entityDocumentViewModel.fileProvider)
        // When no intent can be built, nothing is started and onDocumentPicked is never called.
        if (intent != null) {
            // These request codes are the ones onActivityResult checks before calling
            // onDocumentPicked.
            startActivityForResult(intent, if (isFromGallery) 8999 else 8998)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing always dismisses the sheet, so the user has to open it again to choose a source.
        if (mSelectSourceBottomSheetFragment != null) {
            dismissBottomSheetFragment()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This closes the instance opened in onCreate, and the realm field must not be used
        // afterwards.
        realm.close()
    }
}
