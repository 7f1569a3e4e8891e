/*
 * Holds five strings for one entry, assigned once by the constructor and read through one getter
 * each; no member of the class reassigns them.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.models.ucell;

public class FrUcellInternetModel {

    private String nMB, nMBDesc, nToplamNarxi, nBerilganTrafikXajmi, nAmalQilishMuddati;

    /**
     * Takes the values in field order and stores them without validation, so null or empty input
     * reaches the getters as it is.
     */
    public FrUcellInternetModel(String nMB, String nMBDesc, String nToplamNarxi, String nBerilganTrafikXajmi, String nAmalQilishMuddati) {
        this.nMB = nMB;
        this.nMBDesc = nMBDesc;
        this.nToplamNarxi = nToplamNarxi;
        this.nBerilganTrafikXajmi = nBerilganTrafikXajmi;
        this.nAmalQilishMuddati = nAmalQilishMuddati;
    }

    public String getnMB() {
        return nMB;
    }

    public String getnMBDesc() {
        return nMBDesc;
    }

    public String getnToplamNarxi() {
        return nToplamNarxi;
    }

    public String getnBerilganTrafikXajmi() {
        return nBerilganTrafikXajmi;
    }

    public String getnAmalQilishMuddati() {
        return nAmalQilishMuddati;
    }
}
