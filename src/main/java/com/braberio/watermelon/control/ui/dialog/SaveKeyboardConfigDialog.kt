/*
 * A full-screen popup that hosts a SaveKeyboardConfigFragment, passing it the keyboard name and
 * config text. onCreate adds the fragment to the activity's back stack under the fragment's class
 * name. onDismiss removes it again, by popping that entry or, once state is saved, by a direct
 * removal. The fragment reports a save through DialogListener, which dismisses the popup and so
 * triggers the removal. The context must be a FragmentActivity, because both hooks cast it.
 */
package com.braberio.watermelon.control.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.braberio.watermelon.control.R
import com.braberio.watermelon.control.ui.fragment.SaveKeyboardConfigFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * 保存自定义键盘配置的弹窗
 * @param context
 * @param keyboardName String：自定义键盘的名称
 * @param keyboardConfig String：自定义键盘配置内容
 */
@SuppressLint("ViewConstructor")
class SaveKeyboardConfigDialog(
    context: Context,
    private val keyboardName: String,
    private val keyboardConfig: String
) : FullScreenPopupView(context) {

    /**
     * This is assigned in onCreate and removed in onDismiss, so onDismiss relies on onCreate having run first.
     */
    private lateinit var fragment: SaveKeyboardConfigFragment

    override fun onCreate() {
        fragment = SaveKeyboardConfigFragment.newInstance(keyboardName, keyboardConfig)
        // Saving calls dismiss() on this popup.
        fragment.setDialogListener(object : DialogListener { override fun onSaved() { dismiss() } })
        val activity = context as FragmentActivity
        val fm = activity.supportFragmentManager
        // replace clears any fragment already in the frame_layout container; the back stack name
        // given here is the one onDismiss pops by.
        fm.beginTransaction()
            .replace(R.id.frame_layout, fragment)
            .setReorderingAllowed(true)
            .addToBackStack(SaveKeyboardConfigFragment::class.java.simpleName)
            .commit()
    }

    override fun onDismiss() {
        val activity = context as FragmentActivity
        val fm = activity.supportFragmentManager
        // Popping the back stack after state is saved throws IllegalStateException, so a plain
        // removal that tolerates state loss is used instead.
        if (fm.isStateSaved) {
            fm.beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss()
        } else {
            // POP_BACK_STACK_INCLUSIVE pops the named entry itself along with every entry above
            // it.
            fm.popBackStack(SaveKeyboardConfigFragment::class.java.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_frame_layout
    }

    interface DialogListener {
        fun onSaved()
    }

    companion object {
        /**
         * Back press and outside taps do not close the popup, so closing comes from the fragment's
         * save callback or an explicit dismiss.
         */
        fun show(context: Context, keyboardName: String, keyboardConfig: String) {
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isViewMode(true)
                .hasShadowBg(false)
                .hasStatusBar(true)
                .asCustom(SaveKeyboardConfigDialog(context, keyboardName, keyboardConfig))
                .show()
        }
    }
}
