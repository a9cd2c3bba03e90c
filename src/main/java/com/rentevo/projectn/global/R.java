package com.rentevo.projectn.global;

public final class R {

    public static final class anim {
        public static final int alpha = 2130968576;
        public static final int fade = 2130968577;
        public static final int hold = 2130968578;
        public static final int slide_down = 2130968579;
        public static final int slide_up = 2130968580;
    }

    public static final class attr {
    }

    public static final class color {
        public static final int live_background = 2131165204;
        public static final int live_background_gray = 2131165205;
        public static final int live_background_lite_gray = 2131165206;
        public static final int live_button_background = 2131165207;
        public static final int live_cell_background = 2131165208;
        public static final int live_cell_press = 2131165197;
        public static final int live_dark_36 = 2131165196;
        public static final int live_gray_4d = 2131165188;
        public static final int live_gray_60 = 2131165195;
        public static final int live_gray_63 = 2131165186;
        public static final int live_gray_6e = 2131165185;
        public static final int live_gray_70 = 2131165194;
        public static final int live_gray_94 = 2131165189;
        public static final int live_gray_a1 = 2131165191;
        public static final int live_gray_b1 = 2131165193;
        public static final int live_gray_c7 = 2131165192;
        public static final int live_gray_e3 = 2131165184;
        public static final int live_gray_f2 = 2131165187;
        public static final int live_gray_list_header = 2131165190;
        public static final int live_green = 2131165198;
        public static final int live_text_black = 2131165209;
        public static final int live_text_gray = 2131165210;
        public static final int live_text_lite_gray = 2131165211;
        public static final int solid_blue = 2131165200;
        public static final int solid_green = 2131165201;
        public static final int solid_red = 2131165199;
        public static final int solid_white = 2131165203;
        public static final int solid_yellow = 2131165202;
    }

    public static final class drawable {
        public static final int bi_button = 2130837504;
        public static final int blue = 2130837545;
        public static final int bottom_bar = 2130837505;
        public static final int bottom_bg = 2130837506;
        public static final int close = 2130837507;
        public static final int dl_0 = 2130837508;
        public static final int dl_1 = 2130837509;
        public static final int dl_2 = 2130837510;
        public static final int dl_3 = 2130837511;
        public static final int dl_4 = 2130837512;
        public static final int dl_5 = 2130837513;
        public static final int dl_6 = 2130837514;
        public static final int dl_7 = 2130837515;
        public static final int dl_bg = 2130837516;
        public static final int download_0 = 2130837517;
        public static final int download_1 = 2130837518;
        public static final int download_2 = 2130837519;
        public static final int download_3 = 2130837520;
        public static final int download_4 = 2130837521;
        public static final int download_5 = 2130837522;
        public static final int download_6 = 2130837523;
        public static final int download_7 = 2130837524;
        public static final int facebook_icon = 2130837525;
        public static final int green = 2130837546;
        public static final int icon = 2130837526;
        public static final int like_button = 2130837527;
        public static final int like_button_img = 2130837528;
        public static final int like_button_img_down = 2130837529;
        public static final int live_button_a_selector = 2130837530;
        public static final int live_button_b_selector = 2130837531;
        public static final int live_button_c_selector = 2130837532;
        public static final int live_button_d_selector = 2130837533;
        public static final int live_button_friends1 = 2130837534;
        public static final int live_button_friends2 = 2130837535;
        public static final int live_button_games1 = 2130837536;
        public static final int live_button_games2 = 2130837537;
        public static final int live_button_home1 = 2130837538;
        public static final int live_button_home2 = 2130837539;
        public static final int live_button_mypage1 = 2130837540;
        public static final int live_button_mypage2 = 2130837541;
        public static final int live_login_base = 2130837542;
        public static final int red = 2130837544;
        public static final int screen_background_black = 2130837548;
        public static final int title = 2130837543;
        public static final int translucent_background = 2130837549;
        public static final int transparent2_background = 2130837551;
        public static final int transparent_background = 2130837550;
        public static final int yellow = 2130837547;
    }

