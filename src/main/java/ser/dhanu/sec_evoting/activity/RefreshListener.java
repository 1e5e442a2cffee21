/*
 * Pull-to-refresh handler for HelpActivity: it keeps the spinner on and posts a ReloadTask to run
 * 3000 ms later on the current thread's looper.
 */
package ser.dhanu.sec_evoting.activity;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener{
    public final HelpActivity activity;
    public RefreshListener(HelpActivity activity){
        this.activity = activity;
    }
    @Override
    public void onRefresh() {
        activity.refreshLayout.setRefreshing(true);
        new Handler().postDelayed(new ReloadTask(this), 3000);
    }
}
