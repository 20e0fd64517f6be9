// Stand-in for the object-storage service the OSS plugin uploads to (the OSS SDK is served; the server is not).
// It speaks the part of the OSS REST protocol that resumable uploads use (path-style, for an IP endpoint):
// initiate, upload part, list parts, complete and abort a multipart upload, with V1 request signatures checked
// against the keys it holds, CRC-64 sums on parts and objects, and an auth endpoint that hands out temporary
// (STS) credentials for a known authorization.
package standin;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves path-style OSS multipart requests from memory. handle answers /sts by issuing temporary
 * keys, and checkSignature accepts those keys together with their token. Other requests must carry
 * a valid V1 signature and are then routed by method and uploadId to initiate, store a part, list
 * parts, complete or abort. Completing joins the parts named in the request body into an object.
 * While holdParts is set, part uploads block until it is cleared.
 */
public class OssServer extends LocalServer {
    public static final String ACCESS_KEY_ID = "LTAI-local";
    public static final String ACCESS_KEY_SECRET = "local-secret";
    public static final String AUTHORIZATION = "Bearer local-user";
    public static final String AUTH_PATH = "/sts";

    /**
     * Only these three sub-resources enter the signed string. OSS also signs others, such as acl,
     * so a request that carries those fails the check here.
     */
    private static final String[] SUB_RESOURCES = {"partNumber", "uploadId", "uploads"};

    private final Map<String, String> secrets = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    private volatile boolean holdParts;

    private static final class Upload {
        final String bucket;
        final String key;
        final TreeMap<Integer, byte[]> parts = new TreeMap<>();

        Upload(String bucket, String key) {
            this.bucket = bucket;
            this.key = key;
        }
    }

