/*
 * Drives a paged onboarding screen: a ViewPager2 shows the items a subclass supplies, a row of dot
 * indicators tracks the current page and jumps to a page when tapped, and one action button either
 * advances or finishes. onCreate wires these in a fixed order, because the indicators need the
 * adapter's item count and highlighting needs the indicators already in place. Page changes from
 * swipes, dot taps or the button all reach the page change callback, which restyles the dots and
 * relabels the button. Subclasses supply the items and decide what happens at the end.
 */
package com.zenrarel.qualiacmodule.utils.ui.onboarding

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.databinding.ActivityOnBoardingBinding

abstract class CgdOnBoardingActivity() : AppCompatActivity() {

    private var _binding: ActivityOnBoardingBinding? = null
    /**
     * Throws if read before onCreate assigns the binding.
     */
    private val binding get() = _binding!!

    private lateinit var onBoardingAdapter: OnBoardingAdapter


    // ------------------------------------------------------------------------
    // Activity life cycle
    // ------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityOnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpOnBoardingAdapter()
        binding.onBoardingViewPager.adapter = onBoardingAdapter
        setUpOnBoardingIndicators()
        setUpAdapterOnPageChangedListener()
        // Sets the starting state for page 0, using the indicators added just above.
        setCurrentOnBoardingIndicator(0)

        setUpNextButtonClickListener()
    }


    // ------------------------------------------------------------------------
    // Private methods
    // ------------------------------------------------------------------------
    private fun setUpOnBoardingAdapter() {
        onBoardingAdapter = OnBoardingAdapter(onBoardingItems = getOnBoardingItems())
    }


    private fun setUpOnBoardingIndicators() {
        val indicators = arrayOfNulls<ImageView>(onBoardingAdapter.itemCount)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // setMargins takes pixels, so this spacing is not scaled by screen density.
        layoutParams.setMargins(8, 0, 16, 0)
        for (i in indicators.indices) {
            indicators[i] = ImageView(applicationContext)
            indicators[i]?.apply {
                setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.on_boarding_indicator_inactive))
                this@apply.layoutParams = layoutParams
                // Tapping a dot only changes the current page; the page change callback then
                // updates the dots and the button label.
                setOnClickListener {
                    binding.onBoardingViewPager.currentItem = i
                }

                binding.onBoardingIndicators.addView(this)
            }
        }
    }


    private fun setCurrentOnBoardingIndicator(position: Int) {
        val childCount = binding.onBoardingIndicators.childCount
        for (i in 0 until childCount) {
            // Assumes the indicator container holds only the ImageViews added in
            // setUpOnBoardingIndicators; any other child would fail this cast.
            val imageView = binding.onBoardingIndicators.getChildAt(i) as ImageView
            if (i == position) {
                imageView.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.on_boarding_indicator_active))
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.on_boarding_indicator_inactive))
            }
        }

        // With 3 items, position 2 shows the start label, while positions 0 and 1 show next.
        binding.onBoardingActionButton.text = if (position == onBoardingAdapter.itemCount - 1) getString(R.string.start) else getString(R.string.next)
    }


    private fun setUpAdapterOnPageChangedListener() {
        binding.onBoardingViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setCurrentOnBoardingIndicator(position)
            }
        })
    }


    private fun setUpNextButtonClickListener() {
        binding.onBoardingActionButton.setOnClickListener {
            // With 3 items at position 2, the check 3 < 3 fails, so the button ends the onboarding
            // instead of moving on.
            if (binding.onBoardingViewPager.currentItem + 1 < onBoardingAdapter.itemCount) {
                binding.onBoardingViewPager.currentItem = binding.onBoardingViewPager.currentItem + 1
            } else {
                onFinishOnBoarding()
            }
        }
    }

    // ------------------------------------------------------------------------
    // Abstract methods
    // ------------------------------------------------------------------------
    abstract fun getOnBoardingItems() : List<OnBoardingItem>

    abstract fun onFinishOnBoarding()

}
