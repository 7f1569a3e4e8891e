/*
 * Holds five strings for one entry, set once by the constructor and returned unchanged by one
 * getter per field; nothing in the class changes them later.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.models.beeline;

public class FrBeelineInternetModel {

    private String nMB, nMBDesc, nToplamNarxi, nBerilganTrafikXajmi, nAmalQilishMuddati;

    /**
     * Stores each argument as given, with no checks, so a null or empty string comes back as it is
     * from its getter.
     */
    public FrBeelineInternetModel(String nMB, String nMBDesc, String nToplamNarxi, String nBerilganTrafikXajmi, String nAmalQilishMuddati) {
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
