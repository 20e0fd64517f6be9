/*
 * Keeps a fixed device whitelist as one config string, splits it into a device-entry list and an
 * OS-version list when the class loads, and answers whether a given device model appears in the
 * device list.
 */
package com.media.atkit.utils;

import java.util.Arrays;
import java.util.List;

public class Fps30WhiteUtils {

    /**
     * Fields are comma-separated "key:value" pairs and are picked by position, so adding a comma
     * or an extra colon inside a list shifts or truncates what the two lists below read.
     */
    private static final String CONFIG_TEXT = "- HMRTC-MaxFps-V1: enable:1,fps:30,os_ver_list:andr4|andr5|andr6|andr7|andr8,white_list:andr8-vivo.V1818A|andr8-vivo.V1818CA|andr8-vivo.vivo X20A|andr8-vivo.vivo Y83A|andr8-vivo.vivo Y71A|andr8-OPPO.PBAM00|andr8-OPPO.PBBM30|andr8-HUAWEI.DUB-AL00|andr8-OPPO.PBAT00|andr8-OPPO.OPPO R11|andr8-vivo.vivo X9s|andr7-vivo.vivo X9|andr7-OPPO.OPPO A83|andr7-OPPO.OPPO A83t|andr7-vivo.vivo X9Plus|andr7-vivo.vivo Y66i A|andr7-OPPO.OPPO A73|andr7-vivo.vivo Y75A|andr7-vivo.vivo Y79A|andr7-vivo.vivo X9L|andr7-vivo.vivo X9i|andr7-OPPO.OPPO A77|andr7-vivo.vivo Y66i|andr7-Meizu.M6 Note|andr7-Xiaomi.MI MAX 2|andr7-OPPO.OPPO A73t|andr7-xiaomi.Redmi Note 5A|andr7-HUAWEI.SLA-AL00|andr7-OPPO.OPPO A77t|andr7-vivo.vivo Y79|andr7-HUAWEI.HUAWEI CAZ-AL10|andr7-HONOR.DLI-AL10|andr7-Meizu.M5 Note|andr7-vivo.V1916A|andr7-OPPO.OPPO A79|andr7-HUAWEI.HUAWEI MLA-AL10";

    // Fourth comma-separated field: "white_list:<entry>|<entry>|..."
    private static final List<String> WHITE_LIST = Arrays.asList(CONFIG_TEXT.split(",")[3].split(":")[1].trim().split("\\|"));

    // Third comma-separated field: "os_ver_list:<ver>|<ver>|..."
    private static final List<String> OS_VER_LIST = Arrays.asList(CONFIG_TEXT.split(",")[2].split(":")[1].trim().split("\\|"));

    public Fps30WhiteUtils() {
    }

    /**
     * Logs both arguments, then scans every whitelist entry and returns true on the first match,
     * or false if none match.
     */
    public static boolean isDeviceMatched(String osVersion, String deviceModel) {
        LogUtils.e(new Object[]{"isDeviceMatched osVersion: " + osVersion + ". deviceModel: " + deviceModel});
        // Case-insensitive match on the model part after the brand: "VIVO X9" matches
        // "andr7-vivo.vivo X9" but not "andr8-vivo.vivo X9s". A null deviceModel throws NullPointerException.
        return WHITE_LIST.stream().anyMatch((item) -> {
            // An entry without a dot gives indexOf -1, so substring(0) compares the whole entry;
            // an entry such as "andr7-x.Y1" compares as "y1".
            return item.substring(item.indexOf('.') + 1).toLowerCase().equals(deviceModel.toLowerCase());
        });
    }
}
