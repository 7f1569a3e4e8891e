/*
 * Holds SMS and minute package data as two-string arrays of count and sum, with fixed USSD code
 * lists for them; each getter returns the stored array itself, so callers read fields by index and
 * any write through a returned array changes later reads.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.uzmobile;

public class Ussd_Uzmobile_Sms {
    private String nDillerID = "010300195";
    /**
     * Index 1 ends in a trailing space and may use a space between thousands, as in '1 680 ', so
     * trim and remove spaces before Integer.parseInt, or it throws NumberFormatException.
     */
    private String [] nSms_10 = new String[]
            {
              //[0] - smsCount     [1] - summ
                        "10", "420 "
            };

    private String [] nSms_50 = new String[]
            {
                        "50", "1 680 "
            };

    private String [] nSms_200 = new String[]
            {
                        "200", "5 200 "
            };

    private String [] nSms_500 = new String[]
            {
                        "500", "9 500 "
            };


    private String [] smsDaily_50 = new String[]
            {
                    "50", "420 "
            };

    private String [] smsDaily_100 = new String[]
            {
                    "100", "840 "
            };

    /**
     * The ms arrays keep the same count-and-sum layout; ms50MnSMS, for example, holds '50' and '16
     * 840 '.
     */
    private String [] ms10MnSMS = new String []
            {
                    "10", "5 050 "
            };

    private String [] ms20MnSMS = new String []
            {
                    "20", "9 260 "
            };

    private String [] ms30MnSMS = new String []
            {
                    "30", "12 630 "
            };

    private String [] ms40MnSMS = new String []
            {
                    "40", "15 150 "
            };

    private String [] ms50MnSMS = new String []
            {
                    "50", "16 840 "
            };



    /**
     * Eleven codes; by the field after '*111*2*' (1, 19 or 2) they fall into runs of 4, 2 and 5,
     * the same sizes as the nSms, smsDaily and ms array groups above.
     */
    private String [] nSmsUssd = new String[]
            {
                      "*111*2*1*1#",
                      "*111*2*1*2#",
                      "*111*2*1*3#",
                      "*111*2*1*4#",
                      "*111*2*19*1*1#",
                      "*111*2*19*2*1#",
                      "*111*2*2*1#",
                      "*111*2*2*2#",
                      "*111*2*2*3#",
                      "*111*2*2*4#",
                      "*111*2*2*5#"
            };

    /**
     * '4000 ' has no thousands space while '10 000 ' and '24 000 ' do, so text that compares sums
     * must allow both forms.
     */
    private String [] min_100 = new String[]
            {
                        "100", "4000 "
            };

    private String [] min_300 = new String[]
            {
                        "300", "10 000 "
            };

    private String [] min_600 = new String[]
            {
                        "600", "16 000 "
            };

    private String [] min_1200 = new String[]
            {
                        "1200", "24 000 "
            };


    /**
     * Four codes whose last field runs 1 to 4, the same count as the four min arrays.
     */
    private String [] minUssd = new String[]
            {
                        "*111*2*3*1#", // 100 min
                        "*111*2*3*2#", // 300 min
                        "*111*2*3*3#", // 600 min
                        "*111*2*3*4#" // 1200 min
            };

    public String[] getnSms_10() {
        return nSms_10;
    }

    public String[] getnSms_50() {
        return nSms_50;
    }

    public String[] getnSms_200() {
        return nSms_200;
    }

    public String[] getnSms_500() {
        return nSms_500;
    }

    public String[] getSmsDaily_50() {
        return smsDaily_50;
    }

    public String[] getSmsDaily_100() {
        return smsDaily_100;
    }

    public String[] getMs10MnSMS() {return ms10MnSMS;}
    public String[] getMs20MnSMS() {return ms20MnSMS;}
    public String[] getMs30MnSMS() {return ms30MnSMS;}
    public String[] getMs40MnSMS() {return ms40MnSMS;}
    public String[] getMs50MnSMS() {return ms50MnSMS;}


    public String[] getnSmsUssd() {
        return nSmsUssd;
    }

    public String [] getMin_100()
    {
        return min_100;
    }

    public String [] getMin_300()
    {
        return min_300;
    }

    public String [] getMin_600()
    {
        return min_600;
    }

    public String [] getMin_1200()
    {
        return min_1200;
    }

    public String [] getMinUssd()   // 4-elements
    {
        return minUssd;
    }

}
