/*
 * Holds compile-time string constants for the whole app: web addresses, a support mailbox, a few
 * upper-case keys and a long list of lower-case snake_case event names. Nothing here runs; callers
 * only read these values. Because each is a const val, Kotlin inlines the string at every use
 * site, so a changed value only reaches code that is recompiled. The string text, not the
 * constant's name, is what leaves the code, for example as a preferences key, so renaming a
 * constant is harmless but editing its text parts old data from new. Event names read as flow,
 * role, screen, then action, with open for a screen being shown and click for a tap.
 */
package pear.to.pear.test.last.p2plasttest.utils

/**
 * Base site address; it ends with a slash, so a path appended to it needs no leading slash of its
 * own.
 */
const val SITE_URL: String = "https://transfer-app.example/"

/**
 * Written out in full on the same host as SITE_URL rather than built from it, so a change of host
 * has to be made here, in TERMS_URL and in SITE_URL alike.
 */
const val PRIVACY_URL: String = "https://transfer-app.example/PrivacyPolicy.php"

const val TERMS_URL: String = "https://transfer-app.example/terms.php"

/**
 * Google Play help page for managing subscriptions; the hl query parameter asks for the English
 * version of the page.
 */
const val PURCHASE_CANCEL_SITE: String = "https://support.google.com/googleplay/workflow/9827184?hl=en"

/**
 * A bare address with no mailto: scheme; whatever turns it into a mail link has to add that
 * itself.
 */
const val SUPPORT_EMAIL: String = "support@transfer-app.example"

/**
 * Preferences key for the interstitial counter. checkCountInterAd reads it as an Int with default
 * 0, adds one and writes it back, so the first call returns 1 and the third returns 3. Changing
 * this text restarts the count from 0, because the old key is never read again.
 */
const val INTER_COUNTER: String = "INTER_COUNTER"

/**
 * Like INTER_COUNTER, the value is the constant's own name in upper case, and so are
 * FIRST_ENTER_EVENT_SENT and IS_TUTORIAL_FINISHED; any key kept in the same preferences file must
 * stay distinct from all the others there.
 */
const val IS_PRO: String = "IS_PRO"

const val FIRST_ENTER_EVENT_SENT: String = "FIRST_ENTER_EVENT_SENT"

/**
 * Lower-case like the events below but without the ss2_ prefix, as are the four switch_new_limit
 * values, so anything that selects names by that prefix skips these five.
 */
const val AD_IMPRESSION_SW: String = "ad_impression_sw"

const val SWITCH_NEW_LIMIT_OPEN: String = "switch_new_limit_open"

const val SWITCH_NEW_LIMIT_CLOSE: String = "switch_new_limit_close"

const val SWITCH_NEW_LIMIT_WEEK_TRIAL: String = "switch_new_limit_week_trial"

/**
 * Same text as the week-trial value plus a _success suffix, so a started trial and a completed one
 * are recorded under separate names.
 */
const val SWITCH_NEW_LIMIT_WEEK_TRIAL_SUCCESS: String = "switch_new_limit_week_trial_success"

const val IS_TUTORIAL_FINISHED: String = "IS_TUTORIAL_FINISHED"

/**
 * Three onboarding pages, then the splash screen and its start button.
 */
const val SS2_ONBOARD1_OPEN: String = "ss2_onboard1_open"

const val SS2_ONBOARD2_OPEN: String = "ss2_onboard2_open"

const val SS2_ONBOARD3_OPEN: String = "ss2_onboard3_open"

const val SS2_SPLASH_OPEN: String = "ss2_splash_open"

const val SS2_SPLASH_START_CLICK: String = "ss2_splash_start_click"

/**
 * The main screen's open event and one click per entry point; each click matches a group further
 * down: ios, google, clone, icloud, transfer and history.
 */
const val SS2_MAIN_OPEN: String = "ss2_main_open"

const val SS2_MAIN_IOS_CLICK: String = "ss2_main_ios_click"

const val SS2_MAIN_GOOGLE_CLICK: String = "ss2_main_google_click"

const val SS2_MAIN_CLONE_CLICK: String = "ss2_main_clone_click"

const val SS2_MAIN_ICLOUD_CLICK: String = "ss2_main_icloud_click"

