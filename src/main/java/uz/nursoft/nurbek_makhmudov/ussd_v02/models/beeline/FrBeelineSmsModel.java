/*
 * Holds five strings for one entry; the constructor assigns them once, each has its own getter,
 * and no method here modifies them afterward.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.models.beeline;

public class FrBeelineSmsModel {

    private String nPack1, nMinutesPrice, nMinutesVolume, nMinutesValidity, nMinutes;

    /**
     * All five parameters are Strings, so call sites must pass them in field order; a swapped pair
     * still compiles and is stored silently.
     */
    public FrBeelineSmsModel(String nPack1, String nMinutesPrice, String nMinutesVolume, String nMinutesValidity, String nMinutes) {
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
