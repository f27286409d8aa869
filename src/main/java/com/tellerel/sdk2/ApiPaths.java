/*
 * Holds the server base address, the full pay page address and the relative endpoint paths that
 * request code joins to BASE_URL. Nothing here builds or sends a request.
 */
package com.tellerel.sdk2;

/**
 * Addresses of the channel's server.
 */
public class ApiPaths {
    /**
     * Every path below starts with a slash and BASE_URL has no trailing slash, so plain
     * concatenation gives exactly one separator, as PAY_URL shows.
     */
    public static final String BASE_URL = "http://sdk-a.example";
    /**
     * This is the only full address here. As a constant expression it is inlined into every class
     * that uses it, so a change to BASE_URL only reaches those classes once they are recompiled.
     */
    public static final String PAY_URL = BASE_URL + "/pay/index";

    /**
     * Account entry points: sdk login, fast login, password login, the two registration routes and
     * the user name lookup.
     */
    public static final String SDK_LOGIN = "/api/sdk/login";
    public static final String FAST_LOGIN = "/api/user/fastLogin";
    public static final String PASSWORD_LOGIN = "/api/user/login";
    public static final String PHONE_REGISTER = "/api/user/phoneRegister";
    public static final String USERNAME_REGISTER = "/api/user/register";
    public static final String USER_NAME = "/api/user/userName";
    /**
     * Small-account query, then the pay record, config, pay and order-query paths, followed by
     * user info and the data upload.
     */
    public static final String SMALL_ACCOUNT = "/api/small/query";
    public static final String PAY_RECORD = "/api/pay/record";
    public static final String PAY_CONFIG = "/api/pay/config";
    public static final String PAY = "/api/pay/pay";
    public static final String QUERY_ORDER = "/api/pay/queryOrder";
    public static final String USER_INFO = "/api/user/info";
    public static final String UPLOAD_MASS_DATA = "/api/data/upload";

    /**
     * Password and token upkeep, float info, SMS and the identity card routes.
     */
    public static final String CHANGE_PASSWORD = "/api/user/changePassword";
    public static final String REFRESH_TOKEN = "/api/user/refreshToken";
    public static final String FLOAT_INFO = "/api/user/floatInfo";
    public static final String RESET_PASSWORD = "/api/user/resetPassword";
    public static final String SEND_MSG = "/api/sms/send";
    public static final String ID_CARD_INFO = "/api/idcard/info";
    public static final String ADD_NUM = "/api/small/add";
    public static final String BIND_PHONE = "/api/user/bindPhone";
    public static final String EDIT_ID_CARD = "/api/idcard/edit";
    public static final String SET_ID_CARD = "/api/idcard/set";
    /**
     * Small-account listing, role push and session check; checkSession is what g relies on after a
     * switch.
     */
    public static final String SMALL_LIST = "/api/small/list";
    public static final String PUSH_ROLE_INFO = "/api/role/push";
    public static final String CHECK_SESSION = "/api/small/checkSession";
    public static final String CONTACT = "/api/contact";
    public static final String PAY_LIST = "/api/pay/list";
    public static final String VERIFY_PHONE = "/api/user/verifyPhone";
    public static final String LOGOUT_MESSAGE = "/api/user/logoutMessage";
    public static final String LOGOUT = "/api/user/logout";
    /**
     * News, gift, notice and voucher listings, each of which has a matching detail or action path
     * beside it.
     */
    public static final String NEWS_LIST = "/api/news/list";
    public static final String NEWS_INFO = "/api/news/info";
    public static final String PICK_LIST = "/api/gift/list";
    public static final String PICK_SUBMIT = "/api/gift/pick";
    public static final String NOTICE_LIST = "/api/notice/list";
    public static final String NOTICE_INFO = "/api/notice/info";
    public static final String VOUCHER_CLAIM = "/api/voucher/claim";
    public static final String VOUCHER_LIST = "/api/voucher/list";
    public static final String VOUCHER_HISTORY = "/api/voucher/history";
}
