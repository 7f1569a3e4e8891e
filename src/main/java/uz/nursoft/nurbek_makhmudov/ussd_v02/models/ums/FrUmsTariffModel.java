/*
 * Pairs two strings fixed in the constructor; each has a getter and no setter, so the pair stays
 * as built.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.models.ums;

public class FrUmsTariffModel {

    private String nTitle, nDesc;

    public FrUmsTariffModel(String nTitle, String nDesc) {
        this.nTitle = nTitle;
        this.nDesc = nDesc;
    }

    public String getnTitle() {
        return nTitle;
    }

    public String getnDesc() {
        return nDesc;
    }
}
