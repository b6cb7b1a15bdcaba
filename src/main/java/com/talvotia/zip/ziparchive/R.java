package com.talvotia.zip.ziparchive;

public final class R {
    private R() {}
    public static final class anim {
        private anim() {}

        public static final int bottom_to_original = 2130771980;
        public static final int slide_out_down = 2130772006;
        public static final int slide_up_dialog = 2130772007;
        public static final int top_to_original = 2130772008;
    }

    public static final class array {
        private array() {}

        public static final int report_bug_array = 2130903040;
    }

    public static final class color {
        private color() {}

        public static final int Gray = 2131099648;
        public static final int GrayCnt = 2131099649;
        public static final int ad_back_gray = 2131099677;
        public static final int ad_desc_color = 2131099678;
        public static final int ad_green = 2131099679;
        public static final int app_color = 2131099682;
        public static final int back_color_1 = 2131099683;
        public static final int back_color_2 = 2131099684;
        public static final int black = 2131099689;
        public static final int border_color = 2131099690;
        public static final int bottom_background_color = 2131099691;
        public static final int btn_color = 2131099702;
        public static final int color_grey = 2131099710;
        public static final int disable_color = 2131099764;
        public static final int edit_hint_color = 2131099765;
        public static final int enable_color = 2131099766;
        public static final int filter_ad_bg = 2131099769;
        public static final int filter_ad_bg1 = 2131099770;
        public static final int gray = 2131099773;
        public static final int gray_border_color = 2131099774;
        public static final int gray_color_ad_bg_border = 2131099775;
        public static final int gray_color_text = 2131099776;
        public static final int gray_dark = 2131099777;
        public static final int gray_divider = 2131099778;
        public static final int gray_simmer = 2131099779;
        public static final int green_ad = 2131099780;
        public static final int ic_launcher_background = 2131099783;
        public static final int icon_color = 2131099784;
        public static final int light_bg_color = 2131099785;
        public static final int line_color = 2131099786;
        public static final int lite_white = 2131099787;
        public static final int md_grey_500 = 2131100203;
        public static final int open_ad_arrow_color = 2131100258;
        public static final int orange = 2131100259;
        public static final int progress_background_color = 2131100268;
        public static final int purple_200 = 2131100269;
        public static final int purple_500 = 2131100270;
        public static final int purple_700 = 2131100271;
        public static final int radio_button_color = 2131100272;
        public static final int red = 2131100274;
        public static final int search_hint_color = 2131100277;
        public static final int selected_color = 2131100282;
        public static final int shadow_1 = 2131100283;
        public static final int shadow_2 = 2131100284;
        public static final int shadow_3 = 2131100285;
        public static final int shadow_4 = 2131100286;
        public static final int small_icon_color = 2131100287;
        public static final int state_false_color = 2131100288;
        public static final int state_true_color = 2131100289;
        public static final int subtitle_list_color = 2131100290;
        public static final int teal_200 = 2131100297;
        public static final int teal_700 = 2131100298;
        public static final int txt_gray_dark = 2131100304;
        public static final int white = 2131100305;
    }

    public static final class drawable {
        private drawable() {}

