/*
 * Runs Telnet-style and TraceRoute network checks per host on a shared thread pool, keeps per-host
 * logs and hop results, and posts progress and completion callbacks to the Android main thread.
 * Telnet requests go into a queue and run one at a time, gated by the telnetBusy flag under
 * queueLock; each finish or failure clears the flag and pulls the next task. TraceRoutes go
 * straight to the pool, so different hosts can trace in parallel. Per-host maps are keyed by the
 * parsed host and hold logs, results, running flags, ports and raw inputs, with log and result
 * maps written under lock. The default listener reports finished logs as analytics events; destroy
 * shuts the pool, clears state and resets the singleton.
 */
package com.sellemex.LDNetDiagnoService;

import android.os.Handler;
import android.os.Looper;

import com.privilin.hmcp.Constants;
import com.privilin.hmcp.beans.ConfigureResult;
import com.privilin.hmcp.beans.DeviceIdResult;
import com.privilin.hmcp.beans.GetCloudServiceResult;
import com.privilin.hmcp.beans.GetCloudServiceResult2;
import com.privilin.hmcp.beans.GetCloudServiceResult3;
import com.privilin.hmcp.beans.NetworkDetectInfo;
import com.privilin.hmcp.countly.CountlyUtil;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.utils.TraceRouterInfo;
import com.sellemex.LDNetDiagnoUtils.LDNetUtil;
import com.sellemex.LDNetDiagnoUtils.NetworkUrlParseUtil;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Most callers reach the detector through getInstance, but the constructor is public, so a
 * separately built instance gets its own pool, handler and maps.
 */
public class NetworkDetector {

    public static final String TAG = "NetworkDetector";
    // Telnet 检测默认端口
    public static final int DEFAULT_PORT = 80;
    // 端口号有效范围：1-65535（包含边界）
    public static final int MIN_PORT = 1;//inclusive
    /**
     * Both limits are inclusive and are checked only by startTelnet, so 1 and 65535 pass while 0
     * or 65536 are refused before any state is written.
     */
    public static final int MAX_PORT = 65535;//inclusive

    // 线程池关闭等待超时时间（秒）
    public static final int DEFAULT_TIMEOUT_SECONDS = 15;

    // TraceRoute 最大跳数有效范围：1-99（包含边界）
    public static final int MIN_HOPS_LIMIT = 1;//inclusive
    public static final int MAX_HOPS_LIMIT = 99;//inclusive
    /**
     * The 1–99 range is enforced only by setMaxHops; this default of 15 lies inside it.
     */
    public static final int DEFAULT_MAX_HOPS = 15; // TraceRoute 默认最大跳数
    // 线程池大小：可用处理器数 x 2
    public static final int POOL_SIZE_MULTIPLIER = 2;

    // ========== 单例模式：懒汉式（双重检查锁定）==========
    // 使用 volatile 防止指令重排序
    public static volatile NetworkDetector INSTANCE;

    // 同步锁：保护日志和结果
    public final Object lock = new Object();

    // ========== 任务队列（Telnet）==========
    // Telnet 任务队列
    public final Queue<TelnetTask> pendingTasks = new ConcurrentLinkedQueue<>();
    // 任务队列锁（保护队列状态）
    public final Object queueLock = new Object();

    // ========== 线程池管理 ==========
    public ExecutorService executor;

    // 主线程 Handler（用于回调，确保在主线程执行）
    public Handler mainHandler;
    // TraceRoute 最大跳数（可配置）
    public int maxHops = DEFAULT_MAX_HOPS;

    // ========== 多 Host 状态管理 ==========
    // 每个 Host 的 Telnet 日志缓存
    public final Map<String, StringBuilder> telnetLogs = new ConcurrentHashMap<>();
    // 每个 Host 的 TraceRoute 日志缓存
    public final Map<String, StringBuilder> traceRouteLogs = new ConcurrentHashMap<>();
    // 每个 Host 的 TraceRoute 结果列表
    public final Map<String, List<TraceRouterInfo>> traceRouteResults = new ConcurrentHashMap<>();
    // 每个 Host 的 Telnet 运行状态
    public final Map<String, Boolean> telnetRunning = new ConcurrentHashMap<>();
    // 每个 Host 的 TraceRoute 运行状态
    public final Map<String, Boolean> traceRouteRunning = new ConcurrentHashMap<>();
    // 每个 Host 的 Telnet 检测对象
    public final Map<String, LDNetSocket> sockets = new ConcurrentHashMap<>();
    // 每个 Host 的 TraceRoute 检测对象
    public final Map<String, LDNetTraceRoute> traceRoutes = new ConcurrentHashMap<>();
    // 每个 Host 的端口号
    public final Map<String, Integer> ports = new ConcurrentHashMap<>();
    // ========== 监听器 ==========
    // 当前监听器
    public volatile NetworkDetectorListener listener;

    // ========== Telnet 繁忙标志（互斥）==========
    // true：Telnet 任务执行中，false：可接收新任务
    public volatile boolean telnetBusy = false;

