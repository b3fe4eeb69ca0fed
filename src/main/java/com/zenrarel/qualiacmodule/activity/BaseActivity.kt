package com.zenrarel.qualiacmodule.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Plain base for the library screens that manage their own toolbar and error dialogs.
 */
abstract class BaseActivity : AppCompatActivity()