        public static final int ad_background = 2131230805;
        public static final int ad_button_bg = 2131230806;
        public static final int add_icon = 2131230807;
        public static final int apk_icon = 2131230810;
        public static final int app_icon = 2131230811;
        public static final int app_icon_round = 2131230812;
        public static final int auido_img = 2131230813;
        public static final int back_icon = 2131230816;
        public static final int bg_bottom_rounded_white = 2131230817;
        public static final int bottom_sheet_view = 2131230818;
        public static final int button_bg = 2131230827;
        public static final int button_bg2 = 2131230828;
        public static final int cancel_icon = 2131230829;
        public static final int check_img = 2131230830;
        public static final int circle_bg = 2131230831;
        public static final int close_icon = 2131230832;
        public static final int create_new_folder_icon = 2131230852;
        public static final int date_icon = 2131230853;
        public static final int deselect_icon = 2131230854;
        public static final int doc_icon = 2131230860;
        public static final int edit_box = 2131230861;
        public static final int edit_box_with_gray_border = 2131230862;
        public static final int edit_box_with_red_border = 2131230863;
        public static final int edit_cursor = 2131230864;
        public static final int extract_file_btn = 2131230866;
        public static final int extract_file_icon = 2131230867;
        public static final int extract_icon = 2131230868;
        public static final int file_bg = 2131230869;
        public static final int file_icon = 2131230870;
        public static final int folder_icon = 2131230872;
        public static final int ic_fill_star = 2131230876;
        public static final int ic_launcher_foreground = 2131230878;
        public static final int ic_rating_banner = 2131230887;
        public static final int ic_unfill_star = 2131230888;
        public static final int image = 2131230889;
        public static final int image_icon = 2131230890;
        public static final int info_icon = 2131230891;
        public static final int internal_icon = 2131230892;
        public static final int internal_storage_icon = 2131230893;
        public static final int more_icon = 2131230912;
        public static final int name_img = 2131230923;
        public static final int next_icon = 2131230925;
        public static final int no_data = 2131230926;
        public static final int paste_icon = 2131230939;
        public static final int path_separator = 2131230940;
        public static final int pdf_icon = 2131230941;
        public static final int play_img = 2131230942;
        public static final int ppt_icon = 2131230943;
        public static final int progress_drawable = 2131230944;
        public static final int rounded_dialog = 2131230945;
        public static final int search_icon_black = 2131230946;
        public static final int select_all_icon = 2131230947;
        public static final int selected_icon = 2131230948;
        public static final int settings_icon = 2131230949;
        public static final int sorting_icon_black = 2131230950;
        public static final int storage_icon = 2131230951;
        public static final int switch_progress = 2131230952;
        public static final int switch_thumb = 2131230953;
        public static final int txt_icon = 2131230958;
        public static final int uncheck_img = 2131230959;
        public static final int xls_icon = 2131230960;
        public static final int zip_file_icon = 2131230961;
        public static final int zip_icon = 2131230962;
    }

    public static final class font {
        private font() {}

        public static final int app_font = 2131296256;
        public static final int app_font_bold = 2131296257;
    }

    public static final class id {
        private id() {}