    // ========== 单例方法==========
    public static NetworkDetector getInstance() {
        // 第一层检查：避免已初始化时的同步开销
        if (INSTANCE == null) {
            // 同步锁：确保多线程环境下只初始化一个实例
            synchronized (NetworkDetector.class) {
                // 第二层检查：防止多次初始化
                if (INSTANCE == null) {
                    // Construction runs initExecutor and binds mainHandler to the main looper, so
                    // the first getInstance call can come from any thread; the volatile field
                    // makes the finished object visible to threads that skip the lock.
                    INSTANCE = new NetworkDetector();
                }
            }
        }
        // After destroy sets INSTANCE back to null, the next call builds a new detector with a
        // fresh pool and empty maps.
        return INSTANCE;
    }
    // 保存原始输入值（用于上报时使用）
    public final Map<String, String> originalInputs = new ConcurrentHashMap<>();
    /**
     * Returns true only when clazz is exactly one of the five listed classes; the test is
     * membership of the Class object, so subclasses don't match, and null returns false. The set
     * is rebuilt on every call.
     */
    public static boolean isKnownResultClass(Class<?> clazz) {
        if (clazz == null) {
            return false;
        }
        Set<Class<?>> knownClasses = new HashSet<>();
        knownClasses.add(GetCloudServiceResult2.class);
        knownClasses.add(GetCloudServiceResult.class);
        knownClasses.add(ConfigureResult.class);
        knownClasses.add(DeviceIdResult.class);
        knownClasses.add(GetCloudServiceResult3.class);
        return knownClasses.contains(clazz);
    }
    /**
     * 构造方法
     */
    public NetworkDetector() {
        // The pool has to exist before any start method runs; processNextTask and startTraceRoute
        // rebuild it only when it is null or shut down.
        initExecutor();
        // Every callback is posted through this handler, so listener methods run on the main
        // thread whichever pool thread produced the event.
        mainHandler = new Handler(Looper.getMainLooper());
        // 默认使用默认监听器（上报端口信息）
        this.listener = new DefaultNetworkDetectorListener();
    }

    /**
     * Immutable unit queued by startTelnet: the parsed host, which is the key for every per-host
     * map, the port, and the socket listener that sends events back to handleTelnetFinished and
     * handleTelnetUpdated for that host.
     */
    public static class TelnetTask {
        public final String host;
        public final int port;
        public final LDNetSocket.LDNetSocketListener listener;

        public TelnetTask(String host, int port, LDNetSocket.LDNetSocketListener listener) {
            this.host = host;
            this.port = port;
            this.listener = listener;
        }
    }

    /**
     * Returns true once the task is queued. That means the check is scheduled, not that it has
     * started. Example: startTelnet("example.com", 443) while that host is already flagged running
     * returns false and leaves its earlier log untouched.
     */
    public boolean startTelnet(String host, int port) {
        // 边界检查：主机地址不能为空
        if (host == null || host.trim().isEmpty()) {
            LogUtils.e(TAG, "主机地址不能为空");
            return false;
        }
        // 边界检查：端口号必须在有效范围内
        if (port < MIN_PORT || port > MAX_PORT) {
            LogUtils.e(TAG, String.format("端口号无效: %d，应在 %d-%d 之间", port, MIN_PORT, MAX_PORT));
            return false;
        }
        // 解析 host（可能是 URL）
        final String finalHost = NetworkUrlParseUtil.b(host);
        // The parsed value, not the raw input, becomes the map key, so two inputs that parse to
        // the same host share one running flag, port entry and log.
        if (finalHost == null) {
            LogUtils.e(TAG, "无法从 URL 中提取 host: " + host);
            return false;
        }

        // 检查该 Host 是否已有检测在运行
        Boolean isHostRunning = telnetRunning.get(finalHost);
        // The flag is set before queuing, so a second request for the same host is refused both
        // while the first waits in the queue and while it runs.
        if (isHostRunning != null && isHostRunning) {
            LogUtils.w(TAG, String.format("Telnet 检测正在运行中 [%s]，请等待完成", finalHost));
            return false;
        }

        // 标记该 Host 为运行中
        telnetRunning.put(finalHost, Boolean.TRUE);

        // 保存端口号（用于上报）
        ports.put(finalHost, port);

        // 初始化该 Host 的日志
        synchronized (lock) {
            // Replacing the builder drops any log left from an earlier run of this host, so the
            // finish callback sees only this run's output.
            telnetLogs.put(finalHost, new StringBuilder());
        }

        // The listener captures finalHost, because the socket reports only status or log text;
        // this is how its events get tied to this host.
        LDNetSocket.LDNetSocketListener socketListener = new LDNetSocket.LDNetSocketListener() {
            @Override
            public void OnNetSocketFinished(String status) {
                handleTelnetFinished(finalHost, status);
            }

            @Override
            public void OnNetSocketUpdated(String logInfo) {
                handleTelnetUpdated(finalHost, logInfo);
            }
        };


        // 加入队列
        pendingTasks.offer(new TelnetTask(finalHost, port, socketListener));
        // Queue first, then drain. If another Telnet task holds telnetBusy, this request waits;
        // otherwise processNextTask starts it at once.
        processNextTask();

        return true;
    }

    /**
     * 处理 Telnet 检测结束
     */
    public final void handleTelnetFinished(String host, String finishedInfo) {
        // 验证 host 参数
        if (host == null) {
            // Without a host the event can't be matched to any map entry, so nothing is appended
            // or reported.
            return;
        }
        // 1. 最后追加一次
        if(finishedInfo != null) {
            // The final status is appended before the snapshot below, so the reported log ends
            // with it.
            appendTelnetLog(host, finishedInfo);
            LogUtils.d(TAG, String.format("Telnet 完成 [%s]: %s", host, finishedInfo));
        }

        // 2. 读取该 Host 的完整日志
        String finalLog;
        // The text is copied under lock so a concurrent append can't interleave with toString;
        // this copy is what the listener receives.
        synchronized (lock) {
            StringBuilder telnetLog = telnetLogs.get(host);
            finalLog = (telnetLog != null) ? telnetLog.toString() : "";
        }

        // 3. 更新状态
        telnetRunning.put(host, Boolean.FALSE);

        // telnetBusy is cleared under the same queueLock that processNextTask uses to poll, so
        // only one caller can claim it for the next queued host.
        synchronized (queueLock) {
            telnetBusy = false;
        }

        // 4. 处理队列
        processNextTask();

        // 5. 回调（此时 finalLog 已经完整！）
        NetworkDetectorListener currentListener = listener;
        // The listener is read once into a local, so a setListener call between the null check and
        // the post can't change which listener gets this event.
        if (currentListener != null) {
            final String finalHost = host;
            // The post happens after processNextTask, so by the time the listener runs on the main
            // thread the next queued host may already be running.
            mainHandler.post(() -> {
                notifyTelnetFinished(currentListener, finalHost, finalLog);
            });
        }
    }

