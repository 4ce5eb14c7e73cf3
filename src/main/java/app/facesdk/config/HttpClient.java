/*
 * Runs HTTP calls described by ApiEndpoint objects and turns the replies into BaseResponse
 * subclasses or CropCallback download files. Multipart uploads take their form fields from the
 * endpoint's getters by reflection. JSON calls and downloads serialize the whole endpoint to JSON,
 * except the plain GET download, which sends no body. Each call builds a fresh MultipartUploader
 * or HttpPostClient that shares the static SSLContext from initSsl and reports progress back to
 * this object. This object then reposts the events to the registered listener on the Handler's
 * thread. Status and parse failures come back as response objects carrying the code and message,
 * while transport exceptions propagate.
 */
package app.facesdk.config;

import android.os.Handler;

import app.letter.JsonUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class HttpClient implements ProgressListener {

    static {
        // These JVM-wide properties turn off HTTP keep-alive and cap pooled connections at one for
        // every HttpURLConnection user in the process.
        System.setProperty("http.keepAlive", "false");
        System.setProperty("http.maxConnections", "1");
    }

    public WeakReference<Handler> handlerRef;
    public ProgressListener listener;
    public byte[] keystore;
    public String charset;
    /**
     * This context is shared by all instances and stays null until initSsl succeeds. Calls made
     * before that receive null through setSslContext.
     */
    public static SSLContext sslContext;

    private  CropCallback notImplemented(String path) throws Exception {
        throw new Exception("未实现");
    }

    // Turns the request's simple getters into form parts keyed by property name.
    private Map<String, MultipartUploader.FormPart> collectParams(Object request) {

        // Entries are keyed by the derived property name.
        Map<String, MultipartUploader.FormPart> params = new HashMap<String, MultipartUploader.FormPart>();
        // getMethods returns public methods, including inherited ones, so getters from
        // superclasses also become form parts.
        Method[] methods = request.getClass().getMethods();
        for (Method m : methods) {
            String methodName = m.getName();
            Class<?> returnClass = m.getReturnType();
            try {
                if (m.getParameterTypes().length > 0) {
                    continue;
                }
                if (m.getReturnType() == void.class || m.getReturnType() == Void.class) {
                    continue;
                }
                // Only zero-argument getters with one of these return types qualify. getClass
                // returns Class and is therefore excluded.
                if (((returnClass == int.class || returnClass == String[].class || returnClass == float.class || returnClass == String.class
                         || returnClass == File.class || returnClass == byte[].class
                         || returnClass == Integer.class || returnClass == Float.class)
                         || returnClass == List.class)
                        && methodName.matches("^get[A-Z](.+)?")
                        ) {
                    MultipartUploader.FormPart formPart = null;
                    String name = methodName.substring(3);
                    // For example, getImageFile becomes the part name "imageFile".
                    name = name.substring(0, 1).toLowerCase() + name.substring(1);
                    if (returnClass == byte[].class) {
                        // byte[] and File values are passed to createFormPart even when null. The
                        // branches below skip null values.
                        formPart = MultipartUploader.createFormPart(name, (byte[])m.invoke(request), byte[].class);

                    } else if (returnClass == File.class) {
                        File file = (File) m.invoke(request);
                        formPart = MultipartUploader.createFormPart(name, file, File.class);

                    } else if (returnClass == List.class) {
                        Object value = m.invoke(request);
                        if (value != null) {
                            // A List is sent as a single JSON string part.
                            formPart = MultipartUploader.createFormPart(name, JsonUtils.toJson(value), String.class);
                        }

                    } else {
                        Object value = m.invoke(request);
                        if (value != null) {
                            // Primitive int and float returns are boxed here and are never null,
                            // so they always produce a part.
                            formPart = MultipartUploader.createFormPart(name, value.toString(), String.class);
                        }
                    }
                    if (null != formPart) {
                        params.put(name, formPart);
                    }
                }
            } catch (Exception e) {
                // A failing getter is logged and skipped, and the remaining getters are still
                // processed.
                e.printStackTrace();
            }
        }
        return params;
    }

    public static void initSsl(byte[] keystore, String password) {
        try {
            SSLContext context = SSLContext.getInstance("TLSv1.2");
            KeyStore localKeyStore = KeyStore.getInstance("BKS");
            // The keystore must be in BKS format. The password is needed to load it.
            localKeyStore.load(new ByteArrayInputStream(keystore), password.toCharArray());

            // Trust the certificates held in the supplied keystore
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(localKeyStore);
            // Trust managers come from the supplied keystore, and no key managers are given, so no
            // client certificate is offered.
            context.init(null, tmf.getTrustManagers(), new SecureRandom());
            sslContext = context;
        } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {
            // On any of these failures the previous sslContext is left in place.
            e.printStackTrace();
        }
    }

    public <T extends BaseResponse> T request(ApiEndpoint endpoint, Class<T> responseType) throws Exception {
        T result = null;
        MultipartUploader multipartUploader = new MultipartUploader();
        multipartUploader.setProgressListener(this);
        multipartUploader.setSslContext(sslContext);
        // The endpoint itself is the source of the form fields, per collectParams.
        Map<String, MultipartUploader.FormPart> formParts = collectParams(endpoint);
        for (String key : formParts.keySet()) {
            multipartUploader.addPart(formParts.get(key));
        }
        // Exceptions thrown by the upload itself are not caught here and reach the caller.
        String json = multipartUploader.upload(endpoint.getUrl());
        int httpCode = multipartUploader.getResponseCode();

        try {
            if (httpCode != HttpURLConnection.HTTP_OK) {
                throw new Exception("Server Response status Error, Http Code :" + httpCode);
            }
            if (json == null) {
                throw new Exception(" Server Response Result is Empty");
            }

            result = JsonUtils.parseObject(json, responseType);
            result.setHttpCode(httpCode);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Fallback responses need a public no-argument constructor. For example, a 500 reply
            // yields httpCode 500 and the message "Server Response status Error, Http Code :500".
            result = responseType.newInstance();
            result.setHttpCode(httpCode);
            result.setMessage(ex.getMessage());
        }
        return result;
    }

    public <T extends BaseResponse> T requestWithMethod(String method, ApiEndpoint endpoint, Class<T> responseType) throws Exception {

        T result = null;

        HttpPostClient httpPostClient = new HttpPostClient();
        httpPostClient.setSslContext(sslContext);
        httpPostClient.setProgressListener(this);
        httpPostClient.setMethod(method);

        // The whole endpoint object is serialized as the JSON body, sent with the caller's method
        // name.
        String json = httpPostClient.postJson(endpoint.getUrl(), JsonUtils.toJson(endpoint));

        int httpCode = httpPostClient.getResponseCode();

        try {
            if (httpCode != HttpURLConnection.HTTP_OK) {
                throw new Exception("Server Response status Error, Http Code :" + httpCode);
            }
            if (json == null) {
                throw new Exception(" Server Response Result is Empty");
            }

            result = JsonUtils.parseObject(json, responseType);
            result.setHttpCode(httpCode);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = responseType.newInstance();
            result.setHttpCode(httpCode);
            result.setMessage(ex.getMessage());
        }
        return result;
    }

    public CropCallback downloadFile(ApiEndpoint endpoint, String saveTempDirectory) throws Exception {

        CropCallback result = new CropCallback(saveTempDirectory);

        HttpPostClient httpPostClient = new HttpPostClient();
        httpPostClient.setSslContext(sslContext);
        // This GET download sets a form content type and sends no body.
        httpPostClient.setContentType("application/x-www-form-urlencoded");
        httpPostClient.setMethod("GET");
        httpPostClient.setProgressListener(this);

        FileOutputStream out = new FileOutputStream(result.getOrCreateFile());
        boolean success;
        try {
            success = httpPostClient.postJsonToStream(endpoint.getUrl(), null, out);
        } finally {
            // The stream is closed before the status is checked, so the file is complete whenever
            // the status is examined.
            out.close();
        }
        int httpCode = httpPostClient.getResponseCode();

        try {
            if (httpCode != HttpURLConnection.HTTP_OK) {
                throw new Exception("Server Response status Error, Http Code :" + httpCode);
            }
            if (!success) {
                throw new Exception("Download Data Errro");
            }
            // setHttpCode deletes the temp file for any code other than 200. A 200 reply whose
            // transfer reported failure keeps the file, and only the message marks the error.
            result.setHttpCode(httpCode);
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setHttpCode(httpCode);
            result.setMessage(ex.getMessage());
        }
        return result;
    }


    /**
     * Works like downloadFile, but sends the endpoint as a JSON body with the caller's method and
     * leaves the client's default content type unchanged.
     */
    public CropCallback downloadFileWithMethod(String method, ApiEndpoint endpoint, String saveTempDirectory) throws Exception {
        CropCallback result = new CropCallback(saveTempDirectory);
        HttpPostClient httpPostClient = new HttpPostClient();
        httpPostClient.setSslContext(sslContext);
        httpPostClient.setMethod(method);
        httpPostClient.setProgressListener(this);

        FileOutputStream out = new FileOutputStream(result.getOrCreateFile());
        boolean success;
        try {
            success = httpPostClient.postJsonToStream(endpoint.getUrl(), JsonUtils.toJson(endpoint), out);
        } finally {
            out.close();
        }
        int httpCode = httpPostClient.getResponseCode();

        try {
            if (httpCode != HttpURLConnection.HTTP_OK) {
                throw new Exception("Server Response status Error, Http Code :" + httpCode);
            }
            if (!success) {
                throw new Exception("Download Data Errro");
            }
            result.setHttpCode(httpCode);
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setHttpCode(httpCode);
            result.setMessage(ex.getMessage());
        }
        return result;
    }

    // Forwards progress events to the listener on the handler's thread.
    @Override
    public void onEvent(final int eventType, final Object... args) {
        // The event is dropped when no listener or handler is set.
        if (listener != null && handlerRef != null) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    listener.onEvent(eventType, args);
                }
            };
            Handler handler = handlerRef.get();
            // The event is also dropped if the handler has already been garbage-collected.
            if (handler != null) {
                handler.post(runnable);
            }
        }
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void setHandler(Handler handler) {
        // A weak reference is held so this client does not keep the handler, or what it belongs
        // to, alive.
        this.handlerRef = new WeakReference<Handler>(handler);
    }

    public void setKeystore(byte[] keystore) {
        this.keystore = keystore;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

}
