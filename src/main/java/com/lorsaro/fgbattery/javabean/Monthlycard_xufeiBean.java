/*
 * Holds one monthly card option as twelve String fields. It is built through the twelve-argument
 * constructor, then read or changed through plain getters and setters that store values unchanged.
 * Fee, day count, number, sort order and state all stay text, so any numeric use, such as sorting
 * by order_by, needs a parse by the caller.
 */
package com.lorsaro.fgbattery.javabean;

/**
 * No no-argument constructor is declared, and the explicit one means the compiler adds none, so
 * every instance needs all twelve arguments.
 */
public class Monthlycard_xufeiBean {
    private String lsh;
    private String create_time;
    private String back_color;
    /**
     * Stored as text, so arithmetic or comparison on it means parsing, which fails on null or
     * non-numeric input.
     */
    private String total_fee;
    private String card_name;
    private String valid_days;
    private String order_by;
    private String valid_num;
    /**
     * Compared by the caller as text, since no member here interprets it.
     */
    private String state;
    private String card_type;
    private String area_id;
    private String card_desc;


    /**
     * Prints the twelve fields in declaration order, each in single quotes; unset fields print as
     * 'null'.
     */
    @Override
    public String toString() {
        return "Monthlycard_xufeiBean{" +
                "lsh='" + lsh + '\'' +
                ", create_time='" + create_time + '\'' +
                ", back_color='" + back_color + '\'' +
                ", total_fee='" + total_fee + '\'' +
                ", card_name='" + card_name + '\'' +
                ", valid_days='" + valid_days + '\'' +
                ", order_by='" + order_by + '\'' +
                ", valid_num='" + valid_num + '\'' +
                ", state='" + state + '\'' +
                ", card_type='" + card_type + '\'' +
                ", area_id='" + area_id + '\'' +
                ", card_desc='" + card_desc + '\'' +
                '}';
    }

    /**
     * Parameters match declaration order. Because all twelve are Strings, swapping two arguments,
     * for example valid_days and valid_num, still compiles and stores each value in the other
     * field, so keep call sites aligned with this order.
     */
    public Monthlycard_xufeiBean(String lsh, String create_time, String back_color, String total_fee, String card_name, String valid_days, String order_by, String valid_num, String state, String card_type, String area_id, String card_desc) {
        this.lsh = lsh;
        this.create_time = create_time;
        this.back_color = back_color;
        this.total_fee = total_fee;
        this.card_name = card_name;
        this.valid_days = valid_days;
        this.order_by = order_by;
        this.valid_num = valid_num;
        this.state = state;
        this.card_type = card_type;
        this.area_id = area_id;
        this.card_desc = card_desc;
    }

    public String getLsh() {
        return lsh;
    }

    public void setLsh(String lsh) {
        this.lsh = lsh;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getBack_color() {
        return back_color;
    }

    public void setBack_color(String back_color) {
        this.back_color = back_color;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getValid_days() {
        return valid_days;
    }

    public void setValid_days(String valid_days) {
        this.valid_days = valid_days;
    }

    public String getOrder_by() {
        return order_by;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
    }

    public String getValid_num() {
        return valid_num;
    }

    public void setValid_num(String valid_num) {
        this.valid_num = valid_num;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getCard_desc() {
        return card_desc;
    }

    public void setCard_desc(String card_desc) {
        this.card_desc = card_desc;
    }
}
