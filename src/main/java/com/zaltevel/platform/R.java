package com.zaltevel.platform;

public final class R {
    public static final class anim {
        public static final int htp_left_in = 2130968576;
        public static final int htp_left_out = 2130968577;
        public static final int htp_pay_popup_enter = 2130968578;
        public static final int htp_pay_popup_exit = 2130968579;
        public static final int htp_right_in = 2130968580;
        public static final int htp_right_out = 2130968581;
    }
    
    public static final class array {
        public static final int pay_value_array = 2131492864;
    }
    
    public static final class attr {
        public static final int adSize = 2130771991;
        public static final int adSizes = 2130771992;
        public static final int adUnitId = 2130771993;
        public static final int ambientEnabled = 2130772016;
        public static final int appTheme = 2130772017;
        public static final int buttonBarButtonStyle = 2130772034;
        public static final int buttonBarStyle = 2130772033;
        public static final int buttonSize = 2130771994;
        public static final int buyButtonAppearance = 2130772024;
        public static final int buyButtonHeight = 2130772021;
        public static final int buyButtonText = 2130772023;
        public static final int buyButtonWidth = 2130772022;
        public static final int cameraBearing = 2130772001;
        public static final int cameraTargetLat = 2130772002;
        public static final int cameraTargetLng = 2130772003;
        public static final int cameraTilt = 2130772004;
        public static final int cameraZoom = 2130772005;
        public static final int circleCrop = 2130771999;
        public static final int colorScheme = 2130771995;
        public static final int environment = 2130772018;
        public static final int fragmentMode = 2130772020;
        public static final int fragmentStyle = 2130772019;
        public static final int imageAspectRatio = 2130771998;
        public static final int imageAspectRatioAdjust = 2130771997;
        public static final int liteMode = 2130772006;
        public static final int mapType = 2130772000;
        public static final int maskedWalletDetailsBackground = 2130772027;
        public static final int maskedWalletDetailsButtonBackground = 2130772029;
        public static final int maskedWalletDetailsButtonTextAppearance = 2130772028;
        public static final int maskedWalletDetailsHeaderTextAppearance = 2130772026;
        public static final int maskedWalletDetailsLogoImageType = 2130772031;
        public static final int maskedWalletDetailsLogoTextColor = 2130772030;
        public static final int maskedWalletDetailsTextAppearance = 2130772025;
        public static final int scopeUris = 2130771996;
        public static final int uiCompass = 2130772007;
        public static final int uiMapToolbar = 2130772015;
        public static final int uiRotateGestures = 2130772008;
        public static final int uiScrollGestures = 2130772009;
        public static final int uiTiltGestures = 2130772010;
        public static final int uiZoomControls = 2130772011;
        public static final int uiZoomGestures = 2130772012;
        public static final int useViewLifecycle = 2130772013;
        public static final int windowTransitionStyle = 2130772032;
        public static final int zOrderOnTop = 2130772014;
    }
    