    /**
     * 处理 Telnet 检测更新
     */
    public final void handleTelnetUpdated(String host, String logInfo) {
        // 验证参数
        if (logInfo == null || host == null) {
            // A null host or null text is dropped, so nothing is appended or posted.
            return;
        }


        // Telnet updates are joined with no separator, unlike appendTraceRouteLog, which inserts a
        // space.
        appendTelnetLog(host, logInfo);

        // 日志输出
        LogUtils.d(TAG, String.format("Telnet 更新 [%s]: %s", host, logInfo));

        // 回调更新
        NetworkDetectorListener currentListener = listener;
        if (currentListener != null) {
            // Each update becomes its own main-thread message, so listeners see one thread's
            // updates in the order they were posted.
            mainHandler.post(() -> {
                notifyTelnetUpdated(currentListener, host, logInfo);
            });
        }
    }

    /**
     * 获取合并后的日志（用于兼容旧接口）
     *
     * @return 合并后的日志
     */
    public String getCombinedLog() {
        // Holds lock across both reads so the two sections come from one consistent moment; the
        // getters take the same lock again, which Java's reentrant monitors allow.
        synchronized (lock) {
            StringBuilder combined = new StringBuilder();
            String telnetLog = getTelnetLog(null);
            String traceRouteLog = getTraceRouteLog(null);
            // A section and its heading are left out when its log is empty, so with no data at all
            // the result is an empty string.
            if (telnetLog != null && !telnetLog.isEmpty()) {
                combined.append("=== Telnet 检测日志 ===\n");
                combined.append(telnetLog);
                combined.append("\n");
            }
            if (traceRouteLog != null && !traceRouteLog.isEmpty()) {
                combined.append("=== TraceRoute 检测日志 ===\n");
                combined.append(traceRouteLog);
                combined.append("\n");
            }
            return combined.toString();
        }
    }

    /**
     * 获取错误信息
     */
    public final String getErrorMessage(Exception e) {
        // Falls back when the exception has no message. A bare NullPointerException gives
        // "NullPointerException: java.lang.NullPointerException" instead of null, so the log
        // formatting always gets text.
        String errorMsg = e.getMessage();
        if (errorMsg == null) {
            errorMsg = e.getClass().getSimpleName() + ": " + e.toString();
        }
        return errorMsg;
    }

    /**
     * Stores whatever LDNetSocket.h returns under the task's host. A null result is not stored,
     * and runTelnetTask turns it into a task failure.
     */
    public final LDNetSocket acquireSocket(TelnetTask task) {
        LDNetSocket socket = LDNetSocket.h();
        if (socket != null) {
            sockets.put(task.host, socket);
        }
        return socket;
    }

    /**
     * Runs on a pool thread in a fixed order: get the socket, attach the task's listener, resolve,
     * then start. The listener goes on before the start call so events from the start can reach
     * handleTelnetUpdated. Any exception goes to failTelnetTask, which releases telnetBusy so the
     * queue keeps moving.
     */
    public final void runTelnetTask(TelnetTask task) {
        try {
            LDNetSocket socket = acquireSocket(task);
            if (socket == null) {
                failTelnetTask(task, "LDNetSocket 实例获取失败");
                return;
            }
            attachListener(socket, task);
            // resolveHost catches its own exceptions, so a lookup problem never prevents the start
            // call below.
            resolveHost(socket, task.host);
            startSocketTelnet(socket, task);
        } catch (Exception e) {
            failTelnetTask(task, getErrorMessage(e));
        }
    }

    /**
     * 获取所有 Telnet 日志（兼容旧接口）
     *
     * @return 日志字符串，如果没有返回空字符串
     */
    public String getTelnetLog() {
        return getTelnetLog(null);
    }

    /**
     * 获取指定 Host 的 Telnet 日志
     *
     * @param host 主机地址，为 null 时返回所有日志
     * @return 日志字符串，如果没有返回空字符串
     */
    public String getTelnetLog(String host) {
        // With a host, returns that host's text, or an empty string when it has none. With null,
        // joins every host under a "=== Telnet [host] ===" heading in ConcurrentHashMap iteration
        // order, which does not follow insertion order.
        synchronized (lock) {
            if (host != null) {
                StringBuilder log = telnetLogs.get(host);
                return log != null ? log.toString() : "";
            } else {
                // 返回所有 Host 的日志（按 Host 分组）
                StringBuilder allLogs = new StringBuilder();
                for (Map.Entry<String, StringBuilder> entry : telnetLogs.entrySet()) {
                    allLogs.append(String.format("=== Telnet [%s] ===\n", entry.getKey()));
                    allLogs.append(entry.getValue().toString());
                    allLogs.append("\n");
                }
                return allLogs.toString();
            }
        }
    }

    /**
     * 获取所有 TraceRoute 结果（兼容旧接口）
     *
     * @return 结果列表
     */
    public List<TraceRouterInfo> getTraceRouteResults() {
        return findTraceRouteResults(null);
    }

