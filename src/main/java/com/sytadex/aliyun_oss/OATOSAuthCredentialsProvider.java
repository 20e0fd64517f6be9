/*
 * Gives the OSS SDK temporary credentials by fetching them from an auth server whenever the SDK
 * asks for a federation token. Each fetch sends the stored Authorization header and reads the body
 * as UTF-8. If a decoder is set, the body passes through it first. The code then requires
 * statusCode "OK" and builds the token from the "data" object. Every failure, including a missing
 * JSON field or an error status, reaches the SDK as a ClientException. The setters let the URL,
 * the header and the decoder change after construction, and the next fetch uses the new values.
 */
package com.sytadex.aliyun_oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class OATOSAuthCredentialsProvider extends OSSFederationCredentialProvider {

    public String authServerUrl; // 获取数据所需要的授权URL
    public String authorization; // 所需的认证

    // 构造函数
    public OATOSAuthCredentialsProvider(String authServerUrl, String authorization) {
        super();
        this.authServerUrl = authServerUrl;
        this.authorization = authorization;
    }

    // token解密器
    public AuthDecoder authDecoder;

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        try {
            URL stsUrl = new URL(this.authServerUrl);
            HttpURLConnection conn = (HttpURLConnection) stsUrl.openConnection();
            // 设置请求头参数
            conn.setRequestProperty("Authorization", this.authorization);
            // 连接超时
            conn.setConnectTimeout(10000);

            InputStream input = conn.getInputStream();
            String jsonText = IOUtils.readStreamAsString(input, "utf-8");
            // The decoder is null unless setAuthDecoder was called, in which case the raw body is
            // turned into JSON text before parsing.
            if (this.authDecoder != null) {
                jsonText = this.authDecoder.decode(jsonText);
            }

            JSONObject jsonObjs = new JSONObject(jsonText);
            // getString throws if the key is missing, and the catch below wraps that in a
            // ClientException.
            String statusCode = jsonObjs.getString("statusCode");

            // The ClientException thrown here is itself caught at the end and wrapped again as the
            // cause of a new ClientException.
            if (!statusCode.equals("OK")) {
                String errorCode = jsonObjs.getString("ErrorCode");
                String errorMessage = jsonObjs.getString("ErrorMessage");
                throw new ClientException("ErrorCode: " + errorCode + "| ErrorMessage: " + errorMessage);
            }

            JSONObject data = jsonObjs.getJSONObject("data");
            String ak = data.getString("accessKey");
            String sk = data.getString("secretKey");
            String token = data.getString("sessionToken");
            long expiration = data.getLong("expiration");

            // 暂不使用
            String bucketName = data.getString("bucket");
            String region = data.getString("region");
            String endpoint = data.getString("endpoint");

            // 过期时间单位是S
            return new OSSFederationToken(ak, sk, token, expiration / 1000);
        } catch (Exception e) {
            throw new ClientException(e);
        }
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    /**
     * 设置token解密器
     */
    public void setAuthDecoder(AuthDecoder authDecoder) {
        this.authDecoder = authDecoder;
    }

    public void setAuthServerUrl(String authServerUrl) {
        this.authServerUrl = authServerUrl;
    }

    /**
     * Maps the raw response body to the JSON text that getFederationToken then parses.
     */
    public interface AuthDecoder {
        String decode(String token);
    }
}
