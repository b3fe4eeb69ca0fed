/*
 * Screen for the difficulty setting. It inflates a data-binding layout, hands it a view model
 * created through viewModels(), and makes the toolbar's navigation icon act as back. getIntent
 * builds the explicit intent the drawer base activity uses to open it.
 */
package com.zenrarel.qualiacmodule.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.zenrarel.qualiacmodule.databinding.ActivityDifficultyBinding
import com.zenrarel.qualiacmodule.viewmodel.DifficultyActivityViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class DifficultyActivity : Hilt_DifficultyActivity() {

    private lateinit var binding: ActivityDifficultyBinding
    private val viewModel: DifficultyActivityViewModel by viewModels()

    companion object {

        fun getIntent(context : Context) : Intent {
            return Intent(context, DifficultyActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDifficultyBinding.inflate(layoutInflater)
        // The view model is bound right after inflating, before the view is shown, so layout
        // expressions have it from the first draw.
        binding.viewModel = viewModel
        setContentView(binding.root)

        setUpToolbar()
    }

    private fun setUpToolbar() {
        binding.toolDifficulty.setNavigationOnClickListener {
            // Going through the dispatcher lets any registered back callbacks run before the
            // default back behavior.
            onBackPressedDispatcher.onBackPressed()
        }
    }

}
