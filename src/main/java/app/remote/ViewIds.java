/*
 * Holds 413 named int constants whose values climb by one, from 2_131_296_256 at ALT to
 * 2_131_296_668 at zoom. Because the values are consecutive, no two names share a value. Most
 * fields get their value where they are declared. The other 89 are blank finals that get theirs in
 * the static initializer at the end of the class. Only the first kind are compile-time constants,
 * and the two kinds differ for switch labels, annotation values and recompiling dependent classes.
 */
package app.remote;

/**
 * Every member is static and final, so the class carries no per-instance state, and final stops
 * subclasses from being declared.
 */
public final class ViewIds {
	/**
	 * Each declaration takes the value one above the one before it, so a field's value is
	 * 2_131_296_256 plus its position counted from ALT at zero. For example, add_button sits 28
	 * places below ALT and is set to 2_131_296_284 in the static block, which matches. Underscores
	 * in these literals are ignored by the compiler, so 2_131_296_256 is the same int as
	 * 2131296256.
	 */
	public static final int ALT = 2_131_296_256;
	public static final int CTRL = 2_131_296_257;
	public static final int FUNCTION = 2_131_296_258;
	public static final int META = 2_131_296_259;
	public static final int SHIFT = 2_131_296_260;
	/**
	 * The names are ordered by character code, and uppercase letters have lower codes than
	 * lowercase ones. That is why these six uppercase names come first, and accelerate follows SYM
	 * at 2_131_296_262.
	 */
	public static final int SYM = 2_131_296_261;
	public static final int accelerate = 2_131_296_262;
	public static final int action0 = 2_131_296_263;
	public static final int action_bar = 2_131_296_264;
	public static final int action_bar_activity_content = 2_131_296_265;
	public static final int action_bar_container = 2_131_296_266;
	public static final int action_bar_root = 2_131_296_267;
	public static final int action_bar_spinner = 2_131_296_268;
	public static final int action_bar_subtitle = 2_131_296_269;
	public static final int action_bar_title = 2_131_296_270;
	public static final int action_container = 2_131_296_271;
	public static final int action_context_bar = 2_131_296_272;
	public static final int action_divider = 2_131_296_273;
	public static final int action_image = 2_131_296_274;
	public static final int action_menu_divider = 2_131_296_275;
	public static final int action_menu_presenter = 2_131_296_276;
	public static final int action_mode_bar = 2_131_296_277;
	public static final int action_mode_bar_stub = 2_131_296_278;
	public static final int action_mode_close_button = 2_131_296_279;
	public static final int action_text = 2_131_296_280;
	public static final int actions = 2_131_296_281;
	public static final int activity_chooser_view_content = 2_131_296_282;
	/**
	 * add (283) is a separate constant from add_button (284) and add_to_album (286). A name that
	 * is a prefix of another sorts before it.
	 */
	public static final int add = 2_131_296_283;
	/**
	 * add_button and add_button_desc have no initializer here. Java requires each such static
	 * final to be assigned exactly once in a static initializer, which happens at the bottom of
	 * the class. Deleting that assignment, or adding a second one, is a compile error, so a field
	 * moved into or out of the static block must be moved as a whole.
	 */
	public static final int add_button;
	public static final int add_button_desc;
	public static final int add_to_album = 2_131_296_286;
	public static final int add_to_videos = 2_131_296_287;
	public static final int adjust_height = 2_131_296_288;
	public static final int adjust_width = 2_131_296_289;
	public static final int adult_filter;
	public static final int album_title;
	public static final int album_videos_recycler;
	public static final int albums = 2_131_296_293;
	public static final int albums_card_view;
	public static final int albums_progress;
	public static final int albums_recycler;
	public static final int alertTitle = 2_131_296_297;
	public static final int all = 2_131_296_298;
	public static final int always = 2_131_296_299;
	public static final int anticipate = 2_131_296_300;
	public static final int appbar;
	public static final int asConfigured = 2_131_296_302;
	public static final int async = 2_131_296_303;
	public static final int auto = 2_131_296_304;
	public static final int barrier = 2_131_296_305;
	public static final int beginning = 2_131_296_306;
	public static final int blocking = 2_131_296_307;
	public static final int bottom = 2_131_296_308;
	public static final int bounce = 2_131_296_309;
	public static final int browser_actions_header_text = 2_131_296_310;
	public static final int browser_actions_menu_item_icon = 2_131_296_311;
	public static final int browser_actions_menu_item_text = 2_131_296_312;
	public static final int browser_actions_menu_items = 2_131_296_313;
	public static final int browser_actions_menu_view = 2_131_296_314;
	public static final int buttonPanel = 2_131_296_315;
	public static final int cache_size = 2_131_296_316;
	public static final int cancel_action = 2_131_296_317;
	public static final int cancel_add_popup;
	public static final int captcha_image_view;
	public static final int captcha_input;
	public static final int captcha_input_layout = 2_131_296_321;
	public static final int card_view_video;
	public static final int catalog_recycler;
	public static final int catalog_title;
	public static final int center = 2_131_296_325;
	public static final int center_horizontal = 2_131_296_326;
	public static final int center_vertical = 2_131_296_327;
	public static final int chains = 2_131_296_328;
	public static final int change_path;
	public static final int checkBox;
	/**
	 * checkBox (330) and checkbox (331) differ only in letter case, yet they are separate
	 * constants with separate values; the uppercase B has the lower character code, which fixes
	 * their order. Using one in place of the other still compiles but yields the other number.
	 */
	public static final int checkbox = 2_131_296_331;
	public static final int chronometer = 2_131_296_332;
	public static final int clear_cache;
	public static final int clip_horizontal = 2_131_296_334;
	public static final int clip_vertical = 2_131_296_335;
	public static final int code_input;
	public static final int code_input_layout;
	public static final int collapseActionView = 2_131_296_338;
	public static final int collapsingToolbar;
	public static final int config_consent_button;
	public static final int config_storage_button;
	public static final int contact_us;
	public static final int container = 2_131_296_343;
	public static final int content = 2_131_296_344;
	public static final int contentPanel = 2_131_296_345;
	public static final int coordinator = 2_131_296_346;
	public static final int cos = 2_131_296_347;
	public static final int custom = 2_131_296_348;
	public static final int customPanel = 2_131_296_349;
	public static final int dark = 2_131_296_350;
	public static final int decelerate = 2_131_296_351;
	public static final int decor_content_parent = 2_131_296_352;
	public static final int default_activity_button = 2_131_296_353;
	public static final int delete_from_videos = 2_131_296_354;
	public static final int deltaRelative = 2_131_296_355;
	public static final int design_bottom_sheet = 2_131_296_356;
	public static final int design_menu_item_action_area = 2_131_296_357;
	public static final int design_menu_item_action_area_stub = 2_131_296_358;
	public static final int design_menu_item_text = 2_131_296_359;
	public static final int design_navigation_view = 2_131_296_360;
	public static final int dialog_progress;
	public static final int dimensions = 2_131_296_362;
	public static final int direct = 2_131_296_363;
	public static final int disableHome = 2_131_296_364;
	public static final int dismiss_code;
	public static final int download_button;
	public static final int download_button_desc;
	/**
	 * The download_quality names are ordered as text, so 1080p (368) comes before 240p (369) and
	 * the values do not rise with resolution. Comparing these values says nothing about which
	 * quality is higher.
	 */
	public static final int download_quality_1080p = 2_131_296_368;
	public static final int download_quality_240p = 2_131_296_369;
	public static final int download_quality_360p = 2_131_296_370;
	public static final int download_quality_480p = 2_131_296_371;
	public static final int download_quality_720p = 2_131_296_372;
	public static final int dragDown = 2_131_296_373;
	public static final int dragLeft = 2_131_296_374;
	public static final int dragRight = 2_131_296_375;
	public static final int dragUp = 2_131_296_376;
	public static final int drawer_layout;
	public static final int duration_filter;
	public static final int easeIn = 2_131_296_379;
	public static final int easeInOut = 2_131_296_380;
	public static final int easeOut = 2_131_296_381;
	public static final int edit_query = 2_131_296_382;
	public static final int empty_state_text_view;
	public static final int end = 2_131_296_384;
	public static final int end_padder = 2_131_296_385;
	public static final int enterAlways = 2_131_296_386;
	public static final int enterAlwaysCollapsed = 2_131_296_387;
	public static final int enter_captcha_button;
	public static final int enter_code_button;
	public static final int error_button_reload;
	public static final int error_button_show_browser;
	public static final int error_mode;
	public static final int error_text = 2_131_296_393;
	public static final int exitUntilCollapsed = 2_131_296_394;
	public static final int exo_arrow_back;
	public static final int exo_artwork = 2_131_296_396;
	/**
	 * exo_arrow_back is the only exo_ name without an initializer. Unlike its neighbours, it is
	 * not a compile-time constant.
	 */
	public static final int exo_buffering = 2_131_296_397;
	public static final int exo_content_frame = 2_131_296_398;
	public static final int exo_controller = 2_131_296_399;
	public static final int exo_controller_placeholder = 2_131_296_400;
	public static final int exo_duration = 2_131_296_401;
	public static final int exo_error_message = 2_131_296_402;
	public static final int exo_ffwd = 2_131_296_403;
	public static final int exo_next = 2_131_296_404;
	public static final int exo_overlay = 2_131_296_405;
	public static final int exo_pause = 2_131_296_406;
	public static final int exo_play = 2_131_296_407;
	public static final int exo_position = 2_131_296_408;
	public static final int exo_prev = 2_131_296_409;
	public static final int exo_progress = 2_131_296_410;
	public static final int exo_repeat_toggle = 2_131_296_411;
	public static final int exo_rew = 2_131_296_412;
	public static final int exo_shuffle = 2_131_296_413;
	public static final int exo_shutter = 2_131_296_414;
	public static final int exo_subtitles = 2_131_296_415;
	public static final int exo_track_selection_view = 2_131_296_416;
	public static final int expand_activities_button = 2_131_296_417;
	public static final int expanded_menu = 2_131_296_418;
	public static final int favourites_recycler;
	public static final int fill = 2_131_296_420;
	public static final int fill_horizontal = 2_131_296_421;
	public static final int fill_vertical = 2_131_296_422;
	public static final int filled = 2_131_296_423;
	public static final int filter_fab;
	public static final int fit = 2_131_296_425;
	public static final int fixed = 2_131_296_426;
	public static final int fixed_height = 2_131_296_427;
	public static final int fixed_width = 2_131_296_428;
	public static final int flip = 2_131_296_429;
	public static final int forever = 2_131_296_430;
	public static final int fullscreen_toggle;
	public static final int ghost_view = 2_131_296_432;
	public static final int gone = 2_131_296_433;
	public static final int group_divider = 2_131_296_434;
	public static final int groups = 2_131_296_435;
	public static final int hd_filter;
	public static final int home = 2_131_296_437;
	public static final int homeAsUp = 2_131_296_438;
	public static final int home_recycler;
	public static final int home_title;
	public static final int icon = 2_131_296_441;
	public static final int icon_frame = 2_131_296_442;
	public static final int icon_group = 2_131_296_443;
	public static final int icon_only = 2_131_296_444;
	public static final int ifRoom = 2_131_296_445;
	public static final int image = 2_131_296_446;
	public static final int imageView1 = 2_131_296_447;
	public static final int info = 2_131_296_448;
	public static final int invisible = 2_131_296_449;
	public static final int italic = 2_131_296_450;
	public static final int item_touch_helper_previous_elevation = 2_131_296_451;
	public static final int jumpToEnd = 2_131_296_452;
	public static final int jumpToStart = 2_131_296_453;
	public static final int labeled = 2_131_296_454;
	public static final int largeLabel = 2_131_296_455;
	public static final int left = 2_131_296_456;
	public static final int light = 2_131_296_457;
	public static final int like_button;
	public static final int like_button_desc;
	public static final int liked = 2_131_296_460;
	/**
	 * line1 and line3 take the adjacent values 461 and 462 because no line2 is declared, so the
	 * digit in a name is not an offset into the sequence.
	 */
	public static final int line1 = 2_131_296_461;
	public static final int line3 = 2_131_296_462;
	public static final int linear = 2_131_296_463;
	public static final int linearLayout = 2_131_296_464;
	public static final int listMode = 2_131_296_465;
	public static final int list_item = 2_131_296_466;
	public static final int login_button;
	public static final int login_constraint;
	public static final int login_logo = 2_131_296_469;
	public static final int login_progress;
	public static final int looking_recycler = 2_131_296_471;
	/**
	 * main is a blank final, so it is not a constant variable. A label such as case ViewIds.main
	 * in a switch does not compile, while case ViewIds.looking_recycler, declared just above with
	 * an initializer, does. Blank finals have to be compared with if/else instead.
	 */
	public static final int main;
	public static final int masked = 2_131_296_473;
	public static final int media_actions = 2_131_296_474;
	public static final int message = 2_131_296_475;
	public static final int middle = 2_131_296_476;
	public static final int mini = 2_131_296_477;
	public static final int more_apps;
	public static final int mtrl_child_content_container = 2_131_296_479;
	public static final int mtrl_internal_children_alpha_tag = 2_131_296_480;
	public static final int multiply = 2_131_296_481;
	public static final int nav_filter_view = 2_131_296_482;
	public static final int navigation_header_container = 2_131_296_483;
	public static final int navigation_home = 2_131_296_484;
	public static final int navigation_looking = 2_131_296_485;
	public static final int navigation_person = 2_131_296_486;
	public static final int nested_scroll_view;
	public static final int never = 2_131_296_488;
	public static final int none = 2_131_296_489;
	public static final int normal = 2_131_296_490;
	public static final int not_liked = 2_131_296_491;
	public static final int notification_background = 2_131_296_492;
	public static final int notification_main_column = 2_131_296_493;
	public static final int notification_main_column_container = 2_131_296_494;
	public static final int ok_add_popup;
	public static final int one = 2_131_296_496;
	public static final int outline = 2_131_296_497;
	public static final int owner_albums_recycler = 2_131_296_498;
	/**
	 * Reading a blank final such as owner_avatar from another class goes through the field at run
	 * time, and the first such read initializes ViewIds. A constant such as owner_files (500) is
	 * instead copied into the calling class when that class is compiled. After an initialized
	 * value changes, classes that read it must be recompiled to see the new number.
	 */
	public static final int owner_avatar;
	public static final int owner_files = 2_131_296_500;
	public static final int owner_name;
	public static final int owner_photo = 2_131_296_502;
	public static final int packed = 2_131_296_503;
	public static final int parallax = 2_131_296_504;
	public static final int parent = 2_131_296_505;
	public static final int parentPanel = 2_131_296_506;
	public static final int parentRelative = 2_131_296_507;
	public static final int parent_matrix = 2_131_296_508;
	public static final int password_et;
	public static final int password_input_layout;
	public static final int path = 2_131_296_511;
	public static final int pathRelative = 2_131_296_512;
	public static final int percent = 2_131_296_513;
	public static final int pin = 2_131_296_514;
	public static final int pip_toggle;
	public static final int position = 2_131_296_516;
	public static final int poster = 2_131_296_517;
	public static final int privacy_policy;
	public static final int profile_button;
	public static final int profile_recycler;
	public static final int progress_circular = 2_131_296_521;
	public static final int progress_horizontal = 2_131_296_522;
	public static final int progress_layout;
	public static final int qualities_spinner;
	public static final int radio = 2_131_296_525;
	public static final int rectangles = 2_131_296_526;
	public static final int recycler_view = 2_131_296_527;
	public static final int reverseSawtooth = 2_131_296_528;
	public static final int right = 2_131_296_529;
	public static final int right_icon = 2_131_296_530;
	public static final int right_side = 2_131_296_531;
	public static final int save_image_matrix = 2_131_296_532;
	public static final int save_non_transition_alpha = 2_131_296_533;
	public static final int save_scale_type = 2_131_296_534;
	public static final int sawtooth = 2_131_296_535;
	public static final int screen = 2_131_296_536;
	public static final int scroll = 2_131_296_537;
	public static final int scrollIndicatorDown = 2_131_296_538;
	public static final int scrollIndicatorUp = 2_131_296_539;
	public static final int scrollView = 2_131_296_540;
	public static final int scrollable = 2_131_296_541;
	public static final int search_badge = 2_131_296_542;
	public static final int search_bar = 2_131_296_543;
	public static final int search_box_collapsed = 2_131_296_544;
	public static final int search_box_collapsed_hint = 2_131_296_545;
	public static final int search_button;
	public static final int search_close_btn = 2_131_296_547;
	public static final int search_edit_frame = 2_131_296_548;
	public static final int search_expanded_back_button;
	public static final int search_expanded_box = 2_131_296_550;
	public static final int search_expanded_edit_text;
	public static final int search_go_btn = 2_131_296_552;
	public static final int search_mag_icon = 2_131_296_553;
	public static final int search_plate = 2_131_296_554;
	public static final int search_recycler;
	public static final int search_src_text = 2_131_296_556;
	public static final int search_voice_btn = 2_131_296_557;
	public static final int sector_name;
	public static final int seekbar = 2_131_296_559;
	public static final int seekbar_value = 2_131_296_560;
	public static final int select_dialog_listview = 2_131_296_561;
	public static final int selected = 2_131_296_562;
	/**
	 * share_button is assigned in the static block, while share_button_desc just after it has an
	 * initializer. This differs from add_button/add_button_desc and like_button/like_button_desc,
	 * where both halves are blank. The two halves of a pair can therefore differ in whether they
	 * are compile-time constants.
	 */
	public static final int share_button;
	public static final int share_button_desc = 2_131_296_564;
	public static final int shortcut = 2_131_296_565;
	public static final int showCustom = 2_131_296_566;
	public static final int showHome = 2_131_296_567;
	public static final int showTitle = 2_131_296_568;
	public static final int signup_button;
	public static final int sin = 2_131_296_570;
	public static final int smallLabel = 2_131_296_571;
	public static final int snackbar_action = 2_131_296_572;
	public static final int snackbar_text = 2_131_296_573;
	public static final int snap = 2_131_296_574;
	public static final int snapMargins = 2_131_296_575;
	public static final int sort;
	public static final int spacer = 2_131_296_577;
	public static final int spinner = 2_131_296_578;
	public static final int spline = 2_131_296_579;
	public static final int split_action_bar = 2_131_296_580;
	public static final int spread = 2_131_296_581;
	public static final int spread_inside = 2_131_296_582;
	public static final int square = 2_131_296_583;
	public static final int src_atop = 2_131_296_584;
	public static final int src_in = 2_131_296_585;
	public static final int src_over = 2_131_296_586;
	public static final int standard = 2_131_296_587;
	public static final int start = 2_131_296_588;
	public static final int startHorizontal = 2_131_296_589;
	public static final int startVertical = 2_131_296_590;
	public static final int status_bar_latest_event_content = 2_131_296_591;
	public static final int stretch = 2_131_296_592;
	public static final int submenuarrow = 2_131_296_593;
	public static final int submit_area = 2_131_296_594;
	public static final int surface_view = 2_131_296_595;
	public static final int swipe_update;
	public static final int switchWidget = 2_131_296_597;
	public static final int tabMode = 2_131_296_598;
	public static final int tag_transition_group = 2_131_296_599;
	public static final int tag_unhandled_key_event_manager = 2_131_296_600;
	public static final int tag_unhandled_key_listeners = 2_131_296_601;
	public static final int text = 2_131_296_602;
	public static final int text2 = 2_131_296_603;
	public static final int textSpacerNoButtons = 2_131_296_604;
	public static final int textSpacerNoTitle = 2_131_296_605;
	public static final int textStart = 2_131_296_606;
	/**
	 * textView3 (610) precedes text_input_password_toggle (611), which precedes textinput_counter
	 * (612), because by character code uppercase V sorts before the underscore and the underscore
	 * before lowercase i. An order that ignores case would place these differently.
	 */
	public static final int textView = 2_131_296_607;
	public static final int textView1 = 2_131_296_608;
	public static final int textView2 = 2_131_296_609;
	public static final int textView3 = 2_131_296_610;
	public static final int text_input_password_toggle = 2_131_296_611;
	public static final int textinput_counter = 2_131_296_612;
	public static final int textinput_error = 2_131_296_613;
	public static final int textinput_helper_text = 2_131_296_614;
	public static final int texture_view = 2_131_296_615;
	public static final int time = 2_131_296_616;
	public static final int title = 2_131_296_617;
	public static final int titleDividerNoCustom = 2_131_296_618;
	public static final int title_template = 2_131_296_619;
	public static final int title_text_view;
	public static final int toggle = 2_131_296_621;
	public static final int toolbar = 2_131_296_622;
	public static final int top = 2_131_296_623;
	public static final int topPanel = 2_131_296_624;
	public static final int touch_outside = 2_131_296_625;
	public static final int transitionToEnd = 2_131_296_626;
	public static final int transitionToStart = 2_131_296_627;
	public static final int transition_current_scene = 2_131_296_628;
	public static final int transition_layout_save = 2_131_296_629;
	public static final int transition_position = 2_131_296_630;
	public static final int transition_scene_layoutid_cache = 2_131_296_631;
	public static final int transition_transform = 2_131_296_632;
	public static final int triangle = 2_131_296_633;
	public static final int two_factor_number;
	public static final int uniform = 2_131_296_635;
	public static final int unitAd = 2_131_296_636;
	public static final int unlabeled = 2_131_296_637;
	public static final int up = 2_131_296_638;
	/**
	 * The three update_*_layout fields (639 to 641) are all blank finals, so none of them can
	 * serve as a switch case label or as an annotation element value; both require constant
	 * expressions.
	 */
	public static final int update_catalog_layout;
	public static final int update_favourites_layout;
	public static final int update_looking_layout;
	public static final int useLogo = 2_131_296_642;
	/**
	 * Inserting a new name in its sorted place would break the one-step sequence unless every
	 * later value were raised by one. Appending after zoom with 2_131_296_669 leaves every
	 * existing value unchanged.
	 */
	public static final int user_about;
	public static final int user_config;
	public static final int user_name;
	public static final int username_et;
	public static final int username_input_layout;
	public static final int video_date = 2_131_296_648;
	public static final int video_desc;
	public static final int video_duration = 2_131_296_650;
	public static final int video_error_loading_stub;
	public static final int video_exo_player;
	public static final int video_info_card = 2_131_296_653;
	public static final int video_info_stub;
	public static final int video_item_cardView = 2_131_296_655;
	public static final int video_layout;
	public static final int video_loading;
	public static final int video_owner = 2_131_296_658;
	public static final int video_save_path;
	public static final int video_source = 2_131_296_660;
	public static final int video_views;
	public static final int view_offset_helper = 2_131_296_662;
	public static final int visible = 2_131_296_663;
	public static final int wide = 2_131_296_664;
	public static final int withText = 2_131_296_665;
	public static final int wrap = 2_131_296_666;
	public static final int wrap_content = 2_131_296_667;
	/**
	 * zoom holds the largest value, 2_131_296_668, which is 16_186_979 below Integer.MAX_VALUE, so
	 * appending further consecutive values stays well inside the int range.
	 */
	public static final int zoom = 2_131_296_668;

