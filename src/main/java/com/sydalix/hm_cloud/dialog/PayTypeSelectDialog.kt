/*
 * Lets the player choose between two payment types and reports the choice through a callback.
 * Builder.show declines to open when the activity is finishing or destroyed, or when a fragment
 * already holds the tag; otherwise it creates the dialog and hands it the callback directly.
 * onCreateDialog builds the content and wires the two rows to selectPayType, which updates
 * selectedPayType. It also wires the confirm button, which dismisses the dialog and passes
 * selectedPayType to the callback. Cancel, a touch outside and back close the dialog without
 * calling it.
 */
package com.sydalix.hm_cloud.dialog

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
import com.sydalix.hm_cloud.R

class PayTypeSelectDialog : DialogFragment() {

    private lateinit var layoutWechat: LinearLayout
    private lateinit var layoutAlipay: LinearLayout
    private lateinit var ivRadioWechat: ImageView
    private lateinit var ivRadioAlipay: ImageView

    /** 当前选中的支付方式 */
    private var selectedPayType = PAY_TYPE_WECHAT

    /** 确认回调，返回选中的支付方式 (2=微信, 3=支付宝) */
    private var onPayTypeSelected: ((payType: Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system, the dialog has lost its callback and its confirm would reach no
        // caller, so it closes; the player renews again.
        if (savedInstanceState != null && onPayTypeSelected == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = requireContext()
        // The view is inflated with no parent because AlertDialog.Builder.setView installs it;
        // selectPayType uses the four views found below, so it can only run after they are
        // assigned.
        val contentView = LayoutInflater.from(ctx).inflate(R.layout.hm_dialog_pay_type_select, null, false)

        layoutWechat = contentView.findViewById(R.id.layout_pay_wechat)
        layoutAlipay = contentView.findViewById(R.id.layout_pay_alipay)
        ivRadioWechat = contentView.findViewById(R.id.iv_radio_wechat)
        ivRadioAlipay = contentView.findViewById(R.id.iv_radio_alipay)

        layoutWechat.setOnClickListener { selectPayType(PAY_TYPE_WECHAT) }
        layoutAlipay.setOnClickListener { selectPayType(PAY_TYPE_ALIPAY) }
        contentView.findViewById<View>(R.id.btn_pay_cancel).setOnClickListener { dismissAllowingStateLoss() }
        contentView.findViewById<View>(R.id.btn_pay_confirm).setOnClickListener {
            dismissAllowingStateLoss()
            onPayTypeSelected?.invoke(selectedPayType)
        }

        // Syncs the radio icons with the stored value, which is PAY_TYPE_WECHAT on a fresh dialog,
        // so exactly one option shows as selected.
        selectPayType(selectedPayType)

        val dialog = AlertDialog.Builder(ctx)
            .setView(contentView)
            .create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        return dialog
    }

    /**
     * Any value other than PAY_TYPE_WECHAT marks the Alipay icon; for example, selectPayType(3)
     * sets the WeChat icon to false and the Alipay icon to true.
     */
    private fun selectPayType(payType: Int) {
        selectedPayType = payType
        ivRadioWechat.isSelected = payType == PAY_TYPE_WECHAT
        ivRadioAlipay.isSelected = payType != PAY_TYPE_WECHAT
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // A transparent window background lets the layout's own shape show; the screen behind
            // is dimmed to 0.6 and the dialog is sized to its content in the centre.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0.6f)
            setGravity(Gravity.CENTER)
            val layoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = layoutParams
        }
    }

    class Builder(private val activity: FragmentActivity) {

        private var onSelected: ((payType: Int) -> Unit)? = null

        fun setOnPayTypeSelected(listener: (payType: Int) -> Unit) = apply {
            this.onSelected = listener
        }

        fun show(tag: String = TAG) {
            // Each guard returns without a trace, so a call made after the activity ends, or while
            // a dialog holds the same tag, shows nothing and keeps the earlier callback.
            if (activity.isFinishing || activity.isDestroyed) return
            val fm = activity.supportFragmentManager
            if (fm.isDestroyed) return
            if (fm.findFragmentByTag(tag) != null) return

            PayTypeSelectDialog().apply {
                // The callback is stored in a field rather than in the arguments, so it is not
                // saved with the fragment; the check in onCreate depends on this.
                onPayTypeSelected = onSelected
            }.show(fm, tag)
        }
    }

    companion object {
        const val TAG = "PayTypeSelectDialog"
        const val PAY_TYPE_WECHAT = 2
        const val PAY_TYPE_ALIPAY = 3
    }
}