        public static final int aboutUsMenu = 2131361806;
        public static final int adAdvertiser = 2131361864;
        public static final int adAttribute = 2131361865;
        public static final int adDescription = 2131361866;
        public static final int adIcon = 2131361867;
        public static final int adLayout = 2131361868;
        public static final int adTitle = 2131361869;
        public static final int ad_view = 2131361870;
        public static final int addMoreAttachment = 2131361872;
        public static final int animation = 2131361882;
        public static final int answer1 = 2131361883;
        public static final int answer2 = 2131361884;
        public static final int answer3 = 2131361885;
        public static final int answer4 = 2131361886;
        public static final int answer5 = 2131361887;
        public static final int answer5Spinner = 2131361888;
        public static final int answer6 = 2131361889;
        public static final int answer7 = 2131361890;
        public static final int appIcon = 2131361893;
        public static final int appName = 2131361894;
        public static final int appVersion = 2131361895;
        public static final int ascendingButton = 2131361898;
        public static final int attachmentBackground = 2131361900;
        public static final int attachmentList = 2131361901;
        public static final int attachmentView = 2131361902;
        public static final int backIcon = 2131361908;
        public static final int bottomBackLayout = 2131361916;
        public static final int bottomLayout = 2131361917;
        public static final int btn_cancel = 2131361927;
        public static final int btn_later = 2131361928;
        public static final int btn_rate = 2131361929;
        public static final int btn_rename = 2131361930;
        public static final int btn_replace = 2131361931;
        public static final int btn_skip = 2131361932;
        public static final int callToAction = 2131361936;
        public static final int cancelButton = 2131361937;
        public static final int cancelText = 2131361938;
        public static final int card_main_view = 2131361941;
        public static final int card_view = 2131361942;
        public static final int checkLayout = 2131361950;
        public static final int checkText = 2131361951;
        public static final int compressMenu = 2131361968;
        public static final int copyMenu = 2131361977;
        public static final int createFolderMenu = 2131361980;
        public static final int currentDate = 2131361981;
        public static final int dataRecycler = 2131361988;
        public static final int dateButton = 2131361989;
        public static final int deleteLayout = 2131361995;
        public static final int deleteMenu = 2131361996;
        public static final int deleteSwitch = 2131361997;
        public static final int descendingButton = 2131362000;
        public static final int detailMenu = 2131362006;
        public static final int dividerImage = 2131362015;
        public static final int error1 = 2131362036;
        public static final int error5 = 2131362037;
        public static final int error6 = 2131362038;
        public static final int extractButton = 2131362042;
        public static final int extractFilesButton = 2131362043;
        public static final int extractLayout = 2131362044;
        public static final int extractMenu = 2131362045;
        public static final int fileImage = 2131362047;
        public static final int fileName = 2131362048;
        public static final int fileOpenLayout = 2131362049;
        public static final int fileOpenSwitch = 2131362050;
        public static final int fileSize = 2131362051;
        public static final int folderImage = 2131362060;
        public static final int formLayout = 2131362062;
        public static final int frameView = 2131362064;
        public static final int freeSpaceText = 2131362065;
        public static final int hiddenLayout = 2131362083;
        public static final int icon1 = 2131362090;
        public static final int image = 2131362096;
        public static final int imageView = 2131362097;
        public static final int infoLayout = 2131362101;
        public static final int internalPercentage = 2131362102;
        public static final int internalProgress = 2131362103;
        public static final int internalStorageButton = 2131362104;
        public static final int item = 2131362108;
        public static final int iv_check = 2131362114;
        public static final int iv_folder = 2131362115;
        public static final int iv_image = 2131362116;
        public static final int iv_uncheck = 2131362117;
        public static final int layout = 2131362121;
        public static final int li_1 = 2131362125;
        public static final int li_bottom5 = 2131362126;
        public static final int ll_check = 2131362133;
        public static final int ll_view = 2131362134;
        public static final int locationText = 2131362135;
        public static final int lout_bottom_data = 2131362137;
        public static final int mediaView = 2131362160;
        public static final int mediaView1 = 2131362161;
        public static final int modifiedText = 2131362166;
        public static final int moreAppMenu = 2131362173;
        public static final int moreImage = 2131362174;
        public static final int moveMenu = 2131362176;
        public static final int msgText = 2131362177;
        public static final int nameButton = 2131362202;
        public static final int nameEdit = 2131362203;
        public static final int nameText = 2131362204;
        public static final int noDataText = 2131362215;
        public static final int noZipText = 2131362218;
        public static final int okButton = 2131362226;
        public static final int openMenu = 2131362231;
        public static final int pasteLayout = 2131362247;
        public static final int pasteText = 2131362248;
        public static final int pathLayout = 2131362250;
        public static final int pathRecycler = 2131362251;
        public static final int permissionButton = 2131362255;
        public static final int playImage = 2131362257;
        public static final int policyCheck = 2131362258;
        public static final int privacyMenu = 2131362261;
        public static final int progressBar = 2131362262;
        public static final int radio0 = 2131362266;
        public static final int radio1 = 2131362267;
        public static final int renameLayout = 2131362270;
        public static final int renameMenu = 2131362271;
        public static final int reportArrow = 2131362272;
        public static final int reportLayout = 2131362273;
        public static final int rlBannerAds = 2131362281;
        public static final int rl_left = 2131362282;
        public static final int rotationratingbar_main = 2131362283;
        public static final int searchMenu = 2131362296;
        public static final int searchView = 2131362297;
        public static final int search_src_text = 2131362305;
        public static final int selectAllMenu = 2131362308;
        public static final int selectImagesClick = 2131362309;
        public static final int selectedImage = 2131362312;
        public static final int settingsButton = 2131362314;
        public static final int settingsMenu = 2131362315;
        public static final int shareAppMenu = 2131362316;
        public static final int showHiddenSwitch = 2131362321;
        public static final int sizeButton = 2131362325;
        public static final int sortingLayout = 2131362334;
        public static final int sortingMenu = 2131362335;
        public static final int startButton = 2131362350;
        public static final int submitForm = 2131362360;
        public static final int submitLayout = 2131362361;
        public static final int titleText = 2131362402;
        public static final int toolbar = 2131362405;
        public static final int topLayout = 2131362407;
        public static final int totalInternalText = 2131362409;
        public static final int tv_exit = 2131362419;
        public static final int txt_date_time = 2131362420;
        public static final int txt_folder_item = 2131362421;
        public static final int txt_folder_name = 2131362422;
        public static final int txt_mime_type = 2131362423;
        public static final int txt_msg = 2131362424;
        public static final int zipFilesButton = 2131362449;
        public static final int zipOpenLayout = 2131362450;
        public static final int zipOpenSwitch = 2131362451;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_aboutus = 2131558428;
        public static final int activity_all_zip_files = 2131558429;
        public static final int activity_extract_files = 2131558430;
        public static final int activity_home = 2131558431;
        public static final int activity_internal_storage = 2131558432;
        public static final int activity_open_zip_file = 2131558433;
        public static final int activity_permission = 2131558434;
        public static final int activity_report_bug = 2131558435;
        public static final int activity_settings = 2131558436;
        public static final int activity_start = 2131558437;
        public static final int bottom_navigation_exit = 2131558438;
        public static final int dialog_delete = 2131558457;
        public static final int dialog_info = 2131558458;
        public static final int dialog_progress = 2131558459;
        public static final int dialog_rate_us = 2131558460;
        public static final int dialog_rename = 2131558461;
        public static final int dialog_rename_zip = 2131558462;
        public static final int dialog_sorting = 2131558463;
        public static final int item_main = 2131558465;
        public static final int item_path = 2131558466;
        public static final int item_storage_list = 2131558467;
        public static final int layout_big_native_ad_mob = 2131558468;
        public static final int layout_big_native_ad_mob1 = 2131558469;
        public static final int layout_home_big_native = 2131558470;
        public static final int layout_small_native_ad_mob_with_media = 2131558471;
    }

