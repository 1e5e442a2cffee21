/*
 * Displays the page named by the POLL_URL extra in a JavaScript-enabled WebView and exposes an
 * EvotingWebBridge to its scripts under the name AndroidInterface. PollWebViewClient decides for
 * each navigation whether the WebView loads the link itself or hands it to another app, and it
 * drives the refresh spinner from page start and finish events. PollRefreshListener reloads
 * pollUrl after a delay, and onKeyDown makes the hardware back key step back through web history
 * before the screen is left. Both the PDF branch and the refresh task return the WebView to
 * pollUrl.
 */
package ser.dhanu.sec_evoting.activity;

import app.media.AppUtils;
import app.media.EvotingWebBridge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import ser.dhanu.sec_evoting.R;
import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;

/**
 * Hosts the polling portal inside a WebView.
 * Includes swipe refresh and handles navigation between web pages and external apps.
 */
public class EvotingActivity extends AppCompatActivity {
    public SwipeRefreshLayout refreshLayout;
    public WebView webView;
    /**
     * Read once from the POLL_URL extra in onCreate; a missing extra leaves it null.
     */
    public String pollUrl = "";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_evoting);

        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        };
        this.getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        AppCompatImageView backButton = findViewById(R.id.back);
        backButton.setOnClickListener(v -> finish());

        pollUrl = getIntent().getStringExtra("POLL_URL");
        refreshLayout = findViewById(R.id.swipe);
        webView = findViewById(R.id.website);
        webView.getSettings().setJavaScriptEnabled(true);

        EvotingWebBridge webBridge = new EvotingWebBridge();
        // The bridge gets this activity before it is registered, so page scripts calling
        // AndroidInterface can act on the activity.
        webBridge.activity = this;
        webView.addJavascriptInterface(webBridge, "AndroidInterface");
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.setWebViewClient(new PollWebViewClient());

        // Online, the spinner stays on until onPageFinished clears it; offline, nothing is loaded
        // and a later swipe refresh loads the page without checking the network.
        if (AppUtils.isNetworkAvailable(this)) {
            webView.loadUrl(pollUrl);
            refreshLayout.setRefreshing(true);
        } else {
            IOSDialogBuilder dialogBuilder = new IOSDialogBuilder();
            dialogBuilder.cancelable = true;
            dialogBuilder.cancelOnOutsideClick = true;
            dialogBuilder.context = this;
            dialogBuilder.message = "You're offline.Check your connection.!!";
            dialogBuilder.show();
        }

        refreshLayout.setOnRefreshListener(new PollRefreshListener(this));
        refreshLayout.setColorSchemeResources(R.color.refresh_color_1, R.color.refresh_color_2, R.color.refresh_color_3, R.color.refresh_color_4);
    }

    /**
     * WebViewClient for the polling portal.
     * Handles SSL errors, loading indicators, and intercepts external intents (PDF, Maps, Phone, etc.).
     */
    public final class PollWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView viewElement, WebResourceRequest request) {
            // The super result is discarded; returning true below means this client handles every
            // navigation itself, so even ordinary links go through loadUrl.
            super.shouldOverrideUrlLoading(viewElement, request);
            String url = request.getUrl().toString();

            // Branches are tested in order by substring, so a URL containing .pdf anywhere, for
            // example in its query, counts as a PDF before the host checks run.
            if (url.contains(".pdf")) {
                Log.d("pdf", url);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                // The PDF opens in a viewer only; the WebView loads the poll page again.
                viewElement.loadUrl(pollUrl);
            } else if (url.contains("youtube.com") || url.contains("play.google.com") || url.contains("google.com/maps") || url.contains("facebook.com") || url.contains("twitter.com") || url.contains("instagram.com")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } else if (url.startsWith("mailto")) {
                // mail links are swallowed
            } else if (url.startsWith("tel:")) {
                // Tel links open the dialer with the number filled in rather than placing a call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
            } else if (url.startsWith("sms:")) {
                // sms links are swallowed
            } else if (url.contains("geo:")) {
                Uri gmmIntentUri = Uri.parse(url);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                // The geo link starts the maps app only when an activity can handle the intent;
                // otherwise the link does nothing.
                if (mapIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(mapIntent);
                }
            } else {
                // Every other URL, including external hosts not listed above, loads inside this
                // WebView.
                viewElement.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView viewElement, SslErrorHandler handler, SslError error) {
            // Cancelling makes the WebView abandon any page whose certificate raised an error
            // instead of showing it.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView viewElement, String url, Bitmap favicon) {
            super.onPageStarted(viewElement, url, favicon);
            // Spinner follows page loads, on at start and off at finish, including loads started
            // by loadUrl in the branches above.
            refreshLayout.setRefreshing(true);
        }

        @Override
        public void onPageFinished(WebView viewElement, String url) {
            super.onPageFinished(viewElement, url);
            refreshLayout.setRefreshing(false);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Any resource load error shows this same toast, whatever its cause.
            Toast.makeText(getApplicationContext(), "No internet connection", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Refresh listener for the polling webview portal.
     * Shows the swipe indicator for three seconds, then loads the poll URL again.
     */
    public static final class PollRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        public final EvotingActivity activity;

        public PollRefreshListener(EvotingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh() {
            activity.refreshLayout.setRefreshing(true);
            // A Handler built with no argument uses the current thread's looper, and onRefresh
            // runs on the main thread, so the delayed task also runs there.
            new Handler().postDelayed(new DelayedReloadTask(this), 3000);
        }

        /**
         * Runnable task executed by handler to stop swipe refresh and reload the page.
         */
        public static final class DelayedReloadTask implements Runnable {
            /**
             * Reaches the activity through the listener to update its views.
             */
            public final PollRefreshListener outer;

            public DelayedReloadTask(PollRefreshListener listener) {
                this.outer = listener;
            }

            @Override
            public void run() {
                outer.activity.refreshLayout.setRefreshing(false);
                // Reloads the starting poll URL rather than the current page, so a refresh always
                // returns the WebView to its start.
                outer.activity.webView.loadUrl(outer.activity.pollUrl);
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent evt) {
        // With web history, back goes one page back and consumes the key; otherwise default
        // handling applies and the back callback from onCreate finishes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, evt);
    }
}