    public static final class color {
        public static final int AppBackgroundColor = 2131165226;
        public static final int BgColor = 2131165233;
        public static final int PopViewDividerColor;
        public static final int TextColorBlack = 2131165228;
        public static final int TextColorBlue = 2131165230;
        public static final int TextColorGray = 2131165231;
        public static final int TextColorHint = 2131165227;
        public static final int TextColorRed = 2131165232;
        public static final int TextColorWhite = 2131165229;
        public static final int black_overlay = 2131165225;
        public static final int common_action_bar_splitter = 2131165203;
        public static final int common_google_signin_btn_text_dark = 2131165235;
        public static final int common_google_signin_btn_text_dark_default = 2131165204;
        public static final int common_google_signin_btn_text_dark_disabled = 2131165206;
        public static final int common_google_signin_btn_text_dark_focused = 2131165207;
        public static final int common_google_signin_btn_text_dark_pressed = 2131165205;
        public static final int common_google_signin_btn_text_light = 2131165236;
        public static final int common_google_signin_btn_text_light_default = 2131165208;
        public static final int common_google_signin_btn_text_light_disabled = 2131165210;
        public static final int common_google_signin_btn_text_light_focused = 2131165211;
        public static final int common_google_signin_btn_text_light_pressed = 2131165209;
        public static final int common_plus_signin_btn_text_dark = 2131165237;
        public static final int common_plus_signin_btn_text_dark_default = 2131165195;
        public static final int common_plus_signin_btn_text_dark_disabled = 2131165197;
        public static final int common_plus_signin_btn_text_dark_focused = 2131165198;
        public static final int common_plus_signin_btn_text_dark_pressed = 2131165196;
        public static final int common_plus_signin_btn_text_light = 2131165238;
        public static final int common_plus_signin_btn_text_light_default = 2131165199;
        public static final int common_plus_signin_btn_text_light_disabled = 2131165201;
        public static final int common_plus_signin_btn_text_light_focused = 2131165202;
        public static final int common_plus_signin_btn_text_light_pressed = 2131165200;
        public static final int htp_blue_btn_selector = 2131165239;
        public static final int htp_green_btn_selector = 2131165240;
        public static final int htp_red_btn_selector = 2131165241;
        public static final int wallet_bright_foreground_disabled_holo_light = 2131165217;
        public static final int wallet_bright_foreground_holo_dark = 2131165212;
        public static final int wallet_bright_foreground_holo_light = 2131165218;
        public static final int wallet_dim_foreground_disabled_holo_dark = 2131165214;
        public static final int wallet_dim_foreground_holo_dark = 2131165213;
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131165216;
        public static final int wallet_dim_foreground_inverse_holo_dark = 2131165215;
        public static final int wallet_highlighted_text_holo_dark = 2131165222;
        public static final int wallet_highlighted_text_holo_light = 2131165221;
        public static final int wallet_hint_foreground_holo_dark = 2131165220;
        public static final int wallet_hint_foreground_holo_light = 2131165219;
        public static final int wallet_holo_blue_light = 2131165223;
        public static final int wallet_link_text_light = 2131165224;
        public static final int wallet_primary_text_holo_light = 2131165242;
        public static final int wallet_secondary_text_holo_dark = 2131165243;
        
        static {
            PopViewDividerColor = 2131165234;
        }
    }
    
