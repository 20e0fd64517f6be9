/*
 * Builds and runs a draggable overlay control panel that is inflated once, added to a host
 * ViewGroup and kept inside a movable rectangle of screen bounds. initViews must run first: it
 * binds the child views, sets which menu rows show, attaches the layout listener and installs one
 * touch handler per interactive view. After that, updateLayoutPosition places the panel on its
 * first measured layout and snaps it to an edge when its width changes, and touch handlers drag
 * it, snap it on release or route short taps to onButtonClick. onButtonClick toggles the side menu
 * or forwards the tap to the listener, and updateFps and updateTimeout refresh the stats shown in
 * the panel.
 */
package com.braberio.watermelon.control.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TouchUtils
import com.braberio.watermelon.control.R

import me.jessyan.autosize.utils.AutoSizeUtils

@SuppressLint("NewApi")
class MobileirdcFloatViewUtils(context: Context, private val rootView: ViewGroup, private var listener: MobileirdcFloatViewUtilsListener? = null) {
    private val context = context

    /**
     * Callbacks for the menu rows; each is invoked from onButtonClick, and nothing is reported
     * when listener is null.
     */
    interface MobileirdcFloatViewUtilsListener {
        fun onBackClick()
        fun onSettingClick()
        fun onKeyboardClick()
        fun onArchiveClick()
        fun onRepairClick(context: Context)
        fun onHangUpClick()
    }

    private lateinit var controlButton: ViewGroup
    private lateinit var rightArea: ViewGroup
    private lateinit var rttShowArea: ViewGroup
    private lateinit var imageViewFloatView: ImageView
    private lateinit var tvFps: TextView
    private lateinit var tvFloatTimeoutUtil: TextView
    private lateinit var tvFloatTimeout: TextView
    private lateinit var layoutDelay: View
    private lateinit var signalStrength: ImageView
    private lateinit var layoutSetting: View
    private lateinit var layoutKeyboard: View
    private lateinit var layoutArchive: View
    private lateinit var textViewFps: TextView
    private lateinit var layoutRepair: View
    private lateinit var layoutHangUp: View

    private lateinit var viewLine1: View
    private lateinit var viewLine2: View
    private lateinit var viewLine3: View
    private lateinit var viewLine4: View
    private lateinit var viewLine5: View
    private lateinit var viewLine6: View

    /**
     * Last latency tier applied by updateTimeout, from 1 to 4; the start value 0 matches no tier,
     * so the first updateTimeout call always repaints.
     */
    private var repairLayoutVisible = 0

    /**
     * Each optional row is hidden together with the divider line paired with it, so rows and
     * separators stay in step.
     */
    fun setRepairLayoutVisible(isVisible: Boolean) {
        layoutRepair.isGone = !isVisible
        viewLine1.isGone = !isVisible
    }

    fun setSettingVisible(isVisible: Boolean) {
        layoutSetting.isGone = !isVisible
        viewLine2.isGone = !isVisible
    }

    /**
     * When true the right area is hidden; toggleExpanded shows it and flips this to false.
     */
    private var isExpand = true

