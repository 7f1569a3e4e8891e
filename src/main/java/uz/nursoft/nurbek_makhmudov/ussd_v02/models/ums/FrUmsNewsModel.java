/*
 * Holds one int and four strings for an entry; the constructor sets them together, one getter each
 * reads them back, and nothing here changes them.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.models.ums;

public class FrUmsNewsModel {

    private int nLogoImage;
    private String nNews_title, nNews_desc, nNews_link, nNews_time;

    /**
     * The int is stored with no range check and the four strings without validation, so zero,
     * negatives or nulls reach the getters as passed.
     */
    public FrUmsNewsModel(int nLogoImage, String nNews_title, String nNews_desc, String nNews_link, String nNews_time) {
        this.nLogoImage = nLogoImage;
        this.nNews_title = nNews_title;
        this.nNews_desc = nNews_desc;
        this.nNews_link = nNews_link;
        this.nNews_time = nNews_time;

    }

    public int getnLogoImage() {
        return nLogoImage;
    }

    public String getnNews_title() {
        return nNews_title;
    }

    public String getnNews_desc() {
        return nNews_desc;
    }

    public String getnNews_link() {
        return nNews_link;
    }

    public String getnNews_time() {
        return nNews_time;
    }
}
