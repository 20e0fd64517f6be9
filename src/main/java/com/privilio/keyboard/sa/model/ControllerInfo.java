/*
 * Holds one controller layout configuration: the user, game and configuration ids, an integer
 * type, and the list of keys. Gson maps the fields to the JSON names set by SerializedName, and
 * Serializable lets the object be passed whole.
 */
package com.privilio.keyboard.sa.model;

import com.privilio.keyboard.sa.KeyInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 控制器配置信息实体类
 * 
 * 用于存储和管理游戏控制器按键布局配置
 */
public class ControllerInfo implements Serializable {
    
    // 用户ID
    @SerializedName("user_id")
    private String userId;
    
    // 游戏ID
    @SerializedName("game_id")
    private String gameId;
    
    // 配置ID
    @SerializedName("_id")
    private String id;
    
    // 控制器类型
    private int type;
    
    // 键盘按键配置列表
    @SerializedName("keyboard")
    private List<KeyInfo> keyboard;

    // Getter 方法
    public String getUserId() { return userId; }
    public String getGameId() { return gameId; }
    public String getId() { return id; }
    public int getType() { return type; }
    /**
     * Returns the stored list itself, so changes to it change this configuration.
     */
    public List<KeyInfo> getKeyboard() { return keyboard; }
    
    /**
     * 判断是否为默认配置
     * @return 用户ID为"64f6ed6a466d416d308dc52b"时为默认配置
     */
    public boolean isDefault() { return userId.equals("64f6ed6a466d416d308dc52b"); }
    
    // Setter 方法
    public void setUserId(String userId) { this.userId = userId; }
    /**
     * The setters only store the values given. They do no checking or copying.
     */
    public void setGameId(String gameId) { this.gameId = gameId; }
    public void setId(String id) { this.id = id; }
    public void setType(int type) { this.type = type; }
    public void setKeyboard(List<KeyInfo> keyboard) { this.keyboard = keyboard; }

    @Override
    public String toString() {
        // Creates a new Gson on each call and returns the fields as JSON under their serialized
        // names, such as user_id, game_id, _id and keyboard. The type field keeps its own name.
        return new Gson().toJson(this);
    }
}
