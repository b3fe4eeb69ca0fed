/*
 * Backs the profile screen: the biometric-unlock flag, logout, and a debug log recording that can
 * be started, stopped and sent. Logout launches cleanup of cached document files and HTTPS
 * certificates. It then either reports that the app can log out directly or, for the "PASSEPORT"
 * auth type, publishes a one-shot logout URI on logoutUri. Log recording keeps a logcat child
 * process in logcatProcess and the log file path in CacheSource, so every log method acts on the
 * same stored file.
 */
package com.zenrarel.qualiacmodule.ui.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zenrarel.qualiacmodule.data.cache.CacheSource
import com.zenrarel.qualiacmodule.data.repository.DefaultAuthenticateRepository
import com.zenrarel.qualiacmodule.model.QlcDocumentManager
import com.zenrarel.qualiacmodule.pojo.StatusResponse
import com.zenrarel.qualiacmodule.pojo.foundationsMobile.MobileAuthenticationBody
import com.zenrarel.qualiacmodule.services.ServiceManager
import com.zenrarel.qualiacmodule.utils.FileUtils
import com.zenrarel.qualiacmodule.utils.logs.QlcLogUtils
import com.zenrarel.qualiacmodule.utils.network.Resource
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.realm.Realm
import java.io.File
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The cache directory and package name are assisted arguments passed through
 * ProfileViewModelFactory; the cache and the lazily created repository come from injection.
 */
