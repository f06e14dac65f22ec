/*
 * Bundles the parameters of one message query, set once through a constructor; no accessors are
 * declared. msg_type takes one of the three constants below.
 */
package com.lorsaro.fgbattery.javabean;

public class MessageRequestBean {
    private String userId;
    private String msg_type;
    private String start_num;
    private String page_num;

    /**
     * 系统消息
     */
    public static final String MSG_SYSTEM = "1";
    /**
     * 告警信息
     */
    public static final String MSG_WARNING = "2";
    /**
     * 活动信息
     */
    public static final String MSG_ACTIVITY = "3";

    public MessageRequestBean(String userId, String msg_type, String start_num) {
        // Delegates with page_num "10", so a three-argument call asks for ten items.
        this(userId, msg_type, start_num, "10");
    }

    public MessageRequestBean(String userId, String msg_type, String start_num, String page_num) {
        this.userId = userId;
        this.msg_type = msg_type;
        this.start_num = start_num;
        this.page_num = page_num;
    }
}
