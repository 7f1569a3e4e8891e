/*
 * Holds six internet package groups: on-net monthly, monthly, nightly, nightly driver, weekly and
 * daily. Each package is a four-slot {size, price, volume, days} String array, and each group has
 * a dial-string array with one entry per package in declaration order (10, 10, 7, 3, 3 and 10
 * entries). Every dial string is concatenated once, when an instance is built, from a fixed
 * prefix, a menu or size number, and nDillerID. The on-net group also has a second price list in
 * the same order. The getters return the stored arrays themselves, and nothing recomputes them
 * afterwards.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ums;

/**
 * Internet package data in the same slot layout as Ussd_Ucell_Internet. Here every code ends with
 * nDillerID, so every dial string depends on that one field.
 */
public class Ussd_Ums_Internet {

    /**
     * This field is appended to every dial string below when the instance is built. It must stay
     * declared above those arrays, because a field used by its simple name in an initializer
     * before its own declaration does not compile. The arrays keep the value they saw at
     * construction.
     */
    private String nDillerID = "010300195";

    // Each package: {size, price, volume, validity in days}
    private String[]
            onNetMonthly_300 = {"300", "12 500 ", "300 mb", "30 "},
            onNetMonthly_500 = {"500", "16 500 ", "500 mb", "30 "},
            onNetMonthly_1000 = {"1000", "22 000 ", "1000 mb", "30 "},
            onNetMonthly_2000 = {"2000", "33 000 ", "2000 mb", "30 "},
            onNetMonthly_3000 = {"3000", "45 000 ", "3000 mb", "30 "},
            onNetMonthly_5000 = {"5000", "56 000 ", "5000 mb", "30 "},
            onNetMonthly_10000 = {"10 000", "84 000 ", "10 000 mb", "30 "},
            onNetMonthly_20000 = {"20 000", "150 000 ", "20 000 mb", "30 "},
            onNetMonthly_30000 = {"30 000", "164 000 ", "30 000 mb", "30 "},
            onNetMonthly_50000 = {"50 000", "252 000 ", "50 000 mb", "30 "};
    /**
     * The number after 202 is the size with its group space removed. For example, size "10 000"
     * gives *171*202*10000*...#, and size 300 gives *171*202*300*...#.
     */
    private String[]
            onNetMonthlyUssd = {"*171*202*300*" + nDillerID + "#", "*171*202*500*" + nDillerID + "#", "*171*202*1000*" + nDillerID + "#", "*171*202*2000*" + nDillerID + "#", "*171*202*3000*" + nDillerID + "#", "*171*202*5000*" + nDillerID + "#", "*171*202*10000*" + nDillerID + "#", "*171*202*20000*" + nDillerID + "#", "*171*202*30000*" + nDillerID + "#", "*171*202*50000*" + nDillerID + "#"};

    /**
     * Each entry is nine tenths of the matching onNetMonthly price, taken in declaration order.
     * For example, 12 500 × 0.9 = 11 250 and 252 000 × 0.9 = 226 800. The entries use the same
     * trailing-space, space-grouped format.
     */
    private String[] onNetMonthlyTwoPrice = {"11 250 ", "14 850 ", "19 800 ", "29 700 ", "40 500 ", "50 400 ", "75 600 ", "135 000 ", "147 600 ", "226 800 "};

    public String[] getOnNetMonthly_300() {
        return onNetMonthly_300;
    }

    public String[] getOnNetMonthly_500() {
        return onNetMonthly_500;
    }

    public String[] getOnNetMonthly_1000() {
        return onNetMonthly_1000;
    }

    public String[] getOnNetMonthly_2000() {
        return onNetMonthly_2000;
    }

    public String[] getOnNetMonthly_3000() {
        return onNetMonthly_3000;
    }

    public String[] getOnNetMonthly_5000() {
        return onNetMonthly_5000;
    }

    public String[] getOnNetMonthly_10000() {
        return onNetMonthly_10000;
    }

    public String[] getOnNetMonthly_20000() {
        return onNetMonthly_20000;
    }

    public String[] getOnNetMonthly_30000() {
        return onNetMonthly_30000;
    }

    public String[] getOnNetMonthly_50000() {
        return onNetMonthly_50000;
    }

    public String[] getOnNetMonthlyUssd() {
        return onNetMonthlyUssd;
    }

    public String[] getOnNetMonthlyTwoPrice() {
        return onNetMonthlyTwoPrice;
    }


