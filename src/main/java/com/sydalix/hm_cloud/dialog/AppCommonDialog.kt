package com.sydalix.hm_cloud.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.sydalix.hm_cloud.R
import com.sydalix.hm_cloud.databinding.DialogCommonAppBinding
import com.sydalix.hm_cloud.databinding.DialogCommonAppBindingImpl

/**
 * The in-game two-button prompt (layout dialog_common_app): a title, an optional coloured
 * subtitle, and a left and a right button, each running its action. It is shown under a tag so
 * that [hideDialog] can close it from the code that opened it.
 */
class AppCommonDialog : DialogFragment() {

    private var title: String? = null
    private var subTitle: String? = null
    private var subTitleColor: Int? = null
    private var leftText: String? = null
    private var rightText: String? = null
    private var onLeft: (() -> Unit)? = null
    private var onRight: (() -> Unit)? = null
    private var hostActivity: FragmentActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Contents and callbacks are held only in memory; a recreated instance has neither.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.DialogTheme).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout name dialog_common_app is shared with the control module, whose binder
        // mapper answers for it first; this module's own binding is therefore made directly.
        val root = inflater.inflate(R.layout.dialog_common_app, container, false)
        val binding: DialogCommonAppBinding = DialogCommonAppBindingImpl(DataBindingUtil.getDefaultComponent(), root)
        binding.tvTitle.text = title ?: ""
        binding.tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvSubtitle.text = subTitle ?: ""
        binding.tvSubtitle.visibility = if (subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        subTitleColor?.let { binding.tvSubtitle.setTextColor(it) }
        binding.btnLeft.text = leftText ?: ""
        binding.btnLeft.visibility = if (leftText == null) View.GONE else View.VISIBLE
        binding.btnLeft.setOnClickListener { onLeft?.invoke() ?: dismissAllowingStateLoss() }
        binding.btnRight.text = rightText ?: ""
        binding.btnRight.visibility = if (rightText == null) View.GONE else View.VISIBLE
        binding.btnRight.setOnClickListener { onRight?.invoke() ?: dismissAllowingStateLoss() }
        return binding.root
    }

    fun show(tag: String = DEFAULT_TAG) {
        val activity = hostActivity ?: return
        if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) return
        hideDialog(activity, tag)
        show(activity.supportFragmentManager, tag)
    }

    class Builder(private val activity: FragmentActivity) {
        private val dialog = AppCommonDialog().also { it.hostActivity = activity }

        fun setTitle(title: String) = apply { dialog.title = title }

        fun setSubTitle(subTitle: String, color: Int) = apply {
            dialog.subTitle = subTitle
            dialog.subTitleColor = color
        }

        fun setLeftButton(text: String, action: () -> Unit) = apply {
            dialog.leftText = text
            dialog.onLeft = action
        }

        fun setRightButton(text: String, action: () -> Unit) = apply {
            dialog.rightText = text
            dialog.onRight = action
        }

        fun build(): AppCommonDialog = dialog
    }

    companion object {
        const val DEFAULT_TAG = "AppCommonDialog"

        /** Closes the prompt shown under [tag], if any. */
        fun hideDialog(activity: FragmentActivity, tag: String = DEFAULT_TAG) {
            (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }
}