const val SS2_MAIN_TRANSFER_CLICK: String = "ss2_main_transfer_click"

const val SS2_MAIN_HISTORY_CLICK: String = "ss2_main_history_click"

/**
 * iOS flow in screen order: method choice, permissions, model choice, file list, then sending.
 */
const val SS2_IOS_METHOD_OPEN: String = "ss2_ios_method_open"

const val SS2_IOS_METHOD_WIFI_CLICK: String = "ss2_ios_method_wifi_click"

const val SS2_IOS_METHOD_DIRECT_CLICK: String = "ss2_ios_method_direct_click"

/**
 * A permission screen has an open event, one click per permission item and a continue click; the
 * tr_ and cl_ groups repeat this shape with more items.
 */
const val SS2_IOS_PERM_OPEN: String = "ss2_ios_perm_open"

const val SS2_IOS_PERM_FILES_CLICK: String = "ss2_ios_perm_files_click"

const val SS2_IOS_PERM_MEDIA_CLICK: String = "ss2_ios_perm_media_click"

const val SS2_IOS_PERM_PICTURES_CLICK: String = "ss2_ios_perm_pictures_click"

const val SS2_IOS_PERM_NEARBY_CLICK: String = "ss2_ios_perm_nearby_click"

const val SS2_IOS_PERM_CONTINUE_CLICK: String = "ss2_ios_perm_continue_click"

const val SS2_IOS_MODEL_OPEN: String = "ss2_ios_model_open"

const val SS2_IOS_MODEL_CHOOSE_CLICK: String = "ss2_ios_model_choose_click"

const val SS2_IOS_FILES_OPEN: String = "ss2_ios_files_open"

const val SS2_IOS_FILES_TRANSFER_CLICK: String = "ss2_ios_files_transfer_click"

const val SS2_IOS_SENDING_OPEN: String = "ss2_ios_sending_open"

/**
 * Google flow: login, permissions, files and sending, ending in either a complete or a fail event.
 */
const val SS2_GOOGLE_LOGIN_OPEN: String = "ss2_google_login_open"

const val SS2_GOOGLE_LOGIN_CLICK: String = "ss2_google_login_click"

const val SS2_GOOGLE_PERM_OPEN: String = "ss2_google_perm_open"

const val SS2_GOOGLE_PERM_FILES_CLICK: String = "ss2_google_perm_files_click"

const val SS2_GOOGLE_PERM_MEDIA_CLICK: String = "ss2_google_perm_media_click"

const val SS2_GOOGLE_PERM_CONTINUE_CLICK: String = "ss2_google_perm_continue_click"

const val SS2_GOOGLE_FILES_OPEN: String = "ss2_google_files_open"

const val SS2_GOOGLE_FILES_TRANSFER_CLICK: String = "ss2_google_files_transfer_click"

const val SS2_GOOGLE_SENDING_OPEN: String = "ss2_google_sending_open"

const val SS2_GOOGLE_SENDING_COMPLETE: String = "ss2_google_sending_complete"

const val SS2_GOOGLE_SENDING_FAIL: String = "ss2_google_sending_fail"

/**
 * iCloud flow; same steps as Google with an extra auth screen between login and permissions.
 */
const val SS2_ICLOUD_LOGIN_OPEN: String = "ss2_icloud_login_open"

const val SS2_ICLOUD_LOGIN_CLICK: String = "ss2_icloud_login_click"

const val SS2_ICLOUD_AUTH_OPEN: String = "ss2_icloud_auth_open"

const val SS2_ICLOUD_PERM_OPEN: String = "ss2_icloud_perm_open"

const val SS2_ICLOUD_PERM_FILES_CLICK: String = "ss2_icloud_perm_files_click"

const val SS2_ICLOUD_PERM_MEDIA_CLICK: String = "ss2_icloud_perm_media_click"

const val SS2_ICLOUD_PERM_CONTINUE_CLICK: String = "ss2_icloud_perm_continue_click"

const val SS2_ICLOUD_FILES_OPEN: String = "ss2_icloud_files_open"

const val SS2_ICLOUD_FILES_TRANSFER_CLICK: String = "ss2_icloud_files_transfer_click"

const val SS2_ICLOUD_SENDING_OPEN: String = "ss2_icloud_sending_open"

