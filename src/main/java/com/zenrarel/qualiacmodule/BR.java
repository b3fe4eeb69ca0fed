/*
 * Maps each binding property name to the int that bindings pass to setVariable and
 * notifyPropertyChanged. The values run from 0 to 35 with no gaps, and the names are sorted
 * alphabetically except inputLogin, which is last. A new property takes the next free number, or
 * the application's value when the name is shared, because renumbering an existing name would send
 * its value to another property.
 */
package com.zenrarel.qualiacmodule;

/**
 * Binding property ids of this module. Shared names keep the values of the application BR, so an
 * id set through either class reaches the same property; inputLogin comes after them.
 */
public class BR {
  /**
   * Data binding's id for every property at once. Notifying it refreshes all expressions.
   */
  public static final int _all = 0;

  public static final int application = 1;

  public static final int applicationName = 2;

  public static final int centerHorizontal = 3;

  public static final int checked = 4;

  public static final int checkedChangeListener = 5;

  public static final int clickListener = 6;

  public static final int difficultyClickListener = 7;

  public static final int editable = 8;

  public static final int enable = 9;

  public static final int enabled = 10;

  public static final int fieldDateString = 11;

  public static final int fieldName = 12;

  public static final int fileClickListener = 13;

  public static final int fullText = 14;

  public static final int headerInfo = 15;

  public static final int inputPassword = 16;

  public static final int inputUrl = 17;

  public static final int inputUser = 18;

  public static final int lessClickListener = 19;

  public static final int loginViewModel = 20;

  public static final int lostPasswordClickListener = 21;

  public static final int moreClickListener = 22;

  public static final int name = 23;

  public static final int onRemoveClickListener = 24;

  public static final int onTextPrimary = 25;

  public static final int preparationViewModel = 26;

  public static final int printHour = 27;

  public static final int profileViewModel = 28;

  public static final int startIcon = 29;

  public static final int statusState = 30;

  public static final int statusText = 31;

  public static final int text = 32;

  public static final int title = 33;

  public static final int viewModel = 34;

  public static final int inputLogin = 35;
}
