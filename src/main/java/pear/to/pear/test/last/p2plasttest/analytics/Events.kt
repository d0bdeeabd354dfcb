/*
 * Holds the fixed string names used as analytics event keys, and the banner loader shows how they
 * are used: one is passed straight to FirebaseAnalytics.logEvent with an empty Bundle, so the
 * string value, not the Kotlin name, is what shows up in reporting. Every member is a const val,
 * which the compiler inlines into each call site, so a changed value only takes effect in code
 * that is recompiled. Renaming a value also splits its counts from those logged under the old
 * string. The object has no state and no methods; it only serves as a shared namespace.
 */
package pear.to.pear.test.last.p2plasttest.analytics

/**
 * Declared as an object so callers write Events.NAME without creating an instance; nothing here is
 * created or changed at runtime.
 */
object Events {
    /**
     * This value starts with smart_switch_ rather than switch_, so a report filtered on the
     * switch_ prefix will not include it; SUCCESS_BUY below has the same prefix.
     */
    const val AD_REVENUE: String = "smart_switch_ad_revenue"

    /**
     * The first-open and second-open ad events are separate strings, so each one is counted only
     * where its own constant is logged.
     */
    const val SS_ADS_INT_FIRSTOPEN: String = "ss_ads_int_firstopen"

    const val SS_1_AOA_FIRSTOPEN: String = "ss_1_aoa_firstopen"



    const val SS_ADS_INT_SECONDOPEN: String = "ss_ads_int_secondopen"

    const val SS_AOA_SECONDOPEN: String = "ss_aoa_secondopen"

    const val SS_AD_IMPRESSION: String = "ss_ad_impression"

    /**
     * Unlike the rest, this value is upper case, and Firebase event names are case-sensitive, so
     * it stays apart from any lower-case spelling of the same words.
     */
    const val FIRST_OPEN_NEW: String = "FIRST_OPEN_NEW"

    /**
     * Each of these four trial names has a _SUCCESS partner below whose value is the same string
     * plus _success, for example switch_new_limit_week_trial and
     * switch_new_limit_week_trial_success.
     */
    const val SWITCH_NEW_AFTER_MONTH_TRIAL: String = "switch_new_after_month_trial"
    const val SWITCH_NEW_INSIDE_MONTH_TRIAL: String = "switch_new_inside_month_trial"
    const val SWITCH_NEW_LIMIT_WEEK_TRIAL: String = "switch_new_limit_week_trial"
    const val SWITCH_NEW_OFFER_MONTH_TRIAL: String = "switch_new_offer_month_trial"

    /**
     * Firebase caps event names at 40 characters, and this value is 37, so adding a further suffix
     * to this family needs a length check first.
     */
    const val SWITCH_NEW_AFTER_MONTH_TRIAL_SUCCESS: String =
        "switch_new_after_month_trial_success"
    const val SWITCH_NEW_INSIDE_MONTH_TRIAL_SUCCESS: String =
        "switch_new_inside_month_trial_success"
    const val SWITCH_NEW_LIMIT_WEEK_TRIAL_SUCCESS: String =
        "switch_new_limit_week_trial_success"
    const val SWITCH_NEW_OFFER_MONTH_TRIAL_SUCCESS: String =
        "switch_new_offer_month_trial_success"
    const val SWITCH_WHITE_AFTER_MONTH_SUCCESS: String = "switch_white_after_month_success"
    const val SWITCH_AFTER_MONTH_TRIAL_6_SUCCESS: String =
        "switch_after_month_trial_6_success"
    const val SWITCH_AFTER_MONTH_TRIAL_7_SUCCESS: String =
        "switch_after_month_trial_7_success"
    const val SWITCH_WHITE_AFTER_YEAR_SUCCESS: String = "switch_white_after_year_success"
    const val SWITCH_AFTER_YEAR_6_SUCCESS: String = "switch_after_year_6_success"
    const val SWITCH_AFTER_YEAR_7_SUCCESS: String = "switch_after_year_7_success"

    /**
     * The numbered _2 and _3 variants appear again in the click, success, SUB_ and PURCHASE_ names
     * below; each is a distinct string, so the variants are counted separately.
     */
    const val SWITCH_WHITE_AFTER_MONTH_2_CLK: String = "switch_white_after_month_2_clk"

    const val SWITCH_WHITE_AFTER_MONTH_3_CLK: String = "switch_white_after_month_3_clk"

    const val SWITCH_WHITE_AFTER_YEAR_2_SUCCESS: String =
        "switch_white_after_year_2_success"

    const val SWITCH_WHITE_AFTER_YEAR_3_SUCCESS: String =
        "switch_white_after_year_3_success"

