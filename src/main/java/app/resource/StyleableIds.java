/*
 * Pairs int[] tables of attribute values with small int constants that name positions in such
 * tables, so code can fetch entry k of a table through a named k. Every table keeps its values in
 * strictly ascending order, which puts the eight-digit values ahead of the ten-digit ones.
 * Inserting, removing or reordering an entry shifts every position after it, so each index
 * constant pointing past that spot must change in the same edit. Index constants are inlined into
 * callers at compile time, and each table is one shared array object.
 */
package app.resource;

/**
 * <p>Styleable attribute arrays and the indices into them.</p>
 */
public final class StyleableIds {

  /**
   * Bare-letter constants count upward in short runs and then drop back. A to D hold 2 to 5, G
   * restarts at 0 and adds one per letter up to N at 7, and S to U and W to Z restart again, as do
   * later lowercase runs. So the same value recurs under many names, and a name alone does not say
   * which table it fits.
   */
  public static final int STYLEABLE_A = 2;
  /**
   * Several runs of constants ending in 0 begin at 0 (A0, P0, S0, LOWER_B0), so each of these
   * picks the first entry of whatever table it is applied to.
   */
  public static final int STYLEABLE_A0 = 0;
  /**
   * Constants ending in 1 climb one per letter from A1 = 1 to V1 = 22 with no gaps. V1 = 22 is in
   * range only for tables of 23 or more entries; in STYLEABLE_ARRAY_LOWER_Y1, position 22 is its
   * last value, 2130903689.
   */
  public static final int STYLEABLE_A1 = 1;
  /**
   * A3 opens a run of one value per letter, from A3 = 16 through N3 = 29 with none skipped. An
   * index of 29 needs a table of at least 30 entries, and only STYLEABLE_ARRAY_LOWER_K3 (exactly
   * 30, with 2130903682 at position 29) and STYLEABLE_ARRAY_LOWER_Z0 are that long.
   */
  public static final int STYLEABLE_A3 = 16;
  public static final int STYLEABLE_B = 3;
  /**
   * Constants ending in 2 start at B2 = 0 and climb by one to F2 = 4, then restart at J2 = 0 and
   * climb to W2 = 13 without a gap.
   */
  public static final int STYLEABLE_B0 = 1;
  public static final int STYLEABLE_B1 = 2;
  public static final int STYLEABLE_B2 = 0;
  public static final int STYLEABLE_B3 = 17;
  public static final int STYLEABLE_C = 4;
  /**
   * C0 = 84 and the run D0 to N0 (114 to 124) exceed the length of every table except
   * STYLEABLE_ARRAY_LOWER_Z0, which has 125 entries. There, position 124 is its last entry,
   * 2130903707, and position 84 holds 2130903522; used on any shorter table, these values throw
   * ArrayIndexOutOfBoundsException.
   */
  public static final int STYLEABLE_C0 = 84;
  public static final int STYLEABLE_C1 = 3;
  public static final int STYLEABLE_C2 = 1;
  public static final int STYLEABLE_C3 = 18;
  public static final int STYLEABLE_D = 5;
  public static final int STYLEABLE_D0 = 114;
  public static final int STYLEABLE_D1 = 4;
  public static final int STYLEABLE_D2 = 2;
  public static final int STYLEABLE_D3 = 19;
  public static final int STYLEABLE_E0 = 115;
  public static final int STYLEABLE_E1 = 5;
  public static final int STYLEABLE_E2 = 3;
  public static final int STYLEABLE_E3 = 20;
  public static final int STYLEABLE_F0 = 116;
  public static final int STYLEABLE_F1 = 6;
  public static final int STYLEABLE_F2 = 4;
  public static final int STYLEABLE_F3 = 21;
  public static final int STYLEABLE_G = 0;
  public static final int STYLEABLE_G0 = 117;
  public static final int STYLEABLE_G1 = 7;
  public static final int STYLEABLE_G3 = 22;
  public static final int STYLEABLE_H = 1;
  public static final int STYLEABLE_H0 = 118;
  public static final int STYLEABLE_H1 = 8;
  public static final int STYLEABLE_H3 = 23;
  public static final int STYLEABLE_I = 2;
  public static final int STYLEABLE_I0 = 119;
  public static final int STYLEABLE_I1 = 9;
  public static final int STYLEABLE_I3 = 24;
  public static final int STYLEABLE_J = 3;
  public static final int STYLEABLE_J0 = 120;
  public static final int STYLEABLE_J1 = 10;
  public static final int STYLEABLE_J2 = 0;
  public static final int STYLEABLE_J3 = 25;
  public static final int STYLEABLE_K = 4;
  public static final int STYLEABLE_K0 = 121;
  public static final int STYLEABLE_K1 = 11;
  public static final int STYLEABLE_K2 = 1;
  public static final int STYLEABLE_K3 = 26;
  public static final int STYLEABLE_L = 5;
  public static final int STYLEABLE_L0 = 122;
  public static final int STYLEABLE_L1 = 12;
  public static final int STYLEABLE_L2 = 2;
  public static final int STYLEABLE_L3 = 27;
  public static final int STYLEABLE_M = 6;
  public static final int STYLEABLE_M0 = 123;
  public static final int STYLEABLE_M1 = 13;
  public static final int STYLEABLE_M2 = 3;
  public static final int STYLEABLE_M3 = 28;
  public static final int STYLEABLE_N = 7;
  public static final int STYLEABLE_N0 = 124;
  public static final int STYLEABLE_N1 = 14;
  public static final int STYLEABLE_N2 = 4;
  public static final int STYLEABLE_N3 = 29;
  public static final int STYLEABLE_O1 = 15;
  public static final int STYLEABLE_O2 = 5;
  public static final int STYLEABLE_P0 = 0;
  public static final int STYLEABLE_P1 = 16;
  public static final int STYLEABLE_P2 = 6;
  /**
   * P3 = 0 and Q3 = 4 break the 16 to 29 run above. Later suffix-3 constants restart in small runs
   * (S3 to U3 and W3 to Y3 both hold 0 to 2) before the lowercase run from LOWER_A3 = 2 to
   * LOWER_D3 = 5.
   */
  public static final int STYLEABLE_P3 = 0;
  public static final int STYLEABLE_Q1 = 17;
  public static final int STYLEABLE_Q2 = 7;
  public static final int STYLEABLE_Q3 = 4;
  public static final int STYLEABLE_R1 = 18;
  public static final int STYLEABLE_R2 = 8;
  public static final int STYLEABLE_S = 1;
  public static final int STYLEABLE_S0 = 0;
  public static final int STYLEABLE_S1 = 19;
  public static final int STYLEABLE_S2 = 9;
  public static final int STYLEABLE_S3 = 0;
  public static final int STYLEABLE_T = 2;
  public static final int STYLEABLE_T0 = 1;
  public static final int STYLEABLE_T1 = 20;
  public static final int STYLEABLE_T2 = 10;
  public static final int STYLEABLE_T3 = 1;
  public static final int STYLEABLE_U = 3;
  public static final int STYLEABLE_U0 = 2;
  public static final int STYLEABLE_U1 = 21;
  public static final int STYLEABLE_U2 = 11;
  public static final int STYLEABLE_U3 = 2;
  public static final int STYLEABLE_V0 = 3;
  public static final int STYLEABLE_V1 = 22;
  public static final int STYLEABLE_V2 = 12;
  public static final int STYLEABLE_W = 0;
  public static final int STYLEABLE_W2 = 13;
  public static final int STYLEABLE_W3 = 0;
  public static final int STYLEABLE_X = 1;
  public static final int STYLEABLE_X1 = 1;
  public static final int STYLEABLE_X3 = 1;
  public static final int STYLEABLE_Y = 2;
  /**
   * After X1 = 1 the suffix-1 values skip, with Y1 = 5 and Z1 = 7, so neither is the position
   * after the one before it.
   */
  public static final int STYLEABLE_Y1 = 5;
  public static final int STYLEABLE_Y2 = 0;
  public static final int STYLEABLE_Y3 = 2;
  public static final int STYLEABLE_Z = 3;
  public static final int STYLEABLE_Z1 = 7;
  public static final int STYLEABLE_Z2 = 1;
  /**
   * LOWER_A2 = 8 does not continue from Z2 = 1. The lowercase suffix-2 constants restart at
   * LOWER_C2 = 0 and again at LOWER_G2 and LOWER_J2, then climb one per letter from LOWER_J2 = 0
   * to LOWER_Z2 = 16.
   */
  public static final int STYLEABLE_LOWER_A2 = 8;
  public static final int STYLEABLE_LOWER_A3 = 2;
  public static final int STYLEABLE_LOWER_B = 0;
  public static final int STYLEABLE_LOWER_B0 = 0;
  public static final int STYLEABLE_LOWER_B3 = 3;
  public static final int STYLEABLE_LOWER_C = 1;
  public static final int STYLEABLE_LOWER_C0 = 1;
  public static final int STYLEABLE_LOWER_C1 = 0;
  public static final int STYLEABLE_LOWER_C2 = 0;
  public static final int STYLEABLE_LOWER_C3 = 4;
  public static final int STYLEABLE_LOWER_D = 2;
  public static final int STYLEABLE_LOWER_D0 = 2;
  public static final int STYLEABLE_LOWER_D1 = 1;
  public static final int STYLEABLE_LOWER_D2 = 2;
  public static final int STYLEABLE_LOWER_D3 = 5;
  public static final int STYLEABLE_LOWER_E = 3;
  public static final int STYLEABLE_LOWER_E0 = 3;
  public static final int STYLEABLE_LOWER_E1 = 2;
  /**
   * LOWER_E3 jumps from 5 to 10, and from here the suffix-3 values climb one per letter to
   * LOWER_J3 = 15. LOWER_L3 then restarts at 0, skips 1, and climbs from LOWER_M3 = 2 to LOWER_Z3
   * = 15.
   */
  public static final int STYLEABLE_LOWER_E3 = 10;
  /**
   * From LOWER_F the bare lowercase values step unevenly (7, 9, 10, 12, 13, 14, 15, 17, 20, 22,
   * 25, 26, 27, 28 for F to S), so no letter's value follows from its neighbour's. LOWER_S = 28
   * still fits STYLEABLE_ARRAY_LOWER_A (29 entries, last index 28) and STYLEABLE_ARRAY_LOWER_K3.
   */
  public static final int STYLEABLE_LOWER_F = 7;
  public static final int STYLEABLE_LOWER_F0 = 4;
  public static final int STYLEABLE_LOWER_F1 = 3;
  public static final int STYLEABLE_LOWER_F3 = 11;
  public static final int STYLEABLE_LOWER_G = 9;
  public static final int STYLEABLE_LOWER_G0 = 5;
  public static final int STYLEABLE_LOWER_G1 = 4;
  public static final int STYLEABLE_LOWER_G2 = 0;
  public static final int STYLEABLE_LOWER_G3 = 12;
  public static final int STYLEABLE_LOWER_H = 10;
  public static final int STYLEABLE_LOWER_H0 = 6;
  public static final int STYLEABLE_LOWER_H1 = 5;
  public static final int STYLEABLE_LOWER_H2 = 1;
  public static final int STYLEABLE_LOWER_H3 = 13;
  public static final int STYLEABLE_LOWER_I = 12;
  public static final int STYLEABLE_LOWER_I1 = 6;
  public static final int STYLEABLE_LOWER_I3 = 14;
  public static final int STYLEABLE_LOWER_J = 13;
  public static final int STYLEABLE_LOWER_J0 = 1;
  public static final int STYLEABLE_LOWER_J1 = 7;
  public static final int STYLEABLE_LOWER_J2 = 0;
  public static final int STYLEABLE_LOWER_J3 = 15;
  public static final int STYLEABLE_LOWER_K = 14;
  public static final int STYLEABLE_LOWER_K0 = 2;
  public static final int STYLEABLE_LOWER_K1 = 8;
  public static final int STYLEABLE_LOWER_K2 = 1;
  public static final int STYLEABLE_LOWER_L = 15;
  public static final int STYLEABLE_LOWER_L0 = 3;
  public static final int STYLEABLE_LOWER_L2 = 2;
  public static final int STYLEABLE_LOWER_L3 = 0;
  public static final int STYLEABLE_LOWER_M = 17;
  public static final int STYLEABLE_LOWER_M0 = 4;
  public static final int STYLEABLE_LOWER_M1 = 0;
  public static final int STYLEABLE_LOWER_M2 = 3;
  public static final int STYLEABLE_LOWER_M3 = 2;
  public static final int STYLEABLE_LOWER_N = 20;
  public static final int STYLEABLE_LOWER_N0 = 5;
  public static final int STYLEABLE_LOWER_N1 = 3;
  public static final int STYLEABLE_LOWER_N2 = 4;
  public static final int STYLEABLE_LOWER_N3 = 3;
  public static final int STYLEABLE_LOWER_O = 22;
  public static final int STYLEABLE_LOWER_O0 = 6;
  public static final int STYLEABLE_LOWER_O2 = 5;
  public static final int STYLEABLE_LOWER_O3 = 4;
  public static final int STYLEABLE_LOWER_P = 25;
  public static final int STYLEABLE_LOWER_P0 = 7;
  public static final int STYLEABLE_LOWER_P1 = 0;
  public static final int STYLEABLE_LOWER_P2 = 6;
  public static final int STYLEABLE_LOWER_P3 = 5;
  public static final int STYLEABLE_LOWER_Q = 26;
  public static final int STYLEABLE_LOWER_Q0 = 8;
  public static final int STYLEABLE_LOWER_Q1 = 1;
  public static final int STYLEABLE_LOWER_Q2 = 7;
  public static final int STYLEABLE_LOWER_Q3 = 6;
  public static final int STYLEABLE_LOWER_R = 27;
  public static final int STYLEABLE_LOWER_R0 = 9;
  public static final int STYLEABLE_LOWER_R2 = 8;
  public static final int STYLEABLE_LOWER_R3 = 7;
  public static final int STYLEABLE_LOWER_S = 28;
  public static final int STYLEABLE_LOWER_S0 = 10;
  public static final int STYLEABLE_LOWER_S1 = 0;
  public static final int STYLEABLE_LOWER_S2 = 9;
  public static final int STYLEABLE_LOWER_S3 = 8;
  public static final int STYLEABLE_LOWER_T0 = 11;
  public static final int STYLEABLE_LOWER_T1 = 1;
  public static final int STYLEABLE_LOWER_T2 = 10;
  public static final int STYLEABLE_LOWER_T3 = 9;
  /**
   * LOWER_U, LOWER_W and LOWER_Z each hold 0 after LOWER_S = 28, so each selects a table's first
   * entry.
   */
  public static final int STYLEABLE_LOWER_U = 0;
  public static final int STYLEABLE_LOWER_U0 = 12;
  public static final int STYLEABLE_LOWER_U1 = 2;
  public static final int STYLEABLE_LOWER_U2 = 11;
  public static final int STYLEABLE_LOWER_U3 = 10;
  public static final int STYLEABLE_LOWER_V0 = 13;
  public static final int STYLEABLE_LOWER_V1 = 3;
  public static final int STYLEABLE_LOWER_V2 = 12;
  public static final int STYLEABLE_LOWER_V3 = 11;
  public static final int STYLEABLE_LOWER_W = 0;
  public static final int STYLEABLE_LOWER_W0 = 14;
  public static final int STYLEABLE_LOWER_W1 = 4;
  public static final int STYLEABLE_LOWER_W2 = 13;
  public static final int STYLEABLE_LOWER_W3 = 12;
  /**
   * Suffix-0 lowercase values run one per letter from LOWER_J0 = 1 to LOWER_W0 = 14, then jump to
   * 17 and 18 for X0 and Y0.
   */
  public static final int STYLEABLE_LOWER_X0 = 17;
  public static final int STYLEABLE_LOWER_X1 = 5;
  public static final int STYLEABLE_LOWER_X2 = 14;
  public static final int STYLEABLE_LOWER_X3 = 13;
  public static final int STYLEABLE_LOWER_Y0 = 18;
  public static final int STYLEABLE_LOWER_Y2 = 15;
  public static final int STYLEABLE_LOWER_Y3 = 14;
  public static final int STYLEABLE_LOWER_Z = 0;
  public static final int STYLEABLE_LOWER_Z1 = 0;
  public static final int STYLEABLE_LOWER_Z2 = 16;
  public static final int STYLEABLE_LOWER_Z3 = 15;