    public static final class menu {
        private menu() {}

        public static final int action_menu = 2131623936;
        public static final int extract_menu = 2131623939;
        public static final int main_menu = 2131623940;
        public static final int popup_menu = 2131623941;
        public static final int storage_menu = 2131623942;
        public static final int zip_menu = 2131623943;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_round = 2131689473;
    }

    public static final class string {
        private string() {}

        public static final int Ad = 2131886080;
        public static final int Compress_menu = 2131886081;
        public static final int Rate_Now = 2131886082;
        public static final int Test_Ad = 2131886083;
        public static final int Test_Ad_2 = 2131886084;
        public static final int about_us_menu = 2131886112;
        public static final int about_us_title = 2131886113;
        public static final int ads_banner_id = 2131886114;
        public static final int ads_interstitial_id = 2131886115;
        public static final int ads_native_id = 2131886116;
        public static final int ads_open_id = 2131886117;
        public static final int ads_unit_id = 2131886118;
        public static final int advertisement = 2131886119;
        public static final int album_info = 2131886120;
        public static final int allow_storage_access_toast = 2131886121;
        public static final int app_metrica = 2131886123;
        public static final int app_msg = 2131886124;
        public static final int app_name = 2131886125;
        public static final int app_not_found_toast = 2131886126;
        public static final int artist_info = 2131886128;
        public static final int asc_menu = 2131886129;
        public static final int bottom_text1 = 2131886131;
        public static final int bottom_text2 = 2131886132;
        public static final int bottom_text3 = 2131886133;
        public static final int bottom_text4 = 2131886134;
        public static final int bottom_text5 = 2131886135;
        public static final int bug_report_submit_success = 2131886137;
        public static final int bug_tracking = 2131886138;
        public static final int cancel_btn = 2131886139;
        public static final int categories_text = 2131886140;
        public static final int chosse_one = 2131886145;
        public static final int click_checkbox_toast = 2131886147;
        public static final int close = 2131886148;
        public static final int compress_fail_toast = 2131886433;
        public static final int compress_name_title = 2131886167;
        public static final int compress_progress_msg = 2131886168;
        public static final int compress_toast = 2131886169;
        public static final int continue_to_app = 2131886170;
        public static final int copy_menu = 2131886171;
        public static final int copy_progress_msg = 2131886172;
        public static final int copy_toast = 2131886173;
        public static final int create_btn = 2131886174;
        public static final int create_folder_toast = 2131886175;
        public static final int date_menu = 2131886176;
        public static final int delete_after_zip_msg = 2131886177;
        public static final int delete_after_zip_title = 2131886178;
        public static final int delete_menu = 2131886179;
        public static final int delete_multiple_msg = 2131886180;
        public static final int delete_progress_msg = 2131886181;
        public static final int delete_single_msg = 2131886182;
        public static final int delete_title = 2131886183;
        public static final int delete_toast = 2131886184;
        public static final int description_of_about = 2131886185;
        public static final int description_of_about1 = 2131886186;
        public static final int description_title_your_report = 2131886187;
        public static final int design = 2131886188;
        public static final int details_menu = 2131886189;
        public static final int details_title = 2131886190;
        public static final int development = 2131886191;
        public static final int discrition_of_bug = 2131886192;
        public static final int dsc_menu = 2131886193;
        public static final int duration_info = 2131886194;
        public static final int empty_edit_box_toast = 2131886195;
        public static final int enter_extract_name = 2131886196;
        public static final int error_txt = 2131886198;
        public static final int extract_btn = 2131886200;
        public static final int extract_file = 2131886201;
        public static final int extract_menu = 2131886202;
        public static final int extract_msg = 2131886203;
        public static final int extract_progress_msg = 2131886204;
        public static final int extract_success_msg = 2131886205;
        public static final int extract_fail_toast = 2131886434;
        public static final int extract_title = 2131886206;
        public static final int extract_toast = 2131886207;
        public static final int extraction_cancel_msg = 2131886208;
        public static final int feedback_email = 2131886212;
        public static final int file_open_msg = 2131886213;
        public static final int file_open_title = 2131886214;
        public static final int first_character_not_be_space = 2131886215;
        public static final int first_character_not_be_special_character = 2131886216;
        public static final int first_enter_special_edit_name_toast = 2131886217;
        public static final int folder_text = 2131886218;
        public static final int general = 2131886219;
        public static final int general_text = 2131886220;
        public static final int google_play = 2131886221;
        public static final int grant_permission_btn = 2131886222;
        public static final int hidden_setting_msg = 2131886223;
        public static final int hidden_setting_title = 2131886224;
        public static final int home_text = 2131886226;
        public static final int if_you_change_this_file_s_extension_you_may_not_be_able_to_open_it = 2131886228;
        public static final int install = 2131886229;
        public static final int install_menu = 2131886230;
        public static final int internal_storage_text = 2131886231;
        public static final int internal_storage_title = 2131886232;
        public static final int items_text = 2131886234;
        public static final int key_date_formate = 2131886235;
        public static final int last_enter_special_edit_name_toast = 2131886236;
        public static final int left_round_brac = 2131886237;
        public static final int load_progress_msg = 2131886238;
        public static final int location_info = 2131886239;
        public static final int mailto = 2131886269;
        public static final int modified_info = 2131886290;
        public static final int more_app_link = 2131886291;
        public static final int more_app_menu = 2131886292;
        public static final int move_menu = 2131886293;
        public static final int move_progress_msg = 2131886294;
        public static final int move_toast = 2131886295;
        public static final int name_hint = 2131886332;
        public static final int name_info = 2131886333;
        public static final int name_menu = 2131886334;
        public static final int new_folder_menu = 2131886335;
        public static final int new_folder_title = 2131886336;
        public static final int no_data_text = 2131886337;
        public static final int no_email_installed = 2131886338;
        public static final int no_zip_found_text = 2131886339;
        public static final int not_found_app_toast = 2131886340;
        public static final int ok_btn = 2131886348;
        public static final int onesignal_id = 2131886349;
        public static final int open_menu = 2131886350;
        public static final int other_text = 2131886351;
        public static final int paste_fail_toast = 2131886435;
        public static final int paste_btn = 2131886353;
        public static final int permission1 = 2131886358;
        public static final int permission1_des = 2131886359;
        public static final int permission_deny_msg = 2131886360;
        public static final int permission_msg = 2131886361;
        public static final int permission_title = 2131886362;
        public static final int play_store_link = 2131886363;
        public static final int policy_check_text = 2131886364;
        public static final int privacy_policy_link = 2131886365;
        public static final int privacy_policy_menu = 2131886366;
        public static final int question_1 = 2131886367;
        public static final int question_2 = 2131886368;
        public static final int question_3 = 2131886369;
        public static final int question_4 = 2131886370;
        public static final int question_5 = 2131886371;
        public static final int question_6 = 2131886372;
        public static final int question_hint = 2131886373;
        public static final int rate_text = 2131886374;
        public static final int rate_title = 2131886375;
        public static final int rating_validation = 2131886376;
        public static final int rename_btn = 2131886377;
        public static final int rename_folder_or_replace_existing_one = 2131886378;
        public static final int rename_menu = 2131886379;
        public static final int rename_title = 2131886380;
        public static final int rename_toast = 2131886381;
        public static final int replace_btn = 2131886382;
        public static final int report_bug = 2131886383;
        public static final int report_bug_title = 2131886384;
        public static final int resolution_info = 2131886385;
        public static final int right_round_brac = 2131886386;
        public static final int same_edit_name_toast = 2131886394;
        public static final int search_hint = 2131886395;
        public static final int search_menu = 2131886396;
        public static final int select_all_menu = 2131886398;
        public static final int select_file_msg = 2131886399;
        public static final int selected_text = 2131886400;
        public static final int send_email_via = 2131886401;
        public static final int settings_menu = 2131886402;
        public static final int settings_title = 2131886403;
        public static final int share_app_menu = 2131886404;
        public static final int share_menu = 2131886405;
        public static final int size_info = 2131886406;
        public static final int size_menu = 2131886407;
        public static final int skip_btn = 2131886408;
        public static final int sorting_menu = 2131886409;
        public static final int sorting_title = 2131886410;
        public static final int special_character_not_edit_name_toast = 2131886411;
        public static final int start_btn = 2131886412;
        public static final int str_extract_validation_1 = 2131886414;
        public static final int str_extract_validation_2 = 2131886415;
        public static final int tap_again_to_exit = 2131886416;
        public static final int title_submit = 2131886417;
        public static final int title_your_report = 2131886418;
        public static final int type_info = 2131886419;
        public static final int version_name_text = 2131886420;
        public static final int you_already_have_a_folder_named_test_in_destination_folder = 2131886424;
        public static final int zip_btn = 2131886425;
        public static final int zip_ext = 2131886426;
        public static final int zip_msg = 2131886427;
        public static final int zip_name_tag = 2131886428;
        public static final int zip_open_msg = 2131886429;
        public static final int zip_open_title = 2131886430;
        public static final int zip_path_tag = 2131886431;
        public static final int zip_title = 2131886432;
    }

    public static final class style {
        private style() {}

        public static final int ActionMode_OverFlow = 2131951616;
        public static final int CustomBottomSheetDialogTheme = 2131951893;
        public static final int CustomBottomSheetStyle = 2131951894;
        public static final int DialogAnimation = 2131951895;
        public static final int MyAlertDialogStyle = 2131951916;
        public static final int ShapeAppearanceOverlay_App_CornerSize10Percent = 2131951960;
        public static final int ShapeAppearanceOverlay_App_CornerSize15Percent = 2131951961;
        public static final int SplashTheme = 2131951982;
        public static final int Stl_TitleTextStyle = 2131951983;
        public static final int Style_ActionMode = 2131951984;
        public static final int Theme_Transparent = 2131952205;
        public static final int Theme_ZipArchiver = 2131952206;
        public static final int ToolbarTextAppearance_TabsFont = 2131952305;
        public static final int ZipArchiver = 2131952653;
        public static final int dialogTheme = 2131952654;
        public static final int roundedCornerImageView = 2131952655;
    }

    public static final class xml {
        private xml() {}

        public static final int provider_paths = 2132082688;
    }
}
