/*
 * Lets the user name a keyboard config passed in through the arguments, write it as a file in the
 * app's internal customKeyboard directory, and optionally upload it to a category from the view
 * model. initView wires the clicks, fills the name field, lists the saved files newest first, and
 * starts collecting the upload flag and the category list. observeCategories fills categories,
 * categoryNames and selectedCategoryIndex. The category popup and the upload path read that shared
 * state. Results are reported through dialogListener, which is set from outside and cleared when
 * the view is destroyed.
 */
package com.braberio.watermelon.control.ui.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.braberio.watermelon.control.R
import com.braberio.watermelon.control.databinding.DialogSaveKeyboardDialogBinding
import com.braberio.watermelon.control.ui.dialog.SaveKeyboardConfigDialog
import com.braberio.watermelon.control.viewmodel.SaveKeyboardConfigViewModel
import com.braberio.watermelon.core.model.game.KeyboardCategory
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * initView is an override that the base class calls, and binding is inflated by that base.
 */
@AndroidEntryPoint
class SaveKeyboardConfigFragment : Hilt_SaveKeyboardConfigFragment<DialogSaveKeyboardDialogBinding>() {

     private val viewModel: SaveKeyboardConfigViewModel by viewModels()
     /**
      * Holds the same entries as categoryNames, index for index, so a popup position can also be
      * used as an index here.
      */
     private val categories = mutableListOf<KeyboardCategory>()
     /**
      * Reset to 0 on every category emission, so the first category is the default until the user
      * picks another.
      */
     private var selectedCategoryIndex = 0
     private var categoryNames = arrayOf<String>()
     /**
      * Every call to it is null-safe, so without a listener the clicks only show toasts.
      */
     private var dialogListener: SaveKeyboardConfigDialog.DialogListener? = null
     private var type = TYPE_KEYBOARD

     override fun initView(view: View, savedInstanceState: Bundle?) {
          binding.ivCloseDialog.setOnClickListener { onCancelClick(it) }
          binding.layoutEditCategory.setOnClickListener { onCategoryClick(it) }

          // 获取传入的配置名称
          val configName = arguments?.getString(EXTRA_CONFIG_NAME, "") ?: ""
          binding.editKeyboardName.setText(configName)

          binding.tvDefine.setOnClickListener{ onSaveClick(it) }
          binding.tvUpload.setOnClickListener{ onUploadClick(it) }
          initKeyboardRecyclerView()

          // Both flows are collected in one coroutine, so observeCategories starts only after the
          // flow from fetchFlag completes.
          lifecycleScope.launch {
               observeUploading()
               observeCategories()
          }
     }

     override fun onDestroyView() {
          // Detaches the adapter before the view is torn down, so the RecyclerView drops this
          // adapter, whose listeners capture the fragment.
          binding.recyclerViewKeyboard.adapter = null
          super.onDestroyView()
          dialogListener = null
     }

     /**
      * Closing reports through the same onSaved callback as a successful save.
      */
     private fun onCancelClick(view: View?) { dialogListener?.onSaved() }
     private fun onCategoryClick(view: View?) { showCategoryPopup(view) }

     private fun onSaveClick(view: View?) {
          val configName = binding.editKeyboardName.text.toString()
          if (configName.isNotEmpty()) {
               // Only for TYPE_VIRTUAL_HANDLE_KEY, a name such as "Pad" becomes "Pad(手柄)". A name
               // already containing the suffix is kept as typed.
               val finalConfigName = if (type == TYPE_VIRTUAL_HANDLE_KEY && !configName.contains("(手柄)")) {
                    "$configName(手柄)"
               } else configName

               // A missing or empty config makes saveConfigFile return false, which shows the
               // save_failed toast.
               val configContent = arguments?.getString(EXTRA_CONFIG, "")
               if (saveConfigFile(configContent, finalConfigName)) {
                    ToastUtils.showShort(R.string.save_success)
                    dialogListener?.onSaved()
               } else {
                    ToastUtils.showShort(R.string.save_failed)
               }
          } else {
               Toaster.show(R.string.input_config_name)
          }
     }