const val SS2_ICLOUD_SENDING_COMPLETE: String = "ss2_icloud_sending_complete"

const val SS2_ICLOUD_SENDING_FAIL: String = "ss2_icloud_sending_fail"

/**
 * History screen, and settings with its button to cancel the pro subscription.
 */
const val SS2_HISTORY_OPEN: String = "ss2_history_open"

const val SS2_SETTINGS_OPEN: String = "ss2_settings_open"

const val SS2_SETTINGS_CANCEL_PRO_CLICK: String = "ss2_settings_cancel_pro_click"

/**
 * Role choice for a transfer; the sender and receiver clicks lead into the tr_sender and
 * tr_receiver groups.
 */
const val SS2_TRANSFER_ROLE_OPEN: String = "ss2_transfer_role_open"

const val SS2_TRANSFER_SENDER_CLICK: String = "ss2_transfer_sender_click"

const val SS2_TRANSFER_RECEIVER_CLICK: String = "ss2_transfer_receiver_click"

const val SS2_TR_SENDER_PERM_OPEN: String = "ss2_tr_sender_perm_open"

const val SS2_TR_SENDER_PERM_FILES_CLICK: String = "ss2_tr_sender_perm_files_click"

const val SS2_TR_SENDER_PERM_MEDIA_CLICK: String = "ss2_tr_sender_perm_media_click"

const val SS2_TR_SENDER_PERM_PICTURES_CLICK: String = "ss2_tr_sender_perm_pictures_click"

const val SS2_TR_SENDER_PERM_APP_CLICK: String = "ss2_tr_sender_perm_app_click"

const val SS2_TR_SENDER_PERM_CONTACTS_CLICK: String = "ss2_tr_sender_perm_contacts_click"

const val SS2_TR_SENDER_PERM_NEARBY_CLICK: String = "ss2_tr_sender_perm_nearby_click"

const val SS2_TR_SENDER_PERM_CONTINUE_CLICK: String = "ss2_tr_sender_perm_continue_click"

/**
 * Sender file list and its transfer button, reached after the permissions screen.
 */
const val SS2_TR_SENDER_FILES_OPEN: String = "ss2_tr_sender_files_open"

const val SS2_TR_SENDER_FILES_TRANSFER_CLICK: String = "ss2_tr_sender_files_transfer_click"

const val SS2_TR_RECEIVER_PERM_OPEN: String = "ss2_tr_receiver_perm_open"

const val SS2_TR_RECEIVER_PERM_FILES_CLICK: String = "ss2_tr_receiver_perm_files_click"

const val SS2_TR_RECEIVER_PERM_MEDIA_CLICK: String = "ss2_tr_receiver_perm_media_click"

const val SS2_TR_RECEIVER_PERM_PICTURES_CLICK: String = "ss2_tr_receiver_perm_pictures_click"

const val SS2_TR_RECEIVER_PERM_APP_CLICK: String = "ss2_tr_receiver_perm_app_click"

const val SS2_TR_RECEIVER_PERM_CONTACTS_CLICK: String = "ss2_tr_receiver_perm_contacts_click"

const val SS2_TR_RECEIVER_PERM_NEARBY_CLICK: String = "ss2_tr_receiver_perm_nearby_click"

const val SS2_TR_RECEIVER_PERM_CONTINUE_CLICK: String = "ss2_tr_receiver_perm_continue_click"

/**
 * Receiver side of the transfer: open while receiving, then complete when done.
 */
const val SS2_TR_RECEIVER_RECEIVING_OPEN: String = "ss2_tr_receiver_receiving_open"

const val SS2_TR_RECEIVER_RECEIVING_COMPLETE: String = "ss2_tr_receiver_receiving_complete"

/**
 * Later sender steps in order: model choice, method choice, a code screen with continue, then
 * sending and complete.
 */
const val SS2_TR_SENDER_MODEL_OPEN: String = "ss2_tr_sender_model_open"

const val SS2_TR_SENDER_MODEL_CHOOSE_CLICK: String = "ss2_tr_sender_model_choose_click"

const val SS2_TR_SENDER_METHOD_OPEN: String = "ss2_tr_sender_method_open"

const val SS2_TR_SENDER_METHOD_WIFI_CLICK: String = "ss2_tr_sender_method_wifi_click"

