/*
 * Builds a screen settings panel with four single-choice lists: clarity, frame rate, picture size
 * and resolution. Each setup method takes its options from the view model, reads the stored value
 * from ScreenSettingManage and highlights the row whose type matches it. A click saves the new
 * value through ScreenSettingManage, posts a ScreenSettingEvent on the default EventBus for its
 * subscribers, and then moves the highlight. Clarity is the only list that depends on membership:
 * for non-VIP users it is pinned to 3 whenever the list is built.
 */
package com.braberio.watermelon.control.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.chad.library.adapter4.BaseQuickAdapter
import com.braberio.watermelon.control.adapter.ResolutionSettingAdapter
import com.braberio.watermelon.control.adapter.ScreenSettingAdapter
import com.braberio.watermelon.control.adapter.ScreenSettingForVipAdapter
import com.braberio.watermelon.control.data.bean.ResolutionBean
import com.braberio.watermelon.control.data.bean.ScreenSettingBean
import com.braberio.watermelon.control.data.bean.ScreenSettingForVipBean
import com.braberio.watermelon.control.data.event.ScreenSettingEvent
import com.braberio.watermelon.control.databinding.FragmentScreenSettingsBinding
import com.braberio.watermelon.control.viewmodel.ScreenSettingsFragmentViewModel
import com.braberio.watermelon.core.base.ui.fragment.BaseBindingFragment
import com.braberio.watermelon.core.base.utils.PriviLioSdk
import com.braberio.watermelon.core.common.manage.ScreenSettingManage
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus

class ScreenSettingsFragment : BaseBindingFragment<FragmentScreenSettingsBinding>(), CustomAdapt {

    private val viewModel by viewModels<ScreenSettingsFragmentViewModel>()

    override fun isBaseOnWidth(): Boolean {
        //按照高度适配，如果UI是按照宽度设计的，此处返回true，反之返回false
        return false
    }

    override fun getSizeInDp(): Float {
        //你的UI图的高度，不用减去状态栏和导航栏
        return 667f
    }


