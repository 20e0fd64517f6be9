/*
 * Keeps a horizontal row of key item views whose first entry, index 0, is a plus item that is
 * selected at start and can't be removed. keyItems mirrors the children of llContainer
 * one-for-one, so a list index is also a container index, and selectedIndex points into that list.
 * Data passed to inputKeyData is handled in one of two ways. If the plus item is selected, it
 * becomes a new item, either right after the plus item or at the end. Otherwise it overwrites the
 * selected item's data. Adds, removals and selection moves are reported through
 * OnItemChangeListener. Whether any non-plus item holds content is reported through
 * OnKeyDataChangeListener.
 */
package com.privilin.hmcp.virtual.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.privilin.hmcp.R;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.virtual.bean.HmKeyItemData;

import java.util.ArrayList;
import java.util.List;

public class HmDrawerKeyListView extends RelativeLayout {

    private static final String TAG = "HmDrawerKeyListView";

    private RightAlignHorizontalScrollView hsvContainer;
    private LinearLayout llContainer;
    /**
     * Parallel to llContainer's children: position 0 is the plus item and each later entry is a
     * key item, so both share the same indices.
     */
    private List<HmDrawerKeyItemView> keyItems;
    /**
     * Index into keyItems of the selected item; 0 means the plus item is selected, which makes the
     * next inputKeyData call insert rather than overwrite.
     */
    private int selectedIndex = 0;
    private OnItemChangeListener itemChangeListener;
    private OnKeyDataChangeListener mKeyDataChangeListener;

    public interface OnKeyDataChangeListener {
        void onKeyDataChanged(boolean hasData);
    }

    public interface OnItemChangeListener {
        void onItemAdded(int position);
        void onItemRemoved(int position);
        void onSelectionChanged(int oldPosition, int newPosition);
    }

    public HmDrawerKeyListView(Context context) {
        super(context);
        init(context);
    }

    public HmDrawerKeyListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HmDrawerKeyListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with attachToRoot true makes the layout's views children of this view, so the
        // findViewById calls below resolve against it.
        LayoutInflater.from(context).inflate(R.layout.hm_drawer_key_list_view, this, true);

        hsvContainer = findViewById(R.id.hsvContainer);
        llContainer = findViewById(R.id.llContainer);
        keyItems = new ArrayList<>();

        // 初始化时添加加号item (index = 0)
        HmDrawerKeyItemView addItem = new HmDrawerKeyItemView(context);
        addItem.setAsAddButton(true);
        addItem.setSelected(true);

        // 设置布局参数
        LinearLayout.LayoutParams params = createItemLayoutParams();
        addItem.setLayoutParams(params);

        // 加号item不需要关闭按钮监听器
        setupItemListeners(addItem, true);

        // The plus item goes in at position 0 of both keyItems and the container; the other
        // methods rely on it staying there, for example by starting loops at 1 and refusing to
        // remove position 0.
        keyItems.add(addItem);
        llContainer.addView(addItem, 0);
        selectedIndex = 0;