const val SS2_TR_SENDER_METHOD_DIRECT_CLICK: String = "ss2_tr_sender_method_direct_click"

const val SS2_TR_SENDER_CODE_OPEN: String = "ss2_tr_sender_code_open"

const val SS2_TR_SENDER_CODE_CONTINUE_CLICK: String = "ss2_tr_sender_code_continue_click"

const val SS2_TR_SENDER_SENDING_OPEN: String = "ss2_tr_sender_sending_open"

const val SS2_TR_SENDER_SENDING_COMPLETE: String = "ss2_tr_sender_sending_complete"

/**
 * Receiver method choice and code screen, with no continue click of its own.
 */
const val SS2_TR_RECEIVER_METHOD_OPEN: String = "ss2_tr_receiver_method_open"

const val SS2_TR_RECEIVER_METHOD_WIFI_CLICK: String = "ss2_tr_receiver_method_wifi_click"

const val SS2_TR_RECEIVER_METHOD_DIRECT_CLICK: String = "ss2_tr_receiver_method_direct_click"

const val SS2_TR_RECEIVER_CODE_OPEN: String = "ss2_tr_receiver_code_open"

/**
 * Clone flow; it mirrors the transfer flow with cl_ in place of tr_, and every suffix matches one
 * for one, so an edit to one group usually belongs in the other too.
 */
const val SS2_CLONE_ROLE_OPEN: String = "ss2_clone_role_open"

const val SS2_CLONE_SENDER_CLICK: String = "ss2_clone_sender_click"

const val SS2_CLONE_RECEIVER_CLICK: String = "ss2_clone_receiver_click"

const val SS2_CL_SENDER_PERM_OPEN: String = "ss2_cl_sender_perm_open"

const val SS2_CL_SENDER_PERM_FILES_CLICK: String = "ss2_cl_sender_perm_files_click"

const val SS2_CL_SENDER_PERM_MEDIA_CLICK: String = "ss2_cl_sender_perm_media_click"

const val SS2_CL_SENDER_PERM_PICTURES_CLICK: String = "ss2_cl_sender_perm_pictures_click"

const val SS2_CL_SENDER_PERM_APP_CLICK: String = "ss2_cl_sender_perm_app_click"

const val SS2_CL_SENDER_PERM_CONTACTS_CLICK: String = "ss2_cl_sender_perm_contacts_click"

const val SS2_CL_SENDER_PERM_NEARBY_CLICK: String = "ss2_cl_sender_perm_nearby_click"

const val SS2_CL_SENDER_PERM_CONTINUE_CLICK: String = "ss2_cl_sender_perm_continue_click"

const val SS2_CL_SENDER_FILES_OPEN: String = "ss2_cl_sender_files_open"

const val SS2_CL_SENDER_FILES_TRANSFER_CLICK: String = "ss2_cl_sender_files_transfer_click"

const val SS2_CL_RECEIVER_PERM_OPEN: String = "ss2_cl_receiver_perm_open"

const val SS2_CL_RECEIVER_PERM_FILES_CLICK: String = "ss2_cl_receiver_perm_files_click"

const val SS2_CL_RECEIVER_PERM_MEDIA_CLICK: String = "ss2_cl_receiver_perm_media_click"

const val SS2_CL_RECEIVER_PERM_PICTURES_CLICK: String = "ss2_cl_receiver_perm_pictures_click"

const val SS2_CL_RECEIVER_PERM_APP_CLICK: String = "ss2_cl_receiver_perm_app_click"

const val SS2_CL_RECEIVER_PERM_CONTACTS_CLICK: String = "ss2_cl_receiver_perm_contacts_click"

const val SS2_CL_RECEIVER_PERM_NEARBY_CLICK: String = "ss2_cl_receiver_perm_nearby_click"

const val SS2_CL_RECEIVER_PERM_CONTINUE_CLICK: String = "ss2_cl_receiver_perm_continue_click"

const val SS2_CL_RECEIVER_RECEIVING_OPEN: String = "ss2_cl_receiver_receiving_open"

const val SS2_CL_RECEIVER_RECEIVING_COMPLETE: String = "ss2_cl_receiver_receiving_complete"

const val SS2_CL_SENDER_MODEL_OPEN: String = "ss2_cl_sender_model_open"

