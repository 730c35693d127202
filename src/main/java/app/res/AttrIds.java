/*
 * Holds resource ids as public, non-final static ints: eight fixed numbers, then animation ids
 * copied from the generated R class when AttrIds is initialized. Any code may reassign a field,
 * and later readers see the new value.
 */
package app.res;

public abstract class AttrIds {
  /**
   * These values are written in directly and are not looked up, so they stay the same when
   * resources are renumbered.
   */
  public static int attrId1 = 2130772013;

  public static int attrId2 = 2130772014;

  public static int attrId3 = 2130772015;

  public static int attrId4 = 2130772016;

  public static int attrId5 = 2130772017;

  public static int attrId6 = 2130772018;

  public static int attrId7 = 2130772019;

  public static int attrId8 = 2130772020;

  // Read by name; aapt numbers these (src/main/res).
  public static int enterAnim = R.anim.enter_anim;

  public static int exitAnim = R.anim.exit_anim;

  public static int popExitAnim = R.anim.pop_exit_anim;

  public static int fragmentTransition = R.anim.fragment_transition;

  public static int fragmentEnter = R.anim.fragment_enter;

  public static int fragmentExit = R.anim.fragment_exit;

  public static int attrs_slide_in_right = R.anim.attrs_slide_in_right;

  public static int attrs_hold = R.anim.attrs_hold;

  public static int attrs_pop_exit_edit = R.anim.attrs_pop_exit_edit;

  public static int attrs_slide_out_right = R.anim.attrs_slide_out_right;

  /**
   * enter and exit are the R.anim.enter and R.anim.exit resources, which are separate from
   * enterAnim and exitAnim above.
   */
  public static int enter = R.anim.enter;

  public static int exit = R.anim.exit;

  public static int slide_in = R.anim.slide_in;

  public static int slide_out = R.anim.slide_out;

  public static int hold = R.anim.hold;

  public static int activityEnter = R.anim.activity_enter;

  public static int fragment_slide_in = R.anim.fragment_slide_in;

  public static int fragment_slide_out = R.anim.fragment_slide_out;

  public static int holdAnim = R.anim.hold_anim;

  public static int enterAnimation = R.anim.enter_animation;

  public static int holdAnimation = R.anim.hold_animation;

  public static int exitAnimation = R.anim.exit_animation;

  public static int enterAnimAlt = R.anim.enter_anim_alt;

  public static int exitAnimAlt = R.anim.exit_anim_alt;

  public static int openEnter = R.anim.open_enter;

  /**
   * slideIn holds the same id as slide_in, and slideOut the same id as slide_out; the fields are
   * separate, so reassigning one leaves its twin unchanged.
   */
  public static int slideIn = R.anim.slide_in;

  public static int slideOut = R.anim.slide_out;

  public static int popExit = R.anim.pop_exit;

  public static int closeExit = R.anim.close_exit;

  public static int productEnterAnim = R.anim.product_enter_anim;

  public static int productExitAnim = R.anim.product_exit_anim;

  public static int searchEnterAnim = R.anim.search_enter_anim;

  public static int searchExitAnim = R.anim.search_exit_anim;

  public static int finishEnterAnimation = R.anim.finish_enter_animation;

  public static int addressEnterAnimation = R.anim.address_enter_animation;

  public static int addressExitAnimation = R.anim.address_exit_animation;
}
