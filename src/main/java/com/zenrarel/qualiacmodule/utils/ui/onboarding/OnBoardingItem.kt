package com.zenrarel.qualiacmodule.utils.ui.onboarding

import androidx.annotation.DrawableRes

/**
 * One onboarding page: its title, its text and the drawable shown above them.
 */
data class OnBoardingItem(val title: String, val description: String, @DrawableRes val image: Int)