const val SS2_CL_SENDER_MODEL_CHOOSE_CLICK: String = "ss2_cl_sender_model_choose_click"

const val SS2_CL_SENDER_METHOD_OPEN: String = "ss2_cl_sender_method_open"

const val SS2_CL_SENDER_METHOD_WIFI_CLICK: String = "ss2_cl_sender_method_wifi_click"

const val SS2_CL_SENDER_METHOD_DIRECT_CLICK: String = "ss2_cl_sender_method_direct_click"

const val SS2_CL_SENDER_CODE_OPEN: String = "ss2_cl_sender_code_open"

const val SS2_CL_SENDER_CODE_CONTINUE_CLICK: String = "ss2_cl_sender_code_continue_click"

const val SS2_CL_SENDER_SENDING_OPEN: String = "ss2_cl_sender_sending_open"

const val SS2_CL_SENDER_SENDING_COMPLETE: String = "ss2_cl_sender_sending_complete"

const val SS2_CL_RECEIVER_METHOD_OPEN: String = "ss2_cl_receiver_method_open"

const val SS2_CL_RECEIVER_METHOD_WIFI_CLICK: String = "ss2_cl_receiver_method_wifi_click"

const val SS2_CL_RECEIVER_METHOD_DIRECT_CLICK: String = "ss2_cl_receiver_method_direct_click"

const val SS2_CL_RECEIVER_CODE_OPEN: String = "ss2_cl_receiver_code_open"

/**
 * Offer screen: open, a month-trial tap, its success and close.
 */
const val SS2_NEW_OFFER_15_OPEN: String = "ss2_new_offer_15_open"

const val SS2_NEW_OFFER_15_MONTH_TRIAL: String = "ss2_new_offer_15_month_trial"

const val SS2_NEW_OFFER_15_MONTH_TRIAL_SUCCESS: String = "ss2_new_offer_15_month_trial_success"

const val SS2_NEW_OFFER_15_CLOSE: String = "ss2_new_offer_15_close"

/**
 * Follow-up offer with year and month-trial choices, each with its own success event.
 */
const val SS2_AFTER_15_OPEN: String = "ss2_after_15_open"

const val SS2_AFTER_15_YEAR_CLK: String = "ss2_after_15_year_clk"

/**
 * Word order differs from the line above: month_trial comes before 15 here but year comes after
 * it, so these names cannot be built from one pattern and must be referenced by constant.
 */
const val SS2_AFTER_MONTH_TRIAL_15_CLK: String = "ss2_after_month_trial_15_clk"

const val SS2_AFTER_MONTH_TRIAL_15_SUCCESS: String = "ss2_after_month_trial_15_success"

const val SS2_AFTER_YEAR_15_SUCCESS: String = "ss2_after_year_15_success"

const val SS2_AFTER_15_CLOSE: String = "ss2_after_15_close"

/**
 * Same four steps as the new_offer_15 group, under the new_inside_15 prefix.
 */
const val SS2_NEW_INSIDE_15_OPEN: String = "ss2_new_inside_15_open"

const val SS2_NEW_INSIDE_15_MONTH_TRIAL: String = "ss2_new_inside_15_month_trial"

const val SS2_NEW_INSIDE_15_MONTH_TRIAL_SUCCESS: String = "ss2_new_inside_15_month_trial_success"

const val SS2_NEW_INSIDE_15_CLOSE: String = "ss2_new_inside_15_close"

/**
 * Ad events by format, int, aoa and banner, split into firstopen, secondopen and a general open.
 */
const val SS2_ADS_INT_FIRSTOPEN: String = "ss2_ads_int_firstopen"

const val SS2_ADS_AOA_FIRSTOPEN: String = "ss2_ads_aoa_firstopen"

const val SS2_ADS_BANNER_OPEN: String = "ss2_ads_banner_open"

const val SS2_ADS_AOA_SECONDOPEN: String = "ss2_ads_aoa_secondopen"

const val SS2_ADS_INT_SECONDOPEN: String = "ss2_ads_int_secondopen"

const val SS2_ADS_INT_OPEN: String = "ss2_ads_int_open"

const val SS2_ADS_AOA_OPEN: String = "ss2_ads_aoa_open"