    /**
     * 查找指定 Host 的 TraceRoute 结果
     *
     * @param host 主机地址，为 null 时返回所有结果
     * @return 结果列表
     */
    public List<TraceRouterInfo> findTraceRouteResults(String host) {
        // Returns copies, so callers can't change the stored lists while pool threads append to
        // them under lock. With null, hops from all hosts are flattened into one list that carries
        // no host marker.
        synchronized (lock) {
            if (host != null) {
                List<TraceRouterInfo> results = traceRouteResults.get(host);
                return results != null ? new ArrayList<>(results) : new ArrayList<>();
            } else {
                // 返回所有 Host 的结果
                List<TraceRouterInfo> allResults = new ArrayList<>();
                for (List<TraceRouterInfo> results : traceRouteResults.values()) {
                    allResults.addAll(results);
                }
                return allResults;
            }
        }
    }

    /**
     * 获取所有 TraceRoute 日志（兼容旧接口）
     *
     * @return 日志字符串
     */
    public String getTraceRouteLogs() {
        return getTraceRouteLog(null);
    }

    /**
     * 获取指定 Host 的 TraceRoute 日志
     *
     * @param host 主机地址，为 null 时返回所有日志
     * @return 日志字符串，如果没有返回空字符串
     */
    public String getTraceRouteLog(String host) {
        // Mirrors getTelnetLog for the TraceRoute buffers, including the empty string for an
        // unknown host.
        synchronized (lock) {
            if (host != null) {
                StringBuilder log = traceRouteLogs.get(host);
                return log != null ? log.toString() : "";
            } else {
                // 返回所有 Host 的日志（按 Host 分组）
                StringBuilder allLogs = new StringBuilder();
                for (Map.Entry<String, StringBuilder> entry : traceRouteLogs.entrySet()) {
                    allLogs.append(String.format("=== TraceRoute [%s] ===\n", entry.getKey()));
                    allLogs.append(entry.getValue().toString());
                    allLogs.append("\n");
                }
                return allLogs.toString();
            }
        }
    }

    /**
     * 失败 Telnet 任务
     */
    public final void failTelnetTask(TelnetTask task, String errorMessage) {
        // Clears the host flag and the global busy flag before draining the queue; without this
        // one failed start would leave every queued Telnet task waiting. No listener callback is
        // posted on this path.
        telnetRunning.put(task.host, Boolean.FALSE);
        synchronized (queueLock) {
            telnetBusy = false;
        }
        LogUtils.e(TAG, String.format("%s [%s]", errorMessage, task.host));
        processNextTask();
    }