     /**
      * Uploading first writes the same local file as saving, and the upload starts only if that
      * write succeeds.
      */
     private fun onUploadClick(view: View?) {
          val configName = binding.editKeyboardName.text.toString()
          if (configName.isNotEmpty()) {
               val finalConfigName = if (type == TYPE_VIRTUAL_HANDLE_KEY && !configName.contains("(手柄)")) {
                    "$configName(手柄)"
               } else configName

               val configContent = arguments?.getString(EXTRA_CONFIG, "")
               if (saveConfigFile(configContent, finalConfigName)) {
                    // getOrNull yields null when no categories have loaded or the index is out of
                    // range. In that case this shows upload_failed and returns without uploading.
                    val categoryId = categories.getOrNull(selectedCategoryIndex)?.id ?: run {
                         Toaster.show(R.string.upload_failed)
                         return
                    }
                    // Every boolean the flow emits shows a toast. Only true notifies the listener.
                    lifecycleScope.launch {
                         viewModel.saveKeyboardToCategory(categoryId, configContent ?: "", finalConfigName).collect { success ->
                              if (success) {
                                   dialogListener?.onSaved()
                                   Toaster.show(R.string.upload_success)
                              } else {
                                   Toaster.show(R.string.upload_failed)
                              }
                         }
                    }
               }
          } else {
               Toaster.show(R.string.input_config_name)
          }
     }

     private fun onCategorySelected(index: Int, name: String) {
          selectedCategoryIndex = index
          binding.layoutEditCategoryName.text = name
     }