    public static final class drawable {
        public static final int cast_ic_notification_0 = 2130837505;
        public static final int cast_ic_notification_1 = 2130837506;
        public static final int cast_ic_notification_2 = 2130837507;
        public static final int cast_ic_notification_connecting = 2130837508;
        public static final int cast_ic_notification_on = 2130837509;
        public static final int common_full_open_on_phone = 2130837557;
        public static final int common_google_signin_btn_icon_dark = 2130837558;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837559;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837560;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837561;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837562;
        public static final int common_google_signin_btn_icon_light = 2130837563;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837564;
        public static final int common_google_signin_btn_icon_light_focused = 2130837565;
        public static final int common_google_signin_btn_icon_light_normal = 2130837566;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837567;
        public static final int common_google_signin_btn_text_dark = 2130837568;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837569;
        public static final int common_google_signin_btn_text_dark_focused = 2130837570;
        public static final int common_google_signin_btn_text_dark_normal = 2130837571;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837572;
        public static final int common_google_signin_btn_text_light = 2130837573;
        public static final int common_google_signin_btn_text_light_disabled = 2130837574;
        public static final int common_google_signin_btn_text_light_focused = 2130837575;
        public static final int common_google_signin_btn_text_light_normal = 2130837576;
        public static final int common_google_signin_btn_text_light_pressed = 2130837577;
        public static final int common_ic_googleplayservices = 2130837578;
        public static final int common_plus_signin_btn_icon_dark = 2130837579;
        public static final int common_plus_signin_btn_icon_dark_disabled = 2130837580;
        public static final int common_plus_signin_btn_icon_dark_focused = 2130837581;
        public static final int common_plus_signin_btn_icon_dark_normal = 2130837582;
        public static final int common_plus_signin_btn_icon_dark_pressed = 2130837583;
        public static final int common_plus_signin_btn_icon_light = 2130837584;
        public static final int common_plus_signin_btn_icon_light_disabled = 2130837585;
        public static final int common_plus_signin_btn_icon_light_focused = 2130837586;
        public static final int common_plus_signin_btn_icon_light_normal = 2130837587;
        public static final int common_plus_signin_btn_icon_light_pressed = 2130837588;
        public static final int common_plus_signin_btn_text_dark = 2130837589;
        public static final int common_plus_signin_btn_text_dark_disabled = 2130837590;
        public static final int common_plus_signin_btn_text_dark_focused = 2130837591;
        public static final int common_plus_signin_btn_text_dark_normal = 2130837592;
        public static final int common_plus_signin_btn_text_dark_pressed = 2130837593;
        public static final int common_plus_signin_btn_text_light = 2130837594;
        public static final int common_plus_signin_btn_text_light_disabled = 2130837595;
        public static final int common_plus_signin_btn_text_light_focused = 2130837596;
        public static final int common_plus_signin_btn_text_light_normal = 2130837597;
        public static final int common_plus_signin_btn_text_light_pressed = 2130837598;
        public static final int data = 2130837599;
        public static final int htp_arrow = 2130837600;
        public static final int htp_blue_btn_bg_click = 2130837601;
        public static final int htp_btn_click = 2130837602;
        public static final int htp_btn_normal = 2130837603;
        public static final int htp_del_acount = 2130837604;
        public static final int htp_green_btn_bg_click = 2130837605;
        public static final int htp_info = 2130837606;
        public static final int htp_input_bg = 2130837607;
        public static final int htp_layout_bg = 2130837608;
        public static final int htp_logo = 2130837609;
        public static final int htp_pay_alipay_icon = 2130837610;
        public static final int htp_pay_btn_back = 2130837611;
        public static final int htp_pay_zaltevel_icon = 2130837612;
        public static final int htp_pay_mo9_icon = 2130837613;
        public static final int htp_pay_mycard_icon = 2130837614;
        public static final int htp_pay_paypal_icon = 2130837615;
        public static final int htp_pay_unionpay_icon = 2130837616;
        public static final int htp_pay_weixin_icon = 2130837617;
        public static final int htp_pay_yeepay_cha = 2130837618;
        public static final int htp_pay_yeepay_cha_selected = 2130837619;
        public static final int htp_pay_yeepay_chl = 2130837620;
        public static final int htp_pay_yeepay_chl_selected = 2130837621;
        public static final int htp_pay_yeepay_chu = 2130837622;
        public static final int htp_pay_yeepay_chu_selected = 2130837623;
        public static final int htp_pay_yeepay_icon = 2130837624;
        public static final int htp_popview_bg = 2130837625;
        public static final int htp_public_back_click = 2130837626;
        public static final int htp_public_back_normal = 2130837627;
        public static final int htp_public_text_bg = 2130837628;
        public static final int htp_red_btn_bg_click = 2130837629;
        public static final int htp_splitline = 2130837630;
        public static final int htp_table_bg = 2130837631;
        public static final int htp_title_bg = 2130837632;
        public static final int ic_launcher = 2130837633;
        public static final int ic_plusone_medium_off_client = 2130837634;
        public static final int ic_plusone_small_off_client = 2130837635;
        public static final int ic_plusone_standard_off_client = 2130837636;
        public static final int ic_plusone_tall_off_client = 2130837637;
        public static final int powered_by_google_dark = 2130837638;
        public static final int powered_by_google_light = 2130837639;
    }
    
