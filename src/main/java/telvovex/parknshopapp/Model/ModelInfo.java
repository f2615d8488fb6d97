/*
 * Shared base fields: title, read count, publish status, id, and edit, online and offline times.
 */
package telvovex.parknshopapp.Model;

public class ModelInfo {
    public String title;
    public int read_count;
    public String publish_status;
    public int id;
    public String edit_datetime;
    public String online_datetime;
    public String offline_datetime;
}