     /**
      * Rows are File objects from the config directory, each shown by its file name.
      */
     private fun initKeyboardRecyclerView() {
          val adapter = object: BaseQuickAdapter<File, QuickViewHolder>() {
               override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: File?) {
                    holder.setText(R.id.tv_keyboard_name, item?.name)
               }

               override fun onCreateViewHolder(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
               ): QuickViewHolder {
                    return QuickViewHolder(R.layout.item_save_local_keyboard_name, parent)
               }
          }
          // A long click consumes the event and deletes the file, while a plain click copies its
          // name into the field.
          adapter.setOnItemLongClickListener { itemAdapter, itemView, position -> deleteConfigFile(itemAdapter, itemView, position) }
          adapter.setOnItemClickListener { itemAdapter, itemView, position -> fillNameFromItem(itemAdapter, itemView, position) }
          // Every row gets 16dp of padding on the left, right and bottom, scaled through
          // AutoSizeUtils.
          binding.recyclerViewKeyboard.addItemDecoration(object : RecyclerView.ItemDecoration() {
               override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
               ) {
                    outRect.left =
                         AutoSizeUtils.dp2px(context, 16f)
                    outRect.right =
                         AutoSizeUtils.dp2px(context, 16f)
                    outRect.bottom =
                         AutoSizeUtils.dp2px(context, 16f)
               }
          })
          // The comparator compares the second file's time to the first, so files modified at 200
          // and 100 are listed as 200 and then 100. A null entry counts as time 0 and sinks to the
          // end.
          binding.recyclerViewKeyboard.adapter = adapter
          // 最近修改的配置排在前面
          adapter.submitList(FileUtils.listFilesInDir(getConfigDirectory(), Comparator<File> { first, second -> (second?.lastModified() ?: 0L).compareTo(first?.lastModified() ?: 0L) }))
     }

     /**
      * Removes the file from disk, then removes its row at the same position so the list matches
      * the directory.
      */
     private fun  deleteConfigFile(adapter: BaseQuickAdapter<File, *>, view: View?, position: Int): Boolean {
          val file = adapter.getItem(position)
          FileUtils.delete(file)
          adapter.removeAt(position)
          return true
     }

     /**
      * Because the file name is also the save path, saving after a tap rewrites that same file.
      * The cursor is moved to the end of the copied name.
      */
     private fun  fillNameFromItem(adapter: BaseQuickAdapter<File, *>, view: View?, position: Int) {
          val item = adapter.getItem(position)
          val name = item?.name

          if(name?.isNotEmpty() == true){
               binding.editKeyboardName.setText(name)
               binding.editKeyboardName.setSelection(name.length)
          }
     }

     /**
      * Returns false without touching disk when the content or the name is null or empty. The name
      * is used verbatim as the file name, so "MyPad" is written to the directory plus "MyPad".
      */
     private fun saveConfigFile(configContent: String?, configName: String?): Boolean {
          if (!configContent.isNullOrEmpty() && !configName.isNullOrEmpty()) {
               val dir = getConfigDirectory()
               FileUtils.createOrExistsFile(dir + configName)
               // Creates the file if needed, then replaces its content with the config. The
               // boolean result reports whether the write succeeded.
               return FileIOUtils.writeFileFromString(dir + configName, configContent)
          }
          return false
     }

     /**
      * Each emission rebuilds the names from scratch. A non-empty list shows the upload group and
      * labels the first category, and an empty list hides the upload group.
      */
     private suspend fun observeCategories() {
          viewModel.getKeyboardCategories().collect {
               categoryNames = arrayOf()
               selectedCategoryIndex = 0
               for(category in it){
                    categoryNames = categoryNames.plus(category.name)
               }
               categories.clear()
               if (categoryNames.isNotEmpty()) {
                    categories.addAll(it)
                    binding.groupUpload.visibility = View.VISIBLE
                    binding.layoutEditCategoryName.text = categoryNames.firstOrNull()
               }else{
                    binding.groupUpload.visibility = View.GONE
               }
          }
     }

     /**
      * Only a true value changes visibility. A false value leaves the group as observeCategories
      * last set it.
      */
     private suspend fun observeUploading() {
          viewModel.fetchFlag().collect {
               if (it) binding.groupUpload.visibility = View.VISIBLE
          }
     }

     /**
      * Attaches a list of categoryNames below the tapped view. The chosen position maps straight
      * into categories through onCategorySelected.
      */
     private fun showCategoryPopup(view: View?) {
          XPopup.Builder(context)
               .hasBlurBg(false)
               .popupPosition(PopupPosition.Bottom)
               .isRequestFocus(true)
               .isViewMode(true)
               .popupAnimation(PopupAnimation.NoAnimation)
               .hasNavigationBar(true)
               .atView(view)
               .asAttachList(
                    categoryNames,
                    intArrayOf(),
                    { position, text -> onCategorySelected(position, text) },
                    0,
                    R.layout.item_upload_keyboard_category
               )
               .show()
     }

     /**
      * The trailing slash lets a config name be appended directly to form the file path.
      */
     private fun getConfigDirectory() = "${PathUtils.getInternalAppFilesPath()}/customKeyboard/"

     companion object {
          const val TYPE_KEYBOARD = 1369890
          const val TYPE_VIRTUAL_HANDLE_KEY = 2
          const val EXTRA_CONFIG = "extra_config"
          const val EXTRA_CONFIG_NAME = "extra_config_name"

          /**
           * The name and config are stored in the arguments. initView reads the name back, and
           * both click handlers read the config.
           */
          fun newInstance(KeyboardName: String, keyboardConfig: String) =
               SaveKeyboardConfigFragment().apply {
                    val args = Bundle().apply {
                         putString(EXTRA_CONFIG_NAME, KeyboardName)
                         putString(EXTRA_CONFIG, keyboardConfig)
                    }
                    arguments = args
               }
     }

     /**
      * 设置弹窗监听接口。
      */
     fun setDialogListener(dialogListener: SaveKeyboardConfigDialog.DialogListener) {
          // Must be called again after the view is recreated, because onDestroyView clears it.
          this.dialogListener = dialogListener
     }
}
