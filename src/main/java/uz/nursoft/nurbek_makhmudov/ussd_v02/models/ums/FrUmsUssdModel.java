/*
 * Stores two unchecked strings from the constructor and returns each through its own getter, with
 * no setter.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.models.ums;

public class FrUmsUssdModel {

    private String nUSSD, nDesc;

    public FrUmsUssdModel(String nUSSD, String nDesc) {
        this.nUSSD = nUSSD;
        this.nDesc = nDesc;
    }

    public String getnUSSD() {
        return nUSSD;
    }

    public String getnDesc() {
        return nDesc;
    }
}