  /**
   * 29 entries, so valid positions are 0 to 28. The final modifier fixes only this field's
   * reference: an element written through it changes the value for every reader, since all share
   * this one array. Ten of its values (2130903224 to 2130903229, 2130903481, 2130903532,
   * 2130903598, 2130903673) also occur in STYLEABLE_ARRAY_LOWER_K3.
   */
  public static final int[] STYLEABLE_ARRAY_LOWER_A = {
      2130903092, 2130903099, 2130903100, 2130903224, 2130903225, 2130903226, 2130903227, 2130903228,
      2130903229, 2130903255, 2130903264, 2130903265, 2130903284, 2130903343, 2130903349, 2130903355,
      2130903356, 2130903358, 2130903368, 2130903381, 2130903481, 2130903513, 2130903532, 2130903536,
      2130903537, 2130903598, 2130903601, 2130903673, 2130903683
  };

  /**
   * One entry, so only position 0 is valid; the same value is the first entry of
   * STYLEABLE_ARRAY_LOWER_L1.
   */
  public static final int[] STYLEABLE_ARRAY_LOWER_T = {
      16842931
  };

  public static final int[] STYLEABLE_ARRAY_LOWER_V = {
      16843071
  };

  /**
   * Empty, with length 0, so a loop over it runs zero times and any index, even 0, throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int[] STYLEABLE_ARRAY_LOWER_X = {
  };

  /**
   * Six entries; all but 2130903192 also appear, in the same relative order, in
   * STYLEABLE_ARRAY_LOWER_A.
   */
  public static final int[] STYLEABLE_ARRAY_LOWER_Y = {
      2130903092, 2130903099, 2130903192, 2130903343, 2130903601, 2130903683
  };

