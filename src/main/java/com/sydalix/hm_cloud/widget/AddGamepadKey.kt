/*
 * A bottom panel that slides in when attached, offers one button per gamepad control, and turns a
 * tap into a new KeyInfo handed to the listener. init inflates the data-bound layout and wires the
 * key buttons to onClick while the panel stays invisible; onAttachedToWindow posts showBoard,
 * which slides the root up and makes it visible when the animation starts. onClick maps the tapped
 * button id to a key value, label, type and size and builds the KeyInfo from them. isShow tracks
 * whether the panel is shown so hideBoard can skip a second slide-out, and showRocker decides
 * whether the stick, D-pad, setting and menu buttons are offered.
 */
package com.sydalix.hm_cloud.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.privilin.hmcp.beans.HMInputOpData
import com.sydalix.hm_cloud.R
import com.sydalix.hm_cloud.callback.AddKeyListener
import com.sydalix.hm_cloud.callback.AnimatorListenerImp
import com.sydalix.hm_cloud.databinding.ViewAddGamepadKeyBinding
import com.sydalix.hm_cloud.model.KeyInfo
import java.util.UUID

/**
 * 添加游戏按键弹窗
 */
class AddGamepadKey @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Holds the inflated layout; it is assigned in init before initView reads it.
     */
    private lateinit var dataBinding: ViewAddGamepadKeyBinding

    var isShow = false

    /**
     * Receives each KeyInfo from onClick; while it is null, a tap builds no KeyInfo at all.
     */
    var listener: AddKeyListener? = null

    /**
     * Read by initView once during construction and again by showBoard each time the slide-in
     * starts, so a change made after construction takes effect on the next showBoard; btnHide's
     * visibility is set only in initView.
     */
    var showRocker = true

    init {
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_add_gamepad_key, this, true
        )
        initView()
        // Starts invisible so the panel is not drawn in its resting place before the slide-in's
        // start listener shows it.
        visibility = View.INVISIBLE
    }

    private fun initView() {
        //隐藏
        dataBinding.btnHide.setOnClickListener {
            hideBoard(null)
        }

        //LT
        dataBinding.btnKeyEditLt.setOnClickListener(this)
        //LB
        dataBinding.btnKeyEditLb.setOnClickListener(this)
        //LS
        dataBinding.btnKeyEditLs.setOnClickListener(this)
        //RB
        dataBinding.btnKeyEditRb.setOnClickListener(this)
        //RT
        dataBinding.btnKeyEditRt.setOnClickListener(this)
        //RS
        dataBinding.btnKeyEditRs.setOnClickListener(this)

        //左轮盘
        dataBinding.btnEditRockerL.setOnClickListener(this)
        //右轮盘
        dataBinding.btnEditRockerR.setOnClickListener(this)
        //DPad键
        dataBinding.btnEditDPad.setOnClickListener(this)

        //Y键
        dataBinding.btnKeyEditY.setOnClickListener(this)
        //X键
        dataBinding.btnKeyEditX.setOnClickListener(this)
        //B键
        dataBinding.btnKeyEditB.setOnClickListener(this)
        //A键
        dataBinding.btnKeyEditA.setOnClickListener(this)

        //设置键
        dataBinding.btnKeySetting.setOnClickListener(this)
        //菜单键
        dataBinding.btnKeyMenu.setOnClickListener(this)

        dataBinding.btnHide.visibility = if (showRocker) View.VISIBLE else View.INVISIBLE

        dataBinding.btnEditRockerL.visibility =  if (showRocker) View.VISIBLE else View.GONE
        dataBinding.btnEditRockerR.visibility =  if (showRocker) View.VISIBLE else View.GONE
        dataBinding.btnEditDPad.visibility =  if (showRocker) View.VISIBLE else View.GONE
        dataBinding.btnKeySetting.visibility =  if (showRocker) View.VISIBLE else View.GONE

        dataBinding.btnKeyMenu.visibility =  if (showRocker) View.VISIBLE else View.GONE

    }

    fun hideBoard(imp: AnimatorListenerImp?) {
        // Guards against sliding out twice; isShow is cleared before the animation, so a call made
        // during it returns at once.
        if (!isShow) {
            return
        }
        isShow = false
        // Slides the root down by its own height, for example from 0 to 300 for a 300-pixel panel;
        // visibility is left as it is.
        val boardAnim = ObjectAnimator.ofFloat(
            dataBinding.root,
            "translationY",
            0f,
            dataBinding.root.height.toFloat()
        )
        boardAnim.duration = 500L
        boardAnim.interpolator = AccelerateInterpolator()
        // Lets the caller attach its own callbacks to the slide-out.
        if (imp != null) {
            boardAnim.addListener(imp)
        }
        boardAnim.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posted so the slide-in runs after layout, when root.height holds the measured value used
        // as the start offset.
        post {
            showBoard()
        }
    }

    fun showBoard(){
        isShow = true
        val boardAnim = ObjectAnimator.ofFloat(
            dataBinding.root,
            "translationY",
            dataBinding.root.height.toFloat(),
            0f
        )
        boardAnim.duration = 500L
        boardAnim.interpolator = AccelerateInterpolator()
        // The panel becomes VISIBLE only once the slide-in starts, and the rocker-related buttons
        // are refreshed from showRocker at that moment.
        boardAnim.addListener(object : AnimatorListenerImp() {
            override fun onAnimationStart(animation: Animator) {
                visibility = View.VISIBLE

                dataBinding.btnEditRockerL.visibility = if (showRocker) View.VISIBLE else View.GONE
                dataBinding.btnEditRockerR.visibility =   if (showRocker) View.VISIBLE else  View.GONE
                dataBinding.btnEditDPad.visibility = if (showRocker) View.VISIBLE else  View.GONE
                dataBinding.btnKeySetting.visibility = if (showRocker) View.VISIBLE else  View.GONE

                dataBinding.btnKeyMenu.visibility =  if (showRocker)  View.VISIBLE else View.GONE
            }

        })
        boardAnim.start()
    }

    override fun onClick(v: View?) {
        // Defaults give an 80 by 60 xbox-square with key 0 and no name; each branch overrides only
        // what differs, so LB and RB keep the square type and size, and the stick and D-pad
        // branches keep key 0 and a null name.
        var key: Int = 0
        var name: String? = null
        var type = "xbox-square"
        var width = 80
        var height = 60
        when (v?.id) {
            R.id.btn_key_edit_ls -> {
                key = 64
                name = "LS"
                type = "xbox-round-small"
                width = 40
                height = 40
            }

            R.id.btn_key_edit_rs -> {
                key = 128
                name = "RS"
                type = "xbox-round-small"
                width = 40
                height = 40
            }

            R.id.btn_key_edit_lb -> {
                key = 256
                name = "LB"
            }

            R.id.btn_key_edit_lt -> {
                // The trigger keys take their values from the HMInputOpData enum instead of a
                // literal.
                key = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputLeftTrigger.value
                name = "LT"
            }

            R.id.btn_key_edit_rb -> {
                key = 512
                name = "RB"
            }

            R.id.btn_key_edit_rt -> {
                key = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputRightTrigger.value
                name = "RT"
            }


            R.id.btn_edit_rocker_l -> {
                type = "xbox-rock-lt"
                width = 144
                height = 144
            }

            R.id.btn_edit_rocker_r -> {
                type = "xbox-rock-rt"
                width = 144
                height = 144
            }

            // The setting and menu buttons get a key value and the elliptic type but no name.
            R.id.btn_key_setting -> {
                key = 32
                type = "xbox-elliptic"
                width = 64
                height = 40
            }

            R.id.btn_key_menu -> {
                key = 16
                type = "xbox-elliptic"
                width = 64
                height = 40
            }

            R.id.btn_edit_d_pad -> {
                type = "xbox-cross"
                width = 128
                height = 128
            }

            R.id.btn_key_edit_y -> {
                key = 32768
                name = "Y"
                type = "xbox-round-medium"
                width = 48
                height = 48
            }

            R.id.btn_key_edit_x -> {
                key = 16384
                name = "X"
                type = "xbox-round-medium"
                width = 48
                height = 48
            }

            R.id.btn_key_edit_b -> {
                key = 8192
                name = "B"
                type = "xbox-round-medium"
                width = 48
                height = 48
            }

            R.id.btn_key_edit_a -> {
                key = 4096
                name = "A"
                type = "xbox-round-medium"
                width = 48
                height = 48
            }

            // 未知按钮
            else -> {
                type = ""
                width = 0
                height = 0
            }

        }
        // Positions the new key by subtracting half its size from 333 and 187, so it is centred on
        // that point whatever its type: a 48 by 48 A key gets 309 and 163, and a 144 by 144 stick
        // gets 261 and 115. A fresh random UUID is made on each tap, so tapping the same button
        // twice adds two distinct keys.
        listener?.onAddKey(
            KeyInfo(
                UUID.randomUUID(),
                333 - width / 2,
                187 - height / 2,
                width,
                50,
                name,
                0,
                type,
                70,
                0,
                key,
                height,
                0
            )
        )
    }

}
