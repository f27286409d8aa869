/*
 * Holds twenty int layout-id constants in strictly ascending order from LAYOUT_A to LAYOUT_T, so
 * no two share a value. They are inlined into callers at compile time, so changing a value
 * requires recompiling callers.
 */
package app.resource;

/**
 * <p>Layout resource ids.</p>
 */
public final class LayoutIds {

  public static final int LAYOUT_A = 2131427328;

  public static final int LAYOUT_B = 2131427330;

  public static final int LAYOUT_C = 2131427331;

  public static final int LAYOUT_D = 2131427333;

  public static final int LAYOUT_E = 2131427339;

  public static final int LAYOUT_F = 2131427340;

  public static final int LAYOUT_G = 2131427341;

  public static final int LAYOUT_H = 2131427342;

  public static final int LAYOUT_I = 2131427343;

  public static final int LAYOUT_J = 2131427344;

  public static final int LAYOUT_K = 2131427345;

  public static final int LAYOUT_L = 2131427346;

  public static final int LAYOUT_M = 2131427347;

  public static final int LAYOUT_N = 2131427349;

  public static final int LAYOUT_O = 2131427350;

  public static final int LAYOUT_P = 2131427351;

  public static final int LAYOUT_Q = 2131427352;

  public static final int LAYOUT_R = 2131427353;

  public static final int LAYOUT_S = 2131427355;

  /**
   * This is the one large step: LAYOUT_T sits 59 above LAYOUT_S, while every earlier neighbour
   * differs by 1 to 6.
   */
  public static final int LAYOUT_T = 2131427414;
}