    /**
     * These arrays have the same sizes, prices, volumes and 30-day validity as the on-net arrays
     * above. They differ from that group only in their dial strings.
     */
    private String[]
            nMonthly_300 = {"300", "12 500 ", "300 mb", "30 "},
            nMonthly_500 = {"500", "16 500 ", "500 mb", "30 "},
            nMonthly_1000 = {"1000", "22 000 ", "1000 mb", "30 "},
            nMonthly_2000 = {"2000", "33 000 ", "2000 mb", "30 "},
            nMonthly_3000 = {"3000", "45 000 ", "3000 mb", "30 "},
            nMonthly_5000 = {"5000", "56 000 ", "5000 mb", "30 "},
            nMonthly_10000 = {"10 000", "84 000 ", "10 000 mb", "30 "},
            nMonthly_20000 = {"20 000", "150 000 ", "20 000 mb", "30 "},
            nMonthly_30000 = {"30 000", "164 000 ", "30 000 mb", "30 "},
            nMonthly_50000 = {"50 000", "252 000 ", "50 000 mb", "30 "};
    /**
     * Menu numbers do not follow size order. In declaration order they run 1, 7, 2, 5, 3, 4, 6, 8,
     * 9, 10, so a code cannot be derived from the size or the index. The third package, 1000 mb,
     * uses menu 2.
     */
    private String[]
            nMonthlyUssd = {"*171*019*1*" + nDillerID + "#",
            "*171*019*7*" + nDillerID + "#",
            "*171*019*2*" + nDillerID + "#",
            "*171*019*5*" + nDillerID + "#",
            "*171*019*3*" + nDillerID + "#",
            "*171*019*4*" + nDillerID + "#",
            "*171*019*6*" + nDillerID + "#",
            "*171*019*8*" + nDillerID + "#",
            "*171*019*9*" + nDillerID + "#",
            "*171*019*10*" + nDillerID + "#"};

    public String[] getnMonthly_300() {
        return nMonthly_300;
    }

    public String[] getnMonthly_500() {
        return nMonthly_500;
    }

    public String[] getnMonthly_1000() {
        return nMonthly_1000;
    }

    public String[] getnMonthly_2000() {
        return nMonthly_2000;
    }

    public String[] getnMonthly_3000() {
        return nMonthly_3000;
    }

    public String[] getnMonthly_5000() {
        return nMonthly_5000;
    }

    public String[] getnMonthly_10000() {
        return nMonthly_10000;
    }

    public String[] getnMonthly_20000() {
        return nMonthly_20000;
    }

    public String[] getnMonthly_30000() {
        return nMonthly_30000;
    }

    public String[] getnMonthly_50000() {
        return nMonthly_50000;
    }

    public String[] getnMonthlyUssd() {
        return nMonthlyUssd;
    }


    /**
     * Volumes are decimal megabytes equal to the size, validity is 30 days, and larger sizes use a
     * group space, e.g. "10 000".
     */
    private String[]
            nNightly_1000 = {"1000", "5 000 ", "1000 mb", "30 "},
            nNightly_2000 = {"2000", "9 500 ", "2000 mb", "30 "},
            nNightly_3000 = {"3000", "12 500 ", "3000 mb", "30 "},
            nNightly_5000 = {"5000", "17 000 ", "5000 mb", "30 "},
            nNightly_10000 = {"10 000", "22 000 ", "10 000 mb", "30 "},
            nNightly_20000 = {"20 000", "33 000 ", "20 000 mb", "30 "},
            nNightly_50000 = {"50 000", "44 000 ", "50 000 mb", "30 "};
    /**
     * The number after 203 is the size without spaces. For example, "20 000" gives
     * *171*203*20000*...#.
     */
    private String[]
            nNightlyUssd = {"*171*203*1000*" + nDillerID + "#", "*171*203*2000*" + nDillerID + "#", "*171*203*3000*" + nDillerID + "#", "*171*203*5000*" + nDillerID + "#", "*171*203*10000*" + nDillerID + "#", "*171*203*20000*" + nDillerID + "#", "*171*203*50000*" + nDillerID + "#"};

    public String[] getnNightly_1000() {
        return nNightly_1000;
    }

    public String[] getnNightly_2000() {
        return nNightly_2000;
    }

    public String[] getnNightly_3000() {
        return nNightly_3000;
    }

    public String[] getnNightly_5000() {
        return nNightly_5000;
    }

    public String[] getnNightly_10000() {
        return nNightly_10000;
    }

    public String[] getnNightly_20000() {
        return nNightly_20000;
    }

    public String[] getnNightly_50000() {
        return nNightly_50000;
    }

    public String[] getnNightlyUssd() {
        return nNightlyUssd;
    }

