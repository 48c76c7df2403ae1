/*
 * Click listener that keeps the given Context for its whole lifetime and, on each click, hands it
 * to ContextHelper.handleClick; the private constructor leaves create as the only way to build
 * one.
 */
package com.lanlalin.indiegame.view.fragment.main;

import android.content.Context;

import com.lanlalin.indiegame.interfaces.OnViewClickListener;

final class MainModelContextClickListener implements OnViewClickListener {
   private final Context context;

   private MainModelContextClickListener(Context context) {
      this.context = context;
   }

   public static OnViewClickListener create(Context context) {
      return new MainModelContextClickListener(context);
   }

   @Override
   public void onClick() {
      ContextHelper.handleClick(this.context);
   }
}