    public static final class id {
        public static final int TextView01 = 2131361937;
        public static final int TextView02 = 2131361935;
        public static final int adjust_height = 2131361810;
        public static final int adjust_width = 2131361811;
        public static final int android_pay = 2131361842;
        public static final int android_pay_dark = 2131361833;
        public static final int android_pay_light = 2131361834;
        public static final int android_pay_light_with_border = 2131361835;
        public static final int auto = 2131361807;
        public static final int book_now = 2131361826;
        public static final int btn_card_money;
        public static final int btn_channel_icon;
        public static final int btn_mycard_bank;
        public static final int btn_mycard_cancel;
        public static final int btn_mycard_money;
        public static final int btn_mycard_ok;
        public static final int btn_pay_left;
        public static final int btn_pay_left_portrait;
        public static final int btn_pay_next;
        public static final int btn_pay_next_portrait;
        public static final int btn_pay_right;
        public static final int btn_pay_right_portrait;
        public static final int btn_yeepay_CHA;
        public static final int btn_yeepay_CHL;
        public static final int btn_yeepay_CHU;
        public static final int btn_yeepay_cancel;
        public static final int btn_yeepay_ok;
        public static final int buyButton = 2131361822;
        public static final int buy_now = 2131361827;
        public static final int buy_with = 2131361828;
        public static final int buy_with_google = 2131361829;
        public static final int cancel_btn;
        public static final int cast_notification_id = 2131361792;
        public static final int classic = 2131361836;
        public static final int dark = 2131361808;
        public static final int delete;
        public static final int donate_with = 2131361830;
        public static final int donate_with_google = 2131361831;
        public static final int first_login_google_login_btn;
        public static final int google_wallet_classic = 2131361837;
        public static final int google_wallet_grayscale = 2131361838;
        public static final int google_wallet_monochrome = 2131361839;
        public static final int grayscale = 2131361840;
        public static final int holo_dark = 2131361816;
        public static final int holo_light = 2131361817;
        public static final int htp_webview;
        public static final int htppbtn_alipay;
        public static final int htppbtn_alipay_portrait;
        public static final int htppbtn_zaltevel;
        public static final int htppbtn_zaltevel_portrait;
        public static final int htppbtn_mo9;
        public static final int htppbtn_mo9_portrait;
        public static final int htppbtn_mycard;
        public static final int htppbtn_mycard_koudian;
        public static final int htppbtn_mycard_koudian_portrait;
        public static final int htppbtn_mycard_portrait;
        public static final int htppbtn_mycard_timecard;
        public static final int htppbtn_mycard_timecard_portrait;
        public static final int htppbtn_paypal;
        public static final int htppbtn_paypal_portrait;
        public static final int htppbtn_unionpay;
        public static final int htppbtn_unionpay_portrait;
        public static final int htppbtn_weixinpay;
        public static final int htppbtn_weixinpay_portrait;
        public static final int htppbtn_yeepay;
        public static final int htppbtn_yeepay_portrait;
        public static final int hybrid = 2131361813;
        public static final int icon_only = 2131361805;
        public static final int imageView1 = 2131361871;
        public static final int inner_layout = 2131361870;
        public static final int light = 2131361809;
        public static final int login_account_et;
        public static final int login_accountedit_bg = 2131361881;
        public static final int login_arrow_btn;
        public static final int login_changepwd_btn;
        public static final int login_google_login_btn;
        public static final int login_login_btn;
        public static final int login_password_et;
        public static final int login_register_btn;
        public static final int login_register_login_btn;
        public static final int login_username_et;
        public static final int logo_only = 2131361832;
        public static final int match_parent = 2131361824;
        public static final int monochrome = 2131361841;
        public static final int new_pwd_et;
        public static final int none = 2131361812;
        public static final int normal = 2131361794;
        public static final int ok_btn;
        public static final int old_pwd_et;
        public static final int production = 2131361818;
        public static final int register_back_btn;
        public static final int register_login_btn;
        public static final int sandbox = 2131361819;
        public static final int satellite = 2131361814;
        public static final int selectionDetails = 2131361823;
        public static final int slide = 2131361843;
        public static final int standard = 2131361798;
        public static final int strict_sandbox = 2131361820;
        public static final int terrain = 2131361815;
        public static final int test = 2131361821;
        public static final int textView1 = 2131361896;
        public static final int textview;
        public static final int txt_card_no;
        public static final int txt_card_pwd;
        public static final int txt_channel_title;
        public static final int txt_pay_note = 2131361872;
        public static final int txt_pay_note_portrait = 2131361927;
        public static final int txt_pay_tel = 2131361908;
        public static final int txt_pay_tel_portrait = 2131361926;
        public static final int txt_product_amount;
        public static final int txt_product_amount_portrait;
        public static final int txt_product_description;
        public static final int txt_product_description_portrait;
        public static final int txt_product_name;
        public static final int txt_product_name_portrait;
        public static final int txt_title = 2131361891;
        public static final int txt_title_portrait = 2131361910;
        public static final int txt_version_first_login;
        public static final int txt_version_login;
        public static final int username_et;
        public static final int wide = 2131361806;
        public static final int wrap_content = 2131361825;
        
