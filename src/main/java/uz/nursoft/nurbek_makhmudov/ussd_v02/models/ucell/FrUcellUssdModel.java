/*
 * Stores two strings from the constructor without checks and returns each through its own getter;
 * no setter exists.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.models.ucell;

public class FrUcellUssdModel {

    private String nUSSD, nDesc;

    public FrUcellUssdModel(String nUSSD, String nDesc) {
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