    /**
     * The four setups share no state and each one binds its own RecyclerView, so their order here
     * has no effect on the result.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        setupClarityList()
        setupFpsList()
        setupPictureSizeList()
        setupResolutionList()
    }

    private fun setupClarityList() {
        val list = viewModel.qualityOptions
        val adapter = ScreenSettingForVipAdapter()
        val user = PriviLioSdk.game
        // The safe call plus the == true check make a missing game object or a null isVip count as
        // non-VIP.
        val isVip = user?.isVip == true
        // 非会员固定使用默认清晰度
        if (!isVip) {
            // This writes to storage every time the view is built, so a non-VIP user always starts
            // at 3, whatever value was saved before.
            ScreenSettingManage.setClarity(3)
        }
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            onClarityClick(
                list,
                adapter,
                baseQuickAdapter,
                view,
                position
            )
        }
        binding.definitionModeList.adapter = adapter
        adapter.submitList(list)
        // Example: a VIP whose stored clarity is 5 gets the row with type 5, while a non-VIP
        // always gets the row with type 3.
        val task: Int = if (isVip) ScreenSettingManage.getClarity() else 3
        val index = list.indexOfFirst { it.type == task }
        // If no row has the wanted type, indexOfFirst returns -1 and the first row is highlighted
        // instead.
        adapter.updateSelectedPosition(if (index >= 0) index else 0)
    }

    private fun setupFpsList() {
        val list: List<ScreenSettingForVipBean> = viewModel.frameRateOptions
        val adapter = ScreenSettingForVipAdapter()
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            onFpsClick(
                adapter,
                baseQuickAdapter,
                view,
                position
            )
        }
        val fps = ScreenSettingManage.getFps()
        // When the stored fps matches no option, index is -1.
        val index: Int = list.indexOfFirst { it.type == fps }
        // Unlike the clarity list, -1 is passed on here as it is. The selection is also set before
        // the adapter is attached and the list is submitted.
        adapter.updateSelectedPosition(index)
        binding.fpsModeList.adapter = adapter
        adapter.submitList(list)
    }

    private fun setupPictureSizeList() {
        val list: List<ScreenSettingBean> = viewModel.screenScaleOptions
        val adapter = ScreenSettingAdapter()
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            onPictureSizeClick(
                adapter,
                baseQuickAdapter,
                view,
                position
            )
        }
        val pictureSize = ScreenSettingManage.getPictureSize()
        val index: Int = list.indexOfFirst { it.type == pictureSize }
        adapter.updateSelectedPosition(index)
        binding.pictureSizeList.adapter = adapter
        adapter.submitList(list)
    }

    private fun setupResolutionList() {
        val list: List<ResolutionBean> = viewModel.resolutionOptions
        val adapter = ResolutionSettingAdapter()
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            onResolutionClick(
                adapter,
                baseQuickAdapter,
                view,
                position
            )
        }
        val resolution = ScreenSettingManage.getResolution()
        val index: Int = list.indexOfFirst { it.type == resolution }
        // Here the selection is assigned directly to the property rather than through
        // updateSelectedPosition, and an unmatched value likewise leaves -1.
        adapter.selectedPosition = index
        binding.resolutionList.adapter = adapter
        adapter.submitList(list)
    }

    /**
     * The click handlers keep no reference to the fragment. Everything they touch arrives as
     * arguments from the listener lambdas, plus the global ScreenSettingManage and EventBus.
     */
    companion object {
        fun newInstance(): ScreenSettingsFragment {
            return ScreenSettingsFragment()
        }
        /**
         * @description 清晰模式设置
         */
        private fun onClarityClick(
            definitionModeList: List<ScreenSettingForVipBean>,
            screenSettingForVipAdapter: ScreenSettingForVipAdapter,
            baseQuickAdapter: BaseQuickAdapter<*, *>?,
            view: View?,
            position: Int
        ) {
            // The stored value comes from the list passed in, while the event value comes from
            // adapter.getItem. Both read the same list once submitList has run, and the event
            // falls back to 3 if getItem returns null.
            ScreenSettingManage.setClarity(definitionModeList[position].type)
            EventBus.getDefault()
                .post(
                    ScreenSettingEvent(
                        ScreenSettingEvent.Event.CLARITY,
                        screenSettingForVipAdapter.getItem(position)?.type ?: 3
                    )
                )
            screenSettingForVipAdapter.updateSelectedPosition(position)
        }

        /**
         * @description 刷新率设置 30/60
         */
        private fun onFpsClick(
            fpsModeAdapter: ScreenSettingForVipAdapter,
            baseQuickAdapter: BaseQuickAdapter<*, *>?,
            view: View?,
            position: Int
        ) {
            // Rows map to fixed values, not to the option types: row 0 gives 30 and row 1 gives
            // 60. A click on any other position saves and posts nothing, but the row is still
            // highlighted at the end.
            when (position) {
                0 -> {
                    // The event is posted before the new value is stored, so a subscriber that
                    // reads ScreenSettingManage while handling it may still see the old value.
                    EventBus.getDefault()
                        .post(ScreenSettingEvent(ScreenSettingEvent.Event.FPS, 30))
                    ScreenSettingManage.setFps(30)
                }

                1 -> {
                    EventBus.getDefault()
                        .post(
                            ScreenSettingEvent(
                                ScreenSettingEvent.Event.FPS,
                                60
                            )
                        )
                    ScreenSettingManage.setFps(60)
                }
            }
            fpsModeAdapter.updateSelectedPosition(position)
        }

        /**
         * @description 画面大小设置
         */
        private fun onPictureSizeClick(
            screenSettingAdapter: ScreenSettingAdapter,
            baseQuickAdapter: BaseQuickAdapter<*, *>?,
            view: View?,
            position: Int
        ) {
            // Here the saved value is the row position itself: 0 for row 0 and 1 for row 1.
            when (position) {
                0 -> {
                    EventBus.getDefault()
                        .post(ScreenSettingEvent(ScreenSettingEvent.Event.PICTURE_SIZE, 0))
                    ScreenSettingManage.setPictureSize(0)
                }

                1 -> {
                    EventBus.getDefault()
                        .post(
                            ScreenSettingEvent(
                                ScreenSettingEvent.Event.PICTURE_SIZE,
                                1
                            )
                        )
                    ScreenSettingManage.setPictureSize(1)
                }
            }
            screenSettingAdapter.updateSelectedPosition(position)
        }

        /**
         * @description 分辨率设置 1920/1280
         */
        private fun onResolutionClick(
            resolutionAdapter: ResolutionSettingAdapter,
            baseQuickAdapter: BaseQuickAdapter<*, *>?,
            view: View?,
            position: Int
        ) {
            // Row 0 gives 1920 and row 1 gives 1280. When the panel is reopened,
            // setupResolutionList can highlight a row again only if some option's type equals the
            // stored number.
            when (position) {
                0 -> {
                    EventBus.getDefault()
                        .post(
                            ScreenSettingEvent(
                                ScreenSettingEvent.Event.RESOLUTION,
                                1920
                            )
                        )
                    ScreenSettingManage.setResolution(1920)
                }

                1 -> {
                    EventBus.getDefault()
                        .post(
                            ScreenSettingEvent(
                                ScreenSettingEvent.Event.RESOLUTION,
                                1280
                            )
                        )
                    ScreenSettingManage.setResolution(1280)
                }
            }
            // The highlight moves even when the position is outside 0 and 1 and nothing was saved.
            resolutionAdapter.updateSelectedPosition(position)
        }
    }
}
