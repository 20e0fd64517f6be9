package com.media.atkit;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int at_dl_keyboard_code = 2130903102;
        public static final int at_drawableBottom = 2130903103;
        public static final int at_drawableBottomHeight = 2130903104;
        public static final int at_drawableBottomWidth = 2130903105;
        public static final int at_drawableCenter = 2130903106;
        public static final int at_drawableLeft = 2130903107;
        public static final int at_drawableLeftHeight = 2130903108;
        public static final int at_drawableLeftWidth = 2130903109;
        public static final int at_drawableRight = 2130903110;
        public static final int at_drawableRightHeight = 2130903111;
        public static final int at_drawableRightWidth = 2130903112;
        public static final int at_drawableSize = 2130903113;
        public static final int at_drawableTop = 2130903114;
        public static final int at_drawableTopHeight = 2130903115;
        public static final int at_drawableTopWidth = 2130903116;
        public static final int at_keyIcon = 2130903117;
        public static final int at_leftBottomRadius = 2130903118;
        public static final int at_leftTopRadius = 2130903119;
        public static final int at_radius = 2130903120;
        public static final int at_rightBottomRadius = 2130903121;
        public static final int at_rightTopRadius = 2130903122;
        public static final int at_rockerArrow = 2130903123;
        public static final int at_rockerBackground = 2130903124;
        public static final int at_rockerRadius = 2130903125;
        public static final int at_rockerScr = 2130903126;
        public static final int at_tcg_backgroundDimAmount = 2130903127;
        public static final int at_tcg_codes = 2130903128;
        public static final int at_tcg_horizontalGap = 2130903129;
        public static final int at_tcg_iconPreview = 2130903130;
        public static final int at_tcg_isModifier = 2130903131;
        public static final int at_tcg_isRepeatable = 2130903132;
        public static final int at_tcg_isSticky = 2130903133;
        public static final int at_tcg_keyBackground = 2130903134;
        public static final int at_tcg_keyEdgeFlags = 2130903135;
        public static final int at_tcg_keyHeight = 2130903136;
        public static final int at_tcg_keyLabel = 2130903137;
        public static final int at_tcg_keyOutputText = 2130903138;
        public static final int at_tcg_keyPreviewHeight = 2130903139;
        public static final int at_tcg_keyPreviewLayout = 2130903140;
        public static final int at_tcg_keyPreviewOffset = 2130903141;
        public static final int at_tcg_keyTextColor = 2130903142;
        public static final int at_tcg_keyTextSize = 2130903143;
        public static final int at_tcg_keyWidth = 2130903144;
        public static final int at_tcg_keyboardMode = 2130903145;
        public static final int at_tcg_keyboardViewStyle = 2130903146;
        public static final int at_tcg_labelTextSize = 2130903147;
        public static final int at_tcg_popupCharacters = 2130903148;
        public static final int at_tcg_popupKeyboard = 2130903149;
        public static final int at_tcg_popupLayout = 2130903150;
        public static final int at_tcg_rowEdgeFlags = 2130903151;
        public static final int at_tcg_shadowColor = 2130903152;
        public static final int at_tcg_shadowRadius = 2130903153;
        public static final int at_tcg_verticalCorrection = 2130903154;
        public static final int at_tcg_verticalGap = 2130903155;
        public static final int at_textColor = 2130903156;
        public static final int at_textGravity = 2130903157;
        public static final int at_textSize = 2130903158;

        private attr() {}
    }

    public static final class color {
        public static final int at_black = 2131034148;
        public static final int at_color_10_black = 2131034149;
        public static final int at_color_14_black = 2131034150;
        public static final int at_color_16_black = 2131034151;
        public static final int at_color_17_black = 2131034152;
        public static final int at_color_20_black = 2131034153;
        public static final int at_color_30_black = 2131034154;
        public static final int at_color_36_black = 2131034155;
        public static final int at_color_50_black = 2131034156;
        public static final int at_color_55_black = 2131034157;
        public static final int at_color_5_black = 2131034158;
        public static final int at_color_60_black = 2131034159;
        public static final int at_color_70_black = 2131034160;
        public static final int at_color_75_black = 2131034161;
        public static final int at_color_80_black = 2131034162;
        public static final int at_color_8_black = 2131034163;
        public static final int at_dl_key_function_normal = 2131034164;
        public static final int at_dl_key_function_stroke = 2131034165;
        public static final int at_dl_key_normal = 2131034166;
        public static final int at_dl_key_press = 2131034167;
        public static final int at_dl_key_preview_text_color = 2131034168;
        public static final int at_dl_keyboard_bg = 2131034169;
        public static final int at_purple_200 = 2131034170;
        public static final int at_purple_500 = 2131034171;
        public static final int at_purple_700 = 2131034172;
        public static final int at_teal_200 = 2131034173;
        public static final int at_teal_700 = 2131034174;
        public static final int at_white = 2131034175;

        private color() {}
    }

    public static final class drawable {
        public static final int at_bg_collapsible_toggle = 2131165335;
        public static final int at_bg_container_key = 2131165336;
        public static final int at_bg_edit_save_btn = 2131165337;
        public static final int at_bg_edit_toggle_btn = 2131165338;
        public static final int at_bg_edit_toolbar = 2131165339;
        public static final int at_bg_edit_toolbar_btn = 2131165340;
        public static final int at_bg_key_edit_delete_btn = 2131165341;
        public static final int at_bg_key_edit_dialog = 2131165342;
        public static final int at_bg_key_edit_input = 2131165343;
        public static final int at_bg_key_edit_normal = 2131165344;
        public static final int at_bg_key_edit_selected = 2131165345;
        public static final int at_bg_key_edit_size_btn = 2131165346;
        public static final int at_bg_key_edit_toggle_off = 2131165347;
        public static final int at_bg_key_edit_toggle_on = 2131165348;
        public static final int at_bg_key_picker_key = 2131165349;
        public static final int at_bg_key_picker_panel = 2131165350;
        public static final int at_bg_key_picker_tab_active = 2131165351;
        public static final int at_bg_menu_popup = 2131165352;
        public static final int at_bg_roulette_panel = 2131165353;
        public static final int at_bg_roulette_save_btn = 2131165354;
        public static final int at_black_back = 2131165355;
        public static final int at_dl_bg_key_preview = 2131165356;
        public static final int at_dl_key_bg = 2131165357;
        public static final int at_dl_key_bg_cancel = 2131165358;
        public static final int at_dl_key_bg_function = 2131165359;
        public static final int at_dl_key_win = 2131165360;
        public static final int at_dl_press_key_delete = 2131165361;
        public static final int at_ic_collapse_arrow = 2131165362;
        public static final int at_ic_edit_add = 2131165363;
        public static final int at_ic_edit_arrow_down = 2131165364;
        public static final int at_ic_edit_arrow_up = 2131165365;
        public static final int at_ic_edit_close = 2131165366;
        public static final int at_ic_edit_menu = 2131165367;
        public static final int at_ic_expand_arrow = 2131165368;
        public static final int at_ic_key_picker_collapse = 2131165369;
        public static final int at_ic_roulette_back = 2131165370;
        public static final int at_ic_roulette_remove = 2131165371;
        public static final int at_img_arrow_pad = 2131165372;
        public static final int at_img_key_menu = 2131165373;
        public static final int at_img_key_menu_press = 2131165374;
        public static final int at_img_key_middle_bg = 2131165375;
        public static final int at_img_key_middle_bg_press = 2131165376;
        public static final int at_img_key_round_bg_press = 2131165377;
        public static final int at_img_key_setting = 2131165378;
        public static final int at_img_key_setting_press = 2131165379;
        public static final int at_img_letter_pad = 2131165380;
        public static final int at_img_mouse_left = 2131165381;
        public static final int at_img_mouse_left_press = 2131165382;
        public static final int at_img_mouse_middle = 2131165383;
        public static final int at_img_mouse_middle_press = 2131165384;
        public static final int at_img_mouse_right = 2131165385;
        public static final int at_img_mouse_right_press = 2131165386;
        public static final int at_img_pulley_down = 2131165387;
        public static final int at_img_pulley_down_press = 2131165388;
        public static final int at_img_pulley_up = 2131165389;
        public static final int at_img_pulley_up_press = 2131165390;
        public static final int at_img_rocker_arrow = 2131165391;
        public static final int at_img_rocker_bg = 2131165392;
        public static final int at_img_rocker_cross_default = 2131165393;
        public static final int at_img_rocker_cross_down = 2131165394;
        public static final int at_img_rocker_cross_left = 2131165395;
        public static final int at_img_rocker_cross_left_down = 2131165396;
        public static final int at_img_rocker_cross_left_up = 2131165397;
        public static final int at_img_rocker_cross_right = 2131165398;
        public static final int at_img_rocker_cross_right_down = 2131165399;
        public static final int at_img_rocker_cross_right_up = 2131165400;
        public static final int at_img_rocker_cross_up = 2131165401;
        public static final int at_img_rocker_default = 2131165402;
        public static final int at_img_rocker_l = 2131165403;
        public static final int at_img_rocker_r = 2131165404;
        public static final int at_img_roulette_key = 2131165405;
        public static final int at_rock_wasd_press = 2131165406;
        public static final int at_selector_key_menu = 2131165407;
        public static final int at_selector_key_middle_bg = 2131165408;
        public static final int at_selector_key_round_bg = 2131165409;
        public static final int at_selector_key_setting = 2131165410;
        public static final int at_selector_mouse_left = 2131165411;
        public static final int at_selector_mouse_middle = 2131165412;
        public static final int at_selector_mouse_right = 2131165413;
        public static final int at_selector_pulley_down = 2131165414;
        public static final int at_selector_pulley_up = 2131165415;
        public static final int at_shape_key_label_bg = 2131165416;
        public static final int at_shape_keyboard_select = 2131165417;
        public static final int at_tcg_button_rename_close = 2131165418;
        public static final int at_tcg_dpad_inner_normal = 2131165419;
        public static final int at_tcg_dpad_inner_pressed = 2131165420;
        public static final int at_tcg_dpad_inner_xbox_normal = 2131165421;
        public static final int at_tcg_dpad_inner_xbox_pressed = 2131165422;
        public static final int at_tcg_dpad_outer_updown = 2131165423;
        public static final int at_tcg_dpad_outer_wdsa = 2131165424;
        public static final int at_tcg_dpad_outer_xbox = 2131165425;
        public static final int at_tcg_edit_process_btn = 2131165426;
        public static final int at_tcg_edit_rename = 2131165427;
        public static final int at_tcg_edit_return = 2131165428;
        public static final int at_tcg_gamepad_select_normal = 2131165429;
        public static final int at_tcg_gamepad_select_pressed = 2131165430;
        public static final int at_tcg_gamepad_start_normal = 2131165431;
        public static final int at_tcg_gamepad_start_pressed = 2131165432;
        public static final int at_tcg_kb_en_backspace_hover = 2131165433;
        public static final int at_tcg_kb_en_backspace_normal = 2131165434;
        public static final int at_tcg_kb_en_backspace_selector = 2131165435;
        public static final int at_tcg_kb_game_selector = 2131165436;
        public static final int at_tcg_kb_hover = 2131165437;
        public static final int at_tcg_kb_icon_backspace = 2131165438;
        public static final int at_tcg_kb_icon_game_hover = 2131165439;
        public static final int at_tcg_kb_icon_game_normal = 2131165440;
        public static final int at_tcg_kb_icon_left = 2131165441;
        public static final int at_tcg_kb_icon_left_hover = 2131165442;
        public static final int at_tcg_kb_icon_right = 2131165443;
        public static final int at_tcg_kb_icon_right_hover = 2131165444;
        public static final int at_tcg_kb_left_selector = 2131165445;
        public static final int at_tcg_kb_middlekey_hover = 2131165446;
        public static final int at_tcg_kb_middlekey_normal = 2131165447;
        public static final int at_tcg_kb_middlekey_selector = 2131165448;
        public static final int at_tcg_kb_normal = 2131165449;
        public static final int at_tcg_kb_right_selector = 2131165450;
        public static final int at_tcg_kb_selector = 2131165451;
        public static final int at_tcg_kb_space_hover = 2131165452;
        public static final int at_tcg_kb_space_normal = 2131165453;
        public static final int at_tcg_kb_space_selector = 2131165454;
        public static final int at_tcg_kb_symbol_backspace_hover = 2131165455;
        public static final int at_tcg_kb_symbol_backspace_normal = 2131165456;
        public static final int at_tcg_kb_symbol_backspace_selector = 2131165457;
        public static final int at_tcg_mouse_down_normal = 2131165458;
        public static final int at_tcg_mouse_down_pressed = 2131165459;
        public static final int at_tcg_mouse_left_normal = 2131165460;
        public static final int at_tcg_mouse_left_pressed = 2131165461;
        public static final int at_tcg_mouse_middle_normal = 2131165462;
        public static final int at_tcg_mouse_middle_pressed = 2131165463;
        public static final int at_tcg_mouse_right_normal = 2131165464;
        public static final int at_tcg_mouse_right_pressed = 2131165465;
        public static final int at_tcg_mouse_up_normal = 2131165466;
        public static final int at_tcg_mouse_up_pressed = 2131165467;
        public static final int at_tcg_normal_btn_normal = 2131165468;
        public static final int at_tcg_normal_btn_pressed = 2131165469;
        public static final int at_tcg_ps4_a_normal = 2131165470;
        public static final int at_tcg_ps4_a_pressed = 2131165471;
        public static final int at_tcg_ps4_b_normal = 2131165472;
        public static final int at_tcg_ps4_b_pressed = 2131165473;
        public static final int at_tcg_ps4_x_normal = 2131165474;
        public static final int at_tcg_ps4_x_pressed = 2131165475;
        public static final int at_tcg_ps4_y_normal = 2131165476;
        public static final int at_tcg_ps4_y_pressed = 2131165477;
        public static final int at_tcg_select_xbox_bgview = 2131165478;
        public static final int at_tcg_stick_left_normal = 2131165479;
        public static final int at_tcg_stick_left_pressed = 2131165480;
        public static final int at_tcg_stick_outer_xbox = 2131165481;
        public static final int at_tcg_stick_right_normal = 2131165482;
        public static final int at_tcg_stick_right_pressed = 2131165483;
        public static final int ic_launcher_background = 2131165625;
        public static final int ic_launcher_foreground = 2131165626;

        private drawable() {}
    }

    public static final class id {
        public static final int at_btn_add_combine = 2131230811;
        public static final int at_btn_add_container = 2131230812;
        public static final int at_btn_add_key = 2131230813;
        public static final int at_btn_add_roulette = 2131230814;
        public static final int at_btn_close = 2131230815;
        public static final int at_btn_collapse = 2131230816;
        public static final int at_btn_edit = 2131230817;
        public static final int at_btn_menu = 2131230818;
        public static final int at_btn_save = 2131230819;
        public static final int at_btn_toggle_toolbar = 2131230820;
        public static final int at_combine_key_panel = 2131230821;
        public static final int at_container_edit_panel = 2131230822;
        public static final int at_content_container = 2131230823;
        public static final int at_fl_key_root_container = 2131230824;
        public static final int at_game_controller = 2131230825;
        public static final int at_iv_icon = 2131230826;
        public static final int at_kb_alt_l = 2131230827;
        public static final int at_kb_alt_r = 2131230828;
        public static final int at_kb_ctrl_l = 2131230829;
        public static final int at_kb_ctrl_r = 2131230830;
        public static final int at_kb_shift = 2131230831;
        public static final int at_kb_symbol = 2131230832;
        public static final int at_kb_symbol_2_next = 2131230833;
        public static final int at_kb_symbol_2_previous = 2131230834;
        public static final int at_kb_symbol_2_return = 2131230835;
        public static final int at_kb_symbol_next = 2131230836;
        public static final int at_kb_symbol_previous = 2131230837;
        public static final int at_kb_symbol_return = 2131230838;
        public static final int at_kb_win = 2131230839;
        public static final int at_kb_win_2_next = 2131230840;
        public static final int at_kb_win_2_previous = 2131230841;
        public static final int at_kb_win_2_return = 2131230842;
        public static final int at_kb_win_next = 2131230843;
        public static final int at_kb_win_previous = 2131230844;
        public static final int at_kb_win_return = 2131230845;
        public static final int at_key_picker_panel = 2131230846;
        public static final int at_layout_mask = 2131230847;
        public static final int at_ll_keyboard_base = 2131230848;
        public static final int at_ll_keyboard_symbol = 2131230849;
        public static final int at_ll_keyboard_symbol_2 = 2131230850;
        public static final int at_ll_keyboard_win = 2131230851;
        public static final int at_ll_keyboard_win_2 = 2131230852;
        public static final int at_root_panel = 2131230853;
        public static final int at_roulette_edit_panel = 2131230854;
        public static final int at_seekbar_alpha = 2131230855;
        public static final int at_tab_keyboard = 2131230856;
        public static final int at_tab_mouse = 2131230857;
        public static final int at_toolbar_buttons = 2131230858;
        public static final int at_toolbar_container = 2131230859;
        public static final int at_tv_custom_button = 2131230860;
        public static final int at_tv_label = 2131230861;
        public static final int at_tv_label_br = 2131230862;
        public static final int at_tv_name = 2131230863;
        public static final int at_tv_preview = 2131230864;
        public static final int bottom = 2131230881;
        public static final int center = 2131231131;
        public static final int center_horizontal = 2131231135;
        public static final int center_vertical = 2131231136;
        public static final int end = 2131231241;
        public static final int keyboard = 2131231435;
        public static final int ll_keyboard_toolbar = 2131231564;
        public static final int start = 2131231838;
        public static final int top = 2131231901;
        public static final int view_hide_keyboard = 2131232091;

        private id() {}
    }

    public static final class integer {
        public static final int at_key_at = 2131296259;
        public static final int at_key_capital = 2131296260;
        public static final int at_key_confirm = 2131296261;
        public static final int at_key_delete = 2131296262;
        public static final int at_key_input = 2131296263;
        public static final int at_key_language = 2131296264;
        public static final int at_key_line_feed = 2131296265;
        public static final int at_key_page_down = 2131296266;
        public static final int at_key_point = 2131296267;
        public static final int at_key_point_com = 2131296268;
        public static final int at_key_spacing = 2131296269;
        public static final int at_key_symbol = 2131296270;
        public static final int at_key_symbol_1 = 2131296271;
        public static final int at_key_symbol_10 = 2131296272;
        public static final int at_key_symbol_1018 = 2131296273;
        public static final int at_key_symbol_11 = 2131296274;
        public static final int at_key_symbol_12 = 2131296275;
        public static final int at_key_symbol_13 = 2131296276;
        public static final int at_key_symbol_14 = 2131296277;
        public static final int at_key_symbol_15 = 2131296278;
        public static final int at_key_symbol_16 = 2131296279;
        public static final int at_key_symbol_17 = 2131296280;
        public static final int at_key_symbol_18 = 2131296281;
        public static final int at_key_symbol_19 = 2131296282;
        public static final int at_key_symbol_2 = 2131296283;
        public static final int at_key_symbol_20 = 2131296284;
        public static final int at_key_symbol_2034 = 2131296285;
        public static final int at_key_symbol_2035 = 2131296286;
        public static final int at_key_symbol_2036 = 2131296287;
        public static final int at_key_symbol_2037 = 2131296288;
        public static final int at_key_symbol_21 = 2131296289;
        public static final int at_key_symbol_22 = 2131296290;
        public static final int at_key_symbol_23 = 2131296291;
        public static final int at_key_symbol_24 = 2131296292;
        public static final int at_key_symbol_25 = 2131296293;
        public static final int at_key_symbol_26 = 2131296294;
        public static final int at_key_symbol_27 = 2131296295;
        public static final int at_key_symbol_28 = 2131296296;
        public static final int at_key_symbol_29 = 2131296297;
        public static final int at_key_symbol_3 = 2131296298;
        public static final int at_key_symbol_30 = 2131296299;
        public static final int at_key_symbol_3001 = 2131296300;
        public static final int at_key_symbol_3002 = 2131296301;
        public static final int at_key_symbol_3003 = 2131296302;
        public static final int at_key_symbol_3004 = 2131296303;
        public static final int at_key_symbol_3005 = 2131296304;
        public static final int at_key_symbol_3006 = 2131296305;
        public static final int at_key_symbol_3007 = 2131296306;
        public static final int at_key_symbol_3009 = 2131296307;
        public static final int at_key_symbol_3010 = 2131296308;
        public static final int at_key_symbol_3011 = 2131296309;
        public static final int at_key_symbol_3012 = 2131296310;
        public static final int at_key_symbol_3013 = 2131296311;
        public static final int at_key_symbol_3014 = 2131296312;
        public static final int at_key_symbol_3015 = 2131296313;
        public static final int at_key_symbol_3016 = 2131296314;
        public static final int at_key_symbol_3017 = 2131296315;
        public static final int at_key_symbol_3018 = 2131296316;
        public static final int at_key_symbol_31 = 2131296317;
        public static final int at_key_symbol_32 = 2131296318;
        public static final int at_key_symbol_33 = 2131296319;
        public static final int at_key_symbol_4 = 2131296320;
        public static final int at_key_symbol_5 = 2131296321;
        public static final int at_key_symbol_6 = 2131296322;
        public static final int at_key_symbol_7 = 2131296323;
        public static final int at_key_symbol_8 = 2131296324;
        public static final int at_key_symbol_9 = 2131296325;
        public static final int at_key_symbol_F1 = 2131296326;
        public static final int at_key_symbol_F10 = 2131296327;
        public static final int at_key_symbol_F11 = 2131296328;
        public static final int at_key_symbol_F12 = 2131296329;
        public static final int at_key_symbol_F2 = 2131296330;
        public static final int at_key_symbol_F3 = 2131296331;
        public static final int at_key_symbol_F4 = 2131296332;
        public static final int at_key_symbol_F5 = 2131296333;
        public static final int at_key_symbol_F6 = 2131296334;
        public static final int at_key_symbol_F7 = 2131296335;
        public static final int at_key_symbol_F8 = 2131296336;
        public static final int at_key_symbol_F9 = 2131296337;
        public static final int at_key_symbol_language = 2131296338;
        public static final int at_key_symbol_q = 2131296339;
        public static final int at_key_symbol_return = 2131296340;
        public static final int at_key_symbol_tab = 2131296341;
        public static final int at_key_unknow = 2131296342;
        public static final int at_key_upturning = 2131296343;
        public static final int at_key_win = 2131296344;
        public static final int at_key_win_back = 2131296345;
        public static final int at_key_www_point = 2131296346;

        private integer() {}
    }

    public static final class layout {
        public static final int at_activity_keyboard_edit = 2131427382;
        public static final int at_dl_include_keyboard_base = 2131427383;
        public static final int at_dl_include_keyboard_symbol = 2131427384;
        public static final int at_dl_include_keyboard_symbol_2 = 2131427385;
        public static final int at_dl_include_keyboard_win = 2131427386;
        public static final int at_dl_include_keyboard_win_2 = 2131427387;
        public static final int at_dl_view_text_keyboard = 2131427388;
        public static final int at_keyboard = 2131427389;
        public static final int at_view_combine_key = 2131427390;
        public static final int at_view_container_key = 2131427391;
        public static final int at_view_game_controller = 2131427392;
        public static final int at_view_key = 2131427393;
        public static final int at_view_key_picker_panel = 2131427394;

        private layout() {}
    }

    public static final class mipmap {
        public static final int at_dl_ic_delete = 2131558401;
        public static final int at_dl_ic_win = 2131558402;

        private mipmap() {}
    }

    public static final class string {
        public static final int Error_000001 = 2131755008;
        public static final int Error_000002 = 2131755009;
        public static final int Error_000003 = 2131755010;
        public static final int Error_000004 = 2131755011;
        public static final int Error_000005 = 2131755012;
        public static final int Error_000006 = 2131755013;
        public static final int Error_000008 = 2131755014;
        public static final int Error_201003 = 2131755015;
        public static final int STATUS_CHARGE_FAILED_FORCE_STOP = 2131755016;
        public static final int STATUS_CONNECT_TIME_OUT = 2131755017;
        public static final int STATUS_FINISH_WAIT = 2131755018;
        public static final int STATUS_FIRST_FRAME_TIMEOUT = 2131755019;
        public static final int STATUS_GAME_ERROR = 2131755020;
        public static final int STATUS_INSUFFICIENT_STOP = 2131755021;
        public static final int app_name = 2131755053;
        public static final int at_char123 = 2131755057;
        public static final int at_char_123 = 2131755058;
        public static final int at_char_124 = 2131755059;
        public static final int at_char_125 = 2131755060;
        public static final int at_char_126 = 2131755061;
        public static final int at_char_300 = 2131755062;
        public static final int at_char_33 = 2131755063;
        public static final int at_char_34 = 2131755064;
        public static final int at_char_35 = 2131755065;
        public static final int at_char_36 = 2131755066;
        public static final int at_char_37 = 2131755067;
        public static final int at_char_38 = 2131755068;
        public static final int at_char_39 = 2131755069;
        public static final int at_char_40 = 2131755070;
        public static final int at_char_41 = 2131755071;
        public static final int at_char_42 = 2131755072;
        public static final int at_char_43 = 2131755073;
        public static final int at_char_44 = 2131755074;
        public static final int at_char_45 = 2131755075;
        public static final int at_char_46 = 2131755076;
        public static final int at_char_47 = 2131755077;
        public static final int at_char_58 = 2131755078;
        public static final int at_char_59 = 2131755079;
        public static final int at_char_60 = 2131755080;
        public static final int at_char_61 = 2131755081;
        public static final int at_char_62 = 2131755082;
        public static final int at_char_63 = 2131755083;
        public static final int at_char_64 = 2131755084;
        public static final int at_char_91 = 2131755085;
        public static final int at_char_92 = 2131755086;
        public static final int at_char_93 = 2131755087;
        public static final int at_char_94 = 2131755088;
        public static final int at_char_95 = 2131755089;
        public static final int at_char_96 = 2131755090;
        public static final int at_char_abc = 2131755091;
        public static final int at_char_bigPoint = 2131755092;
        public static final int at_char_pound = 2131755093;
        public static final int at_char_renmingbi = 2131755094;
        public static final int at_dl_key_capital = 2131755095;
        public static final int at_dl_key_confirm = 2131755096;
        public static final int at_dl_key_language = 2131755097;
        public static final int at_dl_key_line_feed = 2131755098;
        public static final int at_dl_key_lower_case = 2131755099;
        public static final int at_dl_key_page_down = 2131755100;
        public static final int at_dl_key_return = 2131755101;
        public static final int at_dl_key_spacing = 2131755102;
        public static final int at_dl_key_upturning = 2131755103;
        public static final int at_edit_add_combine = 2131755104;
        public static final int at_edit_add_container = 2131755105;
        public static final int at_edit_add_key = 2131755106;
        public static final int at_edit_add_roulette = 2131755107;
        public static final int at_edit_close = 2131755108;
        public static final int at_edit_collapse = 2131755109;
        public static final int at_edit_container_hint = 2131755110;
        public static final int at_edit_container_save = 2131755111;
        public static final int at_edit_edit = 2131755112;
        public static final int at_edit_key_click = 2131755113;
        public static final int at_edit_key_delete = 2131755114;
        public static final int at_edit_key_interaction = 2131755115;
        public static final int at_edit_key_long_press = 2131755116;
        public static final int at_edit_key_name = 2131755117;
        public static final int at_edit_key_opacity = 2131755118;
        public static final int at_edit_key_save = 2131755119;
        public static final int at_edit_key_setting = 2131755120;
        public static final int at_edit_key_size = 2131755121;
        public static final int at_edit_menu = 2131755122;
        public static final int at_edit_menu_delete = 2131755123;
        public static final int at_edit_menu_restore = 2131755124;
        public static final int at_edit_roulette_hint = 2131755125;
        public static final int at_edit_roulette_save = 2131755126;
        public static final int at_edit_save = 2131755127;
        public static final int at_edit_tab_keyboard = 2131755128;
        public static final int at_edit_tab_mouse = 2131755129;
        public static final int at_edit_toggle_toolbar = 2131755130;
        public static final int at_keyboardview_keycode_alt = 2131755131;
        public static final int at_keyboardview_keycode_cancel = 2131755132;
        public static final int at_keyboardview_keycode_delete = 2131755133;
        public static final int at_keyboardview_keycode_done = 2131755134;
        public static final int at_keyboardview_keycode_enter = 2131755135;
        public static final int at_keyboardview_keycode_mode_change = 2131755136;
        public static final int at_keyboardview_keycode_shift = 2131755137;
        public static final int at_strsign1 = 2131755138;
        public static final int at_strsign2 = 2131755139;
        public static final int click_window_screen = 2131755171;
        public static final int error_usb_prohibited = 2131755199;

        private string() {}
    }

    public static final class style {
        public static final int at_KBBase = 2131821676;
        public static final int at_LLKeyboardBaseRowContainer = 2131821677;
        public static final int at_privilio_virtual_dialog = 2131821678;

        private style() {}
    }

    public static final class styleable {
        public static final int[] at_CustomRadiusImageView = new int[]{
                2130903118,
                2130903119,
                2130903120,
                2130903121,
                2130903122
        };
        public static final int at_CustomRadiusImageView_at_leftBottomRadius = 0;
        public static final int at_CustomRadiusImageView_at_leftTopRadius = 1;
        public static final int at_CustomRadiusImageView_at_radius = 2;
        public static final int at_CustomRadiusImageView_at_rightBottomRadius = 3;
        public static final int at_CustomRadiusImageView_at_rightTopRadius = 4;
        public static final int[] at_DLKeyboard = new int[]{
                2130903102
        };
        public static final int at_DLKeyboard_at_dl_keyboard_code = 0;
        public static final int[] at_DrawableTextView = new int[]{
                2130903103,
                2130903104,
                2130903105,
                2130903107,
                2130903108,
                2130903109,
                2130903110,
                2130903111,
                2130903112,
                2130903113,
                2130903114,
                2130903115,
                2130903116
        };
        public static final int at_DrawableTextView_at_drawableBottom = 0;
        public static final int at_DrawableTextView_at_drawableBottomHeight = 1;
        public static final int at_DrawableTextView_at_drawableBottomWidth = 2;
        public static final int at_DrawableTextView_at_drawableLeft = 3;
        public static final int at_DrawableTextView_at_drawableLeftHeight = 4;
        public static final int at_DrawableTextView_at_drawableLeftWidth = 5;
        public static final int at_DrawableTextView_at_drawableRight = 6;
        public static final int at_DrawableTextView_at_drawableRightHeight = 7;
        public static final int at_DrawableTextView_at_drawableRightWidth = 8;
        public static final int at_DrawableTextView_at_drawableSize = 9;
        public static final int at_DrawableTextView_at_drawableTop = 10;
        public static final int at_DrawableTextView_at_drawableTopHeight = 11;
        public static final int at_DrawableTextView_at_drawableTopWidth = 12;
        public static final int[] at_KeyboardViewInternal = new int[]{
                2130903134,
                2130903139,
                2130903140,
                2130903141,
                2130903142,
                2130903143,
                2130903146,
                2130903147,
                2130903150,
                2130903152,
                2130903153,
                2130903154
        };
        public static final int at_KeyboardViewInternal_at_tcg_keyBackground = 0;
        public static final int at_KeyboardViewInternal_at_tcg_keyPreviewHeight = 1;
        public static final int at_KeyboardViewInternal_at_tcg_keyPreviewLayout = 2;
        public static final int at_KeyboardViewInternal_at_tcg_keyPreviewOffset = 3;
        public static final int at_KeyboardViewInternal_at_tcg_keyTextColor = 4;
        public static final int at_KeyboardViewInternal_at_tcg_keyTextSize = 5;
        public static final int at_KeyboardViewInternal_at_tcg_keyboardViewStyle = 6;
        public static final int at_KeyboardViewInternal_at_tcg_labelTextSize = 7;
        public static final int at_KeyboardViewInternal_at_tcg_popupLayout = 8;
        public static final int at_KeyboardViewInternal_at_tcg_shadowColor = 9;
        public static final int at_KeyboardViewInternal_at_tcg_shadowRadius = 10;
        public static final int at_KeyboardViewInternal_at_tcg_verticalCorrection = 11;
        public static final int[] at_RockerView = new int[]{
                2130903123,
                2130903124,
                2130903125,
                2130903126
        };
        public static final int at_RockerView_at_rockerArrow = 0;
        public static final int at_RockerView_at_rockerBackground = 1;
        public static final int at_RockerView_at_rockerRadius = 2;
        public static final int at_RockerView_at_rockerScr = 3;
        public static final int[] at_TcgKeyboard = new int[]{
                2130903129,
                2130903136,
                2130903144,
                2130903155
        };
        public static final int at_TcgKeyboard_at_tcg_horizontalGap = 0;
        public static final int at_TcgKeyboard_at_tcg_keyHeight = 1;
        public static final int at_TcgKeyboard_at_tcg_keyWidth = 2;
        public static final int at_TcgKeyboard_at_tcg_verticalGap = 3;
        public static final int[] at_TcgTheme = new int[]{
                2130903127
        };
        public static final int at_TcgTheme_at_tcg_backgroundDimAmount = 0;
        public static final int[] at_Tcg_Keyboard_Key = new int[]{
                2130903117,
                2130903128,
                2130903130,
                2130903131,
                2130903132,
                2130903133,
                2130903135,
                2130903137,
                2130903138,
                2130903145,
                2130903148,
                2130903149
        };
        public static final int at_Tcg_Keyboard_Key_at_keyIcon = 0;
        public static final int at_Tcg_Keyboard_Key_at_tcg_codes = 1;
        public static final int at_Tcg_Keyboard_Key_at_tcg_iconPreview = 2;
        public static final int at_Tcg_Keyboard_Key_at_tcg_isModifier = 3;
        public static final int at_Tcg_Keyboard_Key_at_tcg_isRepeatable = 4;
        public static final int at_Tcg_Keyboard_Key_at_tcg_isSticky = 5;
        public static final int at_Tcg_Keyboard_Key_at_tcg_keyEdgeFlags = 6;
        public static final int at_Tcg_Keyboard_Key_at_tcg_keyLabel = 7;
        public static final int at_Tcg_Keyboard_Key_at_tcg_keyOutputText = 8;
        public static final int at_Tcg_Keyboard_Key_at_tcg_keyboardMode = 9;
        public static final int at_Tcg_Keyboard_Key_at_tcg_popupCharacters = 10;
        public static final int at_Tcg_Keyboard_Key_at_tcg_popupKeyboard = 11;
        public static final int[] at_Tcg_Keyboard_Row = new int[]{
                2130903145,
                2130903151
        };
        public static final int at_Tcg_Keyboard_Row_at_tcg_keyboardMode = 0;
        public static final int at_Tcg_Keyboard_Row_at_tcg_rowEdgeFlags = 1;
        public static final int[] at_TextBanner = new int[]{
                2130903156,
                2130903157,
                2130903158
        };
        public static final int at_TextBanner_at_textColor = 0;
        public static final int at_TextBanner_at_textGravity = 1;
        public static final int at_TextBanner_at_textSize = 2;

        private styleable() {}
    }

    public static final class xml {
        public static final int accessibility_service_config = 2131951616;
        public static final int at_keyboard_en = 2131951617;
        public static final int at_keyboard_en_cap = 2131951618;
        public static final int at_keyboard_symbol = 2131951619;
        public static final int backup_rules = 2131951620;

        private xml() {}
    }
}
