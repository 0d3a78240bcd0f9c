/*
 * Wraps an Android WebView set up to host the player page. The constructor configures JavaScript,
 * autoplay, caching, file access, cookies and layout, then installs a chrome client and a web
 * client. The web client sends resource requests through the RequestInterceptor, passes link
 * navigations to the bridge for opening outside the app, and settles untrusted-certificate errors
 * with the bridge's trust check. Calls that reach the view go through getWebViewOrThrow, so after
 * destroy() they do nothing, while getView throws WebViewUnavailableException.
 */
package valsafen.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;

import app.valsafen.bridge.WebViewUnavailableException;
import app.ads.webinterceptor.RequestInterceptor;

import java.lang.reflect.Field;
import java.security.cert.X509Certificate;
import java.util.Arrays;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class PlayerWebViewImpl implements PlayerWebView {

    /**
     * Used here for opening links externally and for certificate trust checks; getBridge returns
     * it even after destroy.
     */
    public final WebViewBridge bridge;
    /**
     * Nulled by destroy(), which is why the other methods reach it only through getWebViewOrThrow.
     */
    public WebView webView;
    public final RequestInterceptor interceptor;
    /**
     * Once true it stays true; it blocks both a second destroy and use of the nulled view.
     */
    public boolean destroyed = false;

    public PlayerWebViewImpl(
            Context context,
            WebViewBridge bridge,
            RequestInterceptor interceptor,
            boolean allowMixedContent,
            boolean willNotDraw) {

        // Built on the application context, so the view holds no reference to the caller's
        // activity context.
        webView = new WebView(context.getApplicationContext());
        webView.loadUrl("");
        this.interceptor = interceptor;
        // Fills the parent at offset 0,0.
        AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.MATCH_PARENT,
                AbsoluteLayout.LayoutParams.MATCH_PARENT,
                0,
                0
        );
        webView.setLayoutParams(params);

        this.bridge = bridge;
        this.bridge.initialize();
        webView.setWebChromeClient(new ChromeClient());
        webView.setWebViewClient(new WebClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Lets media start without a user tap, so the page can autoplay.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        // Nothing is served from the HTTP cache; each load goes to the network or is answered by
        // the interceptor.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);

        // The page comes from the interceptor and android_asset: file URLs reach no other file or origin.
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccess(false);

        // Allow mixed-content (HTTP assets being loaded over HTTPS).
        if (allowMixedContent) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Neither the view nor its content takes focus, so key focus stays with the host UI.
        webView.setFocusable(false);
        webView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Transparent background, so whatever is behind the view shows where the page paints
        // nothing.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The caller decides whether the view skips its own drawing.
        webView.setWillNotDraw(willNotDraw);


        // Cookies are accepted, including file-scheme cookies and third-party cookies for this
        // view; the first two settings apply to the whole CookieManager.
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

    }

    @Override
    public View getView() throws WebViewUnavailableException {
        return getWebViewOrThrow();
    }

    /**
     * The single gate against use after teardown: it throws instead of returning the nulled field.
     */
    public final WebView getWebViewOrThrow() throws WebViewUnavailableException {
        if (destroyed) {
            throw new WebViewUnavailableException();
        }
        return webView;
    }


    @Override
    public void evaluateJavascript(String script, ValueCallback<String> resultCallback)  {
        // The unavailable exception is swallowed, so a script sent after destroy is dropped and
        // its callback never runs.
        try {
            getWebViewOrThrow().evaluateJavascript(script, resultCallback);
        }
        catch (WebViewUnavailableException e) {

        }
    }

    public class ChromeClient extends WebChromeClient {

        @Override
        public Bitmap getDefaultVideoPoster() {
            // A blank 10x10 ARGB bitmap replaces the default poster on video elements.
            return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage cm) {
            String message = cm.message();
            // Forwards page console output to logcat under one tag, mapping each console level to
            // a log priority; for example, LOG becomes info and TIP becomes verbose.
            switch (cm.messageLevel()) {
                case DEBUG: {
                    Log.d("ValsaFenView", message);
                    break;
                }
                case ERROR: {
                    Log.e("ValsaFenView", message);
                    break;
                }
                case WARNING: {
                    Log.w("ValsaFenView", message);
                    break;
                }
                case LOG: {
                    Log.i("ValsaFenView", message);
                    break;
                }
                case TIP: {
                    Log.v("ValsaFenView", message);
                    break;
                }
            }
                // Returning true marks the message as handled, so the WebView does not log it a
                // second time.
                return true;
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            boolean loggable = Log.isLoggable("PERMISSION", Log.DEBUG);
            if (loggable) {
                Log.d("PERMISSION", "onPermissionRequest" + request + "RESOURCES:");
                for (String s : request.getResources()) {
                    Log.d("PERMISSION", "RES: " + s);
                }
            }
            // When the protected media id is among the requested resources, every requested
            // resource is granted, not only that one; other requests go to the default handler.
            if (Arrays.asList(request.getResources()).contains(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID)) {
                request.grant(request.getResources());
                if (loggable) {
                    Log.d("PERMISSION", "PERMISSION Granted");
                }
            } else {
                if (loggable) {
                    Log.d("PERMISSION", "PERMISSION request passed on");
                }
                super.onPermissionRequest(request);
            }
        }
    }

    public class WebClient extends WebViewClient {


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Only an untrusted-issuer error can be overridden; any other SSL error type cancels
            // the load.
            if(error.getPrimaryError() == SslError.SSL_UNTRUSTED) {
                SslCertificate certificate = error.getCertificate();
                boolean trusted = false;
                try {
                    // The X509 certificate is read from the hidden field of SslCertificate
                    Field field = certificate.getClass().getDeclaredField("mX509Certificate");
                    field.setAccessible(true);
                    X509Certificate x509Certificate = (X509Certificate) field.get(certificate);
                    // The bridge runs this certificate through its shared trust manager.
                    if (x509Certificate != null && bridge.isCertificateTrusted(x509Certificate)) {
                        trusted = true;
                    }
                } catch (NoSuchFieldException | IllegalAccessException e) {
                }
                // Trusted stays false for a missing or inaccessible field, a null certificate or a
                // failed bridge check, and all three cancel the load.
                if (trusted) {
                    handler.proceed();
                    return;
                }
            }
            handler.cancel();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Copies URL, method and headers into the interceptor's own request type.
            final RequestInterceptor.InterceptRequest req = new RequestInterceptor.InterceptRequest(request.getUrl(),
                    request.getMethod(), request.getRequestHeaders());
            final RequestInterceptor.InterceptResponse resp = interceptor.intercept(req);
            // A non-null interceptor response is served with its status, headers and body; null
            // lets the WebView fetch the resource itself.
            if (resp != null) {
                return new WebResourceResponse(resp.mimeType, resp.encoding, resp.statusCode,
                        resp.reasonPhrase, resp.headers, resp.data);
            }
            return null;
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // True cancels the in-page navigation because an external app took it; non-http(s)
            // URLs return false and load in place.
            return bridge.openUrlExternally(request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Variant for the older callback, with the same routing.
            return bridge.openUrlExternally(url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void addJavascriptInterface( Object object, String name )  {
        try {
            // Calls after destroy are ignored, so the interface is never attached.
            getWebViewOrThrow().addJavascriptInterface(object, name);
        }
        catch (WebViewUnavailableException e) {

        }
    }

    @Override
    public void loadUrl(String url) {
        try {
            // Ignored after destroy, like the other wrapped calls.
            getWebViewOrThrow().loadUrl(url);
        }
        catch (WebViewUnavailableException e) {

        }
    }


    @Override
    public void destroy() {
        // A second call finds destroyed set and returns; the field is nulled only after the view
        // itself is destroyed.
        if (!destroyed) {
            webView.destroy();
            webView = null;
            destroyed = true;


        }
    }

    @Override
    public void resumeTimers() {
        try {
            // WebView timers are process-wide, so this resumes JavaScript timers for every
            // WebView; it does nothing after destroy.
            getWebViewOrThrow().resumeTimers();
        }
        catch (WebViewUnavailableException e) {

        }
    }

    @Override
    public WebViewBridge getBridge() {
        return bridge;
    }


}
