/*
 * Holds fixed internet package tables in five groups: monthly, weekly, night (tungi), traffic
 * (Trafik) and daily. Each package is a separate four-slot String array, and each group has one
 * dial-string array with exactly as many entries as the group has packages. Nothing here computes
 * or changes data; the getters just hand out the arrays. The fields are instance fields, not
 * static, so a write through a getter changes the arrays of that one instance only.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ucell;

/**
 * Fixed display data and USSD dial strings for internet packages. Each getter returns the stored
 * array itself, so a caller that writes into it changes it for every later caller. Monthly sizes
 * are megabytes up to 400 and gigabytes from 1 up, where the volume is size times 1024, e.g. 16
 * gives 16 384 mb. Prices carry a trailing space and mostly space-grouped thousands, so the spaces
 * must be removed before parsing them as numbers.
 */
public class Ussd_Ucell_Internet {
    // Each package: {size, price, volume, validity in days}
    private String[]
            nMonthly_100 = {"100","8900 ","100 mb","31 "},
            nMonthly_150 = {"150","12 590 ","150 mb","31 "},
            nMonthly_400 = {"400","18 900 ","400 mb","31 "},
            nMonthly_1gb = {"1","24 900 ","1024 mb","31 "},
            nMonthly_2gb = {"2","40 900 ","2048 mb","31 "},
            nMonthly_3gb = {"3","49 900 ","3072 mb","31 "},
            nMonthly_4gb = {"4","55 900 ","4096 mb","31 "},
            nMonthly_8gb = {"8","104 900 ","8192 mb","31 "},
            nMonthly_16gb = {"16","136 900 ","16 384 mb","31 "},
            nMonthly_32gb = {"32","188 900 ","32 768 mb","31 "},
            nMonthly_64gb = {"64","230 900 ","65 536 mb","31 "},
            nMonthly_128gb = {"128","293 900 ","131 072 mb","31 "};

    /**
     * Menu numbers run 1 to 9 and then 11 to 13, so a code cannot be built from its index plus
     * one. For example, the tenth entry, counting with nMonthly_32gb as the tenth package
     * declared, uses 11.
     */
    private String[]
            nMonthlyUssd = {"*555*3*1*1*1#", "*555*3*2*1*1#", "*555*3*3*1*1#", "*555*3*4*1*1#", "*555*3*5*1*1#", "*555*3*6*1*1#", "*555*3*7*1*1#", "*555*3*8*1*1#", "*555*3*9*1*1#", "*555*3*11*1*1#", "*555*3*12*1*1#", "*555*3*13*1*1#"};

    public String[] getnMonthly_100() {
        return nMonthly_100;
    }

    public String[] getnMonthly_150() {
        return nMonthly_150;
    }

    public String[] getnMonthly_400() {
        return nMonthly_400;
    }

    public String[] getnMonthly_1gb() {
        return nMonthly_1gb;
    }

    public String[] getnMonthly_2gb() {
        return nMonthly_2gb;
    }

    public String[] getnMonthly_3gb() {
        return nMonthly_3gb;
    }

    public String[] getnMonthly_4gb() {
        return nMonthly_4gb;
    }

    public String[] getnMonthly_8gb() {
        return nMonthly_8gb;
    }

    public String[] getnMonthly_16gb() {
        return nMonthly_16gb;
    }

    public String[] getnMonthly_32gb() {
        return nMonthly_32gb;
    }

    public String[] getnMonthly_64gb() {
        return nMonthly_64gb;
    }

    public String[] getnMonthly_128gb() {
        return nMonthly_128gb;
    }

    public String[] getnMonthlyUssd() {
        return nMonthlyUssd;
    }

    /**
     * Weekly sizes are plain megabytes. The volume repeats the size with no 1024 factor, and
     * validity is 7 days instead of the monthly 31.
     */
    private String[]
            nWeekly_80mb = {"80","8 420 ","80 mb", "7 "},
            nWeekly_160mb = {"160","12 630 ","160 mb","7 "},
            nWeekly_320mb = {"320","16 840 ","320 mb","7 "};

    public String[] getnWeekly_80mb() {
        return nWeekly_80mb;
    }

    public String[] getnWeekly_160mb() {
        return nWeekly_160mb;
    }

