/*
 * Wraps one string passed at construction and returned unchanged by its single getter, with no
 * setter.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.models.ums;

public class FrUmsServiceModel {

    private String nDescUSSD;

    public FrUmsServiceModel(String nDescUSSD) {
        this.nDescUSSD = nDescUSSD;
    }

    public String getnDescUSSD() {
        return nDescUSSD;
    }
}
