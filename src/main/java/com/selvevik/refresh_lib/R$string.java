/*
 * Holds a fixed table of named int constants, one per string key, which other code reads by name;
 * the class has no state or behavior beyond these values.
 */
package com.selvevik.refresh_lib;

/**
 * Each field is static final with a constant initializer, so the Java compiler copies its value
 * into any code that reads it, and changing a number here does not reach already compiled callers
 * until they are rebuilt.
 */
public final class R$string {
  /**
   * Values rise by one through this abc_ group, from 2131689476 to 2131689514, and every name in
   * the table has a distinct number, so a value picks out exactly one entry.
   */
  public static final int abc_action_bar_home_description = 2131689476;
  public static final int abc_action_bar_up_description = 2131689477;
  public static final int abc_action_menu_overflow_description = 2131689478;
  public static final int abc_action_mode_done = 2131689479;
  public static final int abc_activity_chooser_view_see_all = 2131689480;
  public static final int abc_activitychooserview_choose_application = 2131689481;
  public static final int abc_capital_off = 2131689482;
  public static final int abc_capital_on = 2131689483;
  public static final int abc_font_family_body_1_material = 2131689484;
  public static final int abc_font_family_body_2_material = 2131689485;
  public static final int abc_font_family_button_material = 2131689486;
  public static final int abc_font_family_caption_material = 2131689487;
  public static final int abc_font_family_display_1_material = 2131689488;
  public static final int abc_font_family_display_2_material = 2131689489;
  public static final int abc_font_family_display_3_material = 2131689490;
  public static final int abc_font_family_display_4_material = 2131689491;
  public static final int abc_font_family_headline_material = 2131689492;
  public static final int abc_font_family_menu_material = 2131689493;
  public static final int abc_font_family_subhead_material = 2131689494;
  public static final int abc_font_family_title_material = 2131689495;
  public static final int abc_menu_alt_shortcut_label = 2131689496;
  public static final int abc_menu_ctrl_shortcut_label = 2131689497;
  public static final int abc_menu_delete_shortcut_label = 2131689498;
  public static final int abc_menu_enter_shortcut_label = 2131689499;
  public static final int abc_menu_function_shortcut_label = 2131689500;
  public static final int abc_menu_meta_shortcut_label = 2131689501;
  public static final int abc_menu_shift_shortcut_label = 2131689502;
  public static final int abc_menu_space_shortcut_label = 2131689503;
  public static final int abc_menu_sym_shortcut_label = 2131689504;
  public static final int abc_prepend_shortcut_label = 2131689505;
  public static final int abc_search_hint = 2131689506;
  public static final int abc_searchview_description_clear = 2131689507;
  public static final int abc_searchview_description_query = 2131689508;
  public static final int abc_searchview_description_search = 2131689509;
  public static final int abc_searchview_description_submit = 2131689510;
  public static final int abc_searchview_description_voice = 2131689511;
  public static final int abc_shareactionprovider_share_with = 2131689512;
  public static final int abc_shareactionprovider_share_with_application = 2131689513;
  public static final int abc_toolbar_collapse_description = 2131689514;
  /**
   * The numbering jumps here, from 2131689514 to 2131689527, and again before header_completed and
   * the later entries, so the values are not one contiguous range and one cannot be derived from
   * another by an offset.
   */
  public static final int app_name = 2131689527;
  /**
   * The five header_ entries take consecutive values, 2131689594 through 2131689598.
   */
  public static final int header_completed = 2131689594;
  public static final int header_pull = 2131689595;
  public static final int header_pull_over = 2131689596;
  public static final int header_refreshing = 2131689597;
  public static final int header_reset = 2131689598;
  public static final int search_menu_title = 2131689656;
  public static final int status_bar_notification_info_overflow = 2131689666;

  /**
   * The private constructor keeps the class from being instantiated, so the constants are reached
   * only through the class name.
   */
  private R$string() {}
}
