/*
 * Declares the view handles for a settings screen: a logout button, a do-not-disturb row with
 * switch, label and tip, a column of text labels with right-hand icons, seven dividers and a title
 * bar. It also holds the settings view model. MineSetBindingImpl fills every field from its
 * binding array and binds click actions and the switch state.
 */
package com.live.module_mine.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.base.view.TitleLayout;
import com.live.module_mine.viewModel.MineSetViewModel;

public abstract class MineSetBinding extends ViewDataBinding {
  public final Button logoutButton;

  public final ConstraintLayout rootLayout;

  public final View disturbRow;

  public final ImageView rightIcon2;

  public final ImageView rightIcon3;

  public final ImageView rightIcon4;

  public final ImageView rightIcon5;

  public final ImageView rightIcon6;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final View divider4;

  public final View divider5;

  public final View divider6;

  public final View divider7;

  /**
   * MineSetBindingImpl binds both the do-not-disturb checked state and a click action to this
   * switch.
   */
  public final SwitchCompat disturbSwitch;

  public final TitleLayout titleLayout;

  /**
   * labelOne, labelFour, labelFive, labelSix and labelEight receive click actions in
   * MineSetBindingImpl. languageLabel and versionLabel are only found by id and get nothing bound.
   */
  public final TextView labelOne;

  public final TextView disturbLabel;

  public final TextView disturbTip;

  public final TextView languageLabel;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView labelSix;

  public final TextView versionLabel;

  public final TextView labelEight;

  /**
   * Stored by MineSetBindingImpl.setViewModel and read on each rebind for the commands and the
   * do-not-disturb observable.
   */
  protected MineSetViewModel viewModel;

  /**
   * The twenty-six view parameters follow the order of the casts in MineSetBindingImpl. Reordering
   * one side without the other would hand views to the wrong fields or fail the casts.
   */
  protected MineSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button logoutButton, ConstraintLayout rootLayout, View disturbRow, ImageView rightIcon2,
      ImageView rightIcon3, ImageView rightIcon4, ImageView rightIcon5, ImageView rightIcon6,
      View divider1, View divider2, View divider3, View divider4, View divider5, View divider6,
      View divider7, SwitchCompat disturbSwitch, TitleLayout titleLayout, TextView labelOne,
      TextView disturbLabel, TextView disturbTip, TextView languageLabel, TextView labelFour,
      TextView labelFive, TextView labelSix, TextView versionLabel, TextView labelEight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoutButton = logoutButton;
    this.rootLayout = rootLayout;
    this.disturbRow = disturbRow;
    this.rightIcon2 = rightIcon2;
    this.rightIcon3 = rightIcon3;
    this.rightIcon4 = rightIcon4;
    this.rightIcon5 = rightIcon5;
    this.rightIcon6 = rightIcon6;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.disturbSwitch = disturbSwitch;
    this.titleLayout = titleLayout;
    this.labelOne = labelOne;
    this.disturbLabel = disturbLabel;
    this.disturbTip = disturbTip;
    this.languageLabel = languageLabel;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.versionLabel = versionLabel;
    this.labelEight = labelEight;
  }
}