  public static final int[] STYLEABLE_ARRAY_E = {
      2130903303, 2130903369
  };

  /**
   * Eight entries: one eight-digit value first, then seven ten-digit ones, as the ascending order
   * requires.
   */
  public static final int[] STYLEABLE_ARRAY_F = {
      16842994, 2130903142, 2130903143, 2130903470, 2130903471, 2130903510, 2130903566, 2130903568
  };

  /**
   * Holds the same six values in the same order as STYLEABLE_ARRAY_G2 but is a separate array
   * object. So STYLEABLE_ARRAY_O == STYLEABLE_ARRAY_G2 is false while java.util.Arrays.equals on
   * the two is true, and editing one leaves the other unchanged.
   */
  public static final int[] STYLEABLE_ARRAY_O = {
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };

  /**
   * Its second entry, 16843161, is also the first entry of STYLEABLE_ARRAY_Q and the only entry of
   * STYLEABLE_ARRAY_H2.
   */
  public static final int[] STYLEABLE_ARRAY_P = {
      16842960, 16843161
  };

  public static final int[] STYLEABLE_ARRAY_Q = {
      16843161, 16843849, 16843850, 16843851
  };

  public static final int[] STYLEABLE_ARRAY_R = {
      16843033, 2130903578, 2130903671, 2130903672
  };