    public static final class id {
        public static final int CCGXGLSurfaceView = 2131427377;
        public static final int FrameWelcomback = 2131427385;
        public static final int IconWelcomback = 2131427386;
        public static final int LiveLayout = 2131427369;
        public static final int LiveLoginWeb = 2131427367;
        public static final int LiveWeb = 2131427370;
        public static final int SurfaceView01 = 2131427390;
        public static final int UIView01 = 2131427378;
        public static final int WelcomText = 2131427387;
        public static final int approveCellular = 2131427337;
        public static final int buttonA = 2131427372;
        public static final int buttonB = 2131427373;
        public static final int buttonC = 2131427374;
        public static final int buttonD = 2131427375;
        public static final int buttonLive = 2131427384;
        public static final int buttonRow = 2131427340;
        public static final int cancelButton = 2131427336;
        public static final int checkable_group = 2131427391;
        public static final int checkable_item_1 = 2131427392;
        public static final int downloaderDashboard = 2131427329;
        public static final int flayout = 2131427376;
        public static final int frameLayout1 = 2131427368;
        public static final int gestures = 2131427389;
        public static final int imageDown0 = 2131427359;
        public static final int imageDown1 = 2131427360;
        public static final int imageDown2 = 2131427361;
        public static final int imageDown3 = 2131427362;
        public static final int imageDown4 = 2131427363;
        public static final int imageDown5 = 2131427364;
        public static final int imageDown6 = 2131427365;
        public static final int imageDown7 = 2131427366;
        public static final int imageView0 = 2131427348;
        public static final int imageView1 = 2131427349;
        public static final int imageView2 = 2131427350;
        public static final int imageView3 = 2131427351;
        public static final int imageView4 = 2131427352;
        public static final int imageView5 = 2131427353;
        public static final int imageView6 = 2131427354;
        public static final int imageView7 = 2131427355;
        public static final int imageView8 = 2131427347;
        public static final int like = 2131427388;
        public static final int noti_icon = 2131427343;
        public static final int noti_message = 2131427346;
        public static final int noti_sender = 2131427344;
        public static final int noti_time = 2131427345;
        public static final int number_edit = 2131427381;
        public static final int pauseButton = 2131427335;
        public static final int progressAsFraction = 2131427330;
        public static final int progressAsPercentage = 2131427331;
        public static final int progressAverageSpeed = 2131427333;
        public static final int progressBar = 2131427332;
        public static final int progressTimeRemaining = 2131427334;
        public static final int progress_small = 16842752;
        public static final int radioGroupMain = 2131427371;
        public static final int resumeOverCellular = 2131427341;
        public static final int statusText = 2131427328;
        public static final int textField = 2131427379;
        public static final int textPausedParagraph1 = 2131427338;
        public static final int textPausedParagraph2 = 2131427339;
        public static final int textView_Text = 2131427357;
        public static final int textView_Title = 2131427356;
        public static final int textView_count = 2131427358;
        public static final int text_edit = 2131427380;
        public static final int titleImg = 2131427382;
        public static final int versionTxt = 2131427383;
        public static final int wifiSettingsButton = 2131427342;
    }

    public static final class layout {
        public static final int apkx_layout = 2130903040;
        public static final int custom_notification = 2130903041;
        public static final int download = 2130903042;
        public static final int live_login = 2130903043;
        public static final int live_main = 2130903044;
        public static final int main = 2130903045;
        public static final int main_gesture = 2130903046;
        public static final int progressbar = 2130903047;
    }

    public static final class menu {
        public static final int checkable = 2131361792;
    }

    public static final class raw {
        public static final int gestures = 2131099648;
    }

    public static final class string {
        public static final int app_label = 2131230731;
        public static final int app_label_global = 2131230734;
        public static final int app_label_kt = 2131230732;
        public static final int app_label_lgu = 2131230733;
        public static final int app_name = 2131230720;
        public static final int app_name_global = 2131230730;
        public static final int app_name_kt = 2131230728;
        public static final int app_name_lgu = 2131230729;
        public static final int billing_not_supported_message = 2131230738;
        public static final int billing_not_supported_title = 2131230737;
        public static final int buy = 2131230744;
        public static final int cannot_connect_message = 2131230740;
        public static final int cannot_connect_title = 2131230739;
        public static final int help_url = 2131230743;
        public static final int learn_more = 2131230742;
        public static final int live_close_message = 2131230725;
        public static final int live_close_no = 2131230723;
        public static final int live_close_title = 2131230724;
        public static final int live_close_yes = 2131230722;
        public static final int live_image_limit = 2131230726;
        public static final int live_info_net = 2131230721;
        public static final int live_welcom = 2131230727;
        public static final int perchase_complete = 2131230746;
        public static final int perchase_complete_title = 2131230745;
        public static final int restoring_transactions = 2131230741;
        public static final int text_button_cancel = 2131230753;
        public static final int text_button_pause = 2131230751;
        public static final int text_button_resume = 2131230752;
        public static final int text_button_resume_cellular = 2131230749;
        public static final int text_button_wifi_settings = 2131230750;
        public static final int text_paused_cellular = 2131230747;
        public static final int text_paused_cellular_2 = 2131230748;
        public static final int txt_finish = 2131230736;
        public static final int txt_finish_label = 2131230735;
        public static final int txt_sim_error = 2131230755;
        public static final int txt_sim_error_label = 2131230754;
    }

    public static final class style {
        public static final int Transparent = 2131296256;
    }

    public static final class xml {
        public static final int task_check = 2131034112;
        public static final int update_state = 2131034113;
    }
}
