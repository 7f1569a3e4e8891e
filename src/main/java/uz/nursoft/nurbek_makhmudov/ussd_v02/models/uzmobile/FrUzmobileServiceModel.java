/*
 * Wraps one string, set at construction and returned unchanged by the only getter.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.models.uzmobile;

public class FrUzmobileServiceModel {

    private String nDescUSSD;

    public FrUzmobileServiceModel(String nDescUSSD) {
        this.nDescUSSD= nDescUSSD;
    }

    public String getnDescUSSD() {
        return nDescUSSD;
    }
}