        static {
            btn_card_money = 2131361946;
            btn_channel_icon = 2131361933;
            btn_mycard_bank = 2131361936;
            btn_mycard_cancel = 2131361940;
            btn_mycard_money = 2131361938;
            btn_mycard_ok = 2131361939;
            btn_pay_left = 2131361890;
            btn_pay_left_portrait = 2131361909;
            btn_pay_next = 2131361907;
            btn_pay_next_portrait = 2131361925;
            btn_pay_right = 2131361892;
            btn_pay_right_portrait = 2131361911;
            btn_yeepay_CHA = 2131361943;
            btn_yeepay_CHL = 2131361941;
            btn_yeepay_CHU = 2131361942;
            btn_yeepay_cancel = 2131361948;
            btn_yeepay_ok = 2131361947;
            cancel_btn = 2131361889;
            delete = 2131361931;
            first_login_google_login_btn = 2131361879;
            htp_webview = 2131361949;
            htppbtn_alipay = 2131361897;
            htppbtn_alipay_portrait = 2131361915;
            htppbtn_zaltevel = 2131361902;
            htppbtn_zaltevel_portrait = 2131361920;
            htppbtn_mo9 = 2131361899;
            htppbtn_mo9_portrait = 2131361917;
            htppbtn_mycard = 2131361903;
            htppbtn_mycard_koudian = 2131361906;
            htppbtn_mycard_koudian_portrait = 2131361924;
            htppbtn_mycard_portrait = 2131361921;
            htppbtn_mycard_timecard = 2131361905;
            htppbtn_mycard_timecard_portrait = 2131361923;
            htppbtn_paypal = 2131361904;
            htppbtn_paypal_portrait = 2131361922;
            htppbtn_unionpay = 2131361898;
            htppbtn_unionpay_portrait = 2131361916;
            htppbtn_weixinpay = 2131361901;
            htppbtn_weixinpay_portrait = 2131361919;
            htppbtn_yeepay = 2131361900;
            htppbtn_yeepay_portrait = 2131361918;
            login_account_et = 2131361874;
            login_arrow_btn = 2131361882;
            login_changepwd_btn = 2131361883;
            login_google_login_btn = 2131361884;
            login_login_btn = 2131361877;
            login_password_et = 2131361875;
            login_register_btn = 2131361878;
            login_register_login_btn = 2131361876;
            login_username_et = 2131361928;
            new_pwd_et = 2131361887;
            ok_btn = 2131361888;
            old_pwd_et = 2131361886;
            register_back_btn = 2131361930;
            register_login_btn = 2131361929;
            textview = 2131361932;
            txt_card_no = 2131361944;
            txt_card_pwd = 2131361945;
            txt_channel_title = 2131361934;
            txt_product_amount = 2131361895;
            txt_product_amount_portrait = 2131361914;
            txt_product_description = 2131361894;
            txt_product_description_portrait = 2131361913;
            txt_product_name = 2131361893;
            txt_product_name_portrait = 2131361912;
            txt_version_first_login = 2131361873;
            txt_version_login = 2131361880;
            username_et = 2131361885;
        }
    }
    
    public static final class integer {
        public static final int google_play_services_version = 2131427328;
    }
    
    public static final class layout {
        public static final int htp_activity_first_login;
        public static final int htp_activity_login;
        public static final int htp_activity_modify_password;
        public static final int htp_activity_pay;
        public static final int htp_activity_pay_portrait;
        public static final int htp_activity_register;
        public static final int htp_dropdown_item;
        public static final int htp_pay_channel_button;
        public static final int htp_pay_linearlayout = 2130903063;
        public static final int htp_pay_view_mycard;
        public static final int htp_pay_view_yeepay;
        public static final int htp_pay_webview;
        
        static {
            htp_pay_view_yeepay = 2130903065;
            htp_pay_webview = 2130903066;
            htp_pay_view_mycard = 2130903064;
            htp_pay_channel_button = 2130903062;
            htp_dropdown_item = 2130903061;
            htp_activity_pay_portrait = 2130903059;
            htp_activity_pay = 2130903058;
            htp_activity_login = 2130903056;
            htp_activity_first_login = 2130903055;
            htp_activity_register = 2130903060;
            htp_activity_modify_password = 2130903057;
        }
    }
    
    public static final class raw {
        public static final int gtm_analytics = 2131034112;
    }
    
