/*
 * Runs on the Timer's thread after the typing pause and posts the search to the UI thread; if the
 * fragment has no attached activity, the search is dropped.
 */
package app.fragment;

import android.app.Activity;

import java.util.TimerTask;

public final class SearchDebounceTask
   extends TimerTask {

   public SearchDebounceTask(SearchTextWatcher owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      Activity activity = this.owner.fragment.getActivity();
      if (activity != null) {
         activity.runOnUiThread(new SearchUpdateRunnable(this));
      }

   }

   public final SearchTextWatcher owner;
}