    /**
     * SUB_ values begin with sub_ rather than switch_, so they group apart from the switch_ events
     * in reports.
     */
    const val SUB_SWITCH_WHITE_AFTER_YEAR_2: String = "sub_switch_white_after_year_2"

    const val SUB_SWITCH_WHITE_AFTER_YEAR_3: String = "sub_switch_white_after_year_3"

    const val SWITCH_WHITE_AFTER_MONTH_2_SUCCESS: String =
        "switch_white_after_month_2_success"

    const val SWITCH_WHITE_AFTER_MONTH_3_SUCCESS: String =
        "switch_white_after_month_3_success"

    const val SWITCH_NEW_OFFER_CLOSE: String = "switch_new_offer_close"
    const val SWITCH_NEW_LIMIT_CLOSE: String = "switch_new_limit_close"
    /**
     * The send and receive click names differ only in one word, so a single prefix filter on
     * switch_main_activity_ captures both, along with the open event below.
     */
    const val SWITCH_MAIN_ACTIVITY_SEND_CLK: String = "switch_main_activity_send_clk"
    const val SWITCH_MAIN_ACTIVITY_RECEIVE_CLK: String = "switch_main_activity_receive_clk"
    const val SWITCH_SEN_START_TRANSFER_CLK: String = "switch_sen_start_transfer_clk"
    const val SWITCH_MAIN_ACTIVITY_OPEN: String = "switch_main_activity_open"
    const val SWITCH_REC_CONNECTION_TYPE_WIFI_CLK: String =
        "switch_rec_connection_type_wifi_clk"

    const val SWITCH_SETTINGS_CANCEL_SUB_CLK: String = "switch_settings_cancel_sub_clk"
    const val SUB_SWITCH_WHITE_AFTER_MONTH_2: String = "sub_switch_white_after_month_2"
    const val SUB_SWITCH_WHITE_AFTER_MONTH_3: String = "sub_switch_white_after_month_3"
    const val SWITCH_REC_CONNECTION_TYPE_DIRECT_CLK: String =
        "switch_rec_connection_type_direct_clk"

    const val SWITCH_NEW_OFFER_OPEN: String = "switch_new_offer_open"
    const val SWITCH_NEW_LIMIT_OPEN: String = "switch_new_limit_open"
    const val SWITCH_NEW_INSIDE_CLOSE: String = "switch_new_inside_close"
    const val SWITCH_NEW_INSIDE_OPEN: String = "switch_new_inside_open"
    const val SWITCH_SEN_DEVICE_SEARCH_DEVICE_CLK: String =
        "switch_sen_device_search_device_clk"

    const val PURCHASE_SWITCH_WHITE_LIFETIME_2: String =
        "purchase_switch_white_lifetime_2"

    const val PURCHASE_SWITCH_WHITE_LIFETIME_3: String =
        "purchase_switch_white_lifetime_3"

    const val SWITCH_SEN_DEVICE_SEARCH_LINK_CLK: String = "switch_sen_device_search_link_clk"
    const val SWITCH_SEN_SELECT_FILES_CLK: String = "switch_sen_select_files_clk"

    const val SWITCH_SEN_FINISH_SCREEN_OPEN: String = "switch_sen_finish_screen_open"

    /**
     * These four values differ only in their final letter; the receiving-side set below uses the
     * same four letters after switch_rec_finish_file_type_checked_.
     */
    const val SWITCH_SEN_FILE_TYPE_CHECKED_V: String = "switch_sen_file_type_checked_v"

    const val SWITCH_SEN_FILE_TYPE_CHECKED_A: String = "switch_sen_file_type_checked_a"

    const val SWITCH_SEN_FILE_TYPE_CHECKED_F: String = "switch_sen_file_type_checked_f"

    const val SWITCH_SEN_FILE_TYPE_CHECKED_P: String = "switch_sen_file_type_checked_p"

    const val SWITCH_REC_FINISH_SCREEN_OPEN: String = "switch_rec_finish_screen_open"

    const val SWITCH_REC_FINISH_FILE_TYPE_CHECKED_V: String =
        "switch_rec_finish_file_type_checked_v"

    const val SWITCH_REC_FINISH_FILE_TYPE_CHECKED_A: String =
        "switch_rec_finish_file_type_checked_a"

    const val SWITCH_REC_FINISH_FILE_TYPE_CHECKED_F: String =
        "switch_rec_finish_file_type_checked_f"

    const val SWITCH_REC_FINISH_FILE_TYPE_CHECKED_P: String =
        "switch_rec_finish_file_type_checked_p"
    const val SWITCH_NEW_AFTER_OPEN: String = "switch_new_after_open"
    const val SWITCH_NEW_AFTER_CLOSE: String = "switch_new_after_close"