  public static final int[] STYLEABLE_ARRAY_V = {
      16843074, 2130903668, 2130903669, 2130903670
  };

  /**
   * Seven entries, all eight-digit; its first value, 16842804, is also the first of
   * STYLEABLE_ARRAY_LOWER_I0.
   */
  public static final int[] STYLEABLE_ARRAY_LOWER_A0 = {
      16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
  };

  /**
   * 21 entries (positions 0 to 20). The values 2130903329, 2130903337, 2130903633 and 2130903660
   * here are also the last four entries of STYLEABLE_ARRAY_X2.
   */
  public static final int[] STYLEABLE_ARRAY_LOWER_I0 = {
      16842804, 2130903087, 2130903088, 2130903089, 2130903090, 2130903091, 2130903269, 2130903270,
      2130903271, 2130903272, 2130903274, 2130903275, 2130903276, 2130903277, 2130903326, 2130903329,
      2130903337, 2130903399, 2130903464, 2130903633, 2130903660
  };

  /**
   * The longest table, with 125 entries (positions 0 to 124), and the one holding the value of
   * every AttrIds constant. Counting from 0, position 4 is 2130903042 (ATTR_LOWER_A), position 64
   * is 2130903279 (ATTR_A), position 111 is 2130903686 (ATTR_O) and position 124 is 2130903707.
   * Inserting a value below 2130903707 to keep the order moves every later entry up by one.
   */
  public static final int[] STYLEABLE_ARRAY_LOWER_Z0 = {
      16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045,
      2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054,
      2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062,
      2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070,
      2130903074, 2130903075, 2130903076, 2130903077, 2130903078, 2130903086, 2130903120, 2130903135,
      2130903136, 2130903137, 2130903138, 2130903139, 2130903144, 2130903145, 2130903157, 2130903164,
      2130903198, 2130903199, 2130903200, 2130903201, 2130903202, 2130903203, 2130903204, 2130903211,
      2130903212, 2130903218, 2130903236, 2130903261, 2130903262, 2130903263, 2130903266, 2130903268,
      2130903279, 2130903280, 2130903281, 2130903282, 2130903283, 2130903355, 2130903367, 2130903466,
      2130903467, 2130903468, 2130903469, 2130903472, 2130903473, 2130903474, 2130903475, 2130903476,
      2130903477, 2130903478, 2130903479, 2130903480, 2130903522, 2130903523, 2130903524, 2130903531,
      2130903533, 2130903540, 2130903542, 2130903543, 2130903544, 2130903553, 2130903554, 2130903555,
      2130903556, 2130903575, 2130903576, 2130903605, 2130903644, 2130903646, 2130903647, 2130903648,
      2130903650, 2130903651, 2130903652, 2130903653, 2130903656, 2130903657, 2130903685, 2130903686,
      2130903687, 2130903688, 2130903696, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702,
      2130903703, 2130903704, 2130903705, 2130903706, 2130903707
  };