    public static final class string {
        public static final int Cancel = 2131230808;
        public static final int OK = 2131230807;
        public static final int acc_cannot_null = 2131230836;
        public static final int acc_character_num = 2131230838;
        public static final int acc_head_character = 2131230837;
        public static final int acc_length_limit = 2131230839;
        public static final int accept = 2131230751;
        public static final int account = 2131230883;
        public static final int account_cannot_null = 2131230799;
        public static final int account_register = 2131230881;
        public static final int account_shouldbe_filledin = 2131230793;
        public static final int alipay = 2131230816;
        public static final int alipay_callback = 2131230864;
        public static final int amount = 2131230901;
        public static final int analysis_error = 2131230862;
        public static final int app_name = 2131230903;
        public static final int auth_google_play_services_client_facebook_display_name = 2131230756;
        public static final int auth_google_play_services_client_google_display_name = 2131230755;
        public static final int back = 2131230889;
        public static final int cannot_pay_before_login = 2131230842;
        public static final int cardID = 2131230898;
        public static final int card_num_cannot_null = 2131230834;
        public static final int card_pwd_cannot_null = 2131230835;
        public static final int cast_notification_connected_message = 2131230760;
        public static final int cast_notification_connecting_message = 2131230759;
        public static final int cast_notification_disconnect = 2131230761;
        public static final int ccmc = 2131230850;
        public static final int choose_card_amount = 2131230833;
        public static final int choose_pay_way = 2131230823;
        public static final int common_android_wear_notification_needs_update_text = 2131230764;
        public static final int common_android_wear_update_text = 2131230777;
        public static final int common_android_wear_update_title = 2131230775;
        public static final int common_google_play_services_api_unavailable_text = 2131230789;
        public static final int common_google_play_services_enable_button = 2131230773;
        public static final int common_google_play_services_enable_text = 2131230772;
        public static final int common_google_play_services_enable_title = 2131230771;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131230766;
        public static final int common_google_play_services_install_button = 2131230770;
        public static final int common_google_play_services_install_text_phone = 2131230768;
        public static final int common_google_play_services_install_text_tablet = 2131230769;
        public static final int common_google_play_services_install_title = 2131230767;
        public static final int common_google_play_services_invalid_account_text = 2131230783;
        public static final int common_google_play_services_invalid_account_title = 2131230782;
        public static final int common_google_play_services_needs_enabling_title = 2131230765;
        public static final int common_google_play_services_network_error_text = 2131230781;
        public static final int common_google_play_services_network_error_title = 2131230780;
        public static final int common_google_play_services_notification_needs_update_title = 2131230763;
        public static final int common_google_play_services_notification_ticker = 2131230762;
        public static final int common_google_play_services_sign_in_failed_text = 2131230791;
        public static final int common_google_play_services_sign_in_failed_title = 2131230790;
        public static final int common_google_play_services_unknown_issue = 2131230784;
        public static final int common_google_play_services_unsupported_text = 2131230786;
        public static final int common_google_play_services_unsupported_title = 2131230785;
        public static final int common_google_play_services_update_button = 2131230787;
        public static final int common_google_play_services_update_text = 2131230776;
        public static final int common_google_play_services_update_title = 2131230774;
        public static final int common_google_play_services_updating_text = 2131230779;
        public static final int common_google_play_services_updating_title = 2131230778;
        public static final int common_open_on_phone = 2131230788;
        public static final int common_signin_button_text = 2131230757;
        public static final int common_signin_button_text_long = 2131230758;
        public static final int create_calendar_message = 2131230754;
        public static final int create_calendar_title = 2131230753;
        public static final int database_error = 2131230798;
        public static final int decline = 2131230752;
        public static final int del_account_failed = 2131230809;
        public static final int del_account_success = 2131230810;
        public static final int device_id_context_null = 2131230854;
        public static final int dummy_button = 2131230904;
        public static final int dummy_content = 2131230905;
        public static final int egame = 2131230852;
        public static final int ensure = 2131230888;
        public static final int game_register_photo = 2131230855;
        public static final int get_request_listener_null = 2131230870;
        public static final int get_url_null = 2131230868;
        public static final int zaltevelB = 2131230827;
        public static final int htpay = 2131230821;
        public static final int htpay_center = 2131230890;
        public static final int if_confirm_pay = 2131230811;
        public static final int init_context_null = 2131230849;
        public static final int init_fail = 2131230847;
        public static final int init_pay_failed = 2131230845;
        public static final int inspection_result = 2131230865;
        public static final int is_logining = 2131230801;
        public static final int login = 2131230875;
        public static final int login_cancel = 2131230857;
        public static final int login_game = 2131230880;
        public static final int logining_after_registering = 2131230802;
        public static final int network_error = 2131230846;
        public static final int new_pwd = 2131230885;
        public static final int next_step = 2131230822;
        public static final int not_login = 2131230856;
        public static final int old_pwd = 2131230884;
        public static final int oneclick_register_login = 2131230882;
        public static final int order_is_requesting = 2131230867;
        public static final int parsStringToMap_error = 2131230848;
        public static final int pay_after_playing = 2131230818;
        public static final int pay_amount = 2131230815;
        public static final int pay_cancel = 2131230858;
        public static final int pay_channel_null = 2131230866;
        public static final int pay_fail = 2131230859;
        public static final int pay_failed = 2131230828;
        public static final int pay_info_error = 2131230860;
        public static final int pay_info_identifying = 2131230861;
        public static final int pay_info_null = 2131230843;
        public static final int pay_initing = 2131230844;
        public static final int pay_money = 2131230893;
        public static final int pay_success = 2131230829;
        public static final int please_choose_pay_way = 2131230894;
        public static final int please_input_accout = 2131230876;
        public static final int please_input_cardID = 2131230900;
        public static final int please_input_card_amount = 2131230902;
        public static final int please_input_new_pwd = 2131230887;
        public static final int please_input_old_pwd = 2131230886;
        public static final int please_input_pwd = 2131230877;
        public static final int please_login = 2131230812;
        public static final int post_request_listener_null = 2131230871;
        public static final int post_url_null = 2131230869;
        public static final int pro_des = 2131230892;
        public static final int pro_name = 2131230891;
        public static final int product_description = 2131230814;
        public static final int product_name = 2131230813;
        public static final int pwd = 2131230897;
        public static final int pwd2 = 2131230899;
        public static final int pwd_cannot_null = 2131230800;
        public static final int pwd_length_limit = 2131230795;
        public static final int pwd_modified = 2131230797;
        public static final int pwd_modify = 2131230878;
        public static final int pwd_modifying = 2131230796;
        public static final int pwd_shouldbe_filledin = 2131230794;
        public static final int register = 2131230896;
        public static final int register_account = 2131230879;
        public static final int registering = 2131230840;
        public static final int remember_info = 2131230805;
        public static final int request_fail = 2131230863;
        public static final int save_as_photo = 2131230804;
        public static final int security_warning = 2131230806;
        public static final int service_hotline = 2131230895;
        public static final int store_picture_message = 2131230750;
        public static final int store_picture_title = 2131230749;
        public static final int subclass_must_overwrite_parent = 2131230872;
        public static final int submit_data_fail = 2131230873;
        public static final int submit_data_success = 2131230874;
        public static final int tip = 2131230803;
        public static final int unicom = 2131230851;
        public static final int union = 2131230824;
        public static final int unipay = 2131230817;
        public static final int unknown_carrier = 2131230853;
        public static final int url_cannot_null = 2131230841;
        public static final int waiting_for_goods = 2131230832;
        public static final int wallet_buy_button_place_holder = 2131230792;
        public static final int wechat = 2131230826;
        public static final int wxpay = 2131230820;
        public static final int yee = 2131230825;
        public static final int yeepay = 2131230819;
        public static final int yeepay_pay_success = 2131230831;
        public static final int yeepay_submiteed = 2131230830;
    }
    
