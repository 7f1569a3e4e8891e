/*
 * Pairs a USSD code string with its description; the constructor sets both and the two getters
 * return them unchanged.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.models.uzmobile;

public class FrUzmobileUssdModel {

    private String nUSSD;
    private String nDesc;

    public FrUzmobileUssdModel(String nUSSD, String nDesc) {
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
