/*
 * Settings screen with a single OCR switch that is stored in shared preferences under
 * KEY_SHARED_PREFERENCES_USE_OCR. The stored value is read once, when the activity is constructed.
 * onResume resets the switch to that value, and the save button is enabled only while the switch
 * differs from it. Saving writes the new value synchronously and finishes with a result code that
 * tells the caller whether OCR is now on or off.
 */
package com.zenrarel.qdf.expensereports.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent

import com.google.android.material.switchmaterial.SwitchMaterial
import com.zenrarel.qdf.expensereports.ExpensesReportConstants.RESULT_CODE_OCR_DISABLED
import com.zenrarel.qdf.expensereports.ExpensesReportConstants.RESULT_CODE_OCR_ENABLED
import com.zenrarel.qdf.expensereports.R
import com.zenrarel.qualiacmodule.activity.AbstractSettingsActivity
import com.zenrarel.qualiacmodule.exceptions.QlcServiceFunctionalException
import com.zenrarel.qualiacmodule.exceptions.QlcServiceTechnicalException
import com.zenrarel.qualiacmodule.manager.ZenrarelSharedPreferencesManager

import timber.log.Timber

class SettingsActivity : AbstractSettingsActivity() {

    companion object {

        fun getIntent(context: Context): Intent {
            return Intent(context, SettingsActivity::class.java)
        }
    }

    /**
     * This value is read once, when the object is built; saving the setting does not update it.
     */
    private val initialOCRSettingValue = ZenrarelSharedPreferencesManager.getInstance(this).getBoolean(
        "KEY_SHARED_PREFERENCES_USE_OCR"
    )

    override fun logCrashlyticsServiceError(e: QlcServiceFunctionalException) {
        Timber.e(e, e.toString())
    }

    override fun logCrashlyticsTechnicalError(e: QlcServiceTechnicalException) {
        Timber.e(e, e.toString())
    }

    override fun getSettingsLayoutId(): Int = R.layout.settings_layout

    override fun hasSettings(): Boolean = true

    @SuppressLint("ApplySharedPref")
    override fun onClickSaveSettings() {
        // edit, put and commit run in that order on the manager. commit writes synchronously, so
        // the value is stored before the result is set and the activity finishes.
        ZenrarelSharedPreferencesManager.getInstance(this).apply {
            edit()
            val ocrChecked: Boolean = getSwitch().isChecked
            put("KEY_SHARED_PREFERENCES_USE_OCR", getSwitch().isChecked)
            commit()
            // result codes: 8005 OCR enabled, 8006 OCR disabled
            setResult(if (ocrChecked) RESULT_CODE_OCR_ENABLED else RESULT_CODE_OCR_DISABLED)
            finish()
        }
    }

    /**
     * The !! throws if the current layout has no view with this id.
     */
    private fun getSwitch(): SwitchMaterial = findViewById(R.id.settigns_enable_ocr_switch)!!

    override fun onResume() {
        super.onResume()
        getSwitch().apply {
            // Every resume restores the stored value, so a change that was not saved is discarded
            // when the screen comes back.
            isChecked = initialOCRSettingValue
            setUpButtonSaveSettingsState(initialOCRSettingValue)
            setOnCheckedChangeListener { _, isChecked -> setUpButtonSaveSettingsState(isChecked) }
        }
    }

    private fun setUpButtonSaveSettingsState(isChecked: Boolean) {
        // Example: if the stored value is true, turning the switch off enables Save, and turning
        // it back on disables Save again.
        btnSaveSettings.isEnabled = (initialOCRSettingValue != isChecked)
    }

}
