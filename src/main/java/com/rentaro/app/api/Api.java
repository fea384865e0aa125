/*
 * Builds a single static HTTP client from an ApiConfiguration and offers two request paths. The
 * first sends a JSON POST through PostApiRequest and routes the resulting status code to a
 * RequestResultListener. The second sends a request through libGDX's Gdx.net, which passes the
 * response to a raw listener. init must run first, because client and config stay null until then.
 */
package com.rentaro.app.api;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.HttpRequestBuilder;
import com.rentaro.config.EBConfig;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class Api {
    /**
     * Null until init runs; each call to init replaces it with a new instance.
     */
    public static Api client;
    private ApiConfiguration config;

    /**
     * A single PostApiRequest is shared by every status-routed request made on this client.
     */
    private PostApiRequest postRequest = new PostApiRequest();

    private Api() {
    }

    public static void init(ApiConfiguration config) {
        Api.client = new Api();
        // config must be assigned before the next call, because that method reads
        // config.allowSelfSigned.
        Api.client.config = config;
        client.enableSelfSignedAllowed();
    }

    private void enableSelfSignedAllowed() {
        if (config.allowSelfSigned) {
            // Create a trust manager that does not validate certificate chains
            final TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
                public X509Certificate[] getAcceptedIssuers() {
                    return null;
                }

                public void checkClientTrusted(X509Certificate[] certs, String authType) {
                }

                public void checkServerTrusted(X509Certificate[] certs, String authType) {
                }
            }};

            // Install the all-trusting trust manager
            final SSLContext sc;
            try {
                sc = SSLContext.getInstance("SSL");
                sc.init(null, trustAllCerts, new SecureRandom());

                HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
                HostnameVerifier allHostsValid = new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return true;
                    }
                };

                // Install the all-trusting host verifier
                HttpsURLConnection.setDefaultHostnameVerifier(allHostsValid);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The URL is config.uri followed directly by urlSuffix with no separator added, so a uri
     * ending in /api plus the suffix /login gives /api/login.
     */
    public void request(String urlSuffix, String jsonRequest, RequestResultListener resultListener) {
        postRequest.jsonRequest(config.uri + urlSuffix, jsonRequest);
        RequestResult result = postRequest.requestResult();
        // Only 200, 201, 403 and 409 get their own callbacks, and any other code, including 204,
        // goes to onFail; only onOk and onCreated receive the result object.
        if (result.getHttpStatusCode() == 200) {
            resultListener.onOk( result);
        } else if (result.getHttpStatusCode() == 201) {
            resultListener.onCreated( result);
        } else if (result.getHttpStatusCode() == 403) {
            resultListener.onForbidden();
        } else if (result.getHttpStatusCode() == 409) {
            resultListener.onConflict();
        } else {
            resultListener.onFail();
        }

    }

    /**
     * The body and the JSON Content-Type header are set only for POST, so for GET or any other
     * method jsonRequest is ignored.
     */
    public void request(String url, String method, String jsonRequest, Net.HttpResponseListener listener) {
        HttpRequestBuilder builder = new HttpRequestBuilder().newRequest();
        // The method is compared case-sensitively, so "post" is sent with no body and no header.
        if (method.equals("POST")) {
            builder.content(jsonRequest);
        }
        builder.method(method);
        // The timeout comes from EBConfig.SERVER_TIMEOUT, not from config.timeout.
        builder.timeout(EBConfig.SERVER_TIMEOUT);
        builder.url(url);

        Net.HttpRequest hRequest = builder.build();
        // The header is set on the built request because the builder here is given only content,
        // method, timeout and url.
        if (method.equals("POST")) {
            hRequest.setHeader("Content-Type", "application/json");
        }
        Gdx.net.sendHttpRequest(hRequest, listener);
    }
}
