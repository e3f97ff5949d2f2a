package com.belrarex.wnykqcnl.bcf;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int palmActionText = 0x7f030409;
        public static int palmShowBack = 0x7f03040a;
        public static int palmTitle = 0x7f03040b;

        private attr() {
        }
    }

    public static final class color {
        public static int palm_bg_end = 0x7f050302;
        public static int palm_bg_start = 0x7f050303;
        public static int palm_black = 0x7f050304;
        public static int palm_blue = 0x7f050305;
        public static int palm_hint = 0x7f050306;
        public static int palm_muted = 0x7f050307;
        public static int palm_primary = 0x7f050308;
        public static int palm_primary_dark = 0x7f050309;
        public static int palm_primary_soft = 0x7f05030a;
        public static int palm_primary_text = 0x7f05030b;
        public static int palm_secondary = 0x7f05030c;
        public static int palm_secondary_dark = 0x7f05030d;
        public static int palm_surface = 0x7f05030e;
        public static int palm_surface_alt = 0x7f05030f;
        public static int palm_surface_line = 0x7f050310;
        public static int palm_tv_power = 0x7f050311;
        public static int palm_warning = 0x7f050312;
        public static int sl_bottom_text = 0x7f050324;
        public static int transparent_black_45 = 0x7f05032f;
        public static int white = 0x7f050330;

        private color() {
        }
    }

    public static final class drawable {
        public static int ac_remote_back = 0x7f070077;
        public static int ac_remote_bg = 0x7f070078;
        public static int ac_remote_card_bg = 0x7f070079;
        public static int ac_remote_cool = 0x7f07007a;
        public static int ac_remote_dry = 0x7f07007b;
        public static int ac_remote_fan_auto = 0x7f07007c;
        public static int ac_remote_fan_unselected = 0x7f07007d;
        public static int ac_remote_heat = 0x7f07007e;
        public static int ac_remote_humidity_icon = 0x7f07007f;
        public static int ac_remote_mode_cool = 0x7f070080;
        public static int ac_remote_mode_dry = 0x7f070081;
        public static int ac_remote_mode_heat = 0x7f070082;
        public static int ac_remote_mode_selected = 0x7f070083;
        public static int ac_remote_mode_unselected = 0x7f070084;
        public static int ac_remote_pill_bg = 0x7f070085;
        public static int ac_remote_power_card = 0x7f070086;
        public static int ac_remote_power_icon = 0x7f070087;
        public static int ac_remote_power_off = 0x7f070088;
        public static int ac_remote_power_on = 0x7f070089;
        public static int ac_remote_temp_minus = 0x7f07008a;
        public static int ac_remote_temp_pill = 0x7f07008b;
        public static int ac_remote_temp_plus = 0x7f07008c;
        public static int ac_remote_temperature_control = 0x7f07008d;
        public static int ac_remote_toggle_off = 0x7f07008e;
        public static int ac_remote_toggle_on = 0x7f07008f;
        public static int ac_remote_warning = 0x7f070090;
        public static int ac_remote_warning_triangle = 0x7f070091;
        public static int ac_remote_wind_direction = 0x7f070092;
        public static int ac_remote_wind_speed = 0x7f070093;
        public static int air_border = 0x7f070094;
        public static int bg_ac_button_card = 0x7f0700f6;
        public static int bg_ac_mode_chip = 0x7f0700f7;
        public static int bg_ac_mode_chip_hot = 0x7f0700f8;
        public static int bg_ac_tag = 0x7f0700f9;
        public static int bg_ac_temp_circle = 0x7f0700fa;
        public static int bg_ac_temp_pill = 0x7f0700fb;
        public static int bg_add_remote_badge = 0x7f0700fc;
        public static int bg_app_gradient = 0x7f0700fd;
        public static int bg_app_gradient_image = 0x7f0700fe;
        public static int bg_app_zhilian_new = 0x7f0700ff;
        public static int bg_brand_connect_button = 0x7f070100;
        public static int bg_brand_item_connect_button = 0x7f070101;
        public static int bg_brand_search_field = 0x7f070102;
        public static int bg_chip_selected = 0x7f070103;
        public static int bg_circle_power = 0x7f070104;
        public static int bg_circle_primary = 0x7f070105;
        public static int bg_circle_surface = 0x7f070106;
        public static int bg_dialog_round = 0x7f070107;
        public static int bg_dpad = 0x7f070108;
        public static int bg_dpad_14 = 0x7f070109;
        public static int bg_dpad_center = 0x7f07010a;
        public static int bg_feedback_input = 0x7f07010b;
        public static int bg_feedback_submit = 0x7f07010c;
        public static int bg_home_empty_add_card = 0x7f07010d;
        public static int bg_option_card_border = 0x7f07010e;
        public static int bg_outline_button = 0x7f07010f;
        public static int bg_primary_button = 0x7f070110;
        public static int bg_remote_circle_button = 0x7f070111;
        public static int bg_scrim = 0x7f070112;
        public static int bg_secondary_button = 0x7f070113;
        public static int bg_settings_card = 0x7f070114;
        public static int bg_soft_card = 0x7f070115;
        public static int bg_splash_progress = 0x7f070116;
        public static int bg_splash_zhilian = 0x7f070117;
        public static int bg_surface_card = 0x7f070118;
        public static int bg_surface_card_bk = 0x7f070119;
        public static int bg_surface_card_top = 0x7f07011a;
        public static int bg_tag = 0x7f07011b;
        public static int bg_user_info_card = 0x7f07011c;
        public static int bg_vertical_remote = 0x7f07011d;
        public static int brand_connect_arrow = 0x7f07011e;
        public static int brand_tv = 0x7f07011f;
        public static int button_primary_pill = 0x7f070128;
        public static int button_secondary_pill = 0x7f070129;
        public static int card_surface_square = 0x7f07012a;
        public static int device_air_conditioner = 0x7f070130;
        public static int device_air_conditioner_new = 0x7f070131;
        public static int device_tv = 0x7f070132;
        public static int device_type_qr = 0x7f070133;
        public static int dialog_reaction_close = 0x7f070134;
        public static int dialog_reaction_negative = 0x7f070135;
        public static int dialog_reaction_positive = 0x7f070136;
        public static int empty_remote_illustration = 0x7f070137;
        public static int hero_appliance = 0x7f07013b;
        public static int hero_brand_picker_header = 0x7f07013c;
        public static int hero_device_picker = 0x7f07013d;
        public static int hero_room_picker_header = 0x7f07013e;
        public static int home_add_remote_button = 0x7f070140;
        public static int home_add_remote_button_160 = 0x7f070141;
        public static int home_add_remote_button_308 = 0x7f070142;
        public static int home_add_remote_button_new = 0x7f070143;
        public static int home_empty_plus = 0x7f070144;
        public static int home_hero_header = 0x7f070145;
        public static int home_off = 0x7f070146;
        public static int home_on = 0x7f070147;
        public static int home_sy = 0x7f070148;
        public static int home_sy_sel = 0x7f070149;
        public static int home_tjykq = 0x7f07014a;
        public static int home_wd = 0x7f07014b;
        public static int home_wd_sel = 0x7f07014c;
        public static int ic_arrow_left = 0x7f07014e;
        public static int ic_launcher_background = 0x7f070158;
        public static int ic_launcher_foreground = 0x7f070159;
        public static int ic_plus = 0x7f070161;
        public static int ic_plus_dark = 0x7f070162;
        public static int ic_search = 0x7f070163;
        public static int ic_settings_gear = 0x7f070165;
        public static int image_air_conditioner = 0x7f070167;
        public static int image_tv = 0x7f070168;
        public static int item_sss = 0x7f070169;
        public static int launcher_logo = 0x7f070268;
        public static int logo_assistant = 0x7f07026b;
        public static int my_tx = 0x7f0702a7;
        public static int p1_zhilian_arrow_gray = 0x7f0702b6;
        public static int p1_zhilian_arrow_white = 0x7f0702b7;
        public static int p1_zhilian_brand_header = 0x7f0702b8;
        public static int p1_zhilian_device_header = 0x7f0702b9;
        public static int p1_zhilian_gradient_button = 0x7f0702ba;
        public static int p1_zhilian_large_card_bg = 0x7f0702bb;
        public static int p1_zhilian_list_row_bg = 0x7f0702bc;
        public static int p1_zhilian_room_header = 0x7f0702bd;
        public static int p1_zhilian_search_hero = 0x7f0702be;
        public static int p1_zhilian_search_icon = 0x7f0702bf;
        public static int p1_zhilian_search_tv_hero = 0x7f0702c0;
        public static int p2_zhilian_dialog_close = 0x7f0702c1;
        public static int p2_zhilian_dialog_full_negative = 0x7f0702c2;
        public static int p2_zhilian_dialog_full_positive = 0x7f0702c3;
        public static int p2_zhilian_dialog_negative = 0x7f0702c4;
        public static int p2_zhilian_dialog_positive = 0x7f0702c5;
        public static int p3_zhilian_ac_temperature_arc = 0x7f0702c6;
        public static int p3_zhilian_tv_minus_circle = 0x7f0702c7;
        public static int p3_zhilian_tv_plus_circle = 0x7f0702c8;
        public static int remote_action_circle = 0x7f0702c9;
        public static int remote_arrow_down = 0x7f0702ca;
        public static int remote_arrow_left = 0x7f0702cb;
        public static int remote_arrow_right = 0x7f0702cc;
        public static int remote_arrow_up = 0x7f0702cd;
        public static int remote_back_circle = 0x7f0702ce;
        public static int remote_back_left_circle = 0x7f0702cf;
        public static int remote_circle_plain = 0x7f0702d0;
        public static int remote_dpad_bg = 0x7f0702d1;
        public static int remote_home_circle = 0x7f0702d2;
        public static int remote_menu_circle = 0x7f0702d3;
        public static int remote_mute_circle = 0x7f0702d4;
        public static int remote_power_circle = 0x7f0702d5;
        public static int remote_temperature_pill = 0x7f0702d6;
        public static int remote_vertical_pill = 0x7f0702d7;
        public static int room_bedroom = 0x7f0702d9;
        public static int room_dining = 0x7f0702da;
        public static int room_living = 0x7f0702db;
        public static int room_study = 0x7f0702dc;
        public static int search_ac_hero = 0x7f0702dd;
        public static int search_tv_device_new = 0x7f0702de;
        public static int search_tv_hero = 0x7f0702df;
        public static int settings_about_icon = 0x7f0702e0;
        public static int settings_agreement_icon = 0x7f0702e1;
        public static int settings_arrow_right = 0x7f0702e2;
        public static int settings_design = 0x7f0702e3;
        public static int settings_feedback_icon = 0x7f0702e4;
        public static int settings_privacy_icon = 0x7f0702e5;
        public static int settings_sound_icon = 0x7f0702e6;
        public static int settings_toggle_off = 0x7f0702e7;
        public static int settings_toggle_on = 0x7f0702e8;
        public static int settings_vibration_icon = 0x7f0702e9;
        public static int sl_bottom_home = 0x7f070300;
        public static int sl_bottom_settings = 0x7f070301;
        public static int splash_full_screen = 0x7f070302;
        public static int top_bar_back_icon = 0x7f070306;
        public static int tv_remote = 0x7f070310;
        public static int tv_remote_arrow_down = 0x7f070311;
        public static int tv_remote_arrow_left = 0x7f070312;
        public static int tv_remote_arrow_right = 0x7f070313;
        public static int tv_remote_arrow_up = 0x7f070314;
        public static int tv_remote_back = 0x7f070315;
        public static int tv_remote_back_btn = 0x7f070316;
        public static int tv_remote_back_button = 0x7f070317;
        public static int tv_remote_bg = 0x7f070318;
        public static int tv_remote_dpad_bg = 0x7f070319;
        public static int tv_remote_home_btn = 0x7f07031a;
        public static int tv_remote_home_button = 0x7f07031b;
        public static int tv_remote_menu_btn = 0x7f07031c;
        public static int tv_remote_menu_button = 0x7f07031d;
        public static int tv_remote_mute = 0x7f07031e;
        public static int tv_remote_power_button = 0x7f07031f;
        public static int tv_remote_signal_source = 0x7f070320;
        public static int tv_remote_small_circle = 0x7f070321;
        public static int tv_remote_vertical_down = 0x7f070322;
        public static int tv_remote_vertical_pill = 0x7f070323;
        public static int tv_remote_vertical_up = 0x7f070324;

        private drawable() {
        }
    }

    public static final class id {
        public static int aboutRow = 0x7f08000e;
        public static int actionView = 0x7f080035;
        public static int addRemoteButton = 0x7f08004a;
        public static int agreeButton = 0x7f08004b;
        public static int appNameView = 0x7f080055;
        public static int autoFanButton = 0x7f08005d;
        public static int backButton = 0x7f08005e;
        public static int backView = 0x7f08005f;
        public static int bottomNav = 0x7f08006a;
        public static int brandHero = 0x7f08006f;
        public static int brandNameView = 0x7f080070;
        public static int brandRecyclerView = 0x7f080071;
        public static int brandSubtitle = 0x7f080072;
        public static int brandTitle = 0x7f080073;
        public static int btnHome = 0x7f080074;
        public static int btnSettings = 0x7f080075;
        public static int buttonContainer = 0x7f08007b;
        public static int buttonRow = 0x7f08007d;
        public static int calView = 0x7f08007f;
        public static int cancelButton = 0x7f080081;
        public static int channelContainer = 0x7f08008d;
        public static int channelDownButton = 0x7f08008e;
        public static int channelUpButton = 0x7f08008f;
        public static int chipGroup = 0x7f080092;
        public static int chipScrollView = 0x7f080093;
        public static int clFeedAd = 0x7f080096;
        public static int closeView = 0x7f08009b;
        public static int companyView = 0x7f08009f;
        public static int confirmButton = 0x7f0800a1;
        public static int connectButton = 0x7f0800a3;
        public static int contactEditText = 0x7f0800a5;
        public static int contactServiceRow = 0x7f0800a6;
        public static int contentLayout = 0x7f0800a9;
        public static int contentView = 0x7f0800ab;
        public static int coolModeButton = 0x7f0800b1;
        public static int decreaseButton = 0x7f0800be;
        public static int deviceContainer = 0x7f0800c8;
        public static int deviceImageView = 0x7f0800c9;
        public static int deviceInfoCard = 0x7f0800ca;
        public static int deviceListContainer = 0x7f0800cb;
        public static int deviceName = 0x7f0800cc;
        public static int deviceNameView = 0x7f0800cd;
        public static int deviceTypeRecyclerView = 0x7f0800ce;
        public static int deviceTypeTopContent = 0x7f0800cf;
        public static int device_new = 0x7f0800d0;
        public static int device_new_2 = 0x7f0800d1;
        public static int dialogFeedAd = 0x7f0800d2;
        public static int downButton = 0x7f0800dd;
        public static int dpadContainer = 0x7f0800de;
        public static int dryModeButton = 0x7f0800e8;
        public static int emptyLayout = 0x7f0800f2;
        public static int enterButton = 0x7f0800f8;
        public static int exportDiagnosticDivider = 0x7f0800fc;
        public static int exportDiagnosticRow = 0x7f0800fd;
        public static int fanModeButton = 0x7f0800ff;
        public static int fragmentContainer = 0x7f08010d;
        public static int heatModeButton = 0x7f08011a;
        public static int highFanButton = 0x7f08011d;
        public static int homeButton = 0x7f080120;
        public static int homeTopContent = 0x7f080121;
        public static int humidityCardView = 0x7f080125;
        public static int humidityIconView = 0x7f080126;
        public static int humidityLabelView = 0x7f080127;
        public static int humidityValueView = 0x7f080128;
        public static int iconView = 0x7f08012a;
        public static int icpView = 0x7f08012c;
        public static int increaseButton = 0x7f080133;
        public static int ivHome = 0x7f08013b;
        public static int ivSettings = 0x7f08013c;
        public static int leftButton = 0x7f0803fb;
        public static int logoView = 0x7f080406;
        public static int lowFanButton = 0x7f080407;
        public static int mediumFanButton = 0x7f080423;
        public static int menuButton = 0x7f080424;
        public static int messageView = 0x7f080426;
        public static int middleControlRow = 0x7f080428;
        public static int muteButton = 0x7f08044a;
        public static int muteColumn = 0x7f08044b;
        public static int negativeButton = 0x7f080453;
        public static int okButton = 0x7f080465;
        public static int palmBottomBannerAd = 0x7f08047a;
        public static int positiveButton = 0x7f080488;
        public static int powerButton = 0x7f08048a;
        public static int powerIconView = 0x7f08048b;
        public static int powerLabelView = 0x7f08048c;
        public static int powerStateView = 0x7f08048d;
        public static int powerToggleView = 0x7f08048e;
        public static int privacyRow = 0x7f080490;
        public static int problemDescEditText = 0x7f080491;
        public static int progress = 0x7f080492;
        public static int removeView = 0x7f080499;
        public static int resultLabelView = 0x7f08049b;
        public static int rightButton = 0x7f08049e;
        public static int roomHero = 0x7f0804a2;
        public static int roomRecyclerView = 0x7f0804a3;
        public static int roomSubtitle = 0x7f0804a4;
        public static int roomTitle = 0x7f0804a5;
        public static int scrollView = 0x7f0804b7;
        public static int searchButton = 0x7f0804b9;
        public static int searchEditText = 0x7f0804ba;
        public static int searchRecyclerView = 0x7f0804bb;
        public static int settingsView = 0x7f0804ca;
        public static int signalSourceButton = 0x7f080516;
        public static int soundSwitch = 0x7f08051f;
        public static int splashProgressBar = 0x7f080523;
        public static int splashProgressText = 0x7f080524;
        public static int splashSubtitleView = 0x7f080525;
        public static int splashTopContent = 0x7f080526;
        public static int statusView = 0x7f08053b;
        public static int submitButton = 0x7f080540;
        public static int tempCircleContainer = 0x7f080551;
        public static int tempControlBar = 0x7f080552;
        public static int tempLabelView = 0x7f080553;
        public static int tempModeLabelView = 0x7f080554;
        public static int temperatureUnitView = 0x7f080555;
        public static int temperatureView = 0x7f080556;
        public static int titleView = 0x7f08056a;
        public static int titleView1 = 0x7f08056b;
        public static int titleView2 = 0x7f08056c;
        public static int topBar = 0x7f080570;
        public static int topBarContainer = 0x7f080571;
        public static int topButtonRow = 0x7f080572;
        public static int tvIcon = 0x7f080594;
        public static int tvPowerButton = 0x7f080595;
        public static int type = 0x7f080596;
        public static int upButton = 0x7f08059b;
        public static int uploadButton = 0x7f08059c;
        public static int uploadPreviewContainer = 0x7f08059d;
        public static int userAgreementRow = 0x7f08059f;
        public static int userAvatar = 0x7f0805a0;
        public static int userCard = 0x7f0805a1;
        public static int userName = 0x7f0805a2;
        public static int versionView = 0x7f0805a3;
        public static int vibrationSwitch = 0x7f0805a6;
        public static int volumeContainer = 0x7f0805b2;
        public static int volumeDownButton = 0x7f0805b3;
        public static int volumeUpButton = 0x7f0805b4;
        public static int webView = 0x7f0805b5;
        public static int windSpeedButton = 0x7f0805b7;
        public static int windSpeedContainer = 0x7f0805b8;
        public static int windSpeedLabelView = 0x7f0805b9;
        public static int workModeLabelView = 0x7f0805bd;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_about_us = 0x7f0b001c;
        public static int activity_feedback = 0x7f0b001d;
        public static int activity_main = 0x7f0b001e;
        public static int activity_splash = 0x7f0b001f;
        public static int activity_web = 0x7f0b0020;
        public static int dialog_choice = 0x7f0b0032;
        public static int dialog_message = 0x7f0b0033;
        public static int dialog_privacy = 0x7f0b0034;
        public static int dialog_reaction_choice = 0x7f0b0035;
        public static int fragment_air_conditioner_remote = 0x7f0b0036;
        public static int fragment_brand_picker = 0x7f0b0037;
        public static int fragment_device_type = 0x7f0b0038;
        public static int fragment_home = 0x7f0b0039;
        public static int fragment_policy = 0x7f0b003a;
        public static int fragment_room_picker = 0x7f0b003b;
        public static int fragment_search_device = 0x7f0b003c;
        public static int fragment_settings = 0x7f0b003d;
        public static int fragment_splash = 0x7f0b003e;
        public static int fragment_tv_remote = 0x7f0b003f;
        public static int item_brand = 0x7f0b0042;
        public static int item_home_device = 0x7f0b0043;
        public static int item_option_card = 0x7f0b0044;
        public static int item_search_result = 0x7f0b0045;
        public static int view_palm_top_bar = 0x7f0b0165;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0d0001;
        public static int ic_launcher_round = 0x7f0d0002;
        public static int icon_add_remote_badge = 0x7f0d0003;

        private mipmap() {
        }
    }

    public static final class string {
        public static int about_company = 0x7f10001b;
        public static int about_icp_placeholder = 0x7f10001c;
        public static int about_us = 0x7f10001d;
        public static int add_remote = 0x7f10001e;
        public static int agree = 0x7f10001f;
        public static int app_name = 0x7f100021;
        public static int auto_match = 0x7f100023;
        public static int brand_connect_link = 0x7f10002e;
        public static int brand_search_hint = 0x7f10002f;
        public static int brand_subtitle = 0x7f100030;
        public static int brand_title = 0x7f100031;
        public static int cancel = 0x7f100039;
        public static int comfort_day = 0x7f10003e;
        public static int connect_now = 0x7f10003f;
        public static int device_type_subtitle = 0x7f100040;
        public static int device_type_title = 0x7f100041;
        public static int empty_device_hint = 0x7f100042;
        public static int feedback = 0x7f100048;
        public static int give_up = 0x7f100049;
        public static int guest_name = 0x7f10004a;
        public static int has_response = 0x7f10004b;
        public static int helper_name = 0x7f10004c;
        public static int home_device_title = 0x7f10004e;
        public static int know_it = 0x7f100051;
        public static int more_settings = 0x7f1000a2;
        public static int no_response = 0x7f1000e1;
        public static int privacy_policy = 0x7f1000e7;
        public static int privacy_title = 0x7f1000e8;
        public static int remove_remote = 0x7f1000e9;
        public static int room_subtitle = 0x7f1000ea;
        public static int room_title = 0x7f1000eb;
        public static int search_device_title = 0x7f1000ec;
        public static int settings = 0x7f1000f1;
        public static int sound_switch = 0x7f1000ff;
        public static int start_experience = 0x7f100100;
        public static int support_phone = 0x7f100102;
        public static int user_agreement = 0x7f100103;
        public static int vibrate_switch = 0x7f100104;
        public static int welcome_back = 0x7f100105;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_Common = 0x7f11023a;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] PalmTopBarView = {2130904073, 2130904074, 2130904075};
        public static int PalmTopBarView_palmActionText = 0;
        public static int PalmTopBarView_palmShowBack = 1;
        public static int PalmTopBarView_palmTitle = 2;

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f130000;
        public static int data_extraction_rules = 0x7f130002;
        public static int network_security_config = 0x7f130006;
        public static int tt_file_paths = 0x7f130008;

        private xml() {
        }
    }
}
