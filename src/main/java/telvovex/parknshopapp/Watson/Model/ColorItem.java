/*
 * Describes one colour with a numeric id, a colour-code string and two name strings, colornameEn
 * and colornameTh. The accessors only read and write the private fields, so strings stay null and
 * id stays 0 until set.
 */
package telvovex.parknshopapp.Watson.Model;

public class ColorItem {

    private int id;
    private String colornameEn;
    private String colorcode;
    private String colornameTh;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getColornameEn() {
        return colornameEn;
    }

    public void setColornameEn(String colornameEn) {
        this.colornameEn = colornameEn;
    }

    public String getColorcode() {
        return colorcode;
    }

    public void setColorcode(String colorcode) {
        this.colorcode = colorcode;
    }

    public String getColornameTh() {
        return colornameTh;
    }

    public void setColornameTh(String colornameTh) {
        this.colornameTh = colornameTh;
    }
}
