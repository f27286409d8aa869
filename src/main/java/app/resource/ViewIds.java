/*
 * Holds 42 int view-id constants in two strictly ascending runs: the lowercase-lettered ones from
 * 2131230764 to 2131230995, then the uppercase-lettered ones from 2131230996 upward, so no two
 * share a value. They are compile-time constants, so each reader gets the literal copied in and
 * must be recompiled if a value changes.
 */
package app.resource;

/**
 * <p>View id resources.</p>
 */
public final class ViewIds {

  /**
   * VIEW_A is exactly one above VIEW_LOWER_Z, and VIEW_A through VIEW_E are five consecutive
   * values. After VIEW_E the steps widen, for example 3 to VIEW_F and 11 to VIEW_G.
   */
  public static final int VIEW_A = 2131230996;

  public static final int VIEW_B = 2131230997;

  public static final int VIEW_C = 2131230998;

  public static final int VIEW_D = 2131230999;

  public static final int VIEW_E = 2131231000;

  public static final int VIEW_F = 2131231003;

  public static final int VIEW_G = 2131231014;

  public static final int VIEW_H = 2131231016;

  public static final int VIEW_I = 2131231025;

  public static final int VIEW_J = 2131231026;

  public static final int VIEW_K = 2131231041;

  public static final int VIEW_L = 2131231042;

  public static final int VIEW_M = 2131231051;

  public static final int VIEW_N = 2131231052;

  public static final int VIEW_O = 2131231053;

  public static final int VIEW_P = 2131231055;

  /**
   * The lowercase run has uneven steps, such as 71 from VIEW_LOWER_Q (2131230829) to VIEW_LOWER_R
   * (2131230900), so neighbouring names do not imply neighbouring values.
   */
  public static final int VIEW_LOWER_A = 2131230764;

  public static final int VIEW_LOWER_B = 2131230765;

  public static final int VIEW_LOWER_C = 2131230766;

  public static final int VIEW_LOWER_D = 2131230769;

  public static final int VIEW_LOWER_E = 2131230770;

  public static final int VIEW_LOWER_F = 2131230772;

  public static final int VIEW_LOWER_G = 2131230776;

  public static final int VIEW_LOWER_H = 2131230778;

  public static final int VIEW_LOWER_I = 2131230779;

  public static final int VIEW_LOWER_J = 2131230784;

  public static final int VIEW_LOWER_K = 2131230793;

  public static final int VIEW_LOWER_L = 2131230810;

  public static final int VIEW_LOWER_M = 2131230811;

  public static final int VIEW_LOWER_N = 2131230813;

  public static final int VIEW_LOWER_O = 2131230814;

  public static final int VIEW_LOWER_P = 2131230817;

  public static final int VIEW_LOWER_Q = 2131230829;

  public static final int VIEW_LOWER_R = 2131230900;

  public static final int VIEW_LOWER_S = 2131230922;

  public static final int VIEW_LOWER_T = 2131230967;

  public static final int VIEW_LOWER_U = 2131230987;

  public static final int VIEW_LOWER_V = 2131230988;

  public static final int VIEW_LOWER_W = 2131230989;

  /**
   * VIEW_LOWER_X, VIEW_LOWER_Y and VIEW_LOWER_Z are consecutive (2131230993 to 2131230995) and
   * directly precede VIEW_A.
   */
  public static final int VIEW_LOWER_X = 2131230993;

  public static final int VIEW_LOWER_Y = 2131230994;

  public static final int VIEW_LOWER_Z = 2131230995;
}
