/*
 * A dialog fragment that lets the user pick one of two payment types and passes the chosen code to
 * a callback on confirm. The nested Builder sets that callback and checks the activity and
 * fragment manager state. It also refuses to show a second copy under the same tag, and only then
 * shows a new instance. onCreateDialog inflates the layout and wires the two rows and two buttons.
 * It must assign both radio images before it calls selectPayType, because that method writes to
 * them. The selected code lives in payType, which starts as the WeChat value and is what confirm
 * hands on.
 */
package com.braberio.watermelon.control.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.braberio.watermelon.control.R

/**
 * 支付方式选择弹窗
 */
class PayTypeSelectDialog : DialogFragment() {

    companion object {
        /**
         * These two codes are the only values the row clicks pass to selectPayType, and so what
         * the listener receives on confirm.
         */
        const val PAY_TYPE_WECHAT = 2  // 微信支付
        const val PAY_TYPE_ALIPAY = 3  // 支付宝支付
        const val TAG = "PayTypeSelectDialog"
    }

    /**
     * Only the Builder sets this, and it is not saved in the arguments or state, so an instance
     * recreated by the system has it null.
     */
    private var listener: ((payType: Int) -> Unit)? = null
    private var payType: Int = PAY_TYPE_WECHAT  // 默认微信支付
    private lateinit var wechatRadio: ImageView
    private lateinit var alipayRadio: ImageView

    private fun onWechatClick(view: View) {
        selectPayType(PAY_TYPE_WECHAT)
    }

    private fun onAlipayClick(view: View) {
        selectPayType(PAY_TYPE_ALIPAY)
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        // The dismissal is requested before the callback runs; the state-loss variant does not
        // throw if the activity has already saved its state.
        dismissAllowingStateLoss()
        listener?.invoke(payType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system, the dialog has lost its listener and its confirm would reach no
        // caller, so it closes; the player renews again.
        if (savedInstanceState != null && listener == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // Inflated with no parent, because the AlertDialog below becomes the view's host through
        // setView.
        val rootView = LayoutInflater.from(context).inflate(R.layout.privilio_dialog_pay_type_select, null, false)
        val layoutWechat = rootView.findViewById<LinearLayout>(R.id.layout_pay_wechat)

        layoutWechat.setOnClickListener { onWechatClick(it) }
        rootView.findViewById<LinearLayout>(R.id.layout_pay_alipay).setOnClickListener {  onAlipayClick(it)  }
        // Both radio fields must be assigned here, before selectPayType runs a few lines down, or
        // the lateinit access throws.
        wechatRadio = rootView.findViewById<ImageView>(R.id.iv_radio_wechat)
        alipayRadio =  rootView.findViewById<ImageView>(R.id.iv_radio_alipay)
        rootView.findViewById<View>(R.id.btn_pay_cancel).setOnClickListener {  onCancelClick(it)  }
        rootView.findViewById<View>(R.id.btn_pay_confirm).setOnClickListener {  onConfirmClick(it) }

        // 初始化选择状态
        selectPayType(payType)

        val dialog = AlertDialog.Builder(context)
            .setView(rootView)
            .create()
        // Tapping outside or pressing back closes the dialog without calling the listener, the
        // same outcome as the cancel button.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so its look is set here; the transparent background lets
        // only the inflated layout's own shape show, centred and wrap-sized.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0.6f)
            setGravity(Gravity.CENTER)
            val params = attributes
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
        }
    }

    /**
     * 选择支付方式
     */
     fun selectPayType(type: Int) {
        // Public, but calling it before onCreateDialog has assigned the radio views throws
        // UninitializedPropertyAccessException.
        payType = type
        // Any value other than the WeChat code selects the Alipay row, so 3 and any other int both
        // mark Alipay.
        val isWechat = type == PAY_TYPE_WECHAT
        wechatRadio.isSelected = isWechat
        alipayRadio.isSelected = !isWechat
    }

    class Builder(private val activity: FragmentActivity) {
        private var listener: ((payType: Int) -> Unit)? = null

        fun setListener(listener: (payType: Int) -> Unit): Builder {
            this.listener = listener
            return this
        }

        fun show(tag: String = TAG) {
            // Showing on a finishing or destroyed activity, or through a destroyed manager, is
            // skipped with no error and no callback.
            if (activity.isFinishing || activity.isDestroyed) return
            val fm = activity.supportFragmentManager
            if (fm.isDestroyed) return
            // If a fragment with this tag already exists, the call returns and this Builder's
            // listener is attached to nothing.
            if (fm.findFragmentByTag(tag) != null) return

            PayTypeSelectDialog().apply {
                // The listener is copied before show so that it is in place when the fragment is
                // created.
                listener = this@Builder.listener
                show(fm, tag)
            }
        }
    }
}
