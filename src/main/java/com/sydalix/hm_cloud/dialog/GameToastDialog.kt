/*
 * Shows a brief full-screen overlay with a title, a subtitle and an optional icon, which closes
 * itself one second after each resume or when tapped. The nested Builder collects the texts and
 * icon, build creates the fragment and copies them into its public fields, and show adds that
 * fragment through the activity's fragment manager under a tag. build must run before show, or
 * show adds nothing. The companion hide dismisses whatever fragment sits under the class's simple
 * name, which is also the default tag of show.
 */
package com.sydalix.hm_cloud.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.sydalix.hm_cloud.R
import com.sydalix.hm_cloud.databinding.DialogGameToastBinding

class GameToastDialog : DialogFragment() {

    private lateinit var dataBinding: DialogGameToastBinding
    /**
     * These are read only once, in onViewCreated, so they must be set before the view is created;
     * changes made later never reach the views.
     */
    var title: String? = null
    var subtitle: String? = null
    var iconDrawable: Int? = null

    @SuppressLint("GestureBackNavigation")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        // Returning true for KEYCODE_BACK consumes both its down and up events, so the back key
        // never closes the overlay; only the timer, a tap or hide ends it.
        dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog exists at this point because DialogFragment builds it in onCreateDialog
        // before it asks for the view.
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_game_toast,
            container,
            false
        )
        return dataBinding.root
    }

    override fun onResume() {
        super.onResume()

        dialog?.run {
            // These legacy immersive flags are reapplied on every resume, on top of the
            // insets-controller call in onViewCreated.
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }

        // Each onResume posts another one-second dismissal; the state-loss variant lets it run
        // even after the activity has saved its state.
        dataBinding.root.postDelayed({
            dismissAllowingStateLoss()
        }, 1000)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                dimAmount = 0f
                flags = flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.run {
            // Lets the window lay out over the whole screen while the status and navigation bars
            // are hidden; on API 28 (P) and up it also extends into the short-edge display
            // cutouts.
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            WindowCompat.getInsetsController(this, decorView).run {
                hide(WindowInsetsCompat.Type.statusBars())
                hide(WindowInsetsCompat.Type.navigationBars())
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                this.attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
        dataBinding.root.setOnClickListener {
            dismiss()
        }
        dataBinding.tvTitle.text = title
        dataBinding.tvSubtitle.text = subtitle
        iconDrawable?.let { dataBinding.tvTitle.setDrawableLeft(it) }
    }

    class Builder(private val activity: FragmentActivity) {
        private var dialog: GameToastDialog? = null
        private var title: String? = null
        private var subTitle: String? = null
        private var drawable: Int? = null

        fun setTitle(title: String?) = apply { this.title = title }
        fun setSubTitle(subTitle: String?) = apply { this.subTitle = subTitle }
        fun setDrawable(drawable: Int) = apply { this.drawable = drawable }

        /**
         * Each call creates a new fragment, replacing any one kept earlier, and returns the
         * builder so show can be chained.
         */
        fun build(): Builder {
            dialog = GameToastDialog().also {
                it.title = this.title
            }
            dialog?.run {
                this.subtitle = subTitle
                this.iconDrawable = drawable
            }
            return this
        }

        /**
         * Looks up the tag first so that no second overlay is added under it; if build was never
         * called, dialog is null and nothing is added.
         */
        fun show(
            tag: String? = GameToastDialog::class.java.simpleName
        ) {
            val fm = activity.supportFragmentManager
            if (fm.isDestroyed) {
                LogUtils.e("FragmentManager has been destroyed")
                return
            }

            val ft = fm.beginTransaction()
            val prev = fm.findFragmentByTag(tag)
            if (prev != null) {
                ft.show(prev)
            } else {
                dialog?.let {
                    ft.add(it, tag).commitAllowingStateLoss()
                }
            }
        }
    }

    companion object {
        /**
         * This only finds an overlay shown under the default tag of Builder.show, so one shown
         * with a custom tag is not dismissed here; with no match, nothing happens.
         */
        fun hide(activity: FragmentActivity) {
            val fm = activity.supportFragmentManager
            if (fm.isDestroyed) {
                LogUtils.e("FragmentManager has been destroyed")
                return
            }
            (fm.findFragmentByTag(GameToastDialog::class.java.simpleName) as DialogFragment?)
                ?.dismissAllowingStateLoss()
        }
    }

}
