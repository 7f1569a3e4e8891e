/*
 * Holds fixed minute and SMS package tables as two-slot {amount, price} String arrays, each group
 * with an array of dial strings. The getters return the stored arrays themselves, so writes
 * through them change this instance's data.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ucell;

public class Ussd_Ucell_MinSms {

    // Each package: {amount, price}
    private String[]
            nMin_200 = {"200", "4000 "},
            nMin_600 = {"600", "8000 "},
            nMin_1200 = {"1200", "12 000 "};

    /**
     * Three identical codes, one for each minute package.
     */
    private String[]
            nMinUssd = {"*130#", "*130#", "*130#"};

    public String[] getnMin_200() {
        return nMin_200;
    }

    public String[] getnMin_600() {
        return nMin_600;
    }

    public String[] getnMin_1200() {
        return nMin_1200;
    }

    public String[] getnMinUssd() {
        return nMinUssd;
    }

    /**
     * One declaration covers all nine SMS arrays: three plain, three daily (Kunlik) and three with
     * the Xalqaro prefix. Price formats vary: "1263 " has no grouping, while "631.5 " and "4
     * 210.00 " carry decimals. Spaces must be removed and decimal parsing used.
     */
    private String[]
            nSms_50 = {"50", "1 684 "},
            nSms_150 = {"150", "4 210 "},
            nSms_500 = {"500", "10 525 "},

    smsKunlik_25 ={"25", "631.5 "},
            smsKunlik_40 = {"40", "842 "},
            smsKunlik_75 = {"75", "1263 "},

    smsXalqaro15 = {"15", "4 210.00 "},
            smsXalqaro35 = {"35", "7 999.00 "},
            smsXalqaro60 = {"60", "11 367.00 "};

    /**
     * Nine codes in three groups of three, *147, *148 and *789, in the same order the nine arrays
     * above are declared. The last menu digit counts 1 to 3 within each group.
     */
    private String[]
            nSmsUssd = {"*147*1*1#", "*147*1*2#", "*147*1*3#", "*148*1*1#", "*148*1*2#", "*148*1*3#", "*789*1#", "*789*2#", "*789*3#"};


    public String[] getnSms_50() {
        return nSms_50;
    }

    public String[] getnSms_150() {
        return nSms_150;
    }

    public String[] getnSms_500() {
        return nSms_500;
    }

    public String[] getSmsKunlik_25() {
        return smsKunlik_25;
    }

    public String[] getSmsKunlik_40() {
        return smsKunlik_40;
    }

    public String[] getSmsKunlik_75() {
        return smsKunlik_75;
    }

    public String[] getSmsXalqaro15() {
        return smsXalqaro15;
    }

    public String[] getSmsXalqaro35() {
        return smsXalqaro35;
    }

    public String[] getSmsXalqaro60() {
        return smsXalqaro60;
    }

    public String[] getnSmsUssd() {
        return nSmsUssd;
    }
}
