package com.sydalix.hm_cloud.widget

import android.content.Context
import android.util.AttributeSet
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.sydalix.hm_cloud.R
import com.sydalix.hm_cloud.callback.ControllerEventCallback
import com.sydalix.hm_cloud.callback.OnKeyEventListener
import com.sydalix.hm_cloud.callback.OnRockerOperationListener
import com.sydalix.hm_cloud.constants.ControllerStatus
import com.sydalix.hm_cloud.constants.controllerStatus
import com.sydalix.hm_cloud.model.ControllerInfo
import com.sydalix.hm_cloud.model.Direction
import com.sydalix.hm_cloud.model.KeyInfo

/**
 * The virtual gamepad / keyboard over the game stream (layout view_game_controller). It lays out
 * one view per key of the [ControllerInfo] in use, on the 667x375 layout grid scaled to its own
 * size: sticks and keyboard rockers as [RockerView]s, the d-pad as a cross [RockerView], every
 * other key as a [KeyView]. Key presses go to [keyEventListener], rocker moves and directions to
 * [rockerListener]; the layouts themselves are asked for through [controllerEventCallback].
 * While the controller is being edited (controllerStatus Edit) keys send nothing: a tap on a key
 * goes to [onKeyEditClick] instead.
 */
class GameController @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var keyEventListener: OnKeyEventListener? = null
    var rockerListener: OnRockerOperationListener? = null
    var controllerEventCallback: ControllerEventCallback? = null
    var onKeyEditClick: ((KeyInfo) -> Unit)? = null

    var controllerInfo: ControllerInfo? = null
        private set

    private val mask: AlignOverlayLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.view_game_controller, this, true)
        mask = findViewById(R.id.layout_mask)
    }

    /** Asks for the gamepad layouts; the one in use comes back through [setControllerInfo]. */
    fun requestGamepadData() {
        controllerEventCallback?.getGamepadData()
    }

    /** Asks for the keyboard layouts; the one in use comes back through [setControllerInfo]. */
    fun requestKeyboardData() {
        controllerEventCallback?.getKeyboardData()
    }

    /** Shows the keys of [info]; null clears the controller. */
    fun setControllerInfo(info: ControllerInfo?) {
        controllerInfo = info
        mask.removeAllViews()
        info?.keyboard?.forEach { mask.addView(createKeyView(it), LayoutParams(0, 0)) }
        requestLayout()
    }

    /** The view showing [keyInfo], or null when the current layout has no such key. */
    fun findKeyView(keyInfo: KeyInfo): View? =
        (0 until mask.childCount).map { mask.getChildAt(it) }.firstOrNull { it.tag === keyInfo }

    private fun createKeyView(keyInfo: KeyInfo): View {
        val view: View = when (keyInfo.type) {
            "xbox-rock-lt", "xbox-rock-rt" -> RockerView(context).apply {
                setBackgroundBitmap(ContextCompat.getDrawable(context, R.drawable.img_rocker_cross_default))
                onMoveListener = RockerView.OnMoveListener { x, y -> rockerListener?.onRockerMove(keyInfo, x, y) }
            }
            "kb-rock-letter", "kb-rock-arrow" -> RockerView(context).apply {
                setBackgroundBitmap(ContextCompat.getDrawable(context, R.drawable.img_rocker_cross_default))
                onShakeListener = object : RockerView.OnShakeListener {
                    override fun onStart() {}
                    override fun direction(direction: Direction?) {
                        rockerListener?.onRockerDirection(keyInfo, direction)
                    }
                    override fun onFinish() {
                        rockerListener?.onRockerDirection(keyInfo, Direction.DIRECTION_CENTER)
                    }
                }
            }
            "xbox-cross" -> RockerView(context).apply {
                showKnob = false
                setBackgroundBitmap(ContextCompat.getDrawable(context, R.drawable.img_rocker_cross_default))
                onShakeListener = CrossRockerListener(this, this@GameController, keyInfo)
            }
            else -> KeyView(context).apply {
                setKeyInfo(keyInfo)
                onKeyTouchListener = KeyButtonTouchListener(keyInfo, this, this@GameController)
            }
        }
        view.alpha = keyInfo.opacity.coerceIn(0, 100) / 100f
        view.tag = keyInfo
        return view
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        controllerStatus == ControllerStatus.Edit || super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (controllerStatus != ControllerStatus.Edit) return super.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            keyAt(event.x, event.y)?.let { onKeyEditClick?.invoke(it) }
        }
        return true
    }

    /** The key whose view lies under the point (controller coordinates), the topmost first. */
    private fun keyAt(x: Float, y: Float): KeyInfo? {
        val mx = x - mask.left - (mask.parent as View).left
        val my = y - mask.top - (mask.parent as View).top
        for (i in mask.childCount - 1 downTo 0) {
            val v = mask.getChildAt(i)
            if (mx >= v.left && mx < v.right && my >= v.top && my < v.bottom) return v.tag as? KeyInfo
        }
        return null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        placeKeys(MeasureSpec.getSize(widthMeasureSpec))
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Sizes and positions every key view from its KeyInfo for a controller [totalWidth] px wide:
     * grid units times totalWidth / 667, sizes also times zoom / 50, kept centred on the key's
     * grid centre.
     */
    private fun placeKeys(totalWidth: Int) {
        if (totalWidth <= 0) return
        val scale = totalWidth / GRID_WIDTH
        for (i in 0 until mask.childCount) {
            val view = mask.getChildAt(i)
            val info = view.tag as? KeyInfo ?: continue
            val zoom = if (info.zoom > 0) info.zoom / 50f else 1f
            val w = (info.width * scale * zoom).toInt().coerceAtLeast(1)
            val h = (info.height * scale * zoom).toInt().coerceAtLeast(1)
            val lp = view.layoutParams as LayoutParams
            lp.width = w
            lp.height = h
            lp.leftMargin = ((info.left + info.width / 2f) * scale - w / 2f).toInt()
            lp.topMargin = ((info.top + info.height / 2f) * scale - h / 2f).toInt()
        }
    }

    companion object {
        const val GRID_WIDTH = 667f
    }
}