        LogUtils.d(TAG, "初始化完成，加号item已添加");
    }

    private LinearLayout.LayoutParams createItemLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only a left gap is set, so consecutive items are separated by one gap each; e.g. 8dp
        // becomes 22px at density 2.75.
        params.leftMargin = dpToPx(8); // 8dp左间距
        params.rightMargin = 0;
        return params;
    }

    private void setupItemListeners(HmDrawerKeyItemView item, boolean isAddButton) {
        // 设置item点击监听
        item.setOnItemClickListener(new HmDrawerKeyItemView.OnItemClickListener() {
            @Override
            public void onItemClick(HmDrawerKeyItemView view) {
                // The position is looked up at click time rather than captured, because inserts
                // before an item and removals shift its index; -1 means the view is no longer in
                // the list.
                int position = keyItems.indexOf(view);
                if (position != -1) {
                    setSelectedItem(position);
                }
            }
        });

        // 普通item设置关闭和数据变化监听
        if (!isAddButton) {
            item.setOnCloseClickListener(new HmDrawerKeyItemView.OnCloseClickListener() {
                @Override
                public void onCloseClick(HmDrawerKeyItemView view) {
                    int position = keyItems.indexOf(view);
                    if (position != -1) {
                        removeKeyItem(position);
                    }
                }
            });

            // 设置数据变化监听
            item.setOnKeyDataChangeListener(new HmDrawerKeyItemView.OnKeyDataChangeListener() {
                @Override
                public void onKeyDataChanged(boolean hasData) {
                    // 检查所有item是否有数据
                    checkAndNotifyDataChange();
                }
            });
        }
    }

    // 检查并通知数据变化
    private void checkAndNotifyDataChange() {
        // Nothing is computed when no listener is registered. The flag passed on is the result
        // across all key items, not the hasData value of the item that changed.
        if (mKeyDataChangeListener != null) {
            boolean hasAnyData = hasAnyData();
            mKeyDataChangeListener.onKeyDataChanged(hasAnyData);
        }
    }

    // 检查是否有任何item有数据
    private boolean hasAnyData() {
        // Returns true at the first key item with content; with only the plus item present the
        // loop body never runs and the result is false.
        for (int i = 1; i < keyItems.size(); i++) { // 从1开始，跳过加号item
            HmDrawerKeyItemView item = keyItems.get(i);
            if (item != null && !item.isAddButton() && item.hasContent()) {
                return true;
            }
        }
        return false;
    }

    public void selectAddItem() {
        setSelectedItem(0);
    }

    public void setSelectedItem(int index) {
        // Out-of-range indices are ignored silently, leaving the current selection untouched.
        if (index < 0 || index >= keyItems.size()) return;

        int previousIndex = selectedIndex;

        // 取消所有选中
        for (HmDrawerKeyItemView item : keyItems) {
            item.setSelected(false);
        }

        // 设置新选中
        keyItems.get(index).setSelected(true);
        selectedIndex = index;

        // 通知监听器
        if (itemChangeListener != null && previousIndex != index) {
            itemChangeListener.onSelectionChanged(previousIndex, index);
        }

        if (index == 0) {
            LogUtils.d(TAG, "选中加号item");
        } else {
            LogUtils.d(TAG, "选中键位: 索引 " + index);
        }
    }

    public void inputKeyData(List<HmKeyItemData> list){

    }

    public boolean inputKeyData(HmKeyItemData data, boolean append) {
        if (data == null) return false;

        // 如果当前选中加号item，添加新item（带关闭按钮）
        if (selectedIndex == 0) {
            addKeyItemWithData(data, append);
            selectAddItem(); // 添加后选中加号
            return true;
        }

        // 如果选中键位item，覆盖键位内容
        if (selectedIndex > 0 && selectedIndex < keyItems.size()) {
            HmDrawerKeyItemView currentItem = keyItems.get(selectedIndex);
            if (currentItem != null && !currentItem.isAddButton()) {
                // When the selected item's data already carries an Extra, its dataIndex is carried
                // into a fresh Extra flagged modified, replacing any Extra on the incoming data.
                // E.g. an item whose Extra has dataIndex 3 receives data whose Extra becomes
                // dataIndex 3, modified true.
                if(null != currentItem.getKeyData()){
                    HmKeyItemData.Extra currentKeyDataExtra =currentItem.getKeyData().getExtra();
                    if(null !=currentKeyDataExtra ){
                        int index = currentKeyDataExtra.getDataIndex();
                        HmKeyItemData.Extra keyDataExtra =new HmKeyItemData.Extra();
                        keyDataExtra.setDataIndex(index);
                        keyDataExtra.setModified(true);
                        data.setExtra(keyDataExtra);
                    }
                }

                currentItem.setKeyData(data);
                return true;
            }
        }

        // Reached when selectedIndex is past the end of keyItems or the selected entry is null or
        // a plus item; nothing is changed.
        return false;
    }

    private void addKeyItemWithData(HmKeyItemData data, boolean append) {
        Context context = getContext();
        if (context == null) return;

        HmDrawerKeyItemView keyItem = new HmDrawerKeyItemView(context);
        LinearLayout.LayoutParams params = createItemLayoutParams();
        keyItem.setLayoutParams(params);
        setupItemListeners(keyItem, false);

        // 将新item添加到keyItems中加号item之后
        keyItems.add(append ? keyItems.size() : 1, keyItem);

        // 设置数据
        keyItem.setKeyData(data);

        // 确定插入到容器的位置
        int insertPosition = append ? keyItems.size() - 1 : 1;

        // 插入到容器（加号item总是在开始位置）
        llContainer.addView(keyItem, insertPosition);

        // 通知布局变化
        if (hsvContainer != null) {
            hsvContainer.notifyContentChanged();
        }

        // 通知监听器
        if (itemChangeListener != null) {
            itemChangeListener.onItemAdded(insertPosition);
        }

        LogUtils.d(TAG, "添加键位(数据对象): " + data.toString() + ", 插入位置: " + insertPosition);
    }

    private int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    // 删除键位
    public void removeKeyItem(int position) {
        // Position 0, the plus item, and out-of-range positions are rejected, so the plus item is
        // never removed here.
        if (position <= 0 || position >= keyItems.size()) return; // 不能删除加号item

        // The item is removed from both keyItems and the container so their indices stay aligned.
        HmDrawerKeyItemView item = keyItems.remove(position);
        llContainer.removeView(item);

        int previousSelected = selectedIndex;

        // 总是选中加号
        selectAddItem();

        // 通知布局变化
        if (hsvContainer != null) {
            hsvContainer.notifyContentChanged();
        }

        // 通知监听器
        if (itemChangeListener != null) {
            itemChangeListener.onItemRemoved(position);
            int newSelected = selectedIndex;
            if (previousSelected != newSelected) {
                itemChangeListener.onSelectionChanged(previousSelected, newSelected);
            }
        }

        // 通知数据变化
        checkAndNotifyDataChange();

        LogUtils.d(TAG, "删除键位: 索引 " + position);
    }

    // 清空所有键位（保留加号）
    public void clearAll() {
        // 删除所有键位item，保留加号
        for (int i = keyItems.size() - 1; i >= 1; i--) {
            HmDrawerKeyItemView item = keyItems.get(i);
            llContainer.removeView(item);
            keyItems.remove(i);
        }

        // 选中加号item
        selectAddItem();

        // 通知布局变化
        if (hsvContainer != null) {
            hsvContainer.notifyContentChanged();
        }

        // 通知数据变化
        checkAndNotifyDataChange();

        LogUtils.d(TAG, "清空所有键位");
    }

    // 获取所有键位数据对象
    public List<HmKeyItemData> getAllKeyData() {
        // Builds a new list in display order, skipping the plus item and any key item whose data
        // is null; an empty list means no key item holds data.
        List<HmKeyItemData> dataList = new ArrayList<>();
        for (int i = 1; i < keyItems.size(); i++) { // 从1开始，跳过加号item
            HmDrawerKeyItemView item = keyItems.get(i);
            if (item != null && !item.isAddButton()) {
                HmKeyItemData data = item.getKeyData();
                if (data != null) {
                    dataList.add(data);
                }
            }
        }
        return dataList;
    }

    // 获取当前选中的item
    public HmDrawerKeyItemView getSelectedItem() {
        if (selectedIndex >= 0 && selectedIndex < keyItems.size()) {
            return keyItems.get(selectedIndex);
        }
        return null;
    }

    // 获取选中索引
    public int getSelectedIndex() {
        return selectedIndex;
    }

    // 获取item数量（包含加号）
    public int getItemCount() {
        return keyItems.size();
    }

    // 检查是否选中加号
    public boolean isAddItemSelected() {
        return selectedIndex == 0;
    }

    public String getKeyText(int position) {
        if (position >= 0 && position < keyItems.size()) {
            return keyItems.get(position).getKeyText();
        }
        // Out-of-range positions give an empty string rather than null.
        return "";
    }

    public HmDrawerKeyItemView getItemAt(int position) {
        if (position >= 0 && position < keyItems.size()) {
            return keyItems.get(position);
        }
        return null;
    }

    public boolean isEmpty() {
        return keyItems.isEmpty();
    }

    // 设置item变化监听器
    public void setOnItemChangeListener(OnItemChangeListener listener) {
        // Only one listener is held; setting another replaces it, and null turns the callbacks
        // off.
        this.itemChangeListener = listener;
    }

    // 设置键位数据变化监听器
    public void setOnKeyDataChangeListener(OnKeyDataChangeListener listener) {
        this.mKeyDataChangeListener = listener;
    }
}