  /**
   * One entry, so only position 0 is valid.
   */
  public static final int[] STYLEABLE_ARRAY_O0 = {
      2130903079
  };

  /**
   * Its first value, 16843173, is also the first of STYLEABLE_ARRAY_LOWER_A1.
   */
  public static final int[] STYLEABLE_ARRAY_Q0 = {
      16843173, 16843551, 2130903080
  };

  public static final int[] STYLEABLE_ARRAY_R0 = {
      16843015, 2130903140, 2130903146, 2130903147
  };

  public static final int[] STYLEABLE_ARRAY_W0 = {
      2130903084, 2130903085, 2130903106, 2130903197, 2130903273, 2130903340, 2130903574, 2130903664
  };

  /**
   * Six consecutive values, 2130903330 through 2130903335, at positions 0 to 5.
   */
  public static final int[] STYLEABLE_ARRAY_X0 = {
      2130903330, 2130903331, 2130903332, 2130903333, 2130903334, 2130903335
  };

  /**
   * Ten entries: five eight-digit values at positions 0 to 4, then five ten-digit ones at 5 to 9.
   */
  public static final int[] STYLEABLE_ARRAY_Y0 = {
      16844082, 16844083, 16844095, 16844143, 16844144, 2130903328, 2130903336, 2130903337, 2130903338,
      2130903693
  };

