/*
 * Shows two horizontal lists, one of gamepad layouts and one of keyboard layouts, each redrawn in
 * full from a copied snapshot whenever an update arrives. Attaching the view makes it the one that
 * the companion's update calls reach, through a weak reference, and fills both lists from
 * GameManager's current lists. Detaching clears that reference only if it still points here. Row
 * buttons call GameManager directly to put a layout in use or delete it, while edit and back go to
 * the listener. After a "useSuccess" update, the listener hears which layout now has use equal to
 * 1.
 */
package com.sydalix.hm_cloud.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydalix.hm_cloud.GameManager
import com.sydalix.hm_cloud.R
import com.sydalix.hm_cloud.adapter.ItemViewHolder
import com.sydalix.hm_cloud.databinding.ViewKeyboardListBinding
import com.sydalix.hm_cloud.model.ControllerInfo
import java.lang.ref.WeakReference

/**
 * The in-game list of gamepad and keyboard layouts (layout view_keyboard_list, one item_keyboard
 * row per layout): each row can be put in use, deleted (not the official one) or opened in the
 * editor. The layout observers report each change of GameManager's lists (addSuccess,
 * deleteSuccess, updateSuccess, useSuccess) through the companion to the list shown at the time.
 */
class KeyboardListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** What the screen does for the list: close it, edit a layout, apply the layout put in use. */
    interface Listener {
        fun onBack()
        fun onEdit(info: ControllerInfo)
        fun onUsed(info: ControllerInfo)
    }

    var listener: Listener? = null

    /**
     * These are copies made in showGamepads and showKeyboards, so later changes to the caller's
     * list do not show until the next update call.
     */
    var gamepads: List<ControllerInfo> = emptyList()
        private set
    var keyboards: List<ControllerInfo> = emptyList()
        private set
    /**
     * The action of the latest update to either list, for example "show" right after attaching.
     */
    var lastAction: String? = null
        private set

    private val dataBinding: ViewKeyboardListBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_keyboard_list, this, true
    )
    /**
     * Each adapter reads its list through the lambda on every call, so replacing gamepads or
     * keyboards and notifying is enough to redraw; neither adapter keeps its own copy.
     */
    private val gamepadAdapter = ListAdapter { gamepads }
    private val keyboardAdapter = ListAdapter { keyboards }

    init {
        dataBinding.gamepadList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        dataBinding.gamepadList.adapter = gamepadAdapter
        dataBinding.keyboardList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        dataBinding.keyboardList.adapter = keyboardAdapter
        dataBinding.backIcon.setOnClickListener { listener?.onBack() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only the most recently attached list gets companion updates; an earlier one that is
        // still attached stops hearing them.
        shown = WeakReference(this)
        showGamepads(GameManager.gamepadList, "show")
        showKeyboards(GameManager.keyboardList, "show")
    }

    override fun onDetachedFromWindow() {
        // The identity check keeps a list detached after a newer one was attached from unhooking
        // the newer one.
        if (shown?.get() === this) shown = null
        super.onDetachedFromWindow()
    }

    fun showGamepads(list: List<ControllerInfo>, action: String) {
        gamepads = list.toList()
        lastAction = action
        gamepadAdapter.notifyDataSetChanged()
        // Only a "useSuccess" update reports a layout in use; if no layout has use equal to 1, or
        // there is no listener, nothing is called.
        if (action == "useSuccess") gamepads.firstOrNull { it.use == 1 }?.let { listener?.onUsed(it) }
    }

    fun showKeyboards(list: List<ControllerInfo>, action: String) {
        keyboards = list.toList()
        lastAction = action
        keyboardAdapter.notifyDataSetChanged()
        if (action == "useSuccess") keyboards.firstOrNull { it.use == 1 }?.let { listener?.onUsed(it) }
    }

    private inner class ListAdapter(private val items: () -> List<ControllerInfo>) : RecyclerView.Adapter<ItemViewHolder>() {
        override fun getItemCount(): Int = items().size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
            ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_keyboard, parent, false))

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val info = items()[position]
            // Anything but true, including null, counts as a user layout: no official label and no
            // sign, and the delete button shows.
            val official = info.official == true
            // Every visibility and text is set on each bind because row holders are reused for
            // other positions.
            holder.keyboardInfoLayout.visibility = View.VISIBLE
            holder.emptyLayout.visibility = View.GONE
            holder.name.text = info.name ?: ""
            holder.sharerName.text = if (official) "官方" else ""
            holder.signImage.visibility = if (official) View.VISIBLE else View.GONE
            holder.deleteButton.visibility = if (official) View.GONE else View.VISIBLE
            holder.useButton.isSelected = info.use == 1
            holder.useButton.text = if (info.use == 1) "使用中" else "使用"
            // Each lambda captures the info bound for this row; a tap on the layout already in use
            // does nothing.
            holder.useButton.setOnClickListener { if (info.use != 1) GameManager.useKeyboardConfig(info) }
            holder.deleteButton.setOnClickListener { GameManager.deleteKeyboardConfig(info) }
            holder.editButton.text = "编辑"
            holder.editButton.setOnClickListener { listener?.onEdit(info) }
        }
    }

    companion object {
        /**
         * Shared by all instances and held weakly, so a removed list can be collected even while
         * still referenced here.
         */
        private var shown: WeakReference<KeyboardListView>? = null

        /**
         * Does nothing when no list is attached; showGamepads copies the list, so the caller may
         * keep changing it.
         */
        fun updateGamePad(list: MutableList<ControllerInfo>, action: String) {
            shown?.get()?.showGamepads(list, action)
        }

        fun updateKeyboard(list: MutableList<ControllerInfo>, action: String) {
            shown?.get()?.showKeyboards(list, action)
        }
    }
}