    /**
     * These arrays depart from the slot layout. Slot 0 holds the word "Nightly" instead of a size,
     * slot 2 is empty, and only the price and day count vary. Code that parses slot 0 or slot 2 as
     * a number must handle these arrays separately.
     */
    private String[]
            nNightlyDriver_1 = {"Nightly", "12 000 ", "", "1 "},
            nNightlyDriver_7 = {"Nightly", "60 000 ", "", "7 "},
            nNightlyDriver_30 = {"Nightly", "160 000 ", "", "30 "};
    /**
     * The number after 200 is the validity in days (1, 7 or 30), not a size.
     */
    private String[]
            nNightlyDriverUssd = {"*171*200*1*" + nDillerID + "#", "*171*200*7*" + nDillerID + "#", "*171*200*30*" + nDillerID + "#"};

    public String[] nNightlyDriver_1() {
        return nNightlyDriver_1;
    }

    public String[] nNightlyDriver_7() {
        return nNightlyDriver_7;
    }

    public String[] nNightlyDriver_30() {
        return nNightlyDriver_30;
    }

    public String[] getnNightlyDriverUssd() {
        return nNightlyDriverUssd;
    }

    /**
     * Validity is 7 days, and volumes equal the size in megabytes.
     */
    private String[]
            nWeekly_100mb = {"100", "8 000 ", "100 mb", "7 "},
            nWeekly_200mb = {"200", "12 000 ", "200 mb", "7 "},
            nWeekly_300mb = {"300", "16 000 ", "300 mb", "7 "};
    /**
     * The number after 105 is the size in megabytes, e.g. 200 gives *171*105*200*...#.
     */
    private String[] nWeeklyUssd = {"*171*105*100*" + nDillerID + "#", "*171*105*200*" + nDillerID + "#", "*171*105*300*" + nDillerID + "#"};

    public String[] getnWeekly_100mb() {
        return nWeekly_100mb;
    }

    public String[] getnWeekly_200mb() {
        return nWeekly_200mb;
    }

    public String[] getnWeekly_300mb() {
        return nWeekly_300mb;
    }

    public String[] nWeeklyUssd() {
        return nWeeklyUssd;
    }

    /**
     * Prices are ungrouped below ten thousand and space-grouped from there on, e.g. "7500 " and
     * then "10 000 ". Spaces must be removed before numeric parsing.
     */
    private String[]
            nDaily_50mb = {"50", "2500 ", "50 mb", "1 "},
            nDaily_100mb = {"100", "4000 ", "100 mb", "1 "},
            nDaily_200mb = {"200", "6000 ", "200 mb", "1 "},
            nDaily_300mb = {"300", "7000 ", "300 mb", "1 "},
            nDaily_500mb = {"500", "7500 ", "500 mb", "1 "},
            nDaily_1000mb = {"1000", "10 000 ", "1000 mb", "1 "},
            nDaily_2000mb = {"2000", "14 000 ", "2000 mb", "1 "},
            nDaily_3000mb = {"3000", "19 000 ", "3000 mb", "1 "},
            nDaily_5000mb = {"5000", "24 000 ", "5000 mb", "1 "},
            nDaily_10000mb = {"10 000", "35 000 ", "10 000 mb", "1 "};
    /**
     * The number after 204 is the size without spaces. For example, "10 000" gives
     * *171*204*10000*...#.
     */
    private String[]
            nDailyUssd = {"*171*204*50*" + nDillerID + "#", "*171*204*100*" + nDillerID + "#", "*171*204*200*" + nDillerID + "#", "*171*204*300*" + nDillerID + "#", "*171*204*500*" + nDillerID + "#", "*171*204*1000*" + nDillerID + "#", "*171*204*2000*" + nDillerID + "#", "*171*204*3000*" + nDillerID + "#", "*171*204*5000*" + nDillerID + "#", "*171*204*10000*" + nDillerID + "#"};

    public String[] nDaily_50mb() {
        return nDaily_50mb;
    }

    public String[] nDaily_100mb() {
        return nDaily_100mb;
    }

    public String[] nDaily_200mb() {
        return nDaily_200mb;
    }

    public String[] nDaily_300mb() {
        return nDaily_300mb;
    }

    public String[] nDaily_500mb() {
        return nDaily_500mb;
    }

    public String[] nDaily_1000mb() {
        return nDaily_1000mb;
    }

    public String[] nDaily_2000mb() {
        return nDaily_2000mb;
    }

    public String[] nDaily_3000mb() {
        return nDaily_3000mb;
    }

    public String[] nDaily_5000mb() {
        return nDaily_5000mb;
    }

    public String[] nDaily_10000mb() {
        return nDaily_10000mb;
    }

    public String[] nDailyUssd() {
        return nDailyUssd;
    }
}
