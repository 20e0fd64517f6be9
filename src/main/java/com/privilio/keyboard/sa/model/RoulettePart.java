package com.privilio.keyboard.sa.model;

import com.privilio.keyboard.sa.KeyInfo;
import com.google.gson.Gson;

/**
 * 转盘部分实体类
 *
 * startAngle 是该部分对应按键的起始角度
 * angle 是该按钮占据的角度范围
 */
public class RoulettePart {
    
    // 关联的按键信息
    private final KeyInfo keyInfo;
    
    // 起始角度
    private final float startAngle;
    
    // 角度范围
    private final float angle;

    // 是否被选中
    private boolean selected;

    /**
     * 构造函数
     * @param keyInfo 按键信息
     * @param startAngle 起始角度
     * @param angle 角度范围
     * @param selected 是否被选中
     */
    public RoulettePart(KeyInfo keyInfo, float startAngle, float angle, boolean selected) {
        // keyInfo and both angles are fixed here. Only the selected flag can change later. The
        // part spans startAngle to startAngle + angle.
        this.keyInfo = keyInfo;
        this.startAngle = startAngle;
        this.angle = angle;
        this.selected = selected;
    }

    /**
     * 构造函数（默认未选中）
     * @param keyInfo 按键信息
     * @param startAngle 起始角度
     * @param angle 角度范围
     */
    public RoulettePart(KeyInfo keyInfo, float startAngle, float angle) {
        // Same as passing selected = false.
        this.keyInfo = keyInfo;
        this.startAngle = startAngle;
        this.angle = angle;
        this.selected = false;
    }

    // Getter 方法
    public float getAngle() { return angle; }
    public KeyInfo getKeyInfo() { return keyInfo; }
    public float getStartAngle() { return startAngle; }
    public boolean isSelected() { return selected; }
    
    // Setter 方法
    public void setSelected(boolean selected) { this.selected = selected; }

    @Override
    public String toString() {
        // The Gson output includes the nested keyInfo along with both angles and the selected
        // flag.
        return new Gson().toJson(this);
    }
}
