/*
 * Holds 41 int compile-time constants, and the value of each one also appears as an element of
 * StyleableIds.STYLEABLE_ARRAY_LOWER_Z0, so the two classes must change together. As static final
 * literals they are inlined into calling code, so changing a value requires recompiling every
 * caller.
 */
package app.resource;

/**
 * <p>Attribute resource ids.</p>
 */
public final class AttrIds {

  /**
   * The uppercase-lettered constants ascend from here to ATTR_O, and each is larger than every
   * lowercase-lettered one. Counting from 0, ATTR_A's value is position 64 of
   * STYLEABLE_ARRAY_LOWER_Z0.
   */
  public static final int ATTR_A = 2130903279;

  public static final int ATTR_B = 2130903283;

  public static final int ATTR_C = 2130903367;

  public static final int ATTR_D = 2130903472;

  public static final int ATTR_E = 2130903473;

  public static final int ATTR_F = 2130903523;

  public static final int ATTR_G = 2130903540;

  public static final int ATTR_H = 2130903542;

  public static final int ATTR_I = 2130903553;

  public static final int ATTR_J = 2130903554;

  public static final int ATTR_K = 2130903576;

  public static final int ATTR_L = 2130903605;

  public static final int ATTR_M = 2130903657;

  public static final int ATTR_N = 2130903685;

  /**
   * ATTR_O's value, 2130903686, is position 111 of STYLEABLE_ARRAY_LOWER_Z0.
   */
  public static final int ATTR_O = 2130903686;

  /**
   * The lowercase series also ascends strictly, up to ATTR_LOWER_Z. ATTR_LOWER_A's value,
   * 2130903042, is position 4 of STYLEABLE_ARRAY_LOWER_Z0, after two eight-digit values,
   * 2130903040 and 2130903041.
   */
  public static final int ATTR_LOWER_A = 2130903042;

  public static final int ATTR_LOWER_B = 2130903043;

  public static final int ATTR_LOWER_C = 2130903045;

  public static final int ATTR_LOWER_D = 2130903047;

  public static final int ATTR_LOWER_E = 2130903048;

  public static final int ATTR_LOWER_F = 2130903049;

  public static final int ATTR_LOWER_G = 2130903050;

  public static final int ATTR_LOWER_H = 2130903052;

  public static final int ATTR_LOWER_I = 2130903063;

  public static final int ATTR_LOWER_J = 2130903067;

  public static final int ATTR_LOWER_K = 2130903069;

  public static final int ATTR_LOWER_L = 2130903070;

  public static final int ATTR_LOWER_M = 2130903076;

  public static final int ATTR_LOWER_N = 2130903077;

  public static final int ATTR_LOWER_O = 2130903078;

  public static final int ATTR_LOWER_P = 2130903086;

  public static final int ATTR_LOWER_Q = 2130903144;

  public static final int ATTR_LOWER_R = 2130903157;

  public static final int ATTR_LOWER_S = 2130903198;

  public static final int ATTR_LOWER_T = 2130903200;

  public static final int ATTR_LOWER_U = 2130903201;

  public static final int ATTR_LOWER_V = 2130903202;

  public static final int ATTR_LOWER_W = 2130903203;

  public static final int ATTR_LOWER_X = 2130903211;

  public static final int ATTR_LOWER_Y = 2130903218;

  public static final int ATTR_LOWER_Z = 2130903263;
}