    public OssServer() {
        secrets.put(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
    }

    /** The base url by loopback address: OSS clients address a bucket by path only on an IP endpoint. */
    public String ipUrl() {
        return url().replace("localhost", "127.0.0.1");
    }

    public byte[] object(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    /** While held, part uploads wait (a test's way to catch an upload in flight). */
    public synchronized void holdParts(boolean hold) {
        holdParts = hold;
        notifyAll();
    }

    @Override
    protected void handle(Exchange ex) throws Exception {
        String path = ex.uri.getPath();
        if (path.equals(AUTH_PATH)) {
            issueToken(ex);
            return;
        }
        Map<String, String> query = query(ex.uri.getRawQuery());
        String[] bk = path.substring(1).split("/", 2);
        if (bk.length < 2 || bk[1].isEmpty()) {
            error(ex, 400, "InvalidObjectName", "path-style /bucket/key expected");
            return;
        }
        byte[] body = ex.body;
        String problem = checkSignature(ex, bk[0], bk[1], query);
        if (problem != null) {
            error(ex, 403, problem.startsWith("InvalidAccessKeyId") ? "InvalidAccessKeyId" : "SignatureDoesNotMatch", problem);
            return;
        }
        String method = ex.method;
        String uploadId = query.get("uploadId");
        Upload upload = uploadId == null ? null : uploads.get(uploadId);
        if (uploadId != null && upload == null) {
            error(ex, 404, "NoSuchUpload", "The specified upload does not exist.");
        } else if (method.equals("POST") && query.containsKey("uploads")) {
            // Any bucket name is accepted here, whereas OSS answers NoSuchBucket for a bucket that
            // does not exist.
            String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            uploads.put(id, new Upload(bk[0], bk[1]));
            xml(ex, 200, "<InitiateMultipartUploadResult><Bucket>" + bk[0] + "</Bucket><Key>" + esc(bk[1])
                    + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
        } else if (method.equals("PUT") && upload != null) {
            waitWhileHeld();
            int number = Integer.parseInt(query.get("partNumber"));
            synchronized (upload) {
                upload.parts.put(number, body);
            }
            ex.setHeader("ETag", etag(body));
            ex.setHeader("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
            ex.send(200, null, new byte[0]);
        } else if (method.equals("GET") && upload != null) {
            // The result is always one untruncated page holding every part, with a fixed
            // LastModified. max-parts and part-number-marker are ignored, unlike OSS.
            StringBuilder sb = new StringBuilder("<ListPartsResult><Bucket>" + upload.bucket + "</Bucket><Key>"
                    + esc(upload.key) + "</Key><UploadId>" + uploadId + "</UploadId><MaxParts>1000</MaxParts>"
                    + "<IsTruncated>false</IsTruncated>");
            synchronized (upload) {
                for (Map.Entry<Integer, byte[]> p : upload.parts.entrySet()) {
                    sb.append("<Part><PartNumber>").append(p.getKey()).append("</PartNumber><LastModified>")
                            .append("2026-01-01T00:00:00.000Z</LastModified><ETag>").append(etag(p.getValue()))
                            .append("</ETag><Size>").append(p.getValue().length).append("</Size></Part>");
                }
            }
            xml(ex, 200, sb.append("</ListPartsResult>").toString());
        } else if (method.equals("POST") && upload != null) {
            complete(ex, uploadId, upload, new String(body, StandardCharsets.UTF_8));
        } else if (method.equals("DELETE") && upload != null) {
            uploads.remove(uploadId);
            ex.send(204, null, new byte[0]);
        } else {
            error(ex, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
        }
    }

    private synchronized void waitWhileHeld() throws InterruptedException {
        while (holdParts) {
            wait();
        }
    }

    private void complete(Exchange ex, String uploadId, Upload upload, String xmlBody) throws Exception {
        Matcher m = Pattern.compile("<PartNumber>(\\d+)</PartNumber>\\s*<ETag>([^<]*)</ETag>").matcher(xmlBody);
        java.io.ByteArrayOutputStream all = new java.io.ByteArrayOutputStream();
        int count = 0;
        synchronized (upload) {
            // Parts are joined in the order they are listed. Unlike OSS, nothing checks that part
            // numbers ascend or that every part except the last meets the minimum part size.
            while (m.find()) {
                byte[] part = upload.parts.get(Integer.parseInt(m.group(1)));
                if (part == null || !etag(part).replace("\"", "").equals(m.group(2).replace("&quot;", "").replace("\"", ""))) {
                    error(ex, 400, "InvalidPart", "One or more of the specified parts could not be found.");
                    return;
                }
                all.write(part);
                count++;
            }
        }
        if (count == 0) {
            error(ex, 400, "MalformedXML", "The XML you provided was not well-formed.");
            return;
        }
        byte[] data = all.toByteArray();
        objects.put(upload.bucket + "/" + upload.key, data);
        uploads.remove(uploadId);
        ex.setHeader("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(data)));
        String location = ipUrl() + "/" + upload.bucket + "/" + upload.key;
        xml(ex, 200, "<CompleteMultipartUploadResult><Location>" + esc(location) + "</Location><Bucket>"
                + upload.bucket + "</Bucket><Key>" + esc(upload.key) + "</Key><ETag>" + etag(data)
                + "</ETag></CompleteMultipartUploadResult>");
    }

    /** Temporary credentials for a known authorization, in the auth server's JSON form. */
    private void issueToken(Exchange ex) throws Exception {
        String json;
        if (AUTHORIZATION.equals(ex.header("Authorization"))) {
            String ak = "STS." + UUID.randomUUID().toString().replace("-", "");
            String sk = UUID.randomUUID().toString();
            String token = UUID.randomUUID().toString();
            secrets.put(ak, sk);
            tokens.put(ak, token);
            long expiration = System.currentTimeMillis() + 3600_000L;
            json = "{\"statusCode\":\"OK\",\"data\":{\"accessKey\":\"" + ak + "\",\"secretKey\":\"" + sk
                    + "\",\"sessionToken\":\"" + token + "\",\"expiration\":" + expiration
                    + ",\"bucket\":\"\",\"region\":\"local\",\"endpoint\":\"" + ipUrl() + "\"}}";
        } else {
            json = "{\"statusCode\":\"Unauthorized\",\"ErrorCode\":\"AccessDenied\",\"ErrorMessage\":\"unknown authorization\"}";
        }
        ex.send(200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    /** Null when the request carries a valid V1 signature of a held key (and its security token for STS keys). */
    private String checkSignature(Exchange ex, String bucket, String key, Map<String, String> query) throws Exception {
        String auth = ex.header("Authorization");
        if (auth == null || !auth.startsWith("OSS ") || !auth.contains(":")) {
            return "InvalidAccessKeyId: no OSS authorization";
        }
        String ak = auth.substring(4, auth.lastIndexOf(':'));
        String secret = secrets.get(ak);
        if (secret == null) {
            return "InvalidAccessKeyId: The OSS Access Key Id you provided does not exist in our records.";
        }
        // Unlike OSS, the Date header is only signed and never checked against the clock, and STS
        // keys issued here never expire.
        String token = tokens.get(ak);
        if (token != null && !token.equals(ex.header("x-oss-security-token"))) {
            return "InvalidAccessKeyId: security token mismatch";
        }
        TreeMap<String, String> ossHeaders = new TreeMap<>();
        for (Map.Entry<String, String> h : ex.headers().entrySet()) {
            String name = h.getKey().toLowerCase();
            if (name.startsWith("x-oss-")) {
                ossHeaders.put(name, h.getValue().trim());
            }
        }
        StringBuilder sts = new StringBuilder(ex.method).append('\n')
                .append(header(ex, "Content-MD5")).append('\n')
                .append(header(ex, "Content-Type")).append('\n')
                .append(header(ex, "Date")).append('\n');
        for (Map.Entry<String, String> h : ossHeaders.entrySet()) {
            sts.append(h.getKey()).append(':').append(h.getValue()).append('\n');
        }
        sts.append('/').append(bucket).append('/').append(key);
        char sep = '?';
        for (String sub : SUB_RESOURCES) {
            if (query.containsKey(sub)) {
                sts.append(sep).append(sub);
                String v = query.get(sub);
                if (v != null && !v.isEmpty()) {
                    sts.append('=').append(v);
                }
                sep = '&';
            }
        }
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String expected = Base64.getEncoder().encodeToString(mac.doFinal(sts.toString().getBytes(StandardCharsets.UTF_8)));
        if (!auth.substring(auth.lastIndexOf(':') + 1).equals(expected)) {
            return "The request signature we calculated does not match the signature you provided. StringToSign: " + sts;
        }
        return null;
    }

    private static String header(Exchange ex, String name) {
        String v = ex.header(name);
        return v == null ? "" : v.trim();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new TreeMap<>();
        if (raw != null) {
            for (String p : raw.split("&")) {
                int i = p.indexOf('=');
                q.put(URLDecoder.decode(i < 0 ? p : p.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private void error(Exchange ex, int code, String errorCode, String message) throws Exception {
        xml(ex, code, "<Error><Code>" + errorCode + "</Code><Message>" + esc(message) + "</Message><RequestId>"
                + requestId() + "</RequestId><HostId>127.0.0.1</HostId></Error>");
    }

    private static void xml(Exchange ex, int code, String xml) throws Exception {
        ex.setHeader("x-oss-request-id", requestId());
        ex.send(code, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml).getBytes(StandardCharsets.UTF_8));
    }

    private static String requestId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24).toUpperCase();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String etag(byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder("\"");
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            sb.append(String.format("%02X", b));
        }
        return sb.append('"').toString();
    }

    private static final long[] CRC_TABLE = new long[256];

    static {
        for (int i = 0; i < 256; i++) {
            long c = i;
            for (int k = 0; k < 8; k++) {
                c = (c & 1) != 0 ? (c >>> 1) ^ 0xC96C5795D7870F42L : c >>> 1;
            }
            CRC_TABLE[i] = c;
        }
    }

    /** CRC-64/ECMA-182 as OSS reports it (reflected, all bits preset and inverted). */
    static long crc64(byte[] data) {
        long crc = -1L;
        for (byte b : data) {
            crc = CRC_TABLE[(int) ((crc ^ b) & 0xff)] ^ (crc >>> 8);
        }
        return ~crc;
    }
}
