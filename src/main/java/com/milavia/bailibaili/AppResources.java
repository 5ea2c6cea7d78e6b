/*
 * Defines 412 named int constants in a single nested class, with no methods and no mutable state.
 * The names run in Unicode code-point order, and the values rise with them: the first is
 * 2131230720, each later one is exactly one more, and the last is 2131231131, so no two constants
 * share a value. Each is a static final int with a literal initializer, which makes it a
 * compile-time constant. Other code can therefore fold it in where it is used, or use it as a
 * switch case label, and there is no call order or setup to respect.
 */
package com.milavia.bailibaili;

/**
 * Declared final, so no subclass can exist. Its only member is the nested IdResources class, so
 * every use spells the full qualified path, such as AppResources.IdResources.title.
 */
public final class AppResources {
    /**
     * Static nested class, so its constants are reached without any AppResources instance. Any
     * constant's value equals 2131230720 plus its zero-based position in the list. For example,
     * action0 is the eleventh entry, at position 10, so its value is 2131230720 + 10 = 2131230730.
     * Because all values are distinct, any two of these constants can appear as case labels in the
     * same switch. Java rejects a switch with two equal case labels at compile time, so a
     * duplicated value would surface there.
     */
    public static final class IdResources {
        /**
         * Holds the base value of the sequence. Upper-case letters (code points 65 to 90) sort
         * before lower-case ones (97 to 122), so the ten names from ALT through SYM come first and
         * take 2131230720 through 2131230729. The lower-case names start at 2131230730.
         */
        public static final int ALT = 2131230720;
        /**
         * Four constants share this prefix but have separate values, 2131230721 to 2131230724.
         * They are ordered by the text after the underscore: "databinding" comes before "dragging"
         * because 'a' (97) is less than 'r' (114).
         */
        public static final int BaseQuickAdapter_databinding_support = 2131230721;
        public static final int BaseQuickAdapter_dragging_support = 2131230722;
        public static final int BaseQuickAdapter_swiping_support = 2131230723;
        public static final int BaseQuickAdapter_viewholder_support = 2131230724;
        public static final int CTRL = 2131230725;
        public static final int FUNCTION = 2131230726;
        public static final int META = 2131230727;
        public static final int SHIFT = 2131230728;
        public static final int SYM = 2131230729;
        /**
         * Sits ahead of action_bar because the digit '0' (48) sorts below the underscore (95). Its
         * value is 2131230730, one past the last upper-case name, SYM.
         */
        public static final int action0 = 2131230730;
        public static final int action_bar = 2131230731;
        public static final int action_bar_activity_content = 2131230732;
        public static final int action_bar_container = 2131230733;
        public static final int action_bar_root = 2131230734;
        public static final int action_bar_spinner = 2131230735;
        public static final int action_bar_subtitle = 2131230736;
        public static final int action_bar_title = 2131230737;
        public static final int action_container = 2131230738;
        public static final int action_context_bar = 2131230739;
        public static final int action_divider = 2131230740;
        public static final int action_image = 2131230741;
        public static final int action_menu_divider = 2131230742;
        public static final int action_menu_presenter = 2131230743;
        public static final int action_mode_bar = 2131230744;
        public static final int action_mode_bar_stub = 2131230745;
        public static final int action_mode_close_button = 2131230746;
        public static final int action_text = 2131230747;
        /**
         * Comes after every action_ name because the underscore (95) sorts below 's' (115). The
         * shorter name actions therefore gets the later value, 2131230748.
         */
        public static final int actions = 2131230748;
        public static final int activity_chooser_view_content = 2131230749;
        public static final int add = 2131230750;
        public static final int alertTitle = 2131230751;
        public static final int all = 2131230752;
        public static final int always = 2131230753;
        public static final int async = 2131230754;
        public static final int auto = 2131230755;
        public static final int barrier = 2131230756;
        public static final int beginning = 2131230757;
        public static final int blocking = 2131230758;
        public static final int bottom = 2131230759;
        public static final int bottom_bar = 2131230760;
        public static final int btn_login = 2131230761;
        public static final int buttonPanel = 2131230762;
        public static final int cancel_action = 2131230763;
        public static final int center = 2131230764;
        public static final int center_horizontal = 2131230765;
        public static final int center_vertical = 2131230766;
        public static final int chains = 2131230767;
        public static final int chart_line = 2131230768;
        public static final int chart_pie = 2131230769;
        public static final int checkbox = 2131230770;
        public static final int china_map_view = 2131230771;
        public static final int chronometer = 2131230772;
        public static final int clip_horizontal = 2131230773;
        public static final int clip_vertical = 2131230774;
        public static final int collapseActionView = 2131230775;
        public static final int color_view = 2131230776;
        public static final int container = 2131230777;
        public static final int content = 2131230778;
        public static final int contentPanel = 2131230779;
        public static final int coordinator = 2131230780;
        public static final int cpb_loading = 2131230781;
        public static final int custom = 2131230782;
        public static final int customPanel = 2131230783;
        /**
         * Shares its suffix with ic_order_day, tv_order_day and tv_txt_order_day. Those four have
         * the separate values 2131230784, 2131230823, 2131231049 and 2131231095. All are plain
         * ints, so passing one where another belongs still compiles and gives no warning.
         */
        public static final int cv_order_day = 2131230784;
        public static final int cv_order_total = 2131230785;
        public static final int cv_weight_average = 2131230786;
        public static final int cv_weight_total = 2131230787;
        public static final int decor_content_parent = 2131230788;
        public static final int default_activity_button = 2131230789;
        public static final int design_bottom_sheet = 2131230790;
        public static final int design_menu_item_action_area = 2131230791;
        public static final int design_menu_item_action_area_stub = 2131230792;
        public static final int design_menu_item_text = 2131230793;
        public static final int design_navigation_view = 2131230794;
        public static final int dimensions = 2131230795;
        public static final int direct = 2131230796;
        public static final int disableHome = 2131230797;
        public static final int edit_query = 2131230798;
        public static final int end = 2131230799;
        public static final int end_padder = 2131230800;
        public static final int enterAlways = 2131230801;
        public static final int enterAlwaysCollapsed = 2131230802;
        public static final int et_pwd = 2131230803;
        public static final int et_username = 2131230804;
        public static final int exitUntilCollapsed = 2131230805;
        public static final int expand_activities_button = 2131230806;
        public static final int expanded_menu = 2131230807;
        public static final int fill = 2131230808;
        public static final int fill_horizontal = 2131230809;
        public static final int fill_vertical = 2131230810;
        /**
         * Placed after fill_vertical rather than next to fill because the underscore (95) sorts
         * below 'e' (101). Every name that starts with "fill_" therefore comes before "filled".
         */
        public static final int filled = 2131230811;
        public static final int fixed = 2131230812;
        /**
         * A prefix sorts before any longer name that extends it. That is why fl_container
         * (2131230813) is directly followed by fl_container_mgmt (2131230814) and then fl_title.
         */
        public static final int fl_container = 2131230813;
        public static final int fl_container_mgmt = 2131230814;
        public static final int fl_title = 2131230815;
        public static final int forever = 2131230816;
        public static final int ghost_view = 2131230817;
        public static final int glide_custom_view_target_tag = 2131230818;
        public static final int gone = 2131230819;
        public static final int group_divider = 2131230820;
        public static final int home = 2131230821;
        public static final int homeAsUp = 2131230822;
        public static final int ic_order_day = 2131230823;
        public static final int ic_order_total = 2131230824;
        public static final int ic_weight_average = 2131230825;
        public static final int ic_weight_total = 2131230826;
        public static final int icon = 2131230827;
        public static final int icon_group = 2131230828;
        public static final int ifRoom = 2131230829;
        public static final int image = 2131230830;
        public static final int info = 2131230831;
        public static final int invisible = 2131230832;
        public static final int italic = 2131230833;
        public static final int item_touch_helper_previous_elevation = 2131230834;
        /**
         * Within this prefix group the bare name comes before its extensions. For example, iv_more
         * (2131230841) precedes iv_more_clear (2131230842) and iv_more_version (2131230843).
         * iv_clear (2131230838) is also a different constant from tv_clear and iv_more_clear.
         */
        public static final int iv_accounts_receivable = 2131230835;
        public static final int iv_bg = 2131230836;
        public static final int iv_calendar = 2131230837;
        public static final int iv_clear = 2131230838;
        public static final int iv_close = 2131230839;
        public static final int iv_left = 2131230840;
        public static final int iv_more = 2131230841;
        public static final int iv_more_clear = 2131230842;
        public static final int iv_more_version = 2131230843;
        public static final int iv_order_sort = 2131230844;
        public static final int iv_paid_in = 2131230845;
        public static final int iv_pwd = 2131230846;
        public static final int iv_right = 2131230847;
        public static final int iv_screen = 2131230848;
        public static final int iv_select = 2131230849;
        public static final int iv_status = 2131230850;
        public static final int iv_username = 2131230851;
        public static final int iv_version = 2131230852;
        public static final int labeled = 2131230853;
        public static final int largeLabel = 2131230854;
        /**
         * The twenty names with this prefix run without a gap from 2131230855 to 2131230874. They
         * sort as "layout_date" < "layout_income" < "layout_index" because 'd' < 'i' and, at the
         * next letter, 'c' < 'd'.
         */
        public static final int layout_date_interval = 2131230855;
        public static final int layout_income = 2131230856;
        public static final int layout_index_area = 2131230857;
        public static final int layout_index_calendar = 2131230858;
        public static final int layout_index_order = 2131230859;
        public static final int layout_index_overview = 2131230860;
        public static final int layout_index_weight = 2131230861;
        public static final int layout_map_rank = 2131230862;
        public static final int layout_mgmt_data_overview = 2131230863;
        public static final int layout_mgmt_data_profit_conclusion = 2131230864;
        public static final int layout_mgmt_order_income = 2131230865;
        public static final int layout_mgmt_overview = 2131230866;
        public static final int layout_mgmt_tab = 2131230867;
        public static final int layout_month_calendar = 2131230868;
        public static final int layout_order_status = 2131230869;
        public static final int layout_overview = 2131230870;
        public static final int layout_profit_analysis = 2131230871;
        public static final int layout_profit_analysis_title = 2131230872;
        public static final int layout_title = 2131230873;
        public static final int layout_title_home = 2131230874;
        public static final int left = 2131230875;
        public static final int line1 = 2131230876;
        public static final int line3 = 2131230877;
        /**
         * The capital 'M' (77) sorts below the underscore (95), so listMode (2131230878) comes
         * before list_item (2131230879).
         */
        public static final int listMode = 2131230878;
        public static final int list_item = 2131230879;
        public static final int ll_layout = 2131230880;
        public static final int ll_left_bottom = 2131230881;
        public static final int ll_left_top = 2131230882;
        public static final int ll_order = 2131230883;
        public static final int ll_right_bottom = 2131230884;
        public static final int ll_right_top = 2131230885;
        public static final int ll_status = 2131230886;
        public static final int ll_status_menu = 2131230887;
        public static final int ll_time = 2131230888;
        /**
         * Three names with this prefix follow in the order load_end, load_fail and loading. Here
         * 'e' < 'f' settles the first pair, and the underscore (95) < 'i' (105) puts loading last,
         * giving 2131230889, 2131230890 and 2131230891.
         */
        public static final int load_more_load_end_view = 2131230889;
        public static final int load_more_load_fail_view = 2131230890;
        public static final int load_more_loading_view = 2131230891;
        public static final int loading_progress = 2131230892;
        public static final int loading_text = 2131230893;
        public static final int masked = 2131230894;
        public static final int media_actions = 2131230895;
        public static final int message = 2131230896;
        public static final int middle = 2131230897;
        public static final int mini = 2131230898;
        public static final int mtrl_child_content_container = 2131230899;
        public static final int mtrl_internal_children_alpha_tag = 2131230900;
        public static final int multiply = 2131230901;
        public static final int navigation_header_container = 2131230902;
        public static final int never = 2131230903;
        public static final int none = 2131230904;
        public static final int normal = 2131230905;
        public static final int notification_background = 2131230906;
        public static final int notification_main_column = 2131230907;
        public static final int notification_main_column_container = 2131230908;
        public static final int nsv_body = 2131230909;
        public static final int outline = 2131230910;
        public static final int packed = 2131230911;
        public static final int parallax = 2131230912;
        public static final int parent = 2131230913;
        /**
         * parentPanel (2131230914) precedes parent_matrix (2131230915) because 'P' (80) sorts
         * below the underscore. Both come after the bare name parent (2131230913).
         */
        public static final int parentPanel = 2131230914;
        public static final int parent_matrix = 2131230915;
        public static final int percent = 2131230916;
        public static final int pin = 2131230917;
        public static final int progress_circular = 2131230918;
        public static final int progress_horizontal = 2131230919;
        public static final int radio = 2131230920;
        public static final int recycler_view = 2131230921;
        public static final int refresh_layout = 2131230922;
        public static final int right = 2131230923;
        public static final int right_icon = 2131230924;
        public static final int right_side = 2131230925;
        public static final int save_image_matrix = 2131230926;
        public static final int save_non_transition_alpha = 2131230927;
        public static final int save_scale_type = 2131230928;
        public static final int screen = 2131230929;
        public static final int scroll = 2131230930;
        public static final int scrollIndicatorDown = 2131230931;
        public static final int scrollIndicatorUp = 2131230932;
        /**
         * scrollView (2131230933) and scroll_view (2131230934) are separate constants that differ
         * only in case and an underscore. The order scrollIndicatorDown, scrollIndicatorUp,
         * scrollView, scroll_view, scrollable follows from 'I' (73) < 'V' (86) < '_' (95) < 'a'
         * (97).
         */
        public static final int scrollView = 2131230933;
        public static final int scroll_view = 2131230934;
        public static final int scrollable = 2131230935;
        public static final int search_badge = 2131230936;
        public static final int search_bar = 2131230937;
        public static final int search_button = 2131230938;
        public static final int search_close_btn = 2131230939;
        public static final int search_edit_frame = 2131230940;
        public static final int search_go_btn = 2131230941;
        public static final int search_mag_icon = 2131230942;
        public static final int search_plate = 2131230943;
        public static final int search_src_text = 2131230944;
        public static final int search_voice_btn = 2131230945;
        public static final int select_dialog_listview = 2131230946;
        public static final int selected = 2131230947;
        public static final int shortcut = 2131230948;
        public static final int showCustom = 2131230949;
        public static final int showHome = 2131230950;
        public static final int showTitle = 2131230951;
        public static final int smallLabel = 2131230952;
        public static final int snackbar_action = 2131230953;
        public static final int snackbar_text = 2131230954;
        public static final int snap = 2131230955;
        public static final int snapMargins = 2131230956;
        public static final int spacer = 2131230957;
        public static final int split_action_bar = 2131230958;
        public static final int spread = 2131230959;
        public static final int spread_inside = 2131230960;
        public static final int src_atop = 2131230961;
        public static final int src_in = 2131230962;
        public static final int src_over = 2131230963;
        public static final int standard = 2131230964;
        public static final int start = 2131230965;
        public static final int status_bar_latest_event_content = 2131230966;
        public static final int stretch = 2131230967;
        public static final int strut = 2131230968;
        public static final int submenuarrow = 2131230969;
        public static final int submit_area = 2131230970;
        public static final int tabMode = 2131230971;
        public static final int tab_layout = 2131230972;
        public static final int tag_transition_group = 2131230973;
        public static final int tag_unhandled_key_event_manager = 2131230974;
        public static final int tag_unhandled_key_listeners = 2131230975;
        /**
         * The text group's order follows the character right after "text": '2' (50) < 'S' (83) <
         * '_' (95) < 'i' (105). That gives text, text2, textSpacerNoButtons, textSpacerNoTitle,
         * textStart, text_input_password_toggle and then the textinput_ names, from 2131230976 to
         * 2131230984.
         */
        public static final int text = 2131230976;
        public static final int text2 = 2131230977;
        public static final int textSpacerNoButtons = 2131230978;
        public static final int textSpacerNoTitle = 2131230979;
        public static final int textStart = 2131230980;
        public static final int text_input_password_toggle = 2131230981;
        public static final int textinput_counter = 2131230982;
        public static final int textinput_error = 2131230983;
        public static final int textinput_helper_text = 2131230984;
        public static final int time = 2131230985;
        public static final int title = 2131230986;
        public static final int titleDividerNoCustom = 2131230987;
        public static final int title_template = 2131230988;
        public static final int top = 2131230989;
        public static final int topPanel = 2131230990;
        public static final int touch_outside = 2131230991;
        public static final int transition_current_scene = 2131230992;
        public static final int transition_layout_save = 2131230993;
        public static final int transition_position = 2131230994;
        public static final int transition_scene_layoutid_cache = 2131230995;
        public static final int transition_transform = 2131230996;
        /**
         * The tv_ prefix group runs to tv_weight_total_unit, the largest block here, spanning
         * 2131230997 to 2131231112. Many entries come in pairs, such as tv_accounts_receivable
         * (2131230997) and tv_accounts_receivable_txt (2131230998). The two members of a pair have
         * different values, and either one compiles wherever the other is expected.
         */
        public static final int tv_accounts_receivable = 2131230997;
        public static final int tv_accounts_receivable_txt = 2131230998;
        /**
         * The sixteen tv_actual names match the sixteen tv_theory names suffix for suffix and in
         * the same order. Each actual/theory pair is therefore exactly 75 apart. For example,
         * tv_actual_income is 2131231004 and tv_theory_income is 2131231004 + 75 = 2131231079.
         */
        public static final int tv_actual = 2131230999;
        public static final int tv_actual_cost = 2131231000;
        public static final int tv_actual_cost_txt = 2131231001;
        public static final int tv_actual_cost_unit_price = 2131231002;
        public static final int tv_actual_cost_unit_price_txt = 2131231003;
        public static final int tv_actual_income = 2131231004;
        public static final int tv_actual_income_txt = 2131231005;
        public static final int tv_actual_profit = 2131231006;
        public static final int tv_actual_profit_percent = 2131231007;
        public static final int tv_actual_profit_percent_txt = 2131231008;
        public static final int tv_actual_profit_txt = 2131231009;
        public static final int tv_actual_single_piece_profit = 2131231010;
        public static final int tv_actual_single_piece_profit_txt = 2131231011;
        public static final int tv_actual_txt = 2131231012;
        public static final int tv_actual_unit_price = 2131231013;
        public static final int tv_actual_unit_price_txt = 2131231014;
        public static final int tv_area = 2131231015;
        public static final int tv_cache = 2131231016;
        public static final int tv_calendar = 2131231017;
        public static final int tv_center = 2131231018;
        public static final int tv_clear = 2131231019;
        public static final int tv_complete = 2131231020;
        public static final int tv_contacts = 2131231021;
        public static final int tv_contacts_phone = 2131231022;
        public static final int tv_contacts_phone_txt = 2131231023;
        public static final int tv_contacts_txt = 2131231024;
        public static final int tv_cost = 2131231025;
        public static final int tv_cost_price = 2131231026;
        public static final int tv_cost_price_txt = 2131231027;
        public static final int tv_cost_txt = 2131231028;
        public static final int tv_customer_account = 2131231029;
        public static final int tv_customer_account_txt = 2131231030;
        public static final int tv_data = 2131231031;
        public static final int tv_date = 2131231032;
        public static final int tv_details = 2131231033;
        public static final int tv_end = 2131231034;
        public static final int tv_exit = 2131231035;
        public static final int tv_hint = 2131231036;
        public static final int tv_left = 2131231037;
        public static final int tv_month = 2131231038;
        public static final int tv_month_area_distribution = 2131231039;
        public static final int tv_month_weight_distribution = 2131231040;
        public static final int tv_more = 2131231041;
        public static final int tv_msg = 2131231042;
        public static final int tv_name = 2131231043;
        public static final int tv_no_data = 2131231044;
        /**
         * tv_num, tv_number and tv_nums are three separate constants, 2131231045, 2131231046 and
         * 2131231047. The bare prefix sorts first, and 'b' (98) < 's' (115) orders the other two.
         */
        public static final int tv_num = 2131231045;
        public static final int tv_number = 2131231046;
        public static final int tv_nums = 2131231047;
        public static final int tv_order = 2131231048;
        public static final int tv_order_day = 2131231049;
        public static final int tv_order_day_unit = 2131231050;
        public static final int tv_order_details = 2131231051;
        public static final int tv_order_total = 2131231052;
        public static final int tv_order_total_txt = 2131231053;
        public static final int tv_order_total_unit = 2131231054;
        public static final int tv_paid_in = 2131231055;
        public static final int tv_paid_in_txt = 2131231056;
        public static final int tv_partial_payment = 2131231057;
        public static final int tv_percent = 2131231058;
        public static final int tv_profit = 2131231059;
        public static final int tv_profit_txt = 2131231060;
        /**
         * Comes after tv_profit_txt because the underscore (95) sorts below 's' (115). As a
         * result, tv_profit (2131231059) and tv_profits (2131231061) are not adjacent.
         */
        public static final int tv_profits = 2131231061;
        public static final int tv_prompt = 2131231062;
        public static final int tv_proportion = 2131231063;
        /**
         * tv_province (2131231064) and tv_provinces (2131231065) differ only by a trailing 's' and
         * have different values.
         */
        public static final int tv_province = 2131231064;
        public static final int tv_provinces = 2131231065;
        public static final int tv_rank = 2131231066;
        public static final int tv_result = 2131231067;
        public static final int tv_result_txt = 2131231068;
        public static final int tv_right = 2131231069;
        public static final int tv_save = 2131231070;
        public static final int tv_start = 2131231071;
        public static final int tv_status = 2131231072;
        public static final int tv_status_txt = 2131231073;
        public static final int tv_theory = 2131231074;
        public static final int tv_theory_cost = 2131231075;
        public static final int tv_theory_cost_txt = 2131231076;
        public static final int tv_theory_cost_unit_price = 2131231077;
        public static final int tv_theory_cost_unit_price_txt = 2131231078;
        public static final int tv_theory_income = 2131231079;
        public static final int tv_theory_income_txt = 2131231080;
        public static final int tv_theory_profit = 2131231081;
        public static final int tv_theory_profit_percent = 2131231082;
        public static final int tv_theory_profit_percent_txt = 2131231083;
        public static final int tv_theory_profit_txt = 2131231084;
        public static final int tv_theory_single_piece_profit = 2131231085;
        public static final int tv_theory_single_piece_profit_txt = 2131231086;
        public static final int tv_theory_txt = 2131231087;
        public static final int tv_theory_unit_price = 2131231088;
        public static final int tv_theory_unit_price_txt = 2131231089;
        public static final int tv_time = 2131231090;
        public static final int tv_time_txt = 2131231091;
        public static final int tv_title = 2131231092;
        public static final int tv_title_txt = 2131231093;
        public static final int tv_total = 2131231094;
        public static final int tv_txt_order_day = 2131231095;
        public static final int tv_txt_order_total = 2131231096;
        public static final int tv_txt_weight_average = 2131231097;
        public static final int tv_txt_weight_total = 2131231098;
        public static final int tv_unit_price = 2131231099;
        public static final int tv_unit_price_txt = 2131231100;
        public static final int tv_unpaid = 2131231101;
        public static final int tv_version = 2131231102;
        public static final int tv_voucher = 2131231103;
        public static final int tv_voucher_txt = 2131231104;
        public static final int tv_wait_confirm = 2131231105;
        public static final int tv_weight_average = 2131231106;
        public static final int tv_weight_average_txt = 2131231107;
        public static final int tv_weight_average_unit = 2131231108;
        public static final int tv_weight_interval = 2131231109;
        public static final int tv_weight_total = 2131231110;
        public static final int tv_weight_total_txt = 2131231111;
        public static final int tv_weight_total_unit = 2131231112;
        /**
         * The first constant after the tv_ group. Its value, 2131231113, is one more than
         * tv_weight_total_unit.
         */
        public static final int uniform = 2131231113;
        public static final int unlabeled = 2131231114;
        public static final int up = 2131231115;
        public static final int useLogo = 2131231116;
        public static final int v_color = 2131231117;
        /**
         * The digits '1' and '2' sort below the underscore, so v_line, v_line1 and v_line2 come
         * before v_line_h, v_line_v_l and v_line_v_r. This gives six consecutive values from
         * 2131231118 to 2131231123.
         */
        public static final int v_line = 2131231118;
        public static final int v_line1 = 2131231119;
        public static final int v_line2 = 2131231120;
        public static final int v_line_h = 2131231121;
        public static final int v_line_v_l = 2131231122;
        public static final int v_line_v_r = 2131231123;
        public static final int v_pwd = 2131231124;
        public static final int v_username = 2131231125;
        /**
         * Placed after v_username because the underscore (95) sorts below 'i' (105). All of the v_
         * names therefore come before view_offset_helper.
         */
        public static final int view_offset_helper = 2131231126;
        public static final int view_pager = 2131231127;
        public static final int visible = 2131231128;
        public static final int withText = 2131231129;
        public static final int wrap = 2131231130;
        /**
         * The last and largest value. Integer.MAX_VALUE is 2147483647, leaving 16252516 more int
         * values above it. Inserting a name at its sorted position while keeping the values
         * consecutive would change the value of every later constant. Because these are
         * compile-time constants, every class that uses a changed value must then be recompiled to
         * pick up the new number.
         */
        public static final int wrap_content = 2131231131;
    }
}
