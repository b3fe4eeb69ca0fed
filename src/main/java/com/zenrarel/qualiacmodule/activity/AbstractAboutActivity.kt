/*
 * Builds an about screen showing the app label, the login entry point from cacheSource, a version
 * line and an underlined privacy-policy link, then sets up a tabbed pager. Subclasses supply the
 * ApplicationInfo and version string. onCreate inflates the binding before anything else, since
 * every later step writes into its views.
 */
package com.zenrarel.qualiacmodule.activity

import android.content.pm.ApplicationInfo
import android.graphics.Paint
import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.adapter.AboutPagerAdapter
import com.zenrarel.qualiacmodule.databinding.ActivityAboutBinding
import com.zenrarel.qualiacmodule.utils.IntentUtils
import com.zenrarel.qualiacmodule.utils.StringUtils

abstract class AbstractAboutActivity : BaseAbstractActivity() {

    private lateinit var binding: ActivityAboutBinding

    /**
     * Both abstract values are read during onCreate, so subclasses must have them ready by then.
     */
    protected abstract val appInfo: ApplicationInfo
    protected abstract val appVersion: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(appInfo) {
            // A labelRes of 0 means there is no label resource, so the non-localized label is
            // shown instead.
            binding.aboutAppName.text = if (labelRes == 0) nonLocalizedLabel.toString() else getString(labelRes)
        }
        binding.aboutServerUrl.text = cacheSource.loginEntryPoint
        binding.aboutVersion.text = StringUtils.getStringWithValue(getString(R.string.version_prefix), appVersion)
        with(binding.privacyPolicyUrl) {
            // OR-ing adds the underline while keeping the view's existing paint flags.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                // The link opens the view's displayed text as a URL, so that text must be a usable
                // URL.
                startActivity(IntentUtils.getActionViewIntentWithUrl(binding.privacyPolicyUrl.text.toString()))
            }
        }
        initTabLayout()
    }

    override fun getToolbarId() = R.id.tool_about

    override fun getToolbarTitle() = getString(R.string.about)

    private fun initTabLayout() {
        binding.aboutViewPager.adapter = AboutPagerAdapter(this)
        binding.aboutTabLayout.tabGravity = TabLayout.GRAVITY_FILL
        // Position 0 gets the libraries title and every other position gets services. attach()
        // then keeps the tabs and pager in sync.
        TabLayoutMediator(binding.aboutTabLayout, binding.aboutViewPager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.libraries else R.string.services)
        }.attach()
    }
}