    public static final class style {
        public static final int AlipayBGCanvas320x480 = 2131296265;
        public static final int AlipayDealQueryContentText320x480 = 2131296272;
        public static final int AlipayEditText320x480 = 2131296280;
        public static final int AlipayInfoText320x480 = 2131296284;
        public static final int AlipayInputCanvas320x480 = 2131296266;
        public static final int AlipayInputContentText320x480 = 2131296271;
        public static final int AlipayInputEditText320x480 = 2131296278;
        public static final int AlipayInputLongNameText320x480 = 2131296269;
        public static final int AlipayListInfoCenterText320x480 = 2131296275;
        public static final int AlipayListInfoLineText320x480 = 2131296276;
        public static final int AlipayListInfoMoneyText320x480 = 2131296274;
        public static final int AlipayLoginPasswordInputEditText320x480 = 2131296279;
        public static final int AlipayMoneyInputEditText320x480 = 2131296281;
        public static final int AlipayMoneyUnit320x480 = 2131296277;
        public static final int AlipayNormalButtonStyle320x480 = 2131296282;
        public static final int AlipayNormalText320x480 = 2131296273;
        public static final int AlipayRadioButtonStyle320x480 = 2131296283;
        public static final int AppBaseTheme = 2131296286;
        public static final int AppTheme = 2131296287;
        public static final int ButtonBar = 2131296289;
        public static final int ButtonBarButton = 2131296290;
        public static final int FullscreenActionBarStyle = 2131296291;
        public static final int FullscreenTheme = 2131296288;
        public static final int InfoText320x480 = 2131296268;
        public static final int InputLongNameBeforeEditText320x480 = 2131296270;
        public static final int InputLongNameTextBeforeEdit320x480 = 2131296267;
        public static final int Theme_IAPTheme = 2131296259;
        public static final int WalletFragmentDefaultButtonTextAppearance = 2131296262;
        public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131296261;
        public static final int WalletFragmentDefaultDetailsTextAppearance = 2131296260;
        public static final int WalletFragmentDefaultStyle = 2131296263;
        public static final int WelcomeLoginBtn = 2131296264;
        public static final int PopupAnimation;
        