    public String[] getnWeekly_320mb() {
        return nWeekly_320mb;
    }

    /**
     * Entry k uses menu number k. For example, the second entry is *555*2*2*1#, one per weekly
     * array.
     */
    private String[] nWeeklyUssd = {"*555*2*1*1#", "*555*2*2*1#", "*555*2*3*1#"};

    public String[] nWeeklyUssd() {
        return nWeeklyUssd;
    }

    /**
     * Unlike the monthly arrays, these size slots carry a trailing space. The volume is gigabytes
     * times 1024 written without a group space, e.g. 20 gives 20480 mb.
     */
    private String[]
            tungi5gb ={"5 ","20 000 ","5120 mb", "30 "},
            tungi20gb = {"20 ","45 000 ","20480 mb", "30 "};

    public String[] getTungi5gb() {
        return tungi5gb;
    }

    public String[] getTungi20gb() {
        return tungi20gb;
    }

    /**
     * Both packages share the same code, so the dial string alone does not tell which package was
     * picked.
     */
    private String[] tungiUssd = {"*616#", "*616#"};

    public String[] tungiUssd() {
        return tungiUssd;
    }

    /**
     * Volumes here are decimal megabytes, 1000 mb for a size of 1000, not multiples of 1024. Size
     * slots also carry a trailing space.
     */
    private String[]
            Trafik1000MB = {"1000 ","3 000 ","1000 mb", "30 "},
            Trafik2000MB = {"2000 ","5 000 ","2000 mb", "30 "},
            Trafik5000MB = {"5000 ","8 000 ","5000 mb", "30 "};

    public String[] getTrafik1000MB() {
        return Trafik1000MB;
    }

    public String[] getTrafik2000MB() {
        return Trafik2000MB;
    }

    public String[] getTrafik5000MB() {
        return Trafik5000MB;
    }

    /**
     * All three entries are the same code, one per Trafik array.
     */
    private String[] TrafikUssd = {"*777#", "*777#", "*777#"};

    public String[] getTrafikUssd() {
        return TrafikUssd;
    }

    /**
     * Prices mix a decimal point ("336.8 ") with space grouping ("1 100 "). After the spaces are
     * removed they still need decimal parsing, not integer parsing.
     */
    private String[]
            nDaily_4mb = {"4", "336.8 ", "4 mb", "1 "},
            nDaily_8mb = {"8", "500 ", "8 mb", "1 "},
            nDaily_15mb = {"15", "700 ", "15 mb", "1 "},
            nDaily_25mb = {"25", "1 100 ", "25 mb", "1 "},
            nDaily_40mb = {"40", "1 700 ", "40 mb", "1 "},
            nDaily_60mb = {"60", "2 500 ", "60 mb", "1 "},
            nDaily_100mb = {"100", "3 500 ", "100 mb", "1 "},
            nDaily_130mb = {"130", "4 000 ", "130 mb", "1 "},
            nDaily_150mb = {"150", "4 500 ", "150 mb", "1 "};

    public String[] nDaily_4mb() {
        return nDaily_4mb;
    }

    public String[] nDaily_8mb() {
        return nDaily_8mb;
    }

    public String[] nDaily_15mb() {
        return nDaily_15mb;
    }

    public String[] nDaily_25mb() {
        return nDaily_25mb;
    }

    public String[] nDaily_40mb() {
        return nDaily_40mb;
    }

    public String[] nDaily_60mb() {
        return nDaily_60mb;
    }

    public String[] nDaily_100mb() {
        return nDaily_100mb;
    }

    public String[] nDaily_130mb() {
        return nDaily_130mb;
    }

    public String[] nDaily_150mb() {
        return nDaily_150mb;
    }

    /**
     * Entry k dials menu number k, for k from 1 to 9, matching the nine daily arrays in
     * declaration order.
     */
    private String[] nDailyUssd = {"*555*1*1*1#", "*555*1*2*1#", "*555*1*3*1#", "*555*1*4*1#", "*555*1*5*1#", "*555*1*6*1#", "*555*1*7*1#", "*555*1*8*1#", "*555*1*9*1#"};

    public String[] nDailyUssd() {
        return nDailyUssd;
    }

}
