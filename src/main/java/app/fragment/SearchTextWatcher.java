/*
 * Debounces search input: Android calls onTextChanged before afterTextChanged, so each edit first
 * cancels the pending timer, and afterTextChanged then schedules a fresh SearchDebounceTask. For
 * example, typing two letters 100 ms apart cancels the first timer, so a single search runs 350 ms
 * after the second letter.
 */
package app.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelsanex.vkvideodownloader.fragment.SearchFragment;

import java.util.Timer;

public final class SearchTextWatcher
   implements TextWatcher {

   public SearchTextWatcher(SearchFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void afterTextChanged(Editable editable) {
      // Start the search 350 ms after the last edit; further typing cancels the timer
      this.timer = new Timer();
      Timer timer = this.timer;
      if (timer != null) {
         timer.schedule(new SearchDebounceTask(this), 350L);
      }

   }

   @Override
   public void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence text, int start, int before, int count) {
      Timer timer = this.timer;
      if (timer != null) {
         timer.cancel();
      }

   }

   public final SearchFragment fragment;

   /**
    * Null until the first edit. A cancelled Timer cannot schedule again, so each edit creates a
    * new one.
    */
   public Timer timer;
}