	static {
		// Runs once, when ViewIds is first initialized, and gives each of the 89 blank finals its
		// value. No assignment reads another field, so their order here has no effect on the
		// results. Each value is the one the field's place in the declaration order calls for,
		// e.g. add_button at 2_131_296_284 between add (283) and add_to_album (286).
		add_button = 2_131_296_284;
		add_button_desc = 2_131_296_285;
		adult_filter = 2_131_296_290;
		album_title = 2_131_296_291;
		album_videos_recycler = 2_131_296_292;
		albums_card_view = 2_131_296_294;
		albums_progress = 2_131_296_295;
		albums_recycler = 2_131_296_296;
		appbar = 2_131_296_301;
		cancel_add_popup = 2_131_296_318;
		captcha_image_view = 2_131_296_319;
		captcha_input = 2_131_296_320;
		card_view_video = 2_131_296_322;
		catalog_recycler = 2_131_296_323;
		catalog_title = 2_131_296_324;
		change_path = 2_131_296_329;
		checkBox = 2_131_296_330;
		clear_cache = 2_131_296_333;
		code_input = 2_131_296_336;
		code_input_layout = 2_131_296_337;
		collapsingToolbar = 2_131_296_339;
		config_consent_button = 2_131_296_340;
		config_storage_button = 2_131_296_341;
		contact_us = 2_131_296_342;
		// A value can be checked against the sequence by position: dialog_progress is declared 105
		// places after ALT, and 2_131_296_256 + 105 gives the 2_131_296_361 assigned here.
		dialog_progress = 2_131_296_361;
		dismiss_code = 2_131_296_365;
		download_button = 2_131_296_366;
		download_button_desc = 2_131_296_367;
		drawer_layout = 2_131_296_377;
		duration_filter = 2_131_296_378;
		empty_state_text_view = 2_131_296_383;
		enter_captcha_button = 2_131_296_388;
		enter_code_button = 2_131_296_389;
		error_button_reload = 2_131_296_390;
		error_button_show_browser = 2_131_296_391;
		error_mode = 2_131_296_392;
		exo_arrow_back = 2_131_296_395;
		favourites_recycler = 2_131_296_419;
		filter_fab = 2_131_296_424;
		fullscreen_toggle = 2_131_296_431;
		hd_filter = 2_131_296_436;
		home_recycler = 2_131_296_439;
		home_title = 2_131_296_440;
		like_button = 2_131_296_458;
		like_button_desc = 2_131_296_459;
		login_button = 2_131_296_467;
		login_constraint = 2_131_296_468;
		login_progress = 2_131_296_470;
		// Assigning main here rather than at its declaration is what keeps it out of switch labels
		// and out of compile-time copying into callers. Moving the value to the declaration and
		// deleting this line changes both at once.
		main = 2_131_296_472;
		more_apps = 2_131_296_478;
		nested_scroll_view = 2_131_296_487;
		ok_add_popup = 2_131_296_495;
		owner_avatar = 2_131_296_499;
		owner_name = 2_131_296_501;
		password_et = 2_131_296_509;
		password_input_layout = 2_131_296_510;
		pip_toggle = 2_131_296_515;
		privacy_policy = 2_131_296_518;
		profile_button = 2_131_296_519;
		profile_recycler = 2_131_296_520;
		progress_layout = 2_131_296_523;
		qualities_spinner = 2_131_296_524;
		search_button = 2_131_296_546;
		search_expanded_back_button = 2_131_296_549;
		search_expanded_edit_text = 2_131_296_551;
		search_recycler = 2_131_296_555;
		sector_name = 2_131_296_558;
		// share_button's 563 sits between selected (562) and share_button_desc (564), both
		// declared with initializers, so changing it here would collide with one of them unless
		// the sequence shifts.
		share_button = 2_131_296_563;
		signup_button = 2_131_296_569;
		sort = 2_131_296_576;
		swipe_update = 2_131_296_596;
		title_text_view = 2_131_296_620;
		two_factor_number = 2_131_296_634;
		update_catalog_layout = 2_131_296_639;
		update_favourites_layout = 2_131_296_640;
		update_looking_layout = 2_131_296_641;
		user_about = 2_131_296_643;
		user_config = 2_131_296_644;
		user_name = 2_131_296_645;
		username_et = 2_131_296_646;
		username_input_layout = 2_131_296_647;
		// video_desc (649) follows video_date (648), which has an initializer, and precedes
		// video_duration (650). Blank and initialized fields interleave throughout the sequence,
		// and no gap is left for either kind.
		video_desc = 2_131_296_649;
		video_error_loading_stub = 2_131_296_651;
		video_exo_player = 2_131_296_652;
		video_info_stub = 2_131_296_654;
		video_layout = 2_131_296_656;
		video_loading = 2_131_296_657;
		video_save_path = 2_131_296_659;
		// This is the last blank final assigned here. zoom, declared with an initializer, still
		// holds the highest value in the class.
		video_views = 2_131_296_661;
	}
}