class ProfileViewModel @AssistedInject constructor(
  private val cacheSource: CacheSource,
  private val authenticateRepository: dagger.Lazy<DefaultAuthenticateRepository>,
  @Assisted private val externalCacheDir: File?,
  @Assisted private val packageName: String
) : ViewModel() {

  val biometricUnlockEnabled: LiveData<Boolean>
    get() = _biometricUnlockEnabled

  fun saveBiometricEnabled(enabled: Boolean) {
    cacheSource.saveBiometricUnlockEnabled(enabled)
  }

  fun logoutOnPremiseObserver(): LiveData<Resource<StatusResponse>> {
    // The username falls back from the account code to the login hint, and to an empty string when
    // both are null.
    val username = cacheSource.userAccountCode ?: cacheSource.getLoginHint() ?: ""
    val params = MobileAuthenticationBody.InitMobileDeviceByUserParams.setUpBody(username, null, true)!!
    return authenticateRepository.get().logout(params)
  }

  fun attemptLogoutApp(): Boolean {
    viewModelScope.launch {
      FileUtils.clearQlcDocumentFiles(externalCacheDir, packageName)
      removeHttpsCertificates()
    }
    // The cleanup above is launched in viewModelScope and not awaited. "PASSEPORT" returns false
    // because logout then goes through the URI published on logoutUri; any other auth type returns
    // true.
    return if (cacheSource.getAuthType() == "PASSEPORT") {
      attemptLogoutSSO()
      false
    } else
      true
  }

  private val _logoutUri = MutableLiveData<Uri?>(null)
  /**
   * Read once from the cache at construction; saveBiometricEnabled writes only to the cache.
   */
  private val _biometricUnlockEnabled = MutableLiveData(cacheSource.getIfBiometricUnlockEnabled())
  val logoutUri: LiveData<Uri?>
    get() = _logoutUri

  private fun attemptLogoutSSO() {
    if (cacheSource.getAuthType() == "PASSEPORT") {
      // setValue notifies active observers before it returns, so resetting to null right after
      // delivers the URI once and keeps it from being replayed to observers that attach later.
      _logoutUri.value = buildLogoutUri()
      _logoutUri.value = null
    }
  }

  private fun buildLogoutUri(): Uri? {
    val loginEntryPoint = cacheSource.loginEntryPoint

    return if(loginEntryPoint != null) {
      // Example: an entry point containing "integration" selects the integration redirect and the
      // test sign-in host; any other non-null entry point selects the production pair.
      val isIntegrationUrl = loginEntryPoint.contains("integration")
      val ultimateLogoutUrl = if (isIntegrationUrl) {
        "https://portal-integration.example/psm/logout"
      } else {
        "https://portal.example/psm/logout"
      }
      val baseSignInB2CUrl = if (isIntegrationUrl) {
        "https://auth-test.example/"
      } else {
        "https://auth.example/"
      }
      Uri.parse(baseSignInB2CUrl)
          .buildUpon()
          .appendPath("YOUR_TENANT_ID")
          .appendPath("oauth2")
          .appendPath("v2.0")
          .appendPath("logout")
          .appendQueryParameter("p", "b2c_1a_signinoidc")
          .appendQueryParameter("post_logout_redirect_uri", ultimateLogoutUrl)
          .build()
    } else {
      null
    }
  }

  fun isDebugModeEnabled(): Boolean {
    return cacheSource.isDebugModeEnabled
  }

  private var logcatProcess: Process? = null

  fun startRecordingLogs() {
    cacheSource.updateDebugModeEnabled(true)

    // A stored path is reused only while its file exists; after deleteLogFileIfExpired or
    // stopRecordingLogs removes the file, a new one is created and its path saved.
    var currentLogsFile = getDebugLogsFile()

    if (currentLogsFile == null || !currentLogsFile.exists()) {
      currentLogsFile = QlcLogUtils.createLogsFile(externalCacheDir, packageName)
      cacheSource.saveDebugLogsFilePath(currentLogsFile.absolutePath)
    }
    // logcat writes to the file (-f), rotates it at 10000 KB (-r) and keeps one rotated file (-n).
    val command = "logcat -f ${currentLogsFile.absolutePath} -r 10000 -n 1"
    // The previous process is destroyed first, so this view model runs at most one logcat writer.
    logcatProcess?.destroy()
    logcatProcess = Runtime.getRuntime().exec(command)
  }

  private fun getDebugLogsFile(): File? {
    val filePath = cacheSource.getDebugLogsFilePath()
    return if (filePath != null) File(filePath) else null
  }

  @Throws(Exception::class)
  fun getSendFileIntent(context: Context): Intent? {
    val file = getDebugLogsFile()
    return QlcLogUtils.sendLogFileByMail(context, file)
  }

  fun stopRecordingLogs() {
    val debugTree = Timber.forest()
        .firstOrNull { it is Timber.DebugTree }
    if (debugTree != null) {
      Timber.uproot(debugTree)
    }

    cacheSource.updateDebugModeEnabled(false)
    logcatProcess?.destroy()
    logcatProcess = null
    val localFile = getDebugLogsFile()
    if (localFile != null) {
      if (localFile.exists()) {
        localFile.delete()
      }
      // logcat -c clears the device log buffer; it runs only when a log path was stored.
      Runtime.getRuntime()
          .exec("logcat -c")
    }
  }

  fun deleteLogFileIfExpired() {
    val file = getDebugLogsFile()
    // Only the file is removed; its path stays stored, and startRecordingLogs then creates a new
    // file.
    if (file != null && QlcLogUtils.isLogFileExpired(file) && file.exists()) file.delete()
  }

  private fun removeHttpsCertificates() {
    val realm = Realm.getDefaultInstance()
    // Failures from clearing documents propagate to the launching coroutine, while failures from
    // certificate removal are only logged.
    QlcDocumentManager.clearDocuments(realm)
    try {
      ServiceManager.removeHttpsCertificates(realm)
    } catch (e: Exception) {
      Timber.e(e)
    }
  }

  companion object {
    fun provideFactory(
        externalCacheDir: File?,
        packageName: String,
        assistedFactory: ProfileViewModelFactory
    ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(
          modelClass: Class<T>
      ): T = assistedFactory.create(externalCacheDir, packageName) as T
    }
  }
}
