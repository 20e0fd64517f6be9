/*
 * A two-button confirm dialog whose whole content lives in fields of the fragment instance.
 * Builder creates one instance, writes each option straight into its fields and records the
 * activity; build() returns that same instance, and show(tag) uses the recorded activity.
 * onCreateView then copies the fields into the inflated layout, so options must be set before the
 * dialog is shown.
 */
package com.braberio.watermelon.control.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.braberio.watermelon.control.databinding.DialogCommonAppBinding

/**
 * The app's two-button dialog (title, message, left and right button) on the dialog_common_app
 * layout. Built with [Builder], shown under a tag and closed by that tag with [dismiss].
 */
class AppCommonDialog : DialogFragment() {

    private var title: CharSequence? = null
    private var message: CharSequence? = null
    /**
     * Null keeps the layout's own text color; positiveColor works the same way.
     */
    private var messageColor: Int? = null
    private var messageCenter = false
    private var negativeText: CharSequence? = null
    private var negativeClick: ((View) -> Unit)? = null
    private var positiveText: CharSequence? = null
    private var positiveColor: Int? = null
    private var positiveClick: ((View) -> Unit)? = null
    @DrawableRes
    private var backgroundRes: Int? = null
    /**
     * Set only by Builder; an instance created any other way has none, and show(tag) then does
     * nothing.
     */
    private var hostActivity: FragmentActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Contents and callbacks are held only in memory; a recreated instance has neither.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogCommonAppBinding.inflate(inflater, container, false)
        // Clears the window's default background so only the layout's own background, or
        // backgroundRes, is seen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        backgroundRes?.let { binding.rootFrame.setBackgroundResource(it) }
        binding.tvTitle.text = title
        binding.tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvSubtitle.text = message
        messageColor?.let { binding.tvSubtitle.setTextColor(it) }
        if (messageCenter) binding.tvSubtitle.gravity = Gravity.CENTER
        binding.btnLeft.text = negativeText
        // A button is shown only when its text was given; unlike the title, an empty text still
        // shows it.
        binding.btnLeft.visibility = if (negativeText == null) View.GONE else View.VISIBLE
        // invoke returns Unit, which is never null, so the dismiss after ?: runs only when no
        // callback is set. Builder always sets a callback together with the text, so the callback
        // of a visible button must close the dialog itself if it should close.
        binding.btnLeft.setOnClickListener { v -> negativeClick?.invoke(v) ?: dismissAllowingStateLoss() }
        binding.btnRight.text = positiveText
        binding.btnRight.visibility = if (positiveText == null) View.GONE else View.VISIBLE
        positiveColor?.let { binding.btnRight.setTextColor(it) }
        binding.btnRight.setOnClickListener { v -> positiveClick?.invoke(v) ?: dismissAllowingStateLoss() }
        return binding.root
    }

    /** Shows the dialog on its activity under [tag]; an open dialog with that tag is replaced. */
    fun show(tag: String) {
        val activity = hostActivity ?: return
        val fm = activity.supportFragmentManager
        // A commit after the state is saved would throw IllegalStateException, so the show is
        // dropped instead.
        if (fm.isStateSaved) return
        (fm.findFragmentByTag(tag) as? DialogFragment)?.dismissAllowingStateLoss()
        show(fm, tag)
    }

    class Builder(private val activity: FragmentActivity) {
        /**
         * The builder fills this one instance directly; calling build() twice returns the same
         * dialog.
         */
        private val dialog = AppCommonDialog().also { it.hostActivity = activity }

        fun title(text: CharSequence): Builder = apply { dialog.title = text }

        /**
         * Passing a null color also clears a color set by an earlier call.
         */
        fun message(text: CharSequence, color: Int? = null): Builder = apply {
            dialog.message = text
            dialog.messageColor = color
        }

        fun messageCenter(center: Boolean): Builder = apply { dialog.messageCenter = center }

        fun negativeButton(text: CharSequence, onClick: (View) -> Unit): Builder = apply {
            dialog.negativeText = text
            dialog.negativeClick = onClick
        }

        fun positiveButton(text: CharSequence, color: Int? = null, onClick: (View) -> Unit): Builder = apply {
            dialog.positiveText = text
            dialog.positiveColor = color
            dialog.positiveClick = onClick
        }

        fun background(@DrawableRes res: Int): Builder = apply { dialog.backgroundRes = res }

        fun build(): AppCommonDialog = dialog
    }

    companion object {
        /** Closes the dialog shown under [tag] on [activity], if any. */
        fun dismiss(activity: FragmentActivity, tag: String) {
            (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }
}
