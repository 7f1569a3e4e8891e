/*
 * Wraps one string given at construction and returned as it is by the single getter, with no
 * setter.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.models.ucell;

public class FrUcellServiceModel {

    private String nDescUSSD;

    public FrUcellServiceModel(String nDescUSSD) {
        this.nDescUSSD = nDescUSSD;
    }

    public String getnDescUSSD() {
        return nDescUSSD;
    }
}
