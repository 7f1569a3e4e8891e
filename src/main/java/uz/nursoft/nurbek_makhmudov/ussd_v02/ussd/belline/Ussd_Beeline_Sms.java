/*
 * Holds SMS packages as two-string arrays, a count and a price, plus six USSD codes, one per
 * package array. Getters return all of these directly.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.belline;

/**
 * Each package array is two display strings. Decimals use a dot and some thousands a space, for
 * example "13 682.5 ".
 */
public class Ussd_Beeline_Sms {

    private String nDillerID = "DEALER_ID";
    /**
     * Parsing "5262.5 " needs trim(), and "22 102.5 " also needs its inner space removed.
     */
    private String[] nSms_100 = {"100", "5262.5 "};
    private String[] nSms_500 = {"500", "13 682.5 "};
    private String[] nSms_1000 = {"1 000", "22 102.5 "};
    private String[] smsKun20 = {"20", "500 "};
    private String[] smsKun50 = {"50", "1000 "};
    private String[] smsNonStop250 = {"250", "1300 "};

    /**
     * The six codes match the six package arrays in count. getNonStop250 returns smsNonStop250
     * despite the shorter name.
     */
    private String[] nSmsUssd = {"*110*044#", "*110*045#", "*110*046#", "*110*161#", "*110*162#",
    "*110*151#"};


    public String[] getnSms_100() {
        return nSms_100;
    }

    public String[] getnSms_500() {
        return nSms_500;
    }

    public String[] getnSms_1000() {
        return nSms_1000;
    }

    public String[] getSmsKun20() {
        return smsKun20;
    }

    public String[] getSmsKun50() {
        return smsKun50;
    }

    public String[] getNonStop250() {
        return smsNonStop250;
    }

    public String[] getnSmsUssd() {
        return nSmsUssd;
    }
}
