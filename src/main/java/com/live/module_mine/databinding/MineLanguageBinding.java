/*
 * Declares the view handles for a language screen layout: a root constraint layout, a list view, a
 * title bar and a separator view. MineLanguageBindingImpl fills them from its binding array.
 */
package com.live.module_mine.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.base.view.TitleLayout;

public abstract class MineLanguageBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ListView languageList;

  public final TitleLayout titleLayout;

  public final View lineView;

  /**
   * The local field count goes straight to ViewDataBinding. MineLanguageBindingImpl passes zero
   * because it observes nothing.
   */
  protected MineLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ListView languageList, TitleLayout titleLayout, View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.languageList = languageList;
    this.titleLayout = titleLayout;
    this.lineView = lineView;
  }
}