        static {
        	PopupAnimation = 2131296285;
        }
    }
    
    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
        public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
        public static final int CustomWalletTheme_windowTransitionStyle = 0;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int MapAttrs_ambientEnabled = 16;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_liteMode = 6;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 7;
        public static final int MapAttrs_uiMapToolbar = 15;
        public static final int MapAttrs_uiRotateGestures = 8;
        public static final int MapAttrs_uiScrollGestures = 9;
        public static final int MapAttrs_uiTiltGestures = 10;
        public static final int MapAttrs_uiZoomControls = 11;
        public static final int MapAttrs_uiZoomGestures = 12;
        public static final int MapAttrs_useViewLifecycle = 13;
        public static final int MapAttrs_zOrderOnTop = 14;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int WalletFragmentOptions_appTheme = 0;
        public static final int WalletFragmentOptions_environment = 1;
        public static final int WalletFragmentOptions_fragmentMode = 3;
        public static final int WalletFragmentOptions_fragmentStyle = 2;
        public static final int WalletFragmentStyle_buyButtonAppearance = 3;
        public static final int WalletFragmentStyle_buyButtonHeight = 0;
        public static final int WalletFragmentStyle_buyButtonText = 2;
        public static final int WalletFragmentStyle_buyButtonWidth = 1;
        public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 6;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 8;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 7;
        public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 5;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 10;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;
        public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 4;
        public static final int[] AdsAttrs;
        public static final int[] ButtonBarContainerTheme;
        public static final int[] CustomWalletTheme;
        public static final int[] LoadingImageView;
        public static final int[] MapAttrs;
        public static final int[] SignInButton;
        public static final int[] WalletFragmentOptions;
        public static final int[] WalletFragmentStyle;
        
        
        static {
            int[] adsAttrs =  {
                                   2130771991,
                                   2130771992,
                                   2130771993
                               };
            AdsAttrs = adsAttrs;
            int[] buttonBarContainerTheme =  {2130772033,2130772034};
            ButtonBarContainerTheme = buttonBarContainerTheme;
            int[] customWalletTheme =  {2130772032};
            CustomWalletTheme = customWalletTheme;
            int[] loadingImageView =  {2130771997,2130771998,2130771999};
            LoadingImageView = loadingImageView;
            int[] mapAttrs =  {
                                   2130772000,
                                   2130772001,
                                   2130772002,
                                   2130772003,
                                   2130772004,
                                   2130772005,
                                   2130772006,
                                   2130772007,
                                   2130772008,
                                   2130772009,
                                   2130772010,
                                   2130772011,
                                   2130772012,
                                   2130772013,
                                   2130772014,
                                   2130772015,
                                   2130772016
                               };
            MapAttrs = mapAttrs;
            int[] signInButton =  {2130771994,2130771995,2130771996};
            SignInButton = signInButton;
            int[] walletFragmentOptions =  {2130772017,2130772018,2130772019,2130772020};
            WalletFragmentOptions = walletFragmentOptions;
            int[] walletFragmentStyle =  {
                                             2130772021,
                                             2130772022,
                                             2130772023,
                                             2130772024,
                                             2130772025,
                                             2130772026,
                                             2130772027,
                                             2130772028,
                                             2130772029,
                                             2130772030,
                                             2130772031
                                         };
            WalletFragmentStyle = walletFragmentStyle;
        }
    }
}
