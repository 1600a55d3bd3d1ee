/*
 * Runs on the UI thread, posted by SearchDebounceTask, and calls search on the search fragment's
 * presenter.
 */
package app.fragment;

import app.albums.VideoListLoader;

public final class SearchUpdateRunnable
   implements Runnable {

   public SearchUpdateRunnable(SearchDebounceTask task) {
      this.task = task;
   }

   @Override
   public final void run() {
      ((VideoListLoader)this.task.owner.fragment.getPresenter()).search();
   }

   public final SearchDebounceTask task;
}
