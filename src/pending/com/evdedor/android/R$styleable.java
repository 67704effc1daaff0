/*
 * Holds attribute arrays for custom views, along with index constants into them. Code passes an
 * array to obtainStyledAttributes and reads each value from the returned TypedArray at the
 * constant's index.
 */
package com.evdedor.android;

public final class R$styleable {
    public static int[] ExpandableTextView = {2130969957};
    /**
     * ExpandableTextView has a single attribute, so this index is 0.
     */
    public static int ExpandableTextView_truncateLineNumber = 0;
    /**
     * The 20 entries are ordered, and each EvdeDorAttributes_* constant is a position in this
     * array. Reordering entries without updating those constants makes TypedArray lookups read the
     * wrong attribute.
     */
    public static int[] EvdeDorAttributes = {2130969039, 2130969258, 2130969273, 2130969437, 2130969480, 2130969552,
            2130969656, 2130969657, 2130969742, 2130969753, 2130969756, 2130969757, 2130969758, 2130969761, 2130969762,
            2130969766, 2130969767, 2130969833, 2130969875, 2130969885};
    /**
     * These indices are positions in the 20-entry array, so EvdeDorAttributes_textSize at 19 is
     * its last entry. Positions 0, 4 and 11 have no named constant in this class.
     */
    public static int EvdeDorAttributes_label = 1;
    public static int EvdeDorAttributes_layoutId = 2;
    public static int EvdeDorAttributes_maxValue = 3;
    public static int EvdeDorAttributes_num_states = 5;
    public static int EvdeDorAttributes_progress_background = 6;
    public static int EvdeDorAttributes_progress_height = 7;
    public static int EvdeDorAttributes_src = 8;
    public static int EvdeDorAttributes_state_background = 9;
    public static int EvdeDorAttributes_state_complete_drawable_res = 10;
    public static int EvdeDorAttributes_state_completed_background_color = 12;
    public static int EvdeDorAttributes_state_height = 13;
    public static int EvdeDorAttributes_state_in_progress_background_color = 14;
    public static int EvdeDorAttributes_state_not_in_progress_background_color = 15;
    public static int EvdeDorAttributes_state_width = 16;
    public static int EvdeDorAttributes_text = 17;
    public static int EvdeDorAttributes_textImageToggleBg = 18;
    public static int EvdeDorAttributes_textSize = 19;
}