    /**
     * SWITCH_ADS_BANNER_OPEN is logged by the banner listener each time a banner is displayed; the
     * int and aoa open names sit beside it as separate strings.
     */
    const val SWITCH_ADS_BANNER_OPEN: String = "switch_ads_banner_open"
    const val SWITCH_ADS_INT_OPEN: String = "switch_ads_int_open"

    const val SWITCH_ADS_AOA_OPEN: String = "switch_ads_aoa_open"

    /**
     * The GDPR outcome uses two separate names, so success and failure are read as two event
     * counts rather than as one event with a parameter.
     */
    const val SWITCH_GDPR_SUCCESS: String = "switch_gdpr_success"
    const val SWITCH_GDPR_FAIL: String = "switch_gdpr_fail"
    const val SUCCESS_BUY: String = "smart_switch_success_buy"
    /**
     * At exactly 40 characters, this value is already at the Firebase limit for event names, so
     * any longer name in this family would not be accepted.
     */
    const val SWITCH_SEN_DEVICE_SEARCH_FIND_DEVICE_CLK: String =
        "switch_sen_device_search_find_device_clk"

    /**
     * Only the strings are fixed here; which of the SDK events gets logged depends on the call
     * site.
     */
    const val SWITCH_FIRST_OPEN_SDK_OVER_33: String = "switch_first_open_sdk_over_33"
    const val SWITCH_FIRST_OPEN_SDK_LESS_32: String = "switch_first_open_sdk_less_32"
    const val SWITCH_FIRST_OPEN_TOP_DEVICES: String = "switch_first_open_top_devices"
    const val SWITCH_WHITE_AFTER_OPEN: String = "switch_white_after_open"
    const val SWITCH_WHITE_AFTER_2_OPEN: String = "switch_white_after_2_open"
    const val SWITCH_WHITE_AFTER_3_OPEN: String = "switch_white_after_3_open"
    const val SWITCH_WHITE_AFTER_MONTH: String = "switch_white_after_month"
    const val SWITCH_WHITE_AFTER_LIFETIME: String = "switch_white_after_lifetime"
    const val SWITCH_WHITE_AFTER_YEAR: String = "switch_white_after_year"
    const val SWITCH_WHITE_AFTER_CLOSE: String = "switch_white_after_close"
    const val SWITCH_WHITE_AFTER_LIFETIME_2_CLK: String =
        "switch_white_after_lifetime_2_clk"
    const val SWITCH_WHITE_AFTER_LIFETIME_3_CLK: String =
        "switch_white_after_lifetime_3_clk"
    const val SWITCH_WHITE_AFTER_LIFETIME_SUCCESS: String =
        "switch_white_after_lifetime_success"
    const val SWITCH_WHITE_AFTER_LIFETIME_2_SUCCESS: String =
        "switch_white_after_lifetime_2_success"
    const val SWITCH_WHITE_AFTER_LIFETIME_3_SUCCESS: String =
        "switch_white_after_lifetime_3_success"
    /**
     * The reported name is the value exactly as written here, double underscore included.
     */
    const val SWITCH_WHITE_AFTER__2_CLOSE: String = "switch_white_after__2_close"
    const val SWITCH_WHITE_AFTER__3_CLOSE: String = "switch_white_after__3_close"
    const val SWITCH_AFTER__7_CLOSE: String = "switch_after__7_close"
    const val SWITCH_AFTER_6_CLOSE: String = "switch_after__6_close"
    const val SWITCH_AFTER_6_YEAR_CLK: String = "switch_after_6_year_clk"

    const val SWITCH_AFTER_7_YEAR_CLK: String = "switch_after_7_year_clk"
    const val SWITCH_AFTER_6_OPEN: String = "switch_after_6_open"
    const val SWITCH_AFTER_7_OPEN: String = "switch_after_7_open"

    const val SWITCH_WHITE_AFTER_2_YEAR_CLK: String = "switch_white_after_2_year_clk"
    const val SWITCH_WHITE_AFTER_3_YEAR_CLK: String = "switch_white_after_3_year_clk"
    const val SWITCH_AFTER_AFTER_1_CLOSE: String = "switch_after_after_1_close"
    const val SWITCH_AFTER_AFTER_1_OPEN: String = "switch_after_after_1_open"
    const val SWITCH_AFTER_MONTH_7_CLK: String = "switch_after_month_7_clk"
    /**
     * This value ends in _sucs, so a report filtered on the _success suffix used by the other
     * success events will not include it.
     */
    const val SWITCH_AFTER_AFTER_MONTH_TRIAL_1_SUCS: String =
        "switch_after_after_month_trial_1_sucs"
    const val SWITCH_AFTER_MONTH_TRIAL_6_CLK: String = "switch_after_month_trial_6_clk"
    const val SWITCH_AFTER_AFTER_1_MONTH_CLK: String =
        "switch_after_after_1_month_clk"
}
