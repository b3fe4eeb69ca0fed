/*
 * Data binding adapters let `android:src` and `app:srcCompat` take a String, Uri, Drawable or Int
 * resource. Binding picks the overload from the bound expression's type.
 */
package com.zenrarel.qualiacmodule.utils.ui

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter

import kotlin.jvm.JvmStatic

object CgdBindingAdapters {

    @BindingAdapter("android:src")
    @JvmStatic
    fun setImageUri(view: ImageView, imageUri: String?) {
        // A null string clears the image, so Uri.parse only ever receives a non-null value.
        if (imageUri == null) {
            view.setImageURI(null)
        } else {
            view.setImageURI(Uri.parse(imageUri))
        }
    }

    @BindingAdapter("android:src")
    @JvmStatic
    fun setImageUri(view: ImageView, imageUri: Uri?) {
        view.setImageURI(imageUri)
    }

    @BindingAdapter("android:src")
    @JvmStatic
    fun setImageDrawable(view: ImageView, drawable: Drawable?) {
        view.setImageDrawable(drawable)
    }

    /**
     * This applies only to AppCompatImageView, where `app:srcCompat` is declared.
     */
    @BindingAdapter("app:srcCompat")
    @JvmStatic
    fun setImageDrawable(view: AppCompatImageView, drawable: Drawable?) {
        view.setImageDrawable(drawable)
    }

    @BindingAdapter("android:src")
    @JvmStatic
    fun setImageResource(imageView: ImageView, resource: Int){
        imageView.setImageResource(resource)
    }
}
