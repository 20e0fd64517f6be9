/*
 * A key slot view: it inflates its own layout into itself and shows whatever KeyInfo is assigned
 * to data. Assigning a key sets its label, using fixed labels for the five mouse types, and shows
 * the delete icon; assigning null clears the label and hides the icon.
 */
package com.sydalix.hm_cloud.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.sydalix.hm_cloud.R
import com.sydalix.hm_cloud.databinding.ViewEditKeyBinding
import com.sydalix.hm_cloud.model.KeyInfo

class EditKeyView @JvmOverloads constructor(

    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * The null initializer writes the backing field without running the setter, so the label and
     * icon keep their layout defaults until data is first assigned.
     */
    var data: KeyInfo? = null
        @SuppressLint("SetTextI18n")
        set(value) {
            if (value != null) {
                // Mouse key types get a fixed label, all others show their own text
                val txt = when (value.type) {
                    "kb-mouse-lt" ->
                        "左击"
                    "kb-mouse-md" ->
                        "中键"
                    "kb-mouse-rt" ->
                        "右击"
                    "kb-mouse-up" ->
                        "上滚"
                    "kb-mouse-down" ->
                        "下滚"
                    else -> {
                        // A key with null text gets an empty label.
                        value.text ?: ""
                    }
                }
                dataBinding.nameText.text = txt
                dataBinding.deleteIcon.visibility = View.VISIBLE
            } else {
                dataBinding.nameText.text = ""
                // INVISIBLE still takes up layout space, so clearing the slot leaves its size
                // unchanged.
                dataBinding.deleteIcon.visibility = View.INVISIBLE
            }
            field = value
        }

    /**
     * Passing true attaches the inflated layout as a child of this FrameLayout.
     */
    private val dataBinding: ViewEditKeyBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_edit_key,
        this,
        true
    )
}