    private var laidOut = false
    /**
     * Inflated on first access through floatView with no parent, so the instance is shared by
     * initViews, the listeners and every positioning call.
     */
    private val floatViewLazy = lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_float_view_mobileirdc, null)
    }
    /**
     * Runs on every layout pass of the panel until removeLayoutListener detaches it.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { updateLayoutPosition() }
    /**
     * -1 is the "not resolved yet" marker for these four bounds; the getters below replace it
     * lazily.
     */
    private var screenWidth = -1F
    private var screenHeight = -1F
    private var minX = -1F
    private var minY = -1F

    /**
     * Receives the snap target from animateToEdge; when isExpand is true it shows the right area
     * only if finalX equals 0 and hides it otherwise.
     */
    private fun restoreRightArea(finalX: Any) {
        if (isExpand) setRightAreaVisible(finalX == 0)
    }

    /**
     * The view tag holds the width seen on the last handled layout, so a null tag means the panel
     * has never been placed.
     */
    private fun updateLayoutPosition() {
        laidOut = true
        val tag = floatView.tag
        val floatViewWidth = floatView.width
        if (floatViewWidth <= 0) return // 视图未测量完成，等待下次触发
        // First placement puts the panel near the top-right corner. Example: screen 2400 px wide,
        // panel 300 px, margin 30 px gives x = 2070, clamped to the range [minX, screenWidth - 1].
        if (tag == null) {
            val margin = AutoSizeUtils.dp2px(context, 15F).toFloat()
            var initX = (getScreenWidth() - floatViewWidth - margin).coerceIn(getMinX(), getScreenWidth() - 1.0f)
            floatView.x = initX

            // y starts one margin below minY, with an upper limit of screenHeight minus panel
            // height that never drops below minY, so the range stays valid even when the panel is
            // taller than the screen.
            var initY = getMinY() + margin
            // 确保不超出屏幕下边界
            initY = initY.coerceIn(getMinY(), (getScreenHeight() - floatView.height).coerceAtLeast(getMinY()))
            floatView.y = initY
            
            // Storing the width marks the panel as placed, so later layout passes only react to
            // width changes.
            floatView.tag = floatViewWidth
        } else if (tag !is Int || floatViewWidth != tag) {
            // 宽度变化时重新贴紧边缘
            floatView.tag = floatViewWidth
            animateToEdge(floatView, floatViewWidth, getScreenWidth().toInt())
        }
    }

    fun setRightAreaVisible(isVisible: Boolean){
        if (isVisible){
            rightArea.visibility = View.VISIBLE
        }else{
            rightArea.visibility = View.GONE
        }
    }

    /**
     * Replaces all four bounds at once, for example after the host area is resized, and snaps the
     * panel again against the new width.
     */
    fun updateFloatBounds(minX: Float, minY: Float, width: Float, height: Float) {
        this.screenWidth = width
        this.screenHeight = height
        this.minX = minX
        this.minY = minY
        animateToEdge(floatView, floatView.width, screenWidth.toInt())
    }

    /**
     * Flips the side menu and swaps the handle icon; collapse forces the same state as the else
     * branch.
     */
    fun toggleExpanded(){
        if (isExpand) {
            rightArea.isVisible = true
            imageViewFloatView.setImageResource(R.mipmap.icon_suspension_stop_bg)
            isExpand = false
        } else {
            imageViewFloatView.setImageResource(R.mipmap.icon_suspension_open_bg)
            isExpand = true
            // 隐藏右侧区域
            rightArea.isGone = true
        }
    }

    /**
     * Only acts in landscape. The panel's centre, which uses integer halving of selfWidth, is
     * compared with the parent's midpoint. Example: parent 2400, panel 300, x 1000 gives 1150,
     * which is not above 1200, so the panel goes to the left edge at minX.
     */
    fun animateToEdge(floatView: View, selfWidth: Int, parentWidth: Int) {
        if (!ScreenUtils.isLandscape()) return
        val finalX = if (floatView.x + selfWidth / 2 > parentWidth / 2.0f) {
            // 紧贴右侧边缘
            parentWidth - selfWidth
        } else {
            // 紧贴左侧边缘
            getMinX()
        }
        // The animation drives translationX, not x, and lasts 100 ms; the right-area visibility is
        // reapplied only after it ends.
        floatView.animate().setInterpolator(DecelerateInterpolator())
            .translationX(finalX.toFloat())
            .setDuration(100)
            .withEndAction {
                restoreRightArea(finalX)
            }.start()
    }

    /**
     * Accessing this property inflates the layout on first use; the raw getters return the stored
     * bounds, including the -1 marker, without the fallbacks used by the getScreen and getMin
     * methods.
     */
    val floatView: View get() = floatViewLazy.value
    val rawScreenWidth: Float get() = screenWidth
    val rawScreenHeight: Float get() = screenHeight
    val rawMinX: Float get() = minX
    val rawMinY: Float get() = minY
    fun removeLayoutListener() { floatView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener) }
    fun setScreenWidth(value: Float) { screenWidth = value }
    fun setScreenHeight(value: Float) { screenHeight = value }
    fun setMinX(value: Float) { minX = value }
    fun setMinY(value: Float) { minY = value }

    /**
     * Uses binary units with one decimal place in the default locale. Example: 1536 gives "1.5 KB"
     * and 3221225472 gives "3.0 GB".
     */
    fun formatSize(bytes: Long) : String {
        val kilobyte = 1024
        val megabyte = kilobyte * 1024
        val gigabyte = megabyte * 1024

        return when {
            // Negative input returns a message string instead of a size.
            bytes < 0 -> "shouldn't be less than zero!"
            bytes < kilobyte -> String.format("%.1f B", bytes.toDouble())
            bytes < megabyte -> String.format("%.1f KB", bytes.toDouble() / kilobyte)
            bytes < gigabyte -> String.format("%.1f MB", bytes.toDouble() / megabyte)
            else -> String.format("%.1f GB", bytes.toDouble() / gigabyte)
        }
    }

    /**
     * Only swaps the handle icon; isExpand and the right area are left as they are.
     */
    fun setIconState(isSimpleStyle: Boolean) {
        if (isSimpleStyle) {
            imageViewFloatView.setImageResource(R.mipmap.icon_suspension_open_bg)
        } else {
            imageViewFloatView.setImageResource(R.mipmap.icon_suspension_stop_bg)
        }
    }

    /**
     * Resolves the width once and caches it in screenWidth. It tries the display's real metrics
     * first, then the root view width. If both fail the marker stays -1, so the next call tries
     * again.
     */
    fun getScreenWidth(): Float {
        if (screenWidth != -1F) return screenWidth.coerceAtLeast(1f)
        // 主路径：WindowManager 取物理屏幕尺寸
        try {
            // Uses the application context when there is one, so the lookup does not depend on the
            // caller's context.
            val appCtx = context.applicationContext ?: context
            val windowManager = appCtx.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            if (windowManager != null) {
                val dm = DisplayMetrics()
                windowManager.defaultDisplay.getRealMetrics(dm)
                screenWidth = dm.widthPixels.toFloat()
            }
            // 兜底：通过 rootView 尺寸
            if (screenWidth == -1F && rootView.width > 0) screenWidth = rootView.width.toFloat()
        } catch (_: Throwable) { if (rootView.width > 0) screenWidth = rootView.width.toFloat() }
        // The returned value is at least 1, which keeps the drag clamps and the centre test from
        // working with 0 or a negative width.
        return screenWidth.coerceAtLeast(1f)
    }

    fun getScreenHeight(): Float {
        if (screenHeight != -1F) return screenHeight.coerceAtLeast(1f)
        // 主路径：WindowManager 取物理屏幕尺寸
        try {
            val appCtx = context.applicationContext ?: context
            val windowManager = appCtx.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            if (windowManager != null) {
                val dm = DisplayMetrics()
                windowManager.defaultDisplay.getRealMetrics(dm)
                screenHeight = dm.heightPixels.toFloat()
            }
            // 兜底：通过 rootView 尺寸
            if (screenHeight == -1F && rootView.height > 0) screenHeight = rootView.height.toFloat()
        } catch (_: Throwable) { if (rootView.height > 0) screenHeight = rootView.height.toFloat() }
        return screenHeight.coerceAtLeast(1f)
    }

    /**
     * A missing lower bound defaults to 0 and is written back, so later calls and the raw getters
     * see 0.
     */
    fun getMinX(): Float {
        if (minX == -1.0f) minX = 0.0f
        return minX
    }

    fun getMinY(): Float {
        if (minY == -1.0f) minY = 0.0f
        return minY
    }

    /**
     * Puts the panel into the collapsed state no matter what the current state is; menu taps use
     * it so the menu closes after each action.
     */
    fun collapse() {
        isExpand = true
        imageViewFloatView.setImageResource(R.mipmap.icon_suspension_open_bg)
        rightArea.isGone = true
    }

    /**
     * Must run once before any other view method. The views are bound, the default row visibility
     * is set, and then the panel is attached to rootView.
     */
    fun initViews() {
        // LayoutParams 为 WRAP_CONTENT
        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Every lookup expects the id to exist in the inflated layout; a missing id leaves the
        // non-null field holding null and fails on first use.
        controlButton = floatView.findViewById(R.id.control_button)
        rightArea = floatView.findViewById(R.id.right_area)
        rttShowArea = floatView.findViewById(R.id.rtt_show_area)
        layoutDelay = floatView.findViewById(R.id.layout_delay)
        signalStrength = floatView.findViewById(R.id.signal_strength)
        tvFps = floatView.findViewById(R.id.tv_fps)
        tvFloatTimeout = floatView.findViewById(R.id.tv_float_timeout)
        tvFloatTimeoutUtil = floatView.findViewById(R.id.tv_float_timeout_util)
        imageViewFloatView = floatView.findViewById(R.id.control_button_icon)

        layoutSetting = floatView.findViewById(R.id.layout_setting)
        layoutKeyboard = floatView.findViewById(R.id.layout_float_view_keyboard)
        layoutArchive = floatView.findViewById(R.id.layout_archive)
        textViewFps = floatView.findViewById(R.id.text_view_fps)
        layoutRepair = floatView.findViewById(R.id.layout_repair)
        layoutHangUp = floatView.findViewById(R.id.layout_hang_up)
        viewLine1 = floatView.findViewById(R.id.view_line_1)
        viewLine2 = floatView.findViewById(R.id.view_line_2)
        viewLine3 = floatView.findViewById(R.id.view_line_3)
        viewLine4 = floatView.findViewById(R.id.view_line_4)
        viewLine5 = floatView.findViewById(R.id.view_line_5)
        viewLine6 = floatView.findViewById(R.id.view_line_6)
        // Defaults: the setting row is shown, and the keyboard, archive, repair and hang-up rows
        // are hidden together with their divider lines.
        setSettingVisible(true)
        setKeyboardVisible(false)
        setArchiveVisible(false)
        setRepairLayoutVisible(false)
        setHangUpVisible(false)
        // 添加到 rootView
        rootView.addView(floatView, layoutParams)

        // Registered after addView, so the first layout pass inside rootView triggers
        // updateLayoutPosition and the initial placement.
        floatView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        layoutArchive.isGone = true



        // Each view gets its own drag and tap handler, so the panel can be dragged from any of
        // them; right_area has no branch in onButtonClick, so short taps on it only absorb the
        // touch.
        setTouchListener(controlButton)
        setTouchListener(rttShowArea)
        setTouchListener(rightArea)

        // 返回
        setTouchListener(floatView.findViewById(R.id.layout_back))

        // 设置设置点击事件
        setTouchListener(layoutSetting)

        // 设置键盘点击事件
        setTouchListener(layoutKeyboard)

        // 设置归档点击事件
        setTouchListener(layoutArchive)


        // 设置修复点击事件
        setTouchListener(layoutRepair)

        // 设置挂断点击事件
        setTouchListener(layoutHangUp)

        // Fills in the stats right away; updateTimeout(0) selects tier 1, which repaints because
        // the tier field starts at 0.
        updateFps(0, 0)
        updateTimeout(0)
    }

    @SuppressLint("MissingPermission")
    fun isWifiConnected(): Boolean{
        // True only for a Wi-Fi connection; any other network type selects the mobile signal
        // icons.
        return NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI
    }

    /**
     * Dispatches on view id; ids without a branch are ignored.
     */
    fun onButtonClick(buttonView: View) {
        when (buttonView.id) {
            R.id.control_button -> {
                toggleExpanded()
            }
            R.id.rtt_show_area -> {
                toggleExpanded()
            }
            R.id.layout_back -> {
                listener?.onBackClick()
            }
            R.id.layout_setting -> {
                listener?.onSettingClick()
                collapse()
            }
            R.id.layout_float_view_keyboard -> {
                listener?.onKeyboardClick()
                collapse()
            }
            R.id.layout_archive -> {
                listener?.onArchiveClick()
                collapse()
            }
            // Repair and hang-up collapse the menu before calling the listener, while the setting,
            // keyboard and archive rows collapse after it.
            R.id.layout_repair -> {
                // 点击后强制收缩起来
                collapse()
                listener?.onRepairClick(context)
            }
            R.id.layout_hang_up->{
                collapse()
                listener?.onHangUpClick()
            }
        }
    }

    /**
     * The value is shown as given, and its tier decides the text colour and the signal icon.
     */
    fun updateTimeout(timeout: Int) {
        tvFloatTimeout.text = timeout.toString()
        // The ranges are checked in order, so shared ends go to the lower tier: 0 to 30 is tier 1,
        // 31 to 50 is tier 2, 51 to 100 is tier 3, and negative values or values above 100 are
        // tier 4. Example: 50 is tier 2.
        val tmp = if (timeout !in 0..30) {
            if (timeout !in 30..50) {
                if (timeout !in 50..100) {
                    4
                } else {
                    3
                }
            } else {
                2
            }
        } else {
            1
        }

        // Colours and icons are only reapplied when the tier changes; if the network type changes
        // within a tier, the icon is not updated.
        if (repairLayoutVisible != tmp){
            repairLayoutVisible = tmp
            if (tmp == 1) {
                tvFloatTimeout.setTextColor(ContextCompat.getColor(context, R.color.color_00D38E))
                tvFloatTimeoutUtil.setTextColor(ContextCompat.getColor(context, R.color.color_00D38E))
                if(isWifiConnected()){
                    signalStrength.setBackgroundResource(R.mipmap.wifi_signal_strength_third)
                }else{
                    signalStrength.setBackgroundResource(R.mipmap.mobile_signal_strength_third)
                }
            } else if (tmp == 2) {
                tvFloatTimeout.setTextColor(ContextCompat.getColor(context, R.color.color_F7DC00))
                tvFloatTimeoutUtil.setTextColor(ContextCompat.getColor(context, R.color.color_F7DC00))
                if(isWifiConnected()){
                    signalStrength.setBackgroundResource(R.mipmap.wifi_signal_strength_second)
                }else{
                    signalStrength.setBackgroundResource(R.mipmap.mobile_signal_strength_second)
                }
            } else if (tmp == 3) {
                // Tier 3 uses the same colour and icons as tier 2.
                tvFloatTimeout.setTextColor(ContextCompat.getColor(context, R.color.color_F7DC00))
                tvFloatTimeoutUtil.setTextColor(ContextCompat.getColor(context, R.color.color_F7DC00))
                if(isWifiConnected()){
                    signalStrength.setBackgroundResource(R.mipmap.wifi_signal_strength_second)
                }else{
                    signalStrength.setBackgroundResource(R.mipmap.mobile_signal_strength_second)
                }
            } else if (tmp == 4) {
                tvFloatTimeout.setTextColor(ContextCompat.getColor(context, R.color.color_FF2D2D))
                tvFloatTimeoutUtil.setTextColor(ContextCompat.getColor(context, R.color.color_FF2D2D))
                if(isWifiConnected()){
                    signalStrength.setBackgroundResource(R.mipmap.wifi_signal_strength_first)
                }else{
                    signalStrength.setBackgroundResource(R.mipmap.mobile_signal_strength_first)
                }
            }
        }
    }

    /**
     * Hiding the area also sets isExpand to false, so the next toggleExpanded runs its else branch
     * and collapses.
     */
    fun setRightAreaShown(isShow: Boolean){
        rightArea.isVisible = isShow
        if (!isShow){
            isExpand = false
        }
    }

    /**
     * The bitrate value is formatted with formatSize as a byte count. Example: 60 and 2097152 give
     * "60FPS" with "2.0 MB" on the next line.
     */
    fun updateFps(fps: Int, bitrate: Long) {
        val formatSize = formatSize(bitrate)
        textViewFps.text = "$fps" + "FPS" + "\n$formatSize"
    }

    fun setArchiveVisible(isShow: Boolean){
        layoutArchive.isGone = !isShow
        viewLine4.isGone = !isShow
    }

    /**
     * Same effect as the isGone setters above: the row and its divider switch between VISIBLE and
     * GONE together.
     */
    fun setHangUpVisible(isShow: Boolean){
        if (isShow){
            layoutHangUp.visibility = View.VISIBLE
            viewLine6.visibility = View.VISIBLE
        }else{
            layoutHangUp.visibility = View.GONE
            viewLine6.visibility = View.GONE
        }
    }


    fun setKeyboardVisible(isShow: Boolean){
        layoutKeyboard.isGone = !isShow
        viewLine3.isGone = !isShow
    }

    /**
     * A tap and a drag are told apart by how long the touch lasts, not by how far it moves.
     */
    fun setTouchListener(buttonView: View) {
        // 通过触摸时长区分点击与拖动
        TouchUtils.setOnTouchListener(buttonView, object: TouchUtils.OnTouchUtilsListener() {

            // These fields belong to this one handler object, so panel sizes and the down time are
            // not shared between views.
            var mWidth = 0
            var mHeight = 0
            var mDownTime: Long = 0

            // Records the panel size at touch-down, so the drag clamps use that size even if the
            // panel's layout changes mid-gesture.
            override fun onDown(view: View, x: Int, y: Int, event: MotionEvent?): Boolean {
                mWidth = floatView.width
                mHeight = floatView.height
                mDownTime = System.currentTimeMillis()
                return true
            }

            override fun onMove(
                view: View,
                direction: Int,
                x: Int,
                y: Int,
                dx: Int,
                dy: Int,
                totalX: Int,
                totalY: Int,
                event: MotionEvent?
            ): Boolean {
                // Keeps the panel fully on screen. Example: with width 2400 and mWidth 300, x
                // stays within [minX, 2100]; if minX is above the upper limit, the upper limit
                // wins because coerceAtMost is applied last.
                if (dx != 0 || dy != 0) {
                    // 限制在边界范围内
                    floatView.x = (floatView.x + dx).coerceAtLeast(getMinX()).coerceAtMost(getScreenWidth() - mWidth)
                    floatView.y = (floatView.y + dy).coerceAtLeast(getMinY()).coerceAtMost(getScreenHeight() - mHeight)
                }
                return true
            }

            // A release within 200 ms of touch-down counts as a tap even if the panel moved; a
            // longer touch snaps the panel to an edge using the width recorded at touch-down.
            override fun onStop(
                view: View,
                direction: Int,
                x: Int,
                y: Int,
                totalX: Int,
                totalY: Int,
                vx: Int,
                vy: Int,
                event: MotionEvent?
            ): Boolean {
                // 根据触摸时长判断是点击还是拖动
                if (System.currentTimeMillis() - mDownTime <= 200) {
                    // 短时间内松手，视为点击，触发按钮事件
                    onButtonClick(view)
                } else {
                    // 长时间拖动后松手，视为滑动结束，触发吸边回弹动画
                    animateToEdge(floatView, mWidth, getScreenWidth().toInt())
                }
                return true
            }

        })
    }
}
