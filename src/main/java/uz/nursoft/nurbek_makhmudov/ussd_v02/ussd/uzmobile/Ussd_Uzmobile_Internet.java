/*
 * Holds mobile-internet package data as fixed string tables in six sets, labelled month, non stop,
 * daily, night, TAS IX and TP CONST. Each package is a four-string array of traffic, sum, traffic
 * label and day count, all display text. Each set also has a list of USSD codes, and five of those
 * lists are built at construction by joining a '*147*<code>*' prefix, nDillerID and '#'. Getters
 * return the stored arrays themselves, so callers read fields by index, and any write through a
 * returned array changes what later calls on the same instance see.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.uzmobile;

public class Ussd_Uzmobile_Internet {
    /**
     * This field has to stay above every USSD array that appends it, because their initializers
     * read it by simple name and Java rejects such a forward reference. For example, it yields
     * "*147*10072*13625#".
     */
    private String nDillerID = "13625";

    /**
     * month
     */
    private String[] n30Day500mb = new String[]
            {
                    /* [0] - traffic [1] - summ */ /* [2] - traffic label, [3] - days */
                    "500", "10 000 ", "500 mb", "30 "
            };
    /**
     * Keeps the month layout: index 0 uses a space between thousands, so Integer.parseInt("1 500")
     * throws NumberFormatException unless spaces are removed first, and indexes 1 and 3 end in a
     * trailing space that needs trim() before use.
     */
    private String[] n30Day1500mb = new String[]
            {
                    "1 500", "15 000 ", "1 500 mb", "30 "
            };
    private String[] n30Day3000mb = new String[]
            {
                    "3 000", "24 000 ", "3 000 mb", "30 "
            };
    private String[] n30Day5000mb = new String[]
            {
                    "5 000", "32 000 ", "5 000 mb", "30 "
            };
    private String[] n30Day8000mb = new String[]
            {
                    "8 000", "41 000 ", "8 000 mb", "30 "
            };
    private String[] n30Day12000mb = new String[]
            {
                    "12 000", "50 000 ", "12 000 mb", "30 "
            };
    private String[] n30Day20000mb = new String[]
            {
                    "20 000", "65 000 ", "20 000 mb", "30 "
            };
    private String[] n30Day30000mb = new String[]
            {
                    "30 000", "75 000 ", "30 000 mb", "30 "
            };
    private String[] n30Day50000mb = new String[]
            {
                    "50 000", "85 000 ", "50 000 mb", "30 "
            };
    private String[] n30Day75000mb = new String[]
            {
                    "75 000", "110 000 ", "75 000 mb", "30 "
            };
    /**
     * Ten codes, the same count as the ten month arrays above; index 9 uses 10150 while the others
     * run 10072 to 10080, so at construction it becomes '*147*10150*13625#'.
     */
    private String[] n30DayUssd = new String[]
            {
                    "*147*10072*" + nDillerID + "#",
                    "*147*10073*" + nDillerID + "#",
                    "*147*10074*" + nDillerID + "#",
                    "*147*10075*" + nDillerID + "#",
                    "*147*10076*" + nDillerID + "#",
                    "*147*10077*" + nDillerID + "#",
                    "*147*10078*" + nDillerID + "#",
                    "*147*10079*" + nDillerID + "#",
                    "*147*10080*" + nDillerID + "#",
                    "*147*10150*" + nDillerID + "#"
            };


    /**
     * Non stop
     */
    private String[] nNonStop3000mb = new String[]
            {"3 000", "24 000 ", "3 000 mb", "30 "};
    /**
     * Each NonStop array repeats the contents of the month array with the same traffic, from 3 000
     * up to 50 000, yet is a separate array object, so a write through one getter leaves the other
     * unchanged.
     */
    private String[] nNonStop5000mb = new String[]
            {"5 000", "32 000 ", "5 000 mb", "30 "};
    private String[] nNonStop8000mb = new String[]
            {"8 000", "41 000 ", "8 000 mb", "30 "};
    private String[] nNonStop12000mb = new String[]
            {"12 000", "50 000 ", "12 000 mb", "30 "};
    private String[] nNonStop20000mb = new String[]
            {"20 000", "65 000 ", "20 000 mb", "30 "};
    private String[] nNonStop30000mb = new String[]
            {"30 000", "75 000 ", "30 000 mb", "30 "};
    private String[] nNonStop50000mb = new String[]
            {"50 000", "85 000 ", "50 000 mb", "30 "};

    /**
     * Seven codes, the same count as the seven NonStop arrays, built from nDillerID at
     * construction; the numbers run 10055 to 10057 and then 10151 to 10154.
     */
    private String[] nNonStopActivationUssd = new String[]
            {
                    "*147*10055*" + nDillerID + "#",
                    "*147*10056*" + nDillerID + "#",
                    "*147*10057*" + nDillerID + "#",
                    "*147*10151*" + nDillerID + "#",
                    "*147*10152*" + nDillerID + "#",
                    "*147*10153*" + nDillerID + "#",
                    "*147*10154*" + nDillerID + "#"
            };

    /**
     * This list is the same length as the activation list. The fourth field runs 1 to 7, and the
     * last field is 2 here and 3 in the check list, so entry i shares field i+1 across these
     * lists.
     */
    private String[] nNonStopDeActivationUssd = new String[]
            {
                    "*111*2*14*1*2#",
                    "*111*2*14*2*2#",
                    "*111*2*14*3*2#",
                    "*111*2*14*4*2#",
                    "*111*2*14*5*2#",
                    "*111*2*14*6*2#",
                    "*111*2*14*7*2#"
            };

    /**
     * Java accepts the comma after the last entry without adding an element, so this list still
     * has seven codes and matches the deactivation list index by index.
     */
    private String[] nNonStopCheekUssd = new String[]
            {
                    "*111*2*14*1*3#",
                    "*111*2*14*2*3#",
                    "*111*2*14*3*3#",
                    "*111*2*14*4*3#",
                    "*111*2*14*5*3#",
                    "*111*2*14*6*3#",
                    "*111*2*14*7*3#",
            };

    /**
     * Daily
     */
    private String[] nDaily_100mb = new String[]
            {
                    /* [0] - traffic     [1] - summ     [2] - traffic label,   [3] - days */
                    "100", "3 000 ", "100 mb", "1 "
            };

    /**
     * The daily arrays carry '1 ' at index 3; this field and daily_600mb lack the n prefix of
     * nDaily_100mb, yet getDaily_100mb, getDaily_300mb and getDaily_600mb follow one naming
     * pattern for all three.
     */
    private String[] daily_300mb = new String[]
            {
                    "300", "6 000 ", "300 mb", "1 "
            };

    private String[] daily_600mb = new String[]
            {
                    "600", "9 000 ", "600 mb", "1 "
            };

    /**
     * Three codes, the same count as the three daily arrays; at construction index 0 becomes
     * '*147*10043*13625#'.
     */
    private String[] nDailyUssd = new String[]
            {
                    "*147*10043*" + nDillerID + "#",
                    "*147*10050*" + nDillerID + "#",
                    "*147*10051*" + nDillerID + "#"
            };


    /**
     * night
     */
    private String[] nNightly = new String[]
            {"12 000", "6 300 ", "12 000 mb", "1 "};

    /**
     * Shares traffic '12 000' with nNightly and n30Nightly; only the sum at index 1 and the day
     * count '7 ' at index 3 set it apart.
     */
    private String[] weekly = new String[]
            {"12 000", "31 500 ", "12 000 mb", "7 "};

    private String[] n30Nightly = new String[]
            {"12 000", "99 000 ", "12 000 mb", "30 "};

    /**
     * Fixed literals with no nDillerID; their last fields run 1, 3, 2, so list order here does not
     * follow that field's numeric order.
     */
    private String[] nNightlyUssd = new String[]
            {
                    "*111*2*18*1#",
                    "*111*2*18*3#",
                    "*111*2*18*2#"
            };


    /**
     * TAS IX
     */
    private String[] tas_ix_2048mb = new String[]
            {"2048", "15 000 ", "2048 mb", "90 "};

    /**
     * TAS IX traffic text varies: '2048' has no separator while '10 240' and '15 360' do, so code
     * comparing or parsing index 0 must accept both forms; index 3 is '90 ' in all three arrays.
     */
    private String[] tas_ix_10240mb = new String[]
            {"10 240", "40 000 ", "10 240 mb", "90 "};
    private String[] tas_ix_15360mb = new String[]
            {"15 360", "50 000 ", "15 360 mb", "90 "};

    /**
     * Three codes built at construction; index 0 becomes '*147*10068*13625#'.
     */
    private String[] ussdTasIxUssd = new String[]
            {
                    "*147*10068*" + nDillerID + "#",
                    "*147*10069*" + nDillerID + "#",
                    "*147*10070*" + nDillerID + "#"
            };

    /**
     * TP CONST
     */
    private String[] tpConst_100mb = new String[]
            {"100", "6 310 ", "100 mb", "30 "};
    private String[] tpConst_500mb = new String[]
            {"500", "21 050 ", "500 mb", "30 "};
    /**
     * TP CONST traffic is written without a thousands space ('1000', '4000'), unlike the month
     * set's '1 500'; sums such as '27 360 ' still carry one.
     */
    private String[] tpConst_1000mb = new String[]
            {"1000", "27 360 ", "1000 mb", "30 "};
    private String[] tpConst_2000mb = new String[]
            {"2000", "46 310 ", "2000 mb", "30 "};
    private String[] tpConst_4000mb = new String[]
            {"4000", "71 570 ", "4000 mb", "30 "};
    /**
     * Five codes; after 10129 at index 0 the numbers run downward from 10133 to 10130, so index
     * order is not numeric order.
     */
    private String[] ussdTpConstUssd = new String[]
            {
                    "*147*10129*" + nDillerID + "#",
                    "*147*10133*" + nDillerID + "#",
                    "*147*10132*" + nDillerID + "#",
                    "*147*10131*" + nDillerID + "#",
                    "*147*10130*" + nDillerID + "#"
            };


    /**
     * Getters
     */
    public String[] getn30Day500mb() {
        // Every getter in this class returns the field's array reference, not a copy; a caller
        // that sorts or edits it changes the data all later callers get.
        return n30Day500mb;
    }

    public String[] getn30Day1500mb() {
        return n30Day1500mb;
    }

    public String[] getn30Day3000mb() {
        return n30Day3000mb;
    }

    public String[] getn30Day5000mb() {
        return n30Day5000mb;
    }

    public String[] getn30Day8000mb() {
        return n30Day8000mb;
    }

    public String[] getn30Day12000mb() {
        return n30Day12000mb;
    }

    public String[] getn30Day20000mb() {
        return n30Day20000mb;
    }

    public String[] getn30Day30000mb() {
        return n30Day30000mb;
    }

    public String[] getn30Day50000mb() {
        return n30Day50000mb;
    }

    public String[] getn30Day75000mb() {
        return n30Day75000mb;
    }

    public String[] getn30DayUssd() {
        return n30DayUssd;
    }

    public String[] getNonStop3000mb() {
        return nNonStop3000mb;
    }

    public String[] getNonStop5000mb() {
        return nNonStop5000mb;
    }

    public String[] getNonStop8000mb() {
        return nNonStop8000mb;
    }

    public String[] getNonStop12000mb() {
        return nNonStop12000mb;
    }

    public String[] getNonStop20000mb() {
        return nNonStop20000mb;
    }

    public String[] getNonStop30000mb() {
        return nNonStop30000mb;
    }

    public String[] getNonStop50000mb() {
        return nNonStop50000mb;
    }

    public String[] getNonStopActivationUssd() {
        return nNonStopActivationUssd;
    }

    public String[] getNonStopDeActivationUssd() {
        return nNonStopDeActivationUssd;
    }

    /**
     * This getter keeps the n prefix and the spelling of its field, unlike
     * getNonStopActivationUssd and getNonStopDeActivationUssd.
     */
    public String[] getnNonStopCheekUssd() {
        return nNonStopCheekUssd;
    }



    /**
     * Daily Gets
     */
    public String[] getDaily_100mb() {
        // Returns nDaily_100mb although the getter drops the n prefix; getTasIx10240 and
        // getTasIx15360 likewise drop the mb suffix of their fields.
        return nDaily_100mb;
    }

    public String[] getDaily_300mb() {
        return daily_300mb;
    }

    public String[] getDaily_600mb() {
        return daily_600mb;
    }

    public String[] getnDailyUssd() {
        return nDailyUssd;
    }


    /**
     * night
     */
    public String[] getnNightly() {
        return nNightly;
    }

    public String[] getWeekly() {
        return weekly;
    }

    public String[] getn30Nightly() {
        return n30Nightly;
    }

    /**
     * Returns nNightlyUssd, the night set's only code list; getnNightly, getWeekly and
     * getn30Nightly give its three package arrays.
     */
    public String[] getNightlyUssd() {
        return nNightlyUssd;
    }

    /**
     * Tas Ix
     */

    public String[] getTasIx2048mb() {
        return tas_ix_2048mb;
    }

    public String[] getTasIx10240() {
        return tas_ix_10240mb;
    }

    public String[] getTasIx15360() {
        return tas_ix_15360mb;
    }

    public String[] getTasIxUssd() {
        return ussdTasIxUssd;
    }


    /**
     * TP CONST
     */
    public String[] getTpConst100mb(){return tpConst_100mb;}
    public String[] getTpConst500mb(){return tpConst_500mb;}
    public String[] getTpConst1000mb(){return tpConst_1000mb;}
    public String[] getTpConst2000mb(){return tpConst_2000mb;}
    public String[] getTpConst4000mb(){return tpConst_4000mb;}
    public String[] getTpConstUssd(){return ussdTpConstUssd;}

}
