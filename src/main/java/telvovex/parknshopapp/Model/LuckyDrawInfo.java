/*
 * Extends ModelInfo's title, counts and times with a status, attendance count, store id, event
 * window and form.
 */
package telvovex.parknshopapp.Model;

public class LuckyDrawInfo extends ModelInfo {
    public String status;
    public int attend_count;
    public int store_id;
    public String event_start_datetime;
    public String event_end_datetime;
    public FormData form;
}