  /**
   * Twelve entries, every one of them eight-digit.
   */
  public static final int[] STYLEABLE_ARRAY_Z0 = {
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
      16844049, 16844050, 16844051
  };

  public static final int[] STYLEABLE_ARRAY_LOWER_A1 = {
      16843173, 16844052
  };

  /**
   * Nine entries: five eight-digit values at positions 0 to 4, then four ten-digit ones. Its first
   * value, 16842927, is also the first of STYLEABLE_ARRAY_LOWER_K3.
   */
  public static final int[] STYLEABLE_ARRAY_LOWER_B1 = {
      16842927, 16842948, 16843046, 16843047, 16843048, 2130903265, 2130903267, 2130903507, 2130903563
  };

  public static final int[] STYLEABLE_ARRAY_LOWER_L1 = {
      16842931, 16842996, 16842997, 16843137
  };

  public static final int[] STYLEABLE_ARRAY_LOWER_O1 = {
      16843436, 16843437
  };

  /**
   * Each of its first five values also appears in STYLEABLE_ARRAY_LOWER_Y1; its last, 16843232,
   * does not.
   */
  public static final int[] STYLEABLE_ARRAY_LOWER_R1 = {
      16842766, 16842960, 16843156, 16843230, 16843231, 16843232
  };

  /**
   * 23 entries, positions 0 to 22, with thirteen eight-digit values ahead of ten ten-digit ones;
   * position 22 holds 2130903689.
   */
  public static final int[] STYLEABLE_ARRAY_LOWER_Y1 = {
      16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
      16843235, 16843236, 16843237, 16843375, 2130903053, 2130903071, 2130903073, 2130903081, 2130903223,
      2130903364, 2130903365, 2130903516, 2130903562, 2130903689
  };