    /**
     * 初始化线程池
     */
    public final void initExecutor() {
        // 线程池大小：可用处理器数 x 2
        int poolSize = Runtime.getRuntime().availableProcessors() * POOL_SIZE_MULTIPLIER;
        // Pool size is processors × 2, so 4 cores give 8 threads. Queued Telnet tasks run one at a
        // time, but any number of TraceRoutes share the same pool, and extra work waits in the
        // fixed pool's unbounded queue.
        executor = Executors.newFixedThreadPool(poolSize, new ThreadFactory() {
            // The counter belongs to this factory, so thread names run NetworkDetector-1, -2, …
            // and start again at 1 whenever a new pool is built.
            public final AtomicInteger threadNumber = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "NetworkDetector-" + threadNumber.getAndIncrement());
                // Daemon threads don't hold the JVM open, so probes still running when the process
                // exits are abandoned rather than delaying exit.
                thread.setDaemon(true);
                return thread;
            }
        });
        LogUtils.d(TAG, "线程池已初始化");
    }



    /**
     * 检查 Telnet 检测是否正在运行
     *
     * @return true 如果有任何 Host 的 Telnet 检测正在运行
     */
    public boolean isTelnetRunning() {
        return isHostTelnetRunning(null);
    }

    /**
     * 检查指定 Host 的 Telnet 检测是否正在运行
     *
     * @param host 主机地址，为 null 时检查所有 Host
     * @return true 如果该 Host（或任何 Host）正在运行检测
     */
    public boolean isHostTelnetRunning(String host) {
        // A host with no entry counts as not running. With null, the result is true if any host is
        // flagged true.
        if (host != null) {
            Boolean running = telnetRunning.get(host);
            return running != null && running;
        } else {
            // 检查所有 Host 中是否有正在运行的
            for (Boolean running : telnetRunning.values()) {
                if (running != null && running) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 设置监听器
     */
    public void setListener(NetworkDetectorListener listener) {
        // 如果传入 null，使用默认监听器
        this.listener = (listener != null) ? listener : new DefaultNetworkDetectorListener();
    }


    // ========== 公共 API ==========

    /**
     * 检查 TraceRoute 检测是否正在运行
     *
     * @return true 如果有任何 Host 的 TraceRoute 检测正在运行
     */
    public boolean isTraceRouteRunning() {
        return isHostTraceRouteRunning(null);
    }

    /**
     * 检查指定 Host 的 TraceRoute 检测是否正在运行
     *
     * @param host 主机地址，为 null 时检查所有 Host
     * @return true 如果该 Host（或任何 Host）正在运行检测
     */
    public boolean isHostTraceRouteRunning(String host) {
        // Same rules as isHostTelnetRunning, applied to the TraceRoute flags.
        if (host != null) {
            Boolean running = traceRouteRunning.get(host);
            return running != null && running;
        } else {
            // 检查所有 Host 中是否有正在运行的
            for (Boolean running : traceRouteRunning.values()) {
                if (running != null && running) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 处理队列中的下一个任务（Telnet）
     * 如果队列为空或 Telnet 正在执行，不执行任何操作
     */
    public final void processNextTask() {
        // The busy check, the poll and the flag set all happen under queueLock, so two callers
        // can't both dequeue, and at most one Telnet task runs at a time across all hosts.
        synchronized (queueLock) {
            // 1. 检查是否可以开始新任务
            if (telnetBusy) {
                return; // Telnet 正在执行，无法开始
            }
            TelnetTask task = pendingTasks.poll();
            // An empty queue leaves telnetBusy false, so the next startTelnet call starts
            // immediately.
            if (task == null) {
                return;
            }
            // 2. 确认 executorService 可用
            if (executor == null || executor.isShutdown()) {
                LogUtils.w(TAG, "executorService 不可用，重新初始化");
                initExecutor();
            }
            // 3. 标记 Telnet 为执行中
            telnetBusy = true;
            executor.execute(() -> runTask(task));
        }
    }

    /**
     * 销毁检测器，释放资源
     */
    public void destroy() {
        // 1. 销毁线程池
        if (executor != null && !executor.isShutdown()) {
            // Stops new submissions, then waits up to DEFAULT_TIMEOUT_SECONDS (15 s) for running
            // probes before forcing shutdown, so the calling thread can block for that long.
            executor.shutdown();
            try {
                // 等待任务完成（最多等待15秒）
                if (!executor.awaitTermination(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                    executor.shutdownNow();
                    LogUtils.w(TAG, "线程池关闭超时，已强制终止");
                }
            } catch (InterruptedException e) {
                executor.shutdownNow();
                // Restores the interrupt status that awaitTermination consumed, so the caller can
                // still see the interruption.
                Thread.currentThread().interrupt();
                LogUtils.w(TAG, "线程池关闭被中断");
            }
            // Nulling the field lets a later start call on this same object build a new pool
            // instead of submitting to a dead one.
            executor = null;
        }
        // 2. 清理所有状态
        clearAll();

        // 3. 重置单例
        synchronized (NetworkDetector.class) {
            // Clears the singleton only if it still points to this object, so destroying an old or
            // separately built detector can't drop a newer instance.
            if (INSTANCE == this) {
                INSTANCE = null;
            }
        }
    }

    /**
     * 解析 host 地址（使用 LDNetUtil 解析 IP）
     * 如果 host 是域名，尝试解析出 IP 地址
     *
     * @param socket LDNetSocket 实例
     * @param hostName 主机地址
     */
    public final void resolveHost(LDNetSocket socket, String hostName) {
        // Passes the host to LDNetUtil.a. When the returned map holds a non-empty InetAddress[]
        // under "remoteInet", the array goes into socket.c and the textual addresses go into
        // socket.d, skipping null entries. Any exception is logged at debug level and ignored, so
        // the start step goes ahead with only the host name.
        try {
            // 使用 LDNetUtil 解析域名，获取 IP 地址
            Map<String, Object> addressMap = LDNetUtil.a(hostName);

            if (addressMap != null) {
                Object remoteInetObj = addressMap.get("remoteInet");
                // The instanceof test also fails for a missing key or a value of another type, so
                // in those cases the socket fields are left unset.
                if (remoteInetObj instanceof InetAddress[]) {
                    InetAddress[] remoteInet = (InetAddress[]) remoteInetObj;
                    if (remoteInet != null && remoteInet.length > 0) {
                        // 将解析出的 IP 地址保存到 socket 中（备用）
                        socket.c = remoteInet;
                        socket.d = new ArrayList<>();
                        for (InetAddress addr : remoteInet) {
                            if (addr != null) {
                                socket.d.add(addr.getHostAddress());
                            }
                        }
                        LogUtils.d(TAG, String.format("域名解析成功（备用）[%s]: %s", hostName, socket.d));
                    }
                }
            }
        } catch (Exception e) {
            // DNS 解析失败不影响后续执行
            LogUtils.d(TAG, String.format("域名解析异常（不影响 native 执行）[%s]: %s",
                    hostName, e.getMessage()));
        }
    }

    public final void attachListener(LDNetSocket socket, TelnetTask task) {
        socket.i(task.listener);
    }

    public final void startSocketTelnet(LDNetSocket socket, TelnetTask task) {
        LogUtils.d(TAG, String.format("开始执行 Telnet 检测， [%s:%d]", task.host, task.port));
        // A false return from b counts as a failed start and releases the queue through
        // failTelnetTask; on true the task keeps telnetBusy until the socket listener reports it
        // finished.
        boolean started = socket.b(task.host, task.port);
        if (!started) {
            failTelnetTask(task, "Telnet 检测启动失败");
            return;
        }
        LogUtils.i(TAG, String.format("开始执行 Telnet 检测 [%s]", task.host));
    }

    /**
     * 启动 TraceRoute 检测（支持多 Host 并发）
     *
     * @param url url
     * @return 是否成功启动
     */
    public boolean startTraceRoute(String url) {
        // 边界检查：主机地址不能为空
        if (url == null || url.trim().isEmpty()) {
            LogUtils.e(TAG, "主机地址不能为空");
            return false;
        }
        // Parsed the same way as in startTelnet. The parsed host keys every TraceRoute map, and
        // the raw url is kept in originalInputs for reporting.
        String host = NetworkUrlParseUtil.b(url);

        // 边界检查：解析后的 host 不能为空
        if (host == null || host.trim().isEmpty()) {
            LogUtils.e(TAG, "无法从 URL 中提取 host: " + url);
            return false;
        }
        // 保存原始输入值（用于上报时填充 host 字段）
        originalInputs.put(host, url);
        // Host 级别并发控制：检查该 Host 是否已有检测在运行
        Boolean isHostRunning = traceRouteRunning.get(host);
        // There is no global busy flag for TraceRoute: different hosts trace in parallel, and only
        // a repeat request for a host that is still running is refused.
        if (isHostRunning != null && isHostRunning) {
            LogUtils.w(TAG, String.format("TraceRoute 检测正在运行中 [%s]，请等待完成", host));
            return false;
        }
        // 标记该 Host 为运行中
        traceRouteRunning.put(host, Boolean.TRUE);

        // 初始化该 Host 的日志和结果
        synchronized (lock) {
            // A fresh log and result list for each run, so hops from an earlier run of this host
            // aren't mixed in.
            traceRouteLogs.put(host, new StringBuilder());
            traceRouteResults.put(host, new ArrayList<>());
        }
        // 确保 executorService 可用
        if (executor == null || executor.isShutdown()) {
            // Rebuilds a pool that destroy has shut down or cleared before submitting.
            LogUtils.w(TAG, "executorService 不可用，重新初始化");
            initExecutor();
        }
        // 在线程池中异步执行TraceRoute检测
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // 每次执行都创建新的 LDNetTraceRoute 对象
                    LDNetTraceRoute traceRoutTool = new LDNetTraceRoute();
                    // Each run registers a new tool under its host, replacing the previous one.
                    // maxHops is read when this pool task runs, not when startTraceRoute was
                    // called, so a setMaxHops call in between applies.
                    traceRoutes.put(host, traceRoutTool);
                    // 设置最大跳数
                    traceRoutTool.setTraceTimes(maxHops);
                    // 设置监听器
                    traceRoutTool.initListenter(new LDNetTraceRoute.LDNetTraceRouteListener() {
                        @Override
                        public void OnNetTraceFinished() {
                            handleTraceRouteFinished(host);
                        }

                        @Override
                        public void OnNetTraceUpdated(String logInfo, TraceRouterInfo info) {
                            handleTraceRouteUpdated(host, logInfo, info);
                        }
                    });
                    // 执行TraceRoute探测
                    LogUtils.i(TAG, String.format("开始执行 TraceRoute 检测 [%s] (原始输入: %s), 最大跳数: %d",
                            host, url, maxHops));
                    // The running flag is cleared later by handleTraceRouteFinished, or by the
                    // catch block below if setup or this call throws.
                    traceRoutTool.startTraceRoute(host);
                } catch (Exception e) {
                    // 确保发生异常时重置状态
                    traceRouteRunning.put(host, Boolean.FALSE);
                    // The failure path posts no finish callback; the flag reset just before it
                    // lets the same host be traced again.
                    String errorMessage = getErrorMessage(e);
                    LogUtils.e(TAG, String.format("执行 TraceRoute 检测时发生异常 [%s]: %s", host, errorMessage));
                    e.printStackTrace();
                }
            }
        });
        // True means the run was submitted to the pool, not that the trace succeeded.
        return true;
    }

    // ========== Host 管理 API ==========

    /**
     * 清空所有日志和结果（保留监听器）
     */
    public void clearLogs() {
        // Drops logs, results, ports and raw inputs but keeps running flags, sockets and tools, so
        // checks in flight carry on and the append helpers create a new buffer on their next
        // event.
        synchronized (lock) {
            telnetLogs.clear();
            traceRouteLogs.clear();
            traceRouteResults.clear();
        }
        ports.clear();
        originalInputs.clear();
    }

    /**
     * 清空所有状态（包括队列、等待中的任务、检测对象、日志）
     * 注意：此方法不会停止正在运行的检测任务，只是清空状态
     */
    public final void clearAll() {
        // Also clears running flags and the pending queue, so hosts can be started again at once.
        // telnetBusy is not reset, so a Telnet task already executing still holds the queue until
        // it finishes or fails.
        synchronized (lock) {
            // 清空日志
            telnetLogs.clear();
            traceRouteLogs.clear();
            traceRouteResults.clear();

            // 清空运行状态
            telnetRunning.clear();
            traceRouteRunning.clear();
            sockets.clear();
            traceRoutes.clear();
            originalInputs.clear();


        }

        // 清空等待中的 Telnet 任务
        pendingTasks.clear();
        // 清空 CID
        CountlyUtil.mNetCheckReportCloudID = "";
    }

    /**
     * 移除指定 Host 的数据
     *
     * @param host 主机地址
     */
    public void removeHost(String host) {
        // The input is parsed the same way as in the start methods so that a raw url finds the
        // same keys. Running flags and detector objects are kept, so an active check for this host
        // is not stopped.
        String finalHost = NetworkUrlParseUtil.b(host);
        synchronized (lock) {

            telnetLogs.remove(finalHost);

            traceRouteLogs.remove(finalHost);

            traceRouteResults.remove(finalHost);
        }
        ports.remove(finalHost);
        originalInputs.remove(finalHost);
    }

    /**
     * Telnet任务运行
     */
    private void runTask(TelnetTask task) {
        // Target of the lambda submitted by processNextTask; it simply runs the task on the pool
        // thread.
        runTelnetTask(task);
    }

    /**
     * These static helpers run inside main-thread posts and call the listener directly; each
     * caller checks it for null before posting.
     */
    public static void notifyTelnetFinished(NetworkDetectorListener listener, String host, String log) {
        listener.onTelnetFinished(host, log);
    }

    public static void notifyTelnetUpdated(NetworkDetectorListener listener, String host, String logInfo) {
        listener.onTelnetUpdated(host, logInfo);
    }

    public static void notifyTraceRouteFinished(NetworkDetectorListener listener, String host, String log,
                                                List<TraceRouterInfo> results) {
        listener.onTraceRouteFinished(host, log, results);
    }

    public static void notifyTraceRouteUpdated(NetworkDetectorListener listener, String host, String logInfo,
                                               TraceRouterInfo info) {
        listener.onTraceRouteUpdated(host, logInfo, info);
    }

    /**
     * The detector calls all four methods through mainHandler posts, and host is the parsed host
     * key, not the raw input.
     */
    public interface NetworkDetectorListener {
        /**
         * Telnet 检测完成
         *
         * @param host 目标地址
         * @param log  完整日志
         */
        void onTelnetFinished(String host, String log);

        /**
         * Telnet 检测更新
         *
         * @param host    目标地址
         * @param logInfo 更新的日志信息
         */
        void onTelnetUpdated(String host, String logInfo);

        /**
         * TraceRoute 检测完成
         *
         * @param host   目标地址
         * @param log    完整日志
         * @param result 结果列表
         */
        void onTraceRouteFinished(String host, String log, List<TraceRouterInfo> result);

        /**
         * TraceRoute 检测更新
         *
         * @param host    目标地址
         * @param logInfo 更新的日志信息
         * @param info    单个跳点信息
         */
        void onTraceRouteUpdated(String host, String logInfo, TraceRouterInfo info);
    }

    /**
     * 默认监听器实现
     * 在检测完成时上报端口信息和日志
     */
    public class DefaultNetworkDetectorListener implements NetworkDetectorListener {

        public static final String TAG = "DefaultNetworkDetectorListener";

        /**
         * Private, yet the outer class can still create it. As an inner class, each instance reads
         * the enclosing detector's ports and originalInputs maps.
         */
        private DefaultNetworkDetectorListener() {
        }

        @Override
        public void onTelnetFinished(String host, String telNetLog) {
            LogUtils.i(TAG, "Telnet 检测完成 [" + host + "]");
            // Null, empty or whitespace-only logs are not reported.
            if (telNetLog != null && !telNetLog.trim().isEmpty()) {
                try {
                    NetworkDetectInfo info = new NetworkDetectInfo();
                    info.host = host;
                    // The port is read when the main-thread callback runs, so an entry removed by
                    // clearLogs or removeHost in the meantime falls back to DEFAULT_PORT (80).
                    Integer port = NetworkDetector.this.ports.get(host);
                    info.port = port != null ? port : DEFAULT_PORT;
                    info.telNetLog = telNetLog;
                    LogUtils.i(TAG, " Telnet 检测结果: " + info.toString());
                    // Reported under event id "11052". cid, uid and clientTransId are read from
                    // info as constructed; this method sets only host, port and the log.
                    CountlyUtil.recordEvent("11052", info.toString(),info.cid, info.uid, info.clientTransId);
                } catch (Exception e) {
                    // Reporting errors are logged and swallowed, so a failing report can't throw
                    // out of a main-thread message.
                    LogUtils.e(TAG, "上报 Telnet 检测结果时发生异常: " + e.getMessage());
                }
            }
        }

        @Override
        public void onTraceRouteFinished(String host, String traceRouteLog, List<TraceRouterInfo> list) {
            LogUtils.i(TAG, "TraceRoute 检测完成 [" + host + "]");
            if (traceRouteLog != null && !traceRouteLog.trim().isEmpty()) {

                try {
                    NetworkDetectInfo info = new NetworkDetectInfo();

                    // 确定最终的 host（使用原始输入值）
                    String originalInput = originalInputs.get(host);
                    // Reports the raw input when one was saved, such as a full url, rather than
                    // the parsed host key.
                    info.host = (originalInput != null) ? originalInput : host;

                    // 确定最终的 port
                    Integer actualPort = NetworkDetector.this.ports.get(host);
                    // ports is filled only by startTelnet, so for a host traced but never
                    // Telnet-checked the port comes from NetworkUrlParseUtil.i on the raw input;
                    // if that also gives null, DEFAULT_PORT is used.
                    if (actualPort == null && originalInput != null) {
                        // 如果 ports 中没有，尝试从原始输入解析
                        actualPort = NetworkUrlParseUtil.i(originalInput);
                    }
                    info.port = (actualPort != null) ? actualPort : DEFAULT_PORT;

                    info.traceRouteLog = traceRouteLog;
                    // The report that follows uses event id "11053", alongside the Telnet report's
                    // "11052".
                    LogUtils.i(TAG, " TraceRoute 检测结果: " + info.toString());
                    // 事件上报
                    CountlyUtil.recordEvent("11053", info.toString(),info.cid, info.uid, info.clientTransId);
                } catch (Exception e) {
                    LogUtils.e(TAG, "上报 TraceRoute 检测结果时发生异常: " + e.getMessage());
                }
            }
        }

        @Override
        public void onTelnetUpdated(String host, String log) {
            // 日志更新时不做上报
            LogUtils.d(TAG, "Telnet 更新 [" + host + "]: " + log);
        }

        @Override
        public void onTraceRouteUpdated(String host, String log, TraceRouterInfo traceRouterInfo) {
            // 日志更新时不做上报
            LogUtils.d(TAG, "TraceRoute 更新 [" + host + "]: " + log);
        }
    }

    /**
     * 设置 TraceRoute 最大跳数
     *
     * @param maxHops 最大跳数
     *                有效范围：1-99
     *                超出范围的值会被拒绝并记录警告
     */
    // ========== 配置 API ==========
    public void setMaxHops(int maxHops) {
        // 边界检查：最大跳数必须在有效范围内（包含边界）
        if (maxHops < MIN_HOPS_LIMIT || maxHops > MAX_HOPS_LIMIT) {
            // Out-of-range values are refused with a warning and the old value stays:
            // setMaxHops(0) or setMaxHops(100) leaves the default 15 in place.
            LogUtils.w(TAG, String.format("TraceRoute 最大跳数无效: %d，应在 %d-%d 之间",
                    maxHops, MIN_HOPS_LIMIT, MAX_HOPS_LIMIT));
            return;
        }
        // Applies to TraceRoute tasks that start after this point; runs already started keep the
        // value they read.
        this.maxHops = maxHops;
        LogUtils.i(TAG, String.format("TraceRoute 最大跳数设置为: %d", maxHops));
    }

    /**
     * 获取 TraceRoute 最大跳数
     */
    public int getMaxHops() {
        return maxHops;
    }

    /**
     * 处理 TraceRoute 检测结束
     */
    public final void handleTraceRouteFinished(String host) {
        // A null host can't be matched to any entry, so the event is dropped.
        if(host == null) {
            return;
        }
        // 标记该 Host 的 TraceRoute 为完成
        traceRouteRunning.put(host, Boolean.FALSE);

        // 日志输出
        LogUtils.d(TAG, String.format("TraceRoute 完成 [%s]", host));

        // 获取该 Host 的完整日志和结果并回调
        NetworkDetectorListener currentListener = listener;
        // The flag was cleared above, so a new run for this host may already be replacing the
        // buffers; the log and result list are copied under lock first, so the listener gets this
        // run's data.
        if (currentListener != null) {
            final String finalHost = host;
            // 获取该 Host 的日志和结果
            final String finalLog;
            final List<TraceRouterInfo> finalResults;
            synchronized (lock) {
                StringBuilder traceRouteLog = traceRouteLogs.get(finalHost);
                finalLog = (traceRouteLog != null) ? traceRouteLog.toString() : "";
                List<TraceRouterInfo> results = traceRouteResults.get(finalHost);
                finalResults = (results != null) ? new ArrayList<>(results) : new ArrayList<>();
            }

            mainHandler.post(() -> {
                notifyTraceRouteFinished(currentListener, finalHost, finalLog, finalResults);
            });
        }
    }

    /**
     * 处理 TraceRoute 检测更新
     */
    public final void handleTraceRouteUpdated(String host, String logInfo, TraceRouterInfo info) {
        // 验证参数
        if (logInfo == null) {
            // A null log text or a null host drops the event, so the hop in info is not recorded
            // either.
            return;
        }
        // 确保 host 不为空
        if (host == null) {
            return;
        }
        // 追加日志到该 Host 的缓存中
        appendTraceRouteLog(host, logInfo, info);

        // 日志输出
        LogUtils.d(TAG, String.format("TraceRoute 更新 [%s]: %s", host, logInfo));

        // 回调更新
        NetworkDetectorListener currentListener = listener;
        // Posted like Telnet updates, so hop callbacks arrive on the main thread in the order this
        // thread produced them.
        if (currentListener != null) {
            mainHandler.post(() -> {
                notifyTraceRouteUpdated(currentListener, host, logInfo, info);
            });
        }
    }

    /**
     * 追加 Telnet 日志到指定 Host
     */
    public final void appendTelnetLog(String host, String logInfo) {
        // Creates the buffer on demand, so events arriving after clearLogs or removeHost start a
        // new log instead of being dropped.
        synchronized (lock) {
            StringBuilder telnetLog = telnetLogs.get(host);
            if (telnetLog == null) {
                telnetLog = new StringBuilder();
                telnetLogs.put(host, telnetLog);
            }
            telnetLog.append(logInfo);
        }
    }

    /**
     * 追加 TraceRoute 日志到指定 Host
     */
    public final void appendTraceRouteLog(String host, String log, TraceRouterInfo info) {
        // Pieces are separated by a space unless one already ends in whitespace. Appending "hop1"
        // then "hop2\n" gives "hop1 hop2\n". An empty piece adds nothing, and the length guard
        // keeps charAt from throwing.
        synchronized (lock) {
            StringBuilder logBuilder = traceRouteLogs.get(host);
            if (logBuilder == null) {
                logBuilder = new StringBuilder();
                traceRouteLogs.put(host, logBuilder);
            }

            logBuilder.append(log);
            // 如果日志不以空格、制表符或换行符结尾，添加空格
            if (log.length() > 0) {
                char lastChar = log.charAt(log.length() - 1);
                if (lastChar != '\n' && lastChar != ' ' && lastChar != '\t') {
                    logBuilder.append(" ");
                }
            }
            // A result entry is added only when info is non-null, so text-only updates extend the
            // log without adding a hop.
            if (info != null) {
                List<TraceRouterInfo> results = traceRouteResults.get(host);
                if (results == null) {
                    results = new ArrayList<>();
                    traceRouteResults.put(host, results);
                }
                results.add(info);
            }
        }
    }

    /**
     * Starts both checks for url and then for Constants.CONFIG_NETWORK_DIAGNOSIS_PUBLIC_URL,
     * always on the singleton rather than on this object. The two Telnet requests queue and run
     * one after another, while the two TraceRoutes can run in parallel.
     */
    public void detectNetworkFromUrl(String url) {
        if (url == null || url.trim().isEmpty()) {
            LogUtils.w(TAG, "detectNetworkFromUrl: URL is empty");
            return;
        }
        LogUtils.i(TAG, "detectNetworkFromUrl: " + url);
        try {
            String detectNetworkConfig = Constants.CONFIG_NETWORK_DIAGNOSIS_PUBLIC_URL;
            NetworkDetector networkDetector = NetworkDetector.getInstance();
            networkDetector.startTelnetFromUrl(url);
            networkDetector.startTraceRoute(url);
            // If the public url parses to the same host as url, these calls are refused as
            // duplicates while the first checks are still flagged running.
            networkDetector.startTelnetFromUrl(detectNetworkConfig);
            networkDetector.startTraceRoute(detectNetworkConfig);
        } catch (Exception e) {
            LogUtils.e(TAG, "detectNetworkFromUrl: Exception occurred: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * The port comes from NetworkUrlParseUtil.i, and startTelnet refuses the request if that value
     * falls outside 1–65535.
     */
    public boolean startTelnetFromUrl(String url) {
        return startTelnet(url, NetworkUrlParseUtil.i(url));
    }
}
