/*
 * Four string-id constants, ascending from STRING_A to STRING_D and inlined into callers at
 * compile time.
 */
package app.resource;

/**
 * <p>String resource ids.</p>
 */
public final class StringIds {

  public static final int STRING_A = 2131689476;

  public static final int STRING_B = 2131689798;

  public static final int STRING_C = 2131689846;

  public static final int STRING_D = 2131689858;
}