  /**
   * Nine entries: seven eight-digit values, six of them consecutive from 16843052 to 16843057,
   * then two ten-digit ones.
   */
  public static final int[] STYLEABLE_ARRAY_W1 = {
      16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903534, 2130903596
  };

  public static final int[] STYLEABLE_ARRAY_LOWER_B2 = {
      16843126, 16843465, 2130903517
  };

  /**
   * One entry, so only position 0 is valid.
   */
  public static final int[] STYLEABLE_ARRAY_LOWER_E2 = {
      2130903585
  };

  public static final int[] STYLEABLE_ARRAY_LOWER_F2 = {
      2130903518, 2130903521
  };

  /**
   * 17 entries: four eight-digit values at positions 0 to 3, then thirteen ten-digit ones at 4 to
   * 16.
   */
  public static final int[] STYLEABLE_ARRAY_LOWER_I2 = {
      16842970, 16843039, 16843296, 16843364, 2130903185, 2130903219, 2130903260, 2130903341,
      2130903366, 2130903400, 2130903538, 2130903539, 2130903551, 2130903552, 2130903597, 2130903602,
      2130903697
  };

  /**
   * Five entries; its last value, 2130903532, also appears in STYLEABLE_ARRAY_LOWER_A and
   * STYLEABLE_ARRAY_LOWER_K3.
   */
  public static final int[] STYLEABLE_ARRAY_A2 = {
      16842930, 16843126, 16843131, 16843362, 2130903532
  };

  /**
   * Same contents as STYLEABLE_ARRAY_O, held in a separate array.
   */
  public static final int[] STYLEABLE_ARRAY_G2 = {
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };

  public static final int[] STYLEABLE_ARRAY_H2 = {
      16843161
  };

  /**
   * 14 entries: three eight-digit values, then eleven ten-digit ones, including the consecutive
   * runs 2130903665 to 2130903667 and 2130903690 to 2130903692.
   */
  public static final int[] STYLEABLE_ARRAY_I2 = {
      16843044, 16843045, 16843074, 2130903565, 2130903577, 2130903603, 2130903604, 2130903606,
      2130903665, 2130903666, 2130903667, 2130903690, 2130903691, 2130903692
  };

  /**
   * 16 entries, positions 0 to 15, of which the first twelve are eight-digit.
   */
  public static final int[] STYLEABLE_ARRAY_X2 = {
      16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
      16843108, 16843692, 16844165, 2130903329, 2130903337, 2130903633, 2130903660
  };

  /**
   * 30 entries, positions 0 to 29, the longest table after STYLEABLE_ARRAY_LOWER_Z0. It begins
   * with two eight-digit values and then holds 28 ten-digit ones, among them the consecutive run
   * 2130903675 to 2130903682.
   */
  public static final int[] STYLEABLE_ARRAY_LOWER_K3 = {
      16842927, 16843072, 2130903141, 2130903193, 2130903194, 2130903224, 2130903225, 2130903226,
      2130903227, 2130903228, 2130903229, 2130903481, 2130903482, 2130903504, 2130903508, 2130903511,
      2130903512, 2130903532, 2130903598, 2130903599, 2130903600, 2130903673, 2130903675, 2130903676,
      2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682
  };

  /**
   * Five entries: two eight-digit values, then three ten-digit ones.
   */
  public static final int[] STYLEABLE_ARRAY_O3 = {
      16842752, 16842970, 2130903519, 2130903520, 2130903662
  };

  public static final int[] STYLEABLE_ARRAY_R3 = {
      16842964, 2130903101, 2130903102
  };

  /**
   * Three entries, all eight-digit. The last two, 16842994 and 16842995, are consecutive, and
   * 16842994 is also the first entry of STYLEABLE_ARRAY_F.
   */
  public static final int[] STYLEABLE_ARRAY_V3 = {
      16842960, 16842994, 16842995
  };
}
