/*
 * Maps numeric error codes to user-facing Chinese message strings and resolves a code to its text.
 * A private static HashMap is filled once, in the static initializer, through repeated
 * AtHandler.putPairs calls, and getErrorMessage only reads from it afterward. Because the JVM
 * completes class initialization before any static method runs, callers see the populated map
 * without extra locking, as long as nothing writes to it later. Unknown codes resolve to a fixed
 * fallback message rather than null.
 */
package com.media.atkit.utils;

import com.media.atkit.obf.AtHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static state and a static lookup, so callers use it without creating instances.
 */
public class ErrorInfo
{
    /**
     * Keyed by boxed Integer codes. The int passed to getErrorMessage is autoboxed, so lookups
     * match these keys by value. The map is private, and no shown code writes to it outside the
     * static block.
     */
    private static final Map<Integer, String> errorInfoMap = new HashMap<Integer, String>();

    // Each call registers two error code / message pairs in the map.
    static
    {
        // The arguments run code, map, message, code, message. The string right after the map
        // belongs to the first code, and the last string belongs to the second code. Swapping
        // either order would attach messages to the wrong codes.
        AtHandler.putPairs(100000, errorInfoMap,
                "无网络连接，请稍候重试", 100001,
                "网络请求超时，请检查连接");
        AtHandler.putPairs(100002, errorInfoMap,
                "连接出错，稍后将自动重连", 100003,
                "网络连接已断开");
        AtHandler.putPairs(100004, errorInfoMap,
                "网络信号弱，请检查连接", 100005,
                "网络异常,接口请求出错");
        AtHandler.putPairs(200000, errorInfoMap,
                "游戏启动失败，请稍后重试", 200001,
                "游戏加载异常");
        AtHandler.putPairs(200002, errorInfoMap,
                "游戏API获取失败", 200003,
                "游戏尚未启动");
        AtHandler.putPairs(200004, errorInfoMap,
                "游戏分辨率设置不支持", 200005,
                "游戏中断，刷新页面继续");
        AtHandler.putPairs(200006, errorInfoMap,
                "云游戏服务器配置错误", 200007,
                "云游戏初始化失败，请重试");
        AtHandler.putPairs(200008, errorInfoMap,
                "当前设备不兼容，请更换设备", 200009,
                "游戏崩溃");
        AtHandler.putPairs(200010, errorInfoMap,
                "开始游戏参数错误", 200011,
                "初始化播放器失败");
        AtHandler.putPairs(200012, errorInfoMap,
                "多人玩模式异常", 200013,
                "Token过期失效");
        AtHandler.putPairs(200014, errorInfoMap,
                "游戏已经结束", 200015,
                "上次游戏未释放");
        AtHandler.putPairs(200016, errorInfoMap,
                "队列信息异常", 200017,
                "Token认证失败");
        AtHandler.putPairs(200018, errorInfoMap,
                "云主机游戏异常", 200019,
                "云主机异常");
        AtHandler.putPairs(200020, errorInfoMap,
                "游戏会话到期", 200021,
                "长时间未操作");
        AtHandler.putPairs(200022, errorInfoMap,
                "游戏进程结束了", 200023,
                "内部错误");
        AtHandler.putPairs(200024, errorInfoMap,
                "游戏连接中断", 200025,
                "强制结束余额不足");
        AtHandler.putPairs(200026, errorInfoMap,
                "开始游戏异常", 200027,
                "获取云游信息失败");
        AtHandler.putPairs(200028, errorInfoMap,
                "键鼠配置错误", 200029,
                "派对模式失败");
        AtHandler.putPairs(200030, errorInfoMap,
                "派对模式失败", 200031,
                "用户信息获取失败");
        AtHandler.putPairs(200032, errorInfoMap,
                "domId不存在", 200033,
                "插队失败");
        AtHandler.putPairs(200034, errorInfoMap,
                "游戏崩溃", 200100,
                "连接超时");
        AtHandler.putPairs(200101, errorInfoMap,
                "重连超时", 200102,
                "通信连接中断");
        AtHandler.putPairs(200104, errorInfoMap,
                "游戏已超过保留时间", 200105,
                "游戏已断开连接");
        AtHandler.putPairs(200106, errorInfoMap,
                "游戏连接失败", 200107,
                "上个游戏已结束");
        AtHandler.putPairs(200108, errorInfoMap,
                "排队长时间无响应", 200109,
                "退出排队");
        AtHandler.putPairs(200110, errorInfoMap,
                "网络异常断开连接", 200111,
                "后台结束");
        // The codes in one call need not be consecutive: this call pairs 200112 with 201008.
        // Skipped codes, such as 200103 or 201000 through 201007, get no entry and fall back to
        // the default message.
        AtHandler.putPairs(200112, errorInfoMap,
                "开始了别的游戏", 201008,
                "连接超时");
        AtHandler.putPairs(201009, errorInfoMap,
                "网络连接异常", 201010,
                "网络异常波动");
        AtHandler.putPairs(201011, errorInfoMap,
                "网络异常", 201012,
                "游戏初始化异常");
        AtHandler.putPairs(201013, errorInfoMap,
                "游戏启动异常冲突", 201014,
                "获取游戏信息超时");
        AtHandler.putPairs(201015, errorInfoMap,
                "游戏正在存档", 201016,
                "游戏启动超时");
        AtHandler.putPairs(201017, errorInfoMap,
                "网络异常", 202002,
                "认证异常");
        AtHandler.putPairs(300000, errorInfoMap,
                "文件上传失败", 300001,
                "文件上传超时，请稍后重试");
        AtHandler.putPairs(300002, errorInfoMap,
                "文件上传未完成", 300003,
                "不支持的文件类型");
        AtHandler.putPairs(300004, errorInfoMap,
                "文件大小超出限制", 300005,
                "文件校验未通过");
        AtHandler.putPairs(300006, errorInfoMap,
                "文件下载失败", 300007,
                "文件下载超时");
        AtHandler.putPairs(300008, errorInfoMap,
                "下载链接断开，重试中", 300009,
                "下载已取消");
        AtHandler.putPairs(300010, errorInfoMap,
                "档案下载失败", 300011,
                "档案解压失败");
        AtHandler.putPairs(400000, errorInfoMap,
                "注册表导入失败，请检查权限", 400001,
                "注册表操作失败");
        AtHandler.putPairs(400002, errorInfoMap,
                "系统内部错误，刷新重试", 400003,
                "参数缺失，无法完成操作");
        AtHandler.putPairs(400004, errorInfoMap,
                "未知系统错误", 400005,
                "操作超时，稍后重试");
        // A call may also straddle two code ranges, as here where 400006 and 500000 share one
        // call. To add a code, append it to a call or add a new call, keeping the
        // code-then-message order.
        AtHandler.putPairs(400006, errorInfoMap,
                "非法参数，请检查输入", 500000,
                "无法开启直播");
        AtHandler.putPairs(500001, errorInfoMap,
                "无法关闭直播，请稍后重试", 500002,
                "获取控制权失败");
        AtHandler.putPairs(500003, errorInfoMap,
                "控制权已被他人抢占", 500004,
                "控制权分配失败");
        AtHandler.putPairs(500005, errorInfoMap,
                "设备不支持直播功能", 500006,
                "不支持的参数类型");
        AtHandler.putPairs(500007, errorInfoMap,
                "截图未成功", 500008,
                "长链接数已达上限");
        AtHandler.putPairs(500009, errorInfoMap,
                "直播开启异常", 600000,
                "信令连接失败");
        AtHandler.putPairs(600001, errorInfoMap,
                "Socket连接未建立", 600002,
                "Socket连接超时");
        AtHandler.putPairs(600003, errorInfoMap,
                "长连接断开，正在重试", 600004,
                "数据发送超时");
        AtHandler.putPairs(600005, errorInfoMap,
                "数据格式错误", 600006,
                "超出链接申请上限");
        AtHandler.putPairs(700000, errorInfoMap,
                "未知错误，操作失败", 700001,
                "设备不支持该功能");
        AtHandler.putPairs(700002, errorInfoMap,
                "播放初始化失败", 700003,
                "资源加载失败");
        AtHandler.putPairs(700004, errorInfoMap,
                "游戏已结束，感谢使用", 700005,
                "正在连接中，请稍候");
        AtHandler.putPairs(700006, errorInfoMap,
                "参数不正确", 700007,
                "内部错误，刷新重试");
        // From here the codes are seven digits long, starting at 2111111. They are looked up
        // exactly like the six-digit codes, because the map does no range or length checks.
        AtHandler.putPairs(2111111, errorInfoMap,
                "初始化未完成", 2111117,
                "排队失败");
        AtHandler.putPairs(2111118, errorInfoMap,
                "开始重连", 2111119,
                "正在释放上一个链接");
        AtHandler.putPairs(2111121, errorInfoMap,
                "加入排队成功", 2111122,
                "退出排队成功");
        AtHandler.putPairs(21112001, errorInfoMap,
                "服务器异常", 2111124,
                "加入房间失败");
        AtHandler.putPairs(2111125, errorInfoMap,
                "cid不能为空", 2111126,
                "pinCode不能为空");
        AtHandler.putPairs(2111127, errorInfoMap,
                "当前正在游玩中，无法开始新的连接", 2111128,
                "游戏进程起来了");
        // This call registers 2111132 before 2111129. Order across calls does not matter for
        // lookup, since each code is a separate key.
        AtHandler.putPairs(2111132, errorInfoMap,
                "游戏窗口出现", 2111129,
                "游戏准备关闭");
        AtHandler.putPairs(2111130, errorInfoMap,
                "扣费失败，强制结束", 2111131,
                "启动游戏失败");
    }

    /**
     * Returns the registered message for errorCode, or the fallback text when none exists. For
     * example, 200013 resolves to the second message of the 200012 call, while 200103 is never
     * registered and returns the fallback string.
     */
    public static String getErrorMessage(int errorCode)
    {
        String msg = errorInfoMap.get(errorCode);
        // A null result covers any code absent from the map, so this method never returns null to
        // its caller.
        if (msg != null)
        {
            return msg;
        }
        else
        {
            // One fallback covers every unregistered code, including zero and negative numbers.
            // Callers therefore cannot tell from the returned text which unknown code was passed.
            return "未知错误代码";
        }
    }
}
