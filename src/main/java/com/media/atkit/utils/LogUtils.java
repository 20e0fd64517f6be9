package com.media.atkit.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The SDK's log: to logcat when the console switch is on (errors always), and to a daily file under the
 * configured directory when the file switch is on (files older than the kept days are removed). Arguments are
 * joined with spaces; a throwable adds its stack trace; with two or more arguments and a first string, the first
 * is used as the tag. The head switch prefixes the thread name, the border switch a left border.
 */
public final class LogUtils {
    private static final Config CONFIG = new Config();

    private LogUtils() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static final class Config {
        private String globalTag = "LogUtils";
        private boolean borderSwitch = true;
        private boolean logHeadSwitch = true;
        private boolean log2FileSwitch = false;
        private boolean consoleSwitch = true;
        private int saveDays = -1;
        private String dir;
        private String filePrefix = "util";

        public Config setGlobalTag(String tag) {
            this.globalTag = tag;
            return this;
        }

        public Config setBorderSwitch(boolean on) {
            this.borderSwitch = on;
            return this;
        }

        public Config setLogHeadSwitch(boolean on) {
            this.logHeadSwitch = on;
            return this;
        }

        public Config setLog2FileSwitch(boolean on) {
            this.log2FileSwitch = on;
            return this;
        }

        public Config setConsoleSwitch(boolean on) {
            this.consoleSwitch = on;
            return this;
        }

        public Config setSaveDays(int days) {
            this.saveDays = days;
            return this;
        }

        public Config setDir(String dir) {
            this.dir = dir;
            return this;
        }

        public Config setFilePrefix(String prefix) {
            this.filePrefix = prefix;
            return this;
        }
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, contents);
    }

    public static void w(Object... contents) {
        log(Log.WARN, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    /** Logs a JSON object, array or string pretty-printed. */
    public static void json(Object json) {
        String text;
        try {
            if (json instanceof JSONObject) {
                text = ((JSONObject) json).toString(2);
            } else if (json instanceof JSONArray) {
                text = ((JSONArray) json).toString(2);
            } else {
                String s = String.valueOf(json).trim();
                text = s.startsWith("[") ? new JSONArray(s).toString(2) : new JSONObject(s).toString(2);
            }
        } catch (JSONException e) {
            text = String.valueOf(json);
        }
        log(Log.DEBUG, text);
    }

    private static void log(int priority, Object... contents) {
        String tag = CONFIG.globalTag;
        int start = 0;
        if (contents != null && contents.length > 1 && contents[0] instanceof String && !(contents[1] instanceof Throwable)) {
            tag = (String) contents[0];
            start = 1;
        }
        StringBuilder sb = new StringBuilder();
        if (contents != null) {
            for (int i = start; i < contents.length; i++) {
                Object o = contents[i];
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                if (o instanceof Throwable) {
                    StringWriter sw = new StringWriter();
                    ((Throwable) o).printStackTrace(new PrintWriter(sw));
                    sb.append(sw);
                } else {
                    sb.append(o);
                }
            }
        }
        String msg = sb.toString();
        if (CONFIG.logHeadSwitch) {
            msg = "[" + Thread.currentThread().getName() + "] " + msg;
        }
        if (CONFIG.borderSwitch) {
            msg = "│ " + msg.replace("\n", "\n│ ");
        }
        if (CONFIG.consoleSwitch || priority >= Log.ERROR) {
            Log.println(priority, tag, msg);
        }
        if (CONFIG.log2FileSwitch && CONFIG.dir != null) {
            writeToFile(tag, priority, msg);
        }
    }

    private static synchronized void writeToFile(String tag, int priority, String msg) {
        File dir = new File(CONFIG.dir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyy_MM_dd", Locale.US).format(now);
        File file = new File(dir, CONFIG.filePrefix + "_" + day + ".txt");
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + "VDIWEA".charAt(Math.max(0, priority - 2))
                    + "/" + tag + ": " + msg + "\n");
        } catch (IOException ignored) {
        }
        if (CONFIG.saveDays > 0) {
            long cutoff = now.getTime() - CONFIG.saveDays * 24L * 3600_000L;
            File[] old = dir.listFiles((d, name) -> name.startsWith(CONFIG.filePrefix + "_"));
            if (old != null) {
                for (File f : old) {
                    if (f.lastModified() < cutoff) {
                        f.delete();
                    }
                }
            }
        }
    }
}
