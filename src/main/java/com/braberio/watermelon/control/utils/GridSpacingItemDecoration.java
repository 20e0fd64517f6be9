/*
 * Spreads a fixed pixel spacing across grid cells so that every two neighbouring columns are
 * separated by exactly the full spacing, with optional spacing at the outer edges. Each item's
 * offsets come only from its adapter position and the column count, which assumes each item takes
 * one column.
 */
package com.braberio.watermelon.control.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距装饰器
 * 用于在 RecyclerView 的 GridLayoutManager 中为网格项添加统一的间距
 * 
 * 使用示例：
 * ```java
 * recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 20, true));
 * ```
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    
    public int spanCount;      // 列数
    public int spacing;        // 间距（像素）
    public boolean includeEdge; // 是否包含边缘间距
    
    /**
     * 构造函数
     * @param spanCount 网格列数
     * @param spacing 间距大小（像素）
     * @param includeEdge 是否包含边缘间距
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }
    
    @Override
    public void getItemOffsets(Rect outRect, View view,
                              RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // spanCount must be above zero; a zero value makes this line throw ArithmeticException.
        int column = position % spanCount;
        
        if (includeEdge) {
            // Example with 3 columns and spacing 20: left/right are 20/6, 14/13 and 7/20, so
            // touching edges sum to 20 and the outer edges get 20.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // 首行顶部不留间距，底部留间距
            if (position < spanCount) {
                outRect.top = 0;
            }
            outRect.bottom = spacing;
        } else {
            // 不包含边缘间距
            outRect.left = column * spacing / spanCount;
            // The same grid without edges gives 0/14, 6/7 and 13/0.
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }
    }
}
