/*
 * Holds one message's title, content, time and link, and turns the stored time text into display
 * strings through Tools. Each time getter appends "000" before parsing or formatting, and returns
 * "" if anything throws. compareTo sorts messages newest first by the raw numeric time.
 */
package com.lorsaro.fgbattery.javabean;

import android.text.TextUtils;

import com.lorsaro.fgbattery.utils.Tools;

public class MessageBean implements Comparable {
    private String msg_title;
    private String msg_content;
    private String msg_time;
    /**
     * 超链接
     */
    private String msg_url;

    public MessageBean(String msg_title, String msg_content, String msg_time) {
        this.msg_title = msg_title;
        this.msg_content = msg_content;
        this.msg_time = msg_time;
    }

    public MessageBean() {
    }

    public String getMsg_title() {
        return msg_title;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public String getMsg_time() {
        return msg_time;
    }

    public void setMsg_time(String msg_time) {
        this.msg_time = msg_time;
    }

    public String getMsg_url() {
        return msg_url;
    }

    public void setMsg_url(String msg_url) {
        this.msg_url = msg_url;
    }

    public String getWarningTime() {
        try {
            // Appending "000" multiplies the numeric value by 1000, so "12" becomes "12000". A
            // null msg_time becomes "null000"; any exception from the formatter then yields "".
            return Tools.timeToDateString(msg_time + "000", Tools.NOW_TIME2);
        } catch (Exception e) {
            return "";
        }
    }

    public String getActivityTime() {
        try {
            return Tools.timeToDateString(msg_time + "000", Tools.NOW_DATE3);
        } catch (Exception e) {
            return "";
        }
    }

    public String getSystemTime() {
        try {
            // Only when Tools.getDay returns empty does this fall back to the NOW_TIME2 format. A
            // non-numeric time makes parseLong throw, and the method returns "".
            String day = Tools.getDay(Long.parseLong(msg_time + "000"));
            if (TextUtils.isEmpty(day)) {
                return Tools.timeToDateString(msg_time + "000", Tools.NOW_TIME2);
            }
            return day;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Orders messages in descending time: 20 against 10 returns -1, so 20 sorts first. A
     * non-numeric time, or an argument that is not a MessageBean, returns 0, so such an entry ties
     * with everything.
     */
    @Override
    public int compareTo(Object o) {
        try {
            long curTime = Long.parseLong(msg_time);
            long nextTime = Long.parseLong(((MessageBean) o).msg_time);
            if (curTime > nextTime) {
                return -1;
            } else if (curTime < nextTime) {
                return 1;
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
