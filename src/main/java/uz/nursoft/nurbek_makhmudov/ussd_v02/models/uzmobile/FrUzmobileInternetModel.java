/*
 * Holds one internet package as five display strings set once in the constructor. There are no
 * setters, and each getter returns its field unchanged. Nothing is validated, so null or empty
 * values pass straight through to callers.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.models.uzmobile;

public class FrUzmobileInternetModel {

    private String nMB;
    private String nMBDesc;
    private String nToplamNarxi;
    private String nBerilganTrafikXajmi;
    private String nAmalQilishMuddati;


    /**
     * All five parameters are String, so passing them out of order compiles silently and shows the
     * wrong text.
     */
    public FrUzmobileInternetModel(String nMB, String nMBDesc, String nToplamNarxi, String nBerilganTrafikXajmi, String nAmalQilishMuddati) {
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
