/*
 * Keeps a 25-entry list of USSD code strings as plain literals; getnUssd returns the stored array
 * itself, not a copy.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ums;

public class Ussd_Ums_Ussd {
    private String nDillerID = "010300195";
    /**
     * Entries differ only by index: '*203#' sits at both 11 and 19, so a search by value stops at
     * 11.
     */
    private String [] nUssd = new String []
            {
                    "*100#",
                    "*102#",
                    "*150#",
                    "*103#",
                    "*104#",
                    "*166#",
                    "*43#",
                    "#43#",
                    "*#06#",
                    "*111*0271#",
                    "*152#",
                    "*203#",
                    "*111*320#",
                    "*102*0#",
                    "*103*0#",
                    "*104*0#",
                    "*111#",
                    "*222*1#",
                    "*151#",
                    "*203#",
                    "*111*0140#",
                    "*111*025#",
                    "*111*015#",
                    "*140#",
                    "*111*32#"
            };



    /**
     * Writes through the returned array change this instance's list.
     */
    public String[] getnUssd ()
    {
        return nUssd;
    }
}
