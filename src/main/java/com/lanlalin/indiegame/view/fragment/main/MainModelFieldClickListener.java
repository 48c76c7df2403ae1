/*
 * Click listener that fixes a ClickAction and its three arguments when create is called and, on
 * each click, runs that action with the same context, text and field. The field is a raw
 * ObservableField, so the action gets no compile-time check on what it reads or stores there.
 */
package com.lanlalin.indiegame.view.fragment.main;

import android.content.Context;
import androidx.databinding.ObservableField;

import com.lanlalin.indiegame.interfaces.OnViewClickListener;

final class MainModelFieldClickListener implements OnViewClickListener {
   private final ClickAction action;
   private final Context context;
   private final String text;
   private final ObservableField field;

   private MainModelFieldClickListener(ClickAction action, Context context, String text, ObservableField field) {
      this.action = action;
      this.context = context;
      this.text = text;
      this.field = field;
   }

   public static OnViewClickListener create(ClickAction action, Context context, String text, ObservableField field) {
      return new MainModelFieldClickListener(action, context, text, field);
   }

   @Override
   public void onClick() {
      this.action.execute(this.context, this.text, this.field);
   }
}
