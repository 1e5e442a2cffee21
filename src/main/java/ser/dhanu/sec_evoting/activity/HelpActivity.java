/*
 * Shows the fixed help page in a WebView under a pull-to-refresh layout, or an offline dialog
 * instead of loading when no network is found at start. HelpWebViewClient decides every link: URLs
 * containing .pdf and a fixed list of outside sites go to other apps, phone links go to the
 * dialer, map links go to one maps app, mail and SMS links are dropped, and the rest load in the
 * same view. Page start and finish switch the refresh spinner. RefreshListener and ReloadTask
 * reach the public url, webView and refreshLayout fields to reload the page.
 */
package ser.dhanu.sec_evoting.activity;

import app.callbacks.ClickActionListener;

import app.media.AppUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;
import ser.dhanu.sec_evoting.R;

public class HelpActivity extends AppCompatActivity {
    /**
     * ReloadTask loads this on every pull-to-refresh, so a refresh returns to this start page
     * rather than to whatever page is currently shown.
     */
    public final String url = "https://sec25.bihar.gov.in/Evoting/EvotingHelp.aspx";
    /**
     * Public so RefreshListener and ReloadTask can reach them through the activity; both stay null
     * until onCreate has run.
     */
    public WebView webView;
    public SwipeRefreshLayout refreshLayout;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        // A dispatched back press ends the activity outright; stepping back through page history
        // happens in onKeyDown instead.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });

        AppCompatImageView back = findViewById(R.id.back);
        back.setOnClickListener(new ClickActionListener(2,this));
        refreshLayout = findViewById(R.id.swiper);
        webView = findViewById(R.id.webView);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);

        // Set before the first loadUrl so that load and every later link tap already go through
        // HelpWebViewClient.
        webView.setWebViewClient(new HelpWebViewClient());

        // Only this first load checks connectivity; when offline, nothing is requested and the
        // spinner stays off until a pull, after which ReloadTask loads the page without any such
        // check.
        if(AppUtils.isNetworkAvailable(this)){
            webView.loadUrl(url);
            refreshLayout.setRefreshing(true);
        }else{
            IOSDialogBuilder builder = new IOSDialogBuilder();
            builder.cancelable = true;
            builder.cancelOnOutsideClick = true;
            builder.context = this;
            builder.message = "You're offline.Check your connection.!!";
            builder.show();
        }

        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        refreshLayout.setColorSchemeResources(R.color.purple_200, R.color.teal_200, R.color.red_200, R.color.blue);
    }

    /**
     * An inner, non-static class, so it can use the activity's refreshLayout, startActivity and
     * getPackageManager directly.
     */
    public final class HelpWebViewClient extends WebViewClient{

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The base result is ignored: every branch below returns true, so the WebView never
            // loads a URL on its own and each navigation is decided here.
            super.shouldOverrideUrlLoading(view, request);
            String url = request.getUrl().toString();

            // Matched anywhere in the URL, including the query. The PDF link is handed to a viewer
            // only, not loaded in this WebView.
            if (url.contains(".pdf")) {
                Log.d("pdf", url);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;

            } else if (url.contains("youtube.com") || url.contains("play.google.com")       || url.contains("google.com/maps") || url.contains("facebook.com")      || url.contains("twitter.com")      || url.contains("instagram.com")){
                // Substring matching sends any URL containing one of these site names, even only
                // in its path, to whatever app handles ACTION_VIEW.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;

            } else if (url.startsWith("mailto")) {
                // Mail links are consumed with no action, so tapping one does nothing.
                return true;
            } else if (url.startsWith("tel:")) {
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                return true;
            } else if (url.startsWith("sms:")) {
                // SMS links are dropped the same way as mail links.
                return true;
            } else if (url.contains("geo:")) {
                // The intent is limited to one maps app package and starts only if that app
                // resolves; otherwise the tap is still consumed and nothing opens.
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                mapIntent.setPackage("com.google.android.apps.maps");
                if (mapIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(mapIntent);
                }
                return true;
            }
            // Every other URL, including ordinary web pages, is loaded into this same WebView
            // explicitly, since returning true stops the WebView from loading it itself.
            view.loadUrl(url);
            return true;
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            refreshLayout.setRefreshing(false);
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each navigation, whether from a link tap, the first load or ReloadTask, turns the
            // spinner on; onPageFinished above turns it off.
            refreshLayout.setRefreshing(true);
        }

        @Override
        public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels that load, and no message is shown for it.
            handler.cancel();
        }

        @Override
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Fires for every failed resource; only the main page's failure is reported, and for
            // failures other than lost connectivity too.
            if (request.isForMainFrame()) {
                Toast.makeText(getApplicationContext(), "No internet connection", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the page has history, the back key steps back inside the WebView and is consumed;
        // with no history it falls through to default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
