/*
 * Pairs two strings set once in the constructor; each is readable through its getter, and no
 * method here changes either one.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.models.ucell;

public class FrUcellTariffModel {

    private String nTitle, nDesc;

    public FrUcellTariffModel(String nTitle, String nDesc) {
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
