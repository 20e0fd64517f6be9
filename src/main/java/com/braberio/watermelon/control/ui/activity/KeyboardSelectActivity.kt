/*
 * Shows a two-pane picker: the left list holds keyboard categories from KeyboardSelectViewModel,
 * and the right list holds the keyboards of one category, loaded through getKeyboardList. Category
 * emissions and category taps both feed getKeyboardList, which keeps a single live collector in
 * keyboardJob. Tapping a keyboard either returns its keyboard and hotkeyName to the caller and
 * finishes, when the launching Intent set EXTRA_SELECT_ONLY, or routes to "/control/keyboard_edit"
 * with the same two values. keyboardAdapter is assigned in initKeyboardRecycle, after
 * initCategory, so it must exist before any category emission reaches getKeyboardList.
 */
package com.braberio.watermelon.control.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.braberio.watermelon.control.R
import com.braberio.watermelon.control.databinding.ActivityKeyboardSelectBinding
import com.braberio.watermelon.control.viewmodel.KeyboardSelectViewModel
import com.braberio.watermelon.core.base.utils.BarUtils
import com.braberio.watermelon.core.model.game.KeyboardCategory
import com.braberio.watermelon.core.model.game.KeyboardInfo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils

@AndroidEntryPoint
@Route(path = "/control/keyboard_select")
class KeyboardSelectActivity : Hilt_KeyboardSelectActivity<ActivityKeyboardSelectBinding>() {

    /**
     * EXTRA_SELECT_ONLY is read from the launching Intent; the two result keys are filled only on
     * RESULT_OK in select mode.
     */
    companion object {
        const val EXTRA_SELECT_ONLY = "extra_select_only"
        const val EXTRA_RESULT_KEYBOARD = "extra_result_keyboard"
        const val EXTRA_RESULT_KEYBOARD_NAME = "extra_result_keyboard_name"
    }

    override val binding by lazy { ActivityKeyboardSelectBinding.inflate(layoutInflater) }

    private val viewModel: KeyboardSelectViewModel by viewModels()

    // 由 Intent 注入：是否为选择模式（返回结果）
    private val selectOnly: Boolean by lazy {
        // A null Intent or an absent extra both give false, so the default is navigation to the
        // edit page.
        intent?.getBooleanExtra(EXTRA_SELECT_ONLY, false) ?: false
    }

    override fun initData(savedInstanceState: Bundle?) {
        BarUtils.applyStatusBarPadding(this, binding.toolbar)
        BarUtils.setLightStatusBar(this, true)
        // Finishing here sets no result, so a caller in select mode receives RESULT_CANCELED.
        binding.toolbarBack.setOnClickListener(::onBackClick)

        initCategory()
        initKeyboardRecycle()
    }

    /**
     * 顶部返回
     */
    private fun onBackClick(v: View) {
        finish()
    }

    private lateinit var categoryAdapter: BaseQuickAdapter<KeyboardCategory, QuickViewHolder>

    private fun initCategory() {
        categoryAdapter = object : BaseQuickAdapter<KeyboardCategory, QuickViewHolder>() {
            override fun onCreateViewHolder(
                context: Context, parent: ViewGroup, viewType: Int
            ): QuickViewHolder {
                val tv = TextView(context).apply {
                    setTextColor(ContextCompat.getColor(context, R.color.black))
                    gravity = Gravity.CENTER
                    // Each row is full width and a fixed 45 dp tall, converted to pixels by
                    // AutoSizeUtils.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        AutoSizeUtils.dp2px(context, 45f)
                    )
                }
                return QuickViewHolder(tv)
            }

            // A null item leaves the row with empty text.
            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: KeyboardCategory?) {
                (holder.itemView as TextView).text = item?.name
            }
        }

        binding.recyclerViewLeft.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewLeft.adapter = categoryAdapter

        // Every tap reloads the right list, even a tap on the category already shown.
        categoryAdapter.setOnItemClickListener { adapter, _, position: Int ->
            val category = adapter.getItem(position) as? KeyboardCategory
            category?.let {
                getKeyboardList(it.id)
            }
        }

        // 使用 collectLatest 收集分类数据
        lifecycleScope.launch {
            // Each new category list replaces the left list and reloads the right list for its
            // first entry. For example, if the user picked the third category and the flow emits
            // again, the right pane switches back to the first one. An empty list keeps the
            // previous keyboards visible.
            viewModel.getKeyboardCategories().collectLatest { categories ->
                categoryAdapter.submitList(categories)
                categories.firstOrNull()?.let {
                    getKeyboardList(it.id)
                }
            }
        }
    }

    /**
     * Holds only the collector for the category currently shown; getKeyboardList replaces it on
     * each call.
     */
    private var keyboardJob: Job? = null

    private fun getKeyboardList(categoryId: String) {
        // Each call cancels the previous collector and starts its own in lifecycleScope, which
        // otherwise ends only when the activity is destroyed.
        keyboardJob?.cancel()
        keyboardJob = lifecycleScope.launch {
            // collectLatest drops the handling of an older keyboard emission when a newer one
            // arrives.
            viewModel.getKeyboardsByCategory(categoryId).collectLatest { keyboards: List<KeyboardInfo> ->
                keyboardAdapter.submitList(keyboards)
            }
        }
    }

    private lateinit var keyboardAdapter: BaseQuickAdapter<KeyboardInfo, QuickViewHolder>

    private fun initKeyboardRecycle() {
        keyboardAdapter = object : BaseQuickAdapter<KeyboardInfo, QuickViewHolder>() {
            override fun onCreateViewHolder(
                context: Context, parent: ViewGroup, viewType: Int
            ): QuickViewHolder {
                val tv = TextView(context).apply {
                    setTextColor(ContextCompat.getColor(context, R.color.black))
                    gravity = Gravity.CENTER
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        AutoSizeUtils.dp2px(context, 45f)
                    )
                }
                return QuickViewHolder(tv)
            }

            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: KeyboardInfo?) {
                (holder.itemView as TextView).text = item?.hotkeyName
            }
        }
        // Items that are missing or not KeyboardInfo are ignored.
        keyboardAdapter.setOnItemClickListener { adapter, view, position: Int ->
            val keyboardInfo = adapter.getItem(position) as? KeyboardInfo ?: return@setOnItemClickListener
            if (selectOnly) {
                // 返回选择结果，并结束当前页面
                setResult(Activity.RESULT_OK, Intent().apply {
                    // The caller reads these two keys from the result Intent.
                    putExtra(EXTRA_RESULT_KEYBOARD, keyboardInfo.keyboard)
                    putExtra(EXTRA_RESULT_KEYBOARD_NAME, keyboardInfo.hotkeyName)
                })
                // Finishing right after setResult delivers the result to the caller.
                finish()
            } else {
                // 默认行为：进入编辑页
                ARouter.getInstance().build("/control/keyboard_edit")
                    .withString("keyboard", keyboardInfo.keyboard)
                    .withString("keyboard_name", keyboardInfo.hotkeyName)
                    .navigation()
            }
        }
        // The right list is vertical, like the category list on the left.
        binding.recyclerViewRight.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewRight.adapter = keyboardAdapter
    }
}
