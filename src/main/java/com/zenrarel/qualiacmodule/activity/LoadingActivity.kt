/*
 * Shows a loading screen with an icon, a main text and an optional secondary text taken from the
 * launching intent, and reveals its progress bar two seconds after each resume. It closes when an
 * OnLoadingFinish event arrives on the default EventBus and passes that event's resultCode back as
 * its activity result. It registers with the bus in onCreate and unregisters in onDestroy, so it
 * can only be closed this way while it exists.
 */
package com.zenrarel.qualiacmodule.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.zenrarel.qualiacmodule.databinding.BrivotraLoadingLayoutBinding
import com.zenrarel.qualiacmodule.event.loading.OnLoadingFinish
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoadingActivity : AppCompatActivity() {

    private lateinit var binding: BrivotraLoadingLayoutBinding

    companion object {
        const val KEY_EXTRA_ICON = "KEY_EXTRA_ICON"
        const val KEY_EXTRA_TEXT = "KEY_EXTRA_TEXT"
        const val KEY_EXTRA_SECONDARY_TEXT = "KEY_EXTRA_SECONDARY_TEXT"

        /**
         * The secondary text extra is written only when non-null, so onCreate can tell whether it
         * was given by checking whether the key is present.
         */
        fun getIntent(
            context: Context,
            icon: Int,
            loadingText: String,
            loadingSecondaryText: String?
        ): Intent {
            val intent = Intent(context, LoadingActivity::class.java
            ).apply {
                putExtra(KEY_EXTRA_ICON, icon)
                putExtra(KEY_EXTRA_TEXT, loadingText)
                loadingSecondaryText?.let { text -> putExtra(KEY_EXTRA_SECONDARY_TEXT, text) }
            }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BrivotraLoadingLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Launch event bus reception
        EventBus.getDefault().register(this)
        // Without extras the views keep their layout defaults and no icon is set.
        val extras: Bundle? = this.intent?.extras
        if (extras != null) {
            binding.brivotraLoadingText.text = extras.getString(KEY_EXTRA_TEXT)
            // The key's presence, not its value, decides the visibility: GONE removes the
            // secondary line from the layout rather than leaving an empty gap.
            if (extras.containsKey(KEY_EXTRA_SECONDARY_TEXT)) {
                binding.brivotraLoadingTextSecondary.visibility = View.VISIBLE
                binding.brivotraLoadingTextSecondary.text = extras.getString(KEY_EXTRA_SECONDARY_TEXT)
            } else {
                binding.brivotraLoadingTextSecondary.visibility = View.GONE
            }
            binding.brivotraLoadingIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    this, extras.getInt(
                        KEY_EXTRA_ICON
                    )
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Observable.timer emits on RxJava's computation scheduler by default, so observeOn moves
        // the visibility change onto the main thread, where views may be touched.
        Observable.timer(2000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.brivotraLoadingProgressBar.visibility = View.VISIBLE
            }
    }

    /**
     * MAIN delivery makes setResult and finish run on the UI thread whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadingFinish(event: OnLoadingFinish) {
        setResult(event.resultCode)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stop event bus reception
        EventBus.getDefault().unregister(this)
    }
}
