/*
 * Stores internet packages as four-string arrays: a size label, a price, a volume and a period
 * length, all display text with grouping and trailing spaces. Separate USSD arrays hold eleven
 * monthly, two weekly and four daily codes, matching the count of package arrays in each group.
 * Getters hand back the internal arrays, so writing into a returned array changes it for later
 * readers of this instance.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.belline;

public class Ussd_Beeline_Internet {

    /**
     * Values are not numeric: Integer.parseInt("13 472 ") throws NumberFormatException, so strip
     * the spaces before any arithmetic.
     */
    private String[] nMonthly_260 = {"260", "13 472 ", "260 mb", "30 "};
    private String[] nMonthly_800 = {"800", "23 155 ", "800 mb", "30 "};
    private String[] nMonthly_1500 = {"1500", "31 575 ", "1500 mb", "30 "};
    private String[] nMonthly_2100 = {"2100", "42 100 ", "2100 mb", "30 "};
    private String[] nMonthly_4000 = {"4000", "54 730 ", "4000 mb", "30 "};
    private String[] nMonthly_6000 = {"6000", "84 200 ", "6000 mb", "30 "};
    private String[] nMonthly_8500 = {"8500", "113 670 ", "8500 mb", "30 "};
    /**
     * Spacing is not uniform: "13 000" sits beside "13000 mb", while the 20 000 entry spaces both.
     */
    private String[] nMonthly_13000 = {"13 000", "138 930 ", "13000 mb", "30 "};
    private String[] nMonthly_20000 = {"20 000", "168 400 ", "20 000 mb", "30 "};
    private String[] nMonthly_35000 = {"35 000", "210 500 ", "35000 mb", "30 "};
    private String[] nMonthly_70000 = {"70 000", "252 600 ", "70000 mb", "30 "};
    /**
     * Eleven codes for the eleven monthly arrays above; keeping both lists the same length lets a
     * position in one match a position in the other.
     */
    private String[] nMonthlyUssd = {"*110*0*03#", "*110*0*04#", "*110*0*05#", "*110*0*06#", "*110*0*07#", "*110*0*08#",
            "*110*0*09#", "*110*0*15#", "*110*0*27#", "*110*0*28#", "*110*0*29#"};

    private String[] nWeekly_100mb = {"100", "6 900 ", "100 mb", "7 "};
    private String[] nWeekly_400mb = {"400", "11 900 ", "400 mb", "7 "};
    private String[] nWeeklyUssd = {"*110*0*18#", "*110*0*19#"};

    private String[] nDaily_10mb = {"10", "900 ", "10 mb", "1 "};
    private String[] nDaily_20mb = {"20", "1 500 ", "20 mb", "1 "};
    private String[] nDaily_30mb = {"30", "1 900 ", "30 mb", "1 "};
    private String[] nDaily_150mb = {"150", "4 900 ", "150 mb", "1 "};
    /**
     * Four codes for the four daily arrays; unlike all others, the first two use the *110*1*
     * prefix.
     */
    private String[] nDailyUssd = {"*110*1*14#", "*110*1*15#", "*110*0*16#", "*110*0*17#"};


    public String[] getnMonthly_260() {
        return nMonthly_260;
    }

    public String[] getnMonthly_800() {
        return nMonthly_800;
    }

    public String[] getnMonthly_1500() {
        return nMonthly_1500;
    }

    public String[] getnMonthly_2100() {
        return nMonthly_2100;
    }

    public String[] getnMonthly_4000() {
        return nMonthly_4000;
    }

    public String[] getnMonthly_6000() {
        return nMonthly_6000;
    }

    public String[] getnMonthly_8500() {
        return nMonthly_8500;
    }

    public String[] getnMonthly_13000() {
        return nMonthly_13000;
    }

    public String[] getnMonthly_20000() {
        return nMonthly_20000;
    }

    public String[] getnMonthly_35000() {
        return nMonthly_35000;
    }

    public String[] getnMonthly_70000() {
        return nMonthly_70000;
    }

    public String[] getnMonthlyUssd() {
        return nMonthlyUssd;
    }

    public String[] getnWeekly_100mb() {
        return nWeekly_100mb;
    }

    public String[] getnWeekly_400mb() {
        return nWeekly_400mb;
    }

    /**
     * The weekly and daily getters drop the get prefix, so callers use nWeeklyUssd() and
     * nDaily_10mb().
     */
    public String[] nWeeklyUssd() {
        return nWeeklyUssd;
    }

    public String[] nDaily_10mb() {
        return nDaily_10mb;
    }

    public String[] nDaily_20mb() {
        return nDaily_20mb;
    }

    public String[] nDaily_30mb() {
        return nDaily_30mb;
    }

    public String[] nDaily_150mb() {
        return nDaily_150mb;
    }

    public String[] nDailyUssd() {
        return nDailyUssd;
    }
}
