/*
 * Click listener that keeps the given Activity for its whole lifetime and, on each click, hands it
 * to ActivityHelper.handleClick; the private constructor leaves create as the only way to build
 * one.
 */
package com.lanlalin.indiegame.view.fragment.main;

import android.app.Activity;

import com.lanlalin.indiegame.interfaces.OnViewClickListener;

final class MainModelActivityClickListener implements OnViewClickListener {
   private final Activity activity;

   private MainModelActivityClickListener(Activity activity) {
      this.activity = activity;
   }

   public static OnViewClickListener create(Activity activity) {
      return new MainModelActivityClickListener(activity);
   }

   @Override
   public void onClick() {
      ActivityHelper.handleClick(this.activity);
   }
}
