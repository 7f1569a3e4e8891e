/*
 * Holds fixed minute and SMS package tables as String arrays with matching dial-string arrays.
 * Every code is built once, at construction, by appending nDillerID.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ums;

public class Ussd_Ums_MinSms {
    /**
     * This field must stay above the code arrays that concatenate it, because using a field by its
     * simple name in an initializer before its declaration does not compile.
     */
    private String nDillerID = "010300195";
    // Each package: {amount, price}
    private String[]
            nMin_60 = {"60", "4000 "},
            nMin_120 = {"120", "7000 "},
            nMin_180 = {"180", "10 000 "},
            nMin_300 = {"300", "16 000 "},
            nMin_900 = {"900", "37 000 "},
            nMin_1200 = {"1200", "45 000 "},
            nMin_1800 = {"1800", "62 000 "};

    public String[] getnMin_60() {
        return nMin_60;
    }

    public String[] getnMin_120() {
        return nMin_120;
    }

    public String[] getnMin_180() {
        return nMin_180;
    }

    public String[] getnMin_300() {
        return nMin_300;
    }

    public String[] getnMin_900() {
        return nMin_900;
    }

    public String[] getnMin_1200() {
        return nMin_1200;
    }

    public String[] getnMin_1800() {
        return nMin_1800;
    }

    /**
     * Each code puts the minute amount after 103, followed by *1. For example, 900 gives
     * *171*103*900*1*...#. There are seven codes, matching the seven minute arrays in order.
     */
    private String[]
            nMinUssd = {"*171*103*60*1*" + nDillerID + "#",
            "*171*103*120*1*" + nDillerID + "#",
            "*171*103*180*1*" + nDillerID + "#",
            "*171*103*300*1*" + nDillerID + "#",
            "*171*103*900*1*" + nDillerID + "#",
            "*171*103*1200*1*" + nDillerID + "#",
            "*171*103*1800*1*" + nDillerID + "#"};

    public String[] getnMinUssd() {
        return nMinUssd;
    }

    /**
     * nSms_Onnnet holds a single element, a price. Unlike the two-slot arrays, index 0 is its
     * price and there is no index 1.
     */
    private String[]
            nSms_100 = {"100", "4210 "},
            nSms_300 = {"300", "10 105 "},
            nSms_Onnnet = {"430 "};

    /**
     * Three codes, one per SMS array. The first two pick menu 1 and menu 2 after 018.
     */
    private String[]
            nSmsUssd = {"*171*018*1*" + nDillerID + "#",
            "*171*018*2*" + nDillerID + "#",
            "*171*204*50*" + nDillerID + "#"};

    public String[] getnSms_100() {
        return nSms_100;
    }

    public String[] getnSms_300() {
        return nSms_300;
    }

    public String[] getnSms_Onnnet() {
        return nSms_Onnnet;
    }

    public String[] getnSmsUssd() {
        return nSmsUssd;
    }

}
