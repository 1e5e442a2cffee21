/*
 * Delayed step of a pull-to-refresh: it stops the spinner and reloads HelpActivity's fixed help
 * URL, not the page currently shown.
 */
package ser.dhanu.sec_evoting.activity;

public final class ReloadTask implements Runnable{

    public final RefreshListener listener;

    public ReloadTask(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.refreshLayout.setRefreshing(false);
        listener.activity.webView.loadUrl(listener.activity.url);
    }
}
