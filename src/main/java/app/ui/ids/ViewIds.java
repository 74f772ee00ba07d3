/*
 * Maps names to int identifiers as constants, with names in ASCII order and values strictly rising
 * down the list, so no two names share a value. Each is a static final int set from a literal, so
 * the Java compiler copies the value into every class that reads it. A changed value here reaches
 * those classes only after they are recompiled.
 */
package app.ui.ids;

/**
 * Resource ids of views and view tags.
 */
public final class ViewIds {
    /**
     * From this lowest value, 2131230726, each following constant takes the next integer with no
     * gap through activity_chooser_view_content at 2131230777, 52 constants in a row.
     */
    public static final int accessibility_action_clickable_span = 2131230726;
    public static final int accessibility_custom_action_0 = 2131230727;
    public static final int accessibility_custom_action_1 = 2131230728;
    /**
     * Numeric suffixes sort as text, so _1 is 2131230728, _10 through _19 follow at 2131230729 to
     * 2131230738, and _2 only comes at 2131230739. The value for action n cannot be computed as
     * 2131230727 + n: for n = 2 that gives 2131230729, which belongs to _10.
     */
    public static final int accessibility_custom_action_10 = 2131230729;
    public static final int accessibility_custom_action_11 = 2131230730;
    public static final int accessibility_custom_action_12 = 2131230731;
    public static final int accessibility_custom_action_13 = 2131230732;
    public static final int accessibility_custom_action_14 = 2131230733;
    public static final int accessibility_custom_action_15 = 2131230734;
    public static final int accessibility_custom_action_16 = 2131230735;
    public static final int accessibility_custom_action_17 = 2131230736;
    public static final int accessibility_custom_action_18 = 2131230737;
    public static final int accessibility_custom_action_19 = 2131230738;
    public static final int accessibility_custom_action_2 = 2131230739;
    public static final int accessibility_custom_action_20 = 2131230740;
    public static final int accessibility_custom_action_21 = 2131230741;
    public static final int accessibility_custom_action_22 = 2131230742;
    public static final int accessibility_custom_action_23 = 2131230743;
    public static final int accessibility_custom_action_24 = 2131230744;
    public static final int accessibility_custom_action_25 = 2131230745;
    public static final int accessibility_custom_action_26 = 2131230746;
    public static final int accessibility_custom_action_27 = 2131230747;
    public static final int accessibility_custom_action_28 = 2131230748;
    public static final int accessibility_custom_action_29 = 2131230749;
    public static final int accessibility_custom_action_3 = 2131230750;
    public static final int accessibility_custom_action_30 = 2131230751;
    public static final int accessibility_custom_action_31 = 2131230752;
    public static final int accessibility_custom_action_4 = 2131230753;
    public static final int accessibility_custom_action_5 = 2131230754;
    public static final int accessibility_custom_action_6 = 2131230755;
    public static final int accessibility_custom_action_7 = 2131230756;
    public static final int accessibility_custom_action_8 = 2131230757;
    public static final int accessibility_custom_action_9 = 2131230758;
    public static final int action_bar = 2131230759;
    public static final int action_bar_activity_content = 2131230760;
    public static final int action_bar_container = 2131230761;
    public static final int action_bar_root = 2131230762;
    public static final int action_bar_spinner = 2131230763;
    public static final int action_bar_subtitle = 2131230764;
    public static final int action_bar_title = 2131230765;
    public static final int action_container = 2131230766;
    public static final int action_context_bar = 2131230767;
    public static final int action_divider = 2131230768;
    public static final int action_image = 2131230769;
    public static final int action_menu_divider = 2131230770;
    public static final int action_menu_presenter = 2131230771;
    public static final int action_mode_bar = 2131230772;
    public static final int action_mode_bar_stub = 2131230773;
    public static final int action_mode_close_button = 2131230774;
    public static final int action_text = 2131230775;
    public static final int actions = 2131230776;
    public static final int activity_chooser_view_content = 2131230777;
    /**
     * First gap: add is 2131230779, two above the previous constant, and alertTitle jumps a
     * further ten to 2131230789. With gaps like these, 197 constants spread over the 300 integers
     * from 2131230726 to 2131231025, so neither the count nor the position of a constant gives its
     * value.
     */
    public static final int add = 2131230779;
    public static final int alertTitle = 2131230789;
    public static final int async = 2131230791;
    public static final int auto = 2131230792;
    public static final int base_tabbed_title_container_scroller = 2131230793;
    public static final int bitmap_load_references_tag = 2131230795;
    public static final int blocking = 2131230796;
    public static final int bottom = 2131230799;
    public static final int buttonPanel = 2131230800;
    public static final int center = 2131230809;
    public static final int checkbox = 2131230812;
    public static final int checked = 2131230813;
    public static final int chronometer = 2131230814;
    public static final int content = 2131230818;
    public static final int contentPanel = 2131230819;
    public static final int custom = 2131230820;
    public static final int customPanel = 2131230821;
    public static final int decor_content_parent = 2131230823;
    public static final int default_activity_button = 2131230824;
    public static final int dialog_button = 2131230825;
    /**
     * The sixteen div_ constants form an unbroken run from 2131230827 to 2131230842, one value
     * each in name order.
     */
    public static final int div_additional_background_layer_tag = 2131230827;
    public static final int div_custom_tag = 2131230828;
    public static final int div_default_background_list_tag = 2131230829;
    public static final int div_focused_background_list_tag = 2131230830;
    public static final int div_gallery = 2131230831;
    public static final int div_gallery_item_index = 2131230832;
    public static final int div_non_transition_alpha = 2131230833;
    public static final int div_penetrating_longtap_tag = 2131230834;
    public static final int div_releasable_list = 2131230835;
    public static final int div_tabbed_tab_title_item = 2131230836;
    public static final int div_tabs_block = 2131230837;
    public static final int div_tabs_container_helper = 2131230838;
    public static final int div_tabs_divider = 2131230839;
    public static final int div_tabs_pager_container = 2131230840;
    public static final int div_tooltips_tag = 2131230841;
    public static final int div_transition_position = 2131230842;
    public static final int edit_query = 2131230845;
    public static final int expand_activities_button = 2131230847;
    public static final int expanded_menu = 2131230848;
    public static final int fill = 2131230851;
    public static final int fit = 2131230852;
    public static final int fixed = 2131230855;
    public static final int forever = 2131230857;
    public static final int ghost_view = 2131230859;
    public static final int ghost_view_holder = 2131230860;
    public static final int group_divider = 2131230861;
    public static final int home = 2131230863;
    public static final int icon = 2131230865;
    public static final int icon_group = 2131230866;
    public static final int image = 2131230872;
    public static final int image_loaded_flag = 2131230873;
    public static final int info = 2131230874;
    public static final int italic = 2131230880;
    /**
     * item1 to item4 hold 2131230881 to 2131230884, so within this run alone the value is
     * 2131230880 plus the digit. item_touch_helper_previous_elevation follows at 2131230885
     * because the digit 4 sorts before the underscore.
     */
    public static final int item1 = 2131230881;
    public static final int item2 = 2131230882;
    public static final int item3 = 2131230883;
    public static final int item4 = 2131230884;
    public static final int item_touch_helper_previous_elevation = 2131230885;
    public static final int line1 = 2131230888;
    public static final int line3 = 2131230889;
    /**
     * ASCII order puts uppercase letters before the underscore, so listMode at 2131230890 comes
     * ahead of list_item at 2131230891.
     */
    public static final int listMode = 2131230890;
    public static final int list_item = 2131230891;
    public static final int load_references_tag = 2131230894;
    public static final int message = 2131230897;
    public static final int multiply = 2131230899;
    /**
     * Uppercase also sorts before lowercase: noScale (2131230903) precedes none (2131230904), and
     * both precede normal.
     */
    public static final int noScale = 2131230903;
    public static final int none = 2131230904;
    public static final int normal = 2131230905;
    public static final int notification_background = 2131230906;
    public static final int notification_main_column = 2131230907;
    public static final int notification_main_column_container = 2131230908;
    public static final int off = 2131230909;
    /**
     * off takes 2131230909 and on takes 2131230911; distinct compile-time constants like these can
     * serve as case labels in a single switch without a duplicate-label error.
     */
    public static final int on = 2131230911;
    public static final int overflow_menu = 2131230913;
    public static final int parentPanel = 2131230914;
    public static final int parent_matrix = 2131230915;
    public static final int progress_circular = 2131230919;
    public static final int progress_horizontal = 2131230920;
    public static final int radio = 2131230921;
    public static final int right_icon = 2131230927;
    public static final int right_side = 2131230929;
    public static final int save_non_transition_alpha = 2131230931;
    public static final int save_overlay_view = 2131230932;
    public static final int screen = 2131230933;
    public static final int scrollIndicatorDown = 2131230934;
    public static final int scrollIndicatorUp = 2131230935;
    public static final int scrollView = 2131230936;
    public static final int scrollable = 2131230937;
    /**
     * The ten search_ constants run unbroken from 2131230938 to 2131230947.
     */
    public static final int search_badge = 2131230938;
    public static final int search_bar = 2131230939;
    public static final int search_button = 2131230940;
    public static final int search_close_btn = 2131230941;
    public static final int search_edit_frame = 2131230942;
    public static final int search_go_btn = 2131230943;
    public static final int search_mag_icon = 2131230944;
    public static final int search_plate = 2131230945;
    public static final int search_src_text = 2131230946;
    public static final int search_voice_btn = 2131230947;
    public static final int select_dialog_listview = 2131230948;
    public static final int shortcut = 2131230949;
    public static final int spacer = 2131230955;
    public static final int split_action_bar = 2131230956;
    public static final int src_atop = 2131230961;
    public static final int src_in = 2131230962;
    public static final int src_over = 2131230963;
    public static final int start = 2131230965;
    public static final int stretch = 2131230966;
    public static final int submenuarrow = 2131230967;
    public static final int submit_area = 2131230968;
    /**
     * tabMode (2131230975) sorts ahead of tab_height_cache (2131230976) for the same
     * uppercase-before-underscore reason.
     */
    public static final int tabMode = 2131230975;
    public static final int tab_height_cache = 2131230976;
    public static final int tab_sliding_oval_indicator = 2131230977;
    /**
     * The thirteen tag_ constants are consecutive, 2131230978 through 2131230990, ordered by the
     * text after tag_.
     */
    public static final int tag_accessibility_actions = 2131230978;
    public static final int tag_accessibility_clickable_spans = 2131230979;
    public static final int tag_accessibility_heading = 2131230980;
    public static final int tag_accessibility_pane_title = 2131230981;
    public static final int tag_on_apply_window_listener = 2131230982;
    public static final int tag_on_receive_content_listener = 2131230983;
    public static final int tag_on_receive_content_mime_types = 2131230984;
    public static final int tag_screen_reader_focusable = 2131230985;
    public static final int tag_state_description = 2131230986;
    public static final int tag_transition_group = 2131230987;
    public static final int tag_unhandled_key_event_manager = 2131230988;
    public static final int tag_unhandled_key_listeners = 2131230989;
    public static final int tag_window_insets_animation_callback = 2131230990;
    public static final int text = 2131230991;
    /**
     * text2 at 2131230992 precedes textSpacerNoButtons at 2131230993 because digits sort before
     * uppercase letters.
     */
    public static final int text2 = 2131230992;
    public static final int textSpacerNoButtons = 2131230993;
    public static final int textSpacerNoTitle = 2131230994;
    public static final int time = 2131230995;
    public static final int title = 2131230998;
    /**
     * titleDividerNoCustom (2131230999) comes before title_template (2131231000) because uppercase
     * D sorts before the underscore, and the values step by one across that boundary.
     */
    public static final int titleDividerNoCustom = 2131230999;
    public static final int title_template = 2131231000;
    public static final int top = 2131231001;
    public static final int topPanel = 2131231002;
    /**
     * The five transition_ constants take 2131231005 to 2131231009 in a row.
     */
    public static final int transition_current_scene = 2131231005;
    public static final int transition_layout_save = 2131231006;
    public static final int transition_position = 2131231007;
    public static final int transition_scene_layoutid_cache = 2131231008;
    public static final int transition_transform = 2131231009;
    public static final int unchecked = 2131231010;
    public static final int uniform = 2131231011;
    public static final int up = 2131231012;
    public static final int view_tree_lifecycle_owner = 2131231021;
    /**
     * This is the highest value, 2131231025, four above view_tree_lifecycle_owner; to keep the
     * list rising, any name sorting after wrap_content must take a value above it.
     */
    public static final int wrap_content = 2131231025;
}
