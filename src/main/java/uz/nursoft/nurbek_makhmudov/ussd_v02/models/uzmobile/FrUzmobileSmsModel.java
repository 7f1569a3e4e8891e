/*
 * Holds one package as five display strings fixed by the constructor. With no setters, each getter
 * returns exactly what was passed in, including null.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.models.uzmobile;

public class FrUzmobileSmsModel {

    private String nPack1;
    private String nMinutesPrice;
    private String nMinutesVolume;
    private String nMinutesValidity;
    private String nMinutes;


    /**
     * Parameter order matters: all five are String, so a swapped price and volume compiles and
     * shows the wrong text.
     */
    public FrUzmobileSmsModel(String nPack1, String nMinutesPrice, String nMinutesVolume, String nMinutesValidity, String nMinutes) {
        this.nPack1 = nPack1;
        this.nMinutesPrice = nMinutesPrice;
        this.nMinutesVolume = nMinutesVolume;
        this.nMinutesValidity = nMinutesValidity;
        this.nMinutes = nMinutes;
    }

    public String getnPack1() {
        return nPack1;
    }

    public String getnMinutesPrice() {
        return nMinutesPrice;
    }

    public String getnMinutesVolume() {
        return nMinutesVolume;
    }

    public String getnMinutesValidity() {
        return nMinutesValidity;
    }

    public String getnMinutes() {
        return nMinutes;
    }
}
