/*
 * Pairs a title with a description, both set by the constructor and read back unchanged through
 * two getters.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.models.uzmobile;

public class FrUzmobileTariffModel {

    private String nTitle;
    private String nDesc;

    public FrUzmobileTariffModel(String nTitle, String nDesc) {
        this.nTitle= nTitle;
        this.nDesc= nDesc;
    }

    public String getnTitle() {
        return nTitle;
    }

    public String getnDesc() {
        return nDesc;
    }
}
