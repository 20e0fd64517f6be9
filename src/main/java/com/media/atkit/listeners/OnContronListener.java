/*
 * Callbacks for a control session: control lost or granted, distributed and queried control
 * commands, and the pin-code result of requesting control.
 */
package com.media.atkit.listeners;

import com.media.atkit.beans.ControlInfo;

import java.util.List;

import org.json.JSONException;

public interface OnContronListener {
    void contronLost();

    void contronResult(boolean s,String info);

    /**
     * 雷云工具箱回调控制方法接口
     */
    void controlDistribute(boolean isSuccess, List<ControlInfo> cmd);
    //查询云端工作状态
    void controlQuery(boolean s, List<ControlInfo> strings,String strCmd) throws JSONException;

    //获取控制权回调
    void pinCodeResult(boolean isSuccess,String strMsg,  String sn, String pinCode);
}
